/*
 * Adds a periodic health check to the base MQTT service. A single-thread scheduler runs check
 * every 30 s. While connected, each pass publishes device info, and at most every 5 min it also
 * publishes status and an optional NTP request. While disconnected, it retries the connection at
 * most once a minute and, after long outages, asks the subclass to reboot. The reboot back-off
 * counter is saved in preferences so that it survives restarts.
 */
package com.brirafen.dynetlib.mqtt.newbase

import android.content.Intent
import android.os.IBinder
import com.brirafen.dynetlib.bean.mqtt.DeviceStatusBean
import com.brirafen.dynetlib.mqtt.callback.MqttIotCallback
import com.brirafen.dynetlib.mqtt.message.factory.MqttMessageFactory
import com.brirafen.dynetlib.mqtt.queue.MqttQueueListener
import com.brirafen.dynetlib.mqtt.queue.MqttQueueManager
import com.google.gson.Gson
import device.common.core.data.convert.DataConverter
import device.common.core.util.NetworkUtil
import device.common.core.util.SharedPreferencesUtil
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 *  Description :IOT 调用服务
 **/
abstract class NewBasicIotService : NewBasicMqttService(), MqttIotCallback, MqttQueueListener {

    /**
     * Zero means no sync has happened yet, so the first connected pass publishes status at once.
     */
    private var lastSyncTime: Long = 0L
    /**
     * Zero means the first reconnect attempt is not throttled.
     */
    private var lastReconnectTime: Long = 0L
    private var pendingTag: String = ""
    /**
     * Reboot wait in 5-minute steps, restored from preferences in onCreate and only ever raised
     * here.
     */
    private var rebootCount = 1

    private var scheduler: ScheduledExecutorService? = null

    /**
     * If an exception escapes check, the executor suppresses every later run of this fixed-delay
     * task.
     */
    private fun runPeriodicCheck(service: NewBasicIotService) {
        service.check(System.currentTimeMillis())
    }

    open fun publishDeviceStatus() {
        // The SmartDeviceBase topic makes the base publish use QoS 0.
        publish(MqttMessageFactory.createDeviceStatusMessage(this, getDeviceName(), getRegionCode(), getDeviceType(), getDeviceStatus()),
            "SmartDeviceBase")
    }

    open fun publishDeviceInfo() {
        publish(MqttMessageFactory.createDeviceInfoMessage(getDeviceName(), getDeviceToken(), getDeviceType()), "SmartDeviceBase")
    }

    /**
     * The two init topics are inserted at the front of the subclass's own list, changing it in
     * place. The prefix has no separator, so product key PK and device name D1 give
     * PKD1/SmartPreInit. The NTP response topic goes last.
     */
    override fun buildTopics(): List<String> {
        val prefix = getProductKey() + getDeviceName()

        val topics = getExtraTopics()
        topics.add(0, prefix + "/SmartPreInit")
        topics.add(1, prefix + "/SmartPreInitToken")

        if (isNtpEnabled()) {
            topics.add("ext/ntp/${getProductKey()}/${getDeviceName()}/response")
        }
        return topics
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // One scheduler per live service: the first pass runs immediately, and each later pass
        // starts 30 s after the previous one ends.
        if (scheduler == null || scheduler!!.isShutdown || scheduler!!.isTerminated) {
            scheduler = Executors.newScheduledThreadPool(1)
            scheduler!!.scheduleWithFixedDelay({ runPeriodicCheck(this) }, 0, 30000L, TimeUnit.MILLISECONDS)
        }
        val manager = MqttQueueManager.getInstance()
        // One queue worker, with this service as its listener.
        manager.withThreadCount(1)
        manager.startWorkers(this)
        rebootCount = SharedPreferencesUtil.getInt(this, "rebootValue", 1)
    }

    override fun onDestroy() {
        // Scheduled checks stop first, then the base teardown disconnects, then the queue workers
        // stop.
        scheduler?.shutdownNow()
        scheduler = null
        super.onDestroy()
        MqttQueueManager.getInstance().stopWorkers()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The base handler runs first and, when connected, disconnects and rebuilds the topics.
        // Clearing enabled afterwards makes isConnected false, so the following checks take the
        // reconnect branch.
        val result = super.onStartCommand(intent, flags, startId)
        setEnabled(false)
        pendingTag = ""
        return result
    }

    protected abstract fun getExtraTopics(): MutableList<String>
    protected abstract fun getDeviceStatus(): DeviceStatusBean
    protected abstract fun isNtpEnabled(): Boolean

    private fun publishNtpRequest(now: Long) {
        val payload = MqttMessageFactory.createNtpRequest(DataConverter.convert(getDeviceName()),
            now,
            "Ntp",
            getProductKey(),
            getDeviceName(),
            getDeviceToken())
        // The request topic is not SmartDeviceBase, so this goes out at QoS 1.
        publish(Gson().toJson(payload).toString(), "ext/ntp/${getProductKey()}/${getDeviceName()}/request")
    }

    private fun check(now: Long) {
        onHeartbeat(now)
        // Without a device name and secret, only the heartbeat runs.
        if (getDeviceName().isEmpty() || getDeviceSecret().isEmpty()) return
        if (isConnected() && "" == pendingTag) {
            // Moving lastConnectTime forward on every healthy pass means later offline time is
            // counted from the last good pass.
            setLastConnectTime(now)
            publishDeviceInfo()
            if (now - lastSyncTime > 300000L) {
                lastSyncTime = now
                publishDeviceStatus()
                if (isNtpEnabled()) {
                    publishNtpRequest(now)
                }
            }
        } else {
            // Reconnect attempts are spaced at least 60 s apart even though checks run every 30 s.
            if (lastReconnectTime > 0L && now - lastReconnectTime < 60000L) {
                return
            }
            lastReconnectTime = now
            if (isConnected()) {
                disconnect()
            }
            // After at least a minute offline: with no network or internet, a reboot may be
            // requested and no connect is tried. Otherwise the reboot check runs and a connect
            // follows.
            if ((getLastConnectTime() > 0L) && (now - getLastConnectTime() >= 60000L)) {
                if (!NetworkUtil.isNetworkConnected(this) || !NetworkUtil.isInternetAvailable()) {
                    attemptReboot(now, "连续断网${rebootCount * 5}分钟，尝试重启")
                    return
                } else {
                    attemptReboot(now, "Mqtt连续离线${rebootCount * 5}分钟，尝试重启")
                }
            }
            if (NetworkUtil.isNetworkConnected(this)) connect()
        }
    }

    protected abstract fun onHeartbeat(now: Long)

    private fun attemptReboot(now: Long, msg: String) {
        // A reboot needs an outage of rebootCount × 5 min while rebootCount is below 100. Each
        // reboot adds 6 and resets lastConnectTime, so the waits run 5, 35, 65 min and so on.
        // After 17 reboots (counts 1 to 97) the count reaches 103 and reboots stop.
        if (rebootCount < 100 && now - getLastConnectTime() >= 300000 * rebootCount) {
            rebootCount += 6
            setLastConnectTime(now)
            SharedPreferencesUtil.putInt(this, "rebootValue", rebootCount)
            onMqttConnectExecption(msg, true)
            onRebootRequired()
        }
    }
}
