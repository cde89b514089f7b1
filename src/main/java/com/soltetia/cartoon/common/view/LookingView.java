/*
 * Shows a row of circular avatars for users who are watching, plus a "more" text that is hidden
 * when every user fits. The host sets a LookingDescriptor and calls loadData. refreshContent posts
 * the avatar building until after layout, so the container width decides how many avatars fit.
 * Each avatar is a Fresco SimpleDraweeView with its own fixed size and margins.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;

/**
 * 正在看的用户头像列表 View
 */
public class LookingView extends BaseCustomRlView {
    private LookingDescriptor descriptor;
    private LinearLayout headContainer;
    private TextView moreText;

    public LookingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LookingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LookingView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void initViews(Context context) {
        headContainer = (LinearLayout) findViewById(R.id.ll_people_head);
        moreText = findViewById(R.id.tv_more);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_looking;
    }

    @Override
    public boolean loadData() {
        refreshContent();
        return false;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        this.descriptor = (LookingDescriptor) descriptor;
    }

    @Override
    public LookingDescriptor getDescriptor() {
        // Creates a default descriptor once and keeps it, so callers get the same non-null
        // instance until setDescriptor replaces it.
        if (descriptor == null) {
            descriptor = new LookingDescriptor();
        }
        return descriptor;
    }

    private void refreshContent() {
        // With no descriptor or no users nothing is changed, so avatars and moreText from an
        // earlier refresh stay as they were.
        if (descriptor != null && !StringUtils.isListEmpty(descriptor.getUsers())) {
            moreText.setVisibility(View.VISIBLE);

            headContainer.post(new Runnable() {
                @Override
                public void run() {
                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, ManhuarenApplication.getInstance().getResources().getDisplayMetrics());

                    // Each avatar takes 30 dp plus 5 dp margins on both sides, 40 dp in all. A
                    // count of 0 (a width under 40 dp) means no cap.
                    int count = headContainer.getWidth() / padding;
                    // Removes the previous avatars so that a second refresh rebuilds the row
                    // instead of appending to it.
                    headContainer.removeAllViews();
                    for (int i = 0; i < descriptor.getUsers().size(); i++) {
                        if (count != 0 && headContainer.getChildCount() >= count) {
                            break;
                        }
                        SimpleDraweeView imageView = createHeadImage(descriptor.getUsers().get(i).getAvatar());
                        headContainer.addView(imageView);
                    }
                    // moreText is hidden only when fewer avatars were added than fit. Example:
                    // with room for 8, 5 users hides it, while 8 users, or 12 users capped at 8,
                    // keep it visible.
                    if (headContainer.getChildCount() < count) {
                        moreText.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private SimpleDraweeView createHeadImage(String url) {
        SimpleDraweeView imageView = (SimpleDraweeView) LayoutInflater.from(mContext).inflate(R.layout.view_circle_pic, null);
        NightModeUtils.applyNightAlpha(mContext, imageView);
        int imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, ManhuarenApplication.getInstance().getResources().getDisplayMetrics());
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, ManhuarenApplication.getInstance().getResources().getDisplayMetrics());
        // Layout params are set here because the view was inflated without a parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        layoutParams.setMargins(space, space, space, space);
        imageView.setLayoutParams(layoutParams);
        // FIT_XY stretches the image to fill the 30 dp square.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageURI(Uri.parse(StringUtils.toNonNullString(url)));
        return imageView;
    }


}
