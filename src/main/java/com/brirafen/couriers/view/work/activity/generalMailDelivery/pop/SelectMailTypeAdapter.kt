/*
 * Draws one mail-category option in the popup's list, showing its name.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery.pop

import android.content.Context
import android.widget.TextView

import com.brirafen.courier.R
import com.brirafen.couriers.bean.BaseResponseBean
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class SelectMailTypeAdapter(mContext: Context, mList: List<BaseResponseBean>) :
    BaseRecycleAdapter<BaseResponseBean>(mContext, mList, R.layout.item_select_type) {
    override fun convert(mContext: Context?, holder: BaseViewHolder?, t: BaseResponseBean?, position: Int) {
        val tvType = holder?.getView<TextView>(R.id.tvType)
        tvType?.text = t?.name
        // The selected state mirrors isSelect, with null counted as false. Clicks in the popup
        // update the flags and notify this adapter to redraw.
        tvType?.isSelected = t?.isSelect?:false
    }

}
