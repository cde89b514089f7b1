/*
 * Grid cell on the home page that renders either a cartoon or a promotion, chosen by the
 * descriptor's type: 0 means cartoon, and any other value means promotion. setDescriptor stores
 * the CartoonDescriptor. onDataUpdated fills the badge, the texts, the update line and the dot for
 * that mode and then loads the cover, while onBind only reloads the cover. A tap anywhere on the
 * cell goes to whichever of the CartoonViewClick or PromoteViewClick listeners matches the type,
 * and does nothing if that listener is unset.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;

public class HomeCartoonView extends BaseCustomRlView implements View.OnClickListener {

    private SimpleDraweeView coverView;
    /**
     * Badge slot, filled from overIconUrl and overState for cartoons and by AdSignHelper for
     * promotions.
     */
    private RecycledImageView isOverView;
    private TextView nameView, sectionView, updateTimeView;
    private ImageView pointView;

    private CartoonDescriptor cartoonDescriptor;
    private CartoonViewClick cartoonClickListener;
    private PromoteViewClick promoteClickListener;

    public HomeCartoonView(Context context) {
        super(context);
    }

    public HomeCartoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCartoonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reads cartoonDescriptor without a null check, so it must run only after setDescriptor has
     * supplied a descriptor.
     */
    private void loadCover() {
        String coverUrl;
        if (cartoonDescriptor.getType() == 0) {
            coverUrl = cartoonDescriptor.getCoverUrl();
        } else {
            coverUrl = cartoonDescriptor.getPromoteCoverUrl();
        }
        //加载图片
        NightModeUtils.applyNightAlpha(mContext, coverView);
        // A fresh controller is built on each call with autoplay on, so animated covers start
        // playing; toNonNullString keeps a missing URL from reaching Uri.parse as null.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(StringUtils.toNonNullString(coverUrl)))
                .build();
        coverView.setController(controller);
    }

    @Override
    public void onBind() {
        super.onBind();
        loadCover();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_cartoon_home;
    }

    @Override
    protected void initView(Context mContext) {
        isOverView = (RecycledImageView) findViewById(R.id.iv_is_over);
        coverView = (SimpleDraweeView) findViewById(R.id.iv_cover);
        nameView = (TextView) findViewById(R.id.tv_cartoon_name);
        sectionView = (TextView) findViewById(R.id.tv_cartoon_section);
        updateTimeView = (TextView) findViewById(R.id.tv_update_time);
        pointView = (ImageView) findViewById(R.id.iv_point);

        //修改图片拉伸问题
        int maTopicPadding = (int) mContext.getResources().getDimension(R.dimen.space_36);
        // Three covers per row. For example, with a 1080 px screen and space_36 at 72 px, width is
        // (1080 - 72) / 3 = 336 and height is 336 / 0.75 = 448, a 3:4 cover.
        int maTopicImgWidth = (ManhuarenApplication.getScreenWidth() - maTopicPadding) / 3;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(coverView.getLayoutParams());
        lp.width = maTopicImgWidth;
        lp.height = (int) (maTopicImgWidth / (3.0f / 4.0f));
        coverView.setLayoutParams(lp);

        // The listener covers the whole cell, not only the cover image.
        setOnClickListener(this);
    }

    @Override
    public boolean onDataUpdated() {
        // Returns true even when there is no descriptor, leaving the previous content untouched.
        if (cartoonDescriptor == null) {
            return true;
        }
        if (cartoonDescriptor.getType() == 0) {
            // With no badge URL, the bundled icon is used and is shown only when overState is
            // non-zero; with a URL, the badge is always shown.
            if (StringUtils.isBlank(cartoonDescriptor.getOverIconUrl())) {
                isOverView.setImageResource(R.mipmap.icon_is_over_top);
                isOverView.setVisibility(cartoonDescriptor.getOverState() == 0 ? View.GONE : View.VISIBLE);
            } else {
                // Empties the slot first, so an earlier binding's badge is not left in place while
                // displayImage sets the new one.
                isOverView.setImageBitmap(null);
                ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(cartoonDescriptor.getOverIconUrl()), isOverView);
                isOverView.setVisibility(View.VISIBLE);
            }
            nameView.setText(StringUtils.toNonNullString(cartoonDescriptor.getCartoonName()));
            sectionView.setText(StringUtils.toNonNullString(cartoonDescriptor.getSection()));
            nameView.setGravity(cartoonDescriptor.getGravity());
            // 是否显示更新信息
            if (cartoonDescriptor.isShowUpdate()) {
                // The update text wins when both isShowUpdate and isShowHot are set; when neither
                // is set, the line is GONE.
                updateTimeView.setVisibility(View.VISIBLE);
                updateTimeView.setText(StringUtils.toNonNullString(cartoonDescriptor.getUpdateText()));
            } else if (cartoonDescriptor.isShowHot()) {
                updateTimeView.setVisibility(View.VISIBLE);
                updateTimeView.setText(StringUtils.formatCount(cartoonDescriptor.getHotCount()));
                Drawable drawable;
                // The getDrawable overload that takes a theme exists only from Lollipop (API 21),
                // so older devices use the single-argument form.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    drawable= getResources().getDrawable(R.mipmap.icon_classify_hot, mContext.getTheme());
                }else {
                    drawable = getResources().getDrawable(R.mipmap.icon_classify_hot);
                }
                // setCompoundDrawables draws the drawable with the bounds it already has, so they
                // must be set first or the icon has zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                updateTimeView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.space_5));
                updateTimeView.setCompoundDrawables(drawable, null, null, null);
            } else {
                updateTimeView.setVisibility(View.GONE);
            }
            // 是否显示更新角标
            pointView.setVisibility(cartoonDescriptor.getUpdatePoint() == 0 ? View.INVISIBLE : View.VISIBLE);
            // Replaces the params with a copy that keeps the width and height from initView and
            // adds margins of 0, space_3, space_3, 0 for left, top, right and bottom.
            if (cartoonDescriptor.hasCoverMargin()) {
                int padding = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_3);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(coverView.getLayoutParams());
                lp.setMargins(0, padding, padding, 0);
                coverView.setLayoutParams(lp);
            }
        } else {
            // Promotion mode reuses the badge slot for the ad mark, removes the update line and
            // keeps the dot's space while hiding it.
            AdSignHelper.applyAdMarkSign(isOverView, cartoonDescriptor.getAdMark(), cartoonDescriptor.getAdMarkUrl(), ManhuarenApplication.getInstance().imageLoader);
            updateTimeView.setVisibility(View.GONE);
            pointView.setVisibility(View.INVISIBLE);
            sectionView.setText(StringUtils.toNonNullString(cartoonDescriptor.getSection()));
            nameView.setText(StringUtils.toNonNullString(cartoonDescriptor.getPromoteName()));
            nameView.setGravity(cartoonDescriptor.getGravity());
        }
        // Called here as well as in onBind, so every data update also refreshes the cover.
        loadCover();
        return true;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
    }

    /**
     * hideSection and showSection only toggle visibility, and INVISIBLE keeps the line's space;
     * the text set by onDataUpdated is kept.
     */
    public void hideSection() {
        sectionView.setVisibility(View.INVISIBLE);
    }

    @Override
    public ViewDescriptor getDescriptor() {
        return cartoonDescriptor;
    }

    public void showSection() {
        sectionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (cartoonDescriptor == null) {
            return;
        }
        if (cartoonDescriptor.getType() == 0) {
            if (cartoonClickListener != null) {
                // The numeric id is passed as a decimal string, and viewIndex comes from the
                // descriptor rather than from the view's position.
                cartoonClickListener.onCartoonClick(String.valueOf(cartoonDescriptor.getId()), cartoonDescriptor.getCartoonType(),
                        cartoonDescriptor.getCartoonName(), cartoonDescriptor.getViewIndex());
            }
        } else if (promoteClickListener != null) {
            // Promotions send the promote type, title and icon URL instead of a cartoon name.
            promoteClickListener.onPromoteClick(String.valueOf(cartoonDescriptor.getId()), cartoonDescriptor.getPromoteType(),
                    cartoonDescriptor.getPromoteTitle(), cartoonDescriptor.getPromoteIconUrl(),
                    cartoonDescriptor.getViewIndex());
        }
    }

    @Override
    public void setDescriptor(ViewDescriptor mDescriptor) {
        // Only stores the descriptor; this method updates no view itself.
        cartoonDescriptor = (CartoonDescriptor) mDescriptor;
    }

    public void setOnCartoonViewClick(
            HomeCartoonView.CartoonViewClick mOnCartoonViewClick) {
        cartoonClickListener = mOnCartoonViewClick;
    }

    public void setPromoteViewClick(
            HomeCartoonView.PromoteViewClick promoteViewClick) {
        promoteClickListener = promoteViewClick;
    }

    // =======================================inner================================

    public interface CartoonViewClick {
        /**
         * @param cartoonId   漫画ID
         * @param cartoonType 漫画类型
         * @param cartoonName 漫画名称
         * @param viewIndex   被点击View的序号
         */
        void onCartoonClick(String cartoonId, int cartoonType, String cartoonName,
                            int viewIndex);
    }

    /**
     * Called only for cells whose descriptor type is non-zero.
     */
    public interface PromoteViewClick {
        /**
         * @param promoteId   推广位ID
         * @param promoteType 推广位类型
         * @param viewIndex   被点击View的序号
         */
        void onPromoteClick(String promoteId, int promoteType, String title, String iconUrl,
                            int viewIndex);
    }

}
