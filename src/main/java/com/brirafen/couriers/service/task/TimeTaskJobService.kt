/*
 * Runs a foreground service that drives log upload on a five second timer. onStartCommand shows
 * the notification, then starts a single-thread schedule unless a live one exists. Each tick bumps
 * scheduleCount, and startTimerTask uses that count to call TaskViewModel. onDestroy shuts the
 * executor down and clears it, so the next start builds a new one.
 */
package com.brirafen.couriers.service.task

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import com.brirafen.courier.R
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * 后台任务服务
 */
class TimeTaskJobService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private var mScheduledExecutorService: ScheduledExecutorService? = null
    /**
     * Counts ticks since the last reset; it is read and written only on the executor's one thread.
     */
    private var scheduleCount = 0

    private val mSysDataViewModel: TaskViewModel by lazy { TaskViewModel() }


    /**
     * 启动定时任务，已在运行时不重复启动
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notification()
        if (mScheduledExecutorService != null && !mScheduledExecutorService!!.isShutdown && mScheduledExecutorService?.isTerminated == false) {
            return START_STICKY
        }
        mScheduledExecutorService = Executors.newScheduledThreadPool(1)
        mScheduledExecutorService?.scheduleWithFixedDelay({
            // The catch keeps one failed tick from ending the schedule, because a scheduled task
            // that throws is not run again.
            try {
                scheduleCount++
                startTimerTask()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 0, 1000L * 5, TimeUnit.MILLISECONDS)

        //STICKY粘性的；黏附的；
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        mScheduledExecutorService?.shutdown()
        mScheduledExecutorService = null
    }

    private fun startTimerTask() {
        // Ticks 2, 4, 6 and so on upload, roughly every ten seconds. At tick 121 logs are unlocked
        // and the count restarts, so the next tick is 1 and unlocking recurs about every 605
        // seconds plus run time.
        if (scheduleCount % 2 == 0) {
            mSysDataViewModel.uploadLog()
        }
        if (scheduleCount % 121 == 0) {
            mSysDataViewModel.unLockLogs()
            scheduleCount = 0
        }
    }

    private fun notification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("JTMailCourier", "日志上传服务", NotificationManager.IMPORTANCE_NONE)
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            (getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager).createNotificationChannel(channel)
            val notification = Notification.Builder(applicationContext, "JTMailCourier")
                .setOngoing(true)
                .setSmallIcon(R.mipmap.logo)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build()
            // Called on every start command with the same id 1000; before O an empty Notification
            // is used.
            startForeground(1000, notification)
        } else {
            startForeground(1000, Notification())
        }
    }

}
