/*
 * Stores the download state of one M3U8 video in m3u8_video_table, using the URL as the row key;
 * saving is an upsert built on the inherited update and insert helpers.
 */
package com.soltetia.cartoon.module.save.collect;

import android.content.ContentValues;

import com.soltetia.cartoon.bean.video.DownLoadInfo;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * M3U8视频缓存
 */
public class M3u8VideoDao extends SaveDbHelper {

	public static boolean saveM3u8Video(DownLoadInfo cache) {
		if (cache == null) {
			return false;
		}
		String[] selectionArgs = { String.valueOf(cache.getUrl()) };
		ContentValues values = new ContentValues();
		values.put("complete_progress", cache.getComplete_progress());
		values.put("download_path", cache.getDownLoadPath());
		values.put("download_size", StringUtils.toNonNullString(cache.getDownLoadSize()));
		values.put("is_show", StringUtils.toNonNullString(cache.getIsShow()));
		values.put("native_url", StringUtils.toNonNullString(cache.getNativeUrl()));
		values.put("speed", StringUtils.toNonNullString(cache.getSpeed()));
		values.put("state", cache.getState());
		values.put("total_size", cache.getTotalSize());
		values.put("url", cache.getUrl());

		// Falls back to an insert only when the update reports no changed rows; the result is true
		// when either step wrote something, and false for a null cache.
		int result = update("m3u8_video_table", values, "url = ?", selectionArgs);
		if (result <= 0) {
			return insert("m3u8_video_table", null, values) > 0;
		}
		return true;
	}

}
