/*
 * Holds the data-migration state for a screen: it measures the old download folder, then copies it
 * into the app's download path and reports progress and the outcome through LiveData.
 * computeMigrateDataSize must run first, since it sets oldDownloadPath and posts the byte count
 * that migrateData later reads back.
 */
package com.soltetia.cartoon.viewmodel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.soltetia.cartoon.common.utils.DataMigrator
import com.soltetia.cartoon.common.utils.FileUtils3
import com.soltetia.cartoon.config.AppConfig
import com.soltetia.cartoon.extensions.launch
import com.soltetia.cartoon.extensions.logDebug
import com.soltetia.cartoon.extensions.logInfo
import com.soltetia.cartoon.module.manga.LocalMangaScanner
import com.soltetia.cartoon.module.save.AppSettings
import java.io.File
import java.util.concurrent.TimeUnit

class DataMigrateVM : BaseViewModel() {
    //需要迁移的数据大小
    val migrateDataSize = MutableLiveData<Long>()
    //迁移进度
    val migrateProgress = MutableLiveData<Int>()
    //迁移完成 true：迁移完成 false：没进行迁移
    val migrateFlag = MutableLiveData<Boolean>()

    fun computeMigrateDataSize() {
        launch({
            val userDownloadPath = AppSettings.getString("download_path_config")
            // An empty saved setting selects the default folder under external storage, which ends
            // with a separator; otherwise the user's setting is used as is.
            oldDownloadPath = if(userDownloadPath.isEmpty()) {
                // 默认下载存储目录 manhuaren/download/
                val downloadPath = Environment.getExternalStorageDirectory().path + File.separatorChar +
                        "manhuaren" + File.separatorChar +
                        "download" + File.separatorChar

                logDebug("---迁移数据---默认的漫画下载存储目录：$downloadPath")
                downloadPath
            } else {
                logDebug("---迁移数据---用户设置的漫画下载存储目录：$userDownloadPath")
                userDownloadPath
            }

            val totalFileSize = FileUtils3.getFolderSize(File(oldDownloadPath))
            logDebug("need migrate file size : $totalFileSize")
            migrateDataSize.postValue(totalFileSize)
        })
    }

    /**
     * Running total of bytes copied, added to by each copyFolder callback.
     */
    var fileSize = 0L

    //旧路径或者用户选择的路径
    var oldDownloadPath = ""

    fun migrateData() {
        launch({
            DataMigrator.setMigrated(true)
            logInfo("---迁移数据---start---")
            val startTime = System.nanoTime()
            // Reads the value posted by computeMigrateDataSize; postValue delivers it on the main
            // thread later, so a call before delivery sees null, treats it as 0 and skips the
            // copy.
            val needMigrateSize = migrateDataSize.value ?: 0L
            if (needMigrateSize > 0L) {
                val downloadPath = AppConfig.DOWNLOAD_PATH
                // Progress is the running total over the measured size times 100, e.g. 300 of 1200
                // bytes posts 25.
                FileUtils3.copyFolder(
                    srcPath = oldDownloadPath,
                    targetPath = downloadPath,
                    fileCallback = { fileSize ->
                        this@DataMigrateVM.fileSize += fileSize
                        val progress = ((this@DataMigrateVM.fileSize * 1f / needMigrateSize) * 100).toInt()
                        logDebug("file size : $fileSize , has migrated total file size : ${this@DataMigrateVM.fileSize}, progress : $progress")
                        migrateProgress.postValue(progress)
                    }
                )
                //更新已下载数据的下载目录值
                val lastPathIndex = downloadPath.lastIndexOf(File.separatorChar)
                // Keeps the text before the last separator, e.g. "/a/b/download" gives "/a/b", and
                // rescans local sections under that folder.
                val updatePath = downloadPath.substring(0, lastPathIndex)
                LocalMangaScanner.scanLocalSections(updatePath)
                logDebug("---更新已下载数据的下载目录值---updatePath: $updatePath")
            }

            val endTime = System.nanoTime()
            val costTime = TimeUnit.NANOSECONDS.toMillis(endTime - startTime)
            logInfo("---迁移数据---end---duration: $costTime ms , ${costTime/1000} s")

            DataMigrator.setMigrated(false)
            // Posts true only when there was data to copy, and false when the folder measured 0
            // bytes or no size was known yet.
            migrateFlag.postValue(needMigrateSize > 0L)
        })
    }
}
