/*
 * Backs the general mail delivery screen by fetching door numbers, compartments, compartment
 * status and category lists, posting deliveries and batch check-ins, opening the return
 * compartment, and logging out. Each method except logout runs one repository call through launch,
 * which takes a success block and an error block. Each result goes into a LiveData field that the
 * view observes. The fields are the only state shared between calls, and no method depends on
 * another having run first.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery

import androidx.lifecycle.MutableLiveData
import com.brirafen.courier.net.HttpApiHelper
import com.brirafen.couriers.bean.BaseResponseBean
import com.brirafen.couriers.bean.GeneralMailBoxDeliveryBean
import com.brirafen.couriers.bean.GeneralMailDoorNoInfoBean
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber

class GeneralMailDeliveryViewModel : BaseViewModel() {
    /**
     * The repository is created on first use and then reused by every call.
     */
    private val repository: GeneralMailDeliveryRepository by lazy { GeneralMailDeliveryRepository() }

    // 获取通用格口信息
    val generalMailBoxInfo = MutableLiveData<List<GeneralMailBoxDeliveryBean>>()

    // 获取通用门牌信息
    val generalMailDoorNoInfo = MutableLiveData<List<GeneralMailDoorNoInfoBean>>()

    // 通用门牌投递邮件
    val generalMailDelivery = MutableLiveData<String>()

    // 通用批量入库
    val mailBatchInDelivery = MutableLiveData<String>()

    val boxOpenStatus = MutableLiveData<List<GeneralMailBoxDeliveryBean>>()

    val logoutExit = MutableLiveData<Boolean>()

    val openExitLetterBoxSuccess = MutableLiveData<String>()
    val openExitLetterBoxFailed = MutableLiveData<String>()

    val goodsTypeListLiveData: MutableLiveData<List<BaseResponseBean>> by lazy { MutableLiveData<List<BaseResponseBean>>() }
    val boxTypeListLiveData: MutableLiveData<List<BaseResponseBean>> by lazy { MutableLiveData<List<BaseResponseBean>>() }

    /**
     * 获取通用门牌信息
     */
    fun getGeneralMailDoorNoInfo(deviceSn: String) {
        launch({
            val doorNoInfo = repository.getGeneralMailDoorNoInfo(deviceSn)
            // A null or empty list is treated as missing data, so only a toast shows here.
            if (doorNoInfo != null && doorNoInfo.size > 0) {
                generalMailDoorNoInfo.value = doorNoInfo
            } else {
                // This leaves the previous value in place, whereas the error block below clears it
                // to null.
                ToastUtil.showCenterToast("未获取到门牌数据")
            }
        }, { code, msg ->
            generalMailDoorNoInfo.value = null
            ToastUtil.showCenterToast(msg)
        }, isShowLoadingDialog = true)
    }

    /**
     * 获取通用格口信息
     */
    fun getGeneralMailBoxInfo(deviceSn: String?) {
        launch({
            // The parameter is nullable, but the !! means callers must supply a serial.
            val doorNoInfo = repository.getGeneralMailBoxInfo(deviceSn!!)
            if (doorNoInfo != null && doorNoInfo.size > 0) {
                generalMailBoxInfo.value = doorNoInfo
            } else {
                ToastUtil.showCenterToast("未获取到格口数据")
            }
        }, { code, msg ->
            generalMailBoxInfo.value = null
            ToastUtil.showCenterToast(msg)
        }, isShowLoadingDialog = true)
    }

    /**
     * 通用门牌投递邮件
     */
    fun generalMailDoorNoDelivery(
        deviceSn: String,
        roomNumber: String,
        mailCategoryId: String?,
        boxType: String?
    ) {
        launch({
            // Category and compartment type must both be non-null when this runs, or the !!
            // throws.
            val data = repository.generalMailDoorNoDelivery(deviceSn, roomNumber, mailCategoryId!!, boxType!!)
            generalMailDelivery.value = data
        }, { code, msg ->
            ToastUtil.showCenterToast(msg)
            // The error message goes to the same LiveData as a successful result, so observers get
            // a string in both cases and must tell them apart by content.
            generalMailDelivery.value = msg
        }, isShowLoadingDialog = true)
    }

    /**
     * 通用批量入库
     */
    fun mailBatchIn(deviceSn: String, mailCategoryId: String?, boxType: String?) {
        launch({
            // As with door-number delivery, both optional arguments are required here.
            val data = repository.mailBatchIn(deviceSn, mailCategoryId!!, boxType!!)
            mailBatchInDelivery.value = data

        }, { code, msg ->
            ToastUtil.showCenterToast(msg)
            mailBatchInDelivery.value = msg
        }, isShowLoadingDialog = true)
    }

    /**
     * 获取通用格口状态
     */
    fun getGeneralMailBoxStatus(deviceSn: String) {
        // No loading dialog is shown and failures are ignored, so boxOpenStatus keeps its last
        // value on error.
        launch({
            val data = repository.getGeneralMailBoxStatus(deviceSn)
            // A null response posts null rather than leaving the old status list.
            boxOpenStatus.value = data?.boxList
        }, { code, msg ->

        })
    }

    /**
     * 邮件分类信息
     */
    fun mailCategoryList() {
        // Failures are silently dropped, and a null result leaves the list unchanged.
        launch({
            val data = repository.mailCategoryList()
            if (data != null) {
                goodsTypeListLiveData.value = data!!

            }
        }, { _, _ ->
        })
    }

    /**
     * 格口类型信息
     */
    fun boxTypeList() {
        launch({
            val data = repository.boxTypeList()
            if (data != null) {
                boxTypeListLiveData.value = data!!

            }
        }, { _, _ ->
        })
    }

    /**
     * 退出登陆
     */
    fun logout(deviceSn: String) {
        // Logout subscribes to the request directly instead of using launch. If the request
        // builder returns null, the safe call skips the subscription and logoutExit is never set.
        HttpApiHelper.newCommitHttpRequest(HttpApiHelper.instance.newApi.smartLoginOut(deviceSn))
            ?.subscribe(object : BaseHttpSubscriber<String>() {
                override fun onSuccess(s: String) {
                    logoutExit.value = true
                }

                override fun onError(code: Int, errorMsg: String) {
                    logoutExit.value = false
                }
            })
    }

    /**
     * 取出退件
     */

    fun openExitLetterBox(deviceSn: String) {
        launch({
            val data = repository.openExitLetterBox(deviceSn)
            openExitLetterBoxSuccess.value = data
        }, { code, msg ->
            if (code == 200) {
                openExitLetterBoxSuccess.value = msg
            } else {
                openExitLetterBoxFailed.value = msg
            }

        }, isShowLoadingDialog = true)
    }
}
