/*
 * Binds one record row: copies the record's text fields into the item layout, loads its icon into
 * the logo view, and styles the status label by the numeric orderStatus code.
 */
package com.brirafen.couriers.view.work.activity.rewspaperRecord.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brirafen.courier.R
import com.brirafen.couriers.bean.RewsPaperRecordBean
import com.brirafen.couriers.utils.glide.GlideUtil
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class RewspaperRecordAdapter(mContext: Context, mData: List<RewsPaperRecordBean>)
    : BaseRecycleAdapter<RewsPaperRecordBean>(mContext, mData, R.layout.item_rews_paper_record) {
    override fun convert(mContext: Context?, holder: BaseViewHolder?, t: RewsPaperRecordBean?, position: Int) {
        val status = t?.orderStatus
        val srcImg: ImageView? = holder?.getView(R.id.srcLogo)
        val tvStaus: TextView? = holder?.getView(R.id.status)

        holder?.setText(R.id.status, t?.statusStr)
        holder?.setText(R.id.door, t?.houseNumber)
        holder?.setText(R.id.boxNo, t?.boxCode)
        holder?.setText(R.id.createTime, t?.inTime)
        // Kotlin string concatenation turns a null deviceName into the text "null" after the
        // prefix.
        holder?.setText(R.id.station, "快递柜：" + t?.deviceName)

        GlideUtil.loadBaoKanImage(mContext, t?.iconUrl, srcImg)

        // Codes 0 and 10 get their own colours, and 1 and 2 share the grey style; any other code
        // changes nothing, so a recycled row keeps the background and text colour of the record it
        // showed before.
        when (status) {
            0 -> {
                tvStaus?.setBackgroundResource(R.drawable.bg_ff9c07_round_4)
                // mContext must be non-null whenever status matches one of the listed codes,
                // because the colour lookup asserts it.
                tvStaus?.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_FF9C07))
            }
            1 -> {
                tvStaus?.setBackgroundResource(R.drawable.bg_a4a4a4_round_4)
                tvStaus?.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_a4a4a4))
            }
            2 -> {
                tvStaus?.setBackgroundResource(R.drawable.bg_a4a4a4_round_4)
                tvStaus?.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_a4a4a4))
            }
            10 -> {
                tvStaus?.setBackgroundResource(R.drawable.bg_ff532d_round_4)
                tvStaus?.setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
            }
        }
    }
}
