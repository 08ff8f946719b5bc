/*
 * Decides where the app goes after launch. On the first run it shows an agreement dialog:
 * accepting saves a flag and opens LoginActivity, and declining finishes the activity and exits
 * the process. On later runs it waits 1200 ms and asks the view model to log in. Success opens
 * CourierMainActivity and failure opens LoginActivity.
 */
package com.brirafen.entrance.launch;

import android.content.Intent;
import android.os.Handler;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityLaunchBinding;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.couriers.view.CourierMainActivity;
import com.brirafen.couriers.view.base.mvvm.BaseManyMVVMActivity;
import com.brirafen.couriers.weight.dialog.AgreementDialog;
import com.brirafen.couriers.weight.dialog.BackClickDialog;
import com.brirafen.entrance.login.LoginActivity;

public class LaunchActivity extends BaseManyMVVMActivity<LaunchViewModel, ActivityLaunchBinding> {

    /**
     * Preference key. A missing or false value means the agreement has not been accepted yet.
     */
    private String key = "NewLoginActivity";

    @Override
    protected void initView() {
        if (!SharedprefUtil.getBoolean(this, key, false)) {
            showTips();
        } else {
            // The Handler posts to this thread's looper, so login runs 1200 ms later on the main
            // thread.
            new Handler().postDelayed(this::login, 1200);
        }
        // Registered after the login is posted but before it runs, since the delayed call waits on
        // the same thread.
        observer();
    }

    private void startNext() {
        startActivity(new Intent(this, LoginActivity.class));
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        // Finishing means back does not return to the launch screen.
        finish();
    }

    private void startMain(){
        startActivity(new Intent(this,CourierMainActivity.class));
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        finish();
    }

    private void login(){
        viewModel.login();
    }

    private void observer() {
        viewModel.getLoginSuccess().observe(this, result -> startMain());
        viewModel.getLoginFailed().observe(this, result -> startNext());
    }

    private void showTips() {
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.show();
        dialog.setOnBtnClick(new BackClickDialog.OnBtnClick() {
            @Override
            public void OnEnterClick() {
                dialog.dismiss();
                // The flag is stored only on accept, so declining shows the dialog again next
                // launch. Accepting goes to the login screen rather than the automatic login.
                SharedprefUtil.putBoolean(LaunchActivity.this, key, true);
                startNext();
            }

            @Override
            public void OnCancelClick() {
                dialog.dismiss();
                finish();
                // Ends the whole process after finishing the activity.
                System.exit(0);
            }
        });
    }

    @Override
    protected String getTitleName() {
        return "";
    }

}
