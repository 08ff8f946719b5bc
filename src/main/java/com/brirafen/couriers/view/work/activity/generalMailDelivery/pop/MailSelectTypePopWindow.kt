/*
 * A bottom popup where the user picks one mail category and one box type, then confirms both to a
 * listener. setMailType and setBoxType fill two lists that the two adapters share by reference, so
 * they may be called before or after show. Item clicks keep one selected entry per list and store
 * its id. Confirm hands both ids to the listener and dismisses the window. The activity is dimmed
 * while the window is open and restored on dismiss.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery.pop

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.brirafen.courier.R
import com.brirafen.couriers.bean.BaseResponseBean
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil

class MailSelectTypePopWindow(con: Context) : PopupWindow(con) {

    private var view: View? = null
    private var v: View? = null
    private var listener: OnSelectTypeListener?=null
    private var goodsTypeRecyclerView: RecyclerView?=null
    private var boxTypeRecyclerView: RecyclerView?=null
    /**
     * Must be an Activity, because setBackgroundAlpha casts it to reach the window.
     */
    private var mContext = con
    private var goodsTypeList= ArrayList<BaseResponseBean>()
    private var boxTypeList= ArrayList<BaseResponseBean>()
    private var mSelectMailTypeAdapter: SelectMailTypeAdapter?=null
    private var mSelectBoxTypeAdapter: SelectBoxTypeAdapter?=null
    /**
     * Selected ids stay null until an item is clicked. They are never cleared, so a later show
     * keeps the earlier choice.
     */
    private var mailCategoryId: String?=null
    private var boxType: String?=null

    /**
     * Inflates, wires and shows the window at the bottom of anchor. backgroundAlpha dims the
     * activity until the window is dismissed.
     */
    fun show(anchor: View, backgroundAlpha: Float = 0.8f) {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        this.v = anchor
        // The layout and both adapters are rebuilt on every call. Listeners attached to an earlier
        // view are therefore dropped.
        view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_general_mail_delivery, null).also { popView->
            popView.findViewById<AppCompatButton>(R.id.confirm)?.apply {
                setOnClickListener {
                    // Confirm is refused until both a mail category and a box type are chosen. A
                    // centred toast is shown and the window stays open.
                    if (StringUtils.isNull(mailCategoryId)){
                        ToastUtil.showCenterToast("请选择邮件类型进行投递")
                        return@setOnClickListener
                    }
                    if (StringUtils.isNull(boxType)){
                        ToastUtil.showCenterToast("请选择格口类型进行投递")
                        return@setOnClickListener
                    }
                    listener?.onConfirmType(mailCategoryId,boxType)
                    // dismiss fires the dismiss listener registered below, which restores the
                    // activity's alpha.
                    dismiss()
                }
            }
        }
        goodsTypeRecyclerView = view?.findViewById(R.id.goodsTypeRecyclerView)
        boxTypeRecyclerView = view?.findViewById(R.id.boxTypeRecyclerView)
        contentView = view
        mSelectMailTypeAdapter = SelectMailTypeAdapter(mContext,goodsTypeList)
        // Single choice: the clicked row is marked, every other row is cleared, and its id is
        // stored. With three items and a click on position 1, the flags become false, true, false
        // and mailCategoryId takes item 1's id.
        mSelectMailTypeAdapter?.setOnItemClickListener { v, position ->
            var size = goodsTypeList.size
            if (size>0){
                for (i in 0 until size){
                    if (i==position){
                        goodsTypeList[position].isSelect = true
                        mailCategoryId = goodsTypeList[position].id
                    }else{
                        goodsTypeList[i].isSelect = false
                    }
                }
            }
            mSelectMailTypeAdapter?.notifyDataSetChanged()
        }
        mSelectBoxTypeAdapter = SelectBoxTypeAdapter(mContext,boxTypeList)
        // Same single-choice rule for box types, storing the clicked item's id in boxType.
        mSelectBoxTypeAdapter?.setOnItemClickListener { v, position ->
            var size = boxTypeList.size
            if (size>0){
                for (i in 0 until size){
                    if (i==position){
                        boxTypeList[position].isSelect = true
                        boxType = boxTypeList[position].id
                    }else{
                        boxTypeList[i].isSelect = false
                    }
                }
            }
            mSelectBoxTypeAdapter?.notifyDataSetChanged()
        }
        goodsTypeRecyclerView?.adapter = mSelectMailTypeAdapter
        boxTypeRecyclerView?.adapter = mSelectBoxTypeAdapter

        setBackgroundDrawable(BitmapDrawable())
        setBackgroundAlpha(mContext, backgroundAlpha)
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = R.style.popWindow_bottom_animation
        showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        // Registered after showAtLocation, but it still runs on the later dismiss and resets the
        // dim to full opacity.
        setOnDismissListener {
            setBackgroundAlpha(mContext, 1f)
        }

    }

    /**
     * Before show the adapter is null, so only the list is filled and the adapter built there
     * shows it. A null argument empties the list.
     */
    fun setMailType(mGoodsTypeList: List<BaseResponseBean>?) {
        goodsTypeList?.clear()
        if (mGoodsTypeList!=null)
        goodsTypeList?.addAll(mGoodsTypeList)
        mSelectMailTypeAdapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the box-type list in place, and a null argument leaves it empty, just as
     * setMailType does for categories.
     */
    fun setBoxType(mBoxTypeList: List<BaseResponseBean>?) {
        boxTypeList?.clear()
        if (mBoxTypeList!=null)
            boxTypeList.addAll(mBoxTypeList)
        mSelectBoxTypeAdapter?.notifyDataSetChanged()
    }

    /**
     * set the background alpha, use it to dim the activity behind the pop up window
     */
    private fun setBackgroundAlpha(context: Context, bgAlpha: Float) {
        val lp = (context as Activity).window.attributes
        lp.alpha = bgAlpha
        // toInt truncates, so 0.8f becomes 0 and adds the dim flag, while 1f becomes 1 and clears
        // it.
        if (bgAlpha.toInt() == 1) {
            context.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        context.window.attributes = lp
    }

    /**
     * A null listener makes confirm only dismiss the window once both choices are made.
     */
    fun setOnSelectTypeListener(listener: OnSelectTypeListener?){
        this.listener = listener
    }

    interface OnSelectTypeListener{
        fun onConfirmType(mailCategoryId:String?,boxType:String?)
    }

}
