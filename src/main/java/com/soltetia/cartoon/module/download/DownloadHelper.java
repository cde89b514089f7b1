/*
 * Builds on-disk paths for downloaded comic pages and turns UI requests into Intents for
 * DownloadService, each tagged with an "actionDownload" extra. Comic queue and detection requests
 * are refused, with a toast, while DataMigrator reports a migration, and some entry points also
 * drop calls that ClickThrottle rejects. Deletes clear database records through
 * SectionDownloadManager first and then the in-memory DownloadManager queue. Watchers added here
 * become observers of the DownloadManager singleton.
 */
package com.soltetia.cartoon.module.download;

import android.content.Context;
import android.content.Intent;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.ClickThrottle;
import com.soltetia.cartoon.common.utils.DataMigrator;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.save.SectionDownloadManager;
import com.soltetia.cartoon.services.DownloadService;

import java.io.File;

public class DownloadHelper {
	private static DownloadHelper instance;
	/**
	 * Set once from the first getInstance call; contexts passed on later calls are ignored.
	 */
	private Context context;

	/**
	 * ~缓存目录/999/
	 */
	public static String getMangaDir(String downLoadPath, int mangaId) {
		// For downLoadPath "/d" and mangaId 7 this gives "/d/7/".
		StringBuilder sb = new StringBuilder();
		sb.append(downLoadPath).append(File.separatorChar).append(mangaId)
				.append(File.separatorChar);

		return sb.toString();
	}

	/**
	 * ~缓存目录/999/000/imaegid.cartoon
	 */
	public static String getPicFilePath(String downLoadPath, int mangaId,
			int sectionId, int picId) {
		// For "/d", manga 7, section 3, picture 12 this gives "/d/7/3/12.cartoon".
		StringBuilder sb = new StringBuilder();
		sb.append(downLoadPath).append(File.separatorChar).append(mangaId)
				.append(File.separatorChar).append(sectionId)
				.append(File.separatorChar).append(picId).append(".cartoon");

		return sb.toString();
	}

	/**
	 * ~缓存目录/999/000/
	 */
	public static String getSectionDir(String downLoadPath, int mangaId,
			int sectionId) {
		StringBuilder sb = new StringBuilder();
		sb.append(downLoadPath).append(File.separatorChar).append(mangaId)
				.append(File.separatorChar).append(sectionId)
				.append(File.separatorChar);

		return sb.toString();
	}
	
	private DownloadHelper(Context context) {
		this.context = context;
	}

	public static DownloadHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (DownloadHelper.class) {
				if (instance == null) {
					instance = new DownloadHelper(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 下载
	 */
	public boolean queueDownloads(int mangaId, int... sectionIds) {
		// Only a null array is rejected here; an empty array still starts the service.
		if (sectionIds == null) {
			return false;
		}

		// This is checked before any Intent is built, so nothing reaches the service while
		// migrating.
		if (DataMigrator.isMigrated()) {
			ToastUtils.showToast(R.string.data_is_migrating);
			return false;
		}
		
		Intent downloadIntent = new Intent(context, DownloadService.class);
		downloadIntent.putExtra("actionDownload", "downloadAdd");
		downloadIntent.putExtra("mangaId", mangaId);
		// Sent as an int[] extra; book requests use a long[] under "bookSectionId" instead.
		downloadIntent.putExtra("sectionId", sectionIds);
		context.startService(downloadIntent);
		return true;
	}

	/**
	 * 添加观察者
	 */
	public void addWatcher(DownQueueWatcher downQueueWatcher) {
		DownloadManager.getInstance().addObserver(downQueueWatcher);
	}


	/**
	 * 监测下载 恢复下载
	 */
	public void detectDownloads() {
		if (DataMigrator.isMigrated()) {
			ToastUtils.showToast(R.string.data_is_migrating);
			return;
		}

		Intent downloadIntent = new Intent(context, DownloadService.class);
		downloadIntent.putExtra("actionDownload", "downloadDetection");
		context.startService(downloadIntent);
	}

	/**
	 * 下载全部
	 */
	public boolean queueMangaDownloads(int cartoonId) {
		// Queues every section id SectionDownloadManager has for this comic, through the throttled
		// path.
		int[] sectionIds = SectionDownloadManager.getSectionIds(cartoonId);
		return queueDownloadsIfOnline(cartoonId, sectionIds);
	}

	/**
	 * 联网下载
	 */
	public boolean queueDownloadsIfOnline(int mangaId, int... sectionIds) {
		if (sectionIds == null) {
			return false;
		}

		// Throttling is checked before migration, so a throttled call returns false without
		// showing the migration toast.
		if (!ClickThrottle.isIntervalElapsed()) {
			return false;
		}

		if (DataMigrator.isMigrated()) {
			ToastUtils.showToast(R.string.data_is_migrating);
			return false;
		}

		Intent downloadIntent = new Intent(context, DownloadService.class);
		downloadIntent.putExtra("actionDownload", "downloadAdd");
		downloadIntent.putExtra("mangaId", mangaId);
		downloadIntent.putExtra("sectionId", sectionIds);
		context.startService(downloadIntent);
		return true;
	}

	/**
	 * Unlike the comic methods, this has no throttle or migration check; only a null array is
	 * refused.
	 */
	public boolean queueBookDownloads(int bookId, long... bookSectionIds) {
		if (bookSectionIds == null) {
			return false;
		}
		Intent downloadIntent = new Intent(context, DownloadService.class);
		downloadIntent.putExtra("actionDownload", "downloadAddBook");
		downloadIntent.putExtra("bookId", bookId);
		downloadIntent.putExtra("bookSectionId", bookSectionIds);
		context.startService(downloadIntent);
		return true;
	}

	public boolean deleteSections(int cartoonId, int... sectionIds) {

		// 防止快速点击
		if (!ClickThrottle.isIntervalElapsed()) {
			return false;
		}

		// 1. 删除数据库数据
		SectionDownloadManager.deleteSections(cartoonId, sectionIds);
		// 2. 下载队列移除数据
		DownloadManager.getInstance().removeSections(cartoonId, sectionIds);
		return true;
	}

	/**
	 * 清空下载
	 */
	public void clearAllDownloads() {
		// 1. 清空下载队列
		DownloadManager.getInstance().clearAll();
		// 2. 清空数据库数据
		SectionDownloadManager.clearDownloads();
	}

	/**
	 * 删除漫画
	 */
	public boolean deleteManga(int cartoonId) {
		// 防止快速点击
		if (!ClickThrottle.isIntervalElapsed()) {
			// A throttled call deletes nothing, neither in the database nor in the queue.
			return false;
		}
		// 1. 删除数据库数据
		SectionDownloadManager.deleteManga(cartoonId);
		// 2. 下载队列移除数据
		DownloadManager.getInstance().removeManga(cartoonId);
		return true;
	}

	/**
	 * 删除观察者
	 */
	public void removeWatcher(DownQueueWatcher downQueueWatcher) {
		// Must receive the same watcher instance passed to addWatcher for it to be detached.
		DownloadManager.getInstance().deleteObserver(downQueueWatcher);
	}

	
}
