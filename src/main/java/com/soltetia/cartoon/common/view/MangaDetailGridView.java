/*
 * A grid with headers and footers that calls OnTopListener.onReachTop when its first item sits
 * fully at the top and the finger moves down. After that it ignores touch scrolling until
 * setCanScroll(true) is called. dispatchTouchEvent records the direction of each move, and both
 * move events and the scroll listener run the top check. onTouchEvent passes touches to the grid
 * only while canScroll is true.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

/**
 * 滚动到顶部且继续下拉时通知 OnTopListener 的 GridView
 */
public class MangaDetailGridView extends GridViewWithHeaderAndFooter {
	 private OnTopListener topListener;
	 private boolean pullingDown = false;
	 float lastX;
     float lastY;
     float totalDx = 0,totalDy = 0;
     
     /**
      * Starts false, so touch scrolling is off until setCanScroll(true) is called.
      */
     private boolean canScroll = false;
     
     /**
      * @Description true for allow scroll
      * @param canScroll
      */
     public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	 }
     
	public MangaDetailGridView(Context context) {
    	 super( context );
    	 initScrollListener();
     }
     
     public MangaDetailGridView(Context context, AttributeSet attrs, int defStyle) {
    	 super( context, attrs, defStyle );
    	 initScrollListener();
     }
     
     public MangaDetailGridView(Context context , AttributeSet attrs) {
    	 super( context, attrs );
    	 initScrollListener();
     }
     
     private void notifyIfAtTop() {
         try {
        	 // With no children, getChildAt returns null; the resulting exception is caught and no
        	 // notification is sent.
        	 int topY = getChildAt(0).getTop();

             // topY >= 0 means the first row is not partly scrolled out of view.
             if (getFirstVisiblePosition() == 0 && topY >= 0 && pullingDown ){
                 if (topListener != null) {
                     topListener.onReachTop();
                     // Cleared only when a listener exists, so without one scrolling is never
                     // switched off here.
                     canScroll = false;
                 }

             }
         } catch (Exception e) {

         }
    }
     
     @Override
     public boolean dispatchTouchEvent(MotionEvent ev) {
         switch (ev.getAction()) {
             case MotionEvent.ACTION_DOWN:

                 pullingDown = false;
                 totalDy = 0;
                 totalDx = 0;
                 lastX = ev.getX();
                 lastY = ev.getY();

                 break;
             case MotionEvent.ACTION_MOVE:

                 float curX = ev.getX();
                 float curY = ev.getY();
                 if (lastY - curY < 0) {
                     pullingDown = true;
                 } else {
                     pullingDown = false;
                 }

                 notifyIfAtTop();

                 totalDx += Math.abs(curX - lastX);
                 totalDy += Math.abs(curY - lastY);
                 lastX = curX;
                 lastY = curY;
                 getParent().requestDisallowInterceptTouchEvent(false);

                 break;
         }

         return super.dispatchTouchEvent(ev);
     }
     
     @Override
     public boolean onTouchEvent(MotionEvent ev) {
    	 if( canScroll ){
    		 return super.onTouchEvent(ev);
    	 }else{
    		 // Returning false leaves the touch unconsumed, so the grid does not scroll.
    		 return false;
    	 }
     }
     
     public void initScrollListener(){
    	 setOnScrollListener(new AbsListView.OnScrollListener() {

         	@Override
         	public void onScrollStateChanged(AbsListView view, int scrollState) {
         	}

 			@Override
 			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
 				// Scroll callbacks reuse pullingDown from the last move event.
 				notifyIfAtTop();	
 			}
         });
     }
     public void setmIOnTopListener(OnTopListener mIOnTopListener) {
        this.topListener = mIOnTopListener;
     }
	

    public interface OnTopListener {
        void onReachTop();
    }
    
   
}
