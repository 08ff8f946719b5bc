/*
 * Draws one door-number cell per GeneralMailDoorNoInfoBean in the same item layout as the box
 * adapter. The cell's style follows the bean's isSelect flag and its label is the bean's name.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery.adapter

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brirafen.courier.R
import com.brirafen.couriers.bean.GeneralMailDoorNoInfoBean
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class GeneralMailDeliveryAdapter(mContext: Context, mData: MutableList<GeneralMailDoorNoInfoBean>) :
    BaseRecycleAdapter<GeneralMailDoorNoInfoBean>(mContext, mData, R.layout.item_door_no) {

    override fun convert(mContext: Context?, holder: BaseViewHolder?, t: GeneralMailDoorNoInfoBean?, position: Int) {
        val doorNo = holder?.getView(R.id.doorNo) as TextView?
        if (t?.isSelect==true) {
            // Only isSelect == true gives the blue background with white text. False, and a null
            // bean, fall to the pale style with black text. Both branches reset both properties so
            // recycled cells do not keep stale styling.
            doorNo?.apply {
                setBackgroundResource(R.drawable.bg_0faaed_round_4)
                setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
            }
        } else {
            doorNo?.apply {
                setBackgroundResource(R.drawable.bg_faf6ef_round_4)
                setTextColor(ContextCompat.getColor(mContext!!, R.color.black))
            }
        }
        holder?.setText(R.id.doorNo, t?.name)
    }

}
