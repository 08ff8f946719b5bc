/*
 * Exposes courier message operations to the view as LiveData. Each public method runs one
 * repository call through the base class's launch, with a success block and a failure block.
 * Success posts the result, or true, to the matching LiveData. Failure posts a failure value where
 * one exists and shows a centered toast. The repository is created on first use.
 */
package com.brirafen.couriers.view.message

import androidx.lifecycle.MutableLiveData
import com.brirafen.courier.db.bean.MessageBean
import com.brirafen.courier.db.bean.MessageStatusBean
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseViewModel
import java.util.HashMap

class CourierMessageViewModel : BaseViewModel() {
    val repository by lazy {
        CourierMessageRepository()
    }
    val messageRestList = MutableLiveData<List<MessageBean>>()
    val messageRestListFailed = MutableLiveData<String>()
    val messageRest = MutableLiveData<Boolean>()
    val modifyPhone = MutableLiveData<Boolean>()
    val getMessageStatusList = MutableLiveData<List<MessageStatusBean>>()

    fun getMessageRestList(searchStatus: String, searchKey: String, page: String) {
        launch({
            val map: MutableMap<String, String> = HashMap()
            map["searchStatus"] = searchStatus
            // searchKey is added only when StringUtils.isNotNull accepts it; searchStatus and page
            // are always sent.
            if (StringUtils.isNotNull(searchKey)) {
                map["searchKey"] = searchKey
            }
            map["page"] = page
            // Page size is fixed at 20 whatever page the caller asks for.
            map["pageSize"] = "20"
            val sendRest = repository.getMessageRestList(map)
            messageRestList.value = sendRest
        }, { _, msg ->
            messageRestListFailed.value = msg
            ToastUtil.showCenterToast(msg)
        })

    }

    /**
     * The whole list of order ids goes to the repository in a single call.
     */
    fun messageRest(orderId: List<String>) {
        launch({
            repository.messageRest(orderId)
            messageRest.value = true
        }, { code, msg ->
            // a 200 code reaching the failure handler still counts as a successful resend
            if (code == 200) {
                messageRest.value = true
                ToastUtil.showCenterToast("\u91cd\u53d1\u6210\u529f")
            } else {
                // Observers receive false here, while success posts true from both branches.
                messageRest.value = false
                ToastUtil.showCenterToast(msg)
            }
        })
    }

    fun modifyPhone(orderId: String, mobile: String) {
        launch({
            repository.modifyPhone(orderId, mobile)
            modifyPhone.value = true
        }, { _, msg ->
            modifyPhone.value = false
            ToastUtil.showCenterToast(msg)
        })

    }

    fun getMessageStatusList() {
        launch({
            val messageStatus = repository.getMessageStatusList()
            getMessageStatusList.value = messageStatus
        }, { _, msg ->
            ToastUtil.showCenterToast(msg)
        })
    }

}
