/*
 * Renders box-type cards, each showing the type name, a count and a per-unit price. A selected
 * item gets the inverted style: a blue card background with white text and divider line. An
 * unselected item gets a white card with blue text and line. The texts are always set after
 * styling, so a recycled card takes both its style and its content from the current item.
 */
package com.brirafen.couriers.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.brirafen.courier.R
import com.brirafen.courier.db.bean.GridInfoBean
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class GridInfoTypeAdapter(mContext: Context, mData: MutableList<GridInfoBean>) :
    BaseRecycleAdapter<GridInfoBean>(mContext, mData, R.layout.item_deliver_box_type) {
    override fun convert(
        mContext: Context?,
        holder: BaseViewHolder?,
        t: GridInfoBean?,
        position: Int
    ) {
        val tv_small = holder?.getView<TextView>(R.id.tv_small)
        val tv_small_number = holder?.getView<TextView>(R.id.tv_small_number)
        val tv_small_price = holder?.getView<TextView>(R.id.tv_small_price)
        val line_small = holder?.getView<View>(R.id.line_small)
        val cv_small = holder?.getView<CardView>(R.id.ll_small)

        // A null item falls into the unselected branch, so it still gets the white-card style.
        if (t != null && t.isSelect) {
            cv_small?.setCardBackgroundColor(ContextCompat.getColor(mContext!!, R.color.tab_bar_blue))
            tv_small_number?.setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
            tv_small?.setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
            // The divider line's background is built from a color resource through getDrawable,
            // keeping it in step with the text color.
            line_small?.background = ContextCompat.getDrawable(mContext!!, R.color.white)
            tv_small_price?.setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
        } else {
            cv_small?.setCardBackgroundColor(ContextCompat.getColor(mContext!!, R.color.white))
            tv_small_number?.setTextColor(ContextCompat.getColor(mContext!!, R.color.tab_bar_blue))
            tv_small?.setTextColor(ContextCompat.getColor(mContext!!, R.color.tab_bar_blue))
            line_small?.background = ContextCompat.getDrawable(mContext!!, R.color.tab_bar_blue)
            tv_small_price?.setTextColor(ContextCompat.getColor(mContext!!, R.color.tab_bar_blue))
        }
        holder?.setText(R.id.tv_small, t?.boxTypeName)
        holder?.setText(R.id.tv_small_number, t?.count)
        // The price is followed by the literal per-unit suffix, so a price of 5 shows as "5元/个".
        holder?.setText(R.id.tv_small_price, "${t?.price}元/个")

    }
}
