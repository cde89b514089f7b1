/*
 * Shows a row of titles over an AdsViewPager with a sliding indicator bar, kept in step both ways.
 * A TitlePagerDescriptor set through setDescriptor supplies titles, page views, a display percent
 * and a start index. refreshView sizes the title row, underline and indicator from the screen
 * width, rebuilds one title per entry and installs a fresh adapter. Title taps and setLabel
 * recolor the titles through setHeadView and move the pager, while swipes come back through
 * onPageSelected. onPageScrolled moves the indicator with the pages, LabelListener hears every
 * title selection, and OnPageSelectedListener gets the old and new page when scrolling goes idle.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;


import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * 类名称：TitleViewPageView 内容摘要：标题头与ViewPager联动的页卡切换控件
 */
public class TitleViewPageView extends BaseCustomRlView {
	// 滑块条宽度
	private int labelWidth = 0;
	// 滑块层布局
	private RelativeLayout labelIndicator;
	// 下划线布局
	private RelativeLayout lineLayout;
	// 头标层布局
	private LinearLayout headLayout;
	private AdsViewPager contentPager;
	private ClassifyPageAdapter pageAdapter;
	// 头标标题
	private ArrayList<TextView> headTextViews;
	// 定义当前选中的页卡
	private int position = 0;

	// 描述类
	private TitlePagerDescriptor titleDescriptor;
	// 切换监听接口
	private LabelListener labelListener;
	// 页卡切换位置监听接口
	private OnPageSelectedListener pageSelectedListener;
	// 上一次的页卡index
	private int lastPage = 0;

	public TitleViewPageView(Context context) {
		super(context);
	}

	public TitleViewPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TitleViewPageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_title_viewpager;
	}

	/**
	 * 设置标题
	 * 
	 * @param index
	 */
	private void setHeadView(int index) {
		if (headTextViews == null || index < 0 || index >= headTextViews.size()) {
			return;
		}
		position = index;
		for (TextView tv : headTextViews) {
			tv.setTextColor(getTextViewNormalColor());
		}
		headTextViews.get(index).setTextColor(getTextViewSelectColor());
		if (labelListener != null) {
			labelListener.onLabelSelected(index);
		}
	}

	@Override
	public void initViews(Context context) {
		lineLayout = (RelativeLayout) findViewById(R.id.rl_line);
		labelIndicator = (RelativeLayout) findViewById(R.id.v_label);
		headLayout = (LinearLayout) findViewById(R.id.ll_head);
		contentPager = (AdsViewPager) findViewById(R.id.vp_content);
		pageAdapter = new ClassifyPageAdapter();
		contentPager.setAdapter(pageAdapter);
		contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Last page passed to onPageSelected; at IDLE it and lastPage are reported as the new
			// and old positions even when equal, e.g. (2, 2) after dragging back to page 2.
			// lastPage advances only while a pageSelectedListener is set.
			int currentPage=0;
			@Override
			public void onPageScrollStateChanged(int arg0) {
				if (arg0 == ViewPager.SCROLL_STATE_IDLE&&pageSelectedListener != null) {
					pageSelectedListener.onPagePositionChanged(lastPage,currentPage);
					lastPage=currentPage;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				if (arg1 != 0) {

					// The pixel offset is divided by the page count in integer arithmetic, then
					// scaled by the display percent: offset 300 px, 3 pages and 0.6 give 300 / 3 =
					// 100, times 0.6 = 60, so the bar sits 60 px past the start of tab arg0.
					int marginLeft = (int) (arg2
							/ pageAdapter.getCount() * titleDescriptor
							.getDisplayPercent());
					labelIndicator.setX(arg0*labelWidth+marginLeft);
				} else {
					// With no offset the bar sits exactly at tab arg0.
					labelIndicator.setX(arg0*labelWidth);
				}
			}

			@Override
			public void onPageSelected(int arg0) {
				setHeadView(arg0);
				currentPage=arg0;
			}
		});
	}

	/**
	 * Returns false, changing nothing, when the descriptor or either list is missing, when there
	 * are no pages, or when titles and pages differ in count.
	 */
	@Override
	public boolean refreshView() {
		if (titleDescriptor == null||titleDescriptor.getPageViewList()==null||titleDescriptor.getTitleList()==null||titleDescriptor.getPageViewList().size()==0) {
			return false;
		}
		if (titleDescriptor.getPageViewList().size()!=titleDescriptor.getTitleList().size()&&titleDescriptor.getPageViewList().size()>0) {
			return false;
		}
		// 头标图标的长度
		RelativeLayout.LayoutParams headParams = (android.widget.RelativeLayout.LayoutParams) headLayout
				.getLayoutParams();
		// The title row and its underline both take screen width times the display percent, e.g.
		// 1080 × 0.6 = 648 px.
		headParams
				.width=(int) (ManhuarenApplication.getWidth() * titleDescriptor
				.getDisplayPercent());
		headLayout.setLayoutParams(headParams);
		// 头标下面下划线的长度
		RelativeLayout.LayoutParams lineParams = (android.widget.RelativeLayout.LayoutParams) lineLayout
				.getLayoutParams();
		lineParams
				.width=(int) (ManhuarenApplication.getWidth() * titleDescriptor
						.getDisplayPercent());
		
		lineLayout.setLayoutParams(lineParams);
		//每次添加新的头标前，清除之前的布局
		headLayout.removeAllViews();
		//重新初始化滑块条position
		position=0;
		headTextViews=new ArrayList<TextView>();
		// One tab's share of that row: 648 px over 3 pages gives 216 px for the indicator.
		labelWidth = (int) (titleDescriptor.getDisplayPercent()
				* ManhuarenApplication.getWidth() / titleDescriptor.getPageViewList()
				.size());
		RelativeLayout.LayoutParams labelParams=(android.widget.RelativeLayout.LayoutParams)labelIndicator.getLayoutParams();
		labelParams.width=labelWidth;
		labelIndicator.setLayoutParams(labelParams);
		//初始化头标数据
		for (int i = 0; i < titleDescriptor.getTitleList().size(); i++) {
			// Each title gets weight 1 in the row, so all titles share it equally; page is copied
			// into a final local so each click listener keeps its own index.
			View view=LinearLayout.inflate(viewContext, getHeadTitleLayout(), null);
			TextView tv=(TextView)view.findViewById(R.id.tv_txt);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextViewSize());
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT, 1);
			params.gravity=Gravity.CENTER;
			params.bottomMargin=ScreenUtils.dpToPx(3);
			view.setLayoutParams(params);
			final int  page=i;
			tv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					setHeadView(page);
					contentPager.setCurrentItem(page);
				}
			});
			tv.setText(titleDescriptor.getTitleList().get(i));
			tv.setTextColor(getTextViewNormalColor());
			headTextViews.add(tv);
			headLayout.addView(view);
			//设置第一个textview选中
			if (i==0) {
				tv.setTextColor(getTextViewSelectColor());
			}
		}
		// A new adapter replaces the one from initViews and is filled before notifyDataSetChanged,
		// so getCount already reports the new page count.
		pageAdapter=new ClassifyPageAdapter();
		contentPager.setAdapter(pageAdapter);
		pageAdapter.setListViews(titleDescriptor.getPageViewList());
		pageAdapter.notifyDataSetChanged();
		contentPager.setCurrentItem(titleDescriptor.getSelectIndex());
		return true;
	}

	@Override
	public void setDescriptor(ViewDescriptor descriptor) {
		if (descriptor != null) {
			titleDescriptor = (TitlePagerDescriptor) descriptor;
		}
	}

	@Override
	public TitlePagerDescriptor getDescriptor() {
		if (titleDescriptor==null) {
			titleDescriptor=new TitlePagerDescriptor();
		}
		return titleDescriptor;
	}

	/**
	 * Moves both the titles and the pager, unlike setPosition, which only stores the index.
	 */
	public void setLabel(int index) {
		setHeadView(index);
		contentPager.setCurrentItem(index);
	}

	public LabelListener getLabelListener() {
		return labelListener;
	}

	public void setLabelListener(LabelListener labelListener) {
		this.labelListener = labelListener;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	/**
	 * 头标textview正常颜色
	 */
	protected int getTextViewNormalColor(){
		return getContext().getResources().getColor(R.color.color_classifyview_book_unselect);
	}
	/**
	 * 头标textview被选中时的颜色
	 */
	protected int getTextViewSelectColor(){
		return getContext().getResources().getColor(R.color.color_front14);
	}
	/**
	 * 头标textview的text大小
	 */
	protected float getTextViewSize(){
		return getContext().getResources().getDimension(R.dimen.text_size_13);
	}

	public int getCurSelect(){
		// -1 means initViews has not bound the pager yet.
		if(contentPager==null){
			return -1;
		}
		return contentPager.getCurrentItem();
	}

	/**
	 * 内部类 页卡切换监听
	 */
	public interface LabelListener {
		void onLabelSelected(int index);
	}

	public void setOnPageSelectedListener(
			OnPageSelectedListener pageSelectedListener) {
		this.pageSelectedListener = pageSelectedListener;
	}

	/**
	 * 内部类 页卡滑动监听
	 */
	public interface OnPageSelectedListener {
		void onPagePositionChanged(int oldPosition,int newPostion);
	}

	/**
	 * 头标title
	 * 
	 */
	protected int getHeadTitleLayout(){
		// Subclasses can override this, along with the color and size hooks above, to restyle the
		// titles; the layout must contain tv_txt, which refreshView looks up.
		return  R.layout.view_title_viewpager_title;
	}

	public void clearContent(){
		if(contentPager!=null){
			// Detaches all page views; the adapter keeps its list, so instantiateItem can add them
			// again later.
			contentPager.removeAllViews();
		}
	}

	/**
	 * 内部类: 页卡
	 */
	public class ClassifyPageAdapter extends PagerAdapter {
		// 界面列表
		private ArrayList<View> listViews = new ArrayList<View>();
		/**
		 * Cached count that only the constructors and setListViews change, so getCount reflects
		 * the list as last set.
		 */
		private int size;

		public ClassifyPageAdapter() {
			size = listViews == null ? 0 : listViews.size();
		}

		public ClassifyPageAdapter(ArrayList<View> pageViewList) {
			if (listViews == null) {
				return;
			}
			listViews.clear();
			listViews.addAll(pageViewList);
			size = pageViewList == null ? 0 : pageViewList.size();
		}

		public void setListViews(ArrayList<View> pageViewList) {
			if (listViews == null) {
				return;
			}
			listViews.clear();
			listViews.addAll(pageViewList);
			size = pageViewList == null ? 0 : pageViewList.size();
		}

		@Override
		public int getCount() {
			return size;
		}

		@Override
		public Object instantiateItem(ViewGroup arg0, int arg1) {
			// The same page view objects are kept for the adapter's life and destroyItem never
			// removes them, so a page may still be a child of the pager. It is added only when
			// absent, since adding a view that already has a parent throws IllegalStateException.
			boolean isAdded=false;
			for(int i=0;i<arg0.getChildCount();i++){
				if (listViews.get(arg1).equals(arg0.getChildAt(i))) {
					isAdded=true;
				}
			}
			if (!isAdded) {
				arg0.addView(listViews.get(arg1));
			}
			return listViews.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
		}
	}
}
