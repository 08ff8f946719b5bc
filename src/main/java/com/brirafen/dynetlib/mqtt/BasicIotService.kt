/*
 * Keeps an IoT device's MQTT link alive from a 30-second watchdog and escalates to a device reboot
 * when the link stays down. onCreate starts a one-thread scheduler whose tick passes the wall
 * clock to checkConnection, starts one queue worker and restores the stored reboot level. While
 * the link counts as up, ticks publish device info, plus status and optional NTP every five
 * minutes; otherwise reconnects are throttled and scheduleReboot may fire.
 */
package com.brirafen.dynetlib.mqtt

import android.content.Intent
import android.os.IBinder
import com.brirafen.dynetlib.bean.mqtt.DeviceStatusBean
import com.brirafen.dynetlib.mqtt.callback.MqttIotCallback
import com.brirafen.dynetlib.mqtt.protocol.message.MqttMessageFactory
import com.brirafen.dynetlib.mqtt.queue.MqttQueueManager
import com.brirafen.dynetlib.mqtt.queue.MqttQueueListener
import com.google.gson.Gson
import device.common.core.tools.IdUtils
import device.common.core.utils.OtherUtils
import device.common.core.utils.ShellUtils
import device.common.core.utils.SpUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * @Description: iot的mqtt基类
 */
abstract class BasicIotService : BasicMqttService(), MqttIotCallback, MqttQueueListener {
    private var lastCheckTime: Long = 0
    /**
     * Time of the last reconnect attempt; it limits attempts to one per 60 s, which is every
     * second 30-second tick.
     */
    private var lastAttemptTime: Long = 0
    private var scheduler: ScheduledExecutorService? = null
    private var sessionToken: String = ""
    /**
     * Persisted under "rebootValue"; it scales the offline time needed before a reboot and grows
     * by 6 on each reboot.
     */
    private var rebootLevel: Int = 1  //重启级别

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        if (scheduler == null || scheduler!!.isShutdown || scheduler!!.isTerminated) {
            scheduler = Executors.newScheduledThreadPool(1)
            scheduler?.scheduleWithFixedDelay({ tick(this) }, 0L, 30_000L, TimeUnit.MILLISECONDS)
        }
        val manager = MqttQueueManager.instance
        manager.withThreadCount(1)
        manager.startWorkers(this)
        rebootLevel = SpUtils.getInt(this, "rebootValue", 1)
    }

    private fun checkConnection(currentTime: Long) {
        syncTime(currentTime)
        if (deviceName.isEmpty() || getDeviceSecret().isEmpty()) {
            return
        }
        // isConnected also needs the started flag, which every start command clears.
        if (isConnected() && "" == sessionToken) {
            // connectStartTime doubles as the last time the link was seen healthy, so the offline
            // checks below measure from here.
            connectStartTime = currentTime
            publishDeviceInfo()
            if (currentTime - lastCheckTime > 5 * 60 * 1000) {
                lastCheckTime = currentTime
                publishStatus()
                if (isNtpEnabled()) requestNtp(currentTime)
            }
        } else {
            if (lastAttemptTime > 0 && currentTime - lastAttemptTime < 60_000) {
                return
            }
            lastAttemptTime = currentTime
            if (isConnected()) {
                disconnect()
            }
            // Only after 60 s offline: without network or ping the tick stops here and does not
            // try to connect; with network it still reconnects below after the reboot check.
            if (connectStartTime > 0 && currentTime - connectStartTime >= 60_000) {
                if(!OtherUtils.isNetConnect(this)  || !OtherUtils.isPingNetAddress()){
                    scheduleReboot(currentTime, "连续断网" + rebootLevel * 5 + "分钟，尝试重启")
                    return
                }else{
                    scheduleReboot(currentTime, "Mqtt连续离线" + rebootLevel * 5 + "分钟，尝试重启")
                }
            }
            if(OtherUtils.isNetConnect(this)){
                connect()
            }

        }
    }

    private fun scheduleReboot(currentTime: Long, message: String) {
        // Needs rebootLevel × 5 min offline: level 1 waits 5 min, then 7 waits 35 min and 13 waits
        // 65 min; at 103 it stops, so levels 1 to 97 give 17 steps.
        if (rebootLevel < 100 && currentTime - connectStartTime >= 5 * 60 * 1000 * rebootLevel) {
            rebootLevel+=6
            // Resetting the start time and persisting the raised level before the reboot command
            // makes the next threshold count from now, even after the device restarts.
            connectStartTime = currentTime
            SpUtils.putInt(this, "rebootValue", rebootLevel)
            onMqttConnectExecption(message, true)
            ShellUtils.execCmd("su -c reboot", true, false)
        }
    }

    private fun requestNtp(currentTime: Long) {
        val request =
            MqttMessageFactory.createNtpRequest(
                IdUtils.createMessageId(deviceName),
                currentTime,
                "Ntp",
                productKey, deviceName,
                protocolVersion()
            )
        publish(
            Gson().toJson(request).toString(),
            "ext/ntp/" + productKey + "/" + deviceName + "/request"
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start command forces a new handshake. checkConnection treats the link as down until
        // started is set again.
        val result = super.onStartCommand(intent, flags, startId)
        setStarted(false)
        sessionToken = ""
        return result
    }

    open fun publishStatus() {
        val status = MqttMessageFactory.createDeviceStatus(
            this,
            this.deviceName,
            this.clientType,
            this.appVersion(),
            this.deviceStatus
        )
        this.publish(status, "SmartDeviceBase")
    }

    open fun publishDeviceInfo() {
        val info =
            MqttMessageFactory.createDeviceInfo(this.deviceName, this.protocolVersion(), this.appVersion())
        this.publish(info, "SmartDeviceBase")
    }

    protected abstract fun syncTime(currentTime: Long)

    protected abstract fun isNtpEnabled(): Boolean

    protected abstract val deviceStatus: DeviceStatusBean

    protected abstract fun buildTopics(): MutableList<String>

    override fun getTopics(): List<String> {
        // productKey and deviceName are joined with no separator, e.g. "pk" and "dev" give
        // "pkdev/SmartPreInit".
        val preName = productKey.toString() + deviceName
        val topics = buildTopics()
        // The two pre-init topics come first, ahead of the subclass topics; the NTP response
        // topic, when enabled, goes last.
        topics.add(0, preName + "/SmartPreInit")
        topics.add(1, preName + "/SmartPreInitToken")
        if (isNtpEnabled()) topics.add("ext/ntp/" + productKey + "/" + deviceName + "/response")
        return topics
    }

    override fun onDestroy() {
        // Stopping the scheduler first keeps a tick from running checkConnection while super
        // disconnects the client.
        scheduler?.shutdownNow()
        scheduler = null
        super.onDestroy()
        MqttQueueManager.instance.stopWorkers()
    }

    companion object {
        private fun tick(service: BasicIotService) {
            service.checkConnection(System.currentTimeMillis())
        }
    }


}
