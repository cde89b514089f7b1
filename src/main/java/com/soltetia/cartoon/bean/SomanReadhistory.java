/*
 * Holds one soman read-history entry. It has the work's id, url, names, author and cover, the
 * section last read and its url, the work's own update time, the server's update timestamp, and
 * the linked manga's type and id. Accessors store and return values as given, and toString joins
 * all twelve fields for logging.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SomanReadhistory implements Serializable {

//	\"somanId\" : 同人作品id,
//			\"somanName\" : 同人作品名称,
//			\"somanUrl\" : 同人作品路由id,
//			\"somanAuthor\" : 同人作品作者名称,
//			\"somanCoverimageUrl\" : 同人作品封面图片路径,
//			\"somanNewsectionName\" : 最新章节标题,
//			\"somanSectionName\" : 阅读章节标题（暂停显示）,
//			\"somanSectionUrl\" : 阅读章节的路由id（暂停显示）,
//			\"somanLastUpdatetime\" : 最后更新时间,
//			\"somanMangaType\" : 同人作品对应的漫画类型,
//			\"somanMangaId\" : 同人作品对应的漫画id,
//			\"lastUpdateTimestamp\" : 服务器端阅读历史项最后更新的时间戳（格式：yyyy-MM-dd HH:mm:ss）
	
	private String somanId;
	/**
	 * Paired with somanSectionUrl to name the section last read. Both are stored and printed even
	 * though the list above marks them as not displayed.
	 */
	private String somanSectionName;
	private String somanName;
	private String somanUrl;
	private String somanAuthor;			
	private String somanCoverimageUrl;			
	private String somanNewsectionName;			
	private String somanSectionUrl;
	/**
	 * Together with somanMangaId, this links the work to a manga; both are ints and read 0 when
	 * never set.
	 */
	private int somanMangaType;
	private int somanMangaId;
	/**
	 * When the server last changed this history item. This is separate from somanLastUpdatetime,
	 * which is when the work itself last updated, so swapping the two would mix sync time with
	 * content time.
	 */
	private String lastUpdateTimestamp;
	/**
	 * Raw text; nothing here checks that it uses the same format as lastUpdateTimestamp, so check
	 * both before comparing them.
	 */
	private String somanLastUpdatetime;

	public String getLastUpdateTimestamp() {
		return lastUpdateTimestamp;
	}

	public String getSomanAuthor() {
		return somanAuthor;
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

	public String getSomanSectionUrl() {
		return somanSectionUrl;
	}

	public String getSomanUrl() {
		return somanUrl;
	}

	public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
		this.lastUpdateTimestamp = lastUpdateTimestamp;
	}

	public void setSomanAuthor(String somanAuthor) {
		this.somanAuthor = somanAuthor;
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

	public void setSomanSectionUrl(String somanSectionUrl) {
		this.somanSectionUrl = somanSectionUrl;
	}

	public void setSomanUrl(String somanUrl) {
		this.somanUrl = somanUrl;
	}

	/**
	 * Lists all twelve fields with strings in single quotes, so a null shows as 'null'.
	 */
	@Override
	public String toString() {
		return "SomanReadhistory{" +
				"somanId='" + somanId + '\'' +
				", somanName='" + somanName + '\'' +
				", somanUrl='" + somanUrl + '\'' +
				", somanAuthor='" + somanAuthor + '\'' +
				", somanCoverimageUrl='" + somanCoverimageUrl + '\'' +
				", somanNewsectionName='" + somanNewsectionName + '\'' +
				", somanSectionName='" + somanSectionName + '\'' +
				", somanSectionUrl='" + somanSectionUrl + '\'' +
				", somanLastUpdatetime='" + somanLastUpdatetime + '\'' +
				", somanMangaType=" + somanMangaType +
				", somanMangaId=" + somanMangaId +
				", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
				'}';
	}
}
