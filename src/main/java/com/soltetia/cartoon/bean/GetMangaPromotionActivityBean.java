/*
 * Holds the home page's promotion data as three optional parts plus a separate reading-coupon info
 * string. The three parts are a manga promotion, a screen popup promotion and a reading coupon.
 * MangaActivity and MangaScreenActivity share the same shape: an id, an image URL and a route URL
 * with parameters, with the screen one adding an activity name. Each part is null until its setter
 * is called, so a reader has to check each one on its own. All three nested types are non-static
 * inner classes, so each holds a reference to its enclosing GetMangaPromotionActivityBean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * <p>
 * 首页的漫画推广活动 解析bean
 * 
 */
public class GetMangaPromotionActivityBean implements Serializable {
	private static final long serialVersionUID = 9066324796494971699L;

	private MangaActivity mangaActivity;// 漫画推广
	private MangaScreenActivity mangaScreenActivity;// 屏弹推广
	private ReadingCouponActivity readingCouponActivity;// 阅读券
	/**
	 * A plain string kept beside readingCouponActivity; no code here ties the two together.
	 */
	private String readingCouponInfo;

	public MangaActivity getMangaActivity() {
		return mangaActivity;
	}

	public MangaScreenActivity getMangaScreenActivity() {
		return mangaScreenActivity;
	}

	public ReadingCouponActivity getReadingCouponActivity() {
		return readingCouponActivity;
	}

	public String getReadingCouponInfo() {
		return readingCouponInfo;
	}

	public void setMangaActivity(MangaActivity mangaActivity) {
		this.mangaActivity = mangaActivity;
	}

	public void setMangaScreenActivity(MangaScreenActivity mangaScreenActivity) {
		this.mangaScreenActivity = mangaScreenActivity;
	}

	public void setReadingCouponActivity(
			ReadingCouponActivity readingCouponActivity) {
		this.readingCouponActivity = readingCouponActivity;
	}

	public void setReadingCouponInfo(String readingCouponInfo) {
		this.readingCouponInfo = readingCouponInfo;
	}

	// 漫画推广活动
	public class MangaActivity implements Serializable {
		private static final long serialVersionUID = -6415991341599893044L;

		private int activityId;
		private String imageUrl;
		/**
		 * Held as one unparsed string beside routeUrl.
		 */
		private String routeParams;
		private String routeUrl;

		public int getActivityId() {
			return activityId;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getRouteParams() {
			return routeParams;
		}

		public String getRouteUrl() {
			return routeUrl;
		}

		public void setActivityId(int activityId) {
			this.activityId = activityId;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setRouteParams(String routeParams) {
			this.routeParams = routeParams;
		}

		public void setRouteUrl(String routeUrl) {
			this.routeUrl = routeUrl;
		}
	}

	// 屏弹推广
	public class MangaScreenActivity implements Serializable {
		private static final long serialVersionUID = -7182409227097521626L;

		private int activityId;
		private String activityName;
		/**
		 * Public, unlike the sibling fields, so it can be read or changed directly as well as
		 * through its accessors.
		 */
		public String imageUrl;
		private String routeParams;
		private String routeUrl;

		public int getActivityId() {
			return activityId;
		}

		public String getActivityName() {
			return activityName;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getRouteParams() {
			return routeParams;
		}

		public String getRouteUrl() {
			return routeUrl;
		}

		public void setActivityId(int activityId) {
			this.activityId = activityId;
		}

		public void setActivityName(String activityName) {
			this.activityName = activityName;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setRouteParams(String routeParams) {
			this.routeParams = routeParams;
		}

		public void setRouteUrl(String routeUrl) {
			this.routeUrl = routeUrl;
		}
	}

	// 阅读券
	public class ReadingCouponActivity implements Serializable {
		private static final long serialVersionUID = 692434132480619925L;

		private String readingCouponContent;
		/**
		 * A string id, whereas the activity ids in the two promotion classes are ints.
		 */
		private String readingCouponId;

		public String getReadingCouponContent() {
			return readingCouponContent;
		}

		public String getReadingCouponId() {
			return readingCouponId;
		}

		public void setReadingCouponContent(String readingCouponContent) {
			this.readingCouponContent = readingCouponContent;
		}

		public void setReadingCouponId(String readingCouponId) {
			this.readingCouponId = readingCouponId;
		}
	}
}
