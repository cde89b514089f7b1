/*
 * Copies previously downloaded files into the app's download path as a started foreground service
 * and reports progress while the copy runs. onCreate goes foreground at 0%, and onStartCommand
 * copies on a new thread, updating an event-bus message and the notification after each file. At
 * the end the thread calls stopSelf, which leads to onDestroy.
 */
package com.soltetia.cartoon.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.HomeActivity
import com.soltetia.cartoon.common.utils.DataMigrator
import com.soltetia.cartoon.common.utils.FileUtils3
import com.soltetia.cartoon.config.AppConfig
import com.soltetia.cartoon.extensions.logDebug
import com.soltetia.cartoon.extensions.logInfo
import com.soltetia.cartoon.module.manga.LocalMangaScanner
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class MigrateService : Service() {
    /**
     * Binding is not supported; the service only runs when started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    val CHANNEL_ID = "migrate_service"
    val CHANNEL_NAME = "default_channel"
    /**
     * Running byte total of copied files, divided by the intent's size to give the percentage.
     */
    var migratedSize = 0L

    override fun onCreate() {
        super.onCreate()
        logDebug("MigrateService onCreate executed")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // Going foreground here, before any copy starts, keeps the service in the foreground for
        // the whole migration.
        showProgressNotification(0)
    }

    fun showProgressNotification(percent: Int) {
        val pendingIntent: PendingIntent = Intent(
            this,
            HomeActivity::class.java
        ).let { notificationIntent ->
            PendingIntent.getActivity(
                this, 0, notificationIntent, 0
            )
        }

        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("数据迁移")
            .setProgress(100, percent, false)
            .setContentText("迁移中，请不要关闭应用")
            .setSilent(true)
            .setSmallIcon(R.mipmap.ic_notification)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            .setContentIntent(pendingIntent)
            .build()

        // Reusing id 1 on every call replaces the existing notification instead of adding one, so
        // each progress update just redraws the bar.
        startForeground(1, notification)
    }

    override fun onDestroy() {
        // This is reached after the copy thread's stopSelf, so completion is reported once the
        // service stops.
        DataMigrator.onMigrationDone(true)
        logDebug("MigrateService onDestroy executed")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logDebug("MigrateService onStartCommand executed")
        val needMigratePath = intent?.getStringExtra(KEY_PATH)
        // With a null intent or a missing size, the size is 0 and the copy step below is skipped.
        val needMigrateSize = intent?.getSerializableExtra(KEY_SIZE) as? Long ?: 0L

        // The copy runs off the main thread, so onStartCommand returns at once without waiting;
        // progress callbacks also update the notification from this thread.
        thread {
            DataMigrator.setMigrated(true)
            logInfo("---迁移数据---start---")
            val startTime = System.nanoTime()
            if (needMigrateSize > 0L) {
                val downloadPath = AppConfig.DOWNLOAD_PATH
                // Each callback adds the file's bytes to migratedSize, e.g. 250 of 1000 bytes
                // gives 25, which is posted under "page_migrate_dialog" and shown in the
                // notification.
                FileUtils3.copyFolder(
                    srcPath = needMigratePath ?: "",
                    targetPath = downloadPath,
                    fileCallback = { fileSize ->
                        migratedSize += fileSize
                        val progress = (migratedSize * 1f / needMigrateSize * 100).toInt()
                        logDebug("file size : $fileSize , has migrated total file size : $migratedSize, progress : $progress")
                        LiveEventBus.get<Any>("page_migrate_dialog").post(progress)
                        showProgressNotification(progress)
                    }
                )
                //更新已下载数据的下载目录值
                val lastPathIndex = downloadPath.lastIndexOf(File.separatorChar)
                // Drops the last separator and what follows, e.g. "/a/b/download" gives "/a/b";
                // the path needs at least one separator.
                val updatePath = downloadPath.substring(0, lastPathIndex)
                LocalMangaScanner.scanLocalSections(updatePath)
                logDebug("---更新已下载数据的下载目录值---updatePath: $updatePath")
            }

            val endTime = System.nanoTime()
            val costTime = TimeUnit.NANOSECONDS.toMillis(endTime - startTime)
            logInfo("---迁移数据---end---duration: $costTime ms , ${costTime / 1000} s")

            DataMigrator.setMigrated(false)
            // Clearing the flag first means it is already false when stopSelf leads to onDestroy.
            stopSelf()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val KEY_PATH = "key_path"
        const val KEY_SIZE = "key_size"
    }
}
