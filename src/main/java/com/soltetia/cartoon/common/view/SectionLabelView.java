/*
 * Builds a header of clickable titles that share the width evenly, an underline, and a pager of
 * prebuilt views, all from a SectionDescriptor passed to setDescriptor and applied by
 * refreshViews. Tapping a title moves the pager. The pager listener then records the position and
 * notifies ClassifyView.LabelListener, and ClassifyView.PageSelectedListener gets the page once
 * scrolling settles. refreshViews computes labelWidth from the screen width, and onPageScrolled
 * uses it to slide the underline under the matching title.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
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

import java.util.ArrayList;

public class SectionLabelView extends BaseCustomRlView {
    private RelativeLayout labelContainer;
    private LinearLayout headLayout;
    private AdsViewPager viewPager;
    private View lineView;
    /**
     * Set by refreshViews; it is 0 before that, so the underline stays near the left inset.
     */
    private int labelWidth;

    private SectionDescriptor descriptor;
    /**
     * These fields use the interfaces nested in ClassifyView, not the ones declared at the end of
     * this class.
     */
    private ClassifyView.LabelListener labelListener;
    private ClassifyView.PageSelectedListener pageSelectedListener;

    private MyPageAdapter adapter;
    /**
     * The last selected page; a tap on the title at this index is ignored.
     */
    private int position;


    public ClassifyView.LabelListener getLabelListener() {
        return labelListener;
    }

    public void setLabelListener(ClassifyView.LabelListener labelListener) {
        this.labelListener = labelListener;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 记录选中位置并通知监听
     * param position 索引
     */
    private void setHeadView(int position) {
        // No range check is made; it only records the index and forwards it.
        this.position = position;
        if (labelListener != null) {
            labelListener.onLabelSelected(position);
        }
    }

    @Override
    public SectionDescriptor getDescriptor() {
        // Never returns null, but a default descriptor made here is not stored.
        return descriptor == null ? new SectionDescriptor() : descriptor;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // A null descriptor is ignored; a non-null one must be a SectionDescriptor or the cast
        // throws.
        if (descriptor != null) {
            this.descriptor = (SectionDescriptor) descriptor;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_section_label;
    }

    public SectionLabelView(Context context) {
        super(context);
    }

    public SectionLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initViews(Context context) {
        labelContainer = (RelativeLayout) findViewById(R.id.rl_label);
        headLayout = (LinearLayout) findViewById(R.id.ll_head);
        lineView = findViewById(R.id.v_label_line);
        viewPager = (AdsViewPager) findViewById(R.id.vp_content);

        adapter = new MyPageAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int currentPage = 0;

            @Override
            public void onPageSelected(int arg0) {
                currentPage = arg0;
                setHeadView(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                if (arg1 != 0) {
                    // The multiplication comes before the integer division, so the result keeps
                    // its precision; for example, arg2 540, labelWidth 250 and a screen of 1080
                    // give 125.
                    int wid = arg2 * labelWidth / ManhuarenApplication.getScreenWidth();
                    ViewTranslationUtil.setTranslationX(lineView, getResources().getDimension(R.dimen.space_40) + labelWidth / 2 - lineView.getWidth() / 2 + wid + arg0 * labelWidth);
                } else {

                    ViewTranslationUtil.setTranslationX(lineView, getResources().getDimension(R.dimen.space_40) + labelWidth / 2 - lineView.getWidth() / 2 + arg0 * labelWidth);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
                    //页面切换后调用
                    if (pageSelectedListener != null) {
                        // Fires on every return to idle, including after a drag that ends on the
                        // same page.
                        pageSelectedListener.onPageSelected(currentPage);
                    }
                }
            }
        });

    }

    @Override
    public boolean refreshViews() {
        boolean bRet = false;
        if (descriptor != null
                && descriptor.getPageViews() != null
                && descriptor.getPageViews().size() != 0) {
            // With one title or none, the header is hidden, but the pages are still built.
            if (descriptor.getTitles() == null || descriptor.getTitles().size() <= 1) {
                labelContainer.setVisibility(GONE);
            }
            // The slot width is the screen width minus space_80, divided by the page count; for
            // example, (1080 − 80) / 4 = 250. Slots line up with titles only when both counts are
            // equal.
            labelWidth = (int) ((ManhuarenApplication.getScreenWidth() - getResources().getDimension(R.dimen.space_80)) / descriptor.getPageViews().size());
            headLayout.removeAllViews();
            // The null check on titles is repeated on each pass, so null titles produce no
            // headers.
            for (int i = 0; descriptor.getTitles() != null && i < descriptor.getTitles().size(); i++) {
                View textView = LinearLayout.inflate(mContext, R.layout.view_classify_head, null);
                TextView tvHead = (TextView) textView.findViewById(R.id.tv_txt);
                tvHead.setTextColor(mContext.getResources().getColor(R.color.color_front41));
                // A weight of 1 on each title splits the row evenly.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
                layoutParams.gravity = Gravity.CENTER;
                textView.setLayoutParams(layoutParams);
                final int index = i;
                tvHead.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current title does nothing; any other tap changes the page,
                        // and onPageSelected then updates position.
                        if (index != position) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                tvHead.setText(descriptor.getTitles().get(i));
                headLayout.addView(textView);
            }

            lineView.setVisibility(VISIBLE);
            // lineView.getWidth() is 0 until the line has been laid out, in which case its left
            // edge, not its center, lands at the middle of the slot.
            ViewTranslationUtil.setTranslationX(lineView, getResources().getDimension(R.dimen.space_40) + labelWidth / 2 - lineView.getWidth() / 2);

            // A new adapter is set so that the pager drops the items it held for the old one.
            adapter = new MyPageAdapter();
            viewPager.setAdapter(adapter);
            adapter.setListViews(descriptor.getPageViews());
            adapter.notifyDataSetChanged();
        }
        return bRet;
    }

    public int getCurSelect() {
        if (viewPager == null) {
            return -1;
        }
        return viewPager.getCurrentItem();
    }

    /**
     * Same pattern as the pager adapter in SearchView: prebuilt views that are added once and
     * never removed, with a cached count.
     */
    public class MyPageAdapter extends PagerAdapter {
        private ArrayList<View> listViews = new ArrayList<>();
        private int size;

        public MyPageAdapter() {
            size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return size;
        }

        public MyPageAdapter(ArrayList<View> listViews) {
            if (this.listViews == null) {
                return;
            }
            this.listViews.clear();
            this.listViews.addAll(listViews);
            size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            boolean bHave = false;
            for (int i = 0; i < container.getChildCount(); i++) {
                // Skips adding a view that is already attached, because pages are never destroyed
                // and a view can have only one parent.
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
            this.listViews.addAll(listViews);
            // The count only updates here and in the constructors; getCount returns this cached
            // value.
            size = listViews == null ? 0 : listViews.size();
        }
    }

    /**
     * Declared here, but this class's own listener fields use ClassifyView's versions.
     */
    public interface PageSelectedListener {
        void onPageSelected(int position);
    }

    public interface LabelListener {
        void onLabelSelected(int position);
    }

}
