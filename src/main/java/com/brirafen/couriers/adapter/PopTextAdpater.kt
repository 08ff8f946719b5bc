/*
 * Binds rows of a popup text list. The top spacer is shown only on the first row and the divider
 * is shown on every row except the last. The selected item gets a visible check image and blue
 * text, and other items hide the image and use the primary text color.
 */
package com.brirafen.couriers.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brirafen.courier.R
import com.brirafen.couriers.bean.PopTextBean
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class PopTextAdpater(mContext: Context, mData: List<PopTextBean>) :
    BaseRecycleAdapter<PopTextBean>(mContext, mData, R.layout.item_pop_text) {

    override fun convert(
        mContext: Context?,
        holder: BaseViewHolder?,
        t: PopTextBean?,
        position: Int
    ) {
        if (t != null && holder != null) {
            // With three items, position 0 shows the top spacer and a divider, position 1 shows
            // only a divider, and position 2 shows neither.
            if (position == 0) {
                holder.getView<View>(R.id.view_top).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.view_top).visibility = View.GONE
            }
            // itemCount is read at bind time, so if items are later appended the row that was last
            // keeps its hidden divider until it is bound again.
            if (position != itemCount - 1) {
                holder.getView<View>(R.id.view).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.view).visibility = View.GONE
            }
            val tv_content = holder.getView<TextView>(R.id.tv_content)
            tv_content.text = t.content
            val iv_select = holder.getView<ImageView>(R.id.iv_select)
            // Comparing with true treats a null isSelect the same as false.
            if (t.isSelect == true) {
                iv_select.visibility = View.VISIBLE
                iv_select.setImageResource(R.drawable.cb_checked)
                tv_content.setTextColor(ContextCompat.getColor(mContext!!, R.color.tab_bar_blue))
            } else {
                iv_select.visibility = View.GONE
                tv_content.setTextColor(ContextCompat.getColor(mContext!!, R.color.primarytext))
            }
        }
    }
}
