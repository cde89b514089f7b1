/*
 * Home-page row of two image tiles filled from the first two items of a TypeDescriptor; tapping a
 * tile opens its item's skip target through SkipUtils. initView builds the two-slot imageViews
 * array and sizes both tiles. setDescriptor stores the descriptor, and onBind or onDataUpdated
 * then show one tile per item. Items beyond the second are ignored.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomLlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;

public class HomeTypeView extends BaseCustomLlView implements View.OnClickListener {

    /**
     * Always two slots, iv_image1 and iv_image2, matching the two click branches in onClick.
     */
    private SimpleDraweeView[] imageViews;
    private View spaceView;

    private TypeDescriptor typeDescriptor;

    public HomeTypeView(Context context) {
        super(context);
    }

    public HomeTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void bindData() {
        // Reads typeDescriptor without a null check, so setDescriptor must run first; with no
        // items, the tiles keep whatever they showed last.
        if (typeDescriptor.getItems() == null || typeDescriptor.getItems().size() == 0) {
            return;
        }
        // Both tiles are hidden first, so a list with one item leaves the second tile GONE instead
        // of showing earlier content.
        imageViews[0].setVisibility(View.GONE);
        imageViews[1].setVisibility(View.GONE);
        // The i <= 1 bound caps the loop at the two slots: three items fill tiles 0 and 1, and one
        // item fills only tile 0.
        for (int i = 0; i < typeDescriptor.getItems().size() && i <= 1; i++) {
            imageViews[i].setVisibility(View.VISIBLE);
            imageViews[i].setImageURI(Uri.parse(StringUtils.toNonNullString(typeDescriptor.getItems().get(i).getImageUrl())));
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        bindData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_type;
    }

    @Override
    protected void initView(Context mContext) {
        imageViews = new SimpleDraweeView[2];
        imageViews[0] = (SimpleDraweeView) findViewById(R.id.iv_image1);
        imageViews[1] = (SimpleDraweeView) findViewById(R.id.iv_image2);

        // 修正图片拉伸
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, ManhuarenApplication.getInstance().getResources().getDisplayMetrics());
        // Example: at density 3, 30 dp is 90 px, so on a 1080 px screen each tile is (1080 - 90) /
        // 2 = 495 wide and (int)(495 * 0.6) = 297 high.
        int topicImgWidth = (ManhuarenApplication.getScreenWidth() - padding) / 2;
        // These casts require both images to sit directly in a LinearLayout; the existing params
        // objects are edited in place and then set again.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) imageViews[0].getLayoutParams();
        lp1.width = topicImgWidth;
        lp1.height = (int) (topicImgWidth * 0.6f);
        imageViews[0].setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) imageViews[1].getLayoutParams();
        lp2.width = topicImgWidth;
        lp2.height = (int) (topicImgWidth * 0.6f);
        imageViews[1].setLayoutParams(lp2);

        spaceView = findViewById(R.id.space);

        imageViews[0].setOnClickListener(this);
        imageViews[1].setOnClickListener(this);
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

    public void setHidden(boolean isHide) {
        spaceView.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewDescriptor getDescriptor() {
        return typeDescriptor;
    }

    @Override
    public void onClick(View v) {
        // isListEmpty guards the list, so a tap on image1 always finds an item 0.
        if (typeDescriptor == null || StringUtils.isListEmpty(typeDescriptor.getItems())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_image1) {
            SkipUtils.jumpToTarget(mContext, typeDescriptor.getItems().get(0).getSkipType(), ManhuarenApplication.getInstance().getString(R.string.str_h_type),
                    typeDescriptor.getItems().get(0).getSkipId(), typeDescriptor.getItems().get(0).getSkipUrl());
        } else if (id == R.id.iv_image2) {
            // Item 1 needs its own check, because the list may hold only one item.
            if (typeDescriptor.getItems().size() < 2) {
                return;
            }
            SkipUtils.jumpToTarget(mContext, typeDescriptor.getItems().get(1).getSkipType(), ManhuarenApplication.getInstance().getString(R.string.str_h_type),
                    typeDescriptor.getItems().get(1).getSkipId(), typeDescriptor.getItems().get(1).getSkipUrl());
        }
    }

    @Override
    public void setDescriptor(ViewDescriptor mDescriptor) {
        typeDescriptor = (TypeDescriptor) mDescriptor;
    }

}
