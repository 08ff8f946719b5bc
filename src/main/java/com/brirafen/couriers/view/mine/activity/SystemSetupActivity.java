/*
 * Settings screen that shows two stored switches, sends the user to the system app-details page to
 * change notification permission, and chooses between two OCR phone-model values kept in shared
 * preferences. initView reads the preference keys to set the first toggle states and the model
 * label. onClick routes taps either to the notification dialog or to the model bottom sheet, which
 * writes its choice under the same key initView reads. onStop writes true to both switch flags, so
 * the next visit opens with them set.
 */
package com.brirafen.couriers.view.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivitySystemSetupBinding;
import com.brirafen.courier.databinding.DialogScanModelBinding;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.couriers.utils.SystemUtils;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.widget.dialog.MessageDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

public class SystemSetupActivity extends BaseManyActivity<ActivitySystemSetupBinding, BaseView, BasePresenterImpl> implements View.OnClickListener {

    /**
     * Built on the first model-row tap and reused after that, so the sheet and its click handlers
     * are created only once per activity.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected ActivitySystemSetupBinding getViewBinding() {
        return ActivitySystemSetupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.system_set);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both flags are written as true each time the screen stops, whatever the toggles show, so
        // initView on the next visit finds them true.
        SharedprefUtil.putBoolean(this, "sp_company_select", true);
        SharedprefUtil.putBoolean(this, "sp_deliverImageUpload_select", true);
    }

    @Override
    protected void initView() {
        viewBinding.rlNotificationSetting.setOnClickListener(this);
        viewBinding.rlTelModel.setOnClickListener(this);
        boolean isCompanySelect = SharedprefUtil.getBoolean(this, "sp_company_select",true);
        if (isCompanySelect) {
            viewBinding.tbCompanySelect.setToggleOn();
        }
        boolean isDeliverImageUploadSelect = SharedprefUtil.getBoolean(this, "sp_deliverImageUpload_select", true);
        // The image-upload toggle is turned on only when both its own flag and the company flag
        // are true; if either is false it is left as the layout set it.
        if (isDeliverImageUploadSelect && isCompanySelect) {
            viewBinding.tbDeliverImageUpload.setToggleOn();
        }
        // An unset key defaults to the high value, so a fresh install shows the high-configuration
        // label; any other stored value shows the middle label.
        if (SharedprefUtil.get(this, "ocr_phone_model", "ocr_phone_model_high").equals("ocr_phone_model_high")) {
            viewBinding.tvOcrModel.setText(R.string.high_configuration_phone);
        } else {
            viewBinding.tvOcrModel.setText(R.string.middle_configuration_phone);
        }
        viewBinding.tbCompanySelect.setOnToggleChanged(on -> {
        });
        viewBinding.tbDeliverImageUpload.setOnToggleChanged(on -> {
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_notification_setting:
                // The current permission state only picks the dialog wording (turn off versus turn
                // on); either way the confirm button leads to the same settings page.
                boolean isNotificationEnabled = SystemUtils.isNotificationEnabled(this);
                showSetting(isNotificationEnabled);
                break;
            case R.id.rl_tel_model:
                selectScanModel();
                break;
        }
    }

    private void showSetting(boolean isNotificationEnabled) {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.show();
        messageDialog.setTitle(getString(R.string.warm_prompt));
        if (isNotificationEnabled) {
            messageDialog.setContent(getString(R.string.whether_to_turn_off_notification_permissions));
        } else {
            messageDialog.setContent(getString(R.string.whether_to_turn_on_notification_permissions));
        }
        // Only the positive button has a handler, which opens the settings page; cancel just
        // closes the dialog.
        messageDialog.setPositiveButton(getString(R.string.alert_ok))
                .setNegativeButton(getString(R.string.alert_cancel))
                .setOnBtnClick(new MessageDialog.OnBtnClick() {
                    @Override
                    public void OnEnterClick() {
                        toSetting();
                    }
                });
    }

    private void toSetting() {
        Intent intent = new Intent();
        // NEW_TASK lets the system settings page start as its own task rather than being stacked
        // in this app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's package name makes ACTION_APPLICATION_DETAILS_SETTINGS
        // open this app's own details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void selectScanModel() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            DialogScanModelBinding bottomSheetDialogBinding = DialogScanModelBinding.inflate(getLayoutInflater());
            // Each option updates the visible label and the stored "ocr_phone_model" value
            // together, keeping them in step with what initView reads, then closes the sheet.
            bottomSheetDialogBinding.llScanModel1.setOnClickListener(view -> {
                viewBinding.tvOcrModel.setText(R.string.high_configuration_phone);
                SharedprefUtil.put(this, "ocr_phone_model", "ocr_phone_model_high");
                bottomSheetDialog.dismiss();
            });
            bottomSheetDialogBinding.llScanModel2.setOnClickListener(view -> {
                viewBinding.tvOcrModel.setText(R.string.middle_configuration_phone);
                SharedprefUtil.put(this, "ocr_phone_model", "ocr_phone_model_middle");
                bottomSheetDialog.dismiss();
            });
            bottomSheetDialog.setContentView(bottomSheetDialogBinding.getRoot());
        }
        bottomSheetDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sheet is dismissed before the activity goes so it is not left attached to a
        // destroyed window.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }
}
