/*
 * Shows one comic as a cover image with a name, a content line and an optional update-time or
 * hot-count line, all driven by a CartoonDescriptor. initViews sizes the cover once from the
 * screen width. updateView copies the descriptor's fields into the child views and then loads the
 * cover through the shared ImageLoader; refresh reloads only the cover after the base refresh. A
 * tap anywhere on the view reports the descriptor's id and name to an OnCartoonViewClickListener.
 * setDescriptor has to come before updateView or a tap for either to do anything.
 */
package com.soltetia.cartoon.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.image.DisplayOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

public class CartoonView extends BaseCustomRlView implements View.OnClickListener {
    /**
     * This is the library's process-wide singleton, and displayImage only works after it has been
     * configured with init.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private RecycledImageView coverView;
    private TextView nameView;
    private TextView contentView;
    private TextView updateTimeView;
    /**
     * Stays null until setDescriptor is called, and while it is null updateView leaves the
     * children untouched.
     */
    private CartoonDescriptor descriptor;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnCartoonViewClickListener clickListener;

    public CartoonView(Context context) {
        super(context);
    }

    public CartoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartoonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_cartoon;
    }

    /**
     * Reads the descriptor, so it needs one to be set. A null cover URL is turned into a non-null
     * string before it reaches the loader, which uses the no-scale loading options.
     */
    private void refreshImage() {
        NightModeUtils.applyNightAlpha(context, coverView);
        imageLoader.displayImage(StringUtils.toNonNullString(descriptor.getCoverUrl()), coverView, DisplayOptions.getLoadingOptionsNoScale());
    }

    @Override
    public boolean refresh() {
        // The base result is returned unchanged, and the cover is reloaded whatever that result
        // is.
        boolean refreshed = super.refresh();
        refreshImage();
        return refreshed;
    }
    @Override
    protected void initViews(Context context) {
        coverView = findViewById(R.id.iv_cover);
        nameView = findViewById(R.id.tv_cartoon_name);
        contentView = findViewById(R.id.tv_content);
        updateTimeView = findViewById(R.id.tv_update_time);

        // Three covers plus space_36 fill the screen width. With a 1080 px screen and space_36 at
        // 108 px, each cover is (1080 - 108) / 3 = 324 px wide, and dividing by 0.75 makes it 432
        // px tall.
        int coverWidth = (ManhuarenApplication.getWidth() - (int) context.getResources().getDimension(R.dimen.space_36)) / 3;
        // getLayoutParams has the static type ViewGroup.LayoutParams, so this overload copies only
        // the width and height; any RelativeLayout rules and margins on the cover are dropped.
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(coverView.getLayoutParams());
        rlParams.width = coverWidth;
        rlParams.height = (int) (coverWidth / 0.75f);
        coverView.setLayoutParams(rlParams);
        setOnClickListener(this);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public boolean updateView() {
        // A missing descriptor counts as success and returns true with nothing changed.
        if (descriptor == null){
            return true;
        }
        nameView.setText(StringUtils.toNonNullString(descriptor.getName()));
        nameView.setGravity(descriptor.getNameGravity());

        // Update text takes priority over the hot count, and when neither flag is set the whole
        // line is hidden.
        if (descriptor.isShowUpdateText()){
            updateTimeView.setVisibility(VISIBLE);
            updateTimeView.setText(StringUtils.toNonNullString(descriptor.getUpdateText()));
        }else if (descriptor.isShowHot()){ //显示热度
            updateTimeView.setVisibility(VISIBLE);
            updateTimeView.setText(StringUtils.formatCount(descriptor.getHotCount()));
            Drawable drawable;
            // The theme-aware getDrawable overload exists only from Lollipop on; older releases
            // use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable= getResources().getDrawable(R.mipmap.icon_classify_hot, context.getTheme());
            } else {
                drawable= getResources().getDrawable(R.mipmap.icon_classify_hot);
            }
            // Compound drawables need explicit bounds. The icon is drawn at its minimum size and
            // placed space_5 away from the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            updateTimeView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.space_5));
            updateTimeView.setCompoundDrawables(drawable, null, null, null);
        }else {

            updateTimeView.setVisibility(GONE);
        }

        contentView.setText(StringUtils.toNonNullString(descriptor.getContent()));

        // Copies the cover's current size, including the one set in initViews, into new params and
        // adds space_3 margins on the top and right. As in initViews, rules from the old params
        // are not carried over.
        if (descriptor.isShowCoverMargin()) {
            int imagePadding = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_3);
            //给封面留出上边和右边的间距
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(coverView.getLayoutParams());
            rlParams.setMargins(0, imagePadding, imagePadding, 0);
            coverView.setLayoutParams(rlParams);
        }
        refreshImage();
        return true;
    }

    /**
     * Receives the descriptor's id and name when the whole view is tapped.
     */
    public interface OnCartoonViewClickListener {
        void onCartoonViewClick(int cartoonId, String cartoonName);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public ViewDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void onClick(View v) {
        // Both the listener and the descriptor must be set; otherwise the tap is dropped.
        if (clickListener != null && descriptor != null) {
            clickListener.onCartoonViewClick(descriptor.getId(),descriptor.getName());
        }
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // Any descriptor that is not a CartoonDescriptor makes this cast throw ClassCastException.
        // A null passes through and later makes updateView return early.
        this.descriptor = (CartoonDescriptor)descriptor;
    }

    public void setOnCartoonViewClick(OnCartoonViewClickListener listener) {
        this.clickListener = listener;
    }
}
