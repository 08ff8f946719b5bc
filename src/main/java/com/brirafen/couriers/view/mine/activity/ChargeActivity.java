/*
 * Runs a recharge screen where the user picks a fixed amount or types one, then picks one of three
 * payment types. Two shared fields carry the choice: the click handlers write the string amount
 * money and the payment type, and the confirm button reads both. On confirm, checkData validates
 * money, toCents converts it to hundredths, and the matching presenter call is made. The presenter
 * answers through the ChargeView callbacks, which hand the returned string to a CcbPay platform
 * builder or open a WebViewActivity. Coupon beans delivered to getMoneyCount supply the bonus text
 * that selectMoney shows for each tier.
 */
package com.brirafen.couriers.view.mine.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayAliPlatform;
import com.ccb.ccbnetpay.platform.CcbPayWechatPlatform;
import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.control.api.ChargeApi;
import com.brirafen.courier.control.presenter.ChargePresenter;
import com.brirafen.courier.databinding.ActivityChargeBinding;
import com.brirafen.courier.db.bean.ChargeCouponBean;
import com.brirafen.courier.db.bean.ChargeMoneyBean;
import com.brirafen.couriers.adapter.ChargeAdpater;
import com.brirafen.couriers.utils.KeyBoardUtils;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.view.user.WebViewActivity;
import com.brirafen.couriers.widget.dialog.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the view the presenter reports to and the click listener for every button
 * registered in initView, so any registered id must also be handled in onClick's switch.
 */
public class ChargeActivity extends BaseManyActivity<ActivityChargeBinding, ChargeApi.ChargeView, ChargePresenter> implements ChargeApi.ChargeView, View.OnClickListener {

    private IntentFilter intentFilter;
    /**
     * Six labels for the grid adapter, filled in initView: five fixed amounts followed by one
     * entry for another amount.
     */
    private List<ChargeMoneyBean> mList = new ArrayList<>();
    private ChargeAdpater adpater;
    /**
     * Holds the amount in yuan as typed or chosen. It starts at "10" so that confirming without
     * touching anything charges the first tier, matching the initial button label.
     */
    private String money = "10";
    /**
     * The five coupon beans stay null until getMoneyCount finds a bean whose top-up amount
     * matches; selectMoney then shows an empty bonus line for that tier.
     */
    private ChargeCouponBean tenYuan;
    private ChargeCouponBean twentyYuan;
    private ChargeCouponBean thirtyYuan;
    private ChargeCouponBean fiftyYuan;
    private ChargeCouponBean oneHundredYuan;
    /**
     * 支付类型：1 数字货币 ，2：支付宝，3：微信
     */
    private int type = 1;
    /**
     * Created lazily on the first showLoadDialog and reused afterwards.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected ActivityChargeBinding getViewBinding() {
        return ActivityChargeBinding.inflate(getLayoutInflater());
    }


    @Override
    public ChargePresenter createPresenter() {
        return new ChargePresenter(this);
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.recharge);
    }

    @Override
    protected void initView() {
        // Asks the presenter for the coupon list; the result comes back through getMoneyCount,
        // which fills the coupon fields.
        getPresenter().getMoneyCount();
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.brirafen.courier.payresult");
        viewBinding.chargeEnter.setOnClickListener(this);
        viewBinding.chargeMoneyOne.setOnClickListener(this);
        viewBinding.chargeMoneyTwo.setOnClickListener(this);
        viewBinding.chargeMoneyThree.setOnClickListener(this);
        viewBinding.chargeMoneyFour.setOnClickListener(this);
        viewBinding.chargeMoneyFive.setOnClickListener(this);
        viewBinding.chargeMoneySix.setOnClickListener(this);

        viewBinding.rlChargeNumMoney.setOnClickListener(this);
        viewBinding.rlChargeAlipay.setOnClickListener(this);
        viewBinding.rlChargeWechat.setOnClickListener(this);


        viewBinding.chargeMoneyOne.setFocusable(true);
        // Shows the mobile number of the user stored on the application object, so user info must
        // already be set when this screen opens.
        viewBinding.chargeUser.setText(MyApplication.getApplication().getUserInfo().getMobile());
        viewBinding.chargeRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mList.add(new ChargeMoneyBean("10元", false, true));
        mList.add(new ChargeMoneyBean("20元", false, false));
        mList.add(new ChargeMoneyBean("30元", false, false));
        mList.add(new ChargeMoneyBean("50元", false, false));
        mList.add(new ChargeMoneyBean("100元", false, false));
        mList.add(new ChargeMoneyBean(getString(R.string.other_money), false, false));

        adpater = new ChargeAdpater(mContext, mList);
        viewBinding.chargeRecycler.setAdapter(adpater);
        // The adapter callback only relabels the confirm button with the tapped text; it does not
        // assign money, which changes only through selectMoney and the custom-amount watcher.
        adpater.setOnChargeAdpaterLinsenter(text -> viewBinding.chargeEnter.setText(String.format(getString(R.string.confirm_charge_btn), text)));

        viewBinding.chargeMoneySix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the custom field overwrites money, so typing replaces whichever
                // tier was selected before.
                money = s.toString();
                // An empty field or exactly "0" resets money to the default "10" and clears the
                // field. Forms such as "00" or "0.0" are not matched here and are left for
                // checkData to reject on confirm.
                if (StringUtils.equals(money, "0") || StringUtils.isNull(money)) {
                    viewBinding.chargeMoneySix.getText().clear();
                    money = "10";
                }
                viewBinding.chargeEnter.setText(String.format(getString(R.string.confirm_charge_btn), money));
            }
        });
        // Sets the initial label to the same "10" that money starts with.
        viewBinding.chargeEnter.setText(String.format(getString(R.string.confirm_charge_btn), "10"));
    }

    /**
     * 充值回调
     */
    CcbPayResultListener listener = new CcbPayResultListener() {
        @Override
        public void onSuccess(Map<String, String> map) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey().toString();
                if ((key.equals("ERRMSG") || key.contains("ERRORMSG")) && entry.getValue() != null) {
                    ToastUtil.showMessage(entry.getValue().toString());
                }
            }
        }

        @Override
        public void onFailed(String s) {
            ToastUtil.showMessage(s);
        }
    };

    @Override
    public void onClick(View view) {
        // Any view id without a case here throws IllegalStateException, so every view given this
        // listener needs a case.
        switch (view.getId()) {
            case R.id.charge_enter:
                // Validation runs on the current money string before any order is requested; if it
                // fails, a toast has already been shown and nothing is sent.
                if (!checkData()) {
                    return;
                }
                if (type == 1) {
                    // The amount is sent in hundredths of a yuan, truncated to whole hundredths, so
                    // "10" becomes 1000 and "12.345" becomes 1234.
                    getPresenter().createDCEPRechargeAddress(String.valueOf(toCents(money)));
                } else if (type == 2) {
                    // Any type other than 1 or 2 falls through to the last branch, so a value
                    // outside 1..3 set through payTypeClick still requests a WeChat-style order.
                    getPresenter().createRechargeOrder(String.valueOf(toCents(money)));
                } else {
                    getPresenter().wxCreateRechargeOrder(String.valueOf(toCents(money)));
                }
                break;
            case R.id.charge_money_one:
                selectMoney(1);
                break;
            case R.id.charge_money_two:
                selectMoney(2);
                break;
            case R.id.charge_money_three:
                selectMoney(3);
                break;
            case R.id.charge_money_four:
                selectMoney(4);
                break;
            case R.id.charge_money_five:
                selectMoney(5);
                break;
            case R.id.charge_money_six:
                selectMoney(6);
                break;
            case R.id.rl_charge_num_money:
                payTypeClick(1);
                break;
            case R.id.rl_charge_alipay:
                payTypeClick(2);
                break;
            case R.id.rl_charge_wechat:
                payTypeClick(3);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * 选择金额
     */
    private void selectMoney(int type) {
        viewBinding.chargeMoneyOne.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        viewBinding.chargeMoneyTwo.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        viewBinding.chargeMoneyThree.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        viewBinding.chargeMoneyFour.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        viewBinding.chargeMoneyFive.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        viewBinding.chargeMoneySix.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        viewBinding.chargeMoneyOne.setTextColor(getResources().getColor(R.color.primarytext));
        viewBinding.chargeMoneyTwo.setTextColor(getResources().getColor(R.color.primarytext));
        viewBinding.chargeMoneyThree.setTextColor(getResources().getColor(R.color.primarytext));
        viewBinding.chargeMoneyFour.setTextColor(getResources().getColor(R.color.primarytext));
        viewBinding.chargeMoneyFive.setTextColor(getResources().getColor(R.color.primarytext));
        viewBinding.chargeMoneySix.setTextColor(getResources().getColor(R.color.primarytext));
        // Starts empty so a tier without coupon entries still builds a sentence. Inside each loop
        // every pass overwrites it, so the sentence carries the free count and box type name of
        // the last entry in the list.
        String pay_msg = "";
        switch (type) {
            case 1:
                money = "10";
                viewBinding.chargeMoneyOne.requestFocus();
                viewBinding.chargeMoneyOne.setFocusable(true);
                viewBinding.chargeMoneyOne.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                viewBinding.chargeMoneyOne.setTextColor(getResources().getColor(R.color.white));
                viewBinding.chargeEnter.setText(String.format(getString(R.string.confirm_charge_btn), "10"));
                // The bonus sentence is built from the text of the CouponActivity string plus the
                // current money. For example, a last entry of 3 free counts and box type name X at
                // the 10 tier gives that text followed by 充值10元赠送3次X免费投递.
                if (tenYuan != null && tenYuan.getFreeCountList() != null) {
                    for (int i = 0; i < tenYuan.getFreeCountList().size(); i++) {
                        pay_msg = tenYuan.getFreeCountList().get(i).getFreeCount() + "次" + tenYuan.getFreeCountList().get(i).getBoxTypeName();
                    }
                    viewBinding.chargeActivity.setText((getString(R.string.CouponActivity) + "充值" + money + "元赠送" + pay_msg + "免费投递"));
                } else {
                    viewBinding.chargeActivity.setText("");
                }
                // Fixed tiers hide the soft keyboard, which may still be open from the
                // custom-amount field.
                if (isSoftShowing()) {
                    KeyBoardUtils.hideKeyboard();
                }
                break;
            case 2:
                money = "20";
                viewBinding.chargeMoneyTwo.requestFocus();
                viewBinding.chargeMoneyTwo.setFocusable(true);
                viewBinding.chargeMoneyTwo.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                viewBinding.chargeMoneyTwo.setTextColor(getResources().getColor(R.color.white));
                viewBinding.chargeEnter.setText(String.format(getString(R.string.confirm_charge_btn), "20"));
                if (twentyYuan != null && twentyYuan.getFreeCountList() != null) {
                    for (int i = 0; i < twentyYuan.getFreeCountList().size(); i++) {
                        pay_msg = twentyYuan.getFreeCountList().get(i).getFreeCount() + "次" + twentyYuan.getFreeCountList().get(i).getBoxTypeName();
                    }
                    viewBinding.chargeActivity.setText((getString(R.string.CouponActivity) + "充值" + money + "元赠送" + pay_msg + "免费投递"));
                } else {
                    viewBinding.chargeActivity.setText("");
                }
                if (isSoftShowing()) {
                    KeyBoardUtils.hideKeyboard();
                }
                break;
            case 3:
                money = "30";
                viewBinding.chargeMoneyThree.requestFocus();
                viewBinding.chargeMoneyThree.setFocusable(true);
                viewBinding.chargeMoneyThree.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                viewBinding.chargeMoneyThree.setTextColor(getResources().getColor(R.color.white));
                viewBinding.chargeEnter.setText(String.format(getString(R.string.confirm_charge_btn), "30"));
                if (thirtyYuan != null && thirtyYuan.getFreeCountList() != null) {
                    for (int i = 0; i < thirtyYuan.getFreeCountList().size(); i++) {
                        pay_msg = thirtyYuan.getFreeCountList().get(i).getFreeCount() + "次" + thirtyYuan.getFreeCountList().get(i).getBoxTypeName();
                    }
                    viewBinding.chargeActivity.setText((getString(R.string.CouponActivity) + "充值" + money + "元赠送" + pay_msg + "免费投递"));
                } else {
                    viewBinding.chargeActivity.setText("");
                }
                if (isSoftShowing()) {
                    KeyBoardUtils.hideKeyboard();
                }
                break;
            case 4:
                money = "50";
                viewBinding.chargeMoneyFour.requestFocus();
                viewBinding.chargeMoneyFour.setFocusable(true);
                viewBinding.chargeMoneyFour.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                viewBinding.chargeMoneyFour.setTextColor(getResources().getColor(R.color.white));
                viewBinding.chargeEnter.setText(String.format(getString(R.string.confirm_charge_btn), "50"));
                if (fiftyYuan != null && fiftyYuan.getFreeCountList() != null) {
                    for (int i = 0; i < fiftyYuan.getFreeCountList().size(); i++) {
                        pay_msg = fiftyYuan.getFreeCountList().get(i).getFreeCount() + "次" + fiftyYuan.getFreeCountList().get(i).getBoxTypeName();
                    }
                    viewBinding.chargeActivity.setText((getString(R.string.CouponActivity) + "充值" + money + "元赠送" + pay_msg + "免费投递"));
                } else {
                    viewBinding.chargeActivity.setText("");
                }
                if (isSoftShowing()) {
                    KeyBoardUtils.hideKeyboard();
                }
                break;
            case 5:
                money = "100";
                viewBinding.chargeMoneyFive.requestFocus();
                viewBinding.chargeMoneyFive.setFocusable(true);
                viewBinding.chargeMoneyFive.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                viewBinding.chargeMoneyFive.setTextColor(getResources().getColor(R.color.white));
                viewBinding.chargeEnter.setText(String.format(getString(R.string.confirm_charge_btn), "100"));
                if (oneHundredYuan != null && oneHundredYuan.getFreeCountList() != null) {
                    for (int i = 0; i < oneHundredYuan.getFreeCountList().size(); i++) {
                        pay_msg = oneHundredYuan.getFreeCountList().get(i).getFreeCount() + "次" + oneHundredYuan.getFreeCountList().get(i).getBoxTypeName();
                    }
                    viewBinding.chargeActivity.setText((getString(R.string.CouponActivity) + "充值" + money + "元赠送" + pay_msg + "免费投递"));
                } else {
                    viewBinding.chargeActivity.setText("");
                }
                if (isSoftShowing()) {
                    KeyBoardUtils.hideKeyboard();
                }
                break;
            case 6:
                // Takes whatever is already in the custom field; when it is empty, money falls
                // back to "10" and the ten-yuan bonus text is used.
                money = viewBinding.chargeMoneySix.getText().toString();
                if (StringUtils.isNull(money)) {
                    money = "10";
                    // Unlike the fixed tiers, this branch leaves the bonus text unchanged when the
                    // field is not empty or tenYuan has no coupon list, so the previous tier's
                    // sentence can remain.
                    if (tenYuan != null && tenYuan.getFreeCountList() != null) {
                        for (int i = 0; i < tenYuan.getFreeCountList().size(); i++) {
                            pay_msg = tenYuan.getFreeCountList().get(i).getFreeCount() + "次" + tenYuan.getFreeCountList().get(i).getBoxTypeName();
                        }
                        viewBinding.chargeActivity.setText((getString(R.string.CouponActivity) + "充值" + money + "元赠送" + pay_msg + "免费投递"));
                    }
                }
                // Makes the field editable and focused before the keyboard is opened, so typed
                // input goes into it.
                viewBinding.chargeMoneySix.setEnabled(true);
                viewBinding.chargeMoneySix.setFocusable(true);
                viewBinding.chargeMoneySix.setFocusableInTouchMode(true);
                viewBinding.chargeMoneySix.requestFocus();
                viewBinding.chargeMoneySix.findFocus();
                viewBinding.chargeMoneySix.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                viewBinding.chargeMoneySix.setTextColor(getResources().getColor(R.color.white));
                viewBinding.chargeEnter.setText(String.format(getString(R.string.confirm_charge_btn), money));
                // Opens the keyboard only when the height check says it is not already showing.
                if (!isSoftShowing()) {
                    KeyBoardUtils.openKeyboard();
                }
                break;
        }
    }


    /**
     * @return 判断软件盘是否弹出
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Treats the keyboard as showing when the visible frame ends above two thirds of the decor
        // view's height. With a 1920-pixel decor view the threshold is 1280, so a visible bottom
        // of 1100 returns true and 1920 returns false.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * Stores the payment type read by onClick, then marks exactly one of the three indicators as
     * checked. Values outside 1..3 are still stored but change no indicator.
     */
    public void payTypeClick(int type) {
        this.type = type;
        switch (type) {
            case 1:
                viewBinding.numMoney.setBackgroundResource(R.drawable.cb_checked);
                viewBinding.chargeZfb.setBackgroundResource(R.drawable.cb_uncheck);
                viewBinding.chargeWx.setBackgroundResource(R.drawable.cb_uncheck);
                break;
            case 2:
                viewBinding.numMoney.setBackgroundResource(R.drawable.cb_uncheck);
                viewBinding.chargeZfb.setBackgroundResource(R.drawable.cb_checked);
                viewBinding.chargeWx.setBackgroundResource(R.drawable.cb_uncheck);
                break;
            case 3:
                viewBinding.numMoney.setBackgroundResource(R.drawable.cb_uncheck);
                viewBinding.chargeZfb.setBackgroundResource(R.drawable.cb_uncheck);
                viewBinding.chargeWx.setBackgroundResource(R.drawable.cb_checked);
                break;
        }
    }


    @Override
    public void showLoadDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the activity is torn down, so its window is not left
        // attached to a destroyed activity.
        dimissDialog();
        super.onDestroy();
    }

    @Override
    public void createRechargeOrder(String orderCode) {
        // Called by the presenter with the order code. When StringUtils.isNull reports it as null,
        // a toast is shown; otherwise the code goes to aliPay as its builder parameter.
        if (StringUtils.isNull(orderCode)) {
            ToastUtil.showMessage("创建订单失败");
        } else {
            aliPay(orderCode);
        }
    }

    @Override
    public void wxCreateRechargeOrder(String merId) {
        // Same pattern as createRechargeOrder, but the returned string goes to watchPay.
        if (StringUtils.isNull(merId)) {
            ToastUtil.showMessage("创建订单失败");
        } else {
            watchPay(merId);
        }
    }

    @Override
    public void createDCEPRechargeAddress(String link) {
        // When a link comes back, it opens in WebViewActivity with web_type 6 rather than going
        // through a CcbPay platform.
        if (StringUtils.isNull(link)) {
            ToastUtil.showMessage("创建订单失败");
        } else {
            startActivity(new Intent(mContext, WebViewActivity.class)
                    .putExtra("link", link)
                    .putExtra("web_type", 6)
            );
        }
    }


    private void watchPay(String merId) {
        // Builds a CcbPayWechatPlatform for this activity with the shared listener and the
        // presenter's string as parameters, then starts payment; the outcome comes back through
        // listener.
        new CcbPayWechatPlatform.Builder().setActivity(this).setListener(listener).setParams(merId).build().pay();
    }

    private void aliPay(String merId) {
        // Same flow as watchPay, using CcbPayAliPlatform.
        new CcbPayAliPlatform.Builder().setActivity(this).setListener(listener).setParams(merId).build().pay();
    }

    @Override
    public void getMoneyCount(List<ChargeCouponBean> list) {
        // A null list leaves every coupon field null, so no coupon badge is shown and selectMoney
        // shows empty bonus text.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ChargeCouponBean bean = list.get(i);
            // Matching is by exact string. A bean whose top-up amount is "10.00" or any value
            // other than the five listed is ignored. A later bean with the same amount replaces
            // the earlier one.
            if (bean.getTopUpAmount().equals("10")) {
                tenYuan = list.get(i);
                viewBinding.couponOne.setVisibility(View.VISIBLE);
                // Only the ten tier refreshes the bonus text right away, using the current money.
                // That value is "10" unless the user has already chosen another tier, in which
                // case the sentence pairs that amount with the ten-yuan bonus.
                if (tenYuan.getFreeCountList() != null) {
                    String pay_msg = "";
                    for (int j = 0; j < tenYuan.getFreeCountList().size(); j++) {
                        pay_msg = tenYuan.getFreeCountList().get(j).getFreeCount() + "次" + tenYuan.getFreeCountList().get(j).getBoxTypeName();
                    }
                    viewBinding.chargeActivity.setText((getString(R.string.CouponActivity) + "充值" + money + "元赠送" + pay_msg + "免费投递"));
                }
            } else if (bean.getTopUpAmount().equals("20")) {
                twentyYuan = list.get(i);
                viewBinding.couponTwo.setVisibility(View.VISIBLE);
            } else if (bean.getTopUpAmount().equals("30")) {
                thirtyYuan = list.get(i);
                viewBinding.couponThree.setVisibility(View.VISIBLE);
            } else if (bean.getTopUpAmount().equals("50")) {
                fiftyYuan = list.get(i);
                viewBinding.couponFour.setVisibility(View.VISIBLE);
            } else if (bean.getTopUpAmount().equals("100")) {
                oneHundredYuan = list.get(i);
                viewBinding.couponFive.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean checkData() {
        // Validates the shared money field, not the text of any view, so it checks exactly what
        // onClick will convert.
        String inputAmount = money;
        try {
            // Non-numeric input is caught as NumberFormatException. Zero, negative values and
            // amounts below one hundredth get a separate message.
            float value = Float.parseFloat(inputAmount);
            // The second test catches positive amounts that truncate to nothing. For example,
            // "0.004" parses to a positive float, but toCents gives 0.4, truncated to 0, so the
            // greater-than-zero message is shown.
            if (value <= 0 || toCents(inputAmount) <= 0) {
                ToastUtil.showMessage(mContext, getString(R.string.recharge_amount_must_be_greater_than_0));
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showMessage(mContext, getString(R.string.please_enter_the_amount_of_the_legal_recharge));
            return false;
        }
        return true;
    }

    private int toCents(String amount) {
        // BigDecimal.valueOf goes through the double's decimal string, so "99.99" becomes exactly
        // 9999 rather than a binary rounding of it. intValue then drops any fraction, so "99.999"
        // gives 9999.
        return BigDecimal.valueOf(Double.parseDouble(amount)).movePointRight(2).intValue();
    }
}
