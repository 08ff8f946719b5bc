/*
 * Binds one complaint row: its fixed fields get label prefixes and fallback text for null values,
 * and the handling section shows only the first reply in replyInfoList. With at least one reply,
 * that reply's message, time and attachment list (when non-empty) are shown, and clicking an
 * attachment opens WebViewActivity with its URL. With no replies, the suggestion line shows the
 * complaint's status instead and the file and time views are hidden.
 */
package com.brirafen.couriers.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirafen.courier.R
import com.brirafen.couriers.bean.ComplaintListBean
import com.brirafen.couriers.view.user.WebViewActivity
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class ComplaintListAdapter(mContext: Context, mData: MutableList<ComplaintListBean>) :
    BaseRecycleAdapter<ComplaintListBean>(mContext, mData, R.layout.item_complaint) {
    override fun convert(
        mContext: Context?,
        holder: BaseViewHolder?,
        t: ComplaintListBean?,
        position: Int
    ) {
        if (t != null) {
            // The id falls back to an empty string, while the other fields below fall back to the
            // placeholder text "无".
            holder?.setText(R.id.id, mContext?.getString(R.string.ideaNo) + (t.id ?: ""))
            holder?.setText(R.id.area, mContext?.getString(R.string.area) + (t.area ?: "无"))
            holder?.setText(R.id.quarterName, mContext?.getString(R.string.quarterName) + (t.quarterName ?: "无"))
            holder?.setText(R.id.deviceName, mContext?.getString(R.string.deviceName) + (t.deviceName ?: "无"))
            holder?.setText(
                R.id.expressNo,
                mContext?.getString(R.string.express_no_label) + (t.expressNumber ?: "无")
            )
            holder?.setText(R.id.feedbackType, mContext?.getString(R.string.feedbackType) + (t.type ?: "无"))
            holder?.setText(R.id.questionDesc, mContext?.getString(R.string.questionDesc) + (t.suggestion ?: "无"))
            val handling_suggestion = holder?.getView<TextView>(R.id.handling_suggestion)
            val handling_file = holder?.getView<LinearLayout>(R.id.llHandlingFile)
            val handling_file_list = holder?.getView<RecyclerView>(R.id.handlingFileList)
            val handling_time = holder?.getView<TextView>(R.id.handlingTime)
            val replyInfoList = t.replyInfoList
            // Only replyInfoList[0] is read, so later replies never appear in this row; for
            // example, a complaint with three replies shows only the first message and time.
            if (replyInfoList.size > 0) {
                handling_suggestion?.text =
                    mContext?.getString(R.string.handling_suggestion) + (replyInfoList[0].replyMessage ?: "")
                // The attachment list is rebuilt for each bind from the first reply's URLs, and
                // the click handler reads the URL at the clicked index from that same list.
                if (replyInfoList[0].replyAttachments.size > 0) {
                    handling_file?.visibility = View.VISIBLE
                    val adapter =
                        ComplaintReplyAttachmentsAdapter(mContext!!, replyInfoList[0].replyAttachments)
                    handling_file_list?.adapter = adapter
                    adapter?.setOnItemClickListener { view, i ->
                        val intent = Intent(mContext, WebViewActivity::class.java)
                        intent.putExtra("web_type", WebViewActivity.TYPE_FEED_BACK)
                        intent.putExtra("link", replyInfoList[0].replyAttachments[i])
                        mContext.startActivity(intent)
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    // Explicitly hidden so a recycled row does not keep the file list of an
                    // earlier complaint.
                    handling_file?.visibility = View.GONE
                }
                handling_time?.visibility = View.VISIBLE
                handling_time?.text =
                    mContext?.getString(R.string.handlingTime) + (replyInfoList[0].replyTime ?: "")
            } else {
                // Both views are reset here because rows are reused; without this, a complaint
                // with no replies could show an earlier row's files and time.
                handling_file?.visibility = View.GONE
                handling_time?.visibility = View.GONE
                // The same suggestion label is reused to show the status text, so a complaint with
                // no reply reads as the suggestion prefix followed by its status.
                handling_suggestion?.text =
                    mContext?.getString(R.string.handling_suggestion) + (t.status ?: "")
            }
        }
    }
}
