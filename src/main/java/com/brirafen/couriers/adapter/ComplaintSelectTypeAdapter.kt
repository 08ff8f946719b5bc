/*
 * Binds each complaint type option by writing its name into the row's text view. Rows whose item
 * or holder is null are left untouched.
 */
package com.brirafen.couriers.adapter

import android.content.Context

import com.brirafen.courier.R
import com.brirafen.couriers.bean.ComplaintSelectTypeBean
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class ComplaintSelectTypeAdapter(mContext: Context, mData: MutableList<ComplaintSelectTypeBean>) :
    BaseRecycleAdapter<ComplaintSelectTypeBean>(mContext, mData, R.layout.item_select_string) {
    override fun convert(
        mContext: Context?,
        holder: BaseViewHolder?,
        t: ComplaintSelectTypeBean?,
        position: Int
    ) {
        // The holder is smart-cast here, so the later call needs no null-safe operator.
        if (t != null && holder != null) {
            holder.setText(R.id.tv, t.name)
        }
    }
}
