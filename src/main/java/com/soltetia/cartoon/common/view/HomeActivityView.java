/*
 * Home-page banner row that shows the title and picture of the first item in an
 * ActivityDescriptor's entity and opens that item's target when the picture is tapped. initView
 * looks up the child views and sizes the picture from the screen width. setDescriptor stores the
 * descriptor, and onBind or onDataUpdated then copy the first item into the views. Items after the
 * first are never read. setHidden shows or hides the spacer and the divider together.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomLlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.HomeActivityThemeEntity;

public class HomeActivityView extends BaseCustomLlView implements View.OnClickListener {

    private SimpleDraweeView picView;
    private TextView infoView;
    private View spaceView, lineView;
    private ActivityDescriptor activityDescriptor;
    /**
     * Context passed to initView; bindData uses it, while onClick uses the base class's mContext.
     */
    private Context context;

    public HomeActivityView(Context context) {
        super(context);
    }

    public HomeActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeActivityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void bindData() {
        // With no descriptor, entity or item, this returns early and the previous title and
        // picture stay in place.
        if (activityDescriptor == null || activityDescriptor.getEntity() == null
                || activityDescriptor.getEntity().getItems() == null || activityDescriptor.getEntity().getItems().size() == 0) {
            return;
        }
        infoView.setText(activityDescriptor.getEntity().getItems().get(0).getTitle());
        NightModeUtils.applyNightAlpha(context, picView);
        // toNonNullString keeps Uri.parse from receiving null when the item has no image URL.
        picView.setImageURI(Uri.parse(StringUtils.toNonNullString(activityDescriptor.getEntity().getItems().get(0).getImageUrl())));
    }

    @Override
    public void onBind() {
        super.onBind();
        bindData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_activity;
    }

    @Override
    protected void initView(Context mContext) {
        context = mContext;
        picView = (SimpleDraweeView) findViewById(R.id.iv_activity_pic);
        infoView = (TextView) findViewById(R.id.tv_info);
        spaceView = findViewById(R.id.space);
        lineView = findViewById(R.id.line);

        //修正图片拉伸
        int padding = (int) mContext.getResources().getDimension(R.dimen.space_10);
        // Example: with a 1080 px screen and space_20 at 40 px, width is 1040 and height is
        // (int)(1040 * 0.40425533) = 420; with space_10 at 20 px, each side then gets a 20 px
        // margin.
        int width = ManhuarenApplication.getScreenWidth() - (int) mContext.getResources().getDimension(R.dimen.space_20);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(picView.getLayoutParams());
        lp.width = width;
        lp.height = (int) (width * 0.40425533f);
        lp.setMargins(padding, padding, padding, padding);
        picView.setLayoutParams(lp);

        picView.setOnClickListener(this);
    }

    @Override
    public boolean onDataUpdated() {
        bindData();
        return false;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
    }

    /**
     * Requires initView to have run, because spaceView and lineView are assigned there.
     */
    public void setHidden(boolean isHide) {
        spaceView.setVisibility(isHide ? View.GONE : View.VISIBLE);
        lineView.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewDescriptor getDescriptor() {
        return activityDescriptor;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_activity_pic) {
            if (activityDescriptor == null || activityDescriptor.getEntity() == null
                    || activityDescriptor.getEntity().getItems() == null || activityDescriptor.getEntity().getItems().size() == 0) {
                return;
            }
            HomeActivityThemeEntity.Item item = activityDescriptor.getEntity().getItems().get(0);
            // Routing needs both routeParams and routeUrl to be non-blank; if either is blank, the
            // skip type, id and URL are used instead, with the str_h_activity string as an extra
            // argument.
            if (!StringUtils.isBlank(item.getRouteParams()) && !StringUtils.isBlank(item.getRouteUrl())) {
                Router.route(mContext, item.getRouteUrl(), item.getRouteParams());
            } else {
                SkipUtils.jumpToTarget(mContext, item.getSkipType(), ManhuarenApplication.getInstance().getString(R.string.str_h_activity), item.getSkipId(), item.getSkipUrl());
            }
        }
    }

    @Override
    public void setDescriptor(ViewDescriptor mDescriptor) {
        // Throws ClassCastException for any descriptor that is not an ActivityDescriptor.
        activityDescriptor = (ActivityDescriptor) mDescriptor;
    }


}
