/*
 * Binds one reply row of a complaint: the suggestion and time lines are prefixed with their string
 * resources, and the reply's attachment URLs are shown in a nested list. When the reply has
 * attachments, a new ComplaintReplyAttachmentsAdapter is built for every bind, and its item click
 * opens WebViewActivity with the clicked URL. A reply without attachments hides both the nested
 * list and its "handling file" label.
 */
package com.brirafen.couriers.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirafen.courier.R
import com.brirafen.couriers.bean.ComplaintListBean
import com.brirafen.couriers.view.user.WebViewActivity
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class ComplaintDealWithIdeaAdapter(mContext: Context, mData: List<ComplaintListBean.ReplyInfoList>):
    BaseRecycleAdapter<ComplaintListBean.ReplyInfoList>(mContext, mData, R.layout.item_dealwith_idea) {
    override fun convert(
        mContext: Context?,
        holder: BaseViewHolder?,
        t: ComplaintListBean.ReplyInfoList?,
        position: Int
    ) {
        val recyclerView = holder?.getView<RecyclerView>(R.id.urlList)
        val handling_file = holder?.getView<TextView>(R.id.handlingFile)

        if (t != null) {
            holder?.setText(
                R.id.handling_suggestion,
                mContext?.getString(R.string.handling_suggestion) + t.replyMessage
            )
            holder?.setText(R.id.handlingTime, mContext?.getString(R.string.handlingTime) + t.replyTime)
            // Visibility is set in both branches because a recycled row may still show the list
            // from a previous reply that had attachments.
            if (t.replyAttachments.size > 0) {
                recyclerView?.visibility = View.VISIBLE
                handling_file?.visibility = View.VISIBLE
                val adapter = ComplaintReplyAttachmentsAdapter(mContext!!, t.replyAttachments)
                recyclerView?.adapter = adapter
                adapter?.setOnItemClickListener({ view, i ->
                    val intent = Intent(
                        mContext,
                        WebViewActivity::class.java
                    )
                    intent.putExtra("web_type", WebViewActivity.TYPE_FEED_BACK)
                    // i is the clicked position in the nested adapter, which holds this same
                    // replyAttachments list, so it indexes the matching URL.
                    intent.putExtra("link", t.replyAttachments.get(i))
                    mContext.startActivity(intent)
                })
                adapter?.notifyDataSetChanged()
            } else {
                recyclerView?.visibility = View.GONE
                handling_file?.visibility = View.GONE
            }
        }
    }
}
