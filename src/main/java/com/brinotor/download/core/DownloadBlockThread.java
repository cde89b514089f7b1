/*
 * Downloads one byte range of a file on its own thread and writes it into a shared ".downloading"
 * file at that range's offset. It resumes from a per-block byte count read through FileUtils, asks
 * the server only for the bytes still missing with a Range header, and stores the new count after
 * every chunk. Progress, completion and errors go back to the owning DownloadTask through its
 * BlockCallback methods, and the loop stops early when the task's entity status changes.
 */
package com.brinotor.download.core;

import android.net.Uri;

import com.brinotor.base.callback.BlockCallback;
import com.brinotor.base.util.FileUtils;
import com.brinotor.download.exception.DownloadException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

public class DownloadBlockThread extends Thread {

	private long startPos = 0; // 下载开始位置
	private long endPos; // 下载结束位置
	private int blockIndex;
	private DownloadTask task;
	private String downloadPath;
	private BlockCallback callback;

	/**
	 *
	 * @param task 要下载的文件信息
	 * @param downloadPath 下载文件路径
	 * @param startPos 下载线程启始位置
	 * @param endPos 下载线程结束位置
	 * @param blockIndex 块索引
	 */
	protected DownloadBlockThread(DownloadTask task, String downloadPath,
			long startPos, long endPos, int blockIndex) {
		this.task = task;
		// The task doubles as the block callback, so every progress, status and error report goes
		// back to the same DownloadTask.
		this.callback = task;
		this.downloadPath = downloadPath;
		this.startPos = startPos;
		this.endPos = endPos;
		this.blockIndex = blockIndex;
	}

	@Override
	public void run() {

		// Characters listed in the second argument are left as they are, so reserved URL
		// characters and existing %-escapes survive while spaces and other characters are
		// percent-encoded.
		String encodeUrl = Uri.encode(task.entity.getUrl(),
				"@#&=*+-_.,:!?()/~'%");

		RandomAccessFile randomAccessFile = null;
		InputStream inputStream = null;
		byte[] buffer = new byte[10240];
		int length;

		try {

			URL url = new URL(encodeUrl);

			HttpURLConnection httpURLConnection = (HttpURLConnection) url
					.openConnection();

			if (task.entity.getHeaders() != null
					&& task.entity.getHeaders().size() > 0) {
				for (String key : task.entity.getHeaders().keySet()) {
					httpURLConnection.addRequestProperty(key,
							task.entity.getHeaders().get(key));
				}
			}
			// 设置连接超时时间
			httpURLConnection.setConnectTimeout(task.settings.getConnectTimeout());
			httpURLConnection.setReadTimeout(task.settings.getReadTimeout());
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setRequestProperty("Referer",
					task.fileConfiguration.getReferer());

			// A task already in status 1 or 2 returns here before any request is sent, and nothing
			// is reported for this block.
			if (1 == task.entity.getStatus()
					|| 2 == task.entity.getStatus()) {
				return;
			}

			// The stored value is the number of bytes this block has already written; a missing or
			// non-numeric value makes Long.valueOf throw NumberFormatException and leaves bInfo at
			// 0, so the block starts at startPos.
			String blockInfo = FileUtils.readValue(downloadPath,
					blockIndex + "");
			long bInfo = 0;
			try {
				bInfo = Long.valueOf(blockInfo);
			} catch (NumberFormatException e) {
			}

			// Example: startPos 1000, stored count 300 and endPos 1999 give start 1300 and the
			// header "bytes=1300-1999"; a stored count of 999 or more gives start >= 1999, and the
			// block is reported finished without a request.
			long start = startPos + bInfo;
			if (start >= endPos) {
				callback.onBlockProgress(blockIndex, bInfo);
				callback.onBlockStatus(blockIndex, 4);
				return;
			}
			httpURLConnection.setRequestProperty("Range", "bytes=" + start
					+ "-" + endPos);

			// "rwd" writes file content through to storage on each write, and seeking to the
			// absolute offset lets all blocks share one file without overlapping.
			randomAccessFile = new RandomAccessFile(downloadPath + ".downloading", "rwd");
			randomAccessFile.seek(start);
			inputStream = httpURLConnection.getInputStream();

			// Status 2 is checked before each read, so a pause stops the loop without reading
			// another 10240-byte chunk.
			while (2 != task.entity.getStatus()
					&& (length = inputStream.read(buffer, 0, 10240)) > 0) {
				randomAccessFile.write(buffer, 0, length);
				// 更新进度
				bInfo += length;
				callback.onBlockProgress(blockIndex, bInfo);
				// Saving the running count after each chunk is what lets a later run restart at
				// startPos + bInfo.
				FileUtils.writeValue(downloadPath,
						blockIndex + "", bInfo + "");
				// Leaving here skips the status 4 report below, so only a stream read to its end
				// marks the block done.
				if (1 == task.entity.getStatus()
						|| 2 == task.entity.getStatus()
						|| 6 == task.entity.getStatus())
					return;
			}

			callback.onBlockStatus(blockIndex, 4);
		} catch (FileNotFoundException e) {
			// 文件未找到
			callback.onBlockError(blockIndex, new DownloadException(
					11,
					"failed to create file"));
		} catch (ConnectTimeoutException e) {
			// The timeout, URL and protocol exceptions are IOException subtypes, so they must be
			// caught before the general IOException to get their own codes 7 to 10.
			callback.onBlockError(blockIndex, new DownloadException(
					7, e.getMessage()));
		} catch (SocketTimeoutException e) {
			callback.onBlockError(blockIndex, new DownloadException(
					8, e.getMessage()));
		} catch (MalformedURLException e) {
			callback.onBlockError(blockIndex, new DownloadException(
					9, e.getMessage()));
		} catch (ProtocolException e) {
			callback.onBlockError(blockIndex, new DownloadException(
					10, e.getMessage()));
		} catch (IOException e) {// 输入 输出流
			callback.onBlockError(blockIndex, new DownloadException(
					2, e.getMessage()));
		} finally {
			try {
				if (randomAccessFile != null) {
					randomAccessFile.close();
				}
			} catch (IOException e) {

			}
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
