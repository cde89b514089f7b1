/*
 * Binds a MangaViewDescriptor onto the card's child views. Each constructor inflates the layout
 * and looks the child views up once. Every draw goes through updateView, which reads each
 * descriptor field and sets text, visibility, cover size and the Fresco image controller. Nothing
 * is drawn while no descriptor has been set, since updateView then returns at once.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.image.FrescoHelper;

/**
 * Portrait manga card (layout view_v_manga): cover, name, a status line and up to two tags or the
 * intro. The descriptor is edited in place by callers: setDescriptor draws it, reset starts a
 * fresh descriptor for the next bind, refresh draws the current one again.
 */
public class VerticalMangaView extends RelativeLayout {

    private SimpleDraweeView coverView;
    private TextView nameView;
    private TextView labelView;
    private TextView expectUpdateView;
    private TextView tag1View;
    private TextView tag2View;
    private MangaViewDescriptor descriptor;

    public VerticalMangaView(Context context) {
        super(context);
        init(context);
    }

    public VerticalMangaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalMangaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_v_manga, this, true);
        coverView = findViewById(R.id.iv_manga_cover);
        nameView = findViewById(R.id.tv_manga_name);
        labelView = findViewById(R.id.tv_manga_label);
        expectUpdateView = findViewById(R.id.tv_expect_update);
        tag1View = findViewById(R.id.tv_tag1);
        tag2View = findViewById(R.id.tv_tag2);
    }

    /**
     * Never null: a view without a descriptor hands out a new one that setDescriptor later stores.
     */
    public MangaViewDescriptor getDescriptor() {
        return descriptor == null ? new MangaViewDescriptor() : descriptor;
    }

    public void setDescriptor(MangaViewDescriptor descriptor) {
        this.descriptor = descriptor;
        updateView();
    }

    /**
     * Drops the values of the previous bind, so fields the next bind leaves unset start empty.
     * What is on screen stays until the next setDescriptor or refresh.
     */
    public boolean reset() {
        descriptor = new MangaViewDescriptor();
        return true;
    }

    public void refresh() {
        updateView();
    }

    private void updateView() {
        // Skips drawing before a descriptor is set; also returns if the layout lacked the cover
        // view.
        if (descriptor == null || coverView == null) {
            return;
        }
        // The cover is resized only when both sizes are positive, so a width of 200 with height 0
        // keeps the size the layout gave it.
        if (descriptor.getWidth() > 0 && descriptor.getHeight() > 0) {
            ViewGroup.LayoutParams params = coverView.getLayoutParams();
            if (params != null) {
                params.width = descriptor.getWidth();
                params.height = descriptor.getHeight();
                coverView.setLayoutParams(params);
            }
        }
        // An empty URL leaves the previous controller in place, so a reused card keeps its old
        // cover image.
        if (!TextUtils.isEmpty(descriptor.getCoverUrl())) {
            coverView.setController(FrescoHelper.createControllerForUrl(descriptor.getCoverUrl()));
        }
        // setText hides the name view when the name is empty or null.
        setText(nameView, descriptor.getMangaName());

        // The status line shows the update text, else the hot text.
        String label = !TextUtils.isEmpty(descriptor.getUpdateText()) ? descriptor.getUpdateText() : descriptor.getHotDesc();
        setText(labelView, label);
        // Overrides the visibility setText just gave: with showBadge false the label stays hidden
        // even when it has text.
        if (labelView != null) {
            labelView.setVisibility(descriptor.isShowBadge() && !TextUtils.isEmpty(label) ? VISIBLE : GONE);
        }
        if (expectUpdateView != null) {
            // Always hidden, whatever the descriptor holds.
            expectUpdateView.setVisibility(GONE);
        }

        // The intro takes the first tag line when set; otherwise the first two tags are shown.
        if (!TextUtils.isEmpty(descriptor.getContent())) {
            // Setting null on the second tag line hides it while the intro is shown.
            setText(tag1View, descriptor.getContent());
            setText(tag2View, null);
        } else {
            // Tags split on runs of commas, full-width commas and whitespace. For example
            // "Action，Comedy  Romance" gives Action and Comedy on the two lines and drops Romance.
            // Trimming first avoids an empty leading piece from leading spaces. A leading comma
            // still yields an empty first tag, which setText hides.
            String[] tags = TextUtils.isEmpty(descriptor.getMangaTags()) ? new String[0]
                    : descriptor.getMangaTags().trim().split("[,，\\s]+");
            setText(tag1View, tags.length > 0 ? tags[0] : null);
            setText(tag2View, tags.length > 1 ? tags[1] : null);
        }
    }

    private static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        // Null becomes the empty string so the TextView never holds stale text.
        view.setText(text == null ? "" : text);
        // Visibility follows the text, so clearing a field also removes its view from the layout.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
