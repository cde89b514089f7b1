// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry serves.
// Holds a header (id swipe_refresh_header), a target (swipe_target) and a footer (swipe_load_more_footer).
// Pulling the target down past the header refreshes, pulling it up past the footer loads more, through the
// listeners given; setRefreshing(false)/setLoadingMore(false) put it back.
// Optional res-auto attributes refresh_trigger_offset / load_more_trigger_offset set the pull distances.
package com.aspsine.swipetoloadlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The library places header, target and footer according to a swipe style set in its layout
 * attributes; this stub has no style, always lays the header above and the footer below the
 * target, and moves all children together by one translation.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = -1;
    private static final int STATUS_RELEASE_TO_REFRESH = -2;
    private static final int STATUS_REFRESHING = -3;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 1;
    private static final int STATUS_RELEASE_TO_LOAD_MORE = 2;
    private static final int STATUS_LOADING_MORE = 3;

    private static final float DRAG_RATE = 0.5f;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private int mStatus = STATUS_DEFAULT;
    private int mOffset;
    private ValueAnimator mAnimator;

    private static final String NS_AUTO = "http://schemas.android.com/apk/res-auto";

    /** Pull distances that trigger refresh / load more; 0 means the header / footer height. */
    private int mRefreshTriggerOffset;
    private int mLoadMoreTriggerOffset;

    private final int mTouchSlop;
    private float mDownY;
    private int mDownOffset;
    private boolean mDragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the two trigger offsets are read here, as raw attribute strings; the library's other
     * attributes, such as the swipe style and the drag ratio, are ignored, so the drag rate stays
     * fixed at one half.
     */
    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            mRefreshTriggerOffset = parseDimension(attrs.getAttributeValue(NS_AUTO, "refresh_trigger_offset"));
            mLoadMoreTriggerOffset = parseDimension(attrs.getAttributeValue(NS_AUTO, "load_more_trigger_offset"));
        }
    }

    /** Reads a dimension attribute as written in the compiled layout ("60.0dip", "40dp", "12px", "@dimen/x"). */
    private int parseDimension(String value) {
        if (value == null || value.length() == 0) {
            return 0;
        }
        try {
            if (value.startsWith("@")) {
                int id = Integer.parseInt(value.substring(1));
                return getResources().getDimensionPixelSize(id);
            }
            String number = value.replaceAll("[^0-9.\\-]", "");
            float v = Float.parseFloat(number);
            String unit = value.replaceAll("[0-9.\\-]", "").trim();
            int u;
            if (unit.equals("px")) {
                u = android.util.TypedValue.COMPLEX_UNIT_PX;
            } else if (unit.equals("sp")) {
                u = android.util.TypedValue.COMPLEX_UNIT_SP;
            } else {
                u = android.util.TypedValue.COMPLEX_UNIT_DIP;
            }
            return (int) android.util.TypedValue.applyDimension(u, v, getResources().getDisplayMetrics());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void setRefreshTriggerOffset(int offset) {
        mRefreshTriggerOffset = offset;
    }

    public void setLoadMoreTriggerOffset(int offset) {
        mLoadMoreTriggerOffset = offset;
    }

    private int refreshTrigger() {
        return mRefreshTriggerOffset > 0 ? mRefreshTriggerOffset : height(mHeaderView);
    }

    private int loadMoreTrigger() {
        return mLoadMoreTriggerOffset > 0 ? mLoadMoreTriggerOffset : height(mFooterView);
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return "";
        }
        try {
            return getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    private void findParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            String name = idName(child);
            if ("swipe_refresh_header".equals(name)) {
                mHeaderView = child;
            } else if ("swipe_target".equals(name)) {
                mTargetView = child;
            } else if ("swipe_load_more_footer".equals(name)) {
                mFooterView = child;
            }
        }
        // The library finds its parts by the three ids only; this stub also takes any child left
        // over as header or footer when it implements the matching trigger interface, and
        // otherwise as the target, in child order.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mTargetView || child == mFooterView) {
                continue;
            }
            if (mHeaderView == null && child instanceof SwipeRefreshTrigger) {
                mHeaderView = child;
            } else if (mFooterView == null && child instanceof SwipeLoadMoreTrigger) {
                mFooterView = child;
            } else if (mTargetView == null) {
                mTargetView = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTargetView == null && mHeaderView == null && mFooterView == null) {
            findParts();
        }
        int w = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int h = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mTargetView) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (child == mHeaderView) {
                child.layout(left, top - ch, left + cw, top);
            } else if (child == mFooterView) {
                int bottom = getMeasuredHeight() - getPaddingBottom();
                child.layout(left, bottom, left + cw, bottom + ch);
            } else {
                child.layout(left, top, left + cw, top + ch);
            }
        }
        applyOffset();
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownOffset = mOffset;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mStatus == STATUS_REFRESHING || mStatus == STATUS_LOADING_MORE) {
                    break;
                }
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && canRefresh() && !canChildScroll(-1))
                        || (dy < -mTouchSlop && canLoadMore() && !canChildScroll(1))) {
                    mDragging = true;
                    mDownY = ev.getY();
                    mDownOffset = mOffset;
                    if (dy > 0 && mHeaderView instanceof SwipeTrigger) {
                        ((SwipeTrigger) mHeaderView).onPrepare();
                    } else if (dy < 0 && mFooterView instanceof SwipeTrigger) {
                        ((SwipeTrigger) mFooterView).onPrepare();
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!mDragging) {
                    return false;
                }
                int offset = mDownOffset + (int) ((ev.getY() - mDownY) * DRAG_RATE);
                if (offset > 0 && !canRefresh() || offset < 0 && !canLoadMore()) {
                    offset = 0;
                }
                setOffset(offset);
                if (offset > 0) {
                    mStatus = offset >= refreshTrigger() ? STATUS_RELEASE_TO_REFRESH : STATUS_SWIPING_TO_REFRESH;
                    if (mHeaderView instanceof SwipeTrigger) {
                        ((SwipeTrigger) mHeaderView).onMove(offset, false, false);
                    }
                } else if (offset < 0) {
                    mStatus = -offset >= loadMoreTrigger() ? STATUS_RELEASE_TO_LOAD_MORE : STATUS_SWIPING_TO_LOAD_MORE;
                    if (mFooterView instanceof SwipeTrigger) {
                        ((SwipeTrigger) mFooterView).onMove(offset, false, false);
                    }
                } else {
                    mStatus = STATUS_DEFAULT;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mStatus == STATUS_RELEASE_TO_REFRESH) {
                        release(mHeaderView);
                        setRefreshing(true);
                    } else if (mStatus == STATUS_RELEASE_TO_LOAD_MORE) {
                        release(mFooterView);
                        setLoadingMore(true);
                    } else {
                        release(mOffset > 0 ? mHeaderView : mFooterView);
                        reset();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private static void release(View trigger) {
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onRelease();
        }
    }

    private boolean canRefresh() {
        return mRefreshEnabled && mHeaderView != null;
    }

    private boolean canLoadMore() {
        return mLoadMoreEnabled && mFooterView != null && mLoadMoreListener != null;
    }

    private boolean canChildScroll(int direction) {
        return mTargetView != null && mTargetView.canScrollVertically(direction);
    }

    private static int height(View v) {
        return v == null ? 0 : Math.max(1, v.getMeasuredHeight());
    }

    private void setOffset(int offset) {
        mOffset = offset;
        applyOffset();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mOffset);
        }
    }

    private void animateOffset(int end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (end == mOffset) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, end);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void reset() {
        int old = mStatus;
        mStatus = STATUS_DEFAULT;
        animateOffset(0);
        View trigger = old < 0 ? mHeaderView : old > 0 ? mFooterView : null;
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onReset();
        }
    }

    // ------------------------------------------------------------------ API

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return mStatus == STATUS_LOADING_MORE;
    }

    public void setRefreshing(boolean refreshing) {
        if (!isEnabled() || mHeaderView == null) {
            return;
        }
        if (refreshing) {
            if (mStatus == STATUS_REFRESHING) {
                return;
            }
            mStatus = STATUS_REFRESHING;
            animateOffset(refreshTrigger());
            if (mHeaderView instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) mHeaderView).onRefresh();
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        } else if (mStatus == STATUS_REFRESHING) {
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onComplete();
            }
            reset();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (!isEnabled() || mFooterView == null) {
            return;
        }
        if (loadingMore) {
            if (mStatus == STATUS_LOADING_MORE) {
                return;
            }
            mStatus = STATUS_LOADING_MORE;
            animateOffset(-loadMoreTrigger());
            if (mFooterView instanceof SwipeLoadMoreTrigger) {
                ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
            }
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        } else if (mStatus == STATUS_LOADING_MORE) {
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onComplete();
            }
            reset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
