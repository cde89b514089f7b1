/*
 * Shows a row of title tabs with a sliding indicator above a ViewPager of caller-supplied pages,
 * both taken from a ViewPagerDescriptor. initViews binds the child views and registers a page
 * listener. updateContent, which needs those views, then builds one tab per title, sizes the tab
 * row, line view and indicator from screen width times the head width ratio, and installs a fresh
 * adapter. Tab clicks and page selections both go through setHeadView, which restyles the tabs and
 * notifies the LabelListener. Scrolling moves the indicator, and a settled scroll reports the page
 * change to the PageSwitchListener.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.view.helper.ViewTranslationUtil;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;

public abstract class BaseViewPagerWithHeadView extends BaseCustomRlView {
    private AdsViewPager viewPager;
    private LabelListener labelListener;
    private ClassifyPageAdapter pageAdapter;
    private LinearLayout headContainer;
    private ArrayList<TextView> headViews;
    private ViewPagerDescriptor descriptor;
    private PageSwitchListener onPageSelectedListener;
    private RelativeLayout labelView;
    /**
     * Width of one tab slot and of the indicator, set by updateContent; while it is 0 the
     * indicator stays at x 0.
     */
    private int labelWidth=0;
    private int position=0;
    private int lastPosition=0;
    /**
     * Layout inflated for each tab; it must contain a TextView with id tv_txt, which receives the
     * click handler and the title.
     */
    protected abstract int getHeadLayout();
    private RelativeLayout lineView;
    public BaseViewPagerWithHeadView(Context context) {
        super(context);
    }

    public BaseViewPagerWithHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseViewPagerWithHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 顶部标签选择事件
     */
    private void onHeadClick(int position, View view) {
        // setHeadView runs first; if setCurrentItem then changes the page, onPageSelected calls
        // setHeadView again, so the LabelListener can receive the same index twice.
        setHeadView(position);
        viewPager.setCurrentItem(position);
    }

    private void setHeadView(int position) {
        // Does nothing before updateContent has built the tabs, or for an index outside them.
        if (headViews == null || position < 0 || position >= headViews.size()) {
            return;
        }
        this.position=position;
        //修改标签样式
        for (TextView head : headViews) {
            // Every tab is first reset to 14sp normal text so that only the chosen one ends up
            // 16sp bold, with colours taken from getDescriptor (a default descriptor when none is
            // set).
            head.setTextSize(14);
            head.setTypeface(Typeface.DEFAULT);
            head.setTextColor(getContext().getResources().getColor(getDescriptor().getNormalTextColor()));
        }
        headViews.get(position).setTextSize(16);
        headViews.get(position).setTypeface(Typeface.DEFAULT_BOLD);
        headViews.get(position).setTextColor(getContext().getResources().getColor(getDescriptor().getSelectedTextColor()));
        //回调通知标签选择
        if(labelListener!=null){
            labelListener.onHeadSelected(position);
        }
    }

    @Override
    public void initViews(Context context) {
        this.lineView = (RelativeLayout) findViewById(R.id.rl_line);
        this.labelView = (RelativeLayout) findViewById(R.id.v_label);
        headContainer = (LinearLayout) findViewById(R.id.ll_head);
        viewPager = (AdsViewPager) findViewById(R.id.vp_content);
        pageAdapter = new ClassifyPageAdapter();
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Kept inside the listener so that the idle-state callback can report the last
            // selected page.
            int currentPage=0;
            @Override
            public void onPageSelected(int position) {
                setHeadView(position);
                currentPage=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // onPageChanged fires at SCROLL_STATE_IDLE, so when scrolling settles,
                // not per selection. lastPosition advances only while a PageSwitchListener is set.
                if(state==ViewPager.SCROLL_STATE_IDLE){
                    if(onPageSelectedListener!=null){
                        onPageSelectedListener.onPageChanged(lastPosition,currentPage);
                        lastPosition=currentPage;
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator sits at labelWidth*position plus a share of the scroll offset,
                // which is divided by page count with integer division before the ratio is
                // applied; e.g. on a 1080-px screen with ratio 0.5 and 4 pages, labelWidth is 135,
                // and a full 1080-px scroll of a screen-wide pager adds 1080/4*0.5 = 135, one
                // slot.
                if(positionOffset!=0){
                    int currentXpostion = (int)(positionOffsetPixels/pageAdapter.getCount()*descriptor.getHeadWidthRatio());
                    ViewTranslationUtil.setTranslationX(labelView,labelWidth*position+currentXpostion);
                }else
                    ViewTranslationUtil.setTranslationX(labelView,labelWidth*position);
            }
        });
    }

    @Override
    public boolean updateContent() {
        // Returns false, leaving the current tabs and pages as they are, when there is no
        // descriptor, no titles or no pages, or when the title and page counts differ.
        if (descriptor == null || descriptor.getPageViews() == null || descriptor.getTitles() == null || descriptor.getPageViews().size() == 0) {
            return false;
        }
        if (descriptor.getPageViews().size() != descriptor.getTitles().size()&&descriptor.getPageViews().size() > 0) {
            return false;
        }
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) (this.headContainer.getLayoutParams());
        // The tab row and the line view share one width: screen width times the head width ratio.
        lineParams.width = (int) (ManhuarenApplication.getScreenWidth() * descriptor.getHeadWidthRatio());
        this.headContainer.setLayoutParams(lineParams);

        RelativeLayout.LayoutParams lineParamsView = (RelativeLayout.LayoutParams) (this.lineView.getLayoutParams());
        lineParamsView.width = (int) (ManhuarenApplication.getScreenWidth() * descriptor.getHeadWidthRatio());
        this.lineView.setLayoutParams(lineParamsView);

        headContainer.removeAllViews();
        position=0;
        headViews = new ArrayList<>();

        // Each weight-1 tab gets an equal share of that width, so the indicator is width / page
        // count; e.g. 540 px over 4 pages gives 135.
        labelWidth = (int) ((ManhuarenApplication.getScreenWidth() * descriptor.getHeadWidthRatio())/descriptor.getPageViews().size());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (this.labelView.getLayoutParams());
        params.width = labelWidth;
        this.labelView.setLayoutParams(params);
        for (int i = 0; i < descriptor.getTitles().size(); i++) {
            // The lambda cannot capture the changing loop variable, so it gets this final copy,
            // which shadows the position field inside the loop.
            final int position = i;
            final View headView = LinearLayout.inflate(context, getHeadLayout(), null);
            final TextView headText = (TextView) headView.findViewById(R.id.tv_txt);
            LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            headParams.gravity = Gravity.CENTER;
            headParams.bottomMargin= ScreenUtils.dpToPx(3);
            headView.setLayoutParams(headParams);
            headText.setOnClickListener(v -> onHeadClick(position, v));
            headText.setText(descriptor.getTitles().get(position));
            headViews.add(headText);
            headContainer.addView(headView);
            //设置默认样式
            if(i==0){
                headText.setTextSize(16);
                headText.setTypeface(Typeface.DEFAULT_BOLD);
                headText.setTextColor(getContext().getResources().getColor(getDescriptor().getSelectedTextColor()));
            }else{
                headText.setTextColor(getContext().getResources().getColor(getDescriptor().getNormalTextColor()));
            }
        }
        //适配器
        pageAdapter = new ClassifyPageAdapter();
        // This adapter replaces the one from initViews; the scroll listener reads the pageAdapter
        // field, so it uses this adapter's page count.
        viewPager.setAdapter(pageAdapter);
        pageAdapter.setListViews(descriptor.getPageViews());
        pageAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(descriptor.getCurrentIndex());
        return true;
    }

    public int getCurSelect() {
        // -1 means initViews has not yet bound the pager.
        if (this.viewPager == null) {
            return -1;
        }
        return this.viewPager.getCurrentItem();
    }

    public LabelListener getLabelListener() {
        return labelListener;
    }

    public int getPosition() {
        return position;
    }

    public void clearPages() {
        if (this.viewPager != null) {
            // Removes the page views from the pager only; instantiateItem adds them back when the
            // pager asks for those pages again.
            this.viewPager.removeAllViews();
        }
    }

    @Override
    public ViewPagerDescriptor getDescriptor() {
        // Never returns null: when no descriptor is set, a new default ViewPagerDescriptor is
        // built on each call.
        return this.descriptor == null ? new ViewPagerDescriptor() : descriptor;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // A null argument is ignored, so a descriptor once set cannot be cleared; any other
        // ViewDescriptor subtype fails the cast with ClassCastException.
        if (descriptor != null) {
            this.descriptor = (ViewPagerDescriptor) descriptor;
        }
    }

    public void setLabel(int position) {
        setHeadView(position);
        viewPager.setCurrentItem(position);
    }

    public void setLabelListener(LabelListener labelListener) {
        this.labelListener = labelListener;
    }

    public void setOnPageSelectedListener(PageSwitchListener listener) {
        this.onPageSelectedListener = listener;
    }

    public void setPosition(int position) {
        // Only stores the index; no tab is restyled and the pager does not move.
        this.position = position;
    }

    public class ClassifyPageAdapter extends PagerAdapter {
        private ArrayList<View> listViews = new ArrayList<>();
        /**
         * Starts at 0 and changes only through the list constructor or setListViews; getCount
         * returns it.
         */
        private int size = listViews == null ? 0 : listViews.size();

        public ClassifyPageAdapter() {

        }

        public ClassifyPageAdapter(ArrayList<View> listViews) {
            if (this.listViews == null) {
                return;
            }
            this.listViews.clear();
            this.listViews.addAll(listViews);
            this.size = listViews == null ? 0 : listViews.size();
        }

        public void setListViews(ArrayList<View> listViews) {
            if (this.listViews == null) {
                return;
            }
            this.listViews.clear();
            // Pages are copied into the adapter's own list, so later changes to the caller's list
            // are not seen until setListViews runs again.
            this.listViews.addAll(listViews);
            this.size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so identity decides the match.
            return arg0 == arg1;
        }

        /**
         * Pages are never removed from the container, which is why instantiateItem first checks
         * whether the view is already there.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * 初始化每一个子View，已添加过的不再重复添加
         */
        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // Adding a view that already has a parent throws IllegalStateException, so the page is
            // added only when none of the container's children is that view.
            boolean alreadyAdded = false;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (listViews.get(position).equals(child)) {
                    alreadyAdded = true;
                }
            }
            if (!alreadyAdded) {
                container.addView(listViews.get(position));
            }
            return listViews.get(position);
        }

    }

    /**
     * 选择标签的回调接口
     */
    public interface LabelListener {
        void onHeadSelected(int index);

    }
    /**
     * Receives the page before and the page after a scroll settles.
     */
    public interface PageSwitchListener{
        void onPageChanged(int lastPosition, int position);
    }
}
