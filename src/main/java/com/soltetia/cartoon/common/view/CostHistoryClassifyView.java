/*
 * A tab strip over a swipeable pager, with a sliding indicator under the selected title. refresh
 * rebuilds it from a ClassifyViewDescriptor: it sizes the strip to a share of the screen width,
 * creates one equal-weight title per entry, and loads the page views into a fresh adapter. Tapping
 * a title, calling setLabel and swiping all lead to setHeadView, which restyles the titles and
 * notifies the LabelListener. The pager listener also moves the indicator during a scroll and,
 * once scrolling settles, reports the previous and current page to the PageChangeListener.
 * initViews must run before refresh or setLabel, because both use the pager it creates.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import org.jetbrains.annotations.NotNull;

/**
 * @ClassName: CostHistoryClassifyView
 * @Description: 分类选项卡View
 */
public class CostHistoryClassifyView extends BaseCustomRlView {
    private RelativeLayout labelContainer;
    private RelativeLayout labelIndicator;
    private LinearLayout headContainer;
    private AdsViewPager pager;
    private ClassifyPageAdapter pageAdapter;
    private LabelListener labelListener;
    private ArrayList<TextView> headViews;
    private ClassifyViewDescriptor descriptor;
    private PageChangeListener pageSelectedListener;
    /**
     * tabWidth is the indicator width in pixels, selectedPosition is the highlighted title, and
     * lastPage is the page last reported to the PageChangeListener.
     */
    private int tabWidth = 0,
            selectedPosition = 0,
            lastPage = 0;

    public CostHistoryClassifyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CostHistoryClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CostHistoryClassifyView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_classifyview_cost_history;
    }

    private void setHeadView(int position) {
        // If the position is out of range, or refresh has not built the titles yet, nothing is
        // restyled and the listener is not called.
        if (headViews != null && position >= 0 && position < headViews.size()) {
            selectedPosition = position;
            //重置全部顶部标题样式
            for (TextView tv : headViews) {
                tv.setTextSize(14.0f);
                tv.setTypeface(Typeface.DEFAULT);
                tv.setTextColor(getContext().getResources().getColor(R.color.color_231c0a_a7a49d));
            }

            headViews.get(position).setTextSize(16.0f);
            headViews.get(position).setTypeface(Typeface.DEFAULT_BOLD);
            headViews.get(position).setTextColor(getContext().getResources().getColor(R.color.color_ff7224_ffcd52));

            if (labelListener != null) {
                labelListener.onLabelSelected(position);
            }
        }
    }

    @Override
    public void initViews(Context context) {
        labelContainer = (RelativeLayout) findViewById(R.id.rl_line);
        labelIndicator = (RelativeLayout) findViewById(R.id.v_label);
        headContainer = (LinearLayout) findViewById(R.id.ll_head);
        pager = (AdsViewPager) findViewById(R.id.vp_content);
        pageAdapter = new ClassifyPageAdapter();
        pager.setAdapter(pageAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Page from the latest onPageSelected, kept until the scroll settles.
            int lastSelected = 0;

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // At SCROLL_STATE_IDLE the change is reported once the pager settles, and
                // can report the same page twice when a drag returns.
                if (arg0 == ViewPager.SCROLL_STATE_IDLE && pageSelectedListener != null) {
                    pageSelectedListener.onPageChanged(lastPage, lastSelected);
                    lastPage = lastSelected;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                //move the slide block
                if (arg1 != 0) {
                    // arg2 is the drag offset in pixels. It is divided by the page count as an
                    // integer, then scaled by the width ratio: with 3 pages, ratio 0.5 and an
                    // offset of 540, shift is 540 / 3 * 0.5 = 90, and the indicator sits at
                    // tabWidth * arg0 + 90.
                    int shift = (int) (arg2 / pageAdapter.getCount() * descriptor.getWidthRatio());
                    ViewTranslationUtil.translateX(labelIndicator, tabWidth * arg0 + shift);
                } else {
                    ViewTranslationUtil.translateX(labelIndicator, tabWidth * arg0);
                }
            }

            @Override
            public void onPageSelected(int arg0) {
                setHeadView(arg0);
                // Stored here so the idle callback can report it as thisPage and then keep it as
                // lastPage.
                lastSelected = arg0;
            }
        });
    }

    @Override
    public boolean refresh() {
        // Returns false and rebuilds nothing when there is no descriptor, or when the page or
        // title list is missing or the page list is empty.
        if (descriptor == null || descriptor.getPages() == null || descriptor.getTitles() == null || descriptor.getPages().size() == 0) {
            return false;
        }

        // Pages and titles must match in count; otherwise the old strip stays in place and false
        // is returned.
        if (descriptor.getPages().size() == descriptor.getTitles().size() || descriptor.getPages().size() <= 0) {
            RelativeLayout.LayoutParams headParams = (RelativeLayout.LayoutParams) headContainer.getLayoutParams();
            headParams.width = (int) (ManhuarenApplication.getWidth() * descriptor.getWidthRatio());
            headContainer.setLayoutParams(headParams);

            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) labelContainer.getLayoutParams();
            p.width = (int) (ManhuarenApplication.getWidth() * descriptor.getWidthRatio());
            labelContainer.setLayoutParams(p);

            headContainer.removeAllViews();
            selectedPosition = 0;
            headViews = new ArrayList<>();
            //更新滑动块宽度

            tabWidth = (int) (ManhuarenApplication.getWidth() * descriptor.getWidthRatio() / descriptor.getPages().size());
            // tabWidth divides the strip evenly: a screen width of 1080, ratio 0.5 and 3 pages
            // give a 540 px strip and 180 px tabs, matching the equal-weight titles added below.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) labelIndicator.getLayoutParams();
            lp.width = tabWidth;
            labelIndicator.setLayoutParams(lp);

            for (int i = 0; i < descriptor.getTitles().size(); i++) {
                View view_pure = LinearLayout.inflate(context, R.layout.view_classifyview_book_head, null);
                final TextView textView = (TextView) view_pure.findViewById(R.id.tv_txt);
                textView.setTextSize(14.0f);
                // Weight 1 with MATCH_PARENT gives every title an equal share of the strip's
                // width.
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                lp1.gravity = Gravity.CENTER;
                lp1.bottomMargin = ScreenUtils.dpToPx(3.0f);
                view_pure.setLayoutParams(lp1);
                //if the header contains icon , then add it
                if (descriptor.getIcons() != null
                        && descriptor.getIcons().size() > i
                        && descriptor.getIcons().get(i) != 0) {
                    // An icon is added only when the list has an entry for this index and that
                    // entry is not 0; it is drawn to the right of the title.
                    Drawable drawable;
                    // The getDrawable overload that takes a theme exists from Lollipop on; older
                    // releases use the one without a theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        drawable = context.getResources().getDrawable(descriptor.getIcons().get(i), context.getTheme());
                    } else {
                        drawable = context.getResources().getDrawable(descriptor.getIcons().get(i));
                    }
///这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                }

                // A final copy of the index is captured so that each click handler selects its own
                // tab.
                final int position = i;
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title is restyled at once; if the page then changes, onPageSelected
                        // calls setHeadView again with the same position, so the LabelListener is
                        // told twice.
                        setHeadView(position);
                        pager.setCurrentItem(position);

                    }
                });
                textView.setText(descriptor.getTitles().get(i));
                headViews.add(textView);
                headContainer.addView(view_pure);
                if (i == 0) {
                    textView.setTextSize(16.0f);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(getContext().getResources().getColor(R.color.color_ff7224_ffcd52));

                }
            }
            // Each rebuild sets a fresh adapter, fills it with the descriptor's pages and notifies
            // it before the pager moves to getCurrentIndex().
            pageAdapter = new ClassifyPageAdapter();
            pager.setAdapter(pageAdapter);
            pageAdapter.setListViews(descriptor.getPages());
            pageAdapter.notifyDataSetChanged();
            pager.setCurrentItem(descriptor.getCurrentIndex());
            return true;
        }
        return false;
    }

    public int getCurSelect() {
        return pager == null ? -1 : pager.getCurrentItem();
    }

    public LabelListener getLabelListener() {
        return labelListener;
    }

    public int getPosition() {
        return selectedPosition;
    }

    public void clearPages() {
        if (pager != null) {
            // Only detaches the page views; the adapter keeps its list, and instantiateItem adds a
            // view back when the pager asks for it again.
            pager.removeAllViews();
        }
    }

    @Override
    public ClassifyViewDescriptor getDescriptor() {
        return descriptor == null ? new ClassifyViewDescriptor() : descriptor;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        if (descriptor != null) {
            this.descriptor = (ClassifyViewDescriptor) descriptor;
        }
    }

    public void setLabel(int position) {
        setHeadView(position);
        // Needs initViews first, since the pager is used here without a null check.
        pager.setCurrentItem(position);
    }


    public void setLabelListener(LabelListener labelListener) {
        this.labelListener = labelListener;
    }

    public void setOnPageSelectedListener(PageChangeListener listener) {
        pageSelectedListener = listener;
    }

    public void setPosition(int position) {
        // Changes only the stored index; no title is restyled and no listener is called.
        this.selectedPosition = position;
    }

    public interface LabelListener {
        void onLabelSelected(int position);
    }

    public interface PageChangeListener {
        void onPageChanged(int lastPage, int thisPage);
    }

    public class ClassifyPageAdapter extends PagerAdapter {
        private ArrayList<View> listViews = new ArrayList<>();
        /**
         * Cached item count returned by getCount, updated only when the list is replaced.
         */
        private int size;

        public ClassifyPageAdapter() {
            super();
            size = listViews == null ? 0 : listViews.size();
        }

        public ClassifyPageAdapter(ArrayList<View> listViews) {
            super();
            if (this.listViews == null) {
                return;
            }
            this.listViews.clear();
            this.listViews.addAll(listViews);
            size = listViews == null ? 0 : listViews.size();
        }

        public void setListViews(ArrayList<View> listViews) {
            if (this.listViews == null) {
                return;
            }
            // The given views are copied into this adapter's own list, so later changes to the
            // caller's list do not change the pages until this is called again.
            this.listViews.clear();
            this.listViews.addAll(listViews);
            size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public int getCount() {
            return size; // 此数据源的列表个数
        }

        @Override
        public boolean isViewFromObject(@NotNull View arg0, @NotNull Object arg1) {
            // Each page is its own view, so a view matches only its own key object.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        }

        @NotNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page still attached from earlier is not added a second time, because adding a view
            // that already has a parent throws; the same view is returned as the key either way.
            boolean contains = false;
            for (int i = 0; i < container.getChildCount(); i++) {
                if (listViews.get(position).equals(container.getChildAt(i))) {
                    contains = true;
                }
            }
            if (!contains) {
                container.addView(listViews.get(position));
            }
            return listViews.get(position);
        }
    }

}
