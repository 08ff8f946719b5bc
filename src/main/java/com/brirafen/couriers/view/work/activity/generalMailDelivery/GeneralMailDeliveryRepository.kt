/*
 * Wraps the general-mail delivery network calls as suspend functions. Each one passes its
 * arguments to a static API helper and returns only the data field of the response. It keeps no
 * state, so calls can run in any order from a coroutine.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery

import com.brirafen.courier.net.NewHttpApiHelper
import com.brirafen.courier.net.NewHttpApiHelper2
import com.brirafen.couriers.bean.BaseResponseBean
import com.brirafen.couriers.bean.GeneralMailBoxDeliveryBean
import com.brirafen.couriers.bean.GeneralMailBoxStatus
import com.brirafen.couriers.bean.GeneralMailDoorNoInfoBean

class GeneralMailDeliveryRepository {
    /** 获取台账信息*/
    suspend fun getGeneralMailDoorNoInfo(deviceSn: String): List<GeneralMailDoorNoInfoBean> {
        // Only the data field is returned; every other field of the response is dropped here.
        return NewHttpApiHelper.getGeneralMailDoorNoInfo(deviceSn).data
    }

    /** 获取格口状态*/
    suspend fun getGeneralMailBoxInfo(deviceSn: String): List<GeneralMailBoxDeliveryBean> {
        return NewHttpApiHelper.getGeneralMailBoxInfo(deviceSn).data
    }

    /** 通过房间号投递*/
    suspend fun generalMailDoorNoDelivery(deviceSn: String, roomNumber: String,mailCategoryId : String,boxType : String): String {
        // Room number, category id and box type are passed through without any checks.
        return NewHttpApiHelper.generalMailDoorNoDelivery(deviceSn, roomNumber,mailCategoryId,boxType).data
    }

    /** 一键投递*/
    suspend fun mailBatchIn(deviceSn: String,mailCategoryId : String,boxType : String): String {
        // Unlike the other calls, batch delivery goes through NewHttpApiHelper2 rather than
        // NewHttpApiHelper.
        return NewHttpApiHelper2.mailBatchIn(deviceSn,mailCategoryId,boxType).data
    }
    /** 获取省心箱状态*/
    suspend fun getGeneralMailBoxStatus(deviceSn: String): GeneralMailBoxStatus {
        return NewHttpApiHelper.getGeneralMailBoxStatus(deviceSn).data
    }
    /** 退件箱开门*/
    suspend fun openExitLetterBox(deviceSn: String): String {
        return NewHttpApiHelper.openExitLetterBox(deviceSn).data
    }

    /** 获取信件类型列表*/
    suspend fun mailCategoryList(): List<BaseResponseBean> {
        // Takes no device serial, so the same category list is requested for every box.
        return NewHttpApiHelper.mailCategoryList().data
    }

    /** 获取格口类型列表*/
    suspend fun boxTypeList(): List<BaseResponseBean> {
        return NewHttpApiHelper.boxTypeList().data
    }
}
