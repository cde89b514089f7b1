/*
 * Shows a row of round watcher avatars under a playing label, filled from a PlayingGameDescriptor.
 * getLayoutId and initViews supply the layout and initial styling to BaseCustomRlView. Callers
 * hand data to setDescriptor and redraw with updateView, which runs refreshWatchers. That method
 * either collapses the row when there are no watchers or, after layout, fills it with as many 40dp
 * avatar slots as the measured width allows.
 */
package com.soltetia.cartoon.common.view.game;

import android.content.Context;
import android.net.Uri;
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
import com.soltetia.cartoon.common.view.PlayingGameDescriptor;
import com.soltetia.cartoon.entity.WatcherEntity;

/**
 * 游戏中在线人头控件
 */
public class PlayingGameView extends BaseCustomRlView {
    private LinearLayout llPeopleHead;
    private TextView tvLooing;
    private TextView tvLooingPoint;
    private RelativeLayout rlLooking;
    private View line;
    private View divider;
    /**
     * Null until setDescriptor runs; refreshWatchers treats null the same as an empty watcher
     * list.
     */
    private PlayingGameDescriptor descriptor;

    public PlayingGameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PlayingGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayingGameView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_d_looking;
    }

    @Override
    protected void initViews(Context context) {
        llPeopleHead = (LinearLayout) findViewById(R.id.ll_people_head);
        tvLooing = (TextView) findViewById(R.id.tv_looing);
        tvLooingPoint = (TextView) findViewById(R.id.tv_looing_point);
        line = findViewById(R.id.line);
        divider = findViewById(R.id.line1);
        rlLooking = (RelativeLayout) findViewById(R.id.rl_looking);

        // Hides the top line and paints the row and both labels opaque white, ARGB 0xffffffff.
        line.setVisibility(View.GONE);
        rlLooking.setBackgroundColor(0xffffffff);
        llPeopleHead.setBackgroundColor(0xffffffff);
        tvLooing.setBackgroundColor(0xffffffff);
        tvLooingPoint.setBackgroundColor(0xffffffff);
        tvLooing.setText(StringUtils.toNonNullString(getResources().getString(R.string.str_g_playing)));
    }

    /**
     * 刷新观看者列表
     */
    private void refreshWatchers() {
        //没有在线观看者隐藏
        if (null == descriptor || null == descriptor.getData() || 0 == descriptor.getData().getWatchers().size()) {
            tvLooing.setVisibility(View.GONE);
            tvLooingPoint.setVisibility(View.INVISIBLE);
            llPeopleHead.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) divider.getLayoutParams();

            // The divider gets a 10dp top margin so it still sits apart from the content above
            // once the label and heads are gone; the populated branch below resets it to zero.
            params.setMargins(0, (int) mContext.getResources().getDimension(R.dimen.space_10), 0, 0);
            divider.setLayoutParams(params);
            return;
        }

        RelativeLayout.LayoutParams dividerParams = (RelativeLayout.LayoutParams) divider.getLayoutParams();

        dividerParams.setMargins(0, 0, 0, 0);
        divider.setLayoutParams(dividerParams);
        llPeopleHead.setVisibility(View.VISIBLE);
        tvLooing.setVisibility(View.VISIBLE);
        tvLooingPoint.setVisibility(View.VISIBLE);
        tvLooing.setText(mContext.getString(R.string.str_g_playing));
        final PlayingGameDescriptor current = descriptor;

        // Posted so the width is read after layout, since getWidth returns 0 for a view not yet
        // laid out.
        llPeopleHead.post(new Runnable() {
            @Override
            public void run() {
                int screenWidth = llPeopleHead.getWidth();
                float head = 40.0F;
                int headSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, head, ManhuarenApplication.getInstance().getResources().getDisplayMetrics());
                // Each avatar takes 30dp plus 5dp margin on each side, 40dp in all, so count is
                // how many fit: a 1080px row at density 3 gives 1080 / 120 = 9 heads. If the width
                // is still 0, count is 0 and the check below lets every watcher through.
                int count = screenWidth / headSize;
                // Clearing first keeps repeated refreshes from stacking heads.
                llPeopleHead.removeAllViews();
                // The descriptor is captured when the runnable is posted, so a later setDescriptor
                // does not change what is drawn here.
                for (int i = 0; i < current.getData().getWatchers().size(); i++) {
                    if (count != 0 && llPeopleHead.getChildCount() >= count) {
                        break;
                    } else {
                        WatcherEntity entity = current.getData().getWatchers().get(i);
                        ImageView headView = createHeadView(entity.getWatcherHeadimageUrl());

                        llPeopleHead.addView(headView);
                    }
                }
            }
        });
    }

    /**
     * 根据头像地址创建头像控件
     */
    private ImageView createHeadView(String url) {
        // Inflated without a parent and cast, so the root of view_circle_pic must be a
        // SimpleDraweeView.
        SimpleDraweeView head = (SimpleDraweeView) LayoutInflater.from(mContext).inflate(R.layout.view_circle_pic, null);
        float imgHead = 30.0F;
        int imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imgHead, ManhuarenApplication.getInstance().getResources().getDisplayMetrics());
        float margin = 5.0F;
        int marginAll = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, ManhuarenApplication.getInstance().getResources().getDisplayMetrics());
        // 30dp square; with the 5dp margins on each side the slot is the 40dp that refreshWatchers
        // divides the width by.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidth, imgWidth); //控件的宽强制设成30
        lp.setMargins(marginAll, marginAll, marginAll, marginAll);

        head.setLayoutParams(lp);
        head.setImageURI(Uri.parse(StringUtils.toNonNullString(url)));
        return head;
    }

    @Override
    public boolean updateView() {
        // Redraws from the current descriptor; the return value is always false.
        refreshWatchers();
        return false;
    }

    @Override
    public void setDescriptor(ViewDescriptor viewDescriptor) {
        // A descriptor of any other ViewDescriptor type throws ClassCastException. Storing it does
        // not redraw, so updateView must be called afterwards.
        descriptor = (PlayingGameDescriptor) viewDescriptor;
    }

    @Override
    public PlayingGameDescriptor getDescriptor() {
        // Never returns null: with no descriptor set, a new empty one is returned on each call and
        // is not stored.
        return null == descriptor ? new PlayingGameDescriptor() : descriptor;
    }
}
