/*
 * List view with a hidden header that a pull-down gesture reveals, moving through pull-down,
 * release, search and refreshing states. init measures the header and hides it with a negative top
 * padding equal to its height. onTouchEvent turns finger travel from a start point recorded at the
 * top of the list into header and search-box padding, and updateHeaderState applies each state's
 * padding and loading animation. Touch handling starts only after setonRefreshListener; entering
 * refresh calls the listener, and markSynced returns the view to the hidden state.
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
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;

/**
 * 搜索界面的ListView
 */
public class SearchListView extends ListView {

    private final static String TAG = "SearchListView";

    /* 松开刷新*/
    private final static int            STATE_RELEASE    = 1;
    /* 下拉刷新*/
    private final static int            STATE_PULL_DOWN  = 3;
    /* 正在刷新*/
    private final static int            STATE_REFRESHING = 4;
    /* 到达搜索*/
    private final static int            STATE_SEARCH     = 5;
    /* done*/
    private final static int            STATE_DONE       = 6;
    /* finishing*/
    private final static int            STATE_FINISHING  = 7;
    /* 移动*/
    private final static int            STATE_MOVING     = 2;
    private final static int            PULL_RATIO       = 5;
    private              LayoutInflater inflater;
    private              LinearLayout   headerView;

    private TextView             searchTextView;   //显示搜索
    private RelativeLayout       searchContainer;
    private View                 pullDownView;
    private TextView             timeTextView;
    private AnimationDrawable    loadingAnimation;
    private RotateAnimation      rotateUpAnimation;
    private RotateAnimation      rotateDownAnimation;
    /**
     * Set once startY is recorded for the current gesture; cleared on ACTION_UP.
     */
    private boolean              positionRecorded;
    private int                  headerWidth;
    /**
     * Measured header height: the negative padding that hides the header and the threshold the
     * search box must pass to start a refresh.
     */
    private int                  headerHeight;
    private int                  startY;
    /**
     * Set from outside; a start point is recorded only while this is 0.
     */
    private int                  firstItemIndex;
    private              int            state;
    private              RefreshListener refreshListener;
    private              boolean        refreshEnabled;

    public SearchListView(Context context) {
        super(context);
        init(context);
    }


    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setCacheColorHint(context.getResources().getColor(android.R.color.transparent));
        inflater = LayoutInflater.from(context);
        headerView = (LinearLayout) inflater.inflate(R.layout.lv_pull_down_head, null);
        searchTextView = (TextView) headerView.findViewById(R.id.tv_search);
        searchContainer = (RelativeLayout) headerView.findViewById(R.id.rl_search);
        pullDownView = headerView.findViewById(R.id.v_pull_down);
        timeTextView = (TextView) headerView.findViewById(R.id.tv_pull_down_time);
        // The header is not laid out yet, so it is measured by hand to read its height right
        // after.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();

        headerWidth = headerView.getMeasuredWidth();

        // A top padding of minus the header height pushes the whole header above the list.
        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        headerView.invalidate();
        Log.v(TAG,
                "width:" + headerWidth + " height:" + headerHeight + "===========mSearchRl,width:" + searchContainer.getHeight());
        // Added as a non-selectable header with no data object.
        addHeaderView(headerView, null, false);


        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(200);
        rotateDownAnimation.setFillAfter(true);

        // Starts hidden, with touch handling off until a listener is set.
        state = STATE_DONE;
        refreshEnabled = false;

    }

    /**
     * RELEASE and PULL_DOWN only log here; their padding is set by onTouchEvent while the finger
     * moves.
     */
    private void updateHeaderState() {
        switch (state) {
            case STATE_RELEASE:
                Log.v(TAG, "当前状态，松开刷新");
                break;
            case STATE_PULL_DOWN:
                Log.v(TAG, "当前状态，下拉刷新");
                break;
            case STATE_REFRESHING:
                // Refreshing shows the header with 10 px top padding and pushes the search box
                // down by the full header height.
                headerView.setPadding(0, 10, 0, 0);
                searchContainer.setPadding(0, headerHeight, 0, 0);
                // Assumes the pull-down view's background is an AnimationDrawable; other
                // backgrounds make this cast throw.
                loadingAnimation = (AnimationDrawable) pullDownView.getBackground();
                // Posted to the view's queue so the animation starts after this call rather than
                // inside the touch handling.
                pullDownView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingAnimation != null) {
                            loadingAnimation.start();
                        }
                    }
                });
                // The listener runs synchronously, inside the ACTION_UP that triggered the
                // refresh.
                notifyRefresh();
                Log.v(TAG, "当前状态,正在刷新...");
                break;
            case STATE_SEARCH:
                headerView.setPadding(0, 0, 0, 0);
                searchContainer.setPadding(0, 0, 0, 0);
                Log.v(TAG, "当前状态,搜索状态...");
                break;
            case STATE_DONE:
                headerView.setPadding(0, -1 * headerHeight, 0, 0);
                searchContainer.setPadding(0, 0, 0, 0);
                Log.v(TAG, "当前状态，done");
                break;
        }
    }

    /**
     * 计算view宽高
     */
    private void measureView(View child) {
        // A header inflated with a null root has no layout params, hence the MATCH_PARENT /
        // WRAP_CONTENT default.
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0, so the width is left unconstrained.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int lpHeight = layoutParams.height;
        int childHeightSpec;
        // A fixed positive height is measured exactly; otherwise the content decides the height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public int getFirstItemIndex() {
        return firstItemIndex;
    }

    /**
     * In this class only this call moves the state out of REFRESHING, since touch events ignore
     * that state; it sets the fixed sync text and hides the header.
     */
    public void markSynced() {
        state = STATE_DONE;
        timeTextView.setText("11分钟前同步");
        updateHeaderState();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, every event goes straight to ListView.
        if (refreshEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Records the start only at the top of the list and once per gesture.
                    if (firstItemIndex == 0 && !positionRecorded) {
                        positionRecorded = true;
                        startY = (int) ev.getY();
                        Log.v(TAG, "在down时候记录当前位置");
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // UP does nothing in REFRESHING, FINISHING or DONE; otherwise the search box's
                    // top padding, compared with headerHeight, picks the next state, e.g. padding
                    // 100 with headerHeight 100 starts a refresh.
                    if (state != STATE_REFRESHING && state != STATE_FINISHING && state != STATE_DONE) {
                        if (state == STATE_PULL_DOWN) {
                            if (searchContainer.getPaddingTop() >= headerHeight) {
                                state = STATE_REFRESHING;
                                updateHeaderState();
                                Log.v(TAG, "由下拉刷新状态，到刷新状态");
                            } else {
                                state = STATE_DONE;
                                updateHeaderState();
                                Log.v(TAG, "由下拉刷新状态，到done状态");
                            }
                        } else if (state == STATE_RELEASE) {
                            if (searchContainer.getPaddingTop() >= headerHeight) {
                                state = STATE_REFRESHING;
                                updateHeaderState();
                                Log.v(TAG, "由松开搜索状态，到刷新状态");
                            } else {
                                state = STATE_SEARCH;
                                updateHeaderState();
                                Log.v(TAG, "由松开搜索状态，到搜索状态");
                            }
                        } else if (state == STATE_SEARCH) {
                            if (searchContainer.getPaddingTop() >= headerHeight) {
                                state = STATE_REFRESHING;
                                updateHeaderState();
                                Log.v(TAG, "由下拉刷新状态，到刷新状态");
                            } else if (searchContainer.getPaddingTop() > 0) {
                                state = STATE_SEARCH;
                                updateHeaderState();
                            } else {
                                state = STATE_DONE;
                                updateHeaderState();
                            }
                        }
                    }
                    // Cleared so the next gesture records a fresh start point.
                    positionRecorded = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int curY = (int) ev.getY();
                    // Halves the finger travel, e.g. a 60 px drag gives moveY 30.
                    int moveY = (curY - startY) / 2;
                    // A gesture that began mid-list starts tracking on the first move after the
                    // list reaches the top.
                    if (!positionRecorded && firstItemIndex == 0) {
                        Log.v(TAG, "在move时候记录下位置");
                        positionRecorded = true;
                        startY = curY;
                    }

                    // Moves are ignored while refreshing.
                    if (state != STATE_REFRESHING && positionRecorded && state != STATE_FINISHING) {
                        if (state == STATE_SEARCH) {
                            // Keeps the list scrolled to its top while the header is being pulled.
                            setSelection(0);
                        }

                        // These blocks are separate ifs, so a state set by one is seen by the
                        // later blocks in the same event.
                        if (state == STATE_RELEASE) {
                            setSelection(0);
                            if (moveY < headerHeight && (curY - startY) > 0) {
                                state = STATE_PULL_DOWN;
                                updateHeaderState();
                                Log.v(TAG, "由松开刷新状态转变到下拉刷新状态");
                            } else if (curY - startY <= 0) {
                                state = STATE_DONE;
                                updateHeaderState();
                                Log.v(TAG, "由松开刷新状态转变到done状态");
                            }
                        }

                        if (state == STATE_PULL_DOWN) {
                            setSelection(0);
                            // Example: with headerHeight 100, moveY 20 (a 40 px drag) switches to
                            // RELEASE.
                            if (moveY >= headerHeight / 5) {
                                state = STATE_RELEASE;
                                updateHeaderState();
                                Log.v(TAG, "由done或者下拉刷新状态转变到松开刷新");
                            } else if (curY - startY <= 0) {
                                state = STATE_DONE;
                                updateHeaderState();
                                Log.v(TAG, "由DOne或者下拉刷新状态转变到done状态");
                            }
                        }

                        // Any downward travel from the hidden state starts a pull-down.
                        if (state == STATE_DONE) {
                            if (curY - startY > 0) {
                                state = STATE_PULL_DOWN;
                                updateHeaderState();
                            }
                        }

                        if (state == STATE_SEARCH) {
                            // In search state the header's top padding grows to at most 50, and
                            // further travel goes into the search box's top padding.
                            if (headerView.getPaddingTop() >= 50) {
                                headerView.setPadding(0, 50, 0, 0);
                                if (moveY - 50 >= 0) {
                                    searchContainer.setPadding(0, moveY - 50, 0, 0);
                                } else {
                                    searchContainer.setPadding(0, 0, 0, 0);
                                    headerView.setPadding(0, moveY, 0, 0);
                                }
                            } else {
                                headerView.setPadding(0, moveY, 0, 0);
                            }
                        }

                        if (state == STATE_PULL_DOWN || state == STATE_RELEASE) {
                            // Example with headerHeight 100: moveY 30 sets header padding -70 and
                            // moveY 250 sets 150; once an earlier move has left it at 50 or more
                            // it is capped at 50, and the search box gets 250 − 100 − 50 = 100,
                            // enough to refresh on release.
                            if (headerView.getPaddingTop() >= 50) {
                                headerView.setPadding(0, 50, 0, 0);
                                if (moveY - headerHeight - 50 >= 0) {
                                    searchContainer.setPadding(0, (moveY - headerHeight) - 50, 0, 0);
                                } else {
                                    searchContainer.setPadding(0, 0, 0, 0);
                                    headerView.setPadding(0, moveY - headerHeight, 0, 0);
                                }
                            } else {
                                headerView.setPadding(0, moveY - headerHeight, 0, 0);
                            }
                        }
                    }
                    break;
            }
        }

        // ListView still gets every event, so normal scrolling continues alongside the header
        // handling.
        return super.onTouchEvent(ev);
    }

    /**
     * This overloads ListView.setAdapter(ListAdapter), so only calls whose argument's static type
     * is BaseAdapter come here and set the sync text.
     */
    public void setAdapter(BaseAdapter adapter) {
        timeTextView.setText("11分钟前同步");
        super.setAdapter(adapter);
    }

    public void setFirstItemIndex(int index) {
        firstItemIndex = index;
    }

    /**
     * Turns on touch handling even when the listener is null; notifyRefresh then does nothing.
     */
    public void setonRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        refreshEnabled = true;
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
