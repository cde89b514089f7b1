// Stand-in for SuperTextView (com.coorchice.library.SuperTextView), which no registry serves.
// A TextView that can show a "state drawable" beside its text; the app's copy names setShowState(boolean) u0.
// The state drawable and its initial visibility come from the res-auto attributes stv_state_drawable and
// stv_isShowState when the layout gives them.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class SuperTextView extends AppCompatTextView {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private Drawable mStateDrawable;
    private boolean mShowState;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(NS, "stv_state_drawable", 0);
            if (res != 0) {
                try {
                    mStateDrawable = ContextCompat.getDrawable(context, res);
                } catch (RuntimeException ignored) {
                    mStateDrawable = null;
                }
            }
            mShowState = attrs.getAttributeBooleanValue(NS, "stv_isShowState", false);
        }
        applyState();
    }

    private void applyState() {
        Drawable d = mShowState ? mStateDrawable : null;
        if (d != null) {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        Drawable[] current = getCompoundDrawables();
        setCompoundDrawables(d, current[1], current[2], current[3]);
    }

    public SuperTextView setDrawable(Drawable drawable) {
        mStateDrawable = drawable;
        applyState();
        return this;
    }

    public Drawable getDrawable() {
        return mStateDrawable;
    }

    public boolean isShowState() {
        return mShowState;
    }

    /** Shows or hides the state drawable. */
    public SuperTextView setShowState(boolean showState) {
        mShowState = showState;
        applyState();
        return this;
    }

    /** The app's obfuscated name of {@link #setShowState(boolean)}. */
    public SuperTextView u0(boolean showState) {
        return setShowState(showState);
    }
}
