/*
 * Picks, opens and acts on the startup splash ads saved in CartoonCache. loadStartPageAds reads
 * the saved GetStartPageAdsBean and zeroes each ad's show and click counts once the saved date is
 * no longer today. mergeWithSaved folds a freshly loaded bean into the saved one so that counts
 * carry over. pickAd copies the ads once into the static cachedAds list and returns one eligible
 * ad, chosen either by weight or by list order, and dropFirstAd shortens that list. openHomeWithAd
 * hands the chosen ad to HomeActivity, and handleAdClick turns the ad's skip code into an activity
 * launch or a URL.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.activities.HomeMangaMoreActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.MangaListActivity;
import com.soltetia.cartoon.activities.RankingActivity;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.bean.GetStartPageAdsBean.Ads;
import com.soltetia.cartoon.module.save.CartoonCache;

import java.util.ArrayList;
import java.util.Random;

/***
 * 开屏广告工具类
 */
public class StartupAdUtils {

	/**
	 * 有序广告列表
	 */
	private static ArrayList<Ads> cachedAds = new ArrayList<>();

	/**
	 * 启动HomeActivity，并把本次要展示的开屏广告传过去
	 * 有素材时传素材与厂商广告位ID，否则传整个广告对象
	 *
	 * @param context
	 * @param ads
	 */
	public static void openHomeWithAd(Context context, Ads ads) {
		// HomeActivity receives the ad in one of two forms: a material plus its vendor placement
		// ID when getMaterial() is non-null, otherwise the whole Ads object under obj_Ads.
		Intent intent = new Intent(context, HomeActivity.class);

		if (ads.getMaterial() != null) {
			intent.putExtra("obj_xf", ads.getMaterial());
			intent.putExtra("string_xfid", ads.getVendorPid());
		} else {
			intent.putExtra("obj_Ads", ads);
		}
		context.startActivity(intent);
	}

	/**
	 * 处理开屏广告点击事件
	 *
	 * @param context
	 * @param ads
	 * @return 是否已处理跳转
	 */
	public static boolean handleAdClick(Context context, Ads ads) {
		// Returns true only after a navigation was started. A null ad, a blank URL for the web,
		// browser or market codes, NONE and any unknown code all return false.
		if (ads == null) {
			return false;
		}

		// The SkipType numbers do not follow the case order. For example, code 4 is HOME_MANGA_2
		// and code 6 is HOME_MANGA_1, so match on the constant names.
		switch (ads.getSkipType()) {
			// ROUTE is -1 and passes the source tag startupSplash along with the ad's ID, route,
			// route parameters and vendor name.
			case SkipType.ROUTE:
				// 运营位路由跳转
				PromoteRouter.openPromoteRoute(context
						, ads.getAdsId()
						, ads.getModuleRouteURL()
						, ads.getModuleRouteParams()
						, "startupSplash"
						, ads.getVendorName());
				break;
			case SkipType.WEB_VIEW: {
				// 网页广告  内置浏览器打开网址
				if (StringUtils.isBlank(ads.getWebUrl())) {
					return false;
				}

				Intent intent = new Intent(context, MHRWebActivity.class);
				intent.putExtra("webAdUrl", StringUtils.toNonNullString(ads.getWebUrl()));
				intent.putExtra("webType", MHRWebActivity.AD);
				context.startActivity(intent);
				break;
			}
			case SkipType.BROWSER: {
				// 浏览器打开
				if (StringUtils.isBlank(ads.getWebUrl())) {
					return false;
				}

				// The URI goes to whatever app handles ACTION_VIEW for it. Unlike the MARKET case,
				// no FLAG_ACTIVITY_NEW_TASK is added here.
				Uri uri = Uri.parse(ads.getWebUrl());
				context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				break;
			}

			case SkipType.HOME_MANGA_0: {
				// 首页漫画专区 类型为0
				openHomeMangaMore(context, 0);
				break;
			}
			case SkipType.HOME_MANGA_1: {
				// 首页漫画专区 类型为1
				openHomeMangaMore(context, 1);
				break;
			}
			case SkipType.HOME_MANGA_2: {
				// 首页漫画专区 类型为2
				openHomeMangaMore(context, 2);
				break;
			}
			case SkipType.HOME_MANGA_3: {
				// 首页漫画专区 类型为3
				openHomeMangaMore(context, 3);
				break;
			}
			case SkipType.MANGA_LIST: {
				// 漫画列表页
				Intent intent = new Intent(context, MangaListActivity.class);
				// The list page opens under the generic classify title, filtered by the ad's
				// category type and subcategory ID.
				intent.putExtra("mangaListTitle", context.getString(R.string.str_classify));
				intent.putExtra("mangaListType", ads.getMangaCategoryType());
				intent.putExtra("mangaListId", ads.getMangaSubcategoryId());
				context.startActivity(intent);
				break;
			}
			case SkipType.RANKING: {
				// 排行
				context.startActivity(new Intent(context, RankingActivity.class));
				break;
			}
			// This case has no braces, so its intent variable stays in scope for the rest of the
			// switch, which is why READ and MARKET use intent1 and intent3.
			case SkipType.DETAIL:
				// 详情
				Intent intent = new Intent(context, DetailActivity.class);
				intent.putExtra("mangaId", ads.getMangaId());
				context.startActivity(intent);
				break;
			case SkipType.READ: {
				// 阅读
				Intent intent1 = new Intent(context, ReadActivity.class);
				intent1.putExtra("mangaId", ads.getMangaId());
				intent1.putExtra("sectionId", ads.getMangaSectionId());
				// isMustPay is looked up from MustPayUtils by manga ID rather than carried on the
				// ad.
				intent1.putExtra("isMustPay", MustPayUtils.getMangaMustPay(ads.getMangaId()));
				context.startActivity(intent1);
				break;
			}
			case SkipType.MARKET:
				// 应用市场
				if (StringUtils.isBlank(ads.getAppUrl())) {
					return false;
				}

				Uri uri3 = Uri.parse(
						(ads.getAppUrl().contains("://") ? ads.getAppUrl() :
								"market://details?id=" + ads.getAppUrl()));
				Intent intent3 = new Intent(Intent.ACTION_VIEW, uri3);
				intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent3);
				break;
			case SkipType.NONE:
			default:
				return false;
		}
		return true;
	}

	/**
	 * 根据权重抽取广告
	 *
	 * @param adsBean
	 * @return
	 */
	public static Ads pickAd(GetStartPageAdsBean adsBean) {
		// Returns null for a null bean, an empty ad list, or when no ad is eligible. An ad is
		// eligible when its show count is below showLimitNum, it has not been clicked while
		// isClickHide is set, and it has not failed to load; both modes apply the same three
		// tests.
		if (adsBean == null) {
			return null;
		}
		ArrayList<Ads> ads = adsBean.getAds();
		if (StringUtils.isListEmpty(ads)) {
			return null;
		}
		// cachedAds is static and filled only while empty, so later calls keep using the first
		// list they copied, minus entries removed by dropFirstAd, even if a newer bean is passed
		// in.
		if (StringUtils.isListEmpty(cachedAds)) {
			cachedAds.addAll(ads);
		}

		if (adsBean.getIsWithWeight() == 1) {
			// 按权重抽取广告
			int totalWeight = 0;
			for (Ads ad : cachedAds) {
				// && binds tighter than ||, so the click test reads as: clicked at least once and
				// isClickHide non-zero.
				if (ad.getAppShowNum() >= ad.getShowLimitNum()
						|| ad.getAppClickNum() != 0 && ad.getIsClickHide() != 0
						|| ad.isLoadFail()) {
					// 如果当天展示次数超出配置的次数或者当天点击次数超出配置的次数或者加载失败,那么不累加权重
					continue;
				}
				// 计算总权重
				totalWeight += ad.getWeight();
			}

			if (totalWeight == 0) {
				// 如果总权重值是0,表示当天所有广告都已展示完!
				return null;
			}

			// 在总权重范围内随机生成一个随机数，表示要位于该随机数位置的广告
			int randomWeight = new Random().nextInt(totalWeight);
			// Example: eligible weights 3, 5 and 2 give totalWeight 10 and a randomWeight in 0..9.
			// A draw of 4 passes the first ad (running total 3) and returns the second (running
			// total 8), so each ad wins with probability weight/total.
			int tmpTotalWeight = 0;
			for (Ads ad : cachedAds) {
				if (ad.getAppShowNum() >= ad.getShowLimitNum()
						|| ad.getAppClickNum() != 0 && ad.getIsClickHide() != 0
						|| ad.isLoadFail()) {
					// 未计入总权重的广告不参与抽取
					continue;
				}
				tmpTotalWeight += ad.getWeight();
				if (randomWeight < tmpTotalWeight) {
					// 随机生成的随机数如果小于临时总权重值,则在此返回
					return ad;
				}
			}
		} else {
			// 按顺序抽取
			for (Ads ad : cachedAds) {
				// Order mode ignores weights and returns the first eligible ad in list order.
				if (ad.getAppShowNum() >= ad.getShowLimitNum()
						|| ad.getAppClickNum() != 0 && ad.getIsClickHide() != 0
						|| ad.isLoadFail()) {
					// 如果当天展示次数超出配置的次数或者当天点击次数超出配置的次数或者加载失败,那么跳过
					continue;
				}
				return ad;
			}
		}
		// Reached only when order mode finds no eligible ad. The weighted loop returns by its last
		// eligible ad at the latest, because its running total then equals totalWeight, which
		// exceeds randomWeight.
		return null;
	}

	/**
	 * 加载缓存中的开屏广告，并重置跨天展示点击次数
	 *
	 * @return
	 */
	public static GetStartPageAdsBean loadStartPageAds() {
		// Counts are kept per day. When the saved date is missing or differs from today's string,
		// each ad's show and click counts go to zero, the date becomes today, and the bean is
		// written back before it is returned.
		String today = DateUtils2.getToday();
		GetStartPageAdsBean adsBean = CartoonCache.getStartPageAds();

		if (adsBean == null) {
			return null;
		}
		if (StringUtils.isBlankObject(adsBean.getSaveDate()) || !adsBean.getSaveDate().equals(today)) {
			// 判断本地数据是否为当天数据,如果非当天,那么清空数据
			adsBean.setSaveDate(today);
			if (adsBean.getAds() != null) {
				for (Ads ads : adsBean.getAds()) {
					ads.setAppClickNum(0);
					ads.setAppShowNum(0);
				}
			}
			saveStartPageAds(adsBean);
		}
		return adsBean;
	}

	/**
	 * 开屏广告删除第一个
	 *
	 * @return 删除后列表是否为空
	 */
	public static boolean dropFirstAd() {
		// Removes only the head of cachedAds and leaves the saved cache alone. Returns true when
		// nothing is left, including when the list was already empty; the next pickAd then refills
		// the list from its bean.
		if (!StringUtils.isListEmpty(cachedAds)) {
			cachedAds.remove(0);
		}
		return StringUtils.isListEmpty(cachedAds);
	}

	/**
	 * 合并保存数据与刚刚加载的数据，并保存合并后的数据
	 * 主要流程：判断刷数据版本号，判断数据版本号
	 */
	public static void mergeWithSaved(GetStartPageAdsBean getStartPageAdsBean) {
		// Null input is ignored. With nothing saved yet, the fresh bean is stamped with today's
		// date and saved as is.
		if (getStartPageAdsBean == null) {
			return;
		}

		//保存的数据
		GetStartPageAdsBean adsBean = CartoonCache.getStartPageAds();
		if (adsBean == null) {
			getStartPageAdsBean.setSaveDate(DateUtils2.getToday());
			CartoonCache.saveStartPageAds(getStartPageAdsBean);
			return;
		}

		// Saved state is kept only when both refreshVersion values are non-blank and equal. If the
		// version also matches, the saved ad list replaces the fresh one outright, counts
		// included. Otherwise the fresh ads keep their own counts and the date becomes today.
		if (!StringUtils.isBlank(adsBean.getRefreshVersion())
				&& StringUtils.isEqual(adsBean.getRefreshVersion(), getStartPageAdsBean.getRefreshVersion())) {
			//判断刷数据版本号。如果不同，说明需要清空重置开屏广告数据；如果相同，则判断数据版本号
			if (!StringUtils.isBlank(adsBean.getVersion())
					&& StringUtils.isEqual(adsBean.getVersion(), getStartPageAdsBean.getVersion())) {
				//如果数据版本号相同，则用保存的数据覆盖刚加载的数据
				getStartPageAdsBean.setAds(adsBean.getAds());
			} else {
				//数据版本号有变，则按广告ID沿用已保存的展示与点击次数
				if (!StringUtils.isListEmpty(getStartPageAdsBean.getAds())) {
					// Version changed: counts are copied onto the fresh ads by adsId, the first
					// saved match wins, and fresh ads without a match keep their own counts.
					for (Ads ads : getStartPageAdsBean.getAds()) {
						for (Ads savedAds : adsBean.getAds()) {
							if (StringUtils.isEqual(ads.getAdsId(), savedAds.getAdsId())) {
								ads.setAppClickNum(savedAds.getAppClickNum());
								ads.setAppShowNum(savedAds.getAppShowNum());
								break;
							}
						}
					}
				}
			}
			// Keeping the saved date lets loadStartPageAds still zero the carried counts when that
			// date is not today.
			getStartPageAdsBean.setSaveDate(adsBean.getSaveDate());
		} else {
			//刷数据版本号不同，数据保存日期重置为今天
			getStartPageAdsBean.setSaveDate(DateUtils2.getToday());
		}

		// 重置所有广告的加载失败状态
		if (!StringUtils.isListEmpty(getStartPageAdsBean.getAds())) {
			for (Ads ads : getStartPageAdsBean.getAds()) {
				// Load failures are cleared on every merge, so ads that failed earlier can be
				// picked again by pickAd.
				ads.setLoadFail(false);
			}
		}

		CartoonCache.saveStartPageAds(getStartPageAdsBean);
	}

	/**
	 * 保存开屏广告数据
	 *
	 * @param getStartPageAdsBean
	 */
	public static void saveStartPageAds(GetStartPageAdsBean getStartPageAdsBean) {
		CartoonCache.saveStartPageAds(getStartPageAdsBean);
	}

	/**
	 * 打开漫画更多页面
	 *
	 * @param context
	 * @param type
	 */
	private static void openHomeMangaMore(Context context, int type) {
		// homeMangaType carries the section type 0 to 3 chosen by the HOME_MANGA cases.
		Intent intent = new Intent(context, HomeMangaMoreActivity.class);
		intent.putExtra("homeMangaType", type);
		context.startActivity(intent);
	}

	/**
	 * Skip codes compared with Ads.getSkipType(); a value not listed here falls to default and is
	 * treated like NONE.
	 */
	private interface SkipType {
		int NONE = 0; // 不跳转
		int WEB_VIEW = 1; // 网页广告
		int BROWSER = 2; // 浏览器打开
		int HOME_MANGA_0 = 3; // 首页漫画专区 类型为0
		int HOME_MANGA_2 = 4; // 首页漫画专区 类型为2
		int MANGA_LIST = 5; // 漫画列表页
		int HOME_MANGA_1 = 6; // 首页漫画专区 类型为1
		int RANKING = 7; // 排行
		int HOME_MANGA_3 = 8; // 首页漫画专区 类型为3
		int DETAIL = 9; // 详情
		int READ = 10; // 阅读
		int MARKET = 11; // 应用市场
		int ROUTE = -1; // 运营位路由跳转
	}
}
