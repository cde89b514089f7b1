/*
 * A grid cell for one collected comic, showing its cover, name, reading progress, update time and
 * a marker dot. initViews sizes the cover for a three-column layout, and a CollectDescriptor
 * arrives through setDescriptor. Its fields are copied into the child views by refresh, or by
 * setScroll(false).
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;

public class CollectView extends BaseCustomRlView {
    private boolean scrolling = false;
    private SimpleDraweeView coverImage;
    private TextView timeText, mangaNameText, sectionText;
    private ImageView pointIcon;
    private CollectDescriptor descriptor;

    public CollectView(Context context) {
        super(context);
    }

    public CollectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_collect;
    }

    private void bindViews() {
        if (descriptor == null) {
            return;
        }

        coverImage.setImageURI(Uri.parse(StringUtils.toNonNullString(descriptor.getCover())));
        timeText.setText(DateUtils2.formatTimestampDate(descriptor.getTime()));
        // Only a flag of exactly 1 shows the dot; any other value hides it without keeping its
        // space.
        pointIcon.setVisibility(descriptor.getPointFlag() == 1 ? VISIBLE : GONE);
        mangaNameText.setText(StringUtils.toNonNullString(descriptor.getName()));
        // An empty section is replaced by the not-read string in the descriptor itself, so later
        // calls to getSection() return that text too.
        if (TextUtils.isEmpty(descriptor.getSection())) {
            descriptor.setSection(ManhuarenApplication.getInstance().getResources().getString(R.string.str_not_read));
        }
        // Shown as section/total, with any null part turned into a non-null string first.
        sectionText.setText(StringUtils.toNonNullString(descriptor.getSection()) + "/" + StringUtils.toNonNullString(descriptor.getTotal()));
    }

    @Override
    protected void initViews(Context context) {
        coverImage = (SimpleDraweeView) findViewById(R.id.iv_pic);
        timeText = (TextView) findViewById(R.id.tv_time);
        pointIcon = (ImageView) findViewById(R.id.iv_point);
        mangaNameText = (TextView) findViewById(R.id.tv_manga_name);
        sectionText = (TextView) findViewById(R.id.tv_manga_section);

        //每行三个，封面宽高按270:220比例
        int margin = ((int) (ManhuarenApplication.getDpToPx(10) * 4)) + (int) (3 * ManhuarenApplication.getDpToPx(3));

        // The margin allows four 10 dp gaps plus three 3 dp gaps. If getDpToPx gives 3 px per dp
        // on a 1080 px screen, margin is 120 + 27 = 147, width is (1080 - 147) / 3 = 311, and
        // height is 220 * 311 / 270 = 253 after integer division.
        int width = (ManhuarenApplication.getScreenWidth() - margin) / 3;
        int height = (220 * width) / 270;
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        p.width = width;
        p.height = height;

        coverImage.setLayoutParams(p);


    }

    @Override
    public boolean refresh() {
        bindViews();
        // Always reports false, after binding whatever descriptor is set.
        return false;
    }

    @Override
    public ViewDescriptor getDescriptor() {
        // With no descriptor set, an empty one is returned but not stored, so edits to it are
        // lost.
        return descriptor == null ? new CollectDescriptor() : descriptor;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // Any descriptor that is not a CollectDescriptor fails this cast; null is accepted and
        // makes binding do nothing.
        this.descriptor = (CollectDescriptor) descriptor;
    }

    public void setScroll(boolean isScroll) {
        scrolling = isScroll;
        // Binding runs only when scrolling stops; while scrolling is true the children keep their
        // old content.
        if (!isScroll) {
            bindViews();
        }
    }
}
