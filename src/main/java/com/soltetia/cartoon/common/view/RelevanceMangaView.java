/*
 * A relative-layout custom view whose only behaviour is that tapping its picture opens
 * SearchActivity with a searchType extra of 2. The activity is started for a result with request
 * code 0, so the answer returns to the host. The view opts out of the descriptor mechanism:
 * isDescriptorEnabled is false, setDescriptor ignores its input and getDescriptor returns null.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.PublishTopicActivity;
import com.soltetia.cartoon.activities.SearchActivity;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;

public class RelevanceMangaView extends BaseCustomRlView {

    private ImageView picImage;

    public RelevanceMangaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initViews(Context context) {
        picImage = (ImageView) findViewById(R.id.iv_pic);
        picImage.setOnClickListener(createSearchClickListener());
    }

    private View.OnClickListener createSearchClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context held by the base class is cast to PublishTopicActivity, so this view
                // must be hosted by that activity. The search result comes back to that activity's
                // onActivityResult with request code 0.
                Intent intent =new Intent(context,SearchActivity.class);
                intent.putExtra("searchType",2);
                ((PublishTopicActivity)context).startActivityForResult(intent,0);
            }
        };
    }

    @Override
    public boolean isDescriptorEnabled() {
        return false;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {

    }

    @Override
    public ViewDescriptor getDescriptor() {
        return null;
    }

    public RelevanceMangaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelevanceMangaView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_c_relevance_manga;
    }
}
