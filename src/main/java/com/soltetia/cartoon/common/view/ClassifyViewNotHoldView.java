/*
 * Shows a row of tab labels above a swipeable pager whose pages and titles come from a
 * ClassifyDescriptor3. setDescriptor stores the descriptor. bindData then builds one equal-width
 * label per title, sizes the underline v_label to one tab width and installs a fresh
 * ClassifyPageAdapter holding the descriptor's page views. Label taps, setLabel and swipes all
 * reach setHeadView, which recolours the labels, records position and tells the OnLabelListener.
 * The pager listener also moves the underline while scrolling and reports the settled page to
 * OnPageSelectedListener. initView must have run before bindData, since bindData uses the views
 * and adapter found there.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.view.helper.ViewTranslationUtil;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;

import java.util.ArrayList;

public class ClassifyViewNotHoldView extends BaseCustomRlView {
    /**
     * Receives the index of the label that setHeadView has just highlighted, whether the change
     * came from a tap, from setLabel or from a swipe.
     */
    public interface OnLabelListener {
        void onLabelSelected(int i);
    }

    private ClassifyDescriptor3 classifyDescriptor;
    private OnLabelListener onLabelListener;
    /**
     * Width in pixels of one tab and of the underline, set by bindData to the app width divided by
     * the page count; it stays 0 until then, which keeps the underline at the left edge.
     */
    private int itemWidth = 0;

    /**
     * 头部滚动条
     */
    private View v_label;
    private View v_label_vice;
    /**
     * 头部标签
     */
    private LinearLayout ll_head;
    /**
     * 内容pager
     */
    private AdsViewPager vp_content;
    /**
     * 头部标签
     */
    private ArrayList<TextView> headViews;

    /**
     * Replaced by bindData on every bind, so the getCount call in the scroll listener always reads
     * the pages currently installed.
     */
    private ClassifyPageAdapter adapter;

    /**
     * Detaches the pager's current page views while the adapter keeps its list, so instantiateItem
     * can attach them again later.
     */
    public void clearPages(){
        if (vp_content != null) {
            vp_content.removeAllViews();
        }
    }

    /**
     * Serves each page as the View itself, so the key returned by instantiateItem is the page view
     * and isViewFromObject compares by identity. size is cached and changes only through
     * setListViews or the list constructor, which is why bindData calls notifyDataSetChanged after
     * setListViews.
     */
    public class ClassifyPageAdapter extends PagerAdapter {

        private int size;
        private ArrayList<View> listViews = new ArrayList<>();

        public ClassifyPageAdapter() {
            // The list has just been created empty, so this gives a count of 0 until setListViews
            // is called.
            size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == (arg1);
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Looks the view up by position in the current list, so the list has to keep the pages
            // the pager still shows.
            container.removeView(listViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {//这个方法用来实例化页卡
            // A View can have only one parent, so a page still attached to another container is
            // detached first; adding it without that would throw IllegalStateException.
            if (listViews.get(position).getParent() == null) {
                container.addView(listViews.get(position), 0);
            } else {
                ((ViewGroup) (listViews.get(position).getParent())).removeView(listViews.get(position));
                container.addView(listViews.get(position));
            }
            return listViews.get(position);
        }

        /**
         * Copies the given views into the adapter's own list rather than keeping the caller's
         * list, then recounts. The pager sees the new count only after notifyDataSetChanged.
         */
        public void setListViews(ArrayList<View> listViews){
            if(this.listViews == null)return;
            this.listViews.clear();
            this.listViews.addAll(listViews);
            size = listViews == null ? 0 : listViews.size();

        }

        public ClassifyPageAdapter(ArrayList<View> listViews) {
            if(this.listViews == null)return;
            this.listViews.clear();
            this.listViews.addAll(listViews);
            size = listViews == null ? 0 : listViews.size();
        }
    }

    /**
     * 当前的标签
     */
    private int position = 0;

    /**
     * Indices out of range, or a call before bindData has built headViews, are ignored and nobody
     * is notified. Otherwise every label is reset to color_3 and only the chosen one gets color_2,
     * so a single label stays highlighted.
     */
    private void setHeadView(int position) {
        if(headViews == null || position < 0 || position >= headViews.size()){
            return;
        }
        this.position = position;
        for (TextView view : headViews) {
            view.setTextColor(getContext().getResources().getColor(R.color.color_3));
        }
        TextView tv_selected = headViews.get(position);
        tv_selected.setTextColor(getContext().getResources().getColor(R.color.color_2));

        if(onLabelListener!=null){
            onLabelListener.onLabelSelected(position);
        }
    }

    public ClassifyViewNotHoldView(Context context, AttributeSet  attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ClassifyViewNotHoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassifyViewNotHoldView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_friend_detail;
    }

    @Override
    public void initView(Context context) {
        v_label = findViewById(R.id.v_label);
        v_label_vice = findViewById(R.id.v_label_vice);
        ll_head = (LinearLayout) findViewById(R.id.ll_head);
        vp_content = (AdsViewPager) findViewById(R.id.vp_content);
        adapter = new ClassifyPageAdapter();
        vp_content.setAdapter(adapter);
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Remembers the last page from onPageSelected so that the idle-state callback can
            // report it.
            int selectedPosition = 0;
            @Override
            public void onPageScrollStateChanged(int arg0) {
                // At idle the page listener hears the last selected page once, after
                // scrolling stops, rather than on every onPageSelected.
                if(arg0 ==ViewPager.SCROLL_STATE_IDLE){
                    //页面选中监听
                    if(onPageSelectedListener!=null){
                        onPageSelectedListener.onPageSelected(selectedPosition);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // offset is 0 only when the pager rests exactly on position, and then the
                // underline snaps to that tab's left edge.
                if(offset != 0){
                    // Moves the slider in step with the swipe. Each page is about a screen wide,
                    // and a tab is the screen width divided by the page count, so the pixel offset
                    // is divided by that same count. At 1080 px and 3 pages, itemWidth is 360 and
                    // offsetPixels 540 gives px 180, putting the slider at 360 * position + 180.
                    // The count comes from the installed adapter, so it matches the pages shown.
                    int px = offsetPixels / adapter.getCount();
                    ViewTranslationUtil.setTranslationX(v_label, itemWidth * position + px);
                }else{
                    ViewTranslationUtil.setTranslationX(v_label, itemWidth * position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the labels and the label listener in step with swipes as well as with
                // taps.
                ClassifyViewNotHoldView.this.setHeadView(position);
                selectedPosition = position;
            }
        });
    }

    public OnLabelListener getLabelListener() {
        return onLabelListener;
    }

    /**
     * Returns -1 when initView has not yet found the pager.
     */
    public int getCurSelect() {
        if (vp_content == null) {
            return -1;
        }
        return vp_content.getCurrentItem();
    }

    @Override
    public boolean bindData() {
        // Refuses to bind without a descriptor, without titles, or with no pages, and leaves the
        // current labels and pages as they were; false tells the caller that nothing was shown.
        if(classifyDescriptor == null || classifyDescriptor.getPageViews() == null || classifyDescriptor.getTitles() == null || classifyDescriptor.getPageViews().size() ==0){
            return false;
        }
        // Each page needs exactly one title, so a mismatch between the two counts is also
        // rejected.
        if(classifyDescriptor.getPageViews().size() != classifyDescriptor.getTitles().size() && classifyDescriptor.getPageViews().size() > 0){
            return false;
        }
        // A positive label colour type paints the underline color_7; zero or a negative value uses
        // color_2, the same colour as the highlighted label.
        if(classifyDescriptor.getLabelColorType() > 0){
            v_label.setBackgroundColor(mContext.getResources().getColor(R.color.color_7));
        }else{
            v_label.setBackgroundColor(mContext.getResources().getColor(R.color.color_2));
        }

        // Rebinding starts from scratch: the old labels go, the highlight resets to tab 0, and
        // headViews is rebuilt so that setHeadView indexes the new titles.
        ll_head.removeAllViews();//去除头部的标签
        position = 0;//当前位置
        headViews = new ArrayList<>();

        //计算滑块宽度
        itemWidth = ManhuarenApplication.getWidth() / (classifyDescriptor.getPageViews().size());
        // Example: with a width of 1080 px and 4 pages, itemWidth is 270 and the underline becomes
        // 270 px wide; integer division drops any remainder.
        v_label.getLayoutParams().width = itemWidth;
        for (int i = 0; i < classifyDescriptor.getTitles().size(); i++) {
            View headView = LinearLayout.inflate(mContext, R.layout.view_classify_head, null);
            final TextView tv_txt = (TextView) headView.findViewById(R.id.tv_txt);
            // MATCH_PARENT with weight 1 gives each label an equal share of ll_head.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1);
            layoutParams.gravity = Gravity.CENTER;
            headView.setLayoutParams(layoutParams);
            //标签增加小图标
            if(classifyDescriptor.getTitleIcons()!=null && classifyDescriptor.getTitleIcons().size() > i && classifyDescriptor.getTitleIcons().get(i) != 0){
                Drawable drawable;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawable = mContext.getResources().getDrawable(classifyDescriptor.getTitleIcons().get(i), mContext.getTheme());
                } else {
                    drawable = mContext.getResources().getDrawable(classifyDescriptor.getTitleIcons().get(i));
                }
                // setCompoundDrawables draws nothing for a drawable that has no bounds, so the
                // bounds are set to its minimum size before the icon goes on the label's right
                // side.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_txt.setCompoundDrawables(null, null, drawable, null);
            }
            // Copied into a final local so that each click handler keeps its own tab index.
            final int index = i;
            tv_txt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the page actually changes, the pager also fires onPageSelected, which
                    // calls setHeadView again with the same index.
                    setHeadView(index);
                    vp_content.setCurrentItem(index);
                }
            });
            tv_txt.setText(classifyDescriptor.getTitles().get(i));
            headViews.add(tv_txt);
            ll_head.addView(headView);
            // Highlights the first label directly, matching position being reset to 0 above,
            // without notifying the label listener.
            if(i == 0){
                tv_txt.setTextColor(getContext().getResources().getColor(R.color.color_2));
            }
        }
        // The new adapter is installed empty, then filled and notified, so the pager builds its
        // pages from the new list instead of keeping pages from an earlier bind.
        adapter = new ClassifyPageAdapter();
        vp_content.setAdapter(adapter);
        adapter.setListViews(classifyDescriptor.getPageViews());
        adapter.notifyDataSetChanged();
        // Opens on the descriptor's chosen page; if that changes the page, onPageSelected moves
        // the highlight as well.
        vp_content.setCurrentItem(classifyDescriptor.getSelectedIndex());
        return true;
    }

    @Override
    public ClassifyDescriptor3 getDescriptor() {
        // Never returns null: without a stored descriptor it hands out a new empty
        // ClassifyDescriptor3, which is not kept.
        return classifyDescriptor == null ? new ClassifyDescriptor3() : classifyDescriptor;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public void setDescriptor(ViewDescriptor arg0) {
        // A null argument keeps the previous descriptor, and any type other than
        // ClassifyDescriptor3 fails the cast with ClassCastException.
        if (null == arg0)
            return;
        classifyDescriptor = (ClassifyDescriptor3) arg0;
    }

    /**
     * Needs initView to have run, because it moves vp_content directly after the highlight.
     */
    public void setLabel(int index) {
        setHeadView(index);
        vp_content.setCurrentItem(index);
    }

    public void setLabelListener(OnLabelListener labelListener) {
        this.onLabelListener = labelListener;
    }

    public interface OnPageSelectedListener{
        public void onPageSelected(int position);
    }

    private OnPageSelectedListener onPageSelectedListener;
    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener;
    }

    /**
     * Changes only the stored index; the labels keep their colours and the pager stays on its
     * page.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
