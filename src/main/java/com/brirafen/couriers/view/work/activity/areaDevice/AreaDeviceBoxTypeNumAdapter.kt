/*
 * Fills one cell of the nested box-type grid with an entry's type name and its available count.
 */
package com.brirafen.couriers.view.work.activity.areaDevice

import android.content.Context
import com.brirafen.courier.R
import com.brirafen.courier.db.bean.AreaDeviceBean
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class AreaDeviceBoxTypeNumAdapter(mContext : Context, mData : List<AreaDeviceBean.ExpressBoxAvailableCount>):
        BaseRecycleAdapter<AreaDeviceBean.ExpressBoxAvailableCount>(mContext,mData, R.layout.item_area_device_box_type_num){

    override fun convert(
            mContext: Context?,
            holder: BaseViewHolder?,
            t: AreaDeviceBean.ExpressBoxAvailableCount?,
            position: Int
    ) {
        holder?.setText(R.id.tvBoxType, t?.boxTypeName)
        // The empty-string prefix converts the count to text, so a null count shows as "null".
        holder?.setText(R.id.tvBoxNum, "" + t?.count)
    }

}
