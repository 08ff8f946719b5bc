/*
 * Lists the attachment URLs of a reply, showing only the text after the last slash of each URL.
 */
package com.brirafen.couriers.adapter

import android.content.Context

import com.brirafen.courier.R
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class ComplaintReplyAttachmentsAdapter(mContext: Context, mData: List<String>) :
    BaseRecycleAdapter<String>(mContext, mData, R.layout.item_string) {
    override fun convert(mContext: Context?, holder: BaseViewHolder?, t: String?, position: Int) {
        if (t != null) {
            // Show only the file name part of the attachment URL
            val name = t.substring(t.lastIndexOf("/") + 1)
            holder?.setText(R.id.tv, name)
        }
    }
}
