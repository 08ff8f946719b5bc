/*
 * Lets the user pick an express company or an area from a list loaded from the server, then
 * returns the choice to the caller. The "selectType" extra picks which list is loaded, and the
 * "httpUrl" extra is passed to the matching view model loader. Results arrive through two LiveData
 * observers, which rebuild mData and refresh the adapter. Tapping a row finishes the screen with
 * RESULT_OK and that row's details.
 */
package com.brirafen.entrance.register

import android.content.Intent
import android.view.View
import com.brirafen.courier.databinding.ActivitySelectListBinding
import com.brirafen.courier.db.entity.Areas
import com.brirafen.courier.db.entity.ExpressCompany
import com.brirafen.couriers.bean.SelectListBean
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity
import com.brirafen.entrance.login.LoginViewModel
import java.util.ArrayList
import java.util.Collections

class SelectListActivity : BaseManyMVVMActivity<LoginViewModel, ActivitySelectListBinding>() {
    private var selectType: Int = 0 // 1-选择区域 0-选择快递公司
    private var httpUrl: String? = null
    private val mData: MutableList<SelectListBean> = ArrayList()
    private var adapter: SelectListAdapter? = null


    override fun initView() {
        // Any value other than 0 or 1 sets no title and starts no load, so the list stays empty.
        selectType = intent.getIntExtra("selectType", 0)
        if (selectType == 0) {
            resetTitleText("选择快递公司")
        } else if (selectType == 1) {
            resetTitleText("选择所在区域")
        }
        httpUrl = intent.getStringExtra("httpUrl")

        when (selectType) {
            0 -> {
                // If httpUrl is missing, the company request is simply skipped with no message,
                // unlike the area branch below.
                httpUrl?.let {
                    viewModel.getCompanyList(true, it)
                }
            }
            1 -> {
                if (StringUtils.isNull(httpUrl)) {
                    ToastUtil.showCenterToast("区域域名获取异常")
                    // Returning here also skips building the adapter and registering the
                    // observers, so the screen stays empty.
                    return
                }
                httpUrl?.let { viewModel.getAreaList(it) }
            }
        }

        adapter = SelectListAdapter(this, mData)
        adapter!!.setOnItemClickListener { view: View, position: Int ->
            val intent = Intent()
            // The caller gets the chosen row's id as a string, its name, and the selectType it
            // came from, so one result handler can tell companies from areas.
            intent.putExtra("id", mData[position].id)
            intent.putExtra("name", mData[position].name)
            intent.putExtra("type", selectType)
            setResult(RESULT_OK, intent)
            finish()
        }
        dataBinding!!.recyclerView.adapter = adapter

        // 观察者模式
        observer()

    }

    private fun observer() {
        viewModel.getCompanyListResult.observe(this) { it: List<ExpressCompany> ->
            mData.clear()
            for (expressCompany in it) {
                // Entries with a null name, and the one excluded name checked here, never reach
                // the list.
                if (expressCompany.expressName == null || expressCompany.expressName == "邮政小包") {
                    continue
                }
                Collections.addAll(
                    mData,
                    SelectListBean(
                        selectType,
                        "${expressCompany.expressId}",
                        expressCompany.expressName,
                        expressCompany.expressLogoUrl
                    )
                )
            }
            adapter?.notifyDataSetChanged()
        }

        viewModel.getAreaListResult.observe(this){ it: List<Areas> ->
            mData.clear()
            for (areas in it) {
                Collections.addAll(mData, SelectListBean(selectType, areas.id.toString(), areas.name))
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returns the company title whatever the selectType is; initView calls resetTitleText for
     * types 0 and 1.
     */
    override fun getTitleName(): String {
        return "选择快递公司"
    }
}
