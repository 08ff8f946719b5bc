/*
 * Shows a full-screen bottom popup of complaint choices and passes the tapped item to
 * OnSelectTypeListener before closing. show builds the view, adapter and click handling and dims
 * the host activity. setTypeList then sets the title and replaces the list contents. Dismissing
 * restores the window alpha to 1. The context must be an Activity, since dimming goes through its
 * window.
 */
package com.brirafen.couriers.view.mine.complaint

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirafen.courier.R
import com.brirafen.couriers.adapter.ComplaintSelectTypeAdapter
import com.brirafen.couriers.bean.ComplaintSelectTypeBean

import java.util.ArrayList

class ComplaintSelectPopWindow(con: Context) : PopupWindow(con) {
    /**
     * Refilled in place by setTypeList and read by the click handler, so a tap at position n
     * returns the n-th bean last passed in.
     */
    private val mComplaintTypeList = ArrayList<ComplaintSelectTypeBean>()
    private val mContext: Context = con
    private var view: View? = null
    private var type: TextView? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: ComplaintSelectTypeAdapter? = null
    private var v: View? = null
    private var listener: OnSelectTypeListener? = null

    fun show(anchor: View, backgroundAlpha: Float = 0.8f) {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        this.v = anchor
        // Each call inflates a fresh layout and adapter, so setTypeList must come after show
        // for the title to appear.
        view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_complaint_select, null)
        mRecyclerView = view?.findViewById(R.id.mRecyclerView)
        type = view?.findViewById(R.id.tvType)
        view?.findViewById<TextView>(R.id.close)?.setOnClickListener { dismiss() }
        contentView = view

        mAdapter = ComplaintSelectTypeAdapter(mContext, mComplaintTypeList)
        // The position indexes straight into mComplaintTypeList, and the listener runs before the
        // popup closes.
        mAdapter?.setOnItemClickListener { _, position ->
            listener?.onSelectType(mComplaintTypeList[position])
            dismiss()
        }
        mRecyclerView?.adapter = mAdapter

        setBackgroundDrawable(BitmapDrawable())
        // Dims the activity behind the popup; the dismiss listener below undoes this.
        setBackgroundAlpha(mContext, backgroundAlpha)
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = R.style.popWindow_bottom_animation
        showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        setOnDismissListener {
            setBackgroundAlpha(mContext, 1f)
        }
    }


    fun setTypeList(tvType: Int, mTypeList: List<ComplaintSelectTypeBean>?) {
        // Codes 0 to 3 choose the title text; any other code leaves the title as inflated.
        when (tvType) {
            0 -> type?.text = mContext?.getString(R.string.please_select_your_area)
            1 -> type?.text = mContext?.getString(R.string.selectQuarter)
            2 -> type?.text = mContext?.getString(R.string.selectDeviceName)
            3 -> type?.text = mContext?.getString(R.string.pleaseSelectFeedbackType)
        }
        // A null list just empties the popup.
        mComplaintTypeList.clear()
        mTypeList?.let { mComplaintTypeList.addAll(it) }
        mAdapter?.notifyDataSetChanged()
    }

    private fun setBackgroundAlpha(context: Context, bgAlpha: Float) {
        // Throws ClassCastException if the context is not an Activity.
        val activity = context as Activity
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        // The alpha is truncated to choose the dim flag: 0.8 becomes 0 and adds FLAG_DIM_BEHIND,
        // while 1.0 becomes 1 and clears it.
        if (bgAlpha.toInt() == 1)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        else
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Assigning the attributes back is what applies the new alpha to the window.
        activity.window.attributes = lp
    }

    fun setOnSelectTypeListener(listener: OnSelectTypeListener?) {
        this.listener = listener
    }

    interface OnSelectTypeListener {
        fun onSelectType(bean: ComplaintSelectTypeBean)
    }
}
