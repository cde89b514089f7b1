/*
 * Keeps child views only for the adapter items on screen and rebuilds that window on every layout
 * pass. Gestures only move the target offset mNextX, either directly on a drag or through the
 * Scroller on a fling or scrollToX. onLayout then clamps that offset to 0..mMaxX, recycles
 * children that have left the view, adds new ones at either edge and places them all from
 * mDisplayOffset. While the Scroller runs, onLayout posts another layout, and that repeated layout
 * is what animates the fling. Scrolling is reported both as a start/end pair and as three-state
 * changes.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Lays out an adapter's items in one horizontal row that scrolls and flings sideways. Children
 * are recycled as they leave the screen; taps go to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    /**
     * Told when a drag starts and when the list comes to rest, so outer scrollers can pause.
     */
    public interface OnScrollStateListener {
        void onScrollStart();

        void onScrollEnd();
    }

    /**
     * Changes are delivered only on real transitions; FLING ends in onLayout and TOUCH_SCROLL ends
     * in dispatchTouchEvent.
     */
    public interface OnScrollStateChangedListener {
        enum ScrollState {
            SCROLL_STATE_IDLE,
            SCROLL_STATE_TOUCH_SCROLL,
            SCROLL_STATE_FLING
        }

        void onScrollStateChanged(ScrollState scrollState);
    }

    private ListAdapter mAdapter;
    /**
     * Adapter position just before the first child, -1 when item 0 is first; child i shows
     * position mLeftViewIndex + 1 + i.
     */
    private int mLeftViewIndex = -1;
    /**
     * Adapter position that the next child appended on the right will show.
     */
    private int mRightViewIndex = 0;
    /**
     * Offset the current layout shows; mNextX is the offset the next layout moves to.
     */
    private int mCurrentX;
    private int mNextX;
    /**
     * Stays Integer.MAX_VALUE until the last item has been added, so the right end is unbounded
     * before then.
     */
    private int mMaxX = Integer.MAX_VALUE;
    /**
     * Left coordinate of the first child; zero or negative.
     */
    private int mDisplayOffset = 0;
    private Scroller mScroller;
    private GestureDetector mGesture;
    /**
     * Recycled children, handed to adapter.getView as convert views.
     */
    private final Queue<View> mRemovedViewQueue = new LinkedList<>();
    /**
     * Makes the next onLayout rebuild every child while keeping the scroll offset.
     */
    private boolean mDataChanged = false;
    private boolean needDisallowFatherIntercept = false;
    private OnScrollStateListener scrollStateListener;
    private OnScrollStateChangedListener scrollStateChangedListener;
    private OnScrollStateChangedListener.ScrollState currentScrollState = OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE;
    /**
     * Pairs each onScrollStart with at most one onScrollEnd.
     */
    private boolean scrolling = false;

    public HorizontalListView(Context context) {
        super(context);
        initView();
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Empties the window and returns to offset 0; the Scroller and GestureDetector are built once
     * and then kept.
     */
    private synchronized void initView() {
        mLeftViewIndex = -1;
        mRightViewIndex = 0;
        mDisplayOffset = 0;
        mCurrentX = 0;
        mNextX = 0;
        mMaxX = Integer.MAX_VALUE;
        if (mScroller == null) {
            mScroller = new Scroller(getContext());
        }
        if (mGesture == null) {
            mGesture = new GestureDetector(getContext(), mOnGesture);
        }
    }

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            synchronized (HorizontalListView.this) {
                mDataChanged = true;
            }
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            reset();
            invalidate();
            requestLayout();
        }
    };

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // Always runs, so any new adapter, or null, starts at offset 0 with no children.
        reset();
    }

    private synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    /**
     * Scrolls so that the item at position is the first one shown.
     */
    @Override
    public void setSelection(int position) {
        setSelectionPosition(position);
    }

    public void setSelectionPosition(int position) {
        if (mAdapter == null || position < 0 || getChildCount() == 0) {
            return;
        }
        // Uses the first child's width for every item: with 200 px children, position 3 scrolls to
        // 600. Does nothing before the first layout has added children.
        int itemWidth = getChildAt(0).getMeasuredWidth();
        scrollToX(itemWidth * position);
    }

    public void setNeedDisallowFatherIntercept(boolean need) {
        this.needDisallowFatherIntercept = need;
    }

    public void setIOnTouchListener(OnScrollStateListener listener) {
        this.scrollStateListener = listener;
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        this.scrollStateChangedListener = listener;
    }

    public int getCurrentX() {
        return mCurrentX;
    }

    public synchronized void scrollToX(int x) {
        // A zero duration makes the next onLayout jump straight to x, which is clamped there to
        // 0..mMaxX.
        mScroller.startScroll(mNextX, 0, x - mNextX, 0, 0);
        requestLayout();
    }

    /**
     * Missing params become wrap_content wide by match_parent high. A positive fixed width is
     * measured exactly, otherwise at most the list width; the height is at most the list height.
     */
    private void addAndMeasureChild(final View child, int viewPos) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
        int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a wrap_content height the row takes the height of its first item.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            // Measures item 0 unbounded, borrowing a queued view and returning it for the next
            // fill. A 150 px item with 10 px top and bottom padding under AT_MOST 160 gives
            // min(170, 160) = 160.
            View child = mAdapter.getView(0, mRemovedViewQueue.poll(), this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                child.setLayoutParams(params);
            }
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mRemovedViewQueue.offer(child);
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // The rebuild keeps the offset: mCurrentX is reset to 0 and mNextX holds the old offset.
        // The fill below then lays items from position 0 up to the old view and shifts them back
        // by that offset.
        if (mDataChanged) {
            int oldCurrentX = mCurrentX;
            initView();
            removeAllViewsInLayout();
            mNextX = oldCurrentX;
            mDataChanged = false;
        }
        if (mScroller.computeScrollOffset()) {
            mNextX = mScroller.getCurrX();
        }
        // Clamping also stops the Scroller, so a fling ends at once at either end.
        if (mNextX <= 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX >= mMaxX) {
            mNextX = mMaxX;
            mScroller.forceFinished(true);
        }

        // Scrolling right makes dx negative. Removal and filling test edges already shifted by dx
        // before positionItems applies the shift: with dx = -30, a first child whose right edge is
        // 20 is recycled.
        int dx = mCurrentX - mNextX;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        mCurrentX = mNextX;

        // Posting another layout each frame keeps the Scroller moving; once it finishes, a running
        // fling ends as idle with the end callback.
        if (!mScroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        } else if (currentScrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING) {
            setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
            notifyScrollEnd();
        }
    }

    /**
     * Appends from the last child's right edge, then prepends from the first child's left edge;
     * with no children both edges start at 0.
     */
    private void fillList(final int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);
        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, final int dx) {
        while (rightEdge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
            View child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (mRightViewIndex == mAdapter.getCount() - 1) {
                // After the last item, mMaxX puts its right edge at the view's right edge. With
                // mCurrentX 0, the last item ending at 1500 and a 1080 px width, mMaxX is 420; a
                // row narrower than the view gives 0.
                mMaxX = Math.max(0, mCurrentX + rightEdge - getWidth());
            }
            mRightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, final int dx) {
        // Each prepended child moves mDisplayOffset left by its width, so positionItems starts
        // from it.
        while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
            View child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            mLeftViewIndex--;
            mDisplayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(final int dx) {
        View child = getChildAt(0);
        // Recycling from the front adds the child's width to mDisplayOffset, so the remaining
        // children keep their places.
        while (child != null && child.getRight() + dx <= 0) {
            mDisplayOffset += child.getMeasuredWidth();
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mLeftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // mRightViewIndex steps back so these positions are appended again when they return.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mRightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(final int dx) {
        if (getChildCount() > 0) {
            // The dx shift lands here; children are then placed side by side from it, below the
            // top padding, at their measured sizes.
            mDisplayOffset += dx;
            int left = mDisplayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, getPaddingTop(), left + childWidth, getPaddingTop() + child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The parent may not intercept until ACTION_UP or ACTION_CANCEL releases it.
        if (needDisallowFatherIntercept) {
            ViewParent parent = getParent();
            if (parent != null) {
                int action = ev.getAction();
                parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
            }
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // The detector sees every event even when a child handled it, so drags that start on
        // children still scroll the row.
        handled |= mGesture.onTouchEvent(ev);
        int action = ev.getAction();
        // Only a drag released without a fling ends here. On release, the detector's onFling has
        // already switched the state to FLING, and onLayout reports the end of that fling.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && currentScrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL) {
            setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
            notifyScrollEnd();
        }
        return handled;
    }

    private void setCurrentScrollState(OnScrollStateChangedListener.ScrollState state) {
        if (currentScrollState != state) {
            currentScrollState = state;
            if (scrollStateChangedListener != null) {
                scrollStateChangedListener.onScrollStateChanged(state);
            }
        }
    }

    private void notifyScrollStart() {
        if (!scrolling) {
            scrolling = true;
            if (scrollStateListener != null) {
                scrollStateListener.onScrollStart();
            }
        }
    }

    private void notifyScrollEnd() {
        if (scrolling) {
            scrolling = false;
            if (scrollStateListener != null) {
                scrollStateListener.onScrollEnd();
            }
        }
    }

    protected boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (HorizontalListView.this) {
            // Velocity is negated because a left swipe, with negative velocityX, must raise the
            // offset. The range 0..mMaxX leaves the right end unbounded until the last item is
            // measured.
            mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
        }
        setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING);
        requestLayout();
        return true;
    }

    protected boolean onDown(MotionEvent e) {
        // A touch-down stops any fling so the row holds still; returning true lets the detector go
        // on to report scrolls and flings.
        mScroller.forceFinished(true);
        return true;
    }

    private final GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            return HorizontalListView.this.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return HorizontalListView.this.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            synchronized (HorizontalListView.this) {
                // distanceX is the previous x minus the current x, so dragging 15 px left adds 15
                // and moves the content left.
                mNextX += (int) distanceX;
            }
            notifyScrollStart();
            setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL);
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Hit-tests children in this view's coordinates: with mLeftViewIndex 4, the third
                // child is position 7. Both the click and the selected listeners are told, and
                // taps off every child are still consumed.
                if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                        && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                    int position = mLeftViewIndex + 1 + i;
                    OnItemClickListener listener = getOnItemClickListener();
                    if (listener != null) {
                        listener.onItemClick(HorizontalListView.this, child, position, mAdapter.getItemId(position));
                    }
                    OnItemSelectedListener selectedListener = getOnItemSelectedListener();
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(HorizontalListView.this, child, position, mAdapter.getItemId(position));
                    }
                    break;
                }
            }
            return true;
        }
    };
}
