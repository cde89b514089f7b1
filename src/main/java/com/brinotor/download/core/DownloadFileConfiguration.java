/*
 * Carries one download's settings and live state: the entity with its id, status and sizes, the
 * listener, the referer, retry counters and the last DownloadException. The same instance passes
 * from DownloadManager.download through the dispatcher, the Handler messages and
 * DownloadDataManager's map, so a field set in one place is read by all the others.
 */
package com.brinotor.download.core;

import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.exception.DownloadException;

import java.io.Serializable;

public class DownloadFileConfiguration implements Serializable {

	private static final long serialVersionUID = 9075751954732917630L;

	private String referer;
	private DownloadListener2 downloadListener;
	private DownloadEntity downloadEntity;
	private boolean downloadTmp = true; // 是否先下载至缓存文件
	/**
	 * True only while DownloadDispatcher notifies observers from the worker thread;
	 * DownloadObserver.update sends such notifications to onAsyncConfiguration.
	 */
	private boolean async = false;// 标记是否执行异步通知监听
	/**
	 * Set to true by DownloadDataManager.updateStatus when status 5 is applied.
	 */
	private boolean resume = false;// 标记任务是否重来过
	private boolean priority = false;// 是否优先下载
	private int downloadTaskSize; // 下载任务块数量
	private int failureCount = 0; // 已重试次数
	private int copyFileFailureCount = 0; // 拷贝下载完成的文件至配置目录时已重试次数
	/**
	 * Set by DownloadDispatcher.onFail and read when the error is delivered to listeners and
	 * observers.
	 */
	private DownloadException downloadException;

	public DownloadEntity getDownloadEntity() {
		return downloadEntity;
	}

	public DownloadException getDownloadException() {
		return downloadException;
	}

	public DownloadListener2 getDownloadListener() {
		return downloadListener;
	}

	public int getDownloadTaskSize() {
		return downloadTaskSize;
	}

	public int getFailureCount() {
		return failureCount;
	}

	public String getReferer() {
		return referer;
	}

	public boolean isDownloadTmp() {
		return downloadTmp;
	}

	public boolean isPriority() {
		return priority;
	}

	public boolean isResume() {
		return resume;
	}

	public void setDownloadEntity(DownloadEntity downloadEntity) {
		this.downloadEntity = downloadEntity;
	}

	public void setDownloadListener(DownloadListener2 downloadListener) {
		this.downloadListener = downloadListener;
	}

	public void setDownloadTaskSize(int downloadTaskSize) {
		this.downloadTaskSize = downloadTaskSize;
	}

	public void setDownloadTmp(boolean downloadTmp) {
		this.downloadTmp = downloadTmp;
	}

	public void setFailureCount(int failureCount) {
		this.failureCount = failureCount;
	}

	public void setPriority(boolean priority) {
		this.priority = priority;
	}

	public void setReferer(String referer) {
		this.referer = referer;
	}

	public void setResume(boolean resume) {
		this.resume = resume;
	}

	/**
	 * The async, copyFileFailureCount and setDownloadException accessors are protected, so only
	 * code in this package or in subclasses can use them.
	 */
	protected boolean isAsync() {
		return async;
	}

	protected void setAsync(boolean async) {
		this.async = async;
	}

	/**
	 * @return the copyFileFailureCount
	 */
	protected int getCopyFileFailureCount() {
		return copyFileFailureCount;
	}

	/**
	 * @param copyFileFailureCount
	 *            the copyFileFailureCount to set
	 */
	protected void setCopyFileFailureCount(int copyFileFailureCount) {
		this.copyFileFailureCount = copyFileFailureCount;
	}

	/**
	 * @param downloadException
	 *            the downloadException to set
	 */
	protected void setDownloadException(DownloadException downloadException) {
		this.downloadException = downloadException;
	}

	@Override
	public String toString() {
		// Lists referer, resume, downloadTaskSize, entity, listener and exception; the other flags
		// and counters are left out.
		return "DownloadFileConfiguration{" + "referer='" + referer + '\''
				+ ", isResume=" + resume + ", downloadTaskSize="
				+ downloadTaskSize + ", downloadEntity=" + downloadEntity
				+ ", downloadListener=" + downloadListener
				+ ", downloadException=" + downloadException + '}';
	}

}
