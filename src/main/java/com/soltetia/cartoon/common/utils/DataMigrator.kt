/*
 * Runs a one-time data migration check on Android R and above, recording completion in SharedPrefs
 * under MIGRATE_DATA_KEY. migrate returns early for legacy external storage or an already set
 * flag. Otherwise it points the download path at the app files directory and shows the migration
 * dialog. onMigrationDone sets the flag, so later migrate calls stop early.
 */
package com.soltetia.cartoon.common.utils

import android.app.Activity
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import com.soltetia.cartoon.config.AppConfig
import com.soltetia.cartoon.data.local.prefs.SharedPrefs
import com.soltetia.cartoon.extensions.logDebug
import com.soltetia.cartoon.extensions.logInfo
import com.soltetia.cartoon.extensions.showToastMessage
import com.soltetia.cartoon.migrate.showDataMigrateDialog
import java.io.File

object DataMigrator {

const val MIGRATE_DATA_KEY = "migrate_data"

/**
 * Volatile makes writes visible across threads; migrate never reads this flag.
 */
@Volatile
private var migrated: Boolean = false

@JvmStatic
fun isMigrated(): Boolean {
    return migrated
}

@JvmStatic
fun setMigrated(value: Boolean) {
    migrated = value
}

@JvmStatic
fun migrate(activity: Activity?) {
    // Below Android R nothing happens.
    if (isAndroidR()) {
        if (Environment.isExternalStorageLegacy()) {
            logInfo("Environment is external storage legacy")
            return
        }

        if (SharedPrefs.isFlagSet(MIGRATE_DATA_KEY)) {
            logInfo("data has been migrated")
            return
        }

        // 下载路径统一为应用文件目录下的 download 目录
        var defaultDownloadPath = AppConfig.MANHUAREN_FILES_DIR + "download" + File.separatorChar
        if (AppConfig.DOWNLOAD_PATH != defaultDownloadPath) {
            AppConfig.DOWNLOAD_PATH = defaultDownloadPath
        }
        logDebug("download path : ${AppConfig.DOWNLOAD_PATH}")

        (activity as? FragmentActivity)?.let {
            showDataMigrateDialog(fm = it.supportFragmentManager)
        }
    }
}

@JvmStatic
fun onMigrationDone(done: Boolean) {
    // The flag is set even when done is false, so a failed migration is not offered again; only
    // success shows the toast.
    SharedPrefs.putFlag(MIGRATE_DATA_KEY, true)
    if (done) {
        showToastMessage("数据迁移完成")
    }
}
}
