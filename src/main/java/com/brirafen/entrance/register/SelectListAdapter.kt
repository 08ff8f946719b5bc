/*
 * Fills each item_regist_express row from a SelectListBean: it loads the bean's image URL as a
 * circular image into the iv view and sets the name text.
 */
package com.brirafen.entrance.register

import android.content.Context
import android.widget.ImageView
import com.brirafen.courier.R
import com.brirafen.couriers.bean.SelectListBean
import com.brirafen.couriers.utils.glide.GlideUtil
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class SelectListAdapter(mContext: Context, mData: List<SelectListBean>) :
    BaseRecycleAdapter<SelectListBean>(mContext, mData, R.layout.item_regist_express) {
    override fun convert(
        mContext: Context?,
        holder: BaseViewHolder?,
        bean: SelectListBean?,
        position: Int
    ) {
        bean?.let {
            // The image is loaded only when both the bean and its imgUrl are non-null; the name is
            // always set, to null when the bean is null.
            it.imgUrl?.let { url ->
                GlideUtil.loadCircleImage(mContext,
                    url, holder?.getView(R.id.iv) as ImageView?)
            }
        }
        holder?.setText(R.id.item_register_express_name, bean?.name)
    }
}
