/*
 * Fetches one page of area device records, twenty per page, through AreaDeviceRepository. The
 * result is published on the areaDevice LiveData that AreaDeviceActivity observes.
 */
package com.brirafen.couriers.view.work.activity.areaDevice

import androidx.lifecycle.MutableLiveData
import com.brirafen.courier.db.bean.AreaDeviceBean
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseViewModel

class AreaDeviceModel : BaseViewModel() {

    val areaDeviceRepository: AreaDeviceRepository by lazy { AreaDeviceRepository() }
    val areaDevice = MutableLiveData<MutableList<AreaDeviceBean>?>()

    fun areaDevice(page: Int) {
        // On failure, the error block shows the message as a toast and posts null. The observer
        // then still finishes the refresh or load-more and rolls the page back.
        launch(block = {
            val map = LinkedHashMap<String, Any>()
            map["page"] = page
            map["size"] = 20
            val areaDevice: MutableList<AreaDeviceBean>? = areaDeviceRepository.areaDevice(map)
            this@AreaDeviceModel.areaDevice.value = areaDevice
        }, error = { _, showMsg ->
            ToastUtil.showCenterToast(showMsg)
            areaDevice.value = null
        }, isShowLoadingDialog = true)
    }

}
