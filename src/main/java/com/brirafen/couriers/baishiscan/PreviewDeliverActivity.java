/*
 * Drives the parcel-intake scan screen. OCR callbacks deliver a bill number and a phone number.
 * Each new bill number saves a photo under a generated name and asks the presenter for the courier
 * company and receiver phone. setResultData then reconciles the lookup phone, the OCR phone, the
 * typed phone and any OCR candidates. Once a company is known, it returns everything to the caller
 * with result code 400 and finishes; otherwise it opens the company picker. The flags
 * isGetExpressPhone and isGetResult, together with currentExpressCode, decide which of those steps
 * a given call reaches, and clearCurrentOrder and the delete buttons reset them.
 */
package com.brirafen.couriers.baishiscan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.control.api.PreviewApi;
import com.brirafen.courier.control.presenter.PreviewPresenter;
import com.brirafen.courier.databinding.ActivityPreviewDeliverBinding;
import com.brirafen.courier.db.bean.ExpressAndPhoneBean;
import com.brirafen.courier.db.bean.OCRValidData;
import com.brirafen.courier.db.bean.QiniuBean;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.bean.CompanyBean;
import com.brirafen.couriers.utils.DensityUtil;
import com.brirafen.couriers.utils.FastClickLimit;
import com.brirafen.couriers.utils.KeyBoardUtils;
import com.brirafen.couriers.utils.PhoneTextWatcher;
import com.brirafen.couriers.utils.QiniuUtil;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.couriers.utils.SoundPlayUtil;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.widget.dialog.ExpressCompanyDialog;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.couriers.widget.dialog.NewMessageDialog;
import com.brirafen.couriers.widget.dialog.SelectMobileDialog;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PreviewDeliverActivity extends BaseOcrScanActivity<ActivityPreviewDeliverBinding, PreviewApi.PreviewBaseView, PreviewPresenter>
        implements PreviewApi.PreviewBaseView, View.OnClickListener {


    /**
     * Copied from the lookup's force flag only when the user continues past the intercept dialog,
     * returned as the "isForce" extra and reset by clearCurrentOrder.
     */
    private boolean isForce = false;
    /**
     * "-1" means no company has been chosen yet; setResultData refuses to finish while it holds
     * this value.
     */
    private String currentExpressCode = "-1";
    private List<CompanyBean> companyBeans;
    private String deviceSn;
    private ExpressCompanyDialog expressCompanyDialog;
    public static final String COMPANY = "company";
    private boolean isAutoCompanySelect = true;
    /**
     * Becomes true once the lookup has answered, a company has been picked or confirm was pressed;
     * setResultData returns early without it, except in the plain manual-entry case.
     */
    private boolean isGetExpressPhone;
    /**
     * Set whenever a company is known, from the lookup or the picker; it decides whether
     * setResultData finishes the screen or opens the picker.
     */
    private boolean isGetResult;
    /**
     * Overwritten by the lookup's value when that value is non-empty, and put back to "0" whenever
     * the chosen phone has no "*".
     */
    private String smsType = "0"; // 0代表明文手机号
    private NewMessageDialog interceptOrderDialog;
    /**
     * Keyed by the filtered bill number; the value is built from the photo file name when the
     * photo is taken.
     */
    private HashMap<String, String> photoUrls = new HashMap<>();
    /**
     * Receiver phone from the lookup, which may be masked with "*"; ocrPhone holds the number read
     * by OCR.
     */
    private String expressPhone;
    private String ocrPhone;
    private SelectMobileDialog selectMobileDialog;
    /**
     * The reconciled number that is finally returned as "ReceiverMobile".
     */
    private String phone;
    /**
     * Set on the first OCR callback only, because later callbacks see a positive value.
     */
    long time = 0L;

    @Override
    public PreviewPresenter createPresenter() {
        return new PreviewPresenter(mContext);
    }

    @Override
    protected void initData() {
        super.initData();

        companyBeans = new ArrayList<>();
        expressCompanyDialog = new ExpressCompanyDialog(mContext);
        // Read with a default of true when the preference was never written.
        isAutoCompanySelect = SharedprefUtil.getBoolean(mContext, "sp_company_select", true);


    }

    @Override
    protected ActivityPreviewDeliverBinding getViewBinding() {
        return ActivityPreviewDeliverBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_company:
            case R.id.tv_express_name:
                //显示选择公司
                showCompany(true);
                break;
            case R.id.iv_back_in:
                finish();
                break;
            case R.id.confirm:
                //确认
                if (FastClickLimit.INSTANCE.isFastClick(200)) {
                    return;
                }
                String trim = viewBinding.etPhoneNumber.getText().toString().trim();
                String expressNum = viewBinding.etExpressNumber.getText().toString().trim();
                // Set before reconciling so that confirm goes through even if the lookup has not
                // answered yet.
                isGetExpressPhone = true;
                setResultData(true, expressNum, trim);
                break;
            case R.id.iv_delete:
                //清空运单号
                clearCurrentOrder();
                break;
            case R.id.iv_delete_phone:
                //清空手机号
                viewBinding.etPhoneNumber.setText("");
                // Re-enabled because setExpressAndPhone locks the field when the lookup supplied a
                // phone.
                viewBinding.etPhoneNumber.setEnabled(true);
                expressPhone = "";
                ocrPhone = "";
                phone ="";
                isGetExpressPhone =false;
                break;
            case R.id.iv_light:
                if (isOpenLight) {
                    isOpenLight = false;
                    viewBinding.ivLight.setImageResource(R.drawable.light_off_1);
                    closeFlashlight();

                } else {
                    isOpenLight = true;
                    viewBinding.ivLight.setImageResource(R.drawable.light_on_1);
                    openFlashlight();
                }
                break;
            default:
                break;
        }
    }

    private void clearCurrentOrder() {
        // Runs on the UI thread because it rewrites the edit texts. Clearing lastExpressNo lets
        // the same bill be scanned again instead of only vibrating.
        runOnUiThread(() -> {
            lastExpressNo = "";
            expressPhone = "";
            ocrPhone = "";
            phone = "";
            isGetExpressPhone = false;
            isForce = false;
            viewBinding.etExpressNumber.setText("");
            viewBinding.etPhoneNumber.setText("");
        });
    }

    /**
     * Automatic path with no OCR candidate list.
     */
    private void setResultData(boolean isComfirm, String expressNumber, String phonenumber) {
        setResultData(isComfirm, expressNumber, phonenumber, null);
    }

    private void setResultData(boolean isComfirm, String expressNum, String iPhoneNum, List<OCRValidData> phoneNumDatas) {

        // An invalid bill number stops everything with a toast, before any phone logic runs.
        if (!StringUtils.isOrderNo(expressNum)) {
            ToastUtil.showCenterToast(getString(R.string.please_input_legitimate_express_no));
            return;
        }

        // The else branch is the manual case: neither the lookup nor OCR gave a phone, a bill is
        // present and the typed phone is legal, so the typed phone is used as is. Every other case
        // reconciles the stored phones.
        if (!(StringUtils.isNull(expressPhone) && StringUtils.isNull(ocrPhone) && StringUtils.isNotNull(expressNum) && StringUtils.isChinaPhoneLegal(iPhoneNum))) {
            if (!isGetExpressPhone) {
                return;
            }
            // Example: lookup gives "138****1234" and OCR reads "13912341234". Both tails are
            // "1234", so the OCR number is kept. An unmasked lookup phone always wins over OCR.
            if (StringUtils.isNotNull(expressPhone) && StringUtils.isNotNull(ocrPhone)) {
                if (expressPhone.contains("*")) {
                    String expressPhoneTail = expressPhone.substring(expressPhone.length() - 4);
                    String ocrPhoneTail = ocrPhone.substring(ocrPhone.length() - 4);
                    if (expressPhoneTail.equals(ocrPhoneTail)) {//手机号后四位相同：取ocr识别的手机号
                        phone = ocrPhone;
                    } else {//手机号后四位不同：取运单返回的手机号
                        phone = expressPhone;
                    }
                } else {
                    phone = expressPhone;
                }
            }
            if (StringUtils.isNotNull(expressPhone) && StringUtils.isNull(ocrPhone)) {
                phone = expressPhone;
            }
            if (StringUtils.isNull(expressPhone) && StringUtils.isNotNull(ocrPhone)) {
                phone = ocrPhone;
            }
            // Falls back to OCR candidates when no legal phone came out of reconciliation. A first
            // candidate scored 100 is taken directly; otherwise the user picks one in a dialog.
            if (!StringUtils.isChinaPhoneLegal(phone) && phoneNumDatas != null && phoneNumDatas.size() > 0) {
                OCRValidData ocrValidData = phoneNumDatas.get(0);
                if (ocrValidData.getScore() == 100) {
                    phone = ocrValidData.getPhone();
                    smsType = "0";
                } else {
                    showMobileDialog(phoneNumDatas);
                }
            }
            viewBinding.etPhoneNumber.setText(phone);
        } else {
            phone = iPhoneNum;
        }

        // A masked phone is accepted only when the user confirms; automatic calls stop here and
        // wait.
        if (StringUtils.isNull(phone) || (phone.contains("*") && !isComfirm)) return;
        if (!phone.contains("*")) {
            smsType = "0";
        }
        if (isGetResult) {
            SoundPlayUtil.getInstance().playSound(10);

            Intent intent = getIntent();
            intent.putExtra("ExpressNo", expressNum);
            intent.putExtra("ReceiverMobile", phone);
            // With no company chosen it only shows a toast and stays open.
            if (Objects.equals(currentExpressCode, "-1")) {
                ToastUtil.showToast(mContext, getString(R.string.please_choose_the_right_courier_company));
                return;
            }
            intent.putExtra("ExpressId", currentExpressCode);
            intent.putExtra("company", viewBinding.tvExpressName.getText().toString());//快递公司
            intent.putExtra("smsType", smsType);
            // URLs are stored under the filtered bill number and looked up by the entered number.
            // When nothing was stored, the extra is the text "null".
            intent.putExtra("photoUrl", photoUrls.get(expressNum) + "");
            intent.putExtra("isForce", isForce);
            // Returns the filled intent with result code 400 and resets the per-order flags before
            // finishing.
            setResult(400, intent);
            isGetResult = false;
            isGetExpressPhone = false;
            smsType = "0";
            finish();
        } else {
            // Avoids reopening the picker while it is already on screen.
            if (expressCompanyDialog != null && expressCompanyDialog.isShowing()) {
                return;
            }
            showCompany(false);
        }
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // Read here; nothing else in the class uses it after this point.
            deviceSn = getIntent().getStringExtra("deviceSn");
        }
        // Requests the company list at start-up; the answer arrives in getCompany and fills the
        // picker.
        getPresenter().getCompany();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // A non-empty bill number enables the phone field and, while no legal phone is present,
        // switches the scanner to the phone prompt (mode 4). An empty bill number disables the
        // phone field.
        viewBinding.etExpressNumber.addTextChangedListener(new PhoneTextWatcher(viewBinding.etExpressNumber) {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    viewBinding.ivDelete.setVisibility(View.VISIBLE);
                    viewBinding.etPhoneNumber.setEnabled(true);
                    if (!StringUtils.isChinaPhoneLegal(viewBinding.etPhoneNumber.getText().toString().trim())) {
                        changeScanModel(4);
                    }
                } else {
                    viewBinding.ivDelete.setVisibility(View.INVISIBLE);
                    viewBinding.etPhoneNumber.setEnabled(false);
                }
            }
        });

        viewBinding.etPhoneNumber.addTextChangedListener(new PhoneTextWatcher(viewBinding.etPhoneNumber) {
            @Override
            public void afterTextChanged(Editable s) {
                // Mode 4 asks for the phone while a bill exists without a legal phone; every other
                // state shows the whole-sheet prompt (mode 3).
                if (StringUtils.isNotNull(viewBinding.etExpressNumber.getText().toString().trim()) && !StringUtils.isChinaPhoneLegal(s.toString().trim())) {
                    changeScanModel(4);
                } else {
                    changeScanModel(3);
                }

                if (s.length() > 0) {
                    viewBinding.ivDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.ivDeletePhone.setVisibility(View.INVISIBLE);
                }

                String expresscode = s.toString().trim();
                String expressnum = viewBinding.etExpressNumber.getText().toString().trim();
                // Only in the manual case, when neither the lookup nor OCR set a phone, does
                // typing the 11th digit trigger an automatic result attempt.
                if (StringUtils.isNull(expressPhone) && StringUtils.isNull(ocrPhone) && StringUtils.isNotNull(expressnum) && (expresscode.length() == 11)) {
                    setResultData(false, expressnum, expresscode);
                }
            }
        });

        viewBinding.ivDelete.setOnClickListener(this);
        viewBinding.ivDeletePhone.setOnClickListener(this);
        viewBinding.ivLight.setOnClickListener(this);
        ivBackIn.setOnClickListener(this);
        tvTitleCompany.setOnClickListener(this);
        viewBinding.tvExpressName.setOnClickListener(this);
        viewBinding.confirm.setOnClickListener(this);


    }

    @Override
    public String getEditTextBar() {
        // Raw, untrimmed text of the bill field, handed to the base class.
        return viewBinding.etExpressNumber.getText().toString();
    }

    @Override
    public void changeScanModel(int model) {
        // Only modes 3 and 4 change the tip text, but every mode is forwarded to setZViewMode.
        switch (model) {
            case 3:
                viewBinding.tvTip.setText(R.string.please_put_the_whole_sheet_in_the_scan_box);
                break;
            case 4:
                viewBinding.tvTip.setText(R.string.please_put_the_phone_number_in_the_scan_box);
                break;
            default:
                break;
        }
        setZViewMode(model);
    }

    @Override
    public void xunfeiResult(String phone) {
        // Only a legal number is written; the phone watcher may then attempt a result.
        if (StringUtils.isChinaPhoneLegal(phone)) {
            viewBinding.etPhoneNumber.setText(phone);
        }
    }

    /**
     * Hands off to getQiniuToken, which checks the bitmap and the file before uploading.
     */
    @Override
    public void uploadInfoImageQiniuSuccess(Bitmap bitmap, File photoFile, String inPutPhotoName) {
        //上传照片到七牛
        getQiniuToken(bitmap, inPutPhotoName, photoFile);
    }

    @Override
    public void ocrResult(String lastExpressNo, String ocrPhone) {
        // Results that arrive while the screen is paused are dropped, so no lookup is started.
        if (!isResume) {
            Log.e("ocr扫描", "扫描界面不可见，不请求快递公司接口");
            return;
        }
        if (time <= 0) {
            time = System.currentTimeMillis();
        }
        if (StringUtils.isNotNull(lastExpressNo)) {
            // A new bill number starts photo capture and a lookup; the same bill number seen again
            // only vibrates.
            if (!StringUtils.equals(lastExpressNo, this.lastExpressNo)) {
                this.lastExpressNo = lastExpressNo;
                String expressNum = StringUtils.filterOrderNo(lastExpressNo);
                //更新扫描到的运单号
                viewBinding.etExpressNumber.setText(expressNum);
                SoundPlayUtil.getInstance().playSound(13);
                // Name is the current milliseconds plus a random 1 to 1001, truncated to long,
                // then the account id and ".jpg". Example: at 1000 ms with a random value of 0.5,
                // the offset is 1000 + 500 + 1 = 1501, giving "1501<accountId>.jpg".
                String inPutPhotoName = (long) (System.currentTimeMillis() + Math.random() * 1000 + 1) + MyApplication.getApplication().getUserInfo().getAccountId() + ".jpg";
                // The URL is recorded before the picture is saved, under the same filtered number
                // that savePicture receives.
                photoUrls.put(expressNum + "", "http://apps.courier.example/express_in/" + inPutPhotoName);
                // The saved file uses inPutPhotoName, so the stored URL and the uploaded file name
                // match.
                takePicture((data, camera) -> savePicture(expressNum, data, inPutPhotoName, getPreDegrees()));
                //根据运单号获取快递公司和手机号信息
                showLoadDialog();
                // The answer comes back in setExpressAndPhone or setExpressAndPhoneError, and both
                // dismiss the loading dialog.
                getPresenter().courierExpressCompanyAndPhoneNumber(expressNum);
            } else {
                //是同一个订单时震动提示
                vibrate();
            }
        }
        // Handled apart from the bill branch, so a phone can arrive in the same callback as the
        // bill or in a later one.
        if (StringUtils.isChinaPhoneLegal(ocrPhone)) {
            this.ocrPhone = ocrPhone;
            //更新扫描到的手机号
            viewBinding.etPhoneNumber.setText(ocrPhone);
            setResultData(false, viewBinding.etExpressNumber.getText().toString().trim(), viewBinding.etPhoneNumber.getText().toString().trim());

        }
    }

    @Override
    public void setExpressAndPhone(ExpressAndPhoneBean expressAndPhone) {
        // Dismissed before the visibility check so the spinner never outlives the request.
        dismissDialog();
        if (!isResume) {
            return;
        }
        isGetExpressPhone = true;
        if (expressAndPhone != null) {
            if (!expressAndPhone.getSmsType().isEmpty()) {
                smsType = expressAndPhone.getSmsType();
            }
            if (StringUtils.isNotNull(expressAndPhone.getReceiverMobile())) {
                // A phone supplied by the lookup locks the field; the phone delete button unlocks
                // it.
                viewBinding.etPhoneNumber.setEnabled(false);
                expressPhone = expressAndPhone.getReceiverMobile();
                viewBinding.etPhoneNumber.setText(expressAndPhone.getReceiverMobile());
            }
            currentExpressCode = expressAndPhone.getExpressId() == null ? "-1" : expressAndPhone.getExpressId();
            // A missing id or name opens the picker. Otherwise the company is applied, which also
            // sets isGetResult.
            if (expressAndPhone.getExpressId() == null || expressAndPhone.getExpressName() == null) {
                showCompany(false);
            } else {
                isHaveCompany(expressAndPhone.getExpressId(), expressAndPhone.getExpressName());
                // For an intercepted parcel the dialog decides what happens next, so the result
                // attempt below is skipped.
                if (!expressAndPhone.isCanInBound()) {
                    String reason = "该订单快递公司判定为拦截件，\n录入系统导致产生罚款需自行承担后果！\n（具体原因：" + (expressAndPhone.getCannotInBoundReason() == null ? "拦截订单" : expressAndPhone.getCannotInBoundReason()) + "）";
                    showExpressInterceptDialog(expressAndPhone, expressAndPhone.isCanInBound(), reason);
                    return;
                }
            }
            // Reads both fields back, since the lookup may just have replaced the phone text.
            setResultData(false, viewBinding.etExpressNumber.getText().toString().trim(), viewBinding.etPhoneNumber.getText().toString().trim(), null);
        } else {
            showCompany(false);
        }
    }

    /**
     * Applies a known company to both labels and allows setResultData to finish the screen.
     */
    private void isHaveCompany(String id, String name) {
        currentExpressCode = id;
        viewBinding.tvExpressName.setText(name);
        tvTitleCompany.setText(name);
        isGetResult = true;
    }

    /**
     * isVoice is true when the user opened the picker, so the prompt sound plays only when the
     * picker opens automatically.
     */
    private void showCompany(boolean isVoice) {
        if (!isResume) {
            return;
        }
        if (expressCompanyDialog != null) {
            if (expressCompanyDialog.isShowing())
                expressCompanyDialog.dismiss();
            KeyBoardUtils.hideInputWindow(mContext);
            showCompanyDialog();
        }

        if (!isVoice) {
            SoundPlayUtil.getInstance().playSound(12);
        }
    }

    @Override
    public void setExpressAndPhoneError(boolean isAssignUser, String error) {
        // Phone state is cleared even when the screen is paused; the fields and the toast change
        // only while it is visible.
        dismissDialog();
        expressPhone = "";
        ocrPhone = "";
        phone = "";
        isGetExpressPhone = false;
        if (!isResume) {
            return;
        }
        viewBinding.etExpressNumber.setText("");
        viewBinding.etPhoneNumber.setText("");
        viewBinding.etExpressNumber.requestFocus();
        ToastUtil.showMessage(error);
    }

    @Override
    public void getCompany(List<ExpressCompany> expressCompanies) {
        // A null or empty list leaves the previous picker contents in place.
        if (expressCompanies != null && expressCompanies.size() > 0) {
            companyBeans.clear();
            for (int i = 0; i < expressCompanies.size(); i++) {
                companyBeans.add(new CompanyBean(expressCompanies.get(i).getExpressName(), expressCompanies.get(i).getExpressId()));
            }
            expressCompanyDialog.initProduct(companyBeans);
        }
    }

    private void showCompanyDialog() {
        if (!isResume) {
            return;
        }
        // Placed above the navigation bar by offsetting it by that bar's height; the selection
        // listener is replaced on each showing.
        expressCompanyDialog.setClippingEnabled(false);
        expressCompanyDialog.showAtLocation(viewBinding.getRoot(),
                Gravity.BOTTOM, 0, DensityUtil.getNavigationBarHeight(this));
        expressCompanyDialog.setOnQueryLinsenter(new ExpressCompanyDialog.OnQueryListener() {

            @Override
            public void onQuery(String companyid, String companyName) {
                // A picked company both enables finishing and opens reconciliation, then retries
                // the result with the current fields.
                viewBinding.tvExpressName.setText(companyName);
                tvTitleCompany.setText(companyName);
                currentExpressCode = companyid;
                isGetResult = true;
                isGetExpressPhone = true;
                setResultData(false, viewBinding.etExpressNumber.getText().toString(), viewBinding.etPhoneNumber.getText().toString());

            }

            @Override
            public void chooseCompany() {
            }
        });
    }

    private LoadingDialog loadingDialog = null;

    /*
     * 显示快递拦截信息
     * */
    private void showExpressInterceptDialog(ExpressAndPhoneBean expressInfo, boolean isDefaultExpress, String interceptContent) {
        // The dialog is built once with a fixed title and positive button. The content, the
        // negative button's visibility and the click handler are refreshed on each call.
        SoundPlayUtil.instance.postBySourceId(R.raw.express_number_intercepted);
        if (interceptOrderDialog == null) {
            interceptOrderDialog = new NewMessageDialog(mContext);
            interceptOrderDialog.setTitleContent("温馨提示");
            interceptOrderDialog.setPositiveButton("暂不录入");
        }
        interceptOrderDialog.setContent(interceptContent);
        interceptOrderDialog.setNegativeButtonVisiable(!expressInfo.isForce());
        interceptOrderDialog.setNegativeButton("继续录入");
        interceptOrderDialog.setOnBtnClick(new NewMessageDialog.OnBtnClick() {
            @Override
            public void OnCancelClick() {
                // Keeps the lookup's force flag and retries the result, which can now finish
                // because isHaveCompany already ran.
                isForce = expressInfo.isForce();
                setResultData(false, viewBinding.etExpressNumber.getText().toString().trim(), viewBinding.etPhoneNumber.getText().toString().trim(), null);
            }

            @Override
            public void OnEnterClick() {
                // Abandons this parcel and resets every per-order field.
                clearCurrentOrder();
            }
        });
        interceptOrderDialog.show();
    }

    public void showMobileDialog(List<OCRValidData> phoneNumDatas) {
        // Reused across calls; only the listener and data are replaced.
        if (selectMobileDialog == null) selectMobileDialog = new SelectMobileDialog(this);
        selectMobileDialog.setOnClickSelectListener(new SelectMobileDialog.OnClickSelectListener() {
            @Override
            public void onClickSelect(OCRValidData ocrValidData, int position) {
                phone = ocrValidData.getPhone();
                // Storing the choice as expressPhone without "*" makes reconciliation keep it. The
                // simulated confirm tap then goes through the debounce and setResultData.
                expressPhone = phone;
                viewBinding.etPhoneNumber.setText(phone);
                smsType = "0";
                viewBinding.confirm.performClick();
            }

            @Override
            public void onDismissListener(Object o) {
            }
        });
        selectMobileDialog.setData(phoneNumDatas);
        selectMobileDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isResume false stops OCR handling and dialogs. The flashlight is switched off and its
        // icon reset so the state matches on return.
        isResume = false;

        if (expressCompanyDialog != null && expressCompanyDialog.isShowing()) {
            expressCompanyDialog.dismiss();
        }
        if (interceptOrderDialog != null && expressCompanyDialog.isShowing()) {
            expressCompanyDialog.dismiss();
        }
        if (isOpenLight) {
            isOpenLight = false;
            viewBinding.ivLight.setImageResource(R.drawable.light_off_1);
            closeFlashlight();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean checkSendTakePictureMessage() {
        // Defaults to true when the preference is missing.
        return SharedprefUtil.getBoolean(this, "sp_deliverImageUpload_select", true);
    }

    private void showLoadDialog() {
        // One instance is reused; it cannot be cancelled, so the user waits for the lookup to
        // answer.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);


        loadingDialog.show();
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {

            loadingDialog.dismiss();
        }
    }

    private void getQiniuToken(Bitmap bitmap, String fileName, File photoFile) {

        // A null bitmap or a missing file stops the upload with a message.
        if (bitmap == null) {
            ToastUtil.showMessage("图片异常,重新拍照");
            return;
        }
        if (!photoFile.exists()) {
            ToastUtil.showMessage("图片不存在");
            return;
        }
        // Requests an upload token for the "express_in" scope and this file name. On success it
        // uploads; failures are only printed.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getQiniuToken("express_in", fileName)).subscribe(new BaseHttpSubscriber<QiniuBean>() {
            @Override
            public void onSuccess(QiniuBean qiniuBean) {

                updateQiniu(bitmap, qiniuBean, fileName);
            }

            @Override
            public void onError(int i, String s) {
                System.out.println(i + ":" + s);
            }
        });

    }

    private void updateQiniu(Bitmap bitmap, QiniuBean qiniuBean, String fileName) {

        // Any null input skips the upload silently.
        if (bitmap == null) return;

        if (qiniuBean == null) return;


        if (fileName == null) return;
        QiniuUtil.getInstanse().updateQiniu(bitmap, qiniuBean, fileName, new QiniuUtil.QiniuUploadResult() {
            @Override
            public void success(String FilePath) {
                // Success only prints the resulting path; the URL returned to the caller was fixed
                // earlier in ocrResult.
                System.out.println("--------filePath--------------" + FilePath);
            }

            @Override
            public void error(String error) {

            }
        });

    }

}
