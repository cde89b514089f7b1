/*
 * Runs the splash ad on the start page and decides when to leave that page. It holds load-state
 * flags that subclass load callbacks and the external onAdTimeout call both read and write. A
 * subclass's loadAd reports the request and sets isLoading. On success it sets showDuration, wires
 * the skip button and starts the countdown. When the countdown ends or skip is tapped,
 * finishAdShow updates show counts, persists the ad bean through StartupAdUtils and calls
 * jumpToNextPage. Failure paths mark ads as failed, persist and notify the AdFinishListener
 * instead of navigating.
 */
package com.soltetia.cartoon.module.logoad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.activities.IntroActivity;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StartupAdUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.UrlSchemeHandler;
import com.soltetia.cartoon.module.save.UserSettings;

import java.util.ArrayList;

public abstract class BaseStartPageAd {

    /**
     * 广告加载结束的回调接口
     */
    public interface AdFinishListener {
        void onFinished();
    }

    protected Activity activity;
    /**
     * Load-state flags shared with subclass callbacks. isLoading holds back the home branch of
     * jumpToNextPage, and once isTimeout is set, later failure callbacks return early.
     */
    protected boolean isLoading = false;
    protected boolean isLoadSuccess = false;
    protected boolean isLoadFailed = false;
    protected boolean isTimeout = false;
    private String actionUrl;
    protected TextView skipTextView;
    /**
     * Seconds left on the countdown. Subclasses set it before setupSkipButton and startCountdown,
     * and each countdown tick lowers it by one.
     */
    protected int showDuration;
    /**
     * Cleared the first time show counts are incremented, so a later finishAdShow, or one after a
     * subclass counted the show itself, does not count again.
     */
    protected boolean canCountShow = true;
    protected boolean isAnimComplete = false;
    protected boolean isClicked = false;
    protected boolean isClickInProgress = false;
    private AdFinishListener finishListener;
    /**
     * Static and built with the no-argument constructor, so it is bound to the looper of the
     * thread that first loads this class and is shared by every instance.
     */
    public static Handler handler = new Handler();

    public BaseStartPageAd(Activity activity, String actionUrl, boolean isAnimComplete, AdFinishListener finishListener) {
        this.activity = activity;
        this.actionUrl = actionUrl;
        this.isAnimComplete = isAnimComplete;
        this.finishListener = finishListener;
        // May be null if the layout has no such view; startCountdown then skips the countdown and
        // leaves the page at once.
        skipTextView = (TextView) activity.findViewById(R.id.tv_skip_ad);
    }

    /**
     * Returns the vendor pid as a non-null string when isVendor is true, otherwise the numeric ad
     * id as text.
     */
    private String getAdKey(GetStartPageAdsBean.Ads ads, boolean isVendor) {
        String itemId = ads.getAdsId() + "";
        return isVendor ? StringUtils.toNonNullString(ads.getVendorPid()) : itemId;
    }

    /**
     * Empty hook; ManyPlatformAd overrides it to destroy its web view.
     */
    public void onDestroy() {

    }

    /**
     * 广告加载失败时调用，不展示广告，解除等待阻塞
     */
    protected void onAdLoadFailed(final GetStartPageAdsBean.Ads ads,
                                  final GetStartPageAdsBean getStartPageAdsBean) {
        // After a timeout, a late failure changes no state and does not notify the listener.
        if (isTimeout) return;
        isLoadFailed = true;
        isLoading = false;
        if (ads != null) {
            ads.setLoadFail(true);
        }
        StartupAdUtils.saveStartPageAds(getStartPageAdsBean);
        // A failure does not navigate; it only tells the listener that loading has ended.
        notifyAdFinished();
    }

    /**
     * 广告加载失败时调用，不展示广告，解除等待阻塞
     */
    protected void onAdLoadFailedWithList(final GetStartPageAdsBean.Ads ads,
                                          final GetStartPageAdsBean getStartPageAdsBean, ArrayList<GetStartPageAdsBean.Ads> list) {
        // Same as onAdLoadFailed, but every ad in the group is also marked failed before the bean
        // is persisted.
        if (isTimeout) return;
        isLoadFailed = true;
        isLoading = false;
        if (ads != null) {
            ads.setLoadFail(true);
        }
        if (!StringUtils.isListEmpty(list)) {
            for (GetStartPageAdsBean.Ads ads1 : list) {
                ads1.setLoadFail(true);
            }
        }
        StartupAdUtils.saveStartPageAds(getStartPageAdsBean);
        notifyAdFinished();
    }

    /**
     * 跳转到下一页面
     */
    protected void jumpToNextPage() {
        // Navigation waits for isAnimComplete. Internal callers set it to true just before
        // calling, or the host sets it through setAnimComplete.
        if (activity == null || activity.isFinishing() || !isAnimComplete) return;
        // The intro flag defaults to true, so a first launch goes to IntroActivity whatever
        // isLoading or actionUrl are.
        if (UserSettings.getFlag("firstuse_intro", true)) {
            Intent introIntent = new Intent(activity, IntroActivity.class);
            activity.startActivity(introIntent);
            activity.finish();
        } else if (!isLoading && !UrlSchemeHandler.handleSchemeUrl(activity, actionUrl)) {
            Intent homeIntent = new Intent(activity, HomeActivity.class);
            homeIntent.putExtra("str_fromType", 1);
            activity.startActivity(homeIntent);
            activity.finish();
        }
    }

    /**
     * 通用入口：广告展示后设置已显示标记并触发跳转
     */
    protected void showAd(GetStartPageAdsBean.Ads ads,
                          GetStartPageAdsBean getStartPageAdsBean, boolean isAddShowNum) {
        finishAdShow(ads, getStartPageAdsBean, isAddShowNum, null);
    }
    protected void finishAdShow(GetStartPageAdsBean.Ads ads,
                                GetStartPageAdsBean getStartPageAdsBean, boolean isAddShowNum,
                                ArrayList<GetStartPageAdsBean.Ads> list) {
        // Example: with canCountShow true and a group of two ads, the main ad and each group entry
        // gain one show, and further calls on this instance add none.
        if (isAddShowNum && canCountShow) {
            canCountShow = false;
            ads.setAppShowNum(ads.getAppShowNum() + 1);
            if (!StringUtils.isListEmpty(list)) {
                for (GetStartPageAdsBean.Ads ads1 : list) {
                    ads1.setAppShowNum(ads1.getAppShowNum() + 1);
                }
            }
        }
        // The bean is persisted even when no count changed.
        StartupAdUtils.saveStartPageAds(getStartPageAdsBean);
        isLoading = false;
        // Forcing isAnimComplete lets jumpToNextPage pass its animation gate.
        isAnimComplete = true;
        jumpToNextPage();
    }

    /**
     * 超时或无广告时调用，解除阻塞，跳转下一页
     */
    public void onAdTimeout(Activity mActivity) {
        // Subclasses also set isLoadFailed on a successful load, so this returns at once after any
        // load result.
        if (mActivity == null || mActivity.isFinishing() || isLoadFailed) return;
        AppLogger.warn("postDelayed");
        isTimeout = true;
        isAnimComplete = true;
        AppLogger.warn("isLoaddingAd==" + isLoading
                + " isLoadSuccessAd=" + isLoadSuccess);
        // Navigates only when a load is still pending without success; if no load started, it only
        // sets the flags.
        if (isLoading && !isLoadSuccess) {
            isLoading = false;
            jumpToNextPage();
        }
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    /**
     * 上报广告点击统计
     */
    protected void reportAdClick(GetStartPageAdsBean.Ads ads, boolean isVendor) {
        String pid = getAdKey(ads, isVendor);
        AdEventTracker.reportStartupSplashClick(this.activity, pid, "启屏页广告", ads.getVendorName());
    }

    /**
     * 通知广告加载结束
     */
    protected void notifyAdFinished() {
        if (finishListener != null) {
            finishListener.onFinished();
        }
    }

    /**
     * 上报广告请求统计
     */
    protected void reportAdRequest(String pid, String name) {
        AdEventTracker.reportStartupSplashRequest(activity, pid, "启屏页广告", name);
    }

    public void setAnimComplete(boolean isAnimComplete) {
        this.isAnimComplete = isAnimComplete;
    }

    /**
     * 开启倒计时
     * @param ads 广告数据
     * @param isAddShowNum 是否需要增加展示次数
     */
    protected void showAdWithCountdown(final GetStartPageAdsBean getStartPageAdsBean, final GetStartPageAdsBean.Ads ads, final boolean isAddShowNum) {
        startCountdown(getStartPageAdsBean, ads, isAddShowNum, null);
    }

    /**
     * 倒计时逻辑：每秒递减，未点击且结束时调用 finishAdShow()
     */
    protected void startCountdown(final GetStartPageAdsBean getStartPageAdsBean, final GetStartPageAdsBean.Ads ads, final boolean isAddShowNum,
                                 final ArrayList<GetStartPageAdsBean.Ads> list) {
        // The first tick runs after one second, and later ticks are reposted on the skip view.
        // Example: showDuration 3 shows "跳过  2", then "跳过  1", then at 0 calls finishAdShow, about
        // three seconds in all. Once isClicked is set, the loop stops without finishing, because
        // the click path already called finishAdShow.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (skipTextView == null) {
                    isLoading = false;
                    isAnimComplete = true;
                    jumpToNextPage();
                    return;
                }
                showDuration--;
                AppLogger.warn("showTime=" + showDuration + " isClick=" + isClicked);
                if (showDuration > 0 && !isClicked) {
                    skipTextView.setText("跳过  " + showDuration);
                    skipTextView.postDelayed(this, 1000);
                } else if (!isClicked) {
                    skipTextView.setText("跳过  " + showDuration);
                    finishAdShow(ads, getStartPageAdsBean, isAddShowNum, list);
                }
            }
        }, 1000);
    }

    /**
     * 上报广告展示统计
     */
    protected void reportAdShow(GetStartPageAdsBean.Ads ads, boolean isVendor) {
        String pid = getAdKey(ads, isVendor);
        AdEventTracker.reportStartupSplashShow(activity, pid, "启屏页广告", ads.getVendorName());
    }

    /**
     * 设置跳过按钮的可见性和点击事件
     */
    protected void setupSkipButton(final GetStartPageAdsBean.Ads ads, final GetStartPageAdsBean getStartPageAdsBean) {
        setupSkipButtonWithList(ads, getStartPageAdsBean, null);
    }

    /**
     * 设置跳过按钮并可选集成 ads 列表计数
     */
    protected void setupSkipButtonWithList(final GetStartPageAdsBean.Ads ads,
                                             final GetStartPageAdsBean getStartPageAdsBean,
                                             final ArrayList<GetStartPageAdsBean.Ads> list) {
        // When canIgnore is not 1, the skip view is hidden and only the countdown ends the ad.
        // Alpha 153 out of 255 is about 60% opacity.
        if (ads.getCanIgnore() == 1) {
            skipTextView.setVisibility(View.VISIBLE);
            skipTextView.getBackground().setAlpha(153);
            skipTextView.setText("跳过  " + showDuration);
            skipTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting isClicked first makes the countdown loop stop instead of finishing a
                    // second time.
                    isClicked = true;
                    finishAdShow(ads, getStartPageAdsBean, true, list);
                }
            });
        } else {
            skipTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载广告 - 子类实现具体的广告请求逻辑
     */
    public abstract void loadAd(GetStartPageAdsBean getStartPageAdsBean, GetStartPageAdsBean.Ads targetAd);
}
