/*
 * Base activity that creates its ViewModel from the subclass's generic type argument and observes
 * that ViewModel's status LiveData through StatusObserver. The StatusView and BaseView callbacks
 * are empty here, so subclasses override the ones they need. It also supplies fixed app, tenant
 * and terminal values plus the current time and version.
 */
package com.brirafen.couriers.view.base.mvvm

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.brirafen.basic.core.mvvm.StatusView
import com.solbelix.framelibrary.avtivity.BaseActivity
import com.solbelix.framelibrary.avtivity.base.BaseView
import com.solbelix.framelibrary.utils.VersionUtil
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMActivity<VM:BaseViewModel> :BaseActivity(), StatusView, BaseView {

    var mContext: Context? = null
    lateinit var viewModel:VM

    override fun getAppID(): String = "10203"

    override fun getTenantID(): String = "1"

    override fun getTerminalType(): String = "Android"

    override fun getReqTime(): String = System.currentTimeMillis().toString()

    override fun getTerminalVersion(): String = VersionUtil.getVersionName(mContext).toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        // viewModel must exist before dataObserver reads statusData, so it is created first, even
        // before super.onCreate.
        createViewModel()
        super.onCreate(savedInstanceState)
        dataObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        mContext=null
    }
    open fun dataObserver(){

        viewModel.statusData.observe(this, StatusObserver(this))

    }

    private fun createViewModel(){
        // VM is read from the direct superclass's type argument, so the concrete activity must
        // extend BaseMVVMActivity<SomeViewModel> directly. An intermediate generic class would
        // yield a type variable, and the Class cast would fail.
        var type = javaClass.genericSuperclass?: throw NullPointerException("null cannot be cast to non-null type java.lang.reflect.ParameterizedType")
        val types = (type as ParameterizedType).actualTypeArguments
        viewModel = ViewModelProvider(this).get(types[0] as Class<VM>)

    }
    override fun showLoadingDialog(message: String?) {

    }

    override fun dismissLoadingDialog() {

    }

    override fun showLoadingView() {

    }

    override fun showContentView() {

    }

    override fun showErrorView(errorData: StatusInfo) {

    }

    override fun showEmptyDataView() {

    }

    override fun onBusinessCodeError(errorData: StatusInfo) {

    }

    override fun showMessage(message: String) {

    }

    override fun showProgress(message: String?) {

    }

    override fun dismissProgress() {

    }
}
