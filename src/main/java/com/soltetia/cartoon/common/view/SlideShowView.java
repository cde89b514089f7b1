/*
 * Shows a banner of images from a fixed list of URLs, with one indicator dot per image, and turns
 * the page on a timer. The constructor starts an AsyncTask whose onPostExecute inflates the layout
 * and builds the image views, dots and pager on the UI thread. It also starts a single-thread
 * scheduler whose task advances currentItem and posts a message, so the handler moves the pager on
 * the main thread. currentItem is shared by the scheduler task, the handler and the page-change
 * listener, which also writes it after swipes. The timer stops on detach and while the user drags,
 * and restarts on attach and when scrolling goes idle again.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.CircleContentsActivity;
import com.soltetia.cartoon.entity.ClubInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 轮播控件的实现类
 */
public class SlideShowView extends FrameLayout {

	// 轮播banner的数据
	private String[] imageUrls;
	// 放轮播图片的ImageView 的list
	private List<SimpleDraweeView> imageViews;
	// 放指示点的list
	private List<View> dotViews;
	private ViewPager viewPager;
	// 自动轮播的开关
	private static final boolean autoPlayEnabled = true;
	// 当前轮播页
	private int currentItem = 0;

	/**
	 * Bound to the looper of the thread that creates the view; each empty message moves the pager
	 * to the currentItem the scheduler task has just computed, so the page change happens off the
	 * scheduler thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			viewPager.setCurrentItem(currentItem);
		}
	};
	/**
	 * A shut-down executor cannot be restarted, so each start creates a new one;
	 * onAttachedToWindow checks isShutdown to avoid running two at once.
	 */
	private ScheduledExecutorService scheduler;
	private ClubInfoEntity clubInfo;

	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors end here; views are built later in ImageLoadTask.onPostExecute,
	 * while the timer starts right away.
	 */
	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		loadImageUrls();
		startAutoScroll();
	}

	/**
	 * Clears each image drawable's callback so it no longer refers back to its view; expects
	 * imageViews to hold one entry per URL, as initViews leaves it.
	 */
	private void releaseDrawables() {
		for (int i = 0; i < imageUrls.length; i++) {
			Drawable drawable = ((ImageView) imageViews.get(i)).getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
			}
		}
	}

	/**
	 * Fresh lists are created before the task runs, so initViews appends to empty lists.
	 */
	private void loadImageUrls() {
		imageViews = new ArrayList<SimpleDraweeView>();
		// 点
		dotViews = new ArrayList<View>();

		new ImageLoadTask()
				.execute("");
	}


	/**
	 * doInBackground only fills imageUrls and returns true, ignoring its string argument;
	 * onPostExecute then builds the views on the UI thread, and only when true came back.
	 */
	class ImageLoadTask extends AsyncTask<String, Integer, Boolean> {


		@Override
		protected Boolean doInBackground(String... params) {
			try {
				imageUrls = new String[] {
						"http://img.my.csdn.net/uploads/201508/05/1438760758_3497.jpg",
						"http://img.my.csdn.net/uploads/201508/05/1438760758_6667.jpg",
						"http://img.my.csdn.net/uploads/201508/05/1438760757_3588.jpg",
						"http://img.my.csdn.net/uploads/201508/05/1438760756_3304.jpg" };
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean b) {
			super.onPostExecute(b);
			if (b) {
				initViews(context);
			}
		}
	}

	/**
	 * Kept for ImageLoadTask, which calls initViews after the constructor has returned.
	 */
	private Context context;

	/**
	 * A missing or empty URL list returns before inflation, leaving no pager. The layout is
	 * inflated with this view as its attached parent, so findViewById finds the dot row and pager
	 * inside it. Each URL yields one image view and one dot in matching order, so index i of
	 * imageViews, dotViews and imageUrls refers to the same slide.
	 */
	private void initViews(final Context context) {
		if (imageUrls == null || imageUrls.length == 0) {
			return;
		}

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.vp_item_image_carousel, this, true);

		LinearLayout dotLayout = (LinearLayout) findViewById(R.id.ll_image_circle_dot);
		dotLayout.removeAllViews();
		// 热点个数与图片特殊相等
		for (int i = 0; i < imageUrls.length; i++) {
			SimpleDraweeView view = new SimpleDraweeView(context);
			view.setTag(imageUrls[i]);

			GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(
					getResources())
					.setPlaceholderImage(
							getResources().getDrawable(
									R.drawable.icon_loading_default),
							ScalingUtils.ScaleType.FIT_XY).build();
			view.setHierarchy(hierarchy);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// With no club info set a tap does nothing; otherwise the entity is passed to
					// CircleContentsActivity under the key circleInformation.
					if (clubInfo != null) {
						Intent intent = new Intent(context,
								CircleContentsActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable(
								"circleInformation", clubInfo);
						intent.putExtras(bundle);
						context.startActivity(intent);
					}
				}
			});
			imageViews.add(view);

			View dotView = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 4;
			params.rightMargin = 4;
			dotLayout.addView(dotView, params);
			dotViews.add(dotView);
			// Runs on every pass over the dots added so far; after the last pass with four URLs
			// and currentItem 0, dot 0 shows the selected image and dots 1 to 3 the normal one.
			updateDots(currentItem);
		}

		viewPager = (ViewPager) findViewById(R.id.vp_image_circle);
		viewPager.setFocusable(true);

		// Set only after all views exist, so getCount sees the full list.
		viewPager.setAdapter(new ImagePagerAdapter2());
		viewPager.setOnPageChangeListener(new PageChangeListener());

	}

	private void startAutoScroll() {
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// First tick after one second, then every four seconds at a fixed rate.
		scheduler.scheduleAtFixedRate(new AutoScrollTask(), 1, 4,
				TimeUnit.SECONDS);
	}

	private void stopAutoScroll() {
		scheduler.shutdown();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Starts a scheduler only when none exists or onDetachedFromWindow shut the last one down,
		// so reattaching resumes the timer without doubling it.
		if (scheduler == null || scheduler.isShutdown()) {
			startAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopAutoScroll();
		// Also drops page-change messages already posted, so none move the pager after detach.
		handler.removeCallbacksAndMessages(null);
	}
	public void setClubInfo(ClubInfoEntity clubInfo){
		// A null argument leaves any earlier club info in place.
		if (clubInfo==null) {
			return;
		}
		this.clubInfo = clubInfo;
	}
	/**
	 * 更新点
	 * 
	 * @param position 当前页
	 */
	public void updateDots(int position) {
		// Every dot is reset on each call; a position outside the list leaves them all normal.
		for (int i = 0; i < dotViews.size(); i++) {
			if (i == position) {
				dotViews.get(position).setBackgroundResource(
						R.mipmap.icon_white_point_select);
			} else {
				dotViews.get(i).setBackgroundResource(
						R.mipmap.icon_white_point_normal);
			}
		}
	}

	/**
	 * 类名称：ImagePagerAdapter2 内容摘要：ViewPager适配器
	 */
	private class ImagePagerAdapter2 extends PagerAdapter {
		@Override
		public int getCount() {
			// One page per image, with no extra pages for wrapping.
			return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(imageViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			SimpleDraweeView draweeView=imageViews.get(position);
			// Each image's URL is read back from its tag on every instantiation; the same view
			// objects are reused, so destroyItem just detaches them from the pager.
			draweeView.setImageURI(Uri.parse(""+draweeView.getTag()));
			
			((ViewPager) container).addView(imageViews.get(position));
			return imageViews.get(position);

		}
	}

	private class AutoScrollTask implements Runnable {

		@Override
		public void run() {
			synchronized (viewPager) {
				// Wraps to the first page: with four images, 3 becomes (3 + 1) % 4 = 0.
				currentItem = (currentItem + 1) % imageViews.size();
				handler.obtainMessage().sendToTarget();
			}
		}
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		private boolean isDragging = false;

		private boolean resumeAutoScroll = false;

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Swipes and timer moves both write here, so the next tick continues from the page on
			// screen.
			currentItem = position;
			updateDots(currentItem);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// DRAGGING stops the timer and sets resumeAutoScroll, and the next IDLE starts a new
			// scheduler once. isDragging is cleared on DRAGGING and set on SETTLING; only while it
			// is false does IDLE jump from the last page to the first or from the first to the
			// last.
			switch (state) {
			case ViewPager.SCROLL_STATE_IDLE:
				if (resumeAutoScroll) {
					startAutoScroll();
					resumeAutoScroll = false;
				}
				if (viewPager.getCurrentItem() == viewPager.getAdapter()
						.getCount() - 1 && !isDragging) {
					viewPager.setCurrentItem(0);
				} else if (viewPager.getCurrentItem() == 0 && !isDragging) {
					viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
				}
				break;
			case ViewPager.SCROLL_STATE_DRAGGING:
				isDragging = false;
				resumeAutoScroll = true;
				stopAutoScroll();
				break;
			case ViewPager.SCROLL_STATE_SETTLING:
				isDragging = true;
				break;
			}
		}

	}

}
