/*
 * Builds a tabbed page header: a row of equal-width text tabs sits above a pager whose pages come
 * from the descriptor, and a sliding indicator follows the swipe. setDescriptor stores the data
 * and refreshView measures the labels, builds one tab per label and loads the pages. Tab styling
 * is applied only through setHeadView, which runs on tap, on setLabel and when a swipe settles.
 * The same view also manages optional panels: an operations activity with a countdown, a login
 * prompt for anonymous users, a notification-permission prompt and a video-access entry. Each
 * panel's matching init method must run before its show or update method, because those init
 * methods assign the fields the show and update methods read.
 */
package com.soltetia.cartoon.common.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.soltetia.cartoon.bean.event.ActivityEventBean;
import com.soltetia.cartoon.common.utils.CountDownHelper;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.NotificationSettingsUtils;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;
import com.soltetia.cartoon.config.AdConfig;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the layout id, initView, refreshView and the descriptor accessors for BaseCustomRlView;
 * the inflated layout must contain every id looked up below.
 */
public class BookClassifyView2 extends BaseCustomRlView {
    /**
     * Only setDescriptor replaces this, and it ignores null; refreshView reads the label texts,
     * page views, optional styles and start position from it.
     */
    private ClassifyDescriptor descriptor;
    /**
     * Sliding indicator, one tab wide, moved with setX while the pager scrolls; initView hides it
     * and nothing in this class shows it again.
     */
    private RelativeLayout labelContainer;
    private LinearLayout headContainer;
    /**
     * One TextView per label, in label order, rebuilt on each successful refreshView; null until
     * then, which setHeadView checks for.
     */
    private ArrayList<TextView> headTextViews;
    private ClassifyPageAdapter pageAdapter;
    private AdsViewPager viewPager;
    private LabelListener labelListener;
    /**
     * Width of one tab in pixels, derived from the longest label; it stays 0 before refreshView,
     * so the indicator stays at x 0.
     */
    private int labelWidth = 0;
    /**
     * Index of the tab last highlighted by setHeadView; refreshView resets it to 0, and
     * setPosition can overwrite it without restyling anything.
     */
    private int currentPosition = 0;
    /**
     * Previous page reported to pageSelectedListener; it only advances while a listener is set.
     */
    private int previousPosition = 0;
    /**
     * These hold colour resource ids, not colour values; each use resolves them with getColor, and
     * setLabelColors replaces both.
     */
    private int labelUnselectedColor = R.color.color_231c0a_a7a49d;
    private int labelSelectedColor = R.color.color_212121_8e8e91;
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;
    private RelativeLayout hourContainer;
    private RelativeLayout minuteContainer;
    private RelativeLayout secondContainer;
    /**
     * At most one live countdown is kept; showActivity cancels the old one before creating
     * another, and cancelCountDown stops it.
     */
    private CountDownHelper countDownTimer;
    private View titleBar;
    private View systemNoticeLayout;
    private View anonymousLoginLayout;
    private View videoAccessLayout;
    private View activityLayout;
    private RelativeLayout textActivityLayout;
    private TextView activityTitle;
    private SimpleDraweeView activityPicture;
    private SimpleDraweeView videoAccessImage;
    private TextView videoAccessDescribe;
    private ImageView closeButton;
    private LinearLayout limitedTimeFreeLayout;
    //页面是否可见
    private boolean lifeCycleVisible;
    private PageSelectedListener pageSelectedListener;

    public BookClassifyView2(Context context) {
        super(context);
    }

    public BookClassifyView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookClassifyView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_classifyview_book;
    }

    /**
     * 点击事件
     */
    private OnClickListener createClickListener() {
        // Each call returns a new listener that dispatches on the clicked view's id, so one
        // implementation serves the login, register and notification views.
        return new OnClickListener() {
            @Override
            @SuppressLint("NonConstantResourceId")
            public void onClick(View v) {
                Intent intent;
                switch (v.getId()) {
                    case R.id.tv_login:
                        //登录
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        BigDataTracker.trackClick(21);
                        break;
                    case R.id.tv_rapid_register:
                        //快速注册
                        if (UserSettings.getIntOrDefault("register_controll_mode", 0) == 0) {
                            //boolean为true时为邮箱模式，false为手机模式
                            int registerMode = UserSettings.getIntOrDefault("register_mode", 0);
                            // Only register_mode 1 selects email; 0, the default, and any other
                            // value select phone.
                            boolean isEmailMode = registerMode == 1;

                            intent = isEmailMode ? new Intent(mContext, EmailRegisterActivity.class)
                                    : new Intent(mContext, PhoneRegisterActivity.class);
                        } else {
                            // A non-zero control mode overrides register_mode: 1 opens phone
                            // registration and any other non-zero value, for example 2, opens
                            // email registration.
                            int preMode = UserSettings.getInt("register_controll_mode");
                            intent = (preMode == 1) ? new Intent(mContext, PhoneRegisterActivity.class)
                                    : new Intent(mContext, EmailRegisterActivity.class);
                        }
                        mContext.startActivity(intent);
                        BigDataTracker.trackClick(22);
                        break;
                    // The button and the whole notice panel both lead to the same
                    // notification-settings dialog.
                    case R.id.tv_open_notice:
                    case R.id.view_system_notice_layout:
                        NotificationSettingsUtils.showEnableNotificationDialog(mContext);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public boolean refreshView() {
        // Nothing is built without a descriptor, label list and at least one page; a false result
        // leaves the previous tabs untouched.
        if (descriptor == null || descriptor.getListViews() == null || descriptor.getLabelTxts() == null
                || descriptor.getListViews().size() == 0) {
            return false;
        }
        // Pages and labels must pair one to one, because tab i pages to view i; mismatched counts
        // abort before any view changes.
        if (descriptor.getListViews().size() != descriptor.getLabelTxts().size() && descriptor.getListViews().size() > 0) {
            return false;
        }
        // Old tabs are cleared and the selection is reset before rebuilding, so repeated refreshes
        // don't append duplicate tabs.
        headContainer.removeAllViews();
        currentPosition = 0;
        headTextViews = new ArrayList<>();
        // Finds the label with the most characters, keeping the first one on ties; for labels
        // "New", "Comics" and "Top" it picks "Comics".
        String maxTxt = "";
        for (int i = 0; i < descriptor.getLabelTxts().size(); i++) {
            if (maxTxt.length() < descriptor.getLabelTxts().get(i).length()) {
                maxTxt = descriptor.getLabelTxts().get(i);
            }
        }
        //noinspection RedundantCast
        TextView recyclerView = ((ViewGroup) LinearLayout.inflate(mContext,
                R.layout.view_classifyview_book_head_with_point, null)).findViewById(R.id.tv_txt);
        // A throwaway tab is inflated only to borrow its configured TextPaint, so the measured
        // width matches the font the real tabs use.
        Rect bounds = new Rect();
        TextPaint paint = recyclerView.getPaint();
        paint.getTextBounds(maxTxt, 0, maxTxt.length(), bounds);
        // Tab width is the pixel width of the longest label plus the space_24 dimension; for
        // example, 120 px of text plus 48 px of spacing gives 168.
        labelWidth = bounds.width() + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_24);

        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) headContainer.getLayoutParams();
        // The tab row is sized to hold exactly one tab width per label, for example 3 × 168 = 504
        // px.
        linearParams.width = labelWidth * descriptor.getLabelTxts().size();
        headContainer.setLayoutParams(linearParams);

        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) labelContainer.getLayoutParams();
        // The indicator is one tab wide, so labelWidth × index places it over tab index.
        rlParams.width = labelWidth;
        labelContainer.setLayoutParams(rlParams);

        for (int i = 0; i < descriptor.getLabelTxts().size(); i++) {
            //noinspection RedundantCast
            ViewGroup view = (ViewGroup) LinearLayout.inflate(mContext,
                    R.layout.view_classifyview_book_head_with_point, null);
            TextView headTv = view.findViewById(R.id.tv_txt);
            // Every tab starts unselected; only tab 0 is recoloured after the loop body.
            headTv.setTextColor(getContext().getResources().getColor(labelUnselectedColor));
            // A final copy of the index is needed because the click listener below captures it.
            final int position = i;
            // Styles are optional and may be shorter than the label list; a missing or 0 entry
            // means that tab shows no icon.
            if (descriptor.getStyles() != null && descriptor.getStyles().size() > i) {
                if (descriptor.getStyles().get(i) != 0) {
                    Drawable drawable;
                    // The theme-aware getDrawable overload exists only from API 21, so older
                    // devices use the deprecated one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        drawable = mContext.getResources().getDrawable(descriptor.getStyles().get(i), mContext.getTheme());
                    } else {
                        //noinspection deprecation
                        drawable = mContext.getResources().getDrawable(descriptor.getStyles().get(i));
                    }
                    // setCompoundDrawables draws with the bounds already set on the drawable, so
                    // its intrinsic minimum size is applied first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    //呈现在TextView的右侧
                    headTv.setCompoundDrawables(null, null, drawable, null);
                }
            }
            headTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is styled at once and the pager then moves; when the scroll settles,
                    // the pager listener calls setHeadView again with the same index.
                    setHeadView(position);
                    viewPager.setCurrentItem(position);
                }
            });
            headTv.setText(descriptor.getLabelTxts().get(i));
            headTextViews.add(headTv);
            headContainer.addView(view);
            // Only the colour is set here; the selected text size and padding come from
            // setHeadView.
            if (i == 0) {
                headTv.setTextColor(getContext().getResources().getColor(labelSelectedColor));
            }
        }
        // A new adapter replaces the empty one from initView; notifyDataSetChanged makes the pager
        // read the count that setListViews just stored.
        pageAdapter = new ClassifyPageAdapter();
        viewPager.setAdapter(pageAdapter);
        pageAdapter.setListViews(descriptor.getListViews());
        pageAdapter.notifyDataSetChanged();
        // The descriptor's position decides which page opens first, independent of the tab
        // coloured above.
        viewPager.setCurrentItem(descriptor.getPosition());

        return true;
    }

    @Override
    public void initView(Context context) {
        // Binds the pager and tab row and installs the scroll listener that drives the indicator
        // and tab selection.
        titleBar = findViewById(R.id.title_bg);
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.color_title_bg2));
        labelContainer = findViewById(R.id.v_label);
        labelContainer.setVisibility(GONE);
        headContainer = findViewById(R.id.ll_head);
        viewPager = findViewById(R.id.vp_content);
        // The pager starts with an empty adapter whose count is 0 until refreshView supplies
        // pages.
        pageAdapter = new ClassifyPageAdapter();
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Last page reported by onPageSelected, kept so styling can wait until the scroll is
            // idle; it starts at 0.
            int selectedPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging, the page offset in pixels is scaled by tab width over screen
                // width; for example, a 540 px drag from page 1 on a 1080 px screen with 168 px
                // tabs gives offset 84 and x = 252.
                if (positionOffset != 0) {
                    int offset = (int) (positionOffsetPixels * ((float) labelWidth / ManhuarenApplication.getWidth()));
                    labelContainer.setX(labelWidth * position + offset);
                } else {
                    // At rest the indicator snaps exactly onto the tab for the current page.
                    labelContainer.setX(labelWidth * position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only recorded here; styling at this point would change the tabs mid-swipe.
                selectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // On idle the settled page is highlighted and reported as a (previous, new) pair;
                // without a listener previousPosition stays where it was.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    setHeadView(selectedPosition);
                    if (pageSelectedListener != null) {
                        pageSelectedListener.onPageChanged(previousPosition, selectedPosition);
                        previousPosition = selectedPosition;
                    }
                }
            }
        });
    }

    /**
     * Requires initSystemNoticeViews first; View.GONE forces the prompt hidden, and any other
     * value lets the notification permission decide.
     */
    public void setSystemNoticeData(int showSystemActivity) {
        if (showSystemActivity == View.GONE) {
            systemNoticeLayout.setVisibility(GONE);
        } else {
            updateSystemNoticeVisibility();
        }
    }

    private void setHeadView(int position) {
        // Ignores calls made before the first refreshView and indexes outside the tab list, so an
        // invalid index changes no styling and fires no listener.
        if (headTextViews == null || position < 0 || position >= headTextViews.size()) {
            return;
        }

        currentPosition = position;
        //恢复颜色
        for (final TextView headTv : headTextViews) {
            // Every tab is reset to unselected colour, 18 sp and a 2 dp bottom padding before the
            // chosen one is enlarged.
            headTv.setTextColor(getContext().getResources().getColor(labelUnselectedColor));
            headTv.setTextSize(18);
            headTv.setPadding(ScreenUtils.dpToPx(16), 0, ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(2));
        }

        //选中颜色处理
        headTextViews.get(position).setPadding(ScreenUtils.dpToPx(16), 0, ScreenUtils.dpToPx(8), 0);
        // The selected tab gets the selected colour, 30 sp and no bottom padding; setTextSize with
        // one argument uses sp units.
        headTextViews.get(position).setTextColor(getContext().getResources().getColor(labelSelectedColor));
        headTextViews.get(position).setTextSize(30);
        // The listener fires on every call, even when the position has not changed, for example on
        // a tap followed by the idle callback.
        if (labelListener != null) {
            labelListener.onLabelSelected(position);
        }
    }

    /**
     * Selects a tab in code, styling it immediately and then moving the pager to the matching
     * page.
     */
    public void setLabel(int position) {
        setHeadView(position);
        viewPager.setCurrentItem(position);
    }

    /**
     * Returns the last highlighted tab, which can lag behind getCurSelect during a swipe because
     * highlighting waits for the idle state.
     */
    public int getPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index; no tab is restyled and the pager does not move.
     */
    public void setPosition(int position) {
        this.currentPosition = position;
    }

    /**
     * Returns -1 when the pager has not been bound yet, that is, before initView.
     */
    public int getCurSelect() {
        return viewPager == null ? -1 :viewPager.getCurrentItem();
    }

    /**
     * Pages are the caller's own views, used as their own page objects; destroyItem does nothing,
     * so a page stays attached after it is first added.
     */
    public class ClassifyPageAdapter extends PagerAdapter {

        /**
         * Final and initialised here, so it is never null and the null checks below never return
         * early.
         */
        private final ArrayList<View> listViews = new ArrayList<>();
        /**
         * Cached page count; it changes only in the constructors and setListViews, so getCount
         * reflects the last list supplied.
         */
        private int size;

        public ClassifyPageAdapter() {
            // The list was just created empty, so size is always 0 here.
            this.size = listViews == null ? 0 : listViews.size();
        }

        /**
         * Copies the given views into the internal list; a null argument fails at addAll before
         * the size check is reached.
         */
        public ClassifyPageAdapter(ArrayList<View> listViews) {
            if (this.listViews == null) {
                return;
            }
            this.listViews.clear();
            this.listViews.addAll(listViews);
            this.size = listViews == null ? 0 : listViews.size();
        }

        /**
         * Copies rather than keeps the caller's list, so later changes to that list are not seen
         * until this is called again and notifyDataSetChanged follows.
         */
        public void setListViews(ArrayList<View> listViews) {
            if (this.listViews == null) {
                return;
            }
            this.listViews.clear();
            this.listViews.addAll(listViews);
            this.size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public boolean isViewFromObject(@NotNull View arg0, @NotNull Object arg1) {
            // Each page object is the page view itself, so an identity check is enough.
            return arg0 == arg1;
        }

        @NotNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Scans the container because pages are never removed, and adding a view that already
            // has a parent throws IllegalStateException.
            boolean isChildren = false;
            for (int i = 0; i < container.getChildCount(); i++) {
                if (listViews.get(position).equals(container.getChildAt(i))) {
                    isChildren = true;
                }
            }
            if (!isChildren) {
                container.addView(listViews.get(position));
            }
            return listViews.get(position);
        }

        @Override
        public void destroyItem(@NotNull ViewGroup container,  int position, @NotNull Object object) {

        }
    }

    public void setOnPageSelectedListener(PageSelectedListener pageListener) {
        this.pageSelectedListener = pageListener;
    }

    public LabelListener getLabelListener() {
        return labelListener;
    }

    public void setLabelListener(LabelListener labelListener) {
        this.labelListener = labelListener;
    }

    /**
     * Takes colour resource ids; the new tab colours show only after the next setHeadView or
     * refreshView, and the indicator background is a fixed drawable whatever is passed. Requires
     * initView, because titleBar is bound there.
     */
    public void setLabelColors(int labelSelectedColor, int labelUnselectedColor, int labelBackground) {
        this.labelSelectedColor = labelSelectedColor;
        this.labelUnselectedColor = labelUnselectedColor;
        View view = findViewById(R.id.v_label_bg);
        view.setBackgroundResource(R.drawable.bg_detail_nav_colormain);
        titleBar.setBackgroundColor(getContext().getResources().getColor(labelBackground));
    }

    /**
     * Receives the tab index each time setHeadView restyles the tabs.
     */
    public interface LabelListener {
        void onLabelSelected(int position);
    }

    /**
     * Receives the previous and the newly settled page each time a swipe goes idle.
     */
    public interface PageSelectedListener {
        void onPageChanged(int previousPosition, int nowPosition);
    }

    @Override
    public ClassifyDescriptor getDescriptor() {
        // Never returns null; when unset it returns a fresh empty descriptor without storing it.
        return descriptor == null ? new ClassifyDescriptor() : descriptor;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // Null is ignored; a descriptor of another subtype throws ClassCastException on this cast.
        if (descriptor != null) {
            this.descriptor = (ClassifyDescriptor) descriptor;
        }
    }

    /**
     * Binds the activity panel; showActivity, isActivityVisible and the countdown need these
     * fields, so this must run before them.
     */
    public void initActivityViews() {
        activityLayout = findViewById(R.id.view_activity_layout);
        DrawableUtils.setStrokedRoundBackground((RelativeLayout) findViewById(R.id.rl_activity_root),
                this.mContext.getResources().getColor(R.color.color_front50),
                this.mContext.getResources().getColor(R.color.color_front30),
                (int)this.mContext.getResources().getDimension(R.dimen.space_2),
                this.mContext.getResources().getDimension(R.dimen.space_5));
        activityTitle = findViewById(R.id.tv_activity_title);
        textActivityLayout = findViewById(R.id.rl_text_activity_layout);
        activityPicture = findViewById(R.id.iv_activity_picture);
        closeButton = findViewById(R.id.iv_close);
        limitedTimeFreeLayout = findViewById(R.id.ll_limited_time_free_root);
        hourContainer = findViewById(R.id.rl_count_down_hour_root);
        minuteContainer = findViewById(R.id.rl_count_down_minute_root);
        secondContainer = findViewById(R.id.rl_count_down_second_root);
        hourText = findViewById(R.id.tv_count_down_hour);
        minuteText = findViewById(R.id.tv_count_down_minute);
        secondText = findViewById(R.id.tv_count_down_second);
        // The hour box uses one colour and the minute and second boxes another; showActivity
        // reapplies the same backgrounds.
        DrawableUtils.setRoundedBackground(hourContainer, mContext.getResources().getColor(R.color.color_FC555),
                mContext.getResources().getColor(R.color.color_FC555), mContext.getResources().getDimension(R.dimen.space_3));
        DrawableUtils.setRoundedBackground(minuteContainer, mContext.getResources().getColor(R.color.color_313131),
                mContext.getResources().getColor(R.color.color_313131), mContext.getResources().getDimension(R.dimen.space_3));
        DrawableUtils.setRoundedBackground(secondContainer, mContext.getResources().getColor(R.color.color_313131),
                mContext.getResources().getColor(R.color.color_313131), mContext.getResources().getDimension(R.dimen.space_3));
        // On screens narrower than 720 px the title text is shrunk to text_size_10, in pixel
        // units.
        if (mContext != null && mContext instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (dm.widthPixels < 720) {
                activityTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_10));
            }
        }
    }

    /**
     * Binds the login prompt; the login and register buttons each get their own listener instance
     * from createClickListener.
     */
    public void initAnonymousLoginViews() {
        anonymousLoginLayout = findViewById(R.id.view_anonymous_login_layout);
        RelativeLayout anonymousLoginBg = findViewById(R.id.rl_anonymous_login);
        TextView loginTitle = findViewById(R.id.tv_login_describe);
        DrawableUtils.setStrokedRoundBackground(anonymousLoginBg,
                this.mContext.getResources().getColor(R.color.color_front50),
                this.mContext.getResources().getColor(R.color.color_front30),
                (int) this.mContext.getResources().getDimension(R.dimen.space_2),
                this.mContext.getResources().getDimension(R.dimen.space_5));
        TextView loginBtn = findViewById(R.id.tv_login);
        DrawableUtils.setStrokedRoundBackground(loginBtn,
                this.mContext.getResources().getColor(R.color.color_front31),
                this.mContext.getResources().getColor(R.color.color_2),
                (int)this.mContext.getResources().getDimension(R.dimen.space_1),
                this.mContext.getResources().getDimension(R.dimen.space_16));
        loginBtn.setOnClickListener(createClickListener());
        TextView rapidRegisterView = findViewById(R.id.tv_rapid_register);
        DrawableUtils.setStrokedRoundBackground(rapidRegisterView,
                this.mContext.getResources().getColor(R.color.color_front31),
                this.mContext.getResources().getColor(R.color.color_2),
                (int)this.mContext.getResources().getDimension(R.dimen.space_1),
                this.mContext.getResources().getDimension(R.dimen.space_16));
        rapidRegisterView.setOnClickListener(createClickListener());
        if (mContext != null && mContext instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (dm.widthPixels < 720) {
                loginTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_10));
            }
        }
    }

    /**
     * Binds the notification prompt, where both the button and the whole panel open the settings
     * dialog.
     */
    public void initSystemNoticeViews() {
        systemNoticeLayout = findViewById(R.id.view_system_notice_layout);
        TextView describeView = findViewById(R.id.tv_system_notice_describe);
        TextView noticeButton = findViewById(R.id.tv_open_notice);
        DrawableUtils.setStrokedRoundBackground(noticeButton,
                this.mContext.getResources().getColor(R.color.color_front31),
                this.mContext.getResources().getColor(R.color.color_2),
                (int)this.mContext.getResources().getDimension(R.dimen.space_1),
                this.mContext.getResources().getDimension(R.dimen.space_16));
        noticeButton.setOnClickListener(createClickListener());
        systemNoticeLayout.setOnClickListener(createClickListener());
        if (mContext != null && mContext instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (dm.widthPixels < 720) {
                describeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_10));
            }
        }
    }

    /**
     * Binds the video entry; setVideoAccessActivity and isVideoAccessVisible need it first.
     */
    public void initVideoAccessViews() {
        videoAccessLayout = findViewById(R.id.view_video_access_layout);
        videoAccessImage = findViewById(R.id.iv_video_access_image);
        videoAccessDescribe = findViewById(R.id.tv_video_access_describe);
    }

    /**
     * activityLayout is null before initActivityViews, so calling this earlier throws.
     */
    public boolean isActivityVisible() {
        return activityLayout.getVisibility() == VISIBLE;
    }

    public boolean isVideoAccessVisible() {
        return videoAccessLayout.getVisibility() == VISIBLE;
    }

    /**
     * Only delegates; nothing here reacts to visibility.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Removes the attached page views directly without changing the adapter's list, so getCount is
     * unchanged.
     */
    public void removeAdViews() {
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
    }

    /**
     * Shows either a text activity with an optional countdown or an image activity, and wires both
     * to route with tracking parameters.
     */
    public void showActivity(BookGetShelfActivityBean.ShelfActivity activity, int showSystemActivity, boolean isTextActivity) {
        // Hidden when the caller passes View.GONE or there is no activity.
        if (showSystemActivity == View.GONE || activity == null) {
            activityLayout.setVisibility(GONE);
            return;
        } else {
            //关闭运营活动未满一天时，不展示该活动
            String activityClosedTime = PreferenceFacade.getString("book_activity_close_time");
            String currenTime = DateUtils2.getCurrentDateTime();
            // A blank stored time means the user never closed it; otherwise it stays hidden until
            // at least one day has passed since closing.
            if (!StringUtils.isBlank(activityClosedTime) && DateUtils2.daysBetween(activityClosedTime, currenTime) < 1) {
                activityLayout.setVisibility(GONE);
                return;
            }
            activityLayout.setVisibility(VISIBLE);
            // The activity is kept in the tag so reportActivityShown can report it later without
            // needing the argument again.
            activityLayout.setTag(activity);
            // Reports at once only while the page is marked visible; otherwise reportActivityShown
            // has to be called again later.
            if (lifeCycleVisible) {
                reportActivityShown();
            }
            // Closing writes the time that the check above reads, so the panel stays hidden across
            // later showActivity calls for a day; the countdown is not cancelled here.
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //关闭运营活动
                    activityLayout.setVisibility(View.GONE);
                    //存储关闭时间
                    PreferenceFacade.putString("book_activity_close_time", DateUtils2.getCurrentDateTime());
                }
            });
            String endTime = activity.getActivityEndTime();
            if (isTextActivity) {
                textActivityLayout.setVisibility(View.VISIBLE);
                activityPicture.setVisibility(View.GONE);
                activityTitle.setText(StringUtils.toNonNullString(activity.getActivityName()));
                textActivityLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Appends three key=value pairs to the activity's own route parameters;
                        // for example, params "a=1" with staId 7 give
                        // "a=1&STR_ACTIVITY_ID=7&INT_EVENT_TYPE=134&INT_ACTIVITY_ENTER_TYPE=3". A
                        // null getRouteParams throws in the StringBuilder constructor.
                        String routeParams = new StringBuilder(activity.getRouteParams())
                                .append("&")
                                .append("STR_ACTIVITY_ID")
                                .append("=")
                                .append(activity.getStaId())
                                .append("&")
                                .append("INT_EVENT_TYPE")
                                .append("=")
                                .append(134)
                                .append("&")
                                .append("INT_ACTIVITY_ENTER_TYPE")
                                .append("=")
                                .append(3)
                                .toString();
                        Router.route(mContext, StringUtils.toNonNullString(activity.getRouteUrl()), routeParams);
                    }
                });
                // Without an end time only the countdown strip is hidden; the activity itself
                // still shows.
                if (StringUtils.isBlank(endTime)) {
                    limitedTimeFreeLayout.setVisibility(GONE);
                } else {
                    //先取消已有的倒计时
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    limitedTimeFreeLayout.setVisibility(VISIBLE);
                    DrawableUtils.setRoundedBackground(hourContainer, mContext.getResources().getColor(R.color.color_FC555),
                            mContext.getResources().getColor(R.color.color_FC555), mContext.getResources().getDimension(R.dimen.space_3));
                    DrawableUtils.setRoundedBackground(minuteContainer, mContext.getResources().getColor(R.color.color_313131),
                            mContext.getResources().getColor(R.color.color_313131), mContext.getResources().getDimension(R.dimen.space_3));
                    DrawableUtils.setRoundedBackground(secondContainer, mContext.getResources().getColor(R.color.color_313131),
                            mContext.getResources().getColor(R.color.color_313131), mContext.getResources().getDimension(R.dimen.space_3));
                    // The server end time is turned into "H:M:S"; the exact string "0:0:0" counts
                    // as expired, so the panel is hidden and the notification prompt re-evaluated.
                    String timeStr = DateUtils2.formatCountdownFromServer(StringUtils.toNonNullString(endTime));
                    if (StringUtils.isEqual(timeStr, "0:0:0")) {
                        activityLayout.setVisibility(View.GONE);
                        updateSystemNoticeVisibility();
                    } else {
                        if (timeStr != null) {
                            String[] subTimeStr = timeStr.split(":");
                            // Only a three-part string starts a timer; any other shape leaves the
                            // strip visible with no timer running.
                            if(subTimeStr.length == 3) {
                                // Milliseconds = h·3600000 + m·60000 + s·1000, for example
                                // "1:30:5" gives 5405000; the int arithmetic overflows once hours
                                // reach about 597.
                                int timeInMillis = StringUtils.toIntOrZero(subTimeStr[0]) * 60 * 60 * 1000 + StringUtils.toIntOrZero(subTimeStr[1]) * 60 * 1000 + StringUtils.toIntOrZero(subTimeStr[2]) * 1000;
                                // The helper ticks every 1000 ms and is given the three text views
                                // to update.
                                countDownTimer = new CountDownHelper(mContext, timeInMillis, 1000L,
                                        hourText, minuteText, secondText);
                                //启动倒计时计时器
                                countDownTimer.start();
                                //倒计时结束监听器
                                countDownTimer.setCountDownFinishListener(new CountDownHelper.CountDownFinishListener() {
                                    @Override
                                    public void onCountDownFinish() {
                                        // On expiry the panel hides the same way as for an
                                        // already-expired time.
                                        activityLayout.setVisibility(View.GONE);
                                        updateSystemNoticeVisibility();
                                    }
                                });
                            }
                        } else {
                            //如果未返回正确的时间，则不显示
                            limitedTimeFreeLayout.setVisibility(GONE);
                        }
                    }
                }
            } else {
                // The image variant hides the text row; toNonNullString keeps Uri.parse from
                // receiving null.
                textActivityLayout.setVisibility(View.GONE);
                activityPicture.setVisibility(View.VISIBLE);
                activityPicture.setImageURI(Uri.parse(StringUtils.toNonNullString(activity.getImageUrl())));
                activityPicture.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String routeParams = new StringBuilder(activity.getRouteParams())
                                .append("&")
                                .append("STR_ACTIVITY_ID")
                                .append("=")
                                .append(activity.getStaId())
                                .append("&")
                                .append("INT_EVENT_TYPE")
                                .append("=")
                                .append(134)
                                .append("&")
                                .append("INT_ACTIVITY_ENTER_TYPE")
                                .append("=")
                                .append(3)
                                .toString();
                        // Routes with the same appended tracking parameters as the text variant.
                        Router.route(mContext, StringUtils.toNonNullString(activity.getRouteUrl()), routeParams);
                    }
                });
            }

        }
    }

    public void updateAnonymousLoginVisibility() {
        //未登录时需要展示登录入口
        if (anonymousLoginLayout != null) {
            // User type 0 shows the login prompt and hides the notification prompt; other types
            // hide the login prompt but leave the notification prompt as it was.
            if (UserSession.getUserType() == 0) {
                anonymousLoginLayout.setVisibility(View.VISIBLE);
                //有登录框展示时隐藏系统公告
                if (systemNoticeLayout != null) {
                    systemNoticeLayout.setVisibility(View.GONE);
                }
            } else {
                anonymousLoginLayout.setVisibility(View.GONE);
            }
        }
    }

    public void updateSystemNoticeVisibility() {
        // No null check, so initSystemNoticeViews must have run; the prompt shows only while
        // notifications are disabled.
        if (!NotificationSettingsUtils.areNotificationsEnabled(mContext)) {
            //如果通知不可用，则显示通知设置框
            systemNoticeLayout.setVisibility(View.VISIBLE);
        } else {
            //如果通知可用，则隐藏通知设置框
            systemNoticeLayout.setVisibility(View.GONE);
        }
    }

    public void cancelCountDown() {
        //取消倒计时
        if (countDownTimer != null) {
            // Stops ticking but keeps the reference, so a later showActivity still cancels it
            // again before replacing it.
            countDownTimer.cancel();
        }
    }

    public void reportActivityShown() {
        // Reports only a visible panel whose tag holds an activity; every qualifying call sends
        // another event.
        if (activityLayout != null && activityLayout.getVisibility() == VISIBLE
                && activityLayout.getTag() instanceof BookGetShelfActivityBean.ShelfActivity) {
            BookGetShelfActivityBean.ShelfActivity activity = (BookGetShelfActivityBean.ShelfActivity) activityLayout.getTag();
            // The activity id is converted to a String, and the name is passed as is, even when
            // null.
            BigDataTracker.trackEvent(133, new ActivityEventBean(String.valueOf(activity.getStaId()),
                    activity.getActivityName(), Integer.valueOf(3), null, null, null, null));
        }
    }

    public void setLifeCycleVisible(boolean lifeCycleVisible) {
        // Only showActivity reads this flag; setting it reports nothing by itself.
        this.lifeCycleVisible = lifeCycleVisible;
    }

    public void setVideoAccessActivity(BookGetShelfActivityBean.ShelfActivity activity, int showSystemActivity) {
        // Requires initVideoAccessViews; the entry is shown before the null check, so a null
        // activity leaves it visible with its previous image and text.
        if (showSystemActivity == View.GONE) {
            videoAccessLayout.setVisibility(GONE);
            return;
        } else {
            videoAccessLayout.setVisibility(VISIBLE);
        }
        if (activity == null) {
            return;
        }
        videoAccessImage.setImageURI(Uri.parse(StringUtils.toNonNullString(activity.getImageUrl())));
        videoAccessImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //广告上报
                AdEventTracker.reportDefaultPlusVideoEvent(mContext, AdConfig.PlusVideoEvent.VIDEO_EVENT_TYPE_SHELF);
                // Unlike the activity panel, the route parameters pass through unchanged, with
                // null replaced by toNonNullString.
                Router.route(mContext, StringUtils.toNonNullString(activity.getRouteUrl()), StringUtils.toNonNullString(activity.getRouteParams()));
            }
        });
        videoAccessDescribe.setText(StringUtils.toNonNullString(activity.getActivityName()));
    }

    public void setRedPointVisible(int index, boolean show) {
        // The index is a child index of the tab row, which matches the label index after
        // refreshView; an index outside that row gives a null child and throws.
        TextView textView = headContainer.getChildAt(index).findViewById(R.id.tv_red_point);
        textView.setVisibility(show ? VISIBLE : GONE);
    }

}
