/*
 * Android service base that derives MQTT credentials from abstract device-identity hooks and
 * drives the shared MqttClientSingle for connect, disconnect and publish. It records the first
 * connect time, which selects the client-id format and serves subclasses as the offline reference.
 * An enabled flag gates isConnected. Errors from client calls are reported to
 * onMqttConnectExecption instead of being thrown.
 */
package com.brirafen.dynetlib.mqtt.newbase

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.brirafen.dynetlib.mqtt.callback.MqttConfig
import device.common.core.util.HmacUtil.hmacSha256

abstract class NewBasicMqttService : Service(), MqttConfig {
    private var enabled: Boolean = false
    /**
     * Zero until the first connect; subclasses also move it through setLastConnectTime.
     */
    private var lastConnectTime: Long = 0
    private val topics = mutableListOf<String>()
    private var useSsl = false

    private var userName: String? = null
    private var passWordKey: String? = null
    private var passWordValue: String? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * 非业务逻辑异常处理，建议：打印或者上传日志信息
     */
    protected abstract fun onMqttConnectExecption(msg: String, reset: Boolean = false)


    protected abstract fun getDeviceName(): String

    open fun connect() {
        try {
            // Names shorter than 10 characters, including empty ones, skip connecting without any
            // report.
            if (getDeviceName().isEmpty() || getDeviceName().length < 10) return
            val time = System.currentTimeMillis()
            // The first connect uses PK|name|app|region and records the time; later connects
            // append |<millis>, which gives each session a fresh id.
            val clientId = if (lastConnectTime > 0) {
                "${getProductKey()}|${getDeviceName()}|${getAppId()}|${getRegionCode()}|${time}"
            } else {
                lastConnectTime = System.currentTimeMillis()
                "${getProductKey()}|${getDeviceName()}|${getAppId()}|${getRegionCode()}"
            }
            // By default the password is HMAC-SHA256 of this string, keyed with the device secret,
            // and the user name is name|time with the same time. Non-null key, message or
            // user-name fields replace these defaults.
            val mPwdValue = "DeviceName${getDeviceName()}ProductKey${getProductKey()}Timestamp$time"
            MqttClientSingle.INSTANCE.configure(this,
                getServerUrl(),
                userName ?: "${getDeviceName()}|$time",
                hmacSha256(passWordKey ?: getDeviceSecret(), passWordValue ?: mPwdValue),
                clientId,
                useSsl,
                this)
            MqttClientSingle.INSTANCE.connect()
        } catch (e: Exception) {
            // Any failure tears the client down before it is reported.
            disconnect()
            onMqttConnectExecption("connectExecption")
        }
    }

    protected abstract fun getDeviceSecret(): String

    open fun disconnect() {
        try {
            MqttClientSingle.INSTANCE.disconnect()
        } catch (e: Exception) {
            onMqttConnectExecption("disconnectExecption message=${e.message}")
        }
    }

    fun getLastConnectTime(): Long {
        return lastConnectTime
    }

    open fun isConnected(): Boolean {
        // Both the enabled flag and the client's own state must say connected.
        return enabled && MqttClientSingle.INSTANCE.isConnected()
    }

    override fun onDestroy() {
        super.onDestroy()
        disconnect()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A connection is dropped here only if live, and only then are the topics rebuilt.
        if (isConnected()) {
            disconnect()
            topics.apply {
                clear()
                addAll(buildTopics())
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    open fun publish(message: String?, topic: String?) {
        try {
            if (topic.isNullOrEmpty() || message.isNullOrEmpty()) return
            // SmartDeviceBase messages go at QoS 0 and all other topics at QoS 1, never retained;
            // a blank topic or message sends nothing.
            val qos = if (topic == "SmartDeviceBase") 0 else 1
            MqttClientSingle.INSTANCE.publish(topic, qos, false, message)
        } catch (e: Exception) {
            onMqttConnectExecption("publishExecption message=${e.message} hashCode =${e.hashCode()}")
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    protected abstract fun getAppId(): String

    protected abstract fun getRegionCode(): String

    protected abstract fun buildTopics(): List<String>

    protected abstract fun getProductKey(): String
    protected abstract fun getServerUrl(): String

    /**
     * 重启设备
     */
    protected abstract fun onRebootRequired()

    fun setLastConnectTime(lastConnectTime: Long) {
        this.lastConnectTime = lastConnectTime
    }
}
