/*
 * File helpers for downloads. Per-file block progress is stored in a properties file at the
 * download path plus ".blocks", read and written under one lock, and deleted by refreshFile. There
 * is also directory creation, file copying, and SAF DocumentFile lookup through SafDownloadUtils.
 */
package com.brinotor.base.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.documentfile.provider.DocumentFile;

import com.soltetia.cartoon.module.manga.SafDownloadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 下载用的文件工具:分块进度记录、目录创建、文件复制,以及外置存储(SAF)的 DocumentFile 处理
 */
public class FileUtils {

	/** 分块下载进度记录文件的后缀,与下载文件同目录 */
	private static final String BLOCK_RECORD_SUFFIX = ".blocks";

	/**
	 * One lock guards every record file, so concurrent block threads cannot interleave a load and
	 * a store on the same record within this process.
	 */
	private static final Object RECORD_LOCK = new Object();

	/**
	 * 读取 path 对应的分块记录中 key 的值;没有时为 null
	 */
	public static String readValue(String path, String key) {
		synchronized (RECORD_LOCK) {
			// A missing or unreadable record gives null, just like a missing key.
			return loadRecord(path).getProperty(key);
		}
	}

	/**
	 * 把 key=value 写入 path 对应的分块记录
	 */
	public static void writeValue(String path, String key, String value) {
		synchronized (RECORD_LOCK) {
			// Load, change and store all happen under the lock so one block's write does not drop
			// keys another block has just written.
			Properties properties = loadRecord(path);
			properties.setProperty(key, value);
			OutputStream os = null;
			try {
				os = new FileOutputStream(path + BLOCK_RECORD_SUFFIX);
				// store rewrites the whole record file, so every key loaded above is written back
				// with the new value.
				properties.store(os, null);
			} catch (IOException e) {
				// 记录写失败只影响续传,不影响本次下载
			} finally {
				closeQuietly(os);
			}
		}
	}

	/**
	 * 下载完成或记录失效后,删除 path 对应的分块记录
	 */
	public static void refreshFile(String path) {
		if (path == null) {
			return;
		}
		synchronized (RECORD_LOCK) {
			File record = new File(path + BLOCK_RECORD_SUFFIX);
			if (record.exists()) {
				record.delete();
			}
		}
	}

	private static Properties loadRecord(String path) {
		Properties properties = new Properties();
		File record = new File(path + BLOCK_RECORD_SUFFIX);
		if (record.exists()) {
			InputStream is = null;
			try {
				is = new FileInputStream(record);
				properties.load(is);
			} catch (IOException e) {
				// A record that fails to load is treated as empty, so the download starts as if
				// nothing were recorded.
				properties.clear();
			} finally {
				closeQuietly(is);
			}
		}
		return properties;
	}

	public static boolean makeDirs(String dirPath) {
		if (dirPath == null || dirPath.length() == 0) {
			return false;
		}
		File dir = new File(dirPath);
		// Returns true when the directory already exists or was created; a path that exists as a
		// plain file returns false.
		return (dir.exists() && dir.isDirectory()) || dir.mkdirs();
	}

	/**
	 * 复制文件,成功返回 true
	 */
	public static boolean copyFile(String oldPath, String newPath) {
		File oldFile = new File(oldPath);
		if (!oldFile.exists() || !oldFile.isFile()) {
			return false;
		}
		InputStream is = null;
		OutputStream os = null;
		try {
			is = new FileInputStream(oldFile);
			// An existing file at newPath is overwritten, and a failure partway can leave it
			// partly written while still returning false.
			os = new FileOutputStream(newPath);
			byte[] buffer = new byte[8192];
			int count;
			while ((count = is.read(buffer)) != -1) {
				os.write(buffer, 0, count);
			}
			os.flush();
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			closeQuietly(is);
			closeQuietly(os);
		}
	}

	/**
	 * 外置存储授权目录 Uri 对应的下载目录路径;不在外置存储上时为 ""
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		return SafDownloadUtils.getExternalDownloadPath(uri);
	}

	/**
	 * 在外置存储授权目录下的 漫画/章节 目录中取得(或创建)名为 name 的文件;不可用时为 null
	 */
	public static DocumentFile createDocumentFile(Context context, String parentPath, String sdcardDown, Uri uri,
			int mangaId, int sectionId, String name) {
		// Any missing argument returns null before the storage tree is touched.
		if (uri == null || sdcardDown == null || parentPath == null) {
			return null;
		}
		DocumentFile sectionDir = SafDownloadUtils.getSectionDirFromTree(sdcardDown, parentPath, uri, mangaId, sectionId);
		if (sectionDir == null) {
			return null;
		}
		return SafDownloadUtils.getOrCreateFile(sectionDir, name);
	}

	/**
	 * 系统是否支持通过 DocumentFile 写外置存储(Android 5.0 及以上)
	 */
	public static boolean shouldUseDocumentFile() {
		// Lollipop is API level 21.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	private static void closeQuietly(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}
}
