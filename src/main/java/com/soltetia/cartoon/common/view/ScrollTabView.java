/*
 * Pairs a horizontally scrolling strip of radio-button tabs with a pager of page views, and slides
 * an image under the strip to the checked tab. setDescriptor must supply a ScrollTabDescriptor
 * before setupTabs builds one tab per title, each with its index as id, and loads the page views
 * into MyPageAdapter. Checking a tab, whether by touch, by setCurrentTab or by the pager selecting
 * a page, runs onTabChecked. onTabChecked moves the pager, slides the indicator from the stored
 * indicatorX, restyles the tabs, centers the strip on the tab and tells the label listener. The
 * page listener is told the last selected page whenever pager scrolling goes idle.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

//原理:在ViewPager里设置多个view对应tab标签, RadioGroup控制tab标签,而ImageView当作切换动画
public class ScrollTabView extends BaseCustomRlView {

    private AdsViewPager viewPager;

    private HorizontalScrollView scrollView;
    private RadioGroup           tabGroup;
    private ImageView indicator; //底部当作切换动画的view

    /**
     * Only stored by setPosition and setCurrentTab and returned by getPosition; tab selection does
     * not read it.
     */
    private int position = 0;
    /**
     * Holds where the last translation ended, so the next one starts there; it is a shift from the
     * indicator's laid-out spot, not a screen coordinate.
     */
    private int indicatorX = 0;//底部view的当前位置X
    /**
     * Starting value of a fifth of the screen; setupTabs replaces it with screen width divided by
     * the number of titles.
     */
    private int tabWidth = ManhuarenApplication.getScreenWidth() / 5;
    private MyPageAdapter pageAdapter;
    private ScrollTabDescriptor   descriptor;
    private PageSelectedListener  pageSelectedListener;
    private LabelListener         labelListener;

    /**
     * checkId is used as a child index, which works because setupTabs gives each tab its index as
     * id; an id matching no child does nothing.
     */
    private void onTabChecked(RadioGroup group, int checkId) {
        if (tabGroup.getChildAt(checkId) != null) {
            AppLogger.error("RadioGroup:" + checkId);
            //平移动画,从当前坐标变换到点击坐标
            TranslateAnimation animation = new TranslateAnimation(indicatorX, tabGroup.getChildAt(checkId).getLeft(), 0,
                    0);

            // fillAfter keeps the indicator at the end of the slide, and indicatorX is updated
            // below so the next slide starts from there.
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(100);
            animation.setFillAfter(true);
            indicator.startAnimation(animation);
            // When the pager's own page change caused this check, the pager is already on this
            // item.
            viewPager.setCurrentItem(checkId);
            indicatorX = tabGroup.getChildAt(checkId).getLeft();

            //选中标签变色变大,其他标签恢复默认
            for (int index = 0; index < tabGroup.getChildCount(); index++) {
                // Every child is a RadioButton inflated by setupTabs, so the cast holds for tabs
                // built there.
                RadioButton child = (RadioButton) tabGroup.getChildAt(index);
                child.setTextColor(getResources().getColor(R.color.color_231c0a));
                child.setTypeface(Typeface.DEFAULT);
                child.setTextSize(14);
            }
            RadioButton child = (RadioButton) tabGroup.getChildAt(checkId);
            child.setTextColor(getResources().getColor(R.color.color_ff7224_ffcd52));
            child.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            child.setTextSize(16);

            //标签横向滚动定位到当前标签并置于中间
            int centerPostion = tabGroup.getChildAt(checkId).getLeft() + tabGroup.getChildAt(checkId).getWidth() / 2;
            // Example: a tab with left 540 and width 270 gives center 675; on a 1080-wide screen
            // the strip scrolls to 135, putting that center mid-screen.
            smoothScrollToTab(centerPostion);
            if (labelListener != null) {
                labelListener.onLabelSelected(checkId);
            }
        }
    }

    /**
     * Same slide as in onTabChecked but 50 ms long, without paging or restyling; setCurrentTab
     * calls it after a delay.
     */
    private void moveIndicator(int currentPosition) {
        //平移动画,从当前坐标变换到点击坐标
        TranslateAnimation animation =
                new TranslateAnimation(indicatorX, tabGroup.getChildAt(currentPosition).getLeft(), 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(50);
        animation.setFillAfter(true);
        indicator.startAnimation(animation);
        indicatorX = tabGroup.getChildAt(currentPosition).getLeft();
    }

    /**
     * The argument is an x position within the strip, not a left edge; it is placed at the middle
     * of the full screen width, not of this view.
     */
    private void smoothScrollToTab(int left) {
        int screenWidth = ManhuarenApplication.getScreenWidth();
        int center = screenWidth / 2;
        scrollView.smoothScrollTo(left - center, 0);
    }

    @Override
    protected void initViews(Context context) {
        viewPager = (AdsViewPager) findViewById(R.id.vp_content);
        scrollView = (HorizontalScrollView) findViewById(R.id.hsclv_select_title);
        tabGroup = (RadioGroup) findViewById(R.id.rg_nav_content);
        indicator = (ImageView) findViewById(R.id.iv_nav_indicator);
        // Starts empty; setupTabs replaces this adapter once pages exist.
        pageAdapter = new MyPageAdapter();
        viewPager.setAdapter(pageAdapter);

        //内容页滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Last page selected, reported when scrolling settles, including after a drag that
            // comes back to the same page.
            int lastPosition = 0;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (pageSelectedListener != null) {
                        pageSelectedListener.onPageSelected(lastPosition);
                    }
                }
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                lastPosition = position;
                //标签数量不足时不点击,避免越界
                if (tabGroup != null && tabGroup.getChildCount() > position) {
                    // performClick checks the tab, and the RadioGroup listener then runs
                    // onTabChecked to restyle, slide the indicator and scroll the strip.
                    tabGroup.getChildAt(position).performClick();
                }
            }
        });

        //标签选中监听
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));
    }


    @Override
    public boolean setupTabs() {
        // Returns false without touching the current tabs when the descriptor, either list or the
        // pages are missing or empty.
        if (descriptor == null || descriptor.getPageViews() == null || descriptor.getTabTitles() == null
                || descriptor.getPageViews().size() == 0) {
            return false;
        }
        // Title and page counts must match; for example 3 views with 4 titles returns false.
        if (descriptor.getPageViews().size() != descriptor.getTabTitles().size()
                && descriptor.getPageViews().size() > 0) {
            return false;
        }

        // Example: a 1080 px screen and 4 titles give 270 px tabs, and delWidth = (270 − space_16)
        // / 2 becomes the indicator's left margin, offsetting every later slide by that amount
        // inside each tab.
        tabWidth = ManhuarenApplication.getScreenWidth() / descriptor.getTabTitles().size();
        int delWidth = (tabWidth - getResources().getDimensionPixelSize(R.dimen.space_16)) / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        layoutParams.leftMargin = delWidth;
        indicator.setLayoutParams(layoutParams);

        //加载单个tab标签布局文件动态生成标签到RadioGroup
        tabGroup.removeAllViews();
        for (int index = 0; index < descriptor.getTabTitles().size(); index++) {
            RadioButton textView =
                    (RadioButton) RadioGroup.inflate(getContext(), R.layout.view_scroll_tab_textview, null);
            // Id equals index; onTabChecked and setCurrentTab rely on this to treat a checked id
            // as a child index.
            textView.setId(index);
            textView.setLayoutParams(new RelativeLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            // Below Lollipop an empty BitmapDrawable replaces the radio circle, leaving only the
            // text.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                textView.setButtonDrawable(new BitmapDrawable());
            }
            textView.setText(descriptor.getTabTitles().get(index));
            if (index == 0) {
                textView.setTextColor(getContext().getResources().getColor(R.color.color_231c0a));
            }
            tabGroup.addView(textView);
        }
        //默认选中第一个标签
        ((RadioButton) tabGroup.getChildAt(0)).performClick();
        // Clicking the first tab above runs while the old adapter is still set. The new adapter is
        // set while empty (getCount 0) and only reports pages after setListViews, so
        // notifyDataSetChanged is needed for the pager to load them.
        pageAdapter = new MyPageAdapter();

        viewPager.setAdapter(pageAdapter);
        pageAdapter.setListViews(descriptor.getPageViews());
        pageAdapter.notifyDataSetChanged();


        return true;
    }

    @Override
    public ScrollTabDescriptor getDescriptor() {
        // The empty descriptor is not stored, so edits to it reach this view only if passed to
        // setDescriptor.
        return descriptor == null ? new ScrollTabDescriptor() : descriptor;
    }

    @Override
    public void setDescriptor(ViewDescriptor des) {
        if (des == null) {
            return;
        }

        // Throws ClassCastException for any other ViewDescriptor type; null is ignored above.
        descriptor = (ScrollTabDescriptor) des;
    }

    public int getCurSelect() {
        // Gives -1 until initViews has found the pager.
        return viewPager == null ? -1 : viewPager.getCurrentItem();
    }

    public void setOnPageSelectedListener(PageSelectedListener listener) {
        pageSelectedListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_scroll_tab;
    }

    public LabelListener getLabelListener() {
        return labelListener;
    }

    public void setLabelListener(LabelListener labelListener) {
        this.labelListener = labelListener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The adapter keeps its list and count, and instantiateItem adds a missing view back when the
     * pager asks for that page.
     */
    public void clearPages() {
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
    }

    /**
     * position is passed to check as an id, which matches the tab index; onTabChecked runs only if
     * the checked tab actually changes.
     */
    public void setCurrentTab(int position) {
        this.position = position;
        tabGroup.check(position);
        // Handler() binds to the calling thread's Looper, so call this on the UI thread;
        // moveIndicator reads the tab's left edge 100 ms later.
        new Handler().postDelayed(() -> moveIndicator(position), 100);
    }

    /**
     * Page views stay in the pager container once added, since destroyItem does nothing.
     */
    public static class MyPageAdapter extends PagerAdapter {
        private ArrayList<View> listViews = new ArrayList<>();
        /**
         * listViews is never null here, so size starts at 0; getCount returns this cache, so only
         * setListViews changes the page count.
         */
        private int             size      = listViews == null ? 0 : listViews.size();

        @Override
        public boolean isViewFromObject(@NotNull View arg0, @NotNull Object arg1) {
            // Each page's key object is its view, as returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        }

        @Override
        @NotNull
        public Object instantiateItem(@NotNull ViewGroup container, int position) {
            // The scan skips adding a view that is already a child (left there by destroyItem),
            // since adding a view that already has a parent throws IllegalStateException.
            boolean noAdd = false;
            for (int index = 0; index < container.getChildCount(); index++) {
                if (listViews.get(position).equals(container.getChildAt(index))) {
                    noAdd = true;
                }
            }
            if (!noAdd) {
                container.addView(listViews.get(position));
            }
            return listViews.get(position);
        }

        @Override
        public int getCount() {
            return size;
        }

        /**
         * Copies the references into this adapter's own list, so later changes to the caller's
         * list are not seen; a null argument makes addAll throw NullPointerException.
         */
        public void setListViews(ArrayList<View> views) {
            if (listViews == null) {
                return;
            }
            listViews.clear();
            listViews.addAll(views);
            size = listViews == null ? 0 : listViews.size();
        }
    }

    /**
     * Receives the last selected page each time pager scrolling goes idle.
     */
    public interface PageSelectedListener {
        void onPageSelected(int position);
    }

    /**
     * Receives the tab index from onTabChecked after the tab is restyled and the strip scrolled.
     */
    public interface LabelListener {
        void onLabelSelected(int position);
    }

    public ScrollTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTabView(Context context) {
        super(context);
    }
}
