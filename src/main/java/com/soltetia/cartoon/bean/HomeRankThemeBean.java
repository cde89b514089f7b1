/*
 * Holds a list of manga items, a more-link title with a skip type and skip parameters, an icon and
 * an ad block, all as nested serializable objects. TopAd holds an int position array and a list of
 * Ad, and each Ad may hold a list of Ads that repeats Ad's fields one level down. All four nested
 * types are non-static inner classes, so each instance is tied to an enclosing instance, and Java
 * serialization writes that enclosing object along with it. Every getter and setter only returns
 * or stores its field, with no checks or derived values.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeRankThemeBean implements Serializable {
	/**
	 * Java serialization compares this id on read, so changing it makes copies written earlier
	 * fail with InvalidClassException.
	 */
	private static final long		serialVersionUID	= 3649508907082614093L;

	private String					icon;

	/**
	 * Null until setItems runs; getItems returns this same list, so a caller's edits change the
	 * bean itself.
	 */
	private ArrayList<Item>			items;

	/**
	 * Stored apart from moreSkipType; nothing in this class checks that the type and the
	 * parameters agree.
	 */
	private MoreSkipParamBean		moreSkipParam;

	private int						moreSkipType;

	private String					moreTitle;

	/**
	 * Null until set; the Ad and Ads lists nested under it are likewise null until filled.
	 */
	private TopAd					topAd;

	public String getIcon() {
		return icon;
	}

	public ArrayList<Item> getItems() {
		return items;
	}

	public MoreSkipParamBean getMoreSkipParam() {
		return moreSkipParam;
	}

	public int getMoreSkipType() {
		return moreSkipType;
	}

	public String getMoreTitle() {
		return moreTitle;
	}

	public TopAd getTopAd() {
		return topAd;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setItems(ArrayList<Item> items) {
		this.items = items;
	}

	public void setMoreSkipParam(MoreSkipParamBean moreSkipParam) {
		this.moreSkipParam = moreSkipParam;
	}

	public void setMoreSkipType(int moreSkipType) {
		this.moreSkipType = moreSkipType;
	}

	public void setMoreTitle(String moreTitle) {
		this.moreTitle = moreTitle;
	}

	public void setTopAd(TopAd topAd) {
		this.topAd = topAd;
	}

	/**
	 * Inner, not static: code must create it as outerBean.new Item(), and each Item keeps a hidden
	 * reference to that outer bean, which serialization writes too.
	 */
	public class Item implements Serializable {

		/**
		 * Each nested class declares its own id, so its stream id stays fixed when fields change
		 * in the enclosing classes.
		 */
		private static final long	serialVersionUID	= 5741036804987121247L;

		private int					mangaChange;

		private String				mangaCoverimageUrl;

		private int					mangaHot;

		private int					mangaId;

		private String				mangaIntro;

		private int					mangaIsOver;

		private String				mangaName;

		private String				mangaNewestContent;

		/**
		 * The only float in the file; every other numeric data field is an int or, in TopAd, an
		 * int array.
		 */
		private float				mangaScore;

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
	}

	/**
	 * Also inner, so a TopAd needs an outer HomeRankThemeBean, an Ad needs a TopAd, and an Ads
	 * needs an Ad.
	 */
	public class TopAd implements Serializable {
		private static final long	serialVersionUID	= 9177070607168833827L;
		/**
		 * Stored and returned by reference; nothing checks that its length or entries line up with
		 * ads.
		 */
		private int[]			adIndexPosition;
		private ArrayList<Ad>	ads;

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
		 * Holds an id, a sign URL, a size, vendor fields and several int fields, plus an optional
		 * nested list of Ads.
		 */
		public class Ad implements Serializable {
			private static final long  serialVersionUID	= -1108297834449184086L;
			private int				adId;
			private String			adSignUrl;
			/**
			 * Ads has no list of its own, so the nesting stops here at two levels.
			 */
			private ArrayList<Ads>	ads;
			/**
			 * effectiveCloseTime, height and width are plain ints with no unit or range check;
			 * each reads 0 until set.
			 */
			private int				effectiveCloseTime;
			private int				height;
			private int				isIntergrated;
			private int				isShowAdSign;
			private int				shouldShowClose;
			private int				vendor;
			private String			vendorName;
			private String			vendorPid;
			private int				width;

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

			public int getHeight() {
				return height;
			}

			public int getIsIntergrated() {
				return isIntergrated;
			}

			public int getIsShowAdSign() {
				return isShowAdSign;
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

			public void setHeight(int height) {
				this.height = height;
			}

			public void setIsIntergrated(int isIntergrated) {
				this.isIntergrated = isIntergrated;
			}

			public void setIsShowAdSign(int isShowAdSign) {
				this.isShowAdSign = isShowAdSign;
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

			/**
			 * Repeats all eleven Ad fields except the list, so a field added to Ad must be added
			 * here too for both levels to carry it.
			 */
			public class Ads implements Serializable {
				private static final long	serialVersionUID	= -3396780039641894986L;
				private int				adId;
				private String			adSignUrl;
				private int				effectiveCloseTime;
				private int				height;
				private int				isIntergrated;
				private int				isShowAdSign;
				private int				shouldShowClose;
				private int				vendor;
				private String			vendorName;
				private String			vendorPid;
				private int				width;

				public int getAdId() {
					return adId;
				}

				public String getAdSignUrl() {
					return adSignUrl;
				}

				public int getEffectiveCloseTime() {
					return effectiveCloseTime;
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

				public void setHeight(int height) {
					this.height = height;
				}

				public void setIsIntergrated(int isIntergrated) {
					this.isIntergrated = isIntergrated;
				}

				public void setIsShowAdSign(int isShowAdSign) {
					this.isShowAdSign = isShowAdSign;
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
			}
		}
	}
}
