/*
 * Wraps NewHttpApiHelper calls for courier messages and returns each response's data field,
 * turning lists into mutable lists. The write calls serialize their arguments to JSON and wrap
 * them in a request body through CreateRequest.
 */
package com.brirafen.couriers.view.message

import com.brirafen.courier.db.bean.MessageBean
import com.brirafen.courier.db.bean.MessageStatusBean
import com.brirafen.courier.net.NewHttpApiHelper
import com.brirafen.courier.net.params.CreateRequest
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

class CourierMessageRepository {

    suspend fun getMessageRestList(map: Map<String, String>): MutableList<MessageBean> {
        return NewHttpApiHelper.getMessageRestList(map).data.toMutableList()
    }

    suspend fun messageRest(orderId: List<String>): String {
        // Example: orderId ["a","b"] becomes the body {"orderIdArr":["a","b"]}.
        val array = JSONArray(orderId)
        val json = JSONObject()
        json.put(
            "orderIdArr",
            array
        )
        val body: RequestBody = CreateRequest.createRequestBody(json.toString())
        return NewHttpApiHelper.messageRest(body).data
    }

    suspend fun modifyPhone(orderId: String, mobile: String):String{
        val map = HashMap<String,String>()
        map["mobile"]=mobile
        // Only mobile goes in the body, and orderId is passed to the API call as its own argument.
        val body= CreateRequest.createRequestBody(CreateRequest.createRequest(map))
        return NewHttpApiHelper.modifyPhone(orderId, body).data
    }

    suspend fun getMessageStatusList(): MutableList<MessageStatusBean> {
        return NewHttpApiHelper.getMessageStatusList().data.toMutableList()
    }


}
