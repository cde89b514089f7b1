/*
 * Hosts three pages in a ViewPager under a custom title bar, and keeps the tab labels, search icon
 * and bar background in step with the selected page. initListeners builds the pages and picks the
 * starting page from whether the current user has pinned collects. After that, tab clicks and
 * onPageSelected restyle the labels and write AppConfig.PlaybackFlags.CURRENT_MODE. Child pages
 * report their vertical scroll to calculatePercent, which keeps a running scroll total per tab in
 * this fragment and turns it into the alpha of the bar's yellow background.
 */
package com.soltetia.cartoon.fragments.txt;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.txt.BookTabFragmentPageAdapter;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.bean.txt.TxtCollectInfo;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.collect.TxtCollectDao;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TxtFragment extends BaseFragment {

    private ViewPager mViewPager;
    private List<Fragment> mFragmentList;
    private TextView mAttentionTv;
    private TextView mBoysTv;
    private TextView mGirlTv;
    private ImageView mSearchIv;
    /**
     * Index of the selected page (0, 1 or 2). calculatePercent branches on it, so it must be
     * updated before that call.
     */
    private int mType = 0;
    private LinearLayout mNavigationRootLl;
    /**
     * Running sum of the scroll dy passed to calculatePercent while mType is 1 (mGirlDistance does
     * the same for 2). It is kept across tab switches, so going back to a tab restores the bar
     * colour that tab had.
     */
    private int mBoyDistance = 0;
    private int mGirlDistance = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_txt;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView(View rootView) {
        mViewPager = rootView.findViewById(R.id.view_pager);
        mAttentionTv = rootView.findViewById(R.id.tv_attention);
        mBoysTv = rootView.findViewById(R.id.tv_boys);
        mGirlTv = rootView.findViewById(R.id.tv_girl);
        mSearchIv = rootView.findViewById(R.id.iv_search);
        mNavigationRootLl = rootView.findViewById(R.id.ll_navigation_root);

        // Pads the navigation bar's top by the status bar height so its contents sit below the
        // status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
        mNavigationRootLl.setPadding(0, statusBarHeight, 0, 0);

        mSearchIv.setPadding((int) getResources().getDimension(R.dimen.space_20), 0, (int) getResources().getDimension(R.dimen.space_20), 0);
    }

    @Override
    protected void initListeners() {
        mAttentionTv.setOnClickListener(onBtnClick());
        mBoysTv.setOnClickListener(onBtnClick());
        mGirlTv.setOnClickListener(onBtnClick());
        mSearchIv.setOnClickListener(onBtnClick());

        // Needs the views found in initView, so initView must have run first.
        initData();
    }

    private void initData() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new TxtHomeAttentionFragment());
        mFragmentList.add(new TxtHomeBoyFragment());
        mFragmentList.add(new TxtHomeGirlFragment());
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        BookTabFragmentPageAdapter bookTabFragmentPageAdapter = new BookTabFragmentPageAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(bookTabFragmentPageAdapter);

        // The current user's pinned collects decide the start page: none means page 1, any means
        // page 0.
        ArrayList<TxtCollectInfo> collectInfos = TxtCollectDao.getTopCollects(UserSession.getUserIdFromSession());

        if (StringUtils.isListEmpty(collectInfos)) {  // 首页没有置顶，切到男生列表
            // mType is set before calculatePercent(0) so the page 1 branch applies. With
            // mBoyDistance still 0, this paints a fully transparent bar with white text and the
            // white search icon.
            mType = 1;
            initTextUnSelected();
            calculatePercent(0);
            mBoysTv.setSelected(true);
            mBoysTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_26));
            AppConfig.PlaybackFlags.CURRENT_MODE = 1;
            // The page listener is attached only below, so this initial selection fires no
            // onPageSelected, and the styling above has to be done by hand.
            mViewPager.setCurrentItem(1);
        } else {   // 首页有置顶就显示首页
            initTextUnSelected();
            // mType keeps its initial 0 here, so calculatePercent takes the first-tab branch.
            initAttentNavigation();
            mViewPager.setCurrentItem(0);
        }

        // A limit of 2 pages on each side keeps all three pages alive, so each tab keeps its
        // scroll position, matching the distances stored in this fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Record the page first: the calculatePercent(0) calls below read it to repaint
                // the bar from that tab's stored distance without changing the distance.
                mType = position;
                initTextUnSelected();
                switch (position) {
                    case 0:
                        initAttentNavigation();
                        break;
                    case 1:
                        calculatePercent(0);
                        mBoysTv.setSelected(true);
                        mBoysTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_26));

                        AppConfig.PlaybackFlags.CURRENT_MODE = 1;
                        break;
                    case 2:
                        calculatePercent(0);
                        mGirlTv.setSelected(true);
                        mGirlTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_26));

                        AppConfig.PlaybackFlags.CURRENT_MODE = 2;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Styles page 0. calculatePercent(0) with mType 0 sets an opaque yellow bar, the title
     * background colour then replaces it, and the text and search icon are forced dark.
     */
    private void initAttentNavigation() {
        calculatePercent(0);
        mAttentionTv.setSelected(true);
        mAttentionTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_26));
        setTopTextColor(getResources().getColor(R.color.color_333333));
        mNavigationRootLl.setBackgroundColor(getResources().getColor(R.color.color_title_bg));
        mSearchIv.setImageResource(R.mipmap.icon_txt_home_search_black);
    }

    /**
     * Resets all three labels to unselected and the small text size; callers then enlarge only the
     * chosen one.
     */
    private void initTextUnSelected() {
        mAttentionTv.setSelected(false);
        mBoysTv.setSelected(false);
        mGirlTv.setSelected(false);

        mAttentionTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_19));
        mBoysTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_19));
        mGirlTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_19));
    }

    private void setTopTextColor(int color) {
        mAttentionTv.setTextColor(color);
        mBoysTv.setTextColor(color);
        mGirlTv.setTextColor(color);
    }

    /**
     * Returns a new listener on each call. A tab click styles its label at once and switches page;
     * when the page actually changes, onPageSelected repeats the styling and also updates the bar.
     */
    public View.OnClickListener onBtnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_attention:
                        //跳转之前选中
                        initTextUnSelected();
                        mViewPager.setCurrentItem(0);
                        mAttentionTv.setSelected(true);
                        mAttentionTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_26));
                        break;
                    case R.id.tv_boys:
                        //跳转之前选中
                        initTextUnSelected();
                        mViewPager.setCurrentItem(1);
                        mBoysTv.setSelected(true);
                        mBoysTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_26));

                        AppConfig.PlaybackFlags.CURRENT_MODE = 1;
                        break;
                    case R.id.tv_girl:
                        //跳转之前选中
                        initTextUnSelected();
                        mViewPager.setCurrentItem(2);
                        mGirlTv.setSelected(true);
                        mGirlTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_26));

                        AppConfig.PlaybackFlags.CURRENT_MODE = 2;
                        break;
                    case R.id.iv_search:
                        ActivityRouter.openSearch(getActivity());
                        break;
                }
            }
        };
    }

    /**
     * Adds dy to the current tab's stored distance and maps it to the bar alpha: percent =
     * distance / 255 and alpha = 255 * percent, capped at 255. For example, a page 1 distance of
     * 100px gives percent about 0.39 and alpha about 100, and any distance past 255 gives an
     * opaque bar. Page 0 ignores dy and always gets full alpha.
     */
    public void calculatePercent(int dy) {
        float percent = 0.0f;
        switch (mType) {
            case 0:
                percent = 1.0f;
                break;
            case 1:
                int boyDistance = mBoyDistance;
                boyDistance += dy;
                mBoyDistance = boyDistance;
                percent = (1.0f * boyDistance) / 255;
                // Only an exact zero total gets white text and the white icon; any other total
                // switches them to dark.
                if (mBoyDistance == 0) {
                    setTopTextColor(getResources().getColor(R.color.white));
                    mSearchIv.setImageResource(R.mipmap.icon_txt_home_search_white);
                } else {
                    setTopTextColor(getResources().getColor(R.color.color_333333));
                    mSearchIv.setImageResource(R.mipmap.icon_txt_home_search_black);
                }
                break;
            case 2:
                int girlDistance = mGirlDistance;
                girlDistance += dy;
                mGirlDistance = girlDistance;
                percent = (1.0f * girlDistance) / 255;
                if (mGirlDistance == 0) {
                    setTopTextColor(getResources().getColor(R.color.white));
                    mSearchIv.setImageResource(R.mipmap.icon_txt_home_search_white);
                } else {
                    setTopTextColor(getResources().getColor(R.color.color_333333));
                    mSearchIv.setImageResource(R.mipmap.icon_txt_home_search_black);
                }
                break;
        }
        // A distance above 255 would give an alpha above 255, so it is capped. The colour itself
        // stays fixed at RGB 255, 220, 82.
        int i = (int) (255.0f * percent);
        if (i >= 255) {
            i = 255;
        }
        mNavigationRootLl.setBackgroundColor(Color.argb(i, 255, 220, 82));
    }
}
