/*
 * Binds each area device record to an item view. The station, quarters name and mailbox counts are
 * shown as text, and a nested grid lists the record's box types through
 * AreaDeviceBoxTypeNumAdapter.
 */
package com.brirafen.couriers.view.work.activity.areaDevice

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.courier.R
import com.brirafen.courier.db.bean.AreaDeviceBean
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class AreaDeviceAdapter(mContext : Context, mData : List<AreaDeviceBean>):
        BaseRecycleAdapter<AreaDeviceBean>(mContext,mData,R.layout.item_area_device){


    private var mAdapter :AreaDeviceBoxTypeNumAdapter? = null

    override fun convert(
            mContext: Context?,
            holder: BaseViewHolder?,
            t: AreaDeviceBean?,
            position: Int
    ) {
        holder?.setText(R.id.tvStation, t?.stationAddress)
        holder?.setText(R.id.tvAddress, t?.residentialQuartersName)
        // Prefixing an empty string turns the count into text, so a null record or count shows as
        // "null".
        holder?.setText(R.id.mailBoxTotalCount, "" + t?.mailBoxTotalCount)
        holder?.setText(R.id.mailBoxEmptyCount, "" + t?.mailBoxEmptyCount)
        val mRecyclerView: RecyclerView? = holder?.getView(R.id.mRecyclerView)
        val mList: List<AreaDeviceBean.ExpressBoxAvailableCount>? = t?.expressBoxAvailableCount
        // Clearing the nested adapter stops a recycled holder from still showing the previous
        // record's box types.
        if (mList == null) {
            mRecyclerView?.adapter = null
            return
        }
        // Span count equals the number of box types (at least one), so every type sits in one
        // row of equal columns.
        mRecyclerView?.layoutManager = GridLayoutManager(mContext!!, mList.size.coerceAtLeast(1))
        // A new nested adapter is built on every bind, and mAdapter only keeps the one from the
        // most recent bind.
        mAdapter = AreaDeviceBoxTypeNumAdapter(mContext!!, mList)
        mRecyclerView?.adapter = mAdapter
        mAdapter?.notifyDataSetChanged()

    }
}
