/*
 * Dialog that lists OCRValidData records and lets the user pick one. The caller sets a listener,
 * supplies records through setData and shows the dialog, which plays a spoken hint. Tapping a row
 * moves the adapter's selectPosition, and the selection icon follows on rebind. Confirm passes the
 * selected record and its index to the listener; cancel dismisses and notifies it.
 */
package com.brirafen.couriers.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.courier.R
import com.brirafen.courier.db.bean.OCRValidData
import com.brirafen.couriers.utils.SoundPlayUtil
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class SelectMobileDialog(context: Context) : Dialog(context, R.style.Dialog) {
    private var mobileInfoList: MutableList<OCRValidData>? = null
    private var onClickSelectListener: OnClickSelectListener? = null

    /**
     * Lazy creation gives setData and onCreate the same adapter instance, so data set before the
     * dialog is first shown still reaches the RecyclerView.
     */
    private val adapter: SelectMobileAdapter by lazy {
        SelectMobileAdapter(context)
    }

    override fun show() {
        super.show()
        // The hint sound plays on every show, not only the first.
        SoundPlayUtil.getInstance().playBySourceId(R.raw.please_select_phone_hint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_mobile, null)
        setContentView(view)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        view.findViewById<TextView>(R.id.dialog_msg_cancel)!!.setOnClickListener {
            // The dialog is dismissed before the listener is told, so the listener runs with the
            // dialog already gone.
            dismiss()
            onClickSelectListener?.onDismissListener(it)
        }
        view.findViewById<TextView>(R.id.dialog_msg_enter)!!.setOnClickListener {
            // selectPosition is 0 unless a row was tapped, so setData must have supplied at least
            // one record.
            onClickSelectListener?.onClickSelect(
                adapter.data[adapter.selectPosition],
                adapter.selectPosition
            )
            dismiss()
        }

        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        // Back-press and outside taps cannot close the dialog; only the two buttons do.
        setCancelable(false)
    }

    fun setOnClickSelectListener(onClickSelectListener: OnClickSelectListener) {
        this.onClickSelectListener = onClickSelectListener
    }

    fun setData(mobileInfoList: MutableList<OCRValidData>) {
        this.mobileInfoList = mobileInfoList
        // The selection resets to the first row, so an index from an earlier, longer list is not
        // carried over.
        adapter.selectPosition = 0
        adapter.setNewData(mobileInfoList)
    }

    interface OnClickSelectListener {
        fun onClickSelect(mobileInfo: OCRValidData, position: Int)
        fun onDismissListener(v: Any)
    }

    class SelectMobileAdapter(context: Context) :
        BaseRecycleAdapter<OCRValidData>(context, ArrayList(), R.layout.item_select_mobile) {
        var selectPosition: Int = 0 // 默认选中第一个

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder? {
            val viewHolder = super.onCreateViewHolder(parent, viewType)
            viewHolder.itemView.setOnClickListener {
                // Uses the row's current layout position. A full refresh then rebinds every row,
                // clearing the old icon and marking the new one.
                selectPosition = viewHolder.layoutPosition
                notifyDataSetChanged()
            }
            return viewHolder
        }

        override fun convert(
            mContext: Context?,
            holder: BaseViewHolder?,
            t: OCRValidData?,
            position: Int
        ) {

            if (t == null) return
            val ivSelect = holder?.getView<ImageView>(R.id.ivSelect)
            // Only the row whose position equals selectPosition gets the selected state.
            ivSelect?.isSelected = selectPosition == position

            // Null fields are shown as empty text.
            holder?.setText(R.id.tvName, t.UserName ?: "")
            holder?.setText(R.id.tvPhone, t.Phone ?: "")
            holder?.setText(R.id.tvAddress, t.Address ?: "")
        }

    }

}
