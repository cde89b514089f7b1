package com.melsavex.ad.comm;

/**
 * 广告类型
 *
 */
public enum AdType{
	/**
	 * Only TYPE_NATIVE makes BaseAdLoader.loadByPosition start a load; other types do nothing there.
	 */
	TYPE_NATIVE,//索引的原生类型
	TYPE_BANNER,//banner广告
	TYPE_DETAIL,//内容详情原生广告
	TYPE_COMMENT,//评论的列表广告
	TYPE_RECOMMENDAD,//推荐广告
	TYPE_ADAFTERLAST,//阅读最后一页的推荐广告
	TYPE_S//插屏
}
