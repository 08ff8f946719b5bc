package com.brirafen.couriers.view.base;

import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.inter.OnScanResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

/**
 * BaseManyActivity for screens that take scanned text through onScanResultSuccess.
 */
public abstract class BaseScanActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenterImpl> extends BaseManyActivity<VB, V, P> implements OnScanResultCallBack {
}
