/*
 * Holds one collected soman work as sent in a collect list. It has ids, names, a cover url, the
 * newest section name, two timestamp strings, and the type and id of the linked manga. Plain
 * accessors store and return values unchanged, and only toString reads several fields at once.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 同人作品收藏项
 */
public class SomanCollectInfo implements Serializable {

//	\"somanId\" : 同人作品id,
//			\"somanName\" : 同人作品名称,
//			\"somanUrl\" : 同人作品路由id,
//			\"somanCoverimageUrl\" : 同人作品封面图片路径,
//			\"somanNewsectionName\" : 最新章节标题,
//			\"somanLastUpdatetime\" : 最后更新时间,
//			\"somanMangaType\" : 同人作品对应的漫画类型,
//			\"somanMangaId\" : 同人作品对应的漫画id,
//			\"lastUpdateTimestamp\" : 服务器端收藏项最后更新的时间戳（格式：yyyy-MM-dd HH:mm:ss）,
//			\"sortTimestamp\" : 服务器端更新收藏项的时间戳（用于排序,格式：yyyy-MM-dd HH:mm:ss）

	private String somanId;
	/**
	 * Not among the keys in the list above, and like every String field here it is null until set.
	 */
	private String somanSectionName;
	private String somanName;
	private String somanUrl;
	private String somanCoverimageUrl;
	private String somanNewsectionName;
	private String somanLastUpdatetime;
	/**
	 * Per the list above, this is when the server last changed this item, while sortTimestamp is
	 * the value used for ordering. Both are unparsed strings, so comparing them as text gives time
	 * order only while they keep the fixed-width format.
	 */
	private String lastUpdateTimestamp;
	private String sortTimestamp;
	/**
	 * An int, not a boolean, and missing from both the key list and toString, so logs never show
	 * it.
	 */
	private int isFav;
	/**
	 * Paired with somanMangaId to point at the manga this work belongs to; both read 0 when unset.
	 */
	private int somanMangaType;
	private int somanMangaId;

	public int getIsFav() {
		return isFav;
	}

	public String getLastUpdateTimestamp() {
		return lastUpdateTimestamp;
	}

	public String getSomanCoverimageUrl() {
		return somanCoverimageUrl;
	}

	public String getSomanId() {
		return somanId;
	}

	public String getSomanLastUpdatetime() {
		return somanLastUpdatetime;
	}

	public int getSomanMangaId() {
		return somanMangaId;
	}

	public int getSomanMangaType() {
		return somanMangaType;
	}

	public String getSomanName() {
		return somanName;
	}

	public String getSomanNewsectionName() {
		return somanNewsectionName;
	}

	public String getSomanSectionName() {
		return somanSectionName;
	}

	public String getSomanUrl() {
		return somanUrl;
	}

	public String getSortTimestamp() {
		return sortTimestamp;
	}

	public void setIsFav(int isFav) {
		this.isFav = isFav;
	}

	public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
		this.lastUpdateTimestamp = lastUpdateTimestamp;
	}

	public void setSomanCoverimageUrl(String somanCoverimageUrl) {
		this.somanCoverimageUrl = somanCoverimageUrl;
	}

	public void setSomanId(String somanId) {
		this.somanId = somanId;
	}

	public void setSomanLastUpdatetime(String somanLastUpdatetime) {
		this.somanLastUpdatetime = somanLastUpdatetime;
	}

	public void setSomanMangaId(int somanMangaId) {
		this.somanMangaId = somanMangaId;
	}

	public void setSomanMangaType(int somanMangaType) {
		this.somanMangaType = somanMangaType;
	}

	public void setSomanName(String somanName) {
		this.somanName = somanName;
	}

	public void setSomanNewsectionName(String somanNewsectionName) {
		this.somanNewsectionName = somanNewsectionName;
	}

	public void setSomanSectionName(String somanSectionName) {
		this.somanSectionName = somanSectionName;
	}

	public void setSomanUrl(String somanUrl) {
		this.somanUrl = somanUrl;
	}

	public void setSortTimestamp(String sortTimestamp) {
		this.sortTimestamp = sortTimestamp;
	}

	/**
	 * Prints every field except isFav, with strings in single quotes so a null shows as 'null'.
	 */
	@Override
	public String toString() {
		return "SomanCollectInfo{" +
				"somanId='" + somanId + '\'' +
				", somanName='" + somanName + '\'' +
				", somanUrl='" + somanUrl + '\'' +
				", somanCoverimageUrl='" + somanCoverimageUrl + '\'' +
				", somanNewsectionName='" + somanNewsectionName + '\'' +
				", somanSectionName='" + somanSectionName + '\'' +
				", somanLastUpdatetime='" + somanLastUpdatetime + '\'' +
				", somanMangaType=" + somanMangaType +
				", somanMangaId=" + somanMangaId +
				", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
				", sortTimestamp='" + sortTimestamp + '\'' +
				'}';
	}
}
