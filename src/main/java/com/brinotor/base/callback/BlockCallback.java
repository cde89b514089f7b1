/*
 * Lets a block download thread report status, progress and errors for one block, with the block
 * index telling the receiver which block it is.
 */
package com.brinotor.base.callback;

import com.brinotor.download.exception.DownloadException;

/**
 * 分块下载线程向下载任务回报每一块的进度、状态与错误
 */
public interface BlockCallback {

	void onBlockStatus(int blockIndex, int status);

	void onBlockProgress(int blockIndex, long progress);

	void onBlockError(int blockIndex, DownloadException e);
}
