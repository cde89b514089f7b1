/*
 * Builds a ranking list entity from a HomeRankThemeBean and splices ad entries into it. The
 * constructor copies the header fields and wraps each bean item in a RankItem with item type 0 and
 * its index. It also builds a TopAd from the bean's ad block. When TopAd has both insert positions
 * and ads and the list is non-empty, sortAdPositions sorts the positions in ascending order and
 * moves the ads along with them. Each ad that is not inside its close window, read from
 * JsonCacheManager by ad id, is then wrapped in a type-9 RankItem and inserted, shifted by the
 * number of ads already inserted.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.HomeRankThemeBean;
import com.soltetia.cartoon.bean.JsonBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.JsonCacheManager;
import com.soltetia.cartoon.module.xfad.MaterialBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeRankThemeEntity implements Serializable {
	
	private static final long serialVersionUID = -8324488972325979407L;
	/**
	 * Like url, category and subcategory below, these come from the bean. Those three are set only
	 * when the bean has a more-skip parameter.
	 */
	private String icon;
	private String moreTitle;
	private int moreSkipType;
		private String url;
		private int category;
		private int subcategory;
	/**
	 * After the bean constructor this holds the manga entries in source order with ad entries
	 * spliced in. It stays null when the bean had no items.
	 */
	private ArrayList<RankItem> items;
	/**
	 * Non-null after the bean constructor unless the bean itself was null, though its own fields
	 * may still be null.
	 */
	private TopAd topAd;

	public int getCategory() {
		return category;
	}


	public String getIcon() {
		return icon;
	}


	public ArrayList<RankItem> getItems() {
		return items;
	}


	public int getMoreSkipType() {
		return moreSkipType;
	}


	public String getMoreTitle() {
		return moreTitle;
	}


	public int getSubcategory() {
		return subcategory;
	}


	public TopAd getTopAd() {
		return topAd;
	}


	public String getUrl() {
		return url;
	}


	public void setCategory(int category) {
		this.category = category;
	}


	public void setIcon(String icon) {
		this.icon = icon;
	}


	public void setItems(ArrayList<RankItem> items) {
		this.items = items;
	}


	public void setMoreSkipType(int moreSkipType) {
		this.moreSkipType = moreSkipType;
	}


	public void setMoreTitle(String moreTitle) {
		this.moreTitle = moreTitle;
	}


	public void setSubcategory(int subcategory) {
		this.subcategory = subcategory;
	}


	public void setTopAd(TopAd topAd) {
		this.topAd = topAd;
	}


	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 排行榜中的一项：漫画或插入的广告
	 */
	public class RankItem implements Serializable {
		
		/**
		 * Used by the outer constructor for ad entries, which get only an ad and item type 9; all
		 * manga fields stay at their defaults.
		 */
		public RankItem(){
		}
		private String mangaName;
		private String mangaCoverImageUrl;
		private int mangaId;
		private String mangaIntro;
		private String mangaNewestContent;
		private int mangaHot;
		private int mangaChange;
		private float mangaScore;
		private int mangaIsOver;
		/**
		 * The index in the bean's item list, set only on manga entries; ad entries keep 0. After
		 * splicing, it can differ from the list index: with one ad inserted at index 0, the manga
		 * with position 0 sits at index 1.
		 */
		private int position;
		/**
		 * Written by both setShow and setDisplayed.
		 */
		private boolean show = false;
		
		/**
		 * The outer constructor sets 0 for manga entries and 9 for ad entries; other values arrive
		 * only through setItemType.
		 */
		private int itemType = 0;
		
		/**
		 * Set only on ad entries; stays null for manga entries.
		 */
		private TopAd.Ad ad;
		
		
		public void setItemType(int type){
			itemType = type;
		}
		
		
		public TopAd.Ad getAd() {
			return ad;
		}

		public int getMangaChange() {
			return mangaChange;
		}


		public String getMangaCoverImageUrl() {
			return mangaCoverImageUrl;
		}


		public int getMangaHot() {
			return mangaHot;
		}


		public int getMangaId() {
			return mangaId;
		}


		public String getMangaIntro() {
			return mangaIntro;
		}


		public int getMangaIsOver() {
			return mangaIsOver;
		}


		public String getMangaName() {
			return mangaName;
		}


		public String getMangaNewestContent() {
			return mangaNewestContent;
		}


		public float getMangaScore() {
			return mangaScore;
		}


		public int getPosition() {
			return position;
		}


		public int getItemType() {
			return itemType;
		}


		public boolean isShow() {
			return show;
		}


		public void setAd(TopAd.Ad ad) {
			this.ad = ad;
		}
		public void setShow(boolean show) {
			this.show = show;
		}


		public void setMangaChange(int mangaChange) {
			this.mangaChange = mangaChange;
		}


		public void setMangaCoverImageUrl(String mangaCoverImageUrl) {
			this.mangaCoverImageUrl = mangaCoverImageUrl;
		}


		public void setMangaHot(int mangaHot) {
			this.mangaHot = mangaHot;
		}


		public void setMangaId(int mangaId) {
			this.mangaId = mangaId;
		}


		public void setMangaIntro(String mangaIntro) {
			this.mangaIntro = mangaIntro;
		}


		public void setMangaIsOver(int mangaIsOver) {
			this.mangaIsOver = mangaIsOver;
		}


		public void setMangaName(String mangaName) {
			this.mangaName = mangaName;
		}


		public void setMangaNewestContent(String mangaNewestContent) {
			this.mangaNewestContent = mangaNewestContent;
		}


		public void setMangaScore(float mangaScore) {
			this.mangaScore = mangaScore;
		}


		public void setPosition(int position) {
			this.position = position;
		}
		public void setDisplayed(boolean show) {
			this.show = show;
		}


		/**
		 * item must be non-null because it is dereferenced straight away. Name and cover go
		 * through toNonNullString; intro and newest content are copied as they are.
		 */
		public RankItem(HomeRankThemeBean.Item item){
			this.mangaName = StringUtils.toNonNullString(item.getMangaName());
			this.mangaCoverImageUrl = StringUtils.toNonNullString(item.getMangaCoverimageUrl());
			this.mangaId = item.getMangaId();
			this.mangaIntro = item.getMangaIntro();
			this.mangaNewestContent = item.getMangaNewestContent();
			this.mangaHot = item.getMangaHot();
			this.mangaChange = item.getMangaChange();
			this.mangaScore = item.getMangaScore();
			this.mangaIsOver = item.getMangaIsOver();
		}
	}

	public HomeRankThemeEntity(){
		
	}
	
	public class TopAd implements Serializable {
		
		private static final long serialVersionUID = -7371127682405442537L;
		/**
		 * One-based insert positions, paired with ads by index. sortAdPositions sorts this array
		 * in place and reorders ads to match.
		 */
		private int[] adIndexPosition;
		/**
		 * Null when the bean was null or its ad list is empty.
		 */
		private ArrayList<Ad> ads;
		
		
		/**
		 * One slot ad copied from the bean, with a nested list of Ads. materialBean and getAditem
		 * are never set by the constructor, only through setters.
		 */
		public class Ad implements Serializable {
			private static final long serialVersionUID = -7272850433320692454L;
			private int adId;
			private int isShowAdSign;
			private String adSignUrl;
			private int shouldShowClose;
			private int effectiveCloseTime;
			private int width;
			private int height;
			private int vendor;
			private String vendorName;
			private String vendorPid;
			private int isIntergrated;
			private MaterialBean materialBean;
			private GetAditemBean getAditem;
			/**
			 * Always non-null after the bean constructor, though possibly empty.
			 */
			private ArrayList<Ads> ads;
			public int getAdId() {
				return adId;
			}
			public String getAdSignUrl() {
				return adSignUrl;
			}
			
			public ArrayList<Ads> getAds() {
				return ads;
			}
			public int getEffectiveCloseTime() {
				return effectiveCloseTime;
			}
			public GetAditemBean getGetAditem() {
				return getAditem;
			}
			public int getHeight() {
				return height;
			}
			public int getIsIntergrated() {
				return isIntergrated;
			}
			public int getIsShowAdSign() {
				return isShowAdSign;
			}
			public MaterialBean getMaterialBean() {
				return materialBean;
			}
			public int getShouldShowClose() {
				return shouldShowClose;
			}
			public int getVendor() {
				return vendor;
			}
			public String getVendorName() {
				return vendorName;
			}
			public String getVendorPid() {
				return vendorPid;
			}
			public int getWidth() {
				return width;
			}
			public void setAdId(int adId) {
				this.adId = adId;
			}
			public void setAdSignUrl(String adSignUrl) {
				this.adSignUrl = adSignUrl;
			}
			
			public void setAds(ArrayList<Ads> ads) {
				this.ads = ads;
			}
			public void setEffectiveCloseTime(int effectiveCloseTime) {
				this.effectiveCloseTime = effectiveCloseTime;
			}
			public void setGetAditem(GetAditemBean getAditem) {
				this.getAditem = getAditem;
			}
			public void setHeight(int height) {
				this.height = height;
			}
			public void setIsIntergrated(int isIntergrated) {
				this.isIntergrated = isIntergrated;
			}
			public void setIsShowAdSign(int isShowAdSign) {
				this.isShowAdSign = isShowAdSign;
			}
			public void setMaterialBean(MaterialBean materialBean) {
				this.materialBean = materialBean;
			}
			public void setShouldShowClose(int shouldShowClose) {
				this.shouldShowClose = shouldShowClose;
			}
			public void setVendor(int vendor) {
				this.vendor = vendor;
			}
			public void setVendorName(String vendorName) {
				this.vendorName = vendorName;
			}
			public void setVendorPid(String vendorPid) {
				this.vendorPid = vendorPid;
			}
			public void setWidth(int width) {
				this.width = width;
			}
			public Ad() {
				
			}
			public Ad(HomeRankThemeBean.TopAd.Ad ad) {
				if (ad == null) {
					return;
				}
				this.adId = ad.getAdId();
				this.isShowAdSign = ad.getIsShowAdSign();
				this.adSignUrl = StringUtils.toNonNullString(ad.getAdSignUrl());
				this.shouldShowClose = ad.getShouldShowClose();
				this.effectiveCloseTime = ad.getEffectiveCloseTime();
				this.width = ad.getWidth();
				this.height = ad.getHeight();
				this.vendor = ad.getVendor();
				this.vendorName = ad.getVendorName();
				this.vendorPid = StringUtils.toNonNullString(ad.getVendorPid());
				this.isIntergrated = ad.getIsIntergrated();
				
				// The list is created before the emptiness check, so getAds returns an empty list
				// rather than null. TopAd.ads, by contrast, stays null when its source list is
				// empty.
				ads = new ArrayList<Ads>();
				if (!StringUtils.isListEmpty(ad.getAds())) {
					for (HomeRankThemeBean.TopAd.Ad.Ads adsBean : ad.getAds()) {
						ads.add(new Ads(adsBean));
					}
				}
			}
		}
			
		/**
		 * Mirrors Ad's copied fields and adds per-entry state that callers set through setters:
		 * loadingAd, mangaPlatformAdBean, materialBean and getAditem.
		 */
		public class Ads implements Serializable {
				private static final long serialVersionUID = 7645591406392815084L;
				private int adId;
				private int isShowAdSign;
				private String adSignUrl;
				private int shouldShowClose;
				private int effectiveCloseTime;
				private int width;
				private int height;
				private int vendor;
				private String vendorName;
				private String vendorPid;
				private int isIntergrated;
				/**
				 * False at construction and after the bean constructor; only setLoadingAd changes
				 * it.
				 */
				private boolean loadingAd = false;
				private MangaPlatformAdBean mangaPlatformAdBean;

				private MaterialBean materialBean;
				private GetAditemBean getAditem;
				public Ads() {
					
				}
				public int getAdId() {
					return adId;
				}
				
				
				public String getAdSignUrl() {
					return adSignUrl;
				}
				public int getEffectiveCloseTime() {
					return effectiveCloseTime;
				}
				public GetAditemBean getGetAditem() {
					return getAditem;
				}
				public int getHeight() {
					return height;
				}
				public int getIsIntergrated() {
					return isIntergrated;
				}
				public int getIsShowAdSign() {
					return isShowAdSign;
				}
				public MaterialBean getMaterialBean() {
					return materialBean;
				}
				public int getShouldShowClose() {
					return shouldShowClose;
				}
				public int getVendor() {
					return vendor;
				}
				public String getVendorName() {
					return vendorName;
				}
				public String getVendorPid() {
					return vendorPid;
				}
				public int getWidth() {
					return width;
				}
				public void setAdId(int adId) {
					this.adId = adId;
				}
				
				public void setAdSignUrl(String adSignUrl) {
					this.adSignUrl = adSignUrl;
				}
				
				public void setEffectiveCloseTime(int effectiveCloseTime) {
					this.effectiveCloseTime = effectiveCloseTime;
				}
				public void setGetAditem(GetAditemBean getAditem) {
					this.getAditem = getAditem;
				}
				public void setHeight(int height) {
					this.height = height;
				}
				public void setIsIntergrated(int isIntergrated) {
					this.isIntergrated = isIntergrated;
				}
				public void setIsShowAdSign(int isShowAdSign) {
					this.isShowAdSign = isShowAdSign;
				}
				public void setMaterialBean(MaterialBean materialBean) {
					this.materialBean = materialBean;
				}
				public void setShouldShowClose(int shouldShowClose) {
					this.shouldShowClose = shouldShowClose;
				}
				public void setVendor(int vendor) {
					this.vendor = vendor;
				}
				public void setVendorName(String vendorName) {
					this.vendorName = vendorName;
				}
				public void setVendorPid(String vendorPid) {
					this.vendorPid = vendorPid;
				}
				public void setWidth(int width) {
					this.width = width;
				}
				
				public Ads(HomeRankThemeBean.TopAd.Ad.Ads ads) {
					if (ads == null) {
						return;
					}
					this.adId = ads.getAdId();
					this.isShowAdSign = ads.getIsShowAdSign();
					this.adSignUrl = StringUtils.toNonNullString(ads.getAdSignUrl());
					this.shouldShowClose = ads.getShouldShowClose();
					this.effectiveCloseTime = ads.getEffectiveCloseTime();
					this.width = ads.getWidth();
					this.height = ads.getHeight();
					this.vendor = ads.getVendor();
					this.vendorName = ads.getVendorName();
					this.vendorPid = StringUtils.toNonNullString(ads.getVendorPid());
					this.isIntergrated = ads.getIsIntergrated();
					this.loadingAd = false;
				}
				public boolean isLoadingAd() {
					return loadingAd;
				}
				public void setLoadingAd(boolean loadingAd) {
					this.loadingAd = loadingAd;
				}
				public void setmMangaPlatformAdBean(MangaPlatformAdBean mMangaPlatformAdBean) {
					this.mangaPlatformAdBean = mMangaPlatformAdBean;
				}
				public MangaPlatformAdBean getmMangaPlatformAdBean() {
					return mangaPlatformAdBean;
				}
		}
		
		public TopAd() {

		}
		/**
		 * A null bean leaves adIndexPosition and ads null, which the outer constructor treats as
		 * "no ads".
		 */
		public TopAd(HomeRankThemeBean.TopAd topad) {
			if (topad == null) {
				return;
			}
			// getAdIndexPosition returns this field directly, so the sort in the outer constructor
			// reorders whatever array is stored here.
			this.adIndexPosition = topad.getAdIndexPosition();
			if (!StringUtils.isListEmpty(topad.getAds())) {
				this.ads = new ArrayList<HomeRankThemeEntity.TopAd.Ad>();
				for (HomeRankThemeBean.TopAd.Ad ad2 : topad.getAds()) {
					// Each Ad is enclosed by a new, empty TopAd rather than by this one.
					Ad ad = new TopAd().new Ad(ad2);
					ads.add(ad);
				}
			}
		}
		public int[] getAdIndexPosition() {
			return adIndexPosition;
		}
		public ArrayList<Ad> getAds() {
			return ads;
		}
		public void setAdIndexPosition(int[] adIndexPosition) {
			this.adIndexPosition = adIndexPosition;
		}
		public void setAds(ArrayList<Ad> ads) {
			this.ads = ads;
		}
	}

	/**
	 * A null bean returns before topAd is created, so this is the one path where getTopAd returns
	 * null.
	 */
	public HomeRankThemeEntity(HomeRankThemeBean rankThemeBean) {
		if (rankThemeBean == null) {
			return;
		}
		this.icon = StringUtils.toNonNullString(rankThemeBean.getIcon());
		this.moreTitle = StringUtils.toNonNullString(rankThemeBean.getMoreTitle());
		this.moreSkipType = rankThemeBean.getMoreSkipType();
		if (rankThemeBean.getMoreSkipParam() != null) {
			this.url = rankThemeBean.getMoreSkipParam().getUrl();
			this.category = rankThemeBean.getMoreSkipParam().getCategory();
			this.subcategory = rankThemeBean.getMoreSkipParam().getSubcategory();
		}
		
		if (!StringUtils.isListEmpty(rankThemeBean.getItems())) {
			ArrayList<RankItem> items = new ArrayList<HomeRankThemeEntity.RankItem>();
			// An index loop so each RankItem can record its position in the bean list.
			for (int i = 0; i < rankThemeBean.getItems().size(); i++) {
				HomeRankThemeBean.Item item = rankThemeBean.getItems().get(i);
				// Each RankItem gets a new, empty HomeRankThemeEntity as its enclosing instance.
				RankItem rankItem = new HomeRankThemeEntity().new RankItem(item);
				rankItem.setPosition(i);
				rankItem.setItemType(0);
				items.add(rankItem);
			}
			this.items = items;
		}
			// TopAd(null) yields an empty TopAd, so topAd is non-null from here and the check
			// below can call its getters.
			this.topAd = new TopAd(rankThemeBean.getTopAd());
		if (this.topAd.getAdIndexPosition() == null || this.topAd.getAdIndexPosition().length <= 0
				|| StringUtils.isListEmpty(this.topAd.getAds())
				|| StringUtils.isListEmpty(this.items)) {
			//如果没有广告，就不需要后面的构造广告数据
			return;
		}
		// Sorting first makes every insert land at or after the previous one, which is what lets
		// the running offset in size keep later positions right. For example, positions [3,1] with
		// ads [A,B] become [1,3] with [B,A].
		sortAdPositions(this.topAd.getAdIndexPosition(), this.topAd.getAds());
		// Counts only the ads actually inserted; an ad skipped by the close-window check does not
		// shift later ones.
		int size = 0;
			for (int i = 0; i < topAd.getAdIndexPosition().length; i++) {
				// When there are more positions than ads, the extra positions are ignored.
				if (topAd.getAds().size() <= i) {
					break;
				}
				TopAd.Ad ad = topAd.getAds().get(i);
				
				// A positive time on the cached record starts a window of effectiveCloseTime
				// minutes during which this ad is not inserted.
				JsonBean mJsonBean = JsonCacheManager.getJsonBeanById(17, ad.getAdId());
		        if (mJsonBean.getTime() > 0) {
		            long differenceTime = System.currentTimeMillis() - mJsonBean.getTime();
		            // Example: effectiveCloseTime 30 gives 1,800,000 ms, so a record 600,000 ms
		            // old skips the ad. A record time in the future gives a negative difference
		            // and does not skip. The product is int arithmetic, so it wraps above roughly
		            // 35,791 minutes.
		            if (differenceTime > 0 && differenceTime < ad.getEffectiveCloseTime() * 60 * 1000) {
		                continue;
		            }
		        }
		        
		        if (topAd.getAds().size() > i) {
		        	RankItem item = new RankItem();
		        	item.setAd(topAd.getAds().get(i));
		        	item.setItemType(9);
		        	//广告位置从1开始，所以减1
		        	int adPosition = topAd.getAdIndexPosition()[i] - 1;
		        	if(adPosition < 0){
		        		adPosition = 0;
		        	}
		        	// Trace with five manga items, sorted positions [1,3] and ads [B,A]. B goes to
		        	// 0+0=0, then size becomes 1. A goes to 2+1=3, giving B,m0,m1,A,m2,m3,m4.
		        	adPosition = adPosition + size;//因为已经插入过广告，所以每插入一个广告，需要加上广告的位置
		        	// A position past the end appends instead: position 20 on a six-entry list
		        	// adds the ad last.
		        	if(adPosition  >= items.size()){
		        		items.add(item);
		        	}else{
		        		items.add(adPosition , item);
		        	}
		        	size ++ ;
				}
			}
	}
	
	/**
	 * An in-place exchange sort into ascending order, O(n²). Every swap of two positions also
	 * swaps the ads at the same indices, so each ad stays paired with its position. Both arrays
	 * passed in are changed.
	 */
	private void sortAdPositions(int[] mAdIndexPosition, ArrayList<TopAd.Ad> ads) { 
		//排序，大的靠后 
		for (int i = 0; i < mAdIndexPosition.length; i++) {
			for (int j = i + 1; j < mAdIndexPosition.length; j++) {
				if (mAdIndexPosition[i] > mAdIndexPosition[j]) {
					int tempPisition = mAdIndexPosition[i];
					mAdIndexPosition[i] = mAdIndexPosition[j];
					mAdIndexPosition[j] = tempPisition; 
					// An index beyond the ads list has no ad, so such a swap moves only the
					// positions; that only happens when there are more positions than ads.
					if(i < ads.size() && j < ads.size()){
						TopAd.Ad tempAd = ads.get(i);
						ads.set(i, ads.get(j));
						ads.set(j, tempAd);
					}
				} 
			} 
		} 
	}


}
