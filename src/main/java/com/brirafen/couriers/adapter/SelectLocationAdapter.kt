/*
 * Binds a city row by writing its name and setting the selected state of the text_select view from
 * the item's isSelected flag. Any selected appearance comes from how that view reacts to its
 * selected state.
 */
package com.brirafen.couriers.adapter

import android.content.Context
import android.widget.TextView

import com.brirafen.courier.R
import com.brirafen.couriers.bean.AccountCityListBean
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class SelectLocationAdapter(mContext: Context, mData: List<AccountCityListBean>) :
    BaseRecycleAdapter<AccountCityListBean>(mContext, mData, R.layout.item_select_location) {

    override fun convert(
        mContext: Context?,
        holder: BaseViewHolder?,
        t: AccountCityListBean?,
        position: Int
    ) {
        if (t != null) {
            holder?.setText(R.id.tv_location, t.name)
            val select = holder?.getView<TextView>(R.id.text_select)
            // Assigned on every bind, so a recycled row never keeps the selection of a previous
            // city.
            select?.isSelected = t.isSelected
        }

    }
}
