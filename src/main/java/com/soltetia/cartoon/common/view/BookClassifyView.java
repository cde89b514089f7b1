/*
 * A category header bar of text tabs sits above a ViewPager of pages. Both are built from a
 * ClassifyDescriptor that must be passed to setDescriptor before renderLabels runs. Tapping a tab,
 * swiping, or calling setLabel all pass through setHeadView, which restyles the tabs and notifies
 * LabelListener. The indicator labelView slides in step with pager scrolling.
 * OnPageSelectedListener hears about a page change only once scrolling settles. Four optional
 * banner sections (guest login, system notice, timed activity with countdown, video entry) each
 * need their init method before their bind or update method, because those methods use the views
 * the init caches.
 */
package com.soltetia.cartoon.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;


import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.EmailRegisterActivity;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.PhoneRegisterActivity;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.BookGetShelfActivityBean;
import com.soltetia.cartoon.common.utils.CountDownHelper;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.NotificationSettingsUtils;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;
import com.soltetia.cartoon.config.AdConfig;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.statistics.BigDataTracker;

import java.util.ArrayList;

/**
 * @说明 书城分类
 */
public class BookClassifyView extends BaseCustomRlView {

    /**
     * Pixel width shared by every tab cell: the widest title's text width plus the space_18
     * dimension. It sizes the header container and the indicator, and it scales indicator movement
     * in onPageScrolled.
     */
    private int headItemWidth = 0;
    /**
     * Index of the highlighted tab. renderLabels resets it to 0, setHeadView updates it, and
     * setPosition can overwrite it without restyling anything.
     */
    private int selectedPosition = 0;
    /**
     * Page index passed as preIndex on the next onPageChanged call. It only advances when a
     * page-selected listener is set.
     */
    private int lastPosition = 0;

    /**
     * Color resource IDs, not color values. They are resolved with getColor each time a tab is
     * styled, so setLabelColors only affects tabs styled after it runs.
     */
    private int labelUnselectColor = R.color.color_231c0a_a7a49d;
    private int labelSelectColor = R.color.color_ff7224_ffcd52;

    private RelativeLayout labelView;
    private LinearLayout headContainer;
    private ArrayList<TextView> headTextViews;// 头部点击按钮列表
    private AdsViewPager viewPager;
    /**
     * Replaced with a fresh adapter on every successful renderLabels.
     */
    private ClassifyPageAdapter pageAdapter;
    /**
     * Stays null until setDescriptor receives a non-null value; renderLabels returns false while
     * it is null.
     */
    private ClassifyDescriptor descriptor;
    private LabelListener labelListener;
    private OnPageSelectedListener pageSelectedListener;
    
    /**
     * Each banner view below stays null until its matching init method runs; the bind and update
     * methods that use them assume that call already happened.
     */
    private View anonymousLoginView;
    
    private View systemNoticeView;
    
    private View videoAccessView;
    private SimpleDraweeView videoAccessImage;
    private TextView videoAccessText;
    
    private View activityView;
    private RelativeLayout activityTextLayout;
    private TextView activityTitle;
    private SimpleDraweeView activityImage;
    
    private LinearLayout limitedTimeFreeRoot;
    private RelativeLayout countDownHourRoot;
    private RelativeLayout countDownMinuteRoot;
    private RelativeLayout countDownSecondRoot;
    private TextView countDownHourText;
    private TextView countDownMinuteText;
    private TextView countDownSecondText;

    /**
     * At most one countdown should be writing to the hour, minute and second TextViews.
     * bindActivity cancels the previous helper before creating a new one.
     */
    private CountDownHelper countDownTimer;
    
    private View titleBackground;

    /**
     * Called from setHeadView on every tab change, whether it came from a tap, a swipe or
     * setLabel, even when the same index is selected again.
     */
    public interface LabelListener {
        void onLabelSelected(int position);
    }

    /**
     * Receives the previously reported page and the newly settled page after the pager goes idle.
     */
    public interface OnPageSelectedListener {
        void onPageChanged(int preIndex, int curIndex);
    }

    public BookClassifyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BookClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookClassifyView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_classifyview_book;
    }

    /**
     * One listener that dispatches on view id. It handles login, quick register and
     * open-notification clicks and ignores any other id. Each button that uses it gets its own
     * instance.
     */
    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            //点击事件
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_login:
                        Intent intentToLogin = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intentToLogin);
                        BigDataTracker.trackClick(21);
                        break;
                    case R.id.tv_rapid_register:
                        //用户注册
                        Intent intent = null;
                        // When register_controll_mode is 0 or missing, register_mode 1 opens email
                        // registration and any other value opens phone registration. For any other
                        // controll mode, 1 opens phone and any other value, for example 2, opens
                        // email.
                        if (UserSettings.getIntOrDefault("register_controll_mode", 0) == 0) {
                            if (UserSettings.getIntOrDefault("register_mode", 0) == 1) {
                                intent = new Intent(mContext, EmailRegisterActivity.class);
                            } else {
                                intent = new Intent(mContext, PhoneRegisterActivity.class);
                            }
                        } else {
                            if (UserSettings.getInt("register_controll_mode") == 1) {
                                intent = new Intent(mContext, PhoneRegisterActivity.class);
                            } else {
                                intent = new Intent(mContext, EmailRegisterActivity.class);
                            }
                        }
                        mContext.startActivity(intent);
                        BigDataTracker.trackClick(22);
                        break;
    
                    case R.id.tv_open_notice:
                        NotificationSettingsUtils.showEnableNotificationDialog(mContext);
                        break;
                }
            }
        };
    }

    @Override
    public void initViews(Context context) {
        titleBackground = findViewById(R.id.title_bg);
        labelView = (RelativeLayout) findViewById(R.id.v_label);
        headContainer = (LinearLayout) findViewById(R.id.ll_head);
        viewPager = (AdsViewPager) findViewById(R.id.vp_content);
        pageAdapter = new ClassifyPageAdapter();
        viewPager.setAdapter(pageAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds the index from the latest onPageSelected until the scroll state reaches idle
            // and the change is reported.
            int selectedPage = 0;

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // The change is reported at SCROLL_STATE_IDLE, so only once
                // scrolling settles. selectedPage was set earlier by onPageSelected, and
                // lastPosition advances only while a listener is set.
                if (arg0 == ViewPager.SCROLL_STATE_IDLE && pageSelectedListener != null) {
                    pageSelectedListener.onPageChanged(lastPosition, selectedPage);
                    lastPosition = selectedPage;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the page scroll offset from screen width onto tab width. Example:
                // headItemWidth 200, screen width 1080, position 1, offset 540 px gives
                // currentWidth 540*200/1080 = 100, so the indicator sits at x = 200 + 100 = 300.
                // This assumes each page is as wide as ManhuarenApplication.getWidth().
                if (positionOffset != 0) {
                    int currentWidth = (int) (positionOffsetPixels * ((float) headItemWidth / (ManhuarenApplication.getWidth())));
                    labelView.setX(headItemWidth * position + currentWidth);
                } else {
                    labelView.setX(headItemWidth * position);
                }
            }

            @Override
            public void onPageSelected(int arg0) {
                // The tabs restyle as soon as a page is selected, while the page-change callback
                // waits for the scroll to settle.
                setHeadView(arg0);
                selectedPage = arg0;
            }
        });
    }

    @Override
    public boolean renderLabels() {
        if (descriptor == null || descriptor.getViews() == null || descriptor.getTitles() == null
                || descriptor.getViews().size() == 0) {
            return false;
        } else if (descriptor.getViews().size() != descriptor.getTitles().size() && descriptor.getViews().size() > 0) {
            return false;
        } else {
            headContainer.removeAllViews();
            selectedPosition = 0;
            headTextViews = new ArrayList<>();
            // Picks the title with the most characters, not the widest in pixels. Every tab gets
            // the width measured from this one title.
            String maxText = "";
            for (int i = 0; i < descriptor.getTitles().size(); i++) {
                if (maxText.length() < descriptor.getTitles().get(i).length()) {
                    maxText = descriptor.getTitles().get(i);
                }
            }
            // Inflated only to borrow the tab TextView's paint for measuring; it is never added to
            // the layout.
            View measureView = LinearLayout.inflate(mContext, R.layout.view_classifyview_book_head, null);
            TextView measureCell = (TextView) measureView.findViewById(R.id.tv_txt);
            Rect textBound = new Rect();
            measureCell.getPaint().getTextBounds(maxText, 0, maxText.length(), textBound);
            // Example: a text bound 120 px wide plus a space_18 that resolves to 54 px gives a tab
            // width of 174 px.
            headItemWidth = textBound.width() + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_18);
            
            RelativeLayout.LayoutParams conParams = (RelativeLayout.LayoutParams) headContainer.getLayoutParams();
            // The container is exactly wide enough for all tabs, for example 4 titles × 174 = 696
            // px, so the weighted cells below each come out at headItemWidth.
            conParams.width = headItemWidth * descriptor.getTitles().size();
            headContainer.setLayoutParams(conParams);
            
            RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) labelView.getLayoutParams();
            labelParams.width = headItemWidth;
            labelView.setLayoutParams(labelParams);
            for (int i = 0; i < descriptor.getTitles().size(); i++) {
                View view = LinearLayout.inflate(mContext, R.layout.view_classifyview_book_head, null);
                TextView cell = (TextView) view.findViewById(R.id.tv_txt);
                cell.setTextColor(getContext().getResources().getColor(labelUnselectColor));
                // Zero width with weight 1 splits the container equally among the cells, which
                // keeps each cell aligned with the indicator positions.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.gravity = Gravity.CENTER;
                view.setLayoutParams(params);

                // An icon is drawn right of the text only when the icon list has an entry at this
                // index and that entry is nonzero. setBounds is required because
                // setCompoundDrawables draws using the drawable's existing bounds.
                if (descriptor.getTitleIcons() != null && descriptor.getTitleIcons().size() > i && descriptor.getTitleIcons().get(i) != 0) {
                    Drawable drawable = null;
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {   //Android 5.0才添加的api
					    drawable = mContext.getResources().getDrawable(descriptor.getTitleIcons().get(i), mContext.getTheme());
					} else {
						drawable = mContext.getResources().getDrawable(descriptor.getTitleIcons().get(i));                 
					}
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    cell.setCompoundDrawables(null, null, drawable, null);
                }

                // Final copy so each click listener keeps its own index.
                final int position = i;
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setHeadView(position);
                        viewPager.setCurrentItem(position);
                    }
                });
                cell.setText(descriptor.getTitles().get(i));
                headTextViews.add(cell);
                headContainer.addView(view);
                // Only the color marks the first tab here; the larger bold style comes later from
                // setHeadView.
                if (i == 0) {
                    cell.setTextColor(getContext().getResources().getColor(labelSelectColor));
                }
            }
            // A fresh adapter plus setCurrentItem makes the pager rebuild its pages from the new
            // list. When the pager actually changes page, the listener calls setHeadView, which
            // highlights the matching tab.
            pageAdapter = new ClassifyPageAdapter();
            viewPager.setAdapter(pageAdapter);
            pageAdapter.setListViews(descriptor.getViews());
            pageAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(descriptor.getCurrentIndex());
            return true;
        }
    }

    /**
     * Keeps its own copy of the page views and uses each view as its own page key. Pages are added
     * to the container once and never removed, because destroyItem does nothing, so visited pages
     * stay attached.
     */
    public class ClassifyPageAdapter extends PagerAdapter {
        /**
         * The page count reported to the pager. Only the list constructor and setListViews change
         * it; the no-argument constructor leaves it at 0.
         */
        private int size;    //要显示的界面数量；

        // 界面列表
        private ArrayList<View> listViews = new ArrayList<>();

        public ClassifyPageAdapter(ArrayList<View> views) {
            // listViews is assigned at declaration, so this check never returns early; the given
            // views are copied in.
            if (listViews == null) {
                return;
            }
            listViews.clear();
            listViews.addAll(views);
            size = views == null ? 0 : views.size();
        }

        public ClassifyPageAdapter() {
            size = listViews == null ? 0 : listViews.size();
        }

        /**
         * The caller's list is copied, so later changes to it do not reach the adapter until this
         * is called again. notifyDataSetChanged must follow, as renderLabels does.
         */
        public void setListViews(ArrayList<View> listViews) {
            if (this.listViews == null) {
                return;
            }
            this.listViews.clear();
            this.listViews.addAll(listViews);
            size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Page keys are the views themselves, returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object arg2) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Scans the container so a view that is already attached is not added a second time;
            // adding a view that already has a parent throws IllegalStateException.
            boolean contain = false;
            for (int i = 0; i < container.getChildCount(); i++) {
                if (listViews.get(position).equals(container.getChildAt(i))) {
                    contain = true;
                }
            }
            if (!contain) {
                container.addView(listViews.get(position));
            }
            return listViews.get(position);
        }

        @Override
        public int getCount() {
            return size;
        }
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    /**
     * Highlights the tab at once and moves the pager. The page-change listener may call
     * setHeadView again and later report onPageChanged.
     */
    public void setLabel(int position) {
        setHeadView(position);
        viewPager.setCurrentItem(position);
    }

    public LabelListener getLabelListener() {
        return labelListener;
    }

    public void setLabelListener(LabelListener listener) {
        this.labelListener = listener;
    }

    /**
     * Only stores the index; it neither restyles the tabs nor moves the pager.
     */
    public void setPosition(int pos) {
        selectedPosition = pos;
    }

    public int getPosition() {
        return selectedPosition;
    }

    /**
     * Does nothing before renderLabels or for an index outside the tab list. Otherwise it resets
     * every tab to 14sp regular in the unselected color, then makes the chosen one 16sp bold in
     * the selected color, and notifies labelListener on every call.
     */
    private void setHeadView(int position) {
        if (headTextViews == null || position < 0 || position >= headTextViews.size()) {
            return;
        }
        selectedPosition = position;
        for (TextView head : headTextViews) {
            head.setTextColor(getContext().getResources().getColor(labelUnselectColor));
            head.setTypeface(Typeface.DEFAULT);
            head.setTextSize(14);
        }
        headTextViews.get(position).setTextSize(16);
        headTextViews.get(position).setTypeface(Typeface.DEFAULT_BOLD);
        headTextViews.get(position).setTextColor(getContext().getResources().getColor(labelSelectColor));
        if (labelListener != null) {
            labelListener.onLabelSelected(position);
        }
    }

    /**
     * Returns -1 before initViews has found the pager. Otherwise it returns the pager's item,
     * which can differ from selectedPosition after setPosition.
     */
    public int getCurSelect() {
        if (viewPager == null) {
            return -1;
        }
        return viewPager.getCurrentItem();
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        if (descriptor != null) {
            this.descriptor = (ClassifyDescriptor) descriptor;
        }
    }

    @Override
    public ClassifyDescriptor getDescriptor() {
        return descriptor == null ? new ClassifyDescriptor() : descriptor;
    }
    
    /**
     * Requires initSystemNoticeViews first. It shows the notice only while notifications are
     * disabled for the app.
     */
    public void refreshSystemNotice() {
        if (!NotificationSettingsUtils.areNotificationsEnabled(mContext)) {
            systemNoticeView.setVisibility(View.VISIBLE);
        } else {
            systemNoticeView.setVisibility(View.GONE);
        }
    }
    
    /**
     * 初始化限时免费逻辑
     */
    public void initActivityViews() {
        activityView = findViewById(R.id.view_activity_layout);
        RelativeLayout activityRoot = (RelativeLayout) findViewById(R.id.rl_activity_root);
        DrawableUtils.setStrokedRoundBackground(activityRoot,
                mContext.getResources().getColor(R.color.color_front50),
                mContext.getResources().getColor(R.color.color_front30),
                (int) mContext.getResources().getDimension(R.dimen.space_2),
                mContext.getResources().getDimension(R.dimen.space_5));
        
        activityTitle = (TextView) findViewById(R.id.tv_activity_title);
        activityTextLayout = (RelativeLayout) findViewById(R.id.rl_text_activity_layout);
        activityImage = (SimpleDraweeView) findViewById(R.id.iv_activity_picture);
        
        // 初始化倒计时布局相关变量
        limitedTimeFreeRoot = (LinearLayout) findViewById(R.id.ll_limited_time_free_root);
        countDownHourRoot = (RelativeLayout) findViewById(R.id.rl_count_down_hour_root);
        countDownMinuteRoot = (RelativeLayout) findViewById(R.id.rl_count_down_minute_root);
        countDownSecondRoot = (RelativeLayout) findViewById(R.id.rl_count_down_second_root);
        countDownHourText = (TextView) findViewById(R.id.tv_count_down_hour);
        countDownMinuteText = (TextView) findViewById(R.id.tv_count_down_minute);
        countDownSecondText = (TextView) findViewById(R.id.tv_count_down_second);
        
        DrawableUtils.setRoundedBackground(countDownHourRoot, mContext.getResources().getColor(R.color.color_FC555),
                mContext.getResources().getColor(R.color.color_FC555), mContext.getResources().getDimension(R.dimen.space_3));
        DrawableUtils.setRoundedBackground(countDownMinuteRoot, mContext.getResources().getColor(R.color.color_313131),
                mContext.getResources().getColor(R.color.color_313131), mContext.getResources().getDimension(R.dimen.space_3));
        DrawableUtils.setRoundedBackground(countDownSecondRoot, mContext.getResources().getColor(R.color.color_313131),
                mContext.getResources().getColor(R.color.color_313131), mContext.getResources().getDimension(R.dimen.space_3));

        // 屏幕宽度小于720像素时缩小字号
        if (mContext != null && mContext instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (dm.widthPixels < 720) {
                activityTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_10));
            }
        }
    }
    
    /**
     * 初始化游客登录逻辑
     */
    public void initAnonymousLoginViews() {
        anonymousLoginView = findViewById(R.id.view_anonymous_login_layout);
        TextView loginButton = null;
        TextView registerButton = null;
        TextView loginDescribeText = null;
        RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.rl_anonymous_login);
        loginDescribeText = (TextView) findViewById(R.id.tv_login_describe);
        DrawableUtils.setStrokedRoundBackground(linearLayout,
                mContext.getResources().getColor(R.color.color_front50),
                mContext.getResources().getColor(R.color.color_front30),
                (int) mContext.getResources().getDimension(R.dimen.space_2),
                mContext.getResources().getDimension(R.dimen.space_5));
        
        loginButton = (TextView) findViewById(R.id.tv_login);
        DrawableUtils.setStrokedRoundBackground(loginButton,
                mContext.getResources().getColor(R.color.color_front31),
                mContext.getResources().getColor(R.color.color_2),
                (int) mContext.getResources().getDimension(R.dimen.space_1),
                mContext.getResources().getDimension(R.dimen.space_16));
        loginButton.setOnClickListener(createClickListener());
        
        registerButton = (TextView) findViewById(R.id.tv_rapid_register);
        DrawableUtils.setStrokedRoundBackground(registerButton,
                mContext.getResources().getColor(R.color.color_front31),
                mContext.getResources().getColor(R.color.color_2),
                (int) mContext.getResources().getDimension(R.dimen.space_1),
                mContext.getResources().getDimension(R.dimen.space_16));
        registerButton.setOnClickListener(createClickListener());

        // 屏幕宽度小于720像素时缩小字号
        if (mContext != null && mContext instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (dm.widthPixels < 720) {
                loginDescribeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_10));
            }
        }
    }
    
    /**
     * 初始化系统通知逻辑
     */
    public void initSystemNoticeViews() {
        systemNoticeView = findViewById(R.id.view_system_notice_layout);
        TextView systemNoticeButton = null;
        TextView systemNoticeDescribe = null;
        RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.rl_system_notice);
        systemNoticeDescribe = (TextView) findViewById(R.id.tv_system_notice_describe);
        DrawableUtils.setStrokedRoundBackground(linearLayout,
                mContext.getResources().getColor(R.color.color_front50),
                mContext.getResources().getColor(R.color.color_front30),
                (int) mContext.getResources().getDimension(R.dimen.space_2),
                mContext.getResources().getDimension(R.dimen.space_5));
        
        systemNoticeButton = (TextView) findViewById(R.id.tv_open_notice);
        DrawableUtils.setStrokedRoundBackground(systemNoticeButton,
                mContext.getResources().getColor(R.color.color_front31),
                mContext.getResources().getColor(R.color.color_2),
                (int) mContext.getResources().getDimension(R.dimen.space_1),
                mContext.getResources().getDimension(R.dimen.space_16));
        systemNoticeButton.setOnClickListener(createClickListener());

        // 屏幕宽度小于720像素时缩小字号
        if (mContext != null && mContext instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (dm.widthPixels < 720) {
                systemNoticeDescribe.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_10));
            }
        }
    }
    
    /**
     * 更新游客模式对应的显示
     */
    public void updateAnonymousLoginVisibility() {
        if (anonymousLoginView != null) {
            if (UserSession.getUserType() == 0) {
                anonymousLoginView.setVisibility(View.VISIBLE);
                if (systemNoticeView != null) {
                    systemNoticeView.setVisibility(View.GONE);
                }
            } else {
                anonymousLoginView.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * 初始化视频引流逻辑
     */
    public void initVideoAccessViews() {
        videoAccessView = findViewById(R.id.view_video_access_layout);
        videoAccessImage = (SimpleDraweeView) findViewById(R.id.iv_video_access_image);
        videoAccessText = (TextView) findViewById(R.id.tv_video_access_describe);
    }

    /**
     * 清理倒计时任务
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    
    /**
     * 清理ViewPager中的子View
     */
    public void clearPages() {
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
    }
    
    /**
     * 绑定限时免费数据、逻辑
     */
    public void bindActivity(final BookGetShelfActivityBean.ShelfActivity activity, int activityVisibility, boolean isCurrentLayout) {
        if (activityVisibility == View.GONE || activity == null) {
            activityView.setVisibility(View.GONE);
            return;
        }

        activityView.setVisibility(View.VISIBLE);
        final String activityEndTime = activity.getActivityEndTime();
        if (isCurrentLayout) {
            // 文本活动
            activityTextLayout.setVisibility(View.VISIBLE);
            activityImage.setVisibility(View.GONE);
            activityTitle.setText(StringUtils.toNonNullString(activity.getActivityName()));
            activityTextLayout.setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    Router.route(mContext, StringUtils.toNonNullString(activity.getRouteUrl()), StringUtils.toNonNullString(activity.getRouteParams()));
                }
            });

            // 结束时间为空时不显示倒计时
            if (!StringUtils.isBlank(activityEndTime)) {
                // Cancels the previous helper so two timers do not update the same countdown
                // TextViews.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                limitedTimeFreeRoot.setVisibility(View.VISIBLE);
                
                DrawableUtils.setRoundedBackground(countDownHourRoot, mContext.getResources().getColor(R.color.color_FC555),
                        mContext.getResources().getColor(R.color.color_FC555), mContext.getResources().getDimension(R.dimen.space_3));
                DrawableUtils.setRoundedBackground(countDownMinuteRoot, mContext.getResources().getColor(R.color.color_313131),
                        mContext.getResources().getColor(R.color.color_313131), mContext.getResources().getDimension(R.dimen.space_3));
                DrawableUtils.setRoundedBackground(countDownSecondRoot, mContext.getResources().getColor(R.color.color_313131),
                        mContext.getResources().getColor(R.color.color_313131), mContext.getResources().getDimension(R.dimen.space_3));

                // 重新设置倒计时
                String endTime = StringUtils.toNonNullString(activityEndTime);
                // The formatted value is read as h:m:s. "0:0:0" means the activity has ended, so
                // the whole banner hides and the notice visibility is rechecked. A null value
                // hides only the countdown row.
                String time = DateUtils2.formatCountdownFromServer(endTime);
                if (StringUtils.isEqual(time, "0:0:0")) {
                    activityView.setVisibility(View.GONE);
                    refreshSystemNotice();
                } else if (time != null) {
                    String[] splitTime = time.split(":");
                    // Any other shape leaves the row visible with no timer running, since the
                    // previous timer was already cancelled above.
                    if (splitTime.length == 3) {
                        int h = StringUtils.toIntOrZero(splitTime[0]);
                        int m = StringUtils.toIntOrZero(splitTime[1]);
                        int s = StringUtils.toIntOrZero(splitTime[2]);
                        // Example: "1:5:30" gives 3,600,000 + 300,000 + 30,000 = 3,930,000 ms,
                        // counted down in 1000 ms steps. int milliseconds hold up to roughly 596
                        // hours.
                        int remainTime = (h * 60 * 60 * 1000) + (m * 60* 1000) + (s * 1000);
                        countDownTimer = new CountDownHelper(mContext, remainTime, 1000, countDownHourText,
                                countDownMinuteText, countDownSecondText);
                        countDownTimer.start();
                        // On finish the banner hides and refreshSystemNotice decides whether the
                        // notification prompt shows in its place.
                        countDownTimer.setCountDownFinishListener(new CountDownHelper.CountDownFinishListener() {
                            @Override
                            public void onCountDownFinished() {
                                // 倒计时完成，隐藏View
                                activityView.setVisibility(View.GONE);
                                refreshSystemNotice();
                            }
                        });
                    }
                } else {
                    limitedTimeFreeRoot.setVisibility(View.GONE);
                }
            } else {
                limitedTimeFreeRoot.setVisibility(View.GONE);
            }
        } else {
            // 图片活动
            activityTextLayout.setVisibility(View.GONE);
            activityImage.setVisibility(View.VISIBLE);
            activityImage.setImageURI(Uri.parse(StringUtils.toNonNullString(activity.getImageUrl())));
            activityImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.route(mContext, StringUtils.toNonNullString(activity.getRouteUrl()), StringUtils.toNonNullString(activity.getRouteParams()));
                }
            });
        }
    }

    /**
     * 设置标签文本颜色和标签背景颜色、以及导航条的颜色
     */
    public void setLabelColors(int labelSelectColor, int labelUnSelectColor, int titleBackgroundColor) {
        this.labelSelectColor = labelSelectColor;
        this.labelUnselectColor = labelUnSelectColor;
        findViewById(R.id.v_label_bg).setBackgroundResource(R.drawable.bg_detail_nav_colormain);
        titleBackground.setBackgroundColor(getContext().getResources().getColor(titleBackgroundColor));
    }

    /**
     * 绑定视频引流逻辑
     */
    public void bindVideoAccess(final BookGetShelfActivityBean.ShelfActivity videoAccess, int videoAccessVisibility) {
        if (videoAccessVisibility == View.GONE) {
            videoAccessView.setVisibility(View.GONE);
            return;
        }
        
        videoAccessView.setVisibility(View.VISIBLE);
        
        if (videoAccess == null) {
            return;
        }
        
        videoAccessImage.setImageURI(Uri.parse(StringUtils.toNonNullString(videoAccess.getImageUrl())));
        videoAccessImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AdEventTracker.reportDefaultPlusVideoEvent(mContext, AdConfig.PlusVideoEvent.VIDEO_EVENT_TYPE_SHELF);
                Router.route(mContext, StringUtils.toNonNullString(videoAccess.getRouteUrl()), StringUtils.toNonNullString(videoAccess.getRouteParams()));
            }
        });
        
        videoAccessText.setText(StringUtils.toNonNullString(videoAccess.getActivityName()));
    }

    /**
     * 设置系统通知数据隐藏与展现逻辑
     */
    public void setSystemNoticeData(int systemNoticeVisibility) {
        if (systemNoticeVisibility == View.GONE) {
            systemNoticeView.setVisibility(View.GONE);
            return;
        }
        
        refreshSystemNotice();
    }
}
