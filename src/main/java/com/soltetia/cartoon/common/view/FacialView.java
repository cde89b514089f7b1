/*
 * Builds an emoticon panel from an EmotionDescriptor. For each emotion item, populate adds a label
 * view to the label strip. When the item has facials, it also adds a content view with a ViewPager
 * of grids, twelve facials per page, and a row of page dots. Each label keeps its content view in
 * its tag, and clicking the label shows that view and hides the other content views. Tapping a
 * facial in any grid passes it to the descriptor's FacialClickListener. A descriptor with a
 * non-null item list must be set before populate, or populate returns false and builds nothing.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.FacialAdapter;
import com.soltetia.cartoon.adapter.MyPageAdapter;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.FacialBean;

import java.util.ArrayList;
import java.util.List;

public class FacialView extends BaseCustomRlView {
    private LayoutInflater inflater;
    /**
     * Assigned by setDescriptor or created empty by getDescriptor. The grid click handlers read it
     * at click time, not when populate runs.
     */
    private EmotionDescriptor descriptor;
    private LinearLayout labelLayout;
    private RelativeLayout contentLayout;

    public FacialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context) {
        inflater = LayoutInflater.from(context);

        // ll_label receives one label view per emotion item, and rl_content receives one content
        // view per item that has facials.
        labelLayout = (LinearLayout) findViewById(R.id.ll_label);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
    }

    @Override
    public boolean populate() {
        // Without items there is nothing to build, so the caller gets false and no child views are
        // added.
        if (descriptor == null || descriptor.getEmotionItems() == null) {
            return false;
        }
        List<FacialBean> faceData;
        mContext.getResources().getDimensionPixelOffset(R.dimen.space_10);

        LinearLayout.LayoutParams itmeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The cast requires rl_content's parent in view_facial to be a LinearLayout, otherwise a
        // ClassCastException is thrown here.
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The pager is five rows of space_35 tall. The cast truncates before multiplying, so a
        // dimension of 35.6 px gives 35 * 5 = 175 px, not 178.
        pagerParams.height = (int) getResources().getDimension(R.dimen.space_35) * 5;
        contentParams.gravity = Gravity.CENTER;
        // The content area gets exactly the pager's height, so every item's pager fits it.
        contentParams.height = pagerParams.height;

        // Weight 1 on every label gives each one an equal share of the strip's spare space.
        itmeParams.weight = 1;
        itmeParams.gravity = Gravity.CENTER;
        for (final EmotionDescriptor.EmotionItem item : descriptor.getEmotionItems()) {
            // Inflating with a null parent drops the layout params of the XML root, so itmeParams
            // passed to addView alone sizes the label.
            View itemView = inflater.inflate(R.layout.ll_facial_item, null);
            ((TextView) itemView.findViewById(R.id.tv_label)).setText(item.getLabel());
            // An icon id of -1 means the item has no icon, so iv_label keeps the visibility set in
            // the layout.
            if (item.getIconResId() != -1) {
                ImageView labelImage = (ImageView) itemView.findViewById(R.id.iv_label);
                labelImage.setImageResource(item.getIconResId());
                labelImage.setVisibility(VISIBLE);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set only for items that have facials, so clicking a label without
                    // content does nothing.
                    View curContainer = (View) itemView.getTag();
                    if (curContainer == null) {
                        return;
                    }
                    View curView;
                    // All other children of the content area are hidden before the chosen one is
                    // shown, so only one item's pager is visible at a time.
                    for (int i = 0; i < contentLayout.getChildCount(); i++) {
                        curView = contentLayout.getChildAt(i);
                        if (curView != null && !curView.equals(curContainer)) {
                            curView.setVisibility(GONE);
                        }
                    }
                    curContainer.setVisibility(VISIBLE);
                }
            });
            labelLayout.addView(itemView, itmeParams);
            labelLayout.setVisibility(GONE);
            // Items with a null facial list get a clickable label but no content view.
            if (item.getFacials() == null) {
                continue;
            }
            View contentView = inflater.inflate(R.layout.view_viewpager, null);
            final LinearLayout pageViews = (LinearLayout) contentView.findViewById(R.id.ll_page);
            MyViewPager viewPager = (MyViewPager) contentView.findViewById(R.id.vp_content);
            viewPager.setLayoutParams(pagerParams);
            //每页显示12个表情
            final int pageCounts = item.getFacials().size() % 12 == 0 ? item.getFacials().size() / 12 : item.getFacials().size() / 12 + 1;
            GridView gridView;
            ArrayList<View> gridViewList = new ArrayList<View>();
            for (int page = 0; page < pageCounts; page++) {
                gridView = (GridView) inflater.inflate(R.layout.view_gridview, null);
                // Each page has its own adapter, and it is captured final so the click position is
                // resolved against that page's slice.
                final FacialAdapter adapter = new FacialAdapter();
                // Every page but the last takes a full twelve. For 25 facials the slices are
                // [0,12), [12,24) and [24,25).
                faceData = item.getFacials().subList(page * 12, page < pageCounts - 1 ? (page + 1) * 12 : item.getFacials().size());
                adapter.setData(faceData);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The listener is looked up on each tap, so one set after populate still
                        // receives taps. A null listener makes taps a no-op.
                        if (descriptor.getFacialClickListener() != null)
                            descriptor.getFacialClickListener().onFacialSelected(adapter.getItem(position));
                    }
                });
                gridViewList.add(gridView);
                // A single page needs no indicator, so the dot row is hidden. Otherwise one dot is
                // added per page.
                if (pageCounts == 1) {
                    pageViews.setVisibility(View.GONE);
                } else {
                    View pagePoint = new View(mContext);
                    // The dot size and margins are raw pixels (18 x 8 with 5 on each side), not
                    // density-scaled values.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(18, 8);
                    params.leftMargin = 5;
                    params.rightMargin = 5;
                    pagePoint.setLayoutParams(params);
                    // The first page starts selected, so its dot gets color_9 and the rest get
                    // color_10.
                    if (page == 0)
                        pagePoint.setBackgroundResource(R.color.color_9);
                    else
                        pagePoint.setBackgroundResource(R.color.color_10);
                    pageViews.addView(pagePoint);
                }
            }
            viewPager.setAdapter(new MyPageAdapter(gridViewList));
            // This links the label to its content view for the click handler above.
            itemView.setTag(contentView);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The dot row is hidden when there is one page, so there is nothing to
                    // highlight.
                    if (pageViews.getVisibility() != VISIBLE)
                        return;
                    // This guard keeps getChildAt from returning null when the page index has no
                    // matching dot.
                    if (pageViews.getChildCount() <= position)
                        return;
                    //高亮当前页对应的圆点
                    for (int i = 0; i < pageViews.getChildCount(); i++) {
                        // Every dot is reset to the unselected color first, so exactly one dot
                        // ends up highlighted.
                        pageViews.getChildAt(i).setBackgroundResource(R.color.color_10);
                    }
                    pageViews.getChildAt(position).setBackgroundResource(R.color.color_9);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Each content view is added in item order with the visibility its layout gives it.
            // Only a label click hides the others.
            contentLayout.addView(contentView);
        }
        return true;
    }

    @Override
    public EmotionDescriptor getDescriptor() {
        // Lazy creation means callers never get null, though a fresh descriptor has no items until
        // they are filled in.
        if (descriptor == null) {
            descriptor = new EmotionDescriptor();
        }
        return descriptor;
    }

    @Override
    public void setDescriptor(ViewDescriptor desc) {
        // A null argument is ignored and the previous descriptor kept. A descriptor of another
        // type throws ClassCastException.
        if (desc != null) {
            descriptor = (EmotionDescriptor) desc;
        }
    }

    /**
     * Receives the FacialBean under the tapped grid cell.
     */
    public interface FacialClickListener {
        void onFacialSelected(FacialBean facial);
    }

    public FacialView(Context context) {
        super(context);
    }

    public FacialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain ll_label and rl_content, which initView looks up.
        return R.layout.view_facial;
    }
}
