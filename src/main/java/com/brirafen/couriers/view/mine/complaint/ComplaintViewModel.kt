/*
 * Loads the paged complaint list and resubmits a complaint through NewHttpApiHelper inside
 * BaseViewModel's launch, then posts each outcome to one of two event live data fields. Failures
 * show the server message as a centred toast.
 */
package com.brirafen.couriers.view.mine.complaint

import com.brirafen.courier.net.NewHttpApiHelper
import com.brirafen.couriers.bean.ComplaintListBean
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseViewModel
import com.brirafen.couriers.view.base.mvvm.SingleLiveEvent

class ComplaintViewModel : BaseViewModel() {
    /**
     * Receives null when the request fails, so observers must handle a missing list.
     */
    val complaintListLiveData by lazy { SingleLiveEvent<List<ComplaintListBean>>() }

    val againSubmitLiveData by lazy { SingleLiveEvent<Boolean>() }

    fun complaintList(page: Int = 1) {
        launch({
            // Sends status as an empty string and a fixed page size of 10, with page defaulting to
            // 1.
            val map = LinkedHashMap<String, Any>()
            map["status"] = ""
            map["page"] = page.toString()
            map["pageSize"] = "10"
            val data = NewHttpApiHelper.getSuggestionList(map).data
            complaintListLiveData.setValue(data)
        }, { code: Int, msg: String ->
            complaintListLiveData.setValue(null)
            ToastUtil.showCenterToast(msg)
        })
    }

    fun againSubmit(id: String) {
        launch({
            NewHttpApiHelper.againSubmit(id).data
            againSubmitLiveData.setValue(true)
        }, { code: Int, msg: String ->
            if (code == 200) {
                againSubmitLiveData.setValue(true)
            } else {
                againSubmitLiveData.setValue(false)
                ToastUtil.showCenterToast(msg)
            }
        })
    }


}
