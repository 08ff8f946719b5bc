/*
 * Shows a popup with a title and a RecyclerView list of items of any type, sized by DensityUtil's
 * width and a fixed height. Tapping a row records it as selected, redraws the list so that row's
 * TextView is marked selected, reports the position and item to the listener, and then closes the
 * popup. The constructor inflates the layout and calls initView, which binds the adapter to the
 * shared itemValue list. setList later refills that same list. showPopupWindow switches the status
 * bar to an immersive white style before showing, and the dismiss listener restores a transparent
 * bar.
 */
package com.brirafen.couriers.widget.popwindow

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirafen.courier.R
import com.brirafen.couriers.utils.DensityUtil
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder
import com.solbelix.framelibrary.utils.StatusBarUtil

/**
 * 顶部选择列表弹出窗口
 */
class TopSelectPopupWindow<T> : PopupWindow {
    var maxHeight: Int = 0
    var activity: Activity
    var listener: OnSelectListener<T>
    /**
     * -1 matches no adapter position, so no row is drawn as selected until the first tap.
     */
    private var curSelectPosition: Int = -1
    private var mAdapter: BaseRecycleAdapter<T>? = null
    var txtConvert: ((T) -> String)? = null
    /**
     * The adapter is built over this exact list instance, so it must be changed in place rather
     * than reassigned, or the adapter will keep showing the old list.
     */
    private var itemValue = ArrayList<T>()
    private lateinit var mContentView: View
    private lateinit var tvTitle: TextView

    constructor(maxHeight: Int, activity: Activity, listener: OnSelectListener<T>, txtConvert: ((T) -> String)? = null) {
        this.maxHeight = maxHeight
        this.activity = activity
        this.listener = listener
        this.txtConvert = txtConvert
        mContentView = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.popupwindow_select_list, null)
        contentView = mContentView
        width = DensityUtil.getAndroiodScreenPropertyWidth(activity)
        height = maxHeight
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        initView()
    }

    private fun initView() {
        // Clicking the v_out area of the layout closes the popup.
        mContentView.findViewById<View>(R.id.v_out)!!.setOnClickListener { dismiss() }
        tvTitle = mContentView.findViewById<TextView>(R.id.tv_title)!!
        var recyclerView = mContentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        var adapter = object : BaseRecycleAdapter<T>(activity, itemValue, R.layout.item_popupwindow_select_list) {
            override fun convert(mContext: Context, holder: BaseViewHolder, data: T, position: Int) {
                var tv = holder.getView<TextView>(R.id.tv_content)
                tv.isSelected = (curSelectPosition == position)
                // Without txtConvert, each row falls back to the item's toString().
                var text = if (txtConvert != null) {
                    txtConvert?.invoke(data)
                } else {
                    data.toString()
                }
                tv.text = text
            }
        }
        // Dismissing last means the listener runs while the popup is still open, and the dismiss
        // listener then restores the status bar.
        adapter.setOnItemClickListener { view, position ->
            curSelectPosition = position
            adapter.notifyDataSetChanged()
            listener.onSelectValue(position, itemValue[position])
            dismiss()
        }
        mAdapter = adapter
        recyclerView.adapter = adapter
        // This applies to every way of closing: the v_out click, a row tap, or a second
        // showPopupWindow call.
        setOnDismissListener { StatusBarUtil.transparencyBar(activity) }
    }

    /**
     * tvTitle is always set by the constructor through initView, so this can be chained right
     * after construction.
     */
    fun setTitle(title: String): TopSelectPopupWindow<T> {
        tvTitle.text = title
        return this
    }


    /**
     * Clearing and refilling keeps the list object the adapter holds, then redraws it.
     * curSelectPosition is not reset.
     */
    fun setList(items: List<T>) {
        itemValue.clear()
        itemValue.addAll(items)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * This toggles the popup: calling it while showing only dismisses. Otherwise the popup is
     * placed at offset 0,0 with no gravity.
     */
    fun showPopupWindow(parent: View?) {
        if (!isShowing) {
            StatusBarUtil.immersive(activity, Color.parseColor("#FFFFFF"))
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        } else {
            dismiss()
        }
    }

    interface OnSelectListener<T> {
        fun onSelectValue(position: Int, name: T)
    }

}
