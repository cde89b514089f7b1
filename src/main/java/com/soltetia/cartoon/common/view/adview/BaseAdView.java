/*
 * Each subclass supplies a layout, finds its views in initView and draws results in bindAds, while
 * the base fixes the vertical orientation and inflates during construction. A subclass calls
 * requestAds with a slot and a comic id. The response arrives through a callback and goes to
 * bindAds. Click handlers made by getSkipClickListener route a tapped item through PromoteRouter.
 */
package com.soltetia.cartoon.common.view.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.bean.GetAdsBean;
import com.soltetia.cartoon.bean.SkipType3Bean;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;

/**
 * 运营广告位基类：按广告位请求广告（public/getAds），结果交给子类的 bindAds 绘制；
 * 广告项的点击按跳转类型打开目标页。
 */
public abstract class BaseAdView extends LinearLayout {

    /**
     * 阅读页广告位（getAds 的 type）
     */
    public static final int POSITION_READ = 1;

    protected Context context;

    public BaseAdView(Context context) {
        super(context);
        setup(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * Runs inside the superclass constructor, so getLayoutId and initView execute before the
     * subclass's own field initializers, and fields assigned in their declarations still hold
     * default values there.
     */
    private void setup(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        // Runs after inflation, so the fixed layout's children can already be looked up.
        initView(context);
    }

    /**
     * 固定布局 id；小于等于 0 时不填充，由子类在 bindAds 中填充。
     */
    protected abstract int getLayoutId();

    protected abstract void initView(Context context);

    /**
     * 绘制请求到的广告，失败时不调用。
     */
    protected abstract void bindAds(GetAdsBean getAdsBean);

    /**
     * 请求广告位的广告；isNetWork 为 false 时允许使用缓存结果。
     */
    protected void requestAds(int position, int mangaId, final boolean isNetWork) {
        MangaApi.getAds(position, mangaId, "", new MHRCallbackListener<GetAdsBean>() {
            @Override
            public boolean onAsyncIsNetWork() {
                return isNetWork;
            }

            @Override
            public void onSuccess(GetAdsBean result) {
                // Only the success path is overridden, so a failed request leaves the view as it
                // was.
                bindAds(result);
            }
        });
    }

    /**
     * 广告项点击：按跳转类型打开目标，跳转参数为空时不处理。
     */
    protected OnClickListener getSkipClickListener(final int skipType, final SkipType3Bean skipParam, final String title) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skipParam != null) {
                    PromoteRouter.openBannerSkip(getContext(), skipType, skipParam.getUrl(), skipParam.getId(), title);
                }
            }
        };
    }
}
