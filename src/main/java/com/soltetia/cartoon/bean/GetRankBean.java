/*
 * Models the ranking-list response: a per-list item limit, the ranked Manga entries and a TopAd
 * block for ads above the icon row. The ad types nest as TopAd, then Ad, then Ads, each level
 * holding a list of the next, and no type does more than get and set fields. Every nested type is
 * a non-static inner class, so each instance keeps a reference to an instance of its enclosing
 * class, and serializing it serializes that enclosing object too.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.module.xfad.MaterialBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * comic.manga.getRank 排行榜API
 *
 */
public class GetRankBean implements Serializable{
	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -8736629676405678138L;
	/**
	 * 每个榜最多拿的个数
	 */
	private int limit;
	/**
	 * 榜单漫画列表
	 */
	private ArrayList<Manga> mangas;
	/**
	 * 金刚位楼上广告列表
	 */
	private TopAd topAd;

	/**
	 * Returns the limit as received; nothing here trims mangas to it, so the list can be longer or
	 * shorter.
	 */
	public int getLimit() {
		return limit;
	}

	/**
	 * Returns the stored list itself, not a copy; null if the field was never set.
	 */
	public ArrayList<Manga> getMangas() {
		return mangas;
	}

	public TopAd getTopAd() {
		return topAd;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setMangas(ArrayList<Manga> mangas) {
		this.mangas = mangas;
	}

	public void setTopAd(TopAd topAd) {
		this.topAd = topAd;
	}

	/**
	 * Ads shown above the icon row: a list of Ad entries plus the index array describing their
	 * positions.
	 */
	public class TopAd implements Serializable{
		private static final long serialVersionUID = -5905094914138756314L;
		/**
		 * 如果只有1个广告则返回[0]，2个返回[0,1],3个返回[0,1,2]，以此类推
		 */
		private int[] adIndexPosition;
		/**
		 * Per the note on adIndexPosition, that array has one entry per ad, so two ads give [0,1];
		 * nothing here checks that the two stay the same length.
		 */
		private ArrayList<Ad> ads;

		/**
		 * Returns the stored array itself, so writing into it changes this TopAd; null if never
		 * set.
		 */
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

		/**
		 * One ad entry that wraps a further list, so the concrete ad data sits two lists deep, as
		 * in topAd.getAds().get(i).getAds().get(j).
		 */
		public class Ad implements Serializable{
			private static final long serialVersionUID = 6869164119370142733L;
			private ArrayList<Ads> ads;

			public ArrayList<Ads> getAds() {
				return ads;
			}

			public void setAds(ArrayList<Ads> ads) {
				this.ads = ads;
			}

			/**
			 * Fields of one concrete ad: ids, vendor and type codes, size, sign and close flags,
			 * display time, and links to a MaterialBean, a MangaPlatformAdBean and a
			 * GetAditemBean.
			 */
			public class Ads implements Serializable {
				private static final long serialVersionUID = 6714599369696745881L;
				/* 广告ID */
				private int adId;
				/* 第三方平台的id */
				private String vendorPid;
				/* 广告标识图片所在的url地址 */
				private String adSignUrl;
                /* 广告上报的附加信息 */
                private String extraReport;
				/* 广告平台 */
				private int vendor;
				/* 广告类目 -1：啟動頁廣告位；0：未知，从1~15，对应各类式的广告 */
				private int adType;
                /* 素材实体 */
				private MaterialBean materialBean;
				/* 广告高度 */
				private int height;
				/* 广告宽度 */
				private int width;
				/* 0：未集成，1：已集成 */
				private int isIntergrated;
				/* 是否显示广告标识 */
				private int isShowAdSign;
                /** 展示时间 */
                private int effectiveCloseTime;
                /** 是否显示跳过广告标志 1：显示*/
                private int shouldShowClose;
				/**
				 * These three fields carry no note; the m prefix of mMangaPlatformAdBean stays in
				 * its accessor names getmMangaPlatformAdBean and setmMangaPlatformAdBean.
				 */
				private MangaPlatformAdBean mMangaPlatformAdBean;
				private String vendorName;
				private GetAditemBean getAditem;

				public int getAdId() {
					return adId;
				}

				public String getAdSignUrl() {
					return adSignUrl;
				}

				/**
				 * Raw code per the field note: -1 for the start-page slot, 0 for unknown, 1 to 15
				 * for the ad kinds; no range check is made.
				 */
				public int getAdType() {
					return adType;
				}

				public int getEffectiveCloseTime() {
					return effectiveCloseTime;
				}

				public String getExtraReport() {
					return extraReport;
				}

				public GetAditemBean getGetAditem() {
					return getAditem;
				}

				public int getHeight() {
					return height;
				}

				/**
				 * 0 or 1 per the field note, with 1 meaning integrated; the spelling Intergrated
				 * is part of both accessor names.
				 */
				public int getIsIntergrated() {
					return isIntergrated;
				}

				/**
				 * Kept as an int flag rather than a boolean; the value is returned unchanged.
				 */
				public int getIsShowAdSign() {
					return isShowAdSign;
				}

				public MaterialBean getMaterialBean() {
					return materialBean;
				}

				/**
				 * 1 means show the skip mark per the field note; any other value is returned as
				 * received.
				 */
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

				public MangaPlatformAdBean getmMangaPlatformAdBean() {
					return mMangaPlatformAdBean;
				}

				public void setAdId(int adId) {
					this.adId = adId;
				}

				public void setAdSignUrl(String adSignUrl) {
					this.adSignUrl = adSignUrl;
				}

				public void setAdType(int adType) {
					this.adType = adType;
				}

				public void setEffectiveCloseTime(int effectiveCloseTime) {
					this.effectiveCloseTime = effectiveCloseTime;
				}

				public void setExtraReport(String extraReport) {
					this.extraReport = extraReport;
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

				public void setmMangaPlatformAdBean(MangaPlatformAdBean mMangaPlatformAdBean) {
					this.mMangaPlatformAdBean = mMangaPlatformAdBean;
				}
			}
		}
	}
	
	/**
	 * One ranked manga. It declares no serialVersionUID, so Java computes the version from the
	 * class shape and any change to its members changes that version.
	 */
	public class Manga implements Serializable{
		/*漫画ID*/
		private int mangaId;
		/*漫画最新的话节数*/
		private int mangaNewsectionId;
		/*漫画封面图*/
		private String mangaCoverimageUrl;
		/*漫画名*/
		private String mangaName;
		/*作者*/
		private String mangaAuthor;
		/*漫画类型*/
		private String mangaTags;
		/*热度*/
		private int mangaHot;
		/*最新话节的名字，没有则为空字符串*/
		private String mangaNewestContent;
		/*榜单上升或下降多少名次，如果是上升则value为正，否则为-1*value,0代表不变*/
		private int mangaChange;
		/*是否最新话；0：否；1：是*/
		private int mangaIsNewest;
		/*是否完结；0：否；1：是*/
		private int mangaIsOver;
		/*漫画评分*/
		private float mangaScore;
		/*漫画简介*/
		private String mangaIntro;


		public String getMangaAuthor() {
			return mangaAuthor;
		}
		/**
		 * Rank movement: positive for a rise, negative for a drop, 0 for no change, so rising 3
		 * places gives 3 and falling 2 gives -2.
		 */
		public int getMangaChange() {
			return mangaChange;
		}
		public String getMangaCoverimageUrl() {
			return mangaCoverimageUrl;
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
		/**
		 * 1 when the latest section is the newest, 0 otherwise, per the field note.
		 */
		public int getMangaIsNewest() {
			return mangaIsNewest;
		}
		public int getMangaIsOver() {
			return mangaIsOver;
		}
		public String getMangaName() {
			return mangaName;
		}
		/**
		 * Empty string rather than null when there is no newest section, per the field note, but
		 * still null if never set.
		 */
		public String getMangaNewestContent() {
			return mangaNewestContent;
		}
		public int getMangaNewsectionId() {
			return mangaNewsectionId;
		}
		/**
		 * Score as a float; no rounding or range check happens here.
		 */
		public float getMangaScore() {
			return mangaScore;
		}
		public String getMangaTags() {
			return mangaTags;
		}
		public void setMangaAuthor(String mangaAuthor) {
			this.mangaAuthor = mangaAuthor;
		}
		public void setMangaChange(int mangaChange) {
			this.mangaChange = mangaChange;
		}
		public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
			this.mangaCoverimageUrl = mangaCoverimageUrl;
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
		public void setMangaIsNewest(int mangaIsNewest) {
			this.mangaIsNewest = mangaIsNewest;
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
		public void setMangaNewsectionId(int mangaNewsectionId) {
			this.mangaNewsectionId = mangaNewsectionId;
		}
		public void setMangaScore(float mangaScore) {
			this.mangaScore = mangaScore;
		}
		public void setMangaTags(String mangaTags) {
			this.mangaTags = mangaTags;
		}
		

	}

 }
