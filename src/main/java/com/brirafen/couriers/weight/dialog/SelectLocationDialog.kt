/*
 * Lets the user pick an account area from a list and reports the choice through OnSelectBtnClick.
 * onCreate restores any area saved in shared preferences as the starting selection and marks the
 * matching list entry. It then updates the selection each time a row is tapped. Confirm requires a
 * selection and passes it on, while cancel only notifies, and both then dismiss.
 */
package com.brirafen.couriers.weight.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirafen.courier.R
import com.brirafen.couriers.adapter.SelectLocationAdapter
import com.brirafen.couriers.bean.AccountCityListBean
import com.brirafen.couriers.utils.DensityUtil
import com.brirafen.couriers.utils.SharedprefUtil
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.google.gson.Gson

class SelectLocationDialog(context: Context, mList: List<AccountCityListBean>, mListener: OnSelectBtnClick) : Dialog(context, R.style.Dialog) {
    private var listener: OnSelectBtnClick? = null
    private var tvEnter: TextView? = null
    var tvCancel: TextView? = null

    private var mList: List<AccountCityListBean>? = null
    private var mAdapter: SelectLocationAdapter? = null
    /**
     * The current choice is either parsed from the saved JSON or the list entry last tapped; it is
     * compared with list entries only by id.
     */
    private var mAccountCityBean: AccountCityListBean? = null


    init {
        listener = mListener
        this.mList = mList
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_location)

        // Restore the previously saved area as the current selection
        val accountCityJson = SharedprefUtil.get(context, "ACCOUNT_AREA_HTTP_URL", "")
        // An empty or missing preference leaves the selection null, so Confirm stays blocked until
        // a row is tapped.
        if (StringUtils.isNotNull(accountCityJson)){
            mAccountCityBean = Gson().fromJson(accountCityJson, AccountCityListBean::class.java)
        }

        val p: WindowManager.LayoutParams = window!!.attributes
        p.width = DensityUtil.getAndroiodScreenPropertyWidth(getContext()) * 4 / 5
        if (window != null) {
            window!!.attributes = p
        }
        tvCancel = findViewById(R.id.dialog_msg_cancel)
        tvEnter = findViewById(R.id.dialog_msg_enter)
        val rvLocation: RecyclerView = findViewById<RecyclerView>(R.id.rv_location)!!


        // The isSelected flags are written onto the caller's list objects, so the marks stay on
        // them after the dialog closes; an entry whose id equals the saved id is selected, and
        // every other one is cleared.
        mList?.forEach {
            val id = it.id
            if (mAccountCityBean != null && id == mAccountCityBean!!.id) {
                it.isSelected = true
            } else {
                it.isSelected = false
            }
        }
        mAdapter = SelectLocationAdapter(context, mList!!)
        mAdapter?.setOnItemClickListener { view, position ->
            mList?.let {
                mAccountCityBean = it[position]
                it.forEach { itx ->
                    val id = itx.id
                    if (mAccountCityBean != null && id == mAccountCityBean!!.id) {
                        itx.isSelected = true
                    } else {
                        itx.isSelected = false
                    }
                }
                // Posted to the RecyclerView so the whole list redraws with the new flags after
                // the current click is handled.
                rvLocation.post { mAdapter?.notifyDataSetChanged() }
            }
        }
        rvLocation.adapter = mAdapter
        mAdapter?.notifyDataSetChanged()

        setCancelable(false)
        tvCancel?.setOnClickListener {
            listener?.OnCancelClick()
            dismiss()
        }


        tvEnter?.setOnClickListener {
            if (mAccountCityBean == null) {
                ToastUtil.showMessage("请选择账号所在区域")
                return@setOnClickListener
            }
            // If no row was tapped, this is the object parsed from preferences, not an entry of
            // mList.
            listener?.OnEnterClick(mAccountCityBean!!)
            dismiss()
        }
    }

    interface OnSelectBtnClick {
        fun OnCancelClick()
        fun OnEnterClick(bean: AccountCityListBean?)
    }
}
