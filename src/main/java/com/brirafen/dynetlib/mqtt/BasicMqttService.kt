/*
 * Base Android service that owns one MqttClient and derives its credentials from the product key,
 * device name and secret that subclasses supply. connect builds the client lazily and reuses it;
 * disconnect drops it and clears started, and isConnected needs both started and the client's own
 * state. Errors from connect, disconnect and publish are reported through onMqttConnectExecption
 * instead of being thrown.
 */
package com.brirafen.dynetlib.mqtt

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.brirafen.dynetlib.mqtt.client.MqttClient
import com.brirafen.dynetlib.mqtt.callback.MqttConfig
import device.common.core.utils.EncryptUtils
import java.util.ArrayList

/**
 *  @Description:    Mqtt协议基类 包括连接，断开和发送消息
 */
abstract class BasicMqttService : Service(),MqttConfig {
    /**
     * mqtt 客户端
     */
    private var mqttClient: MqttClient? = null
    private var passWordKey: String? = null
    private var passWordValue: String? = null
    private var customClientId: String? = null
    private var useSsl = false
    private val pendingTopics: MutableList<String> = ArrayList()

    private var started = false
    /**
     * Set when the first client is built and read by subclasses; a nonzero value switches connect
     * to the timestamped user name.
     */
    var connectStartTime: Long = 0

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * 创建mqttClient并连接
     */
    open fun connect() {
        if (mqttClient == null) {
            // Names shorter than 10 characters, empty ones included, skip client creation.
            if (deviceName.isEmpty() || deviceName.length < 10) {
                return
            }
            val timeStamp = System.currentTimeMillis()
            val endPoint: String
            val mPwdValue: String
            // The first build records connectStartTime and leaves the timestamp out of the user
            // name; later builds append "|timeStamp". The password input always includes it, e.g.
            // "DeviceNameABCDEFGHIJProductKeypkTimestamp1000".
            if (connectStartTime > 0) {
                //非第一次创建mqtt
                endPoint = productKey.toString() + "|" + deviceName + "|" + version + "|" + clientType + "|" + timeStamp
                mPwdValue = "DeviceName" + deviceName + "ProductKey" + productKey + "Timestamp" + timeStamp
            } else {
                connectStartTime = System.currentTimeMillis()
                endPoint = productKey.toString() + "|" + deviceName + "|" + version + "|" + clientType
                mPwdValue = "DeviceName" + deviceName + "ProductKey" + productKey + "Timestamp" + timeStamp
            }

            val builder = MqttClient.Builder(this@BasicMqttService)
            builder.brokerUrl(brokerUrl)
            builder.userName(endPoint)
            builder.clientId(customClientId ?: "$deviceName|$timeStamp")
            // HMAC-SHA256 keyed by passWordKey or, when it is null, the device secret, over
            // passWordValue or the generated string.
            builder.password(EncryptUtils.hmacSha256(passWordKey ?: getDeviceSecret(), passWordValue ?: mPwdValue))
            builder.useSsl(useSsl)
            builder.callback(this@BasicMqttService)

            mqttClient = builder.build()
        }

        try {
            mqttClient?.connect()
        } catch (ex: Exception ) {
            // Dropping the failed client makes the next connect build a new one with a fresh
            // timestamp.
            disconnect()
            onMqttConnectExecption("connectExecption")
        }
    }

    open fun isConnected(): Boolean {
        return started && mqttClient?.isConnected() == true
    }

    /**
     * 断开与mqtt的服务
     */
    open fun disconnect() {
        try {
           mqttClient?.disconnect()
        } catch (ex: Exception) {
            onMqttConnectExecption("disconnectExecption")
        } finally {
            // Runs even if disconnect throws, so a later connect always rebuilds the client.
            mqttClient = null
            started = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disconnect()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (isConnected()) {
            disconnect()
            // Snapshots the current topic list before the restart.
            pendingTopics.clear()
            pendingTopics.addAll(getTopics())
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 向主题发送消息
     */
    open fun publish(message: String?, topic: String?) {
        try {
            if (!topic.isNullOrEmpty() && !message.isNullOrEmpty()) {
                // QoS 1, not retained; nothing is sent while no client exists.
                mqttClient?.publish(topic, 1, false, message)
            }
        } catch (ex: Exception) {
            onMqttConnectExecption("publishExecption")
        }
    }

    protected abstract fun getTopics(): List<String>

    /**
     * EX: disconnectExecption
     */
    protected abstract fun onMqttConnectExecption(message: String, flag: Boolean = false)

    protected abstract val brokerUrl: String

    fun setStarted(started: Boolean) {
        this.started = started
    }

    protected abstract val productKey: String
    protected abstract val deviceName: String
    protected abstract fun getDeviceSecret(): String
    protected abstract val version: String
    protected abstract val clientType: String
}
