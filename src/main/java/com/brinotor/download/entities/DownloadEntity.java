/*
 * Serializable record for one download task: the source, the destination, request headers,
 * progress counters, a status code, and several fields carried along for callers. It holds no
 * logic, and every field is read and written through plain getters and setters.
 */
package com.brinotor.download.entities;

import android.net.Uri;

import java.io.Serializable;
import java.util.Map;

/**
 * 一个下载任务的数据:地址、保存路径、请求头、大小与进度、状态。
 * status:0 下载中,1 暂停,2 取消,3 等待,4 完成,5 可续传,6 失败
 */
public class DownloadEntity implements Serializable {

	/**
	 * The version id is fixed, so serialized entities stay readable as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String url;
	private String name;
	private String path;
	private Map<String, String> headers;
	/** 文件总大小(字节),未知时为 -1 */
	private long size;
	/** 已下载字节数 */
	private long current;
	/** 下载进度 0-100 */
	private int percent;
	/**
	 * Starts at -1, which is none of the listed status codes, so a fresh entity reads as not yet
	 * in any state.
	 */
	private int status = -1;
	/** 下载内容是否为 json 数据(需校验 response 字段) */
	private boolean json;
	/** 下载完成后追加在文件末尾的用户 id */
	private String userId;
	/** 外置存储(SAF)目录的 Uri,为空时直接写文件 */
	private transient Uri uri;
	private String sdcardDown;
	private int mangaId;
	private int sectionId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	public long getSize() {
		return size;
	}

	/**
	 * A new entity has size 0, not -1, until this is called.
	 */
	public void setSize(long size) {
		this.size = size;
	}

	public long getCurrent() {
		return current;
	}

	public void setCurrent(long current) {
		this.current = current;
	}

	public int getPercent() {
		return percent;
	}

	/**
	 * Nothing ties percent to current and size, so callers keep them consistent themselves; for
	 * example, current 512 of size 2048 should be 25.
	 */
	public void setPercent(int percent) {
		this.percent = percent;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isJson() {
		return json;
	}

	public void setJson(boolean json) {
		this.json = json;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Uri getUri() {
		return uri;
	}

	/**
	 * The uri field is transient, so Java serialization skips it and a deserialized entity has a
	 * null uri until this is called again.
	 */
	public void setUri(Uri uri) {
		this.uri = uri;
	}

	public String getSdcardDown() {
		return sdcardDown;
	}

	public void setSdcardDown(String sdcardDown) {
		this.sdcardDown = sdcardDown;
	}

	public int getMangaId() {
		return mangaId;
	}

	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}

	public int getSectionId() {
		return sectionId;
	}

	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}
}
