/*
 * Shows how many people are watching: a styled count with a label, and a row of circular avatars
 * sized to the available width. The host sets a PlayingGameDescriptor, then loadData calls
 * refreshContent. When there are no watchers, refreshContent hides the whole section. Otherwise it
 * fills the text and posts the avatar building until after layout, so the container width is
 * known. The divider line's top margin is switched between the two cases to keep the spacing when
 * the section is hidden.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
* 在看人数 部分 View
*/
public class LookingDetailView extends BaseCustomRlView {
    private LinearLayout headContainer;
    private TextView lookingText;
    private TextView lookingPointText;
    private View dividerLine;
    private PlayingGameDescriptor descriptor;

    public LookingDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public LookingDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LookingDetailView(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        headContainer = findViewById(R.id.ll_people_head);
        lookingText = findViewById(R.id.tv_looing);
        lookingPointText = findViewById(R.id.tv_looing_point);
        dividerLine = findViewById(R.id.line1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_d_looking;
    }

    @Override
    public boolean loadData() {
        refreshContent();
        return false;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // Any ViewDescriptor that is not a PlayingGameDescriptor causes a ClassCastException here.
        this.descriptor = (PlayingGameDescriptor) descriptor;
    }

    @Override
    public PlayingGameDescriptor getDescriptor() {
        // While no descriptor is set, each call returns a new default descriptor that is not
        // stored.
        return descriptor == null ? new PlayingGameDescriptor() : descriptor;
    }

    private void refreshContent() {
        // The empty case is any of three conditions: no descriptor, no watcher info, or an empty
        // watcher list.
        if (descriptor == null || descriptor.getWatcherInfo() == null || descriptor.getWatcherInfo().getWatchers().size() == 0) {
            lookingText.setVisibility(View.GONE);
            lookingPointText.setVisibility(View.GONE);
            headContainer.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dividerLine
                    .getLayoutParams();
            // With the texts and avatars gone, the divider gets a space_10 top margin so it keeps
            // a gap from the content above.
            layoutParams.setMargins(0, (int) mContext.getResources().getDimension(R.dimen.space_10),
                    0, 0);
            dividerLine.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dividerLine
                    .getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            dividerLine.setLayoutParams(layoutParams);
            headContainer.setVisibility(View.VISIBLE);
            lookingText.setVisibility(View.VISIBLE);
            lookingPointText.setVisibility(View.GONE);
            int textSize = (int) mContext.getResources()
                    .getDimension(R.dimen.text_size_13);
            // Only the formatted count gets the color_8 color and the text_size_13 size.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the label appended after the newline from picking up
            // these spans, so the label uses the TextView's own style.
            String number = StringUtils.formatCount(descriptor.getCount());
            SpannableStringBuilder style = new SpannableStringBuilder(number);
            style.setSpan(new ForegroundColorSpan(ManhuarenApplication.getInstance().
                            getResources().getColor(R.color.color_8)), 0, number.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(textSize), 0, number.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append("\n" + mContext.getResources().getString(R.string.str_d_people_look));
            lookingText.setText(style);
            // Posted so it runs after layout, when getWidth returns the real width. The descriptor
            // is read when the runnable runs, not when it is posted.
            headContainer.post(new Runnable() {
                @Override
                public void run() {
                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, ManhuarenApplication.getInstance().getResources().getDisplayMetrics());

                    // Each avatar takes 30 dp plus 5 dp margins on both sides, 40 dp in all, so a
                    // container 360 dp wide fits 9. A count of 0 (a width under 40 dp) means no
                    // cap, and every watcher is added.
                    int count = headContainer.getWidth() / padding;
                    // Clears the avatars from an earlier refresh so repeated loadData calls do not
                    // stack them.
                    headContainer.removeAllViews();
                    for (int i = 0; i < descriptor.getWatcherInfo().getWatchers().size(); i++) {
                        if (count != 0 && headContainer.getChildCount() >= count) {
                            break;
                        }
                        ImageView imageView = createHeadImage(descriptor.getWatcherInfo().getWatchers().get(i).getWatcherHeadimageUrl());
                        headContainer.addView(imageView);
                    }
                    if (headContainer.getChildCount() < count) {
                        lookingPointText.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    private ImageView createHeadImage(String url) {
        // Inflated without a parent, so the size and margins are set in code below rather than
        // taken from the layout file.
        SimpleDraweeView imageView = (SimpleDraweeView) LayoutInflater.from(mContext).inflate(R.layout.view_circle_pic, null);
        // 30 dp matches the avatar width that refreshContent's 40 dp slot assumes, together with
        // the 5 dp margins on each side.
        int imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, ManhuarenApplication.getInstance().getResources().getDisplayMetrics());
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, ManhuarenApplication.getInstance().getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        layoutParams.setMargins(space, space, space, space);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageURI(Uri.parse(StringUtils.toNonNullString(url)));
        return imageView;
    }
}
