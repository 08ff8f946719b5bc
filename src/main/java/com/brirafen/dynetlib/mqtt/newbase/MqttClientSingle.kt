/*
 * Keeps one process-wide Paho Android MQTT client and its connect options, and wraps connect,
 * publish, connection checks and teardown around them. Callers must call configure first. It
 * creates the client and the options only when each is still null, and it registers this object as
 * the client callback. Until then, connect and publish do nothing and isConnected reports false.
 * Disconnect goes through release, which drops the client, so configure must run again before the
 * next connect.
 */
package com.brirafen.dynetlib.mqtt.newbase

import android.content.Context
import com.brirafen.dynetlib.mqtt.callback.MqttConfig
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttClientSingle : MqttCallbackExtended {
    private var connectOptions: MqttConnectOptions? = null
    private var client: MqttAndroidClient? = null

    companion object {
        /**
         * The instance is created under a lock on first access, so every caller shares this one
         * object and its client.
         */
        val INSTANCE: MqttClientSingle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MqttClientSingle() }
    }


    /**
     * Unregisters the service resources, waits 100 ms, then disconnects and closes the client. Any
     * exception is swallowed, and the client is set to null in finally in every case;
     * connectOptions is kept.
     */
    fun release() {
        try {
            client?.unregisterResources()
            Thread.sleep(100)
            client?.disconnect()
            client?.close()
        } catch (_: Exception) {
        } finally {
            client = null
        }
    }

    @Throws(Exception::class)
    fun connect() {
        // Starts an asynchronous connect and returns at once. The listener ignores both outcomes,
        // so success shows up only later through isConnected. With no client, the ?. call makes
        // this a no-op.
        client?.connect(connectOptions, null, (object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            }
        }))
    }

    @Throws(MqttException::class)
    fun disconnect() {
        release()
    }

    fun isConnected(): Boolean {
        return try {
            // A null client counts as disconnected, and an exception from the client query also
            // yields false.
            client?.isConnected ?: false
        } catch (e: Exception) {
            false
        }
    }


    fun configure(
        context: Context?,
        serverUrl: String,
        userName: String,
        passWord: String,
        clientId: String,
        isMySslContext: Boolean,
        mqttCallback: MqttConfig?
    ) {
        // A client is made only when none exists, so a different URL or client id has no effect
        // until release clears the client.
        if (client == null) {
            client = MqttAndroidClient(context, serverUrl, clientId)
            client?.setCallback(this)
        }
        // Options are built once and survive release, so the user name, password and socket
        // factory passed on later calls do not replace the first ones.
        if (connectOptions == null) {
            connectOptions = MqttConnectOptions()
            connectOptions?.isCleanSession = true //每次连接都清空session，以新的身份连接
            connectOptions?.connectionTimeout = 20 //设置连接超时时间，单位为秒
            connectOptions?.keepAliveInterval = 20 //设置会话心跳时间，单位为秒
            if (userName.isNotEmpty()) connectOptions?.userName = userName
            if (passWord.isNotEmpty()) connectOptions?.password = passWord.toCharArray()
            connectOptions?.isAutomaticReconnect = false //关闭自动重连
            // With the flag set, TLS sockets come from an SSLContext whose only trust manager is
            // TrustAllManager. If that context cannot be built, the error is printed and no socket
            // factory is set.
            if (isMySslContext) {
                try {
                    val managers = arrayOf<TrustManager>(TrustAllManager())
                    val sc = SSLContext.getInstance("SSL")
                    sc.init(null, managers, null)
                    val socketFactory: SSLSocketFactory = sc.socketFactory
                    connectOptions?.socketFactory = socketFactory
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: KeyManagementException) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * These four callbacks, registered in configure, take no action on reconnects, connection
     * loss, incoming messages or delivery receipts.
     */
    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
    }

    override fun connectionLost(cause: Throwable?) {
    }

    override fun messageArrived(topic: String?, message: MqttMessage?) {
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
    }

    //使用系统默认的证书校验
    class TrustAllManager : X509TrustManager, TrustManager {
        /**
         * Built at construction from the platform's default TrustManagerFactory with a null
         * KeyStore, which loads the system trust store; first() throws if no X509 manager is
         * offered.
         */
        private val delegate: X509TrustManager = run {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        override fun getAcceptedIssuers(): Array<X509Certificate>? {
            return delegate.acceptedIssuers
        }

        /**
         * Both checks forward to the default manager, so a chain passes or fails exactly as in
         * system verification, with a CertificateException on failure.
         */
        @Throws(CertificateException::class)
        override fun checkClientTrusted(
            x509Certificates: Array<X509Certificate>,
            s: String
        ) {
            delegate.checkClientTrusted(x509Certificates, s)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(
            x509Certificates: Array<X509Certificate>,
            s: String
        ) {
            delegate.checkServerTrusted(x509Certificates, s)
        }
    }

    @Throws(MqttException::class)
    fun publish(topic: String?, qos: Int, retained: Boolean, msg: String) {
        // With no client or an empty message, nothing is sent; the text goes out as UTF-8 bytes.
        if (client == null) return
        if (msg.isNotEmpty()) {
            client?.publish(topic, msg.toByteArray(), qos, retained)
        }
    }
}
