/*
 * Draws one row of the mail-box delivery list for a recycling adapter. Each
 * GeneralMailBoxDeliveryBean is shown in the shared door-number cell, styled by its status and
 * labelled with its house number and box code.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery.adapter

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brirafen.courier.R
import com.brirafen.couriers.bean.GeneralMailBoxDeliveryBean
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class GeneralMailBoxDeliveryAdapter(mContext: Context, mData: MutableList<GeneralMailBoxDeliveryBean>) :
    BaseRecycleAdapter<GeneralMailBoxDeliveryBean>(mContext, mData, R.layout.item_door_no) {

    override fun convert(mContext: Context?, holder: BaseViewHolder?, t: GeneralMailBoxDeliveryBean?, position: Int) {
        val doorNo: TextView? = holder?.getView(R.id.doorNo)
        // A status of 1 gets the green background with white text. Any other status, and a null
        // bean or null status, gets the pale style with black text. Both branches set both
        // background and text colour, so a recycled cell never keeps the previous row's look.
        when (t?.status) {
            1 -> {
                doorNo?.apply {
                    setBackgroundResource(R.drawable.bg_green_1fa7b4)
                    setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
                }
            }
            else -> {
                doorNo?.apply {
                    setBackgroundResource(R.drawable.bg_faf6ef_round_4)
                    setTextColor(ContextCompat.getColor(mContext!!, R.color.black))
                }
            }
        }

        // String templates print null as "null", so houseNumber "12" with a null boxCode reads
        // "12(null)".
        holder?.setText(R.id.doorNo, "${t?.houseNumber}(${t?.boxCode})")
    }

}
