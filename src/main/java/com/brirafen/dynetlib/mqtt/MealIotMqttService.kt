/*
 * Base service for a meal cabinet device that keeps one MQTT link alive from a 30-second tick and
 * sends heartbeat, NTP and property messages over it. onCreate starts the scheduler and two queue
 * workers; onStartCommand copies productKey and deviceName into currentProductKey and
 * currentDeviceName, which every topic and message then uses. checkConnection either reconnects
 * or, on a live link, pings and runs the NTP and property timers, with needNtp linking the ping
 * and the NTP request.
 */
package com.brirafen.dynetlib.mqtt

import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.brirafen.dynetlib.bean.mqtt.HeartBean
import com.brirafen.dynetlib.bean.mqtt.MqttBean
import com.brirafen.dynetlib.bean.mqtt.NtpBean
import com.brirafen.dynetlib.bean.mqtt.PropertyBean
import com.brirafen.dynetlib.mqtt.callback.MqttIotCallback
import com.brirafen.dynetlib.mqtt.queue.MqttQueueManager
import com.brirafen.dynetlib.mqtt.queue.MqttQueueListener
import com.google.gson.Gson
import device.common.core.tools.IdUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * @Description:
 * 餐柜启动定时任务，mqtt连接，重连
 */
abstract class MealIotMqttService : BasicMqttService(), MqttIotCallback, MqttQueueListener {
    private var startTime: Long = 0L
    private var lastPropertyTime: Long = 0
    private var reconnectTime: Long = 0
    /**
     * Starts true, so the first healthy tick flags NTP in the ping and sends a request.
     */
    private var needNtp: Boolean = true

    private var scheduler: ScheduledExecutorService? = null

    private var currentProductKey: String = ""
    private var currentDeviceName: String = ""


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
        manager.withThreadCount(2)
        manager.startWorkers(this)
    }

    protected abstract fun buildTopics(): MutableList<String>

    override fun getTopics(): List<String> {
        val topics: MutableList<String> = buildTopics()
        // Reply and NTP response topics are appended after the subclass topics.
        topics.add("sys/" + currentProductKey + "/" + currentDeviceName + "/thing/event/ping/post_reply")
        topics.add("sys/" + currentProductKey + "/" + currentDeviceName + "/thing/event/property/post_reply")
        topics.add("ext/ntp/" + currentProductKey + "/" + currentDeviceName + "/response")
        return topics
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Copied before super, which may call getTopics when a live link is restarted.
        currentDeviceName = deviceName
        currentProductKey = productKey
        return super.onStartCommand(intent, flags, startId)
    }

    open fun checkConnection(currentTime: Long) {
        // && binds tighter than ||: reconnect when a reconnect time is set and ten minutes have
        // passed, or whenever the link is down.
        if (reconnectTime > 0 && currentTime - reconnectTime >= 10 * 60 * 1000 || !isConnected()
        ) {
            if (isConnected()) {
                disconnect()
            }
            connect()
        } else {
            // Read before sendPing because sendPing clears needNtp. Trace: the first tick pings
            // with true and sends NTP, then the property post sets needNtp again, so the next tick
            // pings with true and sends NTP once more.
            val ntp = needNtp
            sendPing()
            if (ntp) {
                sendNtpRequest()
            }
            if (currentTime - lastPropertyTime > 5 * 60 * 1000) {
                lastPropertyTime = currentTime
                needNtp = true
                postProperty()
            }
            // 100 * 10_000 is 1,000,000 ms, about 16.7 minutes after startTime; past that point
            // the ten-minute forced reconnect is switched off.
            if (currentTime - startTime >= 100 * 10_000) {
                reconnectTime = 0
            }
        }
    }

    private fun postProperty() {
        //属性上报
        val topic = "sys/" + currentProductKey + "/" + currentDeviceName + "/thing/event/property/post"
        // All property values are fixed literals.
        val body = PropertyBean(
            "0.5", "2623", "251", "1", "1", "1", "5", "1", "1", "580000", "1",
            "12", "20", "1.0.0"
        )
        val message: MqttBean<PropertyBean> = MqttBean(
            generateMessageId(),
            System.currentTimeMillis(), "PostProperty", this.currentProductKey, this.currentDeviceName,
            "1.0", body
        )
        publish(Gson().toJson(message).toString(), topic)
    }

    private fun sendPing() {
        val topic = "sys/" + currentProductKey + "/" + currentDeviceName + "/thing/event/ping/post"
        val pingMessage: MqttBean<HeartBean> = MqttBean(
            generateMessageId(),
            System.currentTimeMillis(),
            "Ping",
            currentProductKey, currentDeviceName,
            "1.0", HeartBean(needNtp)
        )
        if (needNtp) {
            needNtp = false
        }
        // The same JSON is logged at error level and then published.
        Log.e("mqtt", Gson().toJson(pingMessage).toString())
        publish(Gson().toJson(pingMessage).toString(), topic)
    }

    private fun generateMessageId(): String {
        // Device name, wall-clock millis and IdUtils.randomString(5), joined with no separators.
        val id: String = "$currentDeviceName${System.currentTimeMillis()}${IdUtils.randomString(5)}"
        return id
    }

    private fun sendNtpRequest() {
        val topic = "ext/ntp/" + this.currentProductKey + "/" + currentDeviceName + "/request"
        val request: MqttBean<NtpBean> = MqttBean(
            generateMessageId(),
            System.currentTimeMillis(),
            "Ntp",
            this.currentProductKey, currentDeviceName,
            "1.0",
            NtpBean(System.currentTimeMillis())
        )
        publish(Gson().toJson(request).toString(), topic)
    }

    override fun onDestroy() {
        // The scheduler is stopped before super disconnects, so no tick reconnects during
        // teardown.
        scheduler?.shutdownNow()
        scheduler = null
        super.onDestroy()
        MqttQueueManager.instance.stopWorkers()
    }


    companion object {

        private fun tick(
            service: MealIotMqttService
        ) {

            service.checkConnection(System.currentTimeMillis())
        }
    }
}
