/*
 * Queues monitor records for storage off the caller's thread: submitMonitor wraps each MonitorVo
 * in an InsertTask and hands it to one process-wide singleton's single-thread executor, so inserts
 * run one at a time in submission order.
 */
package com.brirafen.dynetlib.monitor

import android.content.Context
import com.brirafen.dynetlib.bean.db.AppMonitorVo
import com.brirafen.dynetlib.bean.db.MonitorVo
import com.brirafen.dynetlib.db.controller.AppMonitorController
import com.brirafen.dynetlib.db.controller.MonitorController
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DyMonitor private constructor() {
    companion object {
        /**
         * Built on first access; the synchronized lazy mode makes concurrent first callers share
         * one instance.
         */
        val instance: DyMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DyMonitor() }
    }

    var monitorKey: String? = null
        private set
    val retryCount: Int = 1
    val context: Context? = null
    val saveTimeout: Int = 60000

    private var executor: ExecutorService? = Executors.newSingleThreadExecutor()
    inner class InsertTask(vo: MonitorVo) : Runnable {
        private var kind: Int = 0
        private var monitorVo: MonitorVo? = vo
        private var appMonitorVo: AppMonitorVo? = null

        override fun run() {
            if (kind == 1) {
                appMonitorVo?.let {
                    AppMonitorController.insertMonitorVo(it, 60000)
                }
            } else {
                monitorVo?.let {
                    MonitorController.insertMonitorVo(it, saveTimeout)
                }
            }
        }
    }

    fun submitMonitor(vo: MonitorVo) {
        // Returns at once; the Future from submit is dropped, so a failure inside run is not
        // reported back to the caller.
        executor?.let { it.submit(InsertTask(vo)) }
    }

}
