/*
 * Android service that keeps one WebSocket client connected to the URL a subclass supplies.
 * onCreate starts a one-thread scheduler that runs checkConnection at once and then 30 s after
 * each run ends. checkConnection builds or reconnects the client through connectClient and reports
 * each attempt through reportStatus. onDestroy stops the scheduler, then closes and drops the
 * client. The client's callbacks are empty, so events from the socket trigger nothing here.
 */
package com.brirafen.dynetlib.websocket

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.net.URI
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

abstract class BaseWebSocketService : Service() {
    private var scheduler: ScheduledExecutorService? = null
    /**
     * Set while connectClient runs so that a check arriving mid-attempt does not start a second
     * connection.
     */
    private var connecting = false
    private var stopped=false
    private var client: WebSocketClient? = null
    abstract fun getServerUrl(): String

    abstract fun reportStatus(status: String)

    private fun connectClient() {
        if (connecting) return
        connecting = true
        var serverUrl = getServerUrl()
        // An empty URL skips this attempt, and the flag is cleared so the next scheduled check can
        // try again.
        if (serverUrl.isEmpty()) {
            connecting = false
            return
        }
        // The first call builds the client and later calls reconnect it unless it is open. Both
        // calls block the scheduler thread until the attempt ends.
        if (client == null) {
            client = object : WebSocketClient(URI.create(serverUrl)) {
                override fun onOpen(handshakedata: ServerHandshake?) {
                }

                override fun onMessage(message: String?) {
                }

                override fun onClose(code: Int, reason: String?, remote: Boolean) {
                }

                override fun onError(ex: Exception?) {
                }
            }
            client?.connectBlocking()
            reportStatus("尝试连接")
        } else if (client?.isOpen == false) {
            client?.reconnectBlocking()
            reportStatus("尝试连接")
        }
        connecting = false
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Called on the scheduler thread and skipped while an attempt is in progress.
     */
    open fun checkConnection(triggerAt: Long) {
        if (!stopped&&!connecting) {
            connectClient()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Reuse a running scheduler; otherwise start a new one that checks the connection every 30 s
        if (scheduler?.isShutdown != false || scheduler?.isTerminated != false) {
            scheduler = Executors.newScheduledThreadPool(1)
            scheduler?.scheduleWithFixedDelay(
                { checkConnection(System.currentTimeMillis()) },
                0,
                30000,
                TimeUnit.MILLISECONDS
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            scheduler?.shutdownNow()
            scheduler = null
            // closeBlocking waits for the close handshake, and client is set to null in finally
            // even if closing throws.
            client?.closeBlocking()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            client = null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
