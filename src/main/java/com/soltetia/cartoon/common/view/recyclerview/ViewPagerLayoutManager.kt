/*
 * Lays items out in one line and snaps scrolling to single pages through a PagerSnapHelper,
 * reporting page events to an optional listener. The snap helper and a child attach/detach
 * listener are hooked up when the RecyclerView attaches to the window. The scroll overrides record
 * the latest delta in offset, and on child detach that delta tells onPageRelease the direction.
 * onPageSelected fires only when scrolling goes idle on a snapped page different from
 * currentPosition.
 */
package com.soltetia.cartoon.common.view.recyclerview

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.soltetia.cartoon.common.utils.AppLogger

/**
 * 按页吸附的LinearLayoutManager，回调页面初始化、选中和释放事件
 */
class ViewPagerLayoutManager : LinearLayoutManager {
    private var mPagerSnapHelper: PagerSnapHelper? = null
    /**
     * Latest dx or dy passed to a scroll method; zero or positive is reported as isNext true.
     */
    private var offset = 0
    private var mOnPagerChangeListener: OnPagerChangeListener? = null
    /**
     * Last page reported through onPageSelected; it starts at 0, so settling on page 0 first
     * reports nothing.
     */
    var currentPosition = 0

    /**
     * 当前mRecyclerView要显示的item个数
     */
     var checkCount = 1

    constructor(context: Context?, orientation: Int) : super(context, orientation, false) {
        init()
    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
        init()
    }

    private fun init() {
        mPagerSnapHelper = PagerSnapHelper()
    }

    fun setOnPagerChangeListener(listener: OnPagerChangeListener?) {
        mOnPagerChangeListener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Attached here because the helper needs the RecyclerView, which the constructors do not
        // have.
        mPagerSnapHelper?.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
    }


    /**
     * Initialized at construction, so it is already non-null when onAttachedToWindow registers it.
     */
    private val mChildAttachStateChangeListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Not one-shot: it fires on every attach that leaves childCount equal to
                // checkCount.
                if (childCount == checkCount)  //子View个数等于checkCount时才回调初始化完成
                    mOnPagerChangeListener?.onInitComplete()
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // For example, offset 40 reports isNext true and offset -40 reports false.
                mOnPagerChangeListener?.onPageRelease((offset >= 0), getPosition(view))
            }
        }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // With no snapped view, for example an empty list, no event is sent.
                val view = mPagerSnapHelper?.findSnapView(this) ?: return
                val position = getPosition(view)
                // Idle states with more or fewer attached children than checkCount send no
                // selection.
                if (childCount == checkCount) {
                    if (position == currentPosition) {
                        return
                    }
                    currentPosition = position
                    // With 5 items, position 4 reports isLastItem true.
                    mOnPagerChangeListener?.onPageSelected(
                        position,
                        position == itemCount - 1
                    )
                }
            }
            else -> {
                return
            }
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        // Records the requested delta, not the amount super actually consumes.
        offset = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        offset = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }


    interface OnPagerChangeListener {
        /**
         * 初始化完成
         */
        fun onInitComplete()

        /**
         * 释放的View
         */
        fun onPageRelease(isNext: Boolean, position: Int)

        /**
         * 选中的View
         */
        fun onPageSelected(position: Int, isLastItem: Boolean)

    }

    /**
     * Only logs each callback; it is open so a subclass can override just the callbacks it needs.
     */
    open class DefaultPagerChangeListener : OnPagerChangeListener {
        override fun onInitComplete() {
            AppLogger.debug("onInitComplete")
        }

        override fun onPageRelease(isNext: Boolean, position: Int) {
            AppLogger.debug("onPageRelease, isNext:$isNext, position:$position")
        }

        override fun onPageSelected(position: Int, isLastItem: Boolean) {
            AppLogger.debug("onPageSelected, position:$position, isLastItem:$isLastItem")
        }
    }

}
