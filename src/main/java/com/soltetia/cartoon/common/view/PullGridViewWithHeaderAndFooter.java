/*
 * Turns a header-and-footer grid into a pull-to-refresh grid by driving a header view's top
 * padding from touch moves. The constructor inflates and measures the header, hides it with a top
 * padding of minus its height, and registers a scroll listener that tracks the first visible item.
 * onTouchEvent moves headerState between done, pull-to-refresh and release-to-refresh as the
 * finger travels. On release from the release state it hides the header and calls the listener's
 * onRefresh. The caller places the view returned by getRefreshView and calls finishRefresh when
 * its data is ready.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;

public class PullGridViewWithHeaderAndFooter extends GridViewWithHeaderAndFooter {

	/**
	 * tag
	 */
	private static final String TAG = PullGridViewWithHeaderAndFooter.class.getSimpleName();

	/**
	 * Listener that will be called when the view is pulled down
	 */
	private OnRefreshListener refreshListener;

	/**
	 * Index of the first visible item
	 */
	private int firstItemIndex;

	/**
	 * 表示准备刷新时的状态
	 */
	private static final int STATE_RELEASE_TO_REFRESH = 0;

	/**
	 * 表示向下拉动时的状态
	 */
	private static final int STATE_PULL_TO_REFRESH = 1;

	/**
	 * 表示刷新时的状态
	 */
	private static final int STATE_REFRESHING = 2;

	/**
	 * 表示刷新完成时的状态
	 */
	private static final int STATE_DONE = 3;

	/**
	 * 表示加载中的状态
	 */
	private static final int STATE_LOADING_MORE = 4;

	/**
	 * 表示刷新时的状态
	 */
	private static final int STATE_RESET = STATE_REFRESHING;
	
	/**
	 * 刷新view
	 */
	private LinearLayout headerView;
	
	/**
	 * 刷新动画
	 */
	private AnimationDrawable loadingDrawable;
	
	/**
	 * header的高度
	 */
	private int headerHeight;
	
	/**
	 * header的宽度
	 */
	private int headerWidth;
	
	/**
	 * 刷新文字view
	 */
	private TextView headerText;
	
	/**
	 * 当前的header的状态
	 */
	private int headerState;

	/**
	 * 是否启用拖动刷新
	 */
	private boolean pullEnabled = true;

	/**
	 * Current touch event is on the top of the view
	 */
	private boolean isTouchingAtTop;

	/**
	 * 是否等待刷新
	 */
	private boolean pendingRefresh;

	/**
	 * 监听Down事件时y的坐标
	 */
	private int touchStartY;

	/**
	 * 箭头动画
	 */
	private RotateAnimation flipUpAnimation, flipDownAnimation;

	/**
	 * 用于布局的填充
	 */
	private LayoutInflater inflater;

	/**
	 * Last time the view was refreshed
	 */
	private long lastRefreshTime = 0;
	
	
	/**
	 * Instantiates a new PullGridViewWithHeaderAndFooter
	 * 
	 * @param context
	 * @param attrs
	 */
	public PullGridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 根据当前状态，改变界面显示
	 */
	private void updateHeaderByState() {
		// Only the refreshing and done states change the layout, and both hide the header;
		// pull-to-refresh just clears the pending flag, and the other states change nothing.
		switch (headerState) {
		case STATE_PULL_TO_REFRESH:
			if (pendingRefresh) {
				pendingRefresh = false;
			}
			break;

		case STATE_REFRESHING:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			break;

		case STATE_DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			break;
		}
	}

	/**
	 * 初始化头部视图和动画
	 */
	private void initView(Context context) {

		setCacheColorHint(context.getResources().getColor(
				android.R.color.transparent));
		inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(
				R.layout.pull_girdview_head, null);
		headerText = (TextView) headerView.findViewById(R.id.tv_context);

		// The header is measured before it is attached anywhere, so its height is known up front
		// for the hiding padding and the pull threshold.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		// paddingTop=负的（headerView的Height）
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);

		// Both flip animations rotate about the view's centre and hold their end pose: up to -180
		// degrees over 250 ms, and back to 0 over 200 ms.
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);

		// Starting in the done state means the first downward move is what enters pull-to-refresh.
		headerState = STATE_DONE;
		pullEnabled = true;

		setOnScrollListener(scrollListener);
	}

	/**
	 * 处理headerView的高度
	 * @param child
	 */
	private void measureView(View child) {
		// A header inflated with a null parent can have no layout params, so a match-parent by
		// wrap-content default is used.
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// With a zero parent spec, a match-parent or wrap-content width ends up unspecified. The
		// height is exact only for a positive fixed height; otherwise it is unspecified, so the
		// header reports its natural height.
		int childWidthSpec = getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 开始刷新数据
	 */
	private void triggerRefresh() {
		// The time is stored only when a listener exists; finishRefresh compares against it so
		// that a quick refresh stays visible a little longer.
		if (refreshListener != null) {
			lastRefreshTime = System.currentTimeMillis();

			refreshListener.onRefresh();
		}
	}

	/**
	 * Keeps firstItemIndex in step with scrolling; the touch handling itself reads
	 * getFirstVisiblePosition.
	 */
	OnScrollListener scrollListener = new OnScrollListener() {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			setFirstItemIndex(firstVisibleItem);
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	};

	public int getFirstItemIndex() {
		return firstItemIndex;
	}
	
	/**
	 * 返回刷新的view
	 * @return
	 */
	public View getRefreshView() {
		return headerView;
	}

	/**
	 * 实现下拉刷新效果
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (pullEnabled) {
			switch (event.getAction()) {

				// The start point is taken only when the first item is visible and no start is
				// held yet. A press lower in the grid leaves tracking to the first move that
				// reaches the top.
				case MotionEvent.ACTION_DOWN:
					// 在列表顶部按下时记录起始位置
					if (getFirstVisiblePosition() == 0 && !isTouchingAtTop) {
						isTouchingAtTop = true;
						this.touchStartY = (int) event.getY();
					}
					break;
					
				case MotionEvent.ACTION_UP:
					
					// 正在刷新或者加载更多时不处理
					if (headerState != STATE_REFRESHING && headerState != STATE_LOADING_MORE) {
						// Letting go before the threshold just hides the header again, with no
						// refresh.
						if (headerState == STATE_PULL_TO_REFRESH) {
							headerState = STATE_DONE;
							updateHeaderByState();
						}
						if (headerState == STATE_RELEASE_TO_REFRESH) {
							headerState = STATE_DONE;
							updateHeaderByState();

							// The header is hidden before onRefresh runs, so it is not shown while
							// the listener works.
							triggerRefresh();
						}
					}
					
					// Clearing the flag makes the next gesture pick a new start point.
					isTouchingAtTop = false;
					pendingRefresh = false;
					break;
					
				case MotionEvent.ACTION_MOVE: {
					int y = (int) event.getY();

					// A drag that began lower in the grid starts tracking once the grid has
					// scrolled back to its first item, using the current y as the start.
					if (!isTouchingAtTop && getFirstVisiblePosition() == 0) {
						isTouchingAtTop = true;
						this.touchStartY = y;
					}
					
					// 当前刷新状态或者加载更多
					if (headerState == STATE_REFRESHING || headerState == STATE_LOADING_MORE) {
						break;
					}
					
					// 未从顶部开始拖动
					if (!isTouchingAtTop) {
						break;
					}

					// setSelection(0) keeps the grid pinned to the top while the header is pulled.
					// Half the drag is compared with the header height. With a 100 px header,
					// easing back to 150 px of drag (75) returns to pull-to-refresh, and moving to
					// or above the start ends the pull.
					if (headerState == STATE_RELEASE_TO_REFRESH) {
						setSelection(0);

						if (((y - touchStartY) / 2 < headerHeight)
								&& y - touchStartY > 0) {
							headerState = STATE_PULL_TO_REFRESH;
							updateHeaderByState();
						} else if (y - touchStartY <= 0) {
							headerState = STATE_DONE;
							updateHeaderByState();
						}
					}
					
					// 从刷新界面到正常界面
					if (headerState == STATE_PULL_TO_REFRESH) {
						setSelection(0);

						// 超过刷新阀值
						if (((y - touchStartY) / 2 >= headerHeight)) {
							headerState = STATE_RELEASE_TO_REFRESH;
							pendingRefresh = true;
							updateHeaderByState();
						} else if (y - touchStartY <= 0) {
							headerState = STATE_DONE;
							updateHeaderByState();
						}
					}

					// 从正常界面到刷新界面
					if (headerState == STATE_DONE) {
						if (y - touchStartY > 0) {
							headerState = STATE_PULL_TO_REFRESH;
							updateHeaderByState();
						}
					}
					
					// 刷新界面
					if (headerState == STATE_PULL_TO_REFRESH) {

						// The header follows half the finger travel. With a 100 px header and a
						// 120 px drag, the top padding is -100 + 60 = -40, so 60 px of it show.
						headerView.setPadding(0, -1 * headerHeight + (y - touchStartY) / 2, 0, 0);
					}
					
					// 从刷新界面开始刷新
					if (headerState == STATE_RELEASE_TO_REFRESH) {
						// Past the threshold the padding turns positive; a 250 px drag gives 125 -
						// 100 = 25 px of space above the header.
						headerView.setPadding(0, (y - touchStartY) / 2 - headerHeight, 0, 0);
					}
					break;
				}
			}
		}

		// While any part of the header shows, the event is consumed so the grid does not scroll
		// under the pull; once the header is fully hidden, normal grid handling resumes.
		if (headerView.getPaddingTop() > -1 * headerHeight) {
			return true;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * 设置GrideView的adapter
	 * @param adapter
	 */
	public void setAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
	}


	/**
	 * 设置第一个item的位置
	 * @param firstItemIndex
	 */
	public void setFirstItemIndex(int firstItemIndex) {
		this.firstItemIndex = firstItemIndex;
	}

	/**
	 * 刷新时的监听类
	 * @param refreshListener
	 */
	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;

		// Setting a listener also turns pulling back on, undoing an earlier disablePull.
		pullEnabled = true;
	}
	
	/**
	 * 允许拖动刷新
	 */
	public void enablePull() {
		pullEnabled = true;
	}

	/**
	 * 禁止拖动刷新
	 */
	public void disablePull() {
		pullEnabled = false;
	}

	/**
	 * 完成刷新
	 */
	public void finishRefresh() {
		// If the refresh started less than 1 second ago, reset the header after 500 ms
		if (System.currentTimeMillis() - lastRefreshTime > 1000) {
			headerState = STATE_DONE;
			updateHeaderByState();
		} else {
			// The delayed reset runs on the UI thread after 500 ms. Both branches end in the done
			// state, which hides the header.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					headerState = STATE_DONE;
					updateHeaderByState();
				}
			}, 500);
		}

	}

	/**
	 * Interface definition for a callback to be invoked when list should be
	 * refreshed.
	 */
	public interface OnRefreshListener {

		/**
		 * Method that will be invoked when the view is being pulled. You can
		 * call finishRefresh() when fetching the data has finished.
		 */
		void onRefresh();
	}

}
