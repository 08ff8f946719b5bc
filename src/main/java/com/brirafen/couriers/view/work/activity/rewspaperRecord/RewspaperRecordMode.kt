/*
 * Runs the record request through the base view model's launch and reports the outcome on two
 * LiveData fields that RewspaperRecordFragment observes: the list on success and the error value
 * on failure.
 */
package com.brirafen.couriers.view.work.activity.rewspaperRecord

import androidx.lifecycle.MutableLiveData
import com.brirafen.couriers.bean.RewsPaperRecordBean
import com.brirafen.couriers.view.base.mvvm.BaseViewModel

class RewspaperRecordMode : BaseViewModel() {
    private val repository: RewspaperRecordRepository by lazy { RewspaperRecordRepository() }
    val rewspaperListSuccess = MutableLiveData<List<RewsPaperRecordBean>>()
    val rewspaperListFailed = MutableLiveData<String>()

    /*报刊记录*/
    fun getRewspaperRecord(map: Map<String, Any>) {
        launch({
            val result = repository.getRewspaperRecord(map)
            rewspaperListSuccess.value = result

        }, { _, error ->
            rewspaperListFailed.value = error;

        })
    }
}
