/*
 * Holds one shared message queue and a fixed array of QueueWorker threads, each built with that
 * queue and a listener. withThreadCount must run first, because it creates the queue and sizes the
 * empty array. startWorkers then fills and starts every slot, and stopWorkers calls quit on each.
 * One lazily built instance is shared through getInstance.
 */
package com.brirafen.dynetlib.mqtt.queue

import com.brirafen.dynetlib.bean.mqtt.MqttMsgBean
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingDeque
import kotlin.LazyThreadSafetyMode

/**
 * MQTT发布消息管理类
 */
class MqttQueueManager {

    private var messageQueue: BlockingQueue<MqttMsgBean>? = null
    private var workers: Array<QueueWorker?>? = null

    private val stepIdMark = ConcurrentHashMap<String, MqttMsgBean>()
    private val orderIdMark = ConcurrentHashMap<String, MqttMsgBean>()

    fun withThreadCount(threadCount: Int): MqttQueueManager {
        messageQueue = LinkedBlockingDeque()
        workers = kotlin.arrayOfNulls(threadCount)
        return this
    }

    /**
     * If withThreadCount has not run, workers is null and nothing starts.
     */
    fun startWorkers(listener: MqttQueueListener) {
        workers?.forEachIndexed { index, _ ->
            workers!![index] = QueueWorker(messageQueue, listener)
            workers!![index]?.start()
        }
    }

    fun stopWorkers() {
        workers?.forEach { worker ->
            worker?.quit()
        }
    }


    companion object {
        private val instance: Lazy<MqttQueueManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MqttQueueManager()
        }

        fun getInstance(): MqttQueueManager = instance.value
    }
}
