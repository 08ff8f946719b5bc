/*
 * Runs the courier's parcel-drop screen at a locker, where a waybill number and recipient phone
 * are scanned or typed, a courier company and compartment size are chosen, and the presenter is
 * asked to open a compartment. Leaving the waybill field triggers a server lookup, and
 * setExpressCompanyAndPhoneNumberWithExpressNo fills the company and phone or raises a company
 * picker or an intercept warning. A completed phone then auto-clicks the enter button, which
 * validates the form and calls SendOrder. The presenter calls back into getSendOrder to show the
 * waiting panel and a 30-second cancel countdown, and confirm or cancel callbacks reset the form
 * for the next parcel. Shared fields such as ExpressId, ExpressNo and the isCancel, isOcrScan,
 * isRequestSuccess and isCompanyDialog flags link these steps, and finish() is gated by
 * isCanFinish.
 */
package com.brirafen.couriers.view.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityHttpDeliverBinding;
import com.brirafen.courier.db.bean.ExpressAndPhoneBean;
import com.brirafen.courier.db.bean.GridInfoBean;
import com.brirafen.courier.db.control.LogController;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.couriers.adapter.GridInfoTypeAdapter;
import com.brirafen.couriers.baishiscan.PreviewDeliverActivity;
import com.brirafen.couriers.bean.CompanyBean;
import com.brirafen.couriers.control.api.HttpDeliverApi;
import com.brirafen.couriers.control.presenter.HttpDeliverPresenter;
import com.brirafen.couriers.utils.DensityUtil;
import com.brirafen.couriers.utils.MyObserver;
import com.brirafen.couriers.utils.SoundPlayUtil;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.utils.rx.RxView;
import com.brirafen.couriers.utils.timer.CountDownTimerSupport;
import com.brirafen.couriers.utils.timer.OnCountDownTimerListener;
import com.brirafen.couriers.view.base.BaseScanActivity;
import com.brirafen.couriers.view.user.BoxLoginResultActivity;
import com.brirafen.couriers.weight.dialog.CourierDeliverDialog;
import com.brirafen.couriers.widget.dialog.ExpressCompanyDialog;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.couriers.widget.dialog.MessageNoExitDialog;
import com.brirafen.couriers.widget.dialog.NewMessageDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投柜功能
 */

public class CourierHttpDeliverActivity extends BaseScanActivity<ActivityHttpDeliverBinding, HttpDeliverApi.View, HttpDeliverPresenter>
        implements HttpDeliverApi.View, RxView.Action1<View>, OnCountDownTimerListener {

    /**
     * Shared by the exit dialog and the message dialog; both return early while it is already
     * showing, so only one of them is on screen at a time.
     */
    private CourierDeliverDialog courierDeliverDialog;
    /**
     * Error dialog; while it is showing, hardware scan results are ignored.
     */
    MessageNoExitDialog dialog;
    /**
     * ExpressId comes from the lookup, the company picker or the OCR result, and the enter click
     * rejects null, "0" and "-1". ExpressNo and RecvPhone are captured in getSendPram and then
     * used by the cancel and confirm buttons and the waiting panel.
     */
    private String RecvPhone, ExpressId, ExpressName, ExpressNo;
    /**
     * Set only from the OCR result in onActivityResult and sent as expressInPhoto with each order.
     */
    private String photoUrl;//OCR成功返回的照片地址
    /**
     * Filled by getCompany; while it is empty, startOcr refuses to open the camera screen.
     */
    private List<CompanyBean> companyBeans;
    private LoadingDialog loadingDialog;
    private ExpressCompanyDialog queryDialog;//查询物流三通一达
    /**
     * Drives the cancel-delivery countdown label through onTick and onFinish.
     */
    private CountDownTimerSupport timerSupport;
    /**
     * Counts confirmed deliveries in this session; shown in the type 0 exit dialog.
     */
    private int createOrderNum;
    private NewMessageDialog interceptOrderDialog;//查询物流拦截件的提示框

    /**
     * Gate for the overridden finish(); while false, finishing shows an exit dialog instead of
     * closing.
     */
    private boolean isCanFinish = false;
    /**
     * Set from the lookup or the OCR result and cleared after each confirmed delivery.
     */
    private boolean isForce;//是否拦截控制件
    /**
     * Same list instance the adapter displays, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<GridInfoBean> gridInfoList = new ArrayList<>();//格口使用率实体类
    private GridInfoBean gridInfoBean;
    private GridInfoTypeAdapter adapter;
    private boolean isAutoCompanySelect = true;
    /**
     * While true, a filled phone does not auto-submit; onQuery and chooseCompany set it back to
     * false.
     */
    private boolean isCompanyDialog = false;//物流公司对话框的相关状态，有弹出则不做处理
    boolean isOcrScan;//是否用ocr扫描
    /**
     * True once a lookup returned a result; one of the conditions for auto-submitting on phone
     * entry.
     */
    private boolean isRequestSuccess = false;//是否返回了电话号码
    private String lastExpressNo; //最后一次使用的运单号
    /**
     * Locker serial taken from the launching intent; used for grid info, sending, cancelling and
     * exiting.
     */
    private String smartBoxSn; //柜机号
    /**
     * Only sent when the phone number is masked; otherwise "0" is sent.
     */
    private String smsType = "0";//短信类型
    /**
     * True after an OCR result; makes the phone watcher auto-submit without checking the phone
     * format, since OCR can return masked numbers.
     */
    private boolean isScanResult = false;
    /**
     * Tracks whether the screen is in the foreground; the loading and error dialogs only appear
     * while it is true.
     */
    private boolean isResume = false;
    /**
     * Index of the selected compartment type, kept across grid refreshes.
     */
    private int currentSelectPos = 0;
    /**
     * While true, losing focus on the waybill field does not start a lookup and a filled phone
     * does not auto-submit.
     */
    private boolean isCancel = false;


    /**
     * Consecutive "confirm" errors with code 1; see getErrorInfo.
     */
    int count = 0;
    int secondInputOrder = 0;

    @Override
    public HttpDeliverPresenter createPresenter() {
        // Presenter bound to this activity's context; all network calls go through it.
        return new HttpDeliverPresenter(mContext);
    }

    @Override
    protected ActivityHttpDeliverBinding getViewBinding() {
        return ActivityHttpDeliverBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.package_delivery);
    }


    @Override
    protected void initData() {
        // Run the base setup first, then create the lists, dialogs and timer that later callbacks
        // rely on.
        super.initData();
        companyBeans = new ArrayList<>();
        queryDialog = new ExpressCompanyDialog(mContext);

        // The serial arrives under the "result_string" extra; it is null if the launcher did not
        // supply it.
        smartBoxSn = getIntent().getStringExtra("result_string");
        //倒计时管理
        timerSupport = new CountDownTimerSupport(30_000, 1000);
        // 30,000 ms total with a 1,000 ms interval, so onTick fires about once per second while
        // the cancel button is offered.
        timerSupport.setOnCuntDownTimerListener(this);

        adapter = new GridInfoTypeAdapter(mContext, gridInfoList);
        // Selecting an item makes it the only one flagged: clicking position 2 in a four-item list
        // leaves indices 0, 1 and 3 unselected, and gridInfoBean and currentSelectPos then point
        // at index 2.
        adapter.setOnItemClickListener((view, position) -> {
            gridInfoBean = gridInfoList.get(position);
            currentSelectPos = position;
            for (int i = 0; i < gridInfoList.size(); i++) {
                if (i == position) {
                    gridInfoList.get(i).setSelect(true);
                } else {
                    gridInfoList.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        });

        viewBinding.recyclerView.setAdapter(adapter);

        //获取所有物流公司
        getPresenter().getCompany();
    }


    @Override
    protected void initView() {
        courierDeliverDialog = new CourierDeliverDialog(mContext);
        dialog = new MessageNoExitDialog(mContext);
        // Grid info arrives in getGridInfoType; until then gridInfoBean is null and the enter
        // click would stop at the box-over dialog.
        getPresenter().getGridInfo(smartBoxSn);

        viewBinding.openBoxInputCompany.setText(ExpressName);
        viewBinding.tvInputType.setText("New");
        // The waybill label starts with an empty number, filled later by getSendOrder.
        viewBinding.openBoxOutputNumber.setText(String.format(getString(R.string.express_no), ""));
    }


    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // A masked number (containing '*') stays read-only when returning to the screen; the
        // delete button is the way to clear it and re-enable input.
        if (viewBinding.openBoxInputPhone.getText().toString().trim().contains("*"))
            viewBinding.openBoxInputPhone.setEnabled(false);
        else
            viewBinding.openBoxInputPhone.setEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewBinding.openBoxInputNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits made while the field has focus clear the phone, so a phone from an
                // earlier lookup is not kept with a different waybill number.
                if (viewBinding.openBoxInputNo.hasFocus()) {
                    viewBinding.openBoxInputPhone.setText("");
                }
            }
        });

        viewBinding.openBoxInputNo.setOnFocusChangeListener((view, hasFocus) -> {
            // A lookup runs when the waybill field loses focus with text, unless the order was
            // cancelled or the text came from OCR.
            if (!hasFocus && !isCancel && !isOcrScan && !TextUtils.isEmpty(viewBinding.openBoxInputNo.getText().toString())) {
                String expressNo = viewBinding.openBoxInputNo.getText().toString().trim();
                getPresenter().getExpressCompanyAndPhoneNumberWithExpressNo(expressNo);
            }
            // Reset on every focus change, so an OCR result suppresses only the first lookup.
            isOcrScan = false;
        });

        viewBinding.openBoxInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cursor position minus one is the character just typed: after typing 5 into "13"
                // the cursor is at 3, index is 2, and the digit 5 is passed to playSound. A count
                // of 1 limits this to single-character inserts.
                int index = viewBinding.openBoxInputPhone.getSelectionStart() - 1;
                if (index >= 0) {
                    String changed = String.valueOf(s.charAt(index));
                    if (count == 1 && StringUtils.isNotNull(changed)) {
                        SoundPlayUtil.getInstance().playSound(Integer.parseInt(changed));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString().trim();
                // Typed or cleared numbers re-enable the field; masked numbers are left as they
                // are.
                if (!phone.contains("*")) {
                    viewBinding.openBoxInputPhone.setEnabled(true);
                }
                if (editable.length() > 0) {
                    viewBinding.ivDeletePhone.setVisibility(View.VISIBLE);
                    if (isScanResult) {
                        // && binds tighter than ||, so the condition reads: not cancelled, and
                        // either (waybill present, no company dialog and lookup succeeded) or the
                        // data came from OCR.
                        if (!isCancel && (!TextUtils.isEmpty(viewBinding.openBoxInputNo.getText().toString()) && !isCompanyDialog && isRequestSuccess || isOcrScan)) {
                            viewBinding.openBoxInputEnter.performClick();
                        }
                    } else {
                        // Manual entry also requires a valid mainland mobile number before
                        // auto-submitting, so a partly typed number does not trigger enter.
                        if (StringUtils.isChinaPhoneLegal(phone) && !isCancel && (!TextUtils.isEmpty(viewBinding.openBoxInputNo.getText().toString()) && !isCompanyDialog && isRequestSuccess || isOcrScan)) {
                            viewBinding.openBoxInputEnter.performClick();
                        }
                    }
                } else {
                    viewBinding.ivDeletePhone.setVisibility(View.INVISIBLE);
                }

            }
        });


        // Every listed view is routed to onClick through RxView.
        RxView.setOnClickListeners(this, viewBinding.openBoxInputScanImg,
                viewBinding.openBoxInputListen, viewBinding.openBoxInputEnter,
                viewBinding.openBoxCancel, viewBinding.fragmentDeliverOpenFinish,
                viewBinding.btConfirmFilish, viewBinding.openBoxInputScan,
                viewBinding.ivDeletePhone, viewBinding.rlChooseCompany);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_box_input_scan:
            case R.id.open_box_input_scan_img:
                // Both scan controls open the OCR camera flow.
                startOcr();
                break;
            case R.id.fragment_deliver_open_finish:
                // Leaving from the main panel shows the delivery summary.
                showExitDialog(0);
                break;

            case R.id.open_box_input_listen:
                if (!viewBinding.openBoxInputPhone.hasFocus()) {
                    viewBinding.openBoxInputPhone.requestFocus();
                }
                break;

            case R.id.open_box_input_enter:
                // The checks run in order and stop at the first failure. Each failure calls
                // isScanEnable, because an OCR result disables the scan and finish buttons until a
                // send attempt ends.
                String expressNo = viewBinding.openBoxInputNo.getText().toString().trim();
                if (StringUtils.isNull(expressNo)) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_express_no));
                    isScanEnable();
                    return;
                }
                // Rejects numbers with a leading minus sign or that fail StringUtils.isOrderNo.
                if (expressNo.startsWith("-") || !StringUtils.isOrderNo(expressNo)) {
                    ToastUtil.showToast(mContext, "运单号不合法");
                    isScanEnable();
                    return;
                }
                // Length must lie between 10 and 30 inclusive: "123456789" (9 characters) fails
                // here, and a 31-character number fails the next check.
                if (expressNo.length() < 10) {
                    ToastUtil.showToast(mContext, "快递单号必须大于等于10位");
                    isScanEnable();
                    return;
                }
                if (expressNo.length() > 30) {
                    ToastUtil.showToast(mContext, getString(R.string.express_no_length_not_limit_30));
                    isScanEnable();
                    return;
                }
                if (StringUtils.isNull(viewBinding.openBoxInputPhone.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_phone_number));
                    isScanEnable();
                    return;
                }
                // "0" and "-1" count as no company selected, the same as null.
                if (null == ExpressId || ExpressId.equals("0") || ExpressId.equals("-1")) {
                    ToastUtil.showToast(mContext, getString(R.string.please_configure_the_delivery_company));
                    isScanEnable();
                    return;
                }
                // No grid data or an empty count opens a dialog whose OK button leaves the whole
                // flow; a count of "0" only shows a toast.
                if (gridInfoBean == null || StringUtils.isNull(gridInfoBean.getCount())) {
                    showMessageDialog(getString(R.string.big_box_is_over));
                    isScanEnable();
                    return;
                }
                if (gridInfoBean.getCount().equals("0")) {
                    ToastUtil.showToast(mContext, getString(R.string.box_super_disabled));
                    isScanEnable();
                    return;
                }
                lastExpressNo = expressNo;
                // The presenter is expected to read the order fields through getSendPram.
                getPresenter().SendOrder(expressNo, smartBoxSn);
                isCancel = false;
                ToastUtil.showToast(mContext, getString(R.string.opening_box));
                // Cleared so the next manual entry again needs a valid phone format before it
                // auto-submits.
                isScanResult = false;
                break;

            //重新扫描
            case R.id.open_box_cancel:
                // The countdown is stopped before the check, so even a failed cancel hides the
                // button.
                stopCancelTimer();
                if (StringUtils.isNull(ExpressNo)) {
                    ToastUtil.showMessage(getString(R.string.cancel_order_failed));
                    return;
                }
                // ExpressNo was captured by getSendPram when the order was sent; the result
                // arrives in getCancelBean.
                getPresenter().CancelSend(ExpressNo, smartBoxSn);
                isRequestSuccess = false;
                break;

            //完成投件,结束扫描
            case R.id.bt_confirm_filish:
                stopCancelTimer();
                if (StringUtils.isNull(ExpressNo)) {
                    ToastUtil.showMessage(getString(R.string.confirm_order_failed));
                    return;
                }
                // Success arrives in confirmDeliverSuccess; failures go through getErrorInfo with
                // the "confirm" command.
                getPresenter().confirmDeliver(ExpressNo);
                break;

            case R.id.iv_delete_phone:
                viewBinding.openBoxInputPhone.setText("");
                // Re-enables the field because a masked number had disabled it.
                viewBinding.openBoxInputPhone.setEnabled(true);
                break;

            case R.id.rl_choose_company:
                // true keeps focus where it is (see showCompany).
                showCompany(true);
                break;

        }
    }

    public void startOcr() {
        // The waybill is emptied before its focus is cleared, so the focus listener sees empty
        // text and starts no lookup.
        viewBinding.openBoxInputNo.setText("");
        viewBinding.openBoxInputPhone.setText("");
        viewBinding.openBoxInputPhone.setEnabled(true);
        viewBinding.openBoxInputNo.clearFocus();
        new RxPermissions(this).request("android.permission.CAMERA").subscribe(new MyObserver<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    Intent intent = new Intent(mContext, PreviewDeliverActivity.class);
                    intent.putExtra("Entrance", 202);
                    intent.putExtra("deviceSn", smartBoxSn);
                    intent.putExtra("ExpressId", ExpressId);
                    intent.putExtra("ExpressName", ExpressName);
                    // The company list is checked only after permission is granted; an empty list
                    // shows a toast and stays on this screen.
                    if (companyBeans.size() == 0) {
                        ToastUtil.showToast(mContext, getString(R.string.express_company_is_null));
                        return;
                    }
                    if (companyBeans.size() > 0) {
                        LogController.INSTANCE.createOperateLog("快递员投柜", "快递员进入ocr投柜", "快递员进入ocr投柜");
                        intent.putParcelableArrayListExtra("company", (ArrayList) companyBeans);
                        // The result is handled in onActivityResult.
                        startActivityForResult(intent, 400);
                    }
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.no_have_camera_permission));
                }
            }
        });
    }

    @Override
    public void onScanResultSuccess(String barcode) {
        // Scans are ignored while any dialog is open, while a compartment is waiting, or when the
        // barcode equals the current waybill, which drops repeated reads of one label.
        if (dialog != null && dialog.isShowing()) return;
        if (queryDialog != null && queryDialog.isShowing()) return;
        if (courierDeliverDialog != null && courierDeliverDialog.isShowing()) return;

        if (viewBinding.llDeliverOpenWaiting.getVisibility() == View.VISIBLE) return;
        if (viewBinding.openBoxInputNo.getText().toString().equals(barcode)) return;

        isCancel = false;
        // Focus goes to the waybill first so its watcher clears the old phone. Moving focus to the
        // phone then makes the waybill lose focus with text, which starts the lookup.
        viewBinding.openBoxInputNo.requestFocus();
        viewBinding.openBoxInputNo.setText(barcode);
        viewBinding.openBoxInputPhone.requestFocus();
        viewBinding.openBoxInputNo.setSelection(viewBinding.openBoxInputNo.length());
    }

    @Override
    public void getGridInfoType(List<GridInfoBean> infoList) {
        gridInfoList.clear();
        // The previous selection is carried over by index, falling back to the first entry when
        // the refreshed list is shorter. The flag is set before the copy so the new list
        // keeps it.
        if (currentSelectPos >= infoList.size()) currentSelectPos = 0;
        // An empty list clears the selection, so the enter click then shows the box-over dialog.
        if (infoList.isEmpty()) {
            gridInfoBean = null;
            adapter.notifyDataSetChanged();
            return;
        }
        infoList.get(currentSelectPos).setSelect(true);
        gridInfoList.addAll(infoList);
        gridInfoBean = gridInfoList.get(currentSelectPos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Map<String, Object> getSendPram() {
        String phone = viewBinding.openBoxInputPhone.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("expressId", "" + ExpressId);
        map.put("receiverMobile", phone);
        map.put("expressInPhoto", photoUrl);

        map.put("boxType", gridInfoBean.getBoxType());
        //号码带*时沿用查询返回的短信类型
        if (phone.contains("*"))
            map.put("smsType", smsType);
        else
            map.put("smsType", "0");

        // Captured here so that cancel, confirm and the waiting panel use exactly what was sent.
        ExpressNo = viewBinding.openBoxInputNo.getText().toString().trim();
        RecvPhone = phone;
        return map;
    }

    /**
     * 打开投递柜
     */
    @Override
    public void getSendOrder(String boxName) {
        // Re-enables the scan buttons, then switches to the waiting panel and starts the cancel
        // countdown.
        isScanEnable();
        timer();
        viewBinding.llDeliverMain.setVisibility(View.GONE);
        viewBinding.llDeliverOpenWaiting.setVisibility(View.VISIBLE);
        viewBinding.openBoxOutputCompany.setText(getString(R.string.express_company_label) + ExpressName);
        viewBinding.openBoxOutputNumber.setText(String.format(getString(R.string.express_no), ExpressNo));
        viewBinding.openBoxOutputPhone.setText(RecvPhone);
        ToastUtil.showToast(mContext, getString(R.string.order_finish_and_close_box));
        secondInputOrder = 0;
        // The label is preset to 30s because the first tick arrives only after about one second.
        viewBinding.openBoxCancel.setText(getString(R.string.cancel_delivery) + "30s");
        viewBinding.openBoxCancel.setTextColor(getResources().getColor(R.color.primarytext));
        viewBinding.openBoxCancel.setBackground(getResources().getDrawable(R.drawable.deliver_open_cancel_bg));

        // Shows the compartment name returned for the opened box.
        viewBinding.tvGekouNumber.setText(boxName);
        viewBinding.btConfirmFilish.setVisibility(View.VISIBLE);
        //查询物流三通一达弹窗
        if (queryDialog != null && queryDialog.isShowing())
            queryDialog.dismiss();
    }

    @Override
    public void confirmDeliverSuccess() {
        // State 0 counts the parcel and resets the form for the next one.
        getConfirmSend(0);
    }

    /**
     * 查询到物流公司和电话号码的返回值
     *
     * @param expressInfo 返回值实体类
     */
    @Override
    public void setExpressCompanyAndPhoneNumberWithExpressNo(ExpressAndPhoneBean expressInfo) {
        // A null result opens the company picker without a bean and leaves isRequestSuccess
        // unchanged.
        if (expressInfo != null) {
            isRequestSuccess = true;
            if (expressInfo.getExpressId() != null && expressInfo.getExpressName() != null) {
                // With a known company, an intercepted parcel returns before the phone is filled;
                // filling then happens only if the courier chooses to continue.
                isHaveCompany(expressInfo.getExpressId(), expressInfo.getExpressName());
                if (checkAndShowInterceptExpress(expressInfo)) return;
            } else {
                // Without a company, the picker gets the result, so onQuery can run the intercept
                // check and fill the phone after a company is picked. The phone is also filled
                // right below, but auto-submit waits because isCompanyDialog is true.
                showCompany(false, expressInfo);
            }
            fullPhone(expressInfo);
        } else {
            showCompany(false);
        }
    }

    private void fullPhone(ExpressAndPhoneBean expressInfo) {
        if (StringUtils.isNotNull(expressInfo.getReceiverMobile())) {
            // Disabling before setText keeps a masked number read-only, because the phone watcher
            // re-enables the field only for numbers without '*'.
            if (expressInfo.getReceiverMobile().contains("*"))
                viewBinding.openBoxInputPhone.setEnabled(false);
            viewBinding.openBoxInputPhone.setText(expressInfo.getReceiverMobile());
        }
        if (StringUtils.isNotNull(expressInfo.getSmsType())) {
            // An empty smsType keeps the previous value.
            smsType = expressInfo.getSmsType();
        }
    }

    //检测该快递是否可以录入
    private boolean checkAndShowInterceptExpress(ExpressAndPhoneBean expressInfo) {
        // Returns true when the parcel is intercepted and the warning is shown, so callers stop
        // before filling the phone.
        if (expressInfo == null) return false;
        if (!expressInfo.isCanInBound()) {
            SoundPlayUtil.instance.postBySourceId(R.raw.express_number_intercepted);
            // The dialog is built once and then reused, with its content and buttons refreshed on
            // each call.
            if (interceptOrderDialog == null) {
                interceptOrderDialog = new NewMessageDialog(mContext);
                interceptOrderDialog.setTitleContent("温馨提示");
                interceptOrderDialog.setPositiveButton("暂不录入");
            }
            interceptOrderDialog.setContent("该订单快递公司判定为拦截件，\n录入系统导致产生罚款需自行承担后果！\n（具体原因：" +
                    (expressInfo.getCannotInBoundReason() == null ? "拦截订单" : expressInfo.getCannotInBoundReason()) + "）");
            // For forced items the "continue" button is hidden, so the courier can only decline.
            interceptOrderDialog.setNegativeButtonVisiable(!expressInfo.isForce());//是否可以控制件
            interceptOrderDialog.setNegativeButton("继续录入");
            interceptOrderDialog.setOnBtnClick(new NewMessageDialog.OnBtnClick() {
                @Override
                public void OnCancelClick() {//继续录入
                    // Continuing fills the phone and, when both fields are present, submits
                    // straight away.
                    isForce = expressInfo.isForce();
                    fullPhone(expressInfo);
                    if (!TextUtils.isEmpty(viewBinding.openBoxInputNo.getText().toString())
                            && !TextUtils.isEmpty(viewBinding.openBoxInputPhone.getText().toString())) {
                        viewBinding.openBoxInputEnter.performClick();
                    }
                }

                @Override
                public void OnEnterClick() {
                    // Declining clears the order and returns to the main panel.
                    clearCurrentOrder();
                }
            });
            // Closes the company picker so the two dialogs do not stack.
            hideCompany();
            interceptOrderDialog.show();
            return true;
        }
        return false;
    }

    //清空当前订单
    private void clearCurrentOrder() {
        // Posted to the UI thread because it changes views.
        runOnUiThread(() -> {
            viewBinding.llDeliverOpenWaiting.setVisibility(View.GONE);
            viewBinding.llDeliverMain.setVisibility(View.VISIBLE);
            viewBinding.openBoxInputNo.setText("");
            viewBinding.openBoxInputPhone.setText("");
            viewBinding.openBoxInputPhone.setEnabled(true);
        });
    }

    /**
     * @param isNeedForce 为false时将焦点移到手机号输入框
     */
    private void showCompany(boolean isNeedForce) {
        // Opens the picker with no lookup data attached.
        showCompany(isNeedForce, null);
    }

    /**
     * @param isNeedForcus 为false时将焦点移到手机号输入框
     */
    private void showCompany(boolean isNeedForcus, ExpressAndPhoneBean bean) {
        // Skipped while the intercept warning is up; its own buttons decide what happens next.
        if (interceptOrderDialog != null && interceptOrderDialog.isShowing()) return;
        if (queryDialog != null) {
            // Stays true until the picker calls onQuery or chooseCompany, blocking phone
            // auto-submit.
            isCompanyDialog = true;
            hideInputMethod();
            showCompanyDialog(bean);
        }
        if (!isNeedForcus) {
            if (StringUtils.isChinaPhoneLegal(viewBinding.openBoxInputPhone.getText().toString())) {
                // If a valid phone is already present, isCancel blocks auto-submit and the focus
                // lookup until a later scan, submit, cancel result or OCR result resets it.
                isCancel = true;
            }
            viewBinding.openBoxInputPhone.requestFocus();
        }
    }

    private void hideCompany() {
        if (queryDialog != null && queryDialog.isShowing()) {
            queryDialog.dismiss();
        }
    }

    private void isHaveCompany(String expressId, String expressName) {
        //记录服务器返回的快递公司ID和名称
        ExpressId = expressId;
        ExpressName = expressName;
        viewBinding.openBoxInputCompany.setText(ExpressName);
    }

    private void showCompanyDialog(ExpressAndPhoneBean expressBean) {
        // Opens only while the main panel is visible; the y offset places it above the navigation
        // bar.
        if (viewBinding.llDeliverMain.getVisibility() == View.VISIBLE) {
            queryDialog.setClippingEnabled(false);
            queryDialog.showAtLocation(viewBinding.getRoot(), Gravity.BOTTOM, 0, DensityUtil.getNavigationBarHeight(this));
            // The listener is replaced on each call, so it uses the bean from the latest lookup.
            queryDialog.setOnQueryLinsenter(new ExpressCompanyDialog.OnQueryListener() {
                @Override
                public void onQuery(String expressId, String expressName) {
                    ExpressId = expressId;
                    ExpressName = expressName;
                    viewBinding.openBoxInputCompany.setText(expressName);
                    isCompanyDialog = false;
                    if (null != expressBean) {
                        if (!checkAndShowInterceptExpress(expressBean)) {
                            fullPhone(expressBean);
                        }
                    }
                }

                @Override
                public void chooseCompany() {
                    isCompanyDialog = false;
                }
            });
        }
    }

    /**
     * 获取手机号错误
     */
    @Override
    public void getPhoneError(int code, String msg) {
        // Clears both fields and returns focus to the waybill for a fresh scan.
        isRequestSuccess = false;
        ToastUtil.showMessage(msg);
        viewBinding.openBoxInputNo.setText("");
        viewBinding.openBoxInputPhone.setText("");
        viewBinding.openBoxInputNo.requestFocus();
    }

    @Override
    public Map<String, Object> getCancelPram() {
        // Only expressId is sent; the presenter's CancelSend call carries the waybill and locker
        // serial.
        Map<String, Object> map = new HashMap<>();
        map.put("expressId", ExpressId);
        return map;
    }

    @Override
    public void getCancelBean() {
        // Resets smsType and the countdown, then shows an empty main panel ready for the next
        // parcel.
        stopTimer();
        stopCancelTimer();

        viewBinding.llDeliverMain.setVisibility(View.VISIBLE);
        viewBinding.llDeliverOpenWaiting.setVisibility(View.GONE);
        viewBinding.openBoxInputNo.setText("");
        viewBinding.openBoxInputPhone.setText("");
        viewBinding.openBoxInputPhone.requestFocus();
        viewBinding.openBoxInputPhone.setEnabled(true);
        isCancel = false;
    }

    //确认投递完成，state为1时退出投递
    public void getConfirmSend(int state) {
        stopCancelTimer();
        stopTimer();
        // Guards against a callback arriving after the context is gone.
        if (mContext == null) return;
        if (state == 1) {
            // State 1 comes from the "parcel placed" exit dialog and ends the session through
            // ExitSend.
            getPresenter().ExitSend(smartBoxSn);
        } else {
            createOrderNum++;//累加已录入件计数
            ToastUtil.showToast(mContext, getString(R.string.package_delivery_success));
            viewBinding.llDeliverOpenWaiting.setVisibility(View.GONE);
            viewBinding.llDeliverMain.setVisibility(View.VISIBLE);
            viewBinding.openBoxInputNo.setText("");
            viewBinding.openBoxInputPhone.setText("");
            viewBinding.openBoxInputPhone.setEnabled(true);
            isForce = false;
            isRequestSuccess = false;
            // Refreshes compartment counts, since the confirmed parcel used one.
            getPresenter().getGridInfo(smartBoxSn);//刷新格口信息
        }
    }

    @Override
    public void getErrorInfo(int errorCode, String command, String message, final int type) {
        isScanEnable();
        // For "confirm" errors with code 1, the first two show a dialog and the third ends the
        // session: count goes 0 to 1 and 1 to 2 with dialogs, then at 2 it resets to 0 and calls
        // ExitSend with isCanFinish true.
        if (errorCode == 1 && command.equals("confirm")) {
            if (count < 2) {
                count++;
                isCanFinish = false;
                showErrorDialog(type, message, command);
            } else {
                count = 0;
                isCanFinish = true;
                getPresenter().ExitSend(smartBoxSn);
            }
            return;
        }
        // Any other error shows its message and resets the confirm-error streak.
        showErrorDialog(type, message, command);
        count = 0;
    }


    @Override
    public void finish() {
        // Unless a flow has set isCanFinish, closing shows a dialog instead: type 1 while a
        // compartment is open (to confirm placement), otherwise type 0 (summary).
        if (isCanFinish) {
            super.finish();
        } else {
            if (mContext == null) return;
            if (viewBinding.llDeliverOpenWaiting.getVisibility() == View.VISIBLE)
                showExitDialog(1);
            else
                showExitDialog(0);
        }
    }

    @Override
    public void exit() {
        // Sets the flag first so the finish() override actually closes the screen.
        isCanFinish = true;
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode 400, the value the camera screen returns with its data.
        if (resultCode == 400 && null != data) {
            // Scan and finish buttons stay disabled until a send attempt ends and calls
            // isScanEnable.
            viewBinding.openBoxInputScan.setClickable(false);
            viewBinding.openBoxInputScanImg.setClickable(false);
            viewBinding.fragmentDeliverOpenFinish.setClickable(false);
            String expressNo = data.getStringExtra("ExpressNo");
            String phone = data.getStringExtra("ReceiverMobile");
            String companyName = data.getStringExtra("company");
            ExpressId = data.getStringExtra("ExpressId");
            smsType = data.getStringExtra("smsType");
            photoUrl = data.getStringExtra("photoUrl");
            isForce = data.getBooleanExtra("isForce", false);
            // Flags are set before the fields are filled, so the phone watcher's afterTextChanged
            // can auto-click enter: isOcrScan meets the submit condition without a lookup, and
            // isScanResult skips the phone format check.
            isOcrScan = true;
            isCancel = false;
            isScanResult = true;
            isResume = true;
            // startOcr cleared the waybill focus, so this setText does not clear the phone through
            // the waybill watcher.
            viewBinding.openBoxInputNo.setText(expressNo);
            viewBinding.openBoxInputPhone.setText(phone);
            viewBinding.openBoxInputCompany.setText(companyName);
            viewBinding.openBoxInputPhone.setSelection(viewBinding.openBoxInputPhone.length());
            ExpressName = companyName;
            viewBinding.openBoxInputPhone.requestFocus();

            // A masked OCR number is made read-only, the same as in fullPhone.
            if (!TextUtils.isEmpty(phone) && phone.contains("*")) {
                viewBinding.openBoxInputPhone.setEnabled(false);
            }
        }
    }


    /**
     * 加载网络数据中
     */
    @Override
    public void loadingDialog() {
        // Created lazily and shown only while resumed, so requests made in the background show no
        // spinner.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        if (loadingDialog != null && !loadingDialog.isShowing() && isResume) {
            loadingDialog.show();
            // Not cancelable, so the courier cannot dismiss it while a request runs.
            loadingDialog.setCancelable(false);
        }
    }

    /**
     * 加载网络数据结束
     */
    @Override
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getCompany(List<ExpressCompany> companyList) {
        // A null or empty list keeps the previous companies; otherwise each entry is converted to
        // a name and id pair and passed to the picker.
        if (companyList != null && companyList.size() > 0) {
            companyBeans.clear();
            for (int i = 0; i < companyList.size(); i++) {
                companyBeans.add(new CompanyBean(companyList.get(i).getExpressName(), companyList.get(i).getExpressId()));
            }
            queryDialog.initProduct(companyBeans);
        }
    }

    private void showErrorDialog(int type, String message, final String action) {
        // Posted to the UI thread; errors that arrive while paused or while the dialog is already
        // open are not shown.
        runOnUiThread(() -> {
            try {
                if (mContext == null || dialog == null || dialog.isShowing() || !isResume)
                    return;
                // Plays the error sound before showing the dialog.
                SoundPlayUtil.getInstance().playSound(14);
                dialog.show();
                dialog.setTitle(getString(R.string.warm_prompt)).setPositiveButton(getString(R.string.alert_ok));
                dialog.setContent(message);
                dialog.setOnBtnClick(() -> {
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    private void showExitDialog(final int type) {
        // Nothing happens if the shared dialog is already open, so exit and message prompts never
        // overlap.
        if (courierDeliverDialog == null || courierDeliverDialog.isShowing())
            return;
        courierDeliverDialog.show();
        if (type == 0) {
            // Type 0 shows how many parcels were delivered and offers only a confirm button.
            courierDeliverDialog.setTitle(getString(R.string.package_delivery_finish)).setContent(String.format(getString(R.string.current_delivery_total), createOrderNum))
                    .setNegativeButtonVisiable(false).setPositiveButton(getString(R.string.alert_confirm));
        } else {
            courierDeliverDialog.setTitle(getString(R.string.package_delivery_finish)).setContent("请确认包裹已放入格口")
                    .setNegativeButtonVisiable(true).setNegativeButton("取消").setPositiveButton(getString(R.string.alert_confirm));
        }
        courierDeliverDialog.setOnBtnClick(new CourierDeliverDialog.OnBtnClick() {
            @Override
            public void OnCancelClick() {
                courierDeliverDialog.dismiss();
            }

            @Override
            public void OnEnterClick() {
                // Confirming allows finish() to close and also closes the static
                // BoxLoginResultActivity.instance when one is set.
                isCanFinish = true;
                courierDeliverDialog.dismiss();
                if (!isDestroy(new BoxLoginResultActivity()) && BoxLoginResultActivity.instance != null)
                    BoxLoginResultActivity.instance.finish();

                // Type 0 exits directly when a locker serial is known; type 1 goes through
                // getConfirmSend(1), which also stops the countdown before ExitSend.
                if (type == 0) {
                    if (StringUtils.isNotNull(smartBoxSn)) {
                        getPresenter().ExitSend(smartBoxSn);
                    }
                } else {
                    getConfirmSend(1);
                }
            }
        });
    }

    private void showMessageDialog(String message) {
        if (courierDeliverDialog == null || courierDeliverDialog.isShowing())
            return;
        courierDeliverDialog.show();
        // Close and negative buttons are hidden, so OK is the only way out, and it leaves the
        // whole flow.
        courierDeliverDialog.setTitle(getString(R.string.warm_prompt)).setContent(message)
                .setNegativeButtonVisiable(false).setCloseButton(false).setPositiveButton(getString(R.string.alert_ok));
        courierDeliverDialog.setOnBtnClick(new CourierDeliverDialog.OnBtnClick() {
            @Override
            public void OnCancelClick() {
            }

            @Override
            public void OnEnterClick() {
                isCanFinish = true;
                if (!isDestroy(new BoxLoginResultActivity()) && BoxLoginResultActivity.instance != null) {
                    BoxLoginResultActivity.instance.finish();
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick reaches the views after destruction.
        stopTimer();
        stopCancelTimer();
        if (null != courierDeliverDialog && courierDeliverDialog.isShowing())
            courierDeliverDialog.dismiss();
    }

    /**
     * 启动计时器
     */
    private void timer() {
        // Plays sound 17, shows the cancel button, then starts the 30-second countdown.
        SoundPlayUtil.getInstance().playSound(17);
        viewBinding.openBoxCancel.setVisibility(View.VISIBLE);
        if (timerSupport != null) {
            timerSupport.start();
        }
    }

    private void stopTimer() {
        // Only resets smsType to "0", so a masked-number sms type is not carried over to the next
        // order.
        smsType = "0";
    }

    /**
     * 判断Activity是否Destroy
     *
     * @param mActivity 当前Activity
     * @return 是否存活
     */
    public static boolean isDestroy(Activity mActivity) {
        // True for null, finishing or destroyed activities; isDestroyed is only checked on API 17
        // and above, where it exists.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    private void isScanEnable() {
        // Undoes the disabling done in onActivityResult.
        viewBinding.openBoxInputScan.setClickable(true);
        viewBinding.openBoxInputScanImg.setClickable(true);
        viewBinding.fragmentDeliverOpenFinish.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds remaining, rounded down: 12,400 ms left shows 12.
        long counts = millisUntilFinished / 1000;
        viewBinding.openBoxCancel.setText(getString(R.string.cancel_delivery) + counts + getString(R.string.s));
    }

    @Override
    public void onFinish() {
        // When the countdown ends, the cancel button disappears and only the confirm button
        // remains.
        viewBinding.openBoxCancel.setVisibility(View.GONE);
    }

    public void stopCancelTimer() {
        // Stops the countdown and hides the cancel button only while resumed.
        if (timerSupport != null) {
            //关闭计时
            timerSupport.stop();
        }
        if (isResume)
            viewBinding.openBoxCancel.setVisibility(View.GONE);
    }

}
