/*
 * Shows a looping horizontal banner of game entries in a ViewPager, either as full-width images or
 * as game cards, with a row of dot indicators. Callers set options such as dot placement, rolling
 * time and the swipe-refresh parent, then pass a list to setList. setList copies the list and has
 * initData build one page View per slot and one dot per entry before it attaches a fresh
 * GameBannerAdapter. The adapter reports an effectively endless page count and maps each position
 * onto the mViews array by modulo, while onPageSelected and the click callbacks map positions onto
 * the entry list by modulo. A Handler-posted Runnable advances the page on a timer, and touches
 * and window visibility stop and restart it.
 */
package com.soltetia.cartoon.common.view.game;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.BaseLabelledLayout;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;
import com.soltetia.cartoon.entity.GameBannerEntity;
import com.soltetia.cartoon.image.FrescoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner ViewPager轮播图
 */
public class GameBannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    /**
     * Receives the entry index of a tapped page, already reduced modulo the entry count, so it is
     * always a valid index into the list given to setList.
     */
    public interface BannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Optional parent refresh layout, disabled by the pager's touch listener during a press so
     * that a drag on the banner is not taken as a pull-to-refresh; when it is null the listener
     * does nothing.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    private Context mContext;
    private AdsViewPager mViewPager;
    private LinearLayout mGroup;
    /**
     * These card widget fields are reassigned for every card that renewView inflates, so
     * afterwards they point only at the widgets of the last card built.
     */
    private SimpleDraweeView mGameHead;
    private Button mGameErection;
    private TextView mGameIntroduce;
    private BaseLabelledLayout mGameLabel;
    private LinearLayout mGameLabelLl;
    private TextView mGameName;
    private TextView mGamePeopleNum;
    private ImageView mGameType;
    /**
     * Set by the constructor and setDataType; initData and renewView choose their layout from the
     * data_type argument given to setList instead.
     */
    private int mDataType;

    private BannerItemClickListener mOnBannerItemClickListener;
    /**
     * Owned copy of the entries: setList clears and refills it rather than keeping the caller's
     * list, and every modulo over entries in this class divides by its size.
     */
    private List<GameBannerEntity> gameBannerEntityList = new ArrayList<GameBannerEntity>();

    // 设置各个指针布局
    public static final int TIP_PLACE_LEFT = 1;
    public static final int TIP_PLACE_RIGHT = 2;
    public static final int DATA_TYPE_BANNER = 0;//轮播图
    public static final int DATA_TYPE_PACKS = 1;//游戏卡片轮播
    /**
     * Read only inside initData, so setTipPlace must be called before setList to affect dot
     * placement; any value other than the two TIP_PLACE constants centres the dots.
     */
    private int mTipPlace;

    /**
     * One View per adapter slot. Its length can exceed the entry count (2 slots for one entry,
     * doubled for two or three entries) so that the current page and its two neighbours never
     * resolve to the same View object.
     */
    private View[] mViews;
    /**
     * One dot per entry, not per slot.
     */
    private ImageView[] mTips;

    /**
     * Delay in milliseconds between automatic page advances.
     */
    private int rollingTime = 5000;
    private Handler mHandler = new Handler();
    /**
     * Advances one page and re-posts itself, so once started the loop keeps running until
     * cancelRecycle removes it; with zero or one entry it only re-posts.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!StringUtils.isListEmpty(gameBannerEntityList)) {
                // 判断图片数量,如果是0或1，不轮播
                if (gameBannerEntityList.size() > 1 && mViewPager != null) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
            }
            mHandler.postDelayed(mRunnable, rollingTime);
        }
    };

    private void cancelRecycle() {
        mHandler.removeCallbacks(mRunnable);
    }

    public GameBannerView(Context context) {
        this(context, null);
    }

    public GameBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors reach here with 0, which equals DATA_TYPE_BANNER; the same
     * value also goes to the super constructor as its style argument.
     */
    public GameBannerView(Context context, AttributeSet attrs, int data_type) {
        super(context, attrs, data_type);
        mContext = context;
        mDataType = data_type;
        initView(data_type);
    }

    private void initView(int data_type) {
        inflate(mContext, R.layout.view_game_banner, this);
        mGroup = (LinearLayout) findViewById(R.id.viewGroup);
        mViewPager = (AdsViewPager) findViewById(R.id.viewPager);
        // 按下ViewPager时禁用下拉刷新，抬起后恢复
        mViewPager.setmIsOnTouch(new AdsViewPager.TouchStateListener() {
            @Override
            public void onTouchUp(boolean mIsOnTouch) {
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onTouchDown(boolean mIsOnTouch) {
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * Builds card pages for the packs data type using the same slot rules as the banner branch of
     * initData: one entry gives two identical cards with dots hidden and swiping off, two or three
     * entries give a doubled array, and four or more give one card per entry.
     */
    private void renewView(List<GameBannerEntity> gameBannerEntities) {
        if (gameBannerEntities.size() == 1) {
            mViews = new View[2];

            for (int i = 0; i < mViews.length; i++) {
                // Inflated without a parent; the adapter attaches each card to the pager only when
                // its position is instantiated.
                View view = LayoutInflater.from(mContext).inflate(R.layout.lv_game_item, null);

                mViews[i] = view;

                mGameHead = view.findViewById(R.id.iv_left_head);
                mGameErection = view.findViewById(R.id.btn_game_erection);
                mGameIntroduce = view.findViewById(R.id.tv_game_content);
                mGameLabel = view.findViewById(R.id.layout_game_label);
                mGameName = view.findViewById(R.id.tv_game_title);
                mGamePeopleNum = view.findViewById(R.id.add_people_num);
                mGameType = view.findViewById(R.id.iv_game_type);
                mGameLabelLl = view.findViewById(R.id.layout_game_ll);

                mGameName.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                mGameIntroduce.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                mGameLabelLl.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);

                mGamePeopleNum.setVisibility(GONE);
                mGameType.setVisibility(GONE);
                mGameErection.setVisibility(GONE);

                // Both cards show entry 0, since the list holds only that entry.
                mGameHead.setImageURI(Uri.parse(StringUtils.toNonNullString(gameBannerEntities.get(0).getPackHeadIcon())));
                mGameName.setText(StringUtils.toNonNullString(gameBannerEntities.get(0).getPackName()));
                mGameIntroduce.setText(StringUtils.toNonNullString(gameBannerEntities.get(0).getPackContent()));
                TextView textView = new TextView(mContext);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                textView.setText(StringUtils.toNonNullString(gameBannerEntities.get(0).getPackIntroduction()));
                textView.setTextSize(12);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                mGameLabelLl.addView(textView);
            }

            // setList undoes this hiding of the dots and disabling of swiping, because it re-shows
            // the group and re-enables scrolling before the next rebuild.
            mGroup.setVisibility(GONE);
            mViewPager.setScrollable(false);
        } else if (gameBannerEntities.size() == 2 || gameBannerEntities.size() == 3) {
            // Doubling guarantees at least four slots, so the pager's previous, current and next
            // pages map to different Views; with two entries and only two slots, positions p-1 and
            // p+1 would need the same View at once.
            mViews = new View[gameBannerEntities.size() * 2];

            for (int i = 0; i < mViews.length; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.lv_game_item, null);

                mViews[i] = view;

                mGameHead = view.findViewById(R.id.iv_left_head);
                mGameErection = view.findViewById(R.id.btn_game_erection);
                mGameIntroduce = view.findViewById(R.id.tv_game_content);
                mGameLabel = view.findViewById(R.id.layout_game_label);
                mGameName = view.findViewById(R.id.tv_game_title);
                mGamePeopleNum = view.findViewById(R.id.add_people_num);
                mGameType = view.findViewById(R.id.iv_game_type);
                mGameLabelLl = view.findViewById(R.id.layout_game_ll);

                mGameName.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                mGameIntroduce.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                mGameLabelLl.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);

                mGamePeopleNum.setVisibility(GONE);
                mGameType.setVisibility(GONE);
                mGameErection.setVisibility(GONE);

                // Slot i shows entry i on the first pass and entry i - size on the second; for
                // example with 3 entries, slots 0 to 5 show entries 0,1,2,0,1,2, which keeps slot
                // order in step with the position % size used for the dots.
                mGameHead.setImageURI(Uri.parse(StringUtils.toNonNullString(gameBannerEntities.get(i > gameBannerEntities.size() - 1 ? i - gameBannerEntities.size() : i).getPackHeadIcon())));
                mGameName.setText(StringUtils.toNonNullString(gameBannerEntities.get(i > gameBannerEntities.size() - 1 ? i - gameBannerEntities.size() : i).getPackName()));
                mGameIntroduce.setText(StringUtils.toNonNullString(gameBannerEntities.get(i > gameBannerEntities.size() - 1 ? i - gameBannerEntities.size() : i).getPackContent()));
                TextView textView = new TextView(mContext);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                textView.setText(StringUtils.toNonNullString(gameBannerEntities.get(i > gameBannerEntities.size() - 1 ? i - gameBannerEntities.size() : i).getPackIntroduction()));
                textView.setTextSize(12);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                mGameLabelLl.addView(textView);
            }

            mGroup.setVisibility(VISIBLE);
        } else {
            // Four or more entries already give distinct neighbours under modulo, so one card per
            // entry is enough.
            mViews = new View[gameBannerEntities.size()];

            for (int i = 0; i < mViews.length; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.lv_game_item, null);

                mViews[i] = view;

                mGameHead = view.findViewById(R.id.iv_left_head);
                mGameErection = view.findViewById(R.id.btn_game_erection);
                mGameIntroduce = view.findViewById(R.id.tv_game_content);
                mGameLabel = view.findViewById(R.id.layout_game_label);
                mGameName = view.findViewById(R.id.tv_game_title);
                mGamePeopleNum = view.findViewById(R.id.add_people_num);
                mGameType = view.findViewById(R.id.iv_game_type);
                mGameLabelLl = view.findViewById(R.id.layout_game_ll);

                mGameName.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                mGameIntroduce.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                mGameLabelLl.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);

                mGamePeopleNum.setVisibility(GONE);
                mGameType.setVisibility(GONE);
                mGameErection.setVisibility(GONE);

                mGameHead.setImageURI(Uri.parse(StringUtils.toNonNullString(gameBannerEntities.get(i).getPackHeadIcon())));
                mGameName.setText(StringUtils.toNonNullString(gameBannerEntities.get(i).getPackName()));
                mGameIntroduce.setText(StringUtils.toNonNullString(gameBannerEntities.get(i).getPackContent()));
                TextView textView = new TextView(mContext);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                textView.setText(StringUtils.toNonNullString(gameBannerEntities.get(i).getPackIntroduction()));
                textView.setTextSize(12);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                mGameLabelLl.addView(textView);
            }

            mGroup.setVisibility(VISIBLE);
        }
    }

    /**
     * The first advance comes after a full rollingTime delay; the runnable then keeps re-posting
     * itself.
     */
    private void startRecycle() {
        mHandler.postDelayed(mRunnable, rollingTime);
    }

    /**
     * 切换图片索引
     */
    private void switchIndicator(int postion) {
        // Expects an entry index from 0 to mTips.length - 1; that dot gets the selected image and
        // all others the normal one.
        for (int i = 0; i < mTips.length; i++) {
            if (i == postion) {
                mTips[i].setBackgroundResource(R.mipmap.icon_game_point_select);
            } else {
                mTips[i].setBackgroundResource(R.mipmap.icon_game_point_normal);
            }
        }
    }

    /**
     * Pauses auto-rolling for the length of any touch on the banner, including touches that
     * children handle, and resumes it on release or cancel; the event is then passed on unchanged
     * so the pager still scrolls.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelRecycle();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startRecycle();
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public AdsViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Rebuilds every page and dot from gameBannerEntityList, so it must run after the list is
     * filled and, for correct dots, after mGroup has been emptied as setList does. The banner type
     * builds fit-xy image pages, and any other type goes to renewView for card pages.
     */
    public void initData(int data_type) {
        if (data_type == DATA_TYPE_BANNER) {
            // 初始化图片资源
            if (gameBannerEntityList.size() == 1) {
                // Two copies of the single image give the pager a second View to instantiate next
                // to position 0, the same rule as in renewView.
                mViews = new ImageView[2];

                for (int i = 0; i < mViews.length; i++) {
                    SimpleDraweeView mView = new SimpleDraweeView(mContext);
                    mView.setHierarchy(FrescoHelper.createFitXyHierarchy(mContext));
                    mViews[i] = mView;
                    mView.setImageURI(Uri.parse(StringUtils.toNonNullString(gameBannerEntityList.get(0).getImgUrl())));
                }

                mGroup.setVisibility(GONE);
                mViewPager.setScrollable(false);
            } else if (gameBannerEntityList.size() == 2 || gameBannerEntityList.size() == 3) {
                // Dot visibility for two or three entries relies on setList having already made
                // the group visible.
                mViews = new ImageView[gameBannerEntityList.size() * 2];

                for (int i = 0; i < mViews.length; i++) {
                    SimpleDraweeView mView = new SimpleDraweeView(mContext);
                    mView.setHierarchy(FrescoHelper.createFitXyHierarchy(mContext));
                    mViews[i] = mView;
                    mView.setImageURI(Uri.parse(StringUtils.toNonNullString(gameBannerEntityList.get(i > gameBannerEntityList.size() - 1 ? i - gameBannerEntityList.size() : i).getImgUrl())));
                }
            } else {
                mViews = new ImageView[gameBannerEntityList.size()];

                for (int i = 0; i < mViews.length; i++) {
                    SimpleDraweeView mView = new SimpleDraweeView(mContext);
                    mView.setHierarchy(FrescoHelper.createFitXyHierarchy(mContext));
                    mViews[i] = mView;
                    mView.setImageURI(Uri.parse(StringUtils.toNonNullString(gameBannerEntityList.get(i).getImgUrl())));
                }
            }
        } else {
            renewView(gameBannerEntityList);
        }

        // Dots are created per entry, so with 2 entries there are 2 dots even though 4 slots
        // exist.
        mTips = new ImageView[gameBannerEntityList.size()];
        // 初始化圆点指示器
        for (int i = 0; i < mTips.length; i++) {
            ImageView imageView = new ImageView(mContext);
            RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.space_10), (int) mContext.getResources().getDimension(R.dimen.space_10));
            imageView.setLayoutParams(tipParams);
            mTips[i] = imageView;

            if (i == 0) {
                mTips[i].setBackgroundResource(R.mipmap.icon_game_point_select);
            } else {
                mTips[i].setBackgroundResource(R.mipmap.icon_game_point_normal);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.space_2);
            layoutParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.space_2);
            mGroup.addView(imageView, layoutParams);

            // The group's placement is rebuilt and applied on every pass of the loop with the same
            // result, so only the last assignment matters.
            RelativeLayout.LayoutParams relp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relp.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            if (mTipPlace == TIP_PLACE_LEFT) {
                relp.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                mGroup.setPadding((int) mContext.getResources().getDimension(R.dimen.space_10), 0, 0, (int) mContext.getResources().getDimension(R.dimen.space_10));
            } else if (mTipPlace == TIP_PLACE_RIGHT) {
                relp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                mGroup.setPadding(0, 0, (int) mContext.getResources().getDimension(R.dimen.space_10), (int) mContext.getResources().getDimension(R.dimen.space_10));
            } else {
                relp.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
                mGroup.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.space_5), 0, (int) mContext.getResources().getDimension(R.dimen.space_10));
            }

            mGroup.setLayoutParams(relp);
        }

        // A new adapter replaces any earlier one each time data is set, and paging restarts at
        // position 0, which has no page before it, so the carousel runs endlessly forward only.
        GameBannerAdapter mAdapter = new GameBannerAdapter();
        mViewPager.setAdapter(mAdapter);// 设置适配器
        mViewPager.addOnPageChangeListener(this);// 设置滑动监听器
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps a page position to its entry: with 2 entries and 4 slots, position 3 shows slot 3,
        // which holds entry 1, and 3 % 2 = 1 selects dot 1.
        switchIndicator(position % gameBannerEntityList.size());
    }

    /**
     * Runs the auto-roll only while the window is visible, so the handler stops posting while the
     * host screen is hidden.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            startRecycle();
        } else {
            cancelRecycle();
        }
    }

    public void setDataType(int data_type) {
        mDataType = data_type;
    }

    /**
     * Null or empty input is ignored and the current pages stay. Otherwise the old dots are
     * removed, visibility and swiping are reset, the entries are copied and initData rebuilds the
     * pager.
     */
    public void setList(List<GameBannerEntity> gameBannerEntities, int data_type) {
        // 将旧数据干掉清空
        if (gameBannerEntities != null && gameBannerEntities.size() > 0) {
            gameBannerEntityList.clear();
            mGroup.removeAllViews();
            mGroup.setVisibility(VISIBLE);
            mViewPager.setScrollable(true);
            gameBannerEntityList.addAll(gameBannerEntities);

            initData(data_type);
        }
    }

    public void setOnBannerItemClickListener(BannerItemClickListener mlistener) {
        mOnBannerItemClickListener = mlistener;
    }

    /**
     * Takes effect at the next re-post, because the runnable reads rollingTime each time it posts
     * itself.
     */
    public void setRollingTime(int time) {
        rollingTime = time;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.swipeRefreshLayout = refreshLayout;
    }

    public void setTipPlace(int place) {
        mTipPlace = place;
    }

    /**
     * 图片适配器
     */
    public class GameBannerAdapter extends PagerAdapter {

        /**
         * Each page object is the slot View itself, so comparing identity with what
         * instantiateItem returned is enough.
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;// 设置成最大，使用户看不到边界
        }

        /**
         * With more than one slot, the View for this position is detached so it can be attached
         * again for a later position that maps to the same slot.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (mViews.length > 1) {
                container.removeView(mViews[position % mViews.length]);
            }
        }

        // 当ViewPager加载时显示的image
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // 对ViewPager页号求模取出View列表中要显示的项
            try {
                // Adding a View that is still attached to a parent throws IllegalStateException,
                // and the empty catch swallows that and any other exception; the slot View is
                // returned either way.
                View view = mViews[position % mViews.length];
                if (view != null) {
                    container.addView(view, 0);
                    // The listener is replaced on each instantiation and reports position % entry
                    // count, the same index the dots use.
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnBannerItemClickListener != null) {
                                mOnBannerItemClickListener.onItemClick(position % gameBannerEntityList.size());
                            }
                        }
                    });
                }
            } catch (Exception e) {
            }

            return mViews[position % mViews.length];
        }

    }
}
