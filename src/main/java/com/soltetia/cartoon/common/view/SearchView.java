/*
 * Shows a list of prebuilt page views from a ClassifyDescriptor in an AdsViewPager, with a row of
 * text labels above them and a label indicator that follows the current page. A caller sets a
 * descriptor with setDescriptor and then calls refreshViews, which relies on the pager and header
 * row bound in initViews. Page changes flow from the pager listener into setHeadView, which
 * recolors the labels and notifies LabelListener. When a scroll settles, PageChangeListener gets
 * the previous and current page. The position and lastPosition fields are shared between these
 * paths.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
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

import java.util.ArrayList;

public class SearchView extends BaseCustomRlView {
    private RelativeLayout labelView;
    /**
     * Label views indexed like the pages; setHeadView does nothing while this list is null.
     */
    private ArrayList<TextView> headViews;
    private AdsViewPager viewPager;
    private View titleBg;

    /**
     * Pixel width of one label slot; the indicator is moved to page index times this width.
     */
    private int labelWidth = 0;

    private ClassifyDescriptor descriptor;
    private LabelListener labelListener;
    private PageChangeListener pageSelectedListener;

    private ClassifyPageAdapter adapter;
    private LinearLayout headLayout;


    /**
     * Index of the selected label; refreshViews resets it to 0 and setHeadView updates it.
     */
    private int position = 0;
    /**
     * The page passed as the previous one to PageChangeListener; it is updated after each
     * notification.
     */
    private int lastPosition = 0;

    /**
     * Both colors are resource ids that are resolved on each use, so a change made by
     * setLabelStyle shows on the next selection.
     */
    private int unselectColor = R.color.color_classifyview_book_unselect;
    private int selectColor = R.color.color_front1;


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
     * 设置标签选中状态
     * param position 索引
     */
    private void setHeadView(int position) {
        // Returns without changing position or notifying the listener when the list is null or the
        // index is negative.
        if (headViews == null || position < 0 || position > headViews.size()) {
            return;
        }
        this.position = position;
        // Every label is reset to the unselected color first, so only the chosen label ends up
        // highlighted.
        for (TextView textView : headViews) {
            textView.setTextColor(getContext().getResources().getColor(unselectColor));
        }
        headViews.get(position).setTextColor(getContext().getResources().getColor(selectColor));
        if (labelListener != null) {
            labelListener.onLabelSelected(position);
        }
    }

    @Override
    public ClassifyDescriptor getDescriptor() {
        // Callers never get null, but a default descriptor made here is not stored.
        return descriptor == null ? new ClassifyDescriptor() : descriptor;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // A null descriptor is ignored and the previous one is kept; a non-null one that is not a
        // ClassifyDescriptor fails the cast with ClassCastException.
        if (descriptor != null) {
            this.descriptor = (ClassifyDescriptor) descriptor;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_classifyview_book;
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void initViews(Context context) {
        titleBg = findViewById(R.id.title_bg);
        titleBg.setVisibility(GONE);
        findViewById(R.id.rl_line).setVisibility(GONE);
        labelView = (RelativeLayout) findViewById(R.id.v_label);
        headLayout = (LinearLayout) findViewById(R.id.ll_head);
        viewPager = (AdsViewPager) findViewById(R.id.vp_content);

        adapter = new ClassifyPageAdapter();
        viewPager.setAdapter(adapter);
        // currentPage holds the last selected page so that the idle callback can report where the
        // swipe ended.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int currentPage = 0;

            @Override
            public void onPageSelected(int arg0) {
                setHeadView(arg0);
                currentPage = arg0;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                if (arg1 != 0) {
                    // arg2 is the pixel offset of the page scroll, scaled by the ratio of label
                    // width to screen width; for example, labelWidth 200, width 1000 and arg2 500
                    // give wid 100, so on page 1 the indicator sits at 200 + 100 = 300.
                    int wid = (int) (arg2 * ((float) labelWidth / ManhuarenApplication.getWidth()));
                    ViewTranslationUtil.setTranslationX(labelView, arg0 * labelWidth + wid);
                } else {
                    ViewTranslationUtil.setTranslationX(labelView, arg0 * labelWidth);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // The change is reported at SCROLL_STATE_IDLE, so once per settled swipe.
                // lastPosition only advances while a listener is set.
                if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
                    //页面切换后调用
                    if (pageSelectedListener != null) {
                        pageSelectedListener.onPageChanged(lastPosition, currentPage);
                        lastPosition = currentPage;
                    }
                }
            }
        });
    }

    @Override
    public boolean refreshViews() {
        boolean bRet = false;
        // If the descriptor, its views or its labels are null, nothing changes and false is
        // returned.
        if (descriptor != null
                && descriptor.getPageViews() != null
                && descriptor.getLabels() != null) {
            // An empty page list also returns false and leaves the current pages in place.
            if (descriptor.getPageViews().size() == 0) {
                return false;
            }
            // The page and label counts must match; for example, 3 pages with 2 labels returns
            // false.
            if (descriptor.getPageViews().size() != descriptor.getLabels().size() && descriptor.getPageViews().size() > 0) {
                return false;
            }
            // The header row is cleared and hidden, and position goes back to 0 before the new
            // pages are installed.
            headLayout.removeAllViews();
            headLayout.setVisibility(GONE);
            position = 0;

            // A new adapter is set so that the pager drops the items it held for the old adapter
            // before the new list is supplied.
            adapter = new ClassifyPageAdapter();
            viewPager.setAdapter(adapter);
            // setListViews copies the views and updates the count; notifyDataSetChanged then makes
            // the pager read the new count.
            adapter.setListViews(descriptor.getPageViews());
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(descriptor.getCurrentIndex());
            viewPager.setScrollable(false);
            bRet = true;
        }
        return bRet;
    }

    public int getCurSelect() {
        // Returns -1 when the pager has not been bound yet.
        if (viewPager == null) {
            return -1;
        }
        return viewPager.getCurrentItem();
    }

    public void clearPages() {
        if (viewPager != null) {
            // Removes only the pager's child views; the adapter keeps its list and count.
            viewPager.removeAllViews();
        }
    }

    /**
     * Serves a fixed list of views that are already built; it never removes a page from the
     * container.
     */
    public class ClassifyPageAdapter extends PagerAdapter {
        private ArrayList<View> listViews = new ArrayList<>();
        private int size;

        public ClassifyPageAdapter() {
            // listViews is set by its field initializer, so a new adapter starts with a count of
            // 0.
            size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            // Returns the count cached by the constructor or setListViews, not the live list size.
            return size;
        }

        public ClassifyPageAdapter(ArrayList<View> listViews) {
            if (this.listViews == null) {
                return;
            }
            this.listViews.clear();
            this.listViews.addAll(listViews);
            size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The view itself serves as the page key, so an identity check is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            boolean bHave = false;
            // Looks for the view among the container's children so that an attached page is not
            // added twice, which would throw because a view can have only one parent.
            for (int i = 0; i < container.getChildCount(); i++) {
                if (listViews.get(position).equals(container.getChildAt(i))) {
                    bHave = true;
                }
            }
            if (!bHave) {
                container.addView(listViews.get(position));
            }
            return listViews.get(position);
        }

        public void setListViews(ArrayList<View> listViews) {
            if (this.listViews == null) {
                return;
            }
            this.listViews.clear();
            // Copies the given views, so later changes to the caller's list do not affect the
            // adapter.
            this.listViews.addAll(listViews);
            size = listViews == null ? 0 : listViews.size();
        }
    }

    /**
     * select, unSelect and idBackground are color resource ids; the label background always uses
     * the same drawable.
     */
    public void setLabelStyle(int select, int unSelect, int idBackground) {
        selectColor = select;
        unselectColor = unSelect;
        findViewById(R.id.v_label_bg).setBackgroundResource(R.drawable.bg_detail_nav_colormain);
        titleBg.setBackgroundColor(getContext().getResources().getColor(idBackground));
    }

    /**
     * 设置label选中
     * param position
     */
    public void setLabel(int position) {
        // When the index differs from the current page, onPageSelected runs setHeadView again, so
        // LabelListener can get the same index twice.
        setHeadView(position);
        viewPager.setCurrentItem(position);
    }

    public interface LabelListener {
        void onLabelSelected(int position);
    }

    public void setOnPageSelectedListener(PageChangeListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }

    public interface PageChangeListener {
        /**
         * Called once a scroll settles, with the page reported last time and the page now shown.
         */
        void onPageChanged(int lastPosition, int currentPage);
    }

}
