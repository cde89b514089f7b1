/*
 * Shows a paged list of mangas or, when the isNovel extra is set, books for one home-page category
 * chosen by the homeMangaType extra, with a fallback title per category. loadHttpData maps the
 * category to a server method name and requests nine items from a start offset. getHomeMangaMore
 * caches the first page, converts the response into row entities, applies read history, inserts
 * ads, removes duplicates and appends the result to the adapter. The adapter's count is kept to
 * multiples of three: leftovers wait in mSurplusList, are prepended to the next page and are
 * counted into the next offset by loadMore. The FootView's state gates new requests and shows the
 * end or error state.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.HomeMangaMoreAdapter;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.BookBean;
import com.soltetia.cartoon.bean.HomeMangaMoreBean;
import com.soltetia.cartoon.bean.HomeMangaMoreResultBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.CartoonView;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

public class HomeMangaMoreActivity extends BaseActivity {
	/**
	 * Category codes from the homeMangaType extra; each selects a fallback title in initView and a
	 * server method name in loadHttpData.
	 */
	public static final int GETORIGINAL = 0;
	public static final int GETRELEASE = 1;
	public static final int GETUPDATE = 2;
	public static final int GETOVER = 3;
	public static final int GETPAY = 4;
	
	private ImageView mLeftIv;
	private TextView mTitleTv;
	private View mRequestErrorView;
	private Button mAgainRequestBtn;
	private ListView mListView;
	private FootView mFootView;

	private HomeMangaMoreAdapter mAdapter;
	private int type;
	private boolean isNovel=false;
	/**
	 * Running total of entities built from responses, counted before ads, deduplication and
	 * surplus handling.
	 */
	private int mListCount = 0;
	/**
	 * Items held back from the adapter so its count stays a multiple of three; wipeRepeat prepends
	 * them to the next page, an empty server page flushes them into the adapter, and loadMore
	 * counts them into the start offset.
	 */
	private List<HomeMangaMoreResultEntity> mSurplusList=new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_home_manga_more;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		
	}

	@Override
	protected void initListener() {
		mLeftIv.setOnClickListener(btnOnClickListener());
		mAgainRequestBtn.setOnClickListener(btnOnClickListener());

		//滑动底部刷新数据
		mAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
			@Override
			public void onLoadMore(int count) {
				if(mAdapter==null){
					return;
				}
				loadMore();
			}
		});
		mFootView.setFootClickCallback(new FootView.FootClickListener() {
			@Override
			public void callback() {
				if(mAdapter==null){
					return;
				}

				// An empty adapter means no page has loaded yet, so the footer retries from offset
				// 0 instead of paging forward.
				if(mAdapter.getItems2().size()<=0){
					loadHttpData(0);
				}else{
					loadMore();
				}
			}
		});

	}

	@Override
	protected void initView() {
		mListView = (ListView) findViewById(R.id.listview);
		mLeftIv = (ImageView) findViewById(R.id.iv_left);
		mTitleTv = (TextView) findViewById(R.id.tv_title);
		mTitleTv.setVisibility(View.VISIBLE);
		
		mLeftIv.setImageResource(R.drawable.icon_goback);
		mRequestErrorView = findViewById(R.id.view_request_error);
		mRequestErrorView.setVisibility(View.GONE);
		mAgainRequestBtn = (Button) findViewById(R.id.btn_again_request);

		mFootView = new FootView(this);
		mListView.addFooterView(mFootView);

		Intent intent = getIntent();
		type = intent.getIntExtra("homeMangaType", -1);
		isNovel= intent.getBooleanExtra("isNovel",false);

		String mangaListTitle= intent.getStringExtra("mangaListTitle");
		
		loadHttpData(0);
		// A non-blank mangaListTitle extra overrides the per-category title.
		if(!StringUtils.isBlank(mangaListTitle)){
			mTitleTv.setText(mangaListTitle);
		}else{
			if(type==GETORIGINAL){
				mTitleTv.setText(getString(R.string.str_get_original_title));
			}else if(type==GETRELEASE){
				mTitleTv.setText(getString(R.string.str_get_release_title));
			}else if(type==GETUPDATE){
				mTitleTv.setText(getString(R.string.str_get_update_title));
			}else if(type==GETOVER){
				mTitleTv.setText(getString(R.string.str_get_over_title));
			}else if(type==GETPAY){
				mTitleTv.setText(getString(R.string.str_get_pay_title));
			}
		}
		
		mAdapter = new HomeMangaMoreAdapter(type);
		mAdapter.setCartoonViewClickListener(new DetailNavigationListener());
		mListView.setAdapter(mAdapter);
	}

	/**
	 * Novels open the text detail screen, passing the clicked id as bookId; mangas open
	 * DetailActivity with it as mangaId. Both record the same analytics event.
	 */
	private class DetailNavigationListener implements CartoonView.OnCartoonViewClickListener {
		@Override
		public void onCartoonViewClick(int mangaId, String mangaName) {
			if(isNovel){
				Intent intent = new Intent(HomeMangaMoreActivity.this, TxtDetailActivity.class);
				intent.putExtra("bookId", mangaId);
				startActivity(intent);
				AnalyticsEvents.trackHomeMangaMoreListButton(HomeMangaMoreActivity.this);
			}else{
				Intent intent = new Intent(HomeMangaMoreActivity.this, DetailActivity.class);
				intent.putExtra("mangaId", mangaId);
				startActivity(intent);
				AnalyticsEvents.trackHomeMangaMoreListButton(HomeMangaMoreActivity.this);
			}
		}
	}

	private void getHomeMangaMore(final String method, final int start, final int limit) {
		if (mFootView != null) {
			// While a request is pulling or the footer is in its error state no new request is
			// sent, so repeated bottom-scroll events cannot start a second load of the same
			// offset.
			if (mFootView.isPulling()||mFootView.isError()) {
				return;
			}
		} else {
			return;
		}

		// The first page hides the footer; the circular progress started in onPreExecute covers
		// that load instead.
		if (start <= 0) {
			mFootView.setVisibility(View.GONE);
		} else {
			mFootView.setVisibility(View.VISIBLE);
		}

		mFootView.showPull();

		MangaApi.getPagedList(isNovel,method, start, limit,new MHRCallbackListener<HomeMangaMoreBean>() {
			// Per-request flag: the first callback that sets a final footer state wins, and later
			// ones leave the footer alone.
			boolean isLoadEnd=false;
			// Cache file name per content kind and category, e.g. homeMangaMoreActivity_2 for the
			// manga update list.
			String fileName=(isNovel?"homeBookMoreActivity_":"homeMangaMoreActivity_")+type;

			@Override
			public void onSuccess(HomeMangaMoreBean bean) {
				dismissCircularProgress();
				// A null body sets the footer to its loading look and shows the error view only
				// when nothing is listed yet.
				if (bean == null) {
					if (mFootView != null&&!isLoadEnd) {
						isLoadEnd=true;
						mFootView.showLoading();
					}
					if(mAdapter!=null&&mAdapter.getCount()==0){
						mRequestErrorView.setVisibility(View.VISIBLE);
					}
					return;
				}
				// A first-page response replaces everything, including held-back surplus items.
				if (start <= 0) {
					mAdapter.clearAll();
					mSurplusList.clear();
				}

				// An empty page marks the end: held surplus items are finally added so none are
				// lost, and the footer switches to its error state, which also blocks further
				// requests.
				if((!isNovel&&StringUtils.isListEmpty(bean.getMangas()))||(isNovel&&StringUtils.isListEmpty(bean.getBooks()))){
					if (mFootView != null&&!isLoadEnd) {
						isLoadEnd=true;
						if(!StringUtils.isListEmpty(mSurplusList)){
							mAdapter.addAll(mSurplusList);
							mSurplusList.clear();
						}
						mFootView.showError();
						mFootView.setVisibility(View.VISIBLE);
					}
					return;
				}

				mRequestErrorView.setVisibility(View.GONE);
				final ArrayList<HomeMangaMoreResultEntity> list = new ArrayList<>();

				if(isNovel){
					for (BookBean bkBean : bean.getBooks()) {
						HomeMangaMoreResultEntity entity = new HomeMangaMoreResultEntity(bkBean);
						// Completed and paid categories force the over flag to 0 on every entity.
						if(type==GETOVER||type==GETPAY){
							entity.setMangaIsOver(0);
						}
						list.add(entity);
					}
				}else{

					for (HomeMangaMoreResultBean mangaBean : bean.getMangas()) {
						HomeMangaMoreResultEntity entity = new HomeMangaMoreResultEntity(mangaBean);
						if(type==GETOVER||type==GETPAY){
							entity.setMangaIsOver(0);
						}
						list.add(entity);
					}
				}

				mListCount=mListCount + list.size();

				ReadHistoryStore.applyHomeMangaMore(list,isNovel);

				if(mAdapter != null){
					if(!isNovel){
						// The ad block comes from comicListAd for mangas and bookListAd for books;
						// ads go into the new page before deduplication, which never removes ad
						// rows (view type 1).
						AdEntity adEntity = new AdEntity(bean.getComicListAd());
						adInsert(adEntity, list);
					}else{
						AdEntity adEntity = new AdEntity(bean.getBookListAd());
						adInsert(adEntity, list);
					}

					// wipeRepeat prepends surplus items, drops ids already shown and trims the
					// page to a multiple of three before addAll appends it.
					wipeRepeat(mAdapter.getItems2(),list);
                    mAdapter.addAll(list);
				}

				// With data added the footer shows no-more; the next scroll to the bottom pages
				// forward through the adapter's load-more listener.
				if(mFootView != null&&!isLoadEnd){
						isLoadEnd=true;
						mFootView.showNoMore();
				}
			}

			// Only the first page reads a cached response from the file; later pages return null.
			@Override
            public HomeMangaMoreBean onAsyncPreRequest() {
				HomeMangaMoreBean bean=null;
				//从缓存中获取第一页数据
				if(start <= 0){
					bean  = (HomeMangaMoreBean) readCacheObject(fileName);
				}
				return bean;
			}

			@Override
            public void onAsyncPreSuccess(HomeMangaMoreBean bean) {
				// Only the first page is saved, under the same file name the pre-request reads.
				if(start <= 0){
					saveCacheObject(bean, fileName);
				}
			}

			@Override
			public void onFailure(HttpException e) {
				// Same handling as a null body: footer in loading look, error view only for an
				// empty list.
				if (mFootView != null&&!isLoadEnd) {
					isLoadEnd=true;
					mFootView.showLoading();
				}
				dismissCircularProgress();
				if(mAdapter!=null&&mAdapter.getCount()==0){
					mRequestErrorView.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onCustomException(String errorcode, String message) {
				if (mFootView != null&&!isLoadEnd) {
					isLoadEnd=true;
					mFootView.showLoading();
				}

				dismissCircularProgress();
				if(mAdapter!=null&&mAdapter.getCount()==0){
					mRequestErrorView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPreExecute() {
				if (start <= 0) {
					showCircularProgress();
				}
			}
		});
    }
	
	private void loadHttpData(int start){
        // Every category requests nine items; an unknown type sends nothing.
        if(type==GETORIGINAL){
        	getHomeMangaMore("getOriginal", start, 9);
        }else if(type==GETRELEASE){
        	getHomeMangaMore("getRelease", start, 9);
        }else if(type==GETUPDATE){
        	getHomeMangaMore("getUpdate", start, 9);
        }else if(type==GETOVER){
        	getHomeMangaMore("getOver", start, 9);
        }else if(type==GETPAY){
        	getHomeMangaMore("getPay", start, 9);
        }
	}

	/**
	 * 加载更多
	 */
	private void loadMore(){

		int  size=mAdapter.getItems2().size();
		int mangasize=0;

		for(HomeMangaMoreResultEntity entity:mAdapter.getItems2()){
			if(entity.getViewType()==0){
				mangasize++;
			}
		}

		// Counts manga rows (view type 0) plus held-back items and ignores ad rows; e.g. 9 manga
		// rows and 1 ad shown with 2 items held back gives start 11, the server count already
		// delivered.
		int idex=mangasize+mSurplusList.size();
		loadHttpData(idex);
	}

	/**
	 * 将广告插入列表
	 * @param adEntity
	 * @param rankList
	 */
	private void adInsert(AdEntity adEntity,ArrayList<HomeMangaMoreResultEntity> rankList) {
		if(adEntity == null){
			return;
		}

		// Nothing is inserted unless there are positions, ads and at least one list entity.
		if (adEntity.getAdIndexPosition() == null || adEntity.getAdIndexPosition().length <= 0 || StringUtils.isListEmpty(adEntity.getAds())||StringUtils.isListEmpty(rankList)) {
			return;
		}

		// Sorted first, because positions and ads are paired by array index below.
		AdEventTracker.sortAdsByValue(adEntity.getAdIndexPosition(), adEntity.getAds());

		int  offset=0;

		// offset counts ad rows already in rankList; it serves as both the first ad index used and
		// the shift for later inserts.
		for(HomeMangaMoreResultEntity entity:rankList){
			if(entity.getViewType()==1){
				offset++;
			}
		}

		// 已在列表中的广告数同时作为起始广告序号和插入偏移
		for (int i = offset; i < adEntity.getAdIndexPosition().length; i++) {

			// A position without a matching ad is skipped without advancing offset.
			if (adEntity.getAds().size() <= i) {
				continue;
			}

			AdEntity.Ad ad = adEntity.getAds().get(i);

			HomeMangaMoreResultEntity entity=new HomeMangaMoreResultEntity();
			entity.setAd(ad);
			entity.setViewType(1);

			// Positions are one-based; 0 or negative values clamp to the top.
			int index=adEntity.getAdIndexPosition()[i]-1;
			if(index<0){
				index=0;
			}

			// Each earlier insert shifts later rows by one. With positions {3, 7}, two ads and 9
			// new rows, the first ad goes to index 2, offset becomes 1, and the second goes to 6 +
			// 1 = 7.
			int position = index+offset;

			// A position past the end drops that ad, but offset still advances.
			if(position<rankList.size()){
				rankList.add(position,entity);
			}
			offset++;
		}
	}


	/**
	 * One listener serves both back and retry; retry reloads from offset 0.
	 */
	private View.OnClickListener btnOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int id = v.getId();
				if (id == R.id.iv_left) {
					finish();
					AnalyticsEvents.trackHomeMangaMoreBackButton(HomeMangaMoreActivity.this);
				} else if (id == R.id.btn_again_request) {
					loadHttpData(0);
				}
			}
		};
	}

	/**
	 * //去重(内部去重，外部添加的去重)
	 * @param oldData
	 * @param curData
	 */
	private void wipeRepeat(final List<HomeMangaMoreResultEntity> oldData,final ArrayList<HomeMangaMoreResultEntity> curData){

		// With nothing shown or an empty page, only the new page is trimmed: 11 new items keep 9
		// and move the last 2, in order, to the surplus list; 10 items keep 9 and move 1.
		if(StringUtils.isListEmpty(oldData)||StringUtils.isListEmpty(curData)){
			if(!StringUtils.isListEmpty(curData)){
				//保存掉单的item
				int  mod1=curData.size()%3;
				if(mod1==1){
					if(curData.size()>=1){
						addSurplusList(curData,curData.size()-1);
					}
				}else if(mod1==2){
					if(curData.size()>=2){
						addSurplusList(curData,curData.size()-2);
						addSurplusList(curData,curData.size()-1);
					}
				}
			}
			return;
		}

		//追加掉单的item
		curData.addAll(0,mSurplusList);
		mSurplusList.clear();

		ArrayList<HomeMangaMoreResultEntity> repearList=new ArrayList<>();

		// Duplicates are manga rows whose id is already shown; ad rows are never removed. They are
		// collected first and removed after the loop, because removing from curData while
		// iterating it would throw ConcurrentModificationException.
		for(HomeMangaMoreResultEntity curDataChild:curData){
			for(HomeMangaMoreResultEntity oldDataChild:oldData){
				if(oldDataChild==null)continue;
				if(curDataChild.getMangaId()==oldDataChild.getMangaId()&&curDataChild.getViewType()==0){
					repearList.add(curDataChild);
					break;
				}
			}
		}
		for(HomeMangaMoreResultEntity repeatChild:repearList){
			if(curData.contains(repeatChild)){
				curData.remove(repeatChild);
			}
		}

		// In the footer's error state nothing is trimmed. Otherwise the combined count is brought
		// to a multiple of three, taking from the end of the new page first and then from the
		// shown list; e.g. 9 shown and 1 new gives 10, so the new item is held back.
		if(!mFootView.isError()){
			//保存掉单的item
			int  mod1=(oldData.size()+curData.size())%3;
			if(mod1==1){
				if(curData.size()>=1){
					addSurplusList(curData,curData.size()-1);
				}else{
					addSurplusList(oldData,oldData.size()-1);
				}
			}else if(mod1==2){
				if(curData.size()>=2){
					addSurplusList(curData,curData.size()-2);
					addSurplusList(curData,curData.size()-1);
				}else if(curData.size()>=1){
					addSurplusList(curData,curData.size()-1);
					addSurplusList(oldData,oldData.size()-1);
				}else{
					// Index size-2 is taken first, then the new last index, so the two items keep
					// their original order in the surplus list.
					if(oldData.size()>=2){
						addSurplusList(oldData,oldData.size()-2);
					}
					addSurplusList(oldData,oldData.size()-1);
				}
			}
		}
	}

	/**
	 * Moves the entity at index from the given list to the end of mSurplusList; an index that
	 * fails the StringUtils.isIndexInRange check moves nothing.
	 */
	private void addSurplusList(List<HomeMangaMoreResultEntity> curData,int index){
		if(StringUtils.isIndexInRange(index,curData.size())){
			HomeMangaMoreResultEntity entity=curData.get(index);
			mSurplusList.add(entity);
			curData.remove(entity);
		}
	}

	// 在onResume里面进行刷新
	@Override
	protected void onResume() {
		super.onResume();
		// Each resume re-applies read history to the shown items and redraws the rows.
		if (mAdapter != null && !StringUtils.isListEmpty(mAdapter.getItems2())) {
			ReadHistoryStore.applyHomeMangaMore((ArrayList<HomeMangaMoreResultEntity>) mAdapter.getItems2(),isNovel);
			mAdapter.notifyDataSetChanged();
		}
	}
}
