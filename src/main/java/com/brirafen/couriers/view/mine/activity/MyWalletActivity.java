/*
 * Shows the wallet balance with links to transaction details and recharge. The balance is fetched
 * on every onResume, so returning from ChargeActivity or TransactionActivity refreshes it. editUI
 * falls back to the cached user funds when the server sends no balance.
 */
package com.brirafen.couriers.view.mine.activity;

import android.content.Intent;
import android.view.View;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityMyWalletBinding;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.utils.NumberUtil;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

public class MyWalletActivity extends BaseManyActivity<ActivityMyWalletBinding, BaseView, BasePresenterImpl> implements View.OnClickListener {

    @Override
    protected String getTitleName() {
        // A null title hides the base title bar, and the layout's own tvBack takes the place of
        // the back button.
        return null;
    }

    @Override
    protected ActivityMyWalletBinding getViewBinding() {
        return ActivityMyWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // initView runs after the base class applies its default status bar, so this colour wins.
        resetStatusBarBack("#E5FFFE");
        viewBinding.tvBack.setOnClickListener(this);
        viewBinding.tvDetailed.setOnClickListener(this);//交易明细
        viewBinding.myWalletRecharge.setOnClickListener(this);//充值
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWalletTradeInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detailed://查看明细
                Intent it = new Intent(mContext, TransactionActivity.class);
                startActivity(it);
                break;
            case R.id.my_wallet_recharge:
                startActivity(new Intent(this, ChargeActivity.class));
                break;
            case R.id.tv_back:
                // Closes through finish, which also detaches the presenter when one exists; this
                // screen has none.
                finish();
                break;
        }
    }

    private void editUI(String balance) {
        // A non-null server balance wins; otherwise the funds in the cached user info are shown,
        // and if neither exists the label keeps its previous text.
        if (balance != null) {
            viewBinding.tvRemainSum.setText(NumberUtil.decimalMoney(balance));
        } else if (MyApplication.getApplication().getUserInfo() != null) {
            viewBinding.tvRemainSum.setText(NumberUtil.decimalMoney(MyApplication.getApplication().getUserInfo().getFunds()));
        }
    }

    private void getWalletTradeInfo() {
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getWalletTradeInfo())
                .subscribe(new BaseHttpSubscriber<String>() {
                    @Override
                    public void onSuccess(String aLong) {
                        // Skips UI work when the response arrives while the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        editUI(aLong);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Shows the code and message joined by a dash, e.g. 401 and "expired" give
                        // "401-expired".
                        ToastUtil.showMessage(mContext, code + "-" + msg);
                    }
                });
    }
}
