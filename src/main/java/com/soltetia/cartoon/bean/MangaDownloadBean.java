/*
 * Tracks one comic's offline download and reading position as plain fields: download progress and
 * state, the comic's identity and display data, and the last-read section in both app and database
 * page numbering. Besides its getters and setters, setMangaDownladBean copies a chosen subset of
 * fields from another instance, so a record can be refreshed while its reading position and
 * selection stay as they are. The selection flag and the load flag are separate booleans that
 * callers set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MangaDownloadBean implements Serializable {
	private static final long serialVersionUID = 2334948465925144405L;
	/**
	 * No check here relates downComplete to downCount or clipPage; any bounds between them must be
	 * kept by the code that sets them.
	 */
	private int clipPage;
	private int downComplete;

	private int downCount;
	private String downFileSize; // 单位是kb
	private int downState;
	/**
	 * Starts false and changes only through setIsDetailLoadSuccess; setMangaDownladBean leaves it
	 * as is.
	 */
	private boolean isDetailLoadSuccess = false;

	private int mangaId;
	private int mangaIsHaveOtherSource; // int 是否拥有不同名称但内容相同的漫画 1拥有 0没有
	private int mangaIsOver=0;
	private String mangaLastReadTime;
	/**
	 * mangaName and mangaPic start as empty strings rather than null, so on a new instance they
	 * read non-null until a setter or setMangaDownladBean stores null.
	 */
	private String mangaName = "";
	private String mangaNewestSection;
	private String mangaPic = "";
	private int mangaType; // int 0:竖漫 1:横漫
	private int offlineType;// 自动离线下载类型 0默认「等收藏到该漫画的用户阅读那一刻开始判断是否需要离线下载」 1是最新

	/**用户当前阅读的章节id*/
	private String readHistorySection;
	/**用户当前阅读的章节对应app出现的第一个页码（视频广告将视频视为1页）,int*/
	private int readHistorySectionAppPage = 0;
	/**用户当前阅读的章节id,long*/
	private long readHistorySectionId;
	/**用户当前阅读的章节对应数据库的页码（数据库插入时是-1，与app页码不同）,int*/
	private int readHistorySectionPage = 0;
	/**用户当前阅读的章节对应名称,string*/
	private String readHistorySectionTitle;
	/**
	 * Copied by setMangaDownladBean, unlike the readHistory fields above, which that method leaves
	 * untouched.
	 */
	private String sectionName;

	/**
	 * 是否被选中删除
	 */
	private boolean selectDelect;

	public int getClipPage() {
		return clipPage;
	}

	public int getDownComplete() {
		return downComplete;
	}

	public int getDownCount() {
		return downCount;
	}
	
	/**
	 * 单位是kb
	 * @return
	 */
	public String getDownFileSize() {
		return downFileSize;
	}

	public int getDownState() {
		return downState;
	}

	public int getMangaId() {
		return mangaId;
	}

	public int getMangaIsHaveOtherSource() {
		return mangaIsHaveOtherSource;
	}

	public int getMangaIsOver() {
		return mangaIsOver;
	}

	public String getMangaLastReadTime() {
		return mangaLastReadTime;
	}

	public String getMangaName() {
		return mangaName;
	}

	public String getMangaNewestSection() {
		return mangaNewestSection;
	}

	public String getMangaPic() {
		return mangaPic;
	}
	
	public int getMangaType() {
		return mangaType;
	}

	public int getOfflineType() {
		return offlineType;
	}
	
	public String getReadHistorySection() {
		return readHistorySection;
	}

	public int getReadHistorySectionAppPage() {
		return readHistorySectionAppPage;
	}

	public long getReadHistorySectionId() {
		return readHistorySectionId;
	}

	public int getReadHistorySectionPage() {
		return readHistorySectionPage;
	}

	public String getReadHistorySectionTitle() {
		return readHistorySectionTitle;
	}

	public String getSectionName() {
		return sectionName;
	}

	public boolean isDetailLoadSuccess() {
		return isDetailLoadSuccess;
	}

	/**
	 * Starts false, and setMangaDownladBean does not copy it, so a selection survives a refresh
	 * from another record.
	 */
	public boolean isSelectDelect() {
		return selectDelect;
	}

	public void setClipPage(int clipPage) {
		this.clipPage = clipPage;
	}

	public void setDownComplete(int downComplete) {
		this.downComplete = downComplete;
	}

	public void setDownCount(int downCount) {
		this.downCount = downCount;
	}

	/**
	 * 单位是kb
	 * @param downFileSize
	 */
	public void setDownFileSize(String downFileSize) {
		this.downFileSize = downFileSize;
	}

	public void setDownState(int downState) {
		this.downState = downState;
	}

	public void setIsDetailLoadSuccess(boolean isDetailLoadSuccess) {
		this.isDetailLoadSuccess = isDetailLoadSuccess;
	}

	/**
	 * Overwrites eleven fields of this object with the argument's values and leaves the rest
	 * unchanged: clipPage, downFileSize, offlineType, mangaLastReadTime, every readHistory field
	 * and both booleans. For example, if the argument has downCount 5 and downComplete 3, and this
	 * object has clipPage 2 and readHistorySectionPage 4, then afterwards this object has
	 * downCount 5, downComplete 3, clipPage 2 and readHistorySectionPage 4. A null argument throws
	 * NullPointerException at the first getter call.
	 */
	public void setMangaDownladBean(MangaDownloadBean mangaDownladBean) {
		this.mangaId = mangaDownladBean.getMangaId();
		this.mangaName = mangaDownladBean.getMangaName();
		this.mangaPic = mangaDownladBean.getMangaPic();
		this.downComplete = mangaDownladBean.getDownComplete();
		this.downCount = mangaDownladBean.getDownCount();
		this.downState = mangaDownladBean.getDownState();
		this.sectionName = mangaDownladBean.getSectionName();
		this.mangaNewestSection = mangaDownladBean.getMangaNewestSection();
		this.mangaIsOver = mangaDownladBean.getMangaIsOver();
		this.mangaType = mangaDownladBean.getMangaType();
		this.mangaIsHaveOtherSource = mangaDownladBean.getMangaIsHaveOtherSource();
	}

	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}

	public void setMangaIsHaveOtherSource(int mangaIsHaveOtherSource) {
		this.mangaIsHaveOtherSource = mangaIsHaveOtherSource;
	}

	public void setMangaIsOver(int mangaIsOver) {
		this.mangaIsOver = mangaIsOver;
	}

	public void setMangaLastReadTime(String mangaLastReadTime) {
		this.mangaLastReadTime = mangaLastReadTime;
	}

	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}

	public void setMangaNewestSection(String mangaNewestSection) {
		this.mangaNewestSection = mangaNewestSection;
	}

	public void setMangaPic(String mangaPic) {
		this.mangaPic = mangaPic;
	}

	public void setMangaType(int mangaType) {
		this.mangaType = mangaType;
	}

	public void setOfflineType(int offlineType) {
		this.offlineType = offlineType;
	}

	public void setReadHistorySection(String readHistorySection) {
		this.readHistorySection = readHistorySection;
	}

	public void setReadHistorySectionAppPage(int readHistorySectionAppPage) {
		this.readHistorySectionAppPage = readHistorySectionAppPage;
	}

	public void setReadHistorySectionId(long readHistorySectionId) {
		this.readHistorySectionId = readHistorySectionId;
	}

	public void setReadHistorySectionPage(int readHistorySectionPage) {
		this.readHistorySectionPage = readHistorySectionPage;
	}

	public void setReadHistorySectionTitle(String readHistorySectionTitle) {
		this.readHistorySectionTitle = readHistorySectionTitle;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public void setSelectDelect(boolean selectDelect) {
		this.selectDelect = selectDelect;
	}

}
