/*
 * Runs the home screen: a pager of tab pages built from server navigation data, a radio-button tab
 * strip kept in step with the pager, a title bar that fades in as the current page scrolls, and
 * the startup popups. getHomeItem fills homeFragments and the tab strip. Page selection and tab
 * checks drive each other so the strip and pager stay aligned, while ChildScrollCallback feeds
 * per-tab scroll distances into calculatePercent and changeColor. Startup data enters through
 * interstitialActivity, which may show a cached or downloaded interstitial image, then hands over
 * to setPromotion for the floating icon and at most one promotion dialog, ending with the welfare
 * tip on the host activity. Per-tab distances and the white-text flag survive recreation through
 * the saved instance state.
 */
package com.soltetia.cartoon.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.activities.NewSearchActivity;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetHomeV2Bean;
import com.soltetia.cartoon.bean.GetStartUpMessageBean;
import com.soltetia.cartoon.bean.HomeItemBean;
import com.soltetia.cartoon.bean.event.ActivityEventBean;
import com.soltetia.cartoon.common.dialog.HomeGuideDialog;
import com.soltetia.cartoon.common.dialog.InterstitialDialog;
import com.soltetia.cartoon.common.dialog.PromotionDialog;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.HomeInterstitialActivityEntity;
import com.soltetia.cartoon.entity.ScrollInfo;
import com.soltetia.cartoon.fragments.home.ExternalViewPager;
import com.soltetia.cartoon.fragments.home.HomeModularFragment;
import com.soltetia.cartoon.fragments.home.HomeUpdateFragment;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.AppSettings;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.module.txtread.utils.AppContextUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 新主页，目前包含：热门、男生、女生
 */
public class HomeFragment extends BaseFragment {

    /**
     * Bundle keys under which onSaveInstanceState stores the three per-tab scroll distances and
     * the white-text flag; onCreateView reads them back.
     */
    private static final String KEY_RECOMMEND_DISTANCE = "key_recommend_distance";
    private static final String KEY_MAN_DISTANCE = "key_man_distance";
    private static final String KEY_WOMAN_DISTANCE = "key_woman_distance";
    private static final String KEY_IS_WHITE = "key_is_white";
    /**
     * Pages of the pager, one slot per navigation item in server order. initHomeItem pre-fills it
     * with nulls so initFragment can set slots by index, and a null item leaves its slot null.
     */
    private final List<Fragment> homeFragments = new ArrayList<>();
    private SimpleDraweeView mPromotionIv;
    private HorizontalScrollView mScrollView;
    private PromotionDialog mPromotionDialog;
    private RelativeLayout mTitleLayout;
    private ImageView mSearchIv;
    private RadioGroup mNavRg;
    private ExternalViewPager mContainerVp;
    /**
     * Set by getAty. Code that reads this field directly, such as showInterstitialDialog, depends
     * on an earlier getAty call having set it.
     */
    private Activity activity;
    /**
     * Startup data kept from interstitialActivity so the download callback and the interstitial
     * dismiss callback can continue with the promotion flow.
     */
    private GetStartUpMessageBean getStartUpMessageBean;
    private InterstitialDialog interstitialActivityDialog;
    /**
     * Path component of the interstitial image URL. It is compared with the cached entity's path
     * and stored with it by saveInterstitialData.
     */
    private String interstitialImagePath = "";
    private FragmentStatePagerAdapter homePageAdapter;
    /**
     * Tag of the selected tab: an item type for ordinary pages, or TAG_UPDATE for pageType 1
     * pages. It picks which distance counter and which title style apply.
     */
    private int currentTag;
    /**
     * Values match the item types that initHomeItem stores as button tags. TAG_UPDATE is the tag
     * given to pageType 1 pages, kept apart from the type values listed here.
     */
    private final int TAG_HOME = 0;
    private final int TAG_MALE = 1;
    private final int TAG_FEMALE = 2;
    private final int TAG_VIP = 3;
    private final int TAG_UPDATE = 199;
    /**
     * RGB parts of the title background colour, split out in init so calculatePercent can rebuild
     * the colour with a varying alpha.
     */
    private int green;
    private int red;
    private int blue;
    /**
     * True while tab text is white. changeColor compares against it to skip restyling when nothing
     * changes.
     */
    private boolean mIsWhiteText;
    /**
     * Gates showing the interstitial dialog. It is cleared by onStop and by setIsHome(false), and
     * only setIsHome sets it back to true.
     */
    private boolean isHomePage = true;

    /**
     * Refreshes the activity field on every call and returns it, so the field becomes null once
     * getActivity does.
     */
    private Activity getAty() {
        activity = getActivity();
        return activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_home;
    }

    @Override
    protected String onRegisterEvent() {
        return "page_event_home";
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(View view) {

        mPromotionIv = view.findViewById(R.id.iv_promotion);

        mScrollView = view.findViewById(R.id.scrollView);

        mTitleLayout = view.findViewById(R.id.rl_title_layout);
        // Consumes every touch on the title bar so it is not delivered to views beneath it.
        mTitleLayout.setOnTouchListener((v, event) -> true);
        // Pushes the title content below the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getAty());
        mTitleLayout.setPadding(0, statusBarHeight, 0, 0);

        mContainerVp = view.findViewById(R.id.vp_container);

        // The adapter reads homeFragments live, so the list must be changed before
        // notifyDataSetChanged is called.
        homePageAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public void finishUpdate(@NotNull ViewGroup container) {
                try {
                    super.finishUpdate(container);
                } catch (NullPointerException nullPointerException) {
                    // 忽略更新完成时抛出的NullPointerException
                }
            }

            @NotNull
            @Override
            public Fragment getItem(final int index) {
                // Out-of-range indexes give null instead of throwing.
                return StringUtils.isIndexInRange(index, homeFragments.size()) ? homeFragments.get(index) : null;
            }

            @Override
            public int getItemPosition(@NotNull Object object) {
                // POSITION_NONE makes the pager drop and rebuild every page on
                // notifyDataSetChanged, which initHomeItem relies on after replacing the whole
                // list.
                return POSITION_NONE;
            }

            @Override
            public int getCount() {
                return homeFragments.size();
            }
        };

        mContainerVp.setAdapter(homePageAdapter);

        mSearchIv = view.findViewById(R.id.iv_search);
        mNavRg = view.findViewById(R.id.rg_nav_content);

        // Tabs and pages are built only once navigation data arrives, after the adapter is
        // attached.
        getHomeItem();
    }

    @Override
    protected void init() {
        // Only RGB is kept; the title background alpha is computed on each scroll in
        // calculatePercent.
        int defaultColor = getResources().getColor(R.color.color_ffffff_333333);
        red = Color.red(defaultColor);
        green = Color.green(defaultColor);
        blue = Color.blue(defaultColor);
    }

    @Override
    protected void initListeners() {

        mContainerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Index of the previously selected page. Its button is restyled as unselected on the
            // next selection, and its banner is restarted when scrolling settles.
            int lastPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Guards against pages without a matching button, which happens when buttons were
                // not inflated because no activity was attached.
                if (mNavRg == null || mNavRg.getChildCount() <= position) return;

                RadioButton newButton = (RadioButton) mNavRg.getChildAt(position);
                newButton.setTextSize(30);
                newButton.setTypeface(Typeface.DEFAULT_BOLD);
                newButton.setPadding(0, 0, ScreenUtils.dpToPx(24), 0);

                RadioButton oldButton = (RadioButton) mNavRg.getChildAt(lastPosition);
                oldButton.setTextSize(18);
                oldButton.setTypeface(Typeface.DEFAULT);
                oldButton.setPadding(0, 0, ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(3));

                lastPosition = position;

                // Every banner stops while pages change. onPageScrollStateChanged restarts only
                // the selected page's banner once scrolling is idle.
                for (Fragment fragment : homeFragments) {
                    if (fragment instanceof HomeModularFragment) {
                        ((HomeModularFragment) fragment).setBannerRoll(false);
                    }
                }

                // When the button was not already checked, checking it fires the group's listener,
                // which centres the tab in the strip. That listener's setCurrentItem call targets
                // the page already shown.
                newButton.performClick();
                currentTag = (int) newButton.getTag();
                // Update and VIP tabs get an opaque title. Other tabs recompute alpha from their
                // own stored distance, adding no new offset.
                if (currentTag == TAG_UPDATE || currentTag == TAG_VIP) {
                    mTitleLayout.setBackgroundColor(getResources().getColor(R.color.color_ffffff_333333));
                } else {
                    calculatePercent(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //滑动完成，更新字体颜色
                    changeColor();
                    // lastPosition already holds the selected page here, because onPageSelected
                    // updated it.
                    if (!StringUtils.isIndexInRange(lastPosition, homeFragments.size()))
                        return;

                    Fragment fragment = homeFragments.get(lastPosition);
                    if (fragment instanceof HomeModularFragment) {
                        ((HomeModularFragment) fragment).setBannerRoll(true);
                    }
                }
            }
        });

        // checkedId is used as a child index because initHomeItem gives each button its list index
        // as its id.
        mNavRg.setOnCheckedChangeListener((group, checkedId) -> {
            final View childAt = mNavRg.getChildAt(checkedId);
            if (childAt != null) {
                mContainerVp.setCurrentItem(checkedId);

                int position = childAt.getLeft();
                // 选中项居中
                int width = childAt.getWidth();
                // Centres the tab. For example, left 400, width 100 and screen width 1080 give 400
                // + 50 - 540 = -90, which the scroll view clamps to its start.
                position += width / 2;
                int screenWidth = ManhuarenApplication.getScreenWidth();
                position -= screenWidth / 2;
                mScrollView.smoothScrollTo(position, 0);
            }

        });

        mSearchIv.setOnClickListener(v -> {
            // getAty runs first to refresh the activity field that the next lines use.
            if (getAty() == null || activity == null) return;
            Intent intent = new Intent(activity, NewSearchActivity.class);
            activity.startActivity(intent);
            BigDataTracker.trackClick(1);
        });

        mPromotionIv.setOnClickListener(v -> {
            // The tag is the SuspensionActivity stored by setPromotion or by the interstitial
            // dismiss callback; without it the click does nothing.
            if (getAty() == null || v.getTag() == null
                    || !(v.getTag() instanceof GetStartUpMessageBean.SuspensionActivity)) {
                return;
            }
            GetStartUpMessageBean.SuspensionActivity suspensionActivity =
                    (GetStartUpMessageBean.SuspensionActivity) v.getTag();
            Router.route(getAty(), suspensionActivity.getRouteUrl(), suspensionActivity.getRouteParams());
            BigDataTracker.trackClick(4);
        });
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restored before the view is built, so initHomeItem styles the tabs with the saved
        // white-text flag and calculatePercent starts from the saved distances.
        if (savedInstanceState != null) {
            mReDistance = savedInstanceState.getInt(KEY_RECOMMEND_DISTANCE, 0);
            mManDistance = savedInstanceState.getInt(KEY_MAN_DISTANCE, 0);
            mWomanDistance = savedInstanceState.getInt(KEY_WOMAN_DISTANCE, 0);
            mIsWhiteText = savedInstanceState.getBoolean(KEY_IS_WHITE, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the banner of the page in front; onPause stops it.
        onBannerState(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        onBannerState(false);
    }

    @Override
    protected void onReceiveEvent(Object params) {
        // Scroll states reported as ScrollInfo move the floating promotion icon. Other event types
        // are ignored, and nothing happens while the icon is hidden.
        if (params instanceof ScrollInfo) {
            ScrollInfo scrollInfo = (ScrollInfo) params;
            if (mPromotionIv.getVisibility() == View.VISIBLE) {
                // Idle slides the promotion icon back in after 1s. Any other state slides it
                // out by space_76, but only when it is fully in, so repeated scroll events do not
                // restart the slide.
                if (scrollInfo.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    mPromotionIv.animate().setStartDelay(1000).translationX(0);
                } else {
                    if (mPromotionIv.getTranslationX() == 0) {
                        mPromotionIv.animate().setStartDelay(0).translationX(AppContextUtils.getDimension(R.dimen.space_76));
                    }
                }
            }
        }
    }

    /**
     * Accumulated scroll offsets for the home, male and female tabs, compared against a 200dp
     * maximum converted to pixels. ChildScrollCallback resets the current tab's value to 0 when
     * its list reaches the top.
     */
    int mReDistance = 0;
    int mManDistance = 0;
    int mWomanDistance = 0;

    //字体改为白色，需要满足2个条件，一：当前Tab滚动距离为0；二：当前Tab为推荐、男生、女生中的其中一个；
    private void changeColor() {
        // Each of the three tabs is checked only against its own distance. For example, the male
        // tab stays white at distance 0 even if the home tab was scrolled.
        boolean isWhiteText = false;
        if (currentTag == TAG_HOME && mReDistance == 0) {
            isWhiteText = true;
        } else if (currentTag == TAG_MALE && mManDistance == 0) {
            isWhiteText = true;
        } else if (currentTag == TAG_FEMALE && mWomanDistance == 0) {
            isWhiteText = true;
        } else {
            isWhiteText = false;
        }
        // Returns early when nothing changed, so frequent scroll callbacks restyle the tabs only
        // when the flag switches.
        if (mIsWhiteText == isWhiteText) {
            return;
        }
        mIsWhiteText = isWhiteText;

        // The search icon's selected state follows the white-text flag.
        mSearchIv.setSelected(mIsWhiteText);

        for (int i = 0; i < mNavRg.getChildCount(); i++) {
            RadioButton itemView = (RadioButton) mNavRg.getChildAt(i);
            itemView.setTextColor(getResources().getColor(mIsWhiteText ? R.color.color_white : R.color.color_231c0a));
            itemView.setShadowLayer(3, 0, 2, mIsWhiteText ? getResources().getColor(R.color.color_33484848) : 0);
        }

    }

    private void calculatePercent(int distance) {
        float percent;

        // Update and VIP tabs keep the opaque title set elsewhere, so nothing changes for them
        // here.
        if (currentTag != TAG_UPDATE && currentTag != TAG_VIP) {
            // Full opacity is reached after 200dp of scroll. For example, if 200dp is 600px, a
            // stored distance of 300 gives 0.5 and alpha 127.
            int maxDistance = ScreenUtils.dpToPx(200);
            if (currentTag == TAG_HOME) {
                mReDistance += distance;
                percent = (float) mReDistance * 1.0f / maxDistance;
            } else if (currentTag == TAG_MALE) {
                mManDistance += distance;
                percent = (float) mManDistance * 1.0f / maxDistance;
            } else if (currentTag == TAG_FEMALE) {// 女生
                mWomanDistance += distance;
                percent = (float) mWomanDistance * 1.0f / maxDistance;
            } else {
                // A tag outside the known values gives a transparent title.
                percent = 0.0f;
            }
            // Clamped to 0..255, because a distance beyond 200dp gives more than 255 and a
            // negative total gives less than 0.
            int alpha = (int) (percent * 255);
            if (alpha > 255) {
                alpha = 255;
            }
            if (alpha < 0) {
                alpha = 0;
            }
            mTitleLayout.setBackgroundColor(Color.argb(alpha, red, green, blue));
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(KEY_RECOMMEND_DISTANCE, mReDistance);
        outState.putInt(KEY_MAN_DISTANCE, mManDistance);
        outState.putInt(KEY_WOMAN_DISTANCE, mWomanDistance);
        outState.putBoolean(KEY_IS_WHITE, mIsWhiteText);
    }

    public void setPromotion(GetStartUpMessageBean.SuspensionActivity suspensionActivity,
                             ArrayList<GetStartUpMessageBean.PopActivity> popActivities) {
        // A null suspension activity hides the floating icon. Otherwise the icon shows its image
        // and keeps the object as a tag for the click handler.
        if (suspensionActivity == null) {
            mPromotionIv.setVisibility(View.GONE);
        } else {
            mPromotionIv.setVisibility(View.VISIBLE);
            mPromotionIv.setImageURI(Uri.parse(StringUtils.toNonNullString(suspensionActivity.getImageUrl())));
            mPromotionIv.setTag(suspensionActivity);
        }

        // With no pop activities, the welfare tip shows at once.
        if (StringUtils.isListEmpty(popActivities)) {
            showWelfareTipView();
            return;
        }
        boolean isDismissDialog = false;
        // Stops at the first activity that showPromotionDialog does not reject. When a dialog
        // shows, its dismiss listener shows the welfare tip instead of this method.
        for (GetStartUpMessageBean.PopActivity popActivity : popActivities) {
            if ((isDismissDialog = showPromotionDialog(popActivity, CartoonCache.getPopActivity(popActivity.getActivityId())))) {
                break;
            }
        }
        // Every pop activity was rejected by a limit, so the tip is shown directly.
        if (!isDismissDialog) {
            showWelfareTipView();
        }
    }

    /**
     * 展示”福利中心Tips“
     */
    private void showWelfareTipView() {
        // Casts the host to HomeActivity; nothing happens while detached.
        if (getAty() != null) {
            ((HomeActivity) getAty()).showWelfareTipView();
        }
    }

    /**
     * Returns false when a limit blocks the dialog, and true otherwise, whether or not a dialog
     * was shown. The loop in setPromotion stops on true.
     */
    private boolean showPromotionDialog(GetStartUpMessageBean.PopActivity popActivity,
                                        GetStartUpMessageBean.PopActivity cachePopActivity) {
        boolean is_free_ad = PreferenceFacade.getBooleanOr("web_user_privacy", false);
        if (getAty() != null && (popActivity != null || is_free_ad)) {
            //近3天内禁止弹出这个活动
            String initialTime = AppSettings.getPromotionNotShown(popActivity.getActivityId());
            //当前时间
            String currentTime = DateUtils2.getCurrentDateTime();
            // For example, a mark from two days ago gives 2 < 3 and blocks the dialog, while one
            // from three days ago lets it through.
            if (!StringUtils.isBlank(initialTime) && DateUtils2.daysBetween(initialTime, currentTime) < 3) {
                return false;
            }

            // 如果当前活动已经弹窗次数不小于总共活动时间内可以弹窗次数，则直接返回
            if (cachePopActivity != null &&
                    cachePopActivity.get_hadPopCount() >= popActivity.getPopLimit()) {
                // For example, a cached count of 3 with a limit of 3 blocks it, while a count of 2
                // lets this show become the third.
                return false;
            }
            //判断弹框间隔天数与时间间隔
            if (cachePopActivity != null && !StringUtils.isBlank(cachePopActivity.get_curData())) {
                //如果跟上次弹框日期一样，进入天数一致判断，否则初始化
                int daysBetween = DateUtils2.daysBetween(cachePopActivity.get_curData(), currentTime);
                // The daily limit is checked only when the last show was the same day. On another
                // day the cached daily count is zeroed, so the count saved below restarts at 1.
                if (daysBetween == 0) {
                    //判断当天弹框次数是否到达设置条件，如果到达则返回
                    if (cachePopActivity.get_curDataPopCount() >= popActivity.getPopDayLimit()) {
                        return false;
                    }
                } else {
                    //与上次间隔时间不同，初始化间隔
                    cachePopActivity.set_curDataPopCount(0);
                }
            }
            // Created once and reused. Its dismiss listener continues the chain to the welfare
            // tip.
            if (mPromotionDialog == null) {
                mPromotionDialog = new PromotionDialog(getAty());
                mPromotionDialog.setOnDismissListener(dialog -> showWelfareTipView());
            }

            mPromotionDialog.bindData(popActivity);
            mPromotionDialog.show();
            BigDataTracker.trackEvent(133,
                    new ActivityEventBean(String.valueOf(popActivity.getStaId()), null,
                            1, null, null, null, null));

            // Counters come from the cache and are written onto the fresh server object, so the
            // saved copy holds the current server fields plus the updated counts.
            if (cachePopActivity != null) {
                //累计弹框次数
                popActivity.set_hadPopCount(cachePopActivity.get_hadPopCount() + 1);
                //当天累计弹框次数
                popActivity.set_curDataPopCount(cachePopActivity.get_curDataPopCount() + 1);
            } else {
                //累计弹框次数
                popActivity.set_hadPopCount(1);
                //当天累计弹框次数
                popActivity.set_curDataPopCount(1);
            }
            //弹框日期
            popActivity.set_curData(currentTime);
            // Keyed by activity id, the key getPopActivity is called with in setPromotion.
            CartoonCache.savePopActivity(popActivity, popActivity.getActivityId());
        }
        return true;
    }

    /**
     * The home activity clears this while its own dialogs are up, so no interstitial shows over them.
     */
    public void setIsHome(boolean isHome) {
        isHomePage = isHome;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen blocks later interstitial dialogs until setIsHome(true) is called.
        isHomePage = false;
    }

    @SuppressLint("StaticFieldLeak")
    public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs on a background thread. Any exception or a non-200 status leaves the bitmap
            // null.
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(params[0]);
            Bitmap bitmap = null;
            try {
                HttpResponse response = httpClient.execute(httpGet);
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    byte[] imageData = EntityUtils.toByteArray(response.getEntity());
                    // decodeByteArray returns null for data it cannot decode, which also counts as
                    // a failure.
                    bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                }
            } catch (Exception e) {

            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);


            // A failed download falls back to the floating icon and promotion dialogs, skipping
            // the interstitial.
            if (result == null) {
                if (getStartUpMessageBean != null) {
                    setPromotion(getStartUpMessageBean.getSuspensionActivity(),
                            getStartUpMessageBean.getPopActivities());
                }
            } else {
                showInterstitialDialog(result);
            }
        }
    }


    /**
     * PNG is lossless, so the quality argument has no effect. The bytes are cached so
     * interstitialActivity can reuse the image.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 为本页面的banner滚动设置状态
     */
    private void onBannerState(boolean roll) {
        // A missing pager counts as page 0. An out-of-range index, including any index into an
        // empty list, does nothing.
        int position = mContainerVp != null ? mContainerVp.getCurrentItem() : 0;

        if (!StringUtils.isIndexInRange(position, homeFragments.size())) {
            return;
        }
        Fragment fragment = homeFragments.get(position);
        if (fragment instanceof HomeModularFragment) {
            ((HomeModularFragment) fragment).setBannerRoll(roll);
        }
    }

    /**
     * Entry point for startup data; getInterstitialActivity() must return non-null. Each early
     * exit hands over to setPromotion instead of showing the interstitial.
     */
    public void interstitialActivity(GetStartUpMessageBean getStartUpMessageBean) {
        this.getStartUpMessageBean = getStartUpMessageBean;

        //插屏图片地址不为空，继续流程，否则走悬浮活动，处理弹框
        GetStartUpMessageBean.InterstitialActivity interstitialActivity = getStartUpMessageBean.getInterstitialActivity();
        if (StringUtils.isBlank(interstitialActivity.getImageUrl())) {
            setPromotion(getStartUpMessageBean.getSuspensionActivity(), getStartUpMessageBean.getPopActivities());
            return;
        }

        //获取图片的缓存
        interstitialImagePath = Uri.parse(interstitialActivity.getImageUrl()).getPath();
        HomeInterstitialActivityEntity saveEntity =
                CartoonCache.getInterstitialActivity(interstitialActivity.getActivityId());
        // The cached entity's popLimit and popDayLimit fields hold counts of past shows, which are
        // compared against the server's limits.
        if (saveEntity != null) {
            //当前时间
            String currentTime = DateUtils2.getToday();
            String previousTime = saveEntity.getDate();

            //判断弹框的限制次数
            if (saveEntity.getPopLimit() >= interstitialActivity.getPopLimit()) {
                setPromotion(getStartUpMessageBean.getSuspensionActivity(), getStartUpMessageBean.getPopActivities());
                return;
            }

            //判断弹框的天数限制
            if (!StringUtils.isEqual(currentTime, previousTime)) {
                saveEntity.setPopDayLimit(0);
                CartoonCache.saveInterstitialActivity(saveEntity, interstitialActivity.getActivityId());
            } else if (saveEntity.getPopDayLimit() >= interstitialActivity.getPopDayLimit()) {
                setPromotion(getStartUpMessageBean.getSuspensionActivity(), getStartUpMessageBean.getPopActivities());
                return;
            }


            // The image is downloaded again only when the path changed or the cached bytes no
            // longer decode.
            if (StringUtils.isEqual(interstitialImagePath, saveEntity.getImagePath())) {
                //缓存图片路径相同，再判断一下图片的字节流有没有被清理
                byte[] bytes = saveEntity.getBitmapByte();
                Bitmap bitmap = null;
                if (bytes != null && bytes.length > 0) {
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }

                if (bitmap != null) {
                    showInterstitialDialog(bitmap);
                } else {
                    //图片已经被清理，重新获取新的图片
                    new ImageDownloadTask().execute(StringUtils.toNonNullString(interstitialActivity.getImageUrl()));
                }
            } else {
                //活动图片地址有变化，重新获取
                new ImageDownloadTask().execute(StringUtils.toNonNullString(interstitialActivity.getImageUrl()));
            }
        } else {
            //没有缓存过，说明是首次展示刚获取的图片数据
            new ImageDownloadTask().execute(StringUtils.toNonNullString(interstitialActivity.getImageUrl()));
        }
    }

    private void showInterstitialDialog(Bitmap result) {
        // Uses the activity field set by an earlier getAty call. Without startup data or an
        // activity, nothing is shown.
        if (getStartUpMessageBean == null || activity == null) return;

        if (interstitialActivityDialog == null) {
            interstitialActivityDialog = new InterstitialDialog(activity);
        }
        // Set on every call, so the callback reads the current startup data.
        interstitialActivityDialog.setDismissCallback(() -> {
            if (getStartUpMessageBean.getInterstitialActivity() == null) {
                showWelfareTipView();
                return;
            }
            //unique为0时继续处理弹框活动，否则只显示悬浮活动
            if (getStartUpMessageBean.getInterstitialActivity().getUnique() == 0) {
                setPromotion(getStartUpMessageBean.getSuspensionActivity(),
                        getStartUpMessageBean.getPopActivities());
            } else {
                // Otherwise only the floating icon is set, the same way setPromotion sets it, and
                // the welfare tip follows without any promotion dialog.
                GetStartUpMessageBean.SuspensionActivity suspensionActivity = getStartUpMessageBean.getSuspensionActivity();
                if (suspensionActivity == null) {
                    mPromotionIv.setVisibility(View.GONE);
                } else {
                    mPromotionIv.setVisibility(View.VISIBLE);
                    mPromotionIv.setImageURI(Uri.parse(StringUtils.toNonNullString(suspensionActivity.getImageUrl())));
                    mPromotionIv.setTag(suspensionActivity);
                }
                showWelfareTipView();
            }
        });
        interstitialActivityDialog.setStartUpData(getStartUpMessageBean, result);
        if (activity == null) return;
        // Counts are saved only when the dialog actually shows, so a blocked show does not count
        // against the limits.
        if (!activity.isFinishing() && isHomePage) {
            interstitialActivityDialog.show();
            saveInterstitialData(result, getStartUpMessageBean.getInterstitialActivity().getActivityId());
        }
    }

    /**
     * Writes a fresh entity each time and carries over the counts. For example, a saved entity
     * with 1 show today and 4 in total becomes 2 and 5.
     */
    private void saveInterstitialData(Bitmap result, int activityId) {
        HomeInterstitialActivityEntity entity = new HomeInterstitialActivityEntity();
        entity.setDate(DateUtils2.getToday());
        entity.setImagePath(interstitialImagePath);
        entity.setBitmapByte(Bitmap2Bytes(result));
        HomeInterstitialActivityEntity saveEntity =
                CartoonCache.getInterstitialActivity(activityId);
        if (saveEntity != null) {
            entity.setPopDayLimit(saveEntity.getPopDayLimit() + 1);
            entity.setPopLimit(saveEntity.getPopLimit() + 1);
        } else {
            entity.setPopDayLimit(1);
            entity.setPopLimit(1);
        }
        CartoonCache.saveInterstitialActivity(entity, activityId);
    }

    /**
     * 获取首页导航数据
     */
    private void getHomeItem() {
        // Navigation items decide the tabs and pages. onAsyncPreRequest hands the cached bean to
        // the listener.
        MangaApi.getHomeItem(new MHRCallbackListener<HomeItemBean>() {

            @Override
            public HomeItemBean onAsyncPreRequest() {
                return CartoonCache.getHomeItem();
            }

            @Override
            public void onSuccess(HomeItemBean homeItemBean) {
                if (homeItemBean == null) return;
                // Cached before building, so onAsyncPreRequest has this data on the next request.
                CartoonCache.saveHomeItem(homeItemBean);
                // Errors while building tabs are swallowed, so the payment flag below is still
                // applied.
                try {
                    initHomeItem(homeItemBean.getItems());
                } catch (Exception e) {
                }
                if (homeItemBean.getUseToPay() == 1) {
                    UserSettings.setInvolvedInPayment();
                }
            }

        });
    }

    /**
     * True from the start of initHomeItem until initFragment has started the banner of the page
     * the pager currently shows.
     */
    boolean isUpdateBanner = false;

    private void initHomeItem(ArrayList<HomeItemBean.HomeItem> homeItems) {
        if (StringUtils.isListEmpty(homeItems)) {
            return;
        }
        int defaultIndex = 0, size = homeItems.size();
        // Cleared and pre-filled before the loop, so each index has a slot even when its item is
        // null.
        homeFragments.clear();
        for (int i = 0; i < size; i++) {
            homeFragments.add(null);
        }

        isUpdateBanner = true;
        // Old buttons are removed so that ids again match list indexes.
        mNavRg.removeAllViews();

        boolean isWhiteText = false;
        // Looks at the first default-selected item; types 0 to 2 would give white text.
        for (HomeItemBean.HomeItem item : homeItems) {
            if (!item.isDefaultSelect()) continue;

            if (item.getType() == 0
                    || item.getType() == 1
                    || item.getType() == 2) {
                isWhiteText = true;
            } else {
                isWhiteText = false;
            }
            break;
        }
        // After this check isWhiteText always equals mIsWhiteText, so the restored or current flag
        // decides the tab colour.
        if (isWhiteText != mIsWhiteText) {
            isWhiteText = mIsWhiteText;
        }

        mSearchIv.setSelected(isWhiteText);

        for (int index = 0; index < homeItems.size(); index++) {
            HomeItemBean.HomeItem item = homeItems.get(index);
            if (item == null) continue;

            // Buttons are built only while an activity is attached, but a fragment is built for
            // every non-null item.
            if (getAty() != null && activity != null) {
                RadioButton itemView = (RadioButton) activity.getLayoutInflater().inflate(R.layout.ll_item_hfrg_title, null);
                // The id doubles as the index used by the group's checked listener.
                itemView.setId(index);
                if (item.getPageType() == 1) {
                    itemView.setTag(TAG_UPDATE);
                } else {
                    itemView.setTag(item.getType());
                }
                itemView.setText(StringUtils.toNonNullString(item.getTitle()));
                // Styled like a selected tab in onPageSelected. When several items are default,
                // the last one sets defaultIndex.
                if (item.isDefaultSelect()) {
                    itemView.setTextSize(30);
                    itemView.setTypeface(Typeface.DEFAULT_BOLD);
                    itemView.setPadding(0, 0, ScreenUtils.dpToPx(24), 0);
                    defaultIndex = index;

                    if (item.getPageType() == 1) {
                        currentTag = TAG_UPDATE;
                        mTitleLayout.setBackgroundColor(getResources().getColor(R.color.color_ffffff_333333));
                    } else {
                        currentTag = item.getType();
                    }
                } else {
                    itemView.setTextSize(18);
                    itemView.setTypeface(Typeface.DEFAULT);
                }
                itemView.setTextColor(getResources().getColor(isWhiteText ? R.color.color_white : R.color.color_231c0a));
                itemView.setShadowLayer(3, 0, 2, isWhiteText ? getResources().getColor(R.color.color_33484848) : 0);
                // Older platforms get an empty drawable in place of the radio indicator.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    itemView.setButtonDrawable(new BitmapDrawable());
                }
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mNavRg.addView(itemView);
            }

            initFragment(index, item);

        }
        // Triggers a full page rebuild through POSITION_NONE before moving to the default page.
        if (homePageAdapter != null) {
            homePageAdapter.notifyDataSetChanged();
        }
        mContainerVp.setCurrentItem(defaultIndex);
    }

    private void initFragment(int index, HomeItemBean.HomeItem item) {
        Fragment fragment;
        // A pageType 1 item gets an update page with no scroll callback, so its tab keeps the
        // opaque title.
        if (item.getPageType() == 1) {
            fragment = HomeUpdateFragment.newInstance();
        } else {
            HomeModularFragment modularFragment = HomeModularFragment.newInstance(mContainerVp, this);
            modularFragment.setType(item.getType());

            // Only the first fragment built at the pager's current index starts its banner.
            if (isUpdateBanner) {
                int currentItem = mContainerVp != null ? mContainerVp.getCurrentItem() : 0;
                if (currentItem == index) {
                    modularFragment.setBannerRoll(true);
                    isUpdateBanner = false;
                }
            }

            setChildOffsetCallback(modularFragment);

            fragment = modularFragment;
        }

        // The index is in range for slots that initHomeItem created.
        if (StringUtils.isIndexInRange(index, homeFragments.size())) {
            homeFragments.set(index, fragment);
        }
    }

    /**
     * Receives scroll reports from modular pages and turns them into title alpha and text colour.
     * It uses currentTag, not the reporting page's type.
     */
    private class ChildScrollCallback implements HomeModularFragment.OffsetCallback {

        @Override
        public void setCanScrollUp(boolean canScrollUp) {
            // Reaching the top resets the current tab's distance, so the title becomes transparent
            // again. For example, home at distance 450 returns to alpha 0.
            if (!canScrollUp) {
                if (currentTag == TAG_HOME) {
                    mReDistance = 0;
                } else if (currentTag == TAG_MALE) {
                    mManDistance = 0;
                } else if (currentTag == TAG_FEMALE) {
                    mWomanDistance = 0;
                }
                calculatePercent(0);
            }
        }

        @Override
        public void onScrolled(int offset) {
            // Offsets accumulate into the current tab's distance, then the text colour is
            // rechecked.
            calculatePercent(offset);
            changeColor();
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onPrepare() {
        }

        @Override
        public void onReload(HomeModularFragment fragment) {
            // Reloads the page's data for its own type.
            if (fragment != null) {
                fragment.initGetHome(fragment.getType(), false);
            }
        }
    }

    public void setChildOffsetCallback(@NotNull HomeModularFragment fragment) {
        // Each fragment gets its own callback instance, and all of them write to this fragment's
        // shared distance fields.
        fragment.setmOffsetCallback(new ChildScrollCallback());
    }

    public void showFirstNovelTip(GetHomeV2Bean getHomeV2Bean, boolean isInitDataSuc, int positionReal) {
        // Proceeds only for position 0, after a successful load, while the static flag is still
        // set. The flag is cleared first, so later calls return here.
        if (positionReal != 0 || !isInitDataSuc || !ManhuarenApplication.isFirstUpDateNovel) {
            return;
        }
        ManhuarenApplication.isFirstUpDateNovel = false;
        // subscribeOn with the main-thread scheduler runs the guide on the UI thread.
        Observable.create((Observable.OnSubscribe<Void>) subscriber -> {
            showHomeGuide(getContext(), getHomeV2Bean);
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    private void showHomeGuide(Context mContext, GetHomeV2Bean getHomeV2Bean) {
        if (mContext == null) return;
        // Ends as the index of the last menu with skip type 5, or -1 when no menu has it.
        int pageType = -1;
        List<GetHomeV2Bean.Menu> menus = getHomeV2Bean.getMenus();
        for (int i = 0; i < menus.size(); i++) {
            GetHomeV2Bean.Menu menu = menus.get(i);
            if (menu == null) continue;
            if (menu.getSkipType() == 5) {
                pageType = i;
            }
        }
        if (pageType == -1) return;
        //展示场景唤醒
        HomeGuideDialog guideDialog = new HomeGuideDialog(mContext);
        // The guide is set up from whether banners exist, the menu count and the target menu
        // index.
        guideDialog.setGuideParams(!StringUtils.isListEmpty(getHomeV2Bean.getBanners()), menus.size(), pageType);
        boolean is_free_ad = PreferenceFacade.getBooleanOr("web_user_privacy", false);
        // Shows only with a live activity and the web_user_privacy preference set to true.
        if (activity != null && !activity.isFinishing() && is_free_ad) {
            guideDialog.show();
        }
    }
}
