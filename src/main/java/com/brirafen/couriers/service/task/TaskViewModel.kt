/*
 * Uploads pending logs on each call unless an earlier upload is still marked as running, and uses
 * the outcome to decide whether the batch is deleted or flagged.
 */
package com.brirafen.couriers.service.task

import com.brirafen.courier.db.control.LogController
import com.brirafen.courier.db.control.UserInfoController
import com.brirafen.courier.db.entity.LogVo
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.view.base.mvvm.BaseViewModel

/**
 * @对象描述：日志上传
 */
class TaskViewModel : BaseViewModel() {

    private val taskRepository: TaskRepository by lazy {
        TaskRepository()
    }

    /**
     * Checked on entry and set only once a user and mobile are found; each return path of both
     * lambdas clears it.
     */
    private var logUploading: Boolean = false
    private var curUploadLog: MutableList<LogVo> = mutableListOf()

    fun uploadLog() {
        if (logUploading) {
            return
        }

        // Created outside the coroutine so the error lambda can still reach the same batch.
        val mAllUploadLog = mutableListOf<LogVo>()
        launch({
            val data = UserInfoController.lastData
            if (data == null) {
                logUploading = false
                return@launch
            }
            val mobile = data.mobile
            if (StringUtils.isNull(mobile)) {
                logUploading = false
                return@launch
            }
            logUploading = true
            // Asks LogController for logs to send, passing 20; a null result counts as empty.
            val uploadLog = LogController.getLogEntityForUpload(20) ?: mutableListOf()

            mAllUploadLog.addAll(uploadLog)
            if (mAllUploadLog.isEmpty()) {
                logUploading = false
                return@launch
            }
            curUploadLog.clear()
            curUploadLog.addAll(mAllUploadLog)
            // StringUtils.isNull checked mobile above; deleteLogs runs only after uploadLog
            // returns without throwing.
            taskRepository.uploadLog(mobile!!, mAllUploadLog)
            taskRepository.deleteLogs(mAllUploadLog)
            curUploadLog.clear()
            logUploading = false
        }, { code, msg ->
            if (code == 200) {
                taskRepository.deleteLogs(mAllUploadLog)
            } else {
                taskRepository.lockLogs(curUploadLog)
            }
            curUploadLog.clear()
            logUploading = false
        })
    }

    fun unLockLogs() {
        launch({
            taskRepository.unLockLogs()
        })
    }

}
