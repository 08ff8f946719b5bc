/*
 * Hosts the courier home screen: a bottom tab bar switches between a delivery fragment and a
 * personal fragment, and a third tab opens a login screen after identity and camera checks. The
 * selected tab is kept in position, saved across recreation and replayed in onResume. onCreate
 * also loads the express company list and starts TimeTaskJobService, which onDestroy stops. Scan
 * results come back through onActivityResult with request code 100, are filtered, and are passed
 * to the delivery fragment only while its tab is showing.
 */
package com.brirafen.couriers.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityMainCourierBinding;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.couriers.manager.UpdateManager;
import com.brirafen.couriers.service.task.TimeTaskJobService;
import com.brirafen.couriers.utils.MyObserver;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.utils.app.AppManagerUtils;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.view.mine.fragment.MineCourierFragment;
import com.brirafen.couriers.view.search.activity.OrderSearchScanActivity;
import com.brirafen.couriers.view.user.AccountDetailActicity;
import com.brirafen.couriers.view.user.BoxLoginActivity;
import com.brirafen.couriers.view.work.fragment.CourierFragment;
import com.brirafen.couriers.widget.dialog.MessageDialog;
import com.brirafen.entrance.login.LoginViewModel;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;
import com.solbelix.framelibrary.utils.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.regex.Pattern;

public class CourierMainActivity extends BaseManyActivity<ActivityMainCourierBinding, BaseView, BasePresenterImpl<BaseView, BaseModelImpl>> implements View.OnClickListener {
    /**
     * Stays null until first shown, or until found by tag in the fragment manager after
     * recreation; selectFragment uses null to choose between add and show.
     */
    private CourierFragment courierFragment;
    private MineCourierFragment mineCourierFragment;
    private FragmentManager fragmentManager;
    private LoginViewModel model = new LoginViewModel();
    /**
     * Tab index: 1 is the delivery tab and 3 is the personal tab; 0 and 2 select nothing.
     */
    private int position = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; the starting value
     * of 0 makes the first press always show the toast.
     */
    private long firstTime = 0;
    private UserInfo userInfo;


    @Override
    public BasePresenterImpl<BaseView, BaseModelImpl> createPresenter() {
        return null;
    }

    @Override
    protected ActivityMainCourierBinding getViewBinding() {
        return ActivityMainCourierBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    protected void defaultResetStatusBarBack() {
        StatusBarUtil.setStatusTransparency(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void initContentView() {
        viewBinding = getViewBinding();
        setContentView(viewBinding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        }

        userInfo = MyApplication.getApplication().getUserInfo();
        // Role "2" labels the login tab as smart delivery; any other role, a missing role or no
        // user labels it as phone delivery.
        if (userInfo != null && userInfo.getRoleId() != null && userInfo.getRoleId().equals("2")) {
            viewBinding.rbLogin.setText(getString(R.string.smart_delivery));
        } else {
            viewBinding.rbLogin.setText(getString(R.string.phone_delivery));
        }

        model.getCompanyList(false, MyApplication.getApplication().url);//首次加载快递公司列表

        // Android O and later require a foreground-service start for a service launched this way.
        Intent service = new Intent(this, TimeTaskJobService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // performClick goes through onClick, so the saved tab is shown again and position is set
        // again.
        switch (position) {
            case 1:
                viewBinding.rbExpress.performClick();
                break;
            case 3:
                viewBinding.rbMine.performClick();
                break;
            case 0:
            case 2:
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        initFragment();
        // Storage permissions are requested, and the update check registered, only while the app
        // is in the foreground; the update check runs whether or not the permission is granted.
        if (AppManagerUtils.isForeground(this)) {
            RxPermissions permission = new RxPermissions(this);
            permission.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(new MyObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean granted) {
                            UpdateManager.Companion.getManager().observerOwner(CourierMainActivity.this);
                        }
                    });
        }

        viewBinding.rbExpress.setOnClickListener(this);
        viewBinding.rbLogin.setOnClickListener(this);
        viewBinding.rbMine.setOnClickListener(this);

    }

    private void initFragment() {
        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

        fragmentManager = getSupportFragmentManager();
        // Looks up fragments by tag first, so instances the system restored are reused rather than
        // added a second time.
        courierFragment = (CourierFragment) fragmentManager.findFragmentByTag(CourierFragment.TAG);
        mineCourierFragment = (MineCourierFragment) fragmentManager.findFragmentByTag(MineCourierFragment.TAG);

        viewBinding.rbExpress.setChecked(true);
        // Always opens on the delivery tab; onResume can then switch to the saved tab.
        selectFragment(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_express: {
                selectFragment(1);
                position = 1;
            }
            break;
            case R.id.rb_login: {
                // Returns at once when the user is missing or not authenticated, after the dialog
                // has been shown; position stays unchanged.
                if (!isUserAuthentication()) {
                    return;
                }

                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request("android.permission.CAMERA").subscribe(new MyObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            if (userInfo != null && userInfo.getRoleId() != null && userInfo.getRoleId().equals("2")) {
                                // 角色为2时，跳转到智能终端登陆页面
                                Intent login = new Intent(CourierMainActivity.this, BoxLoginActivity.class);
                                login.putExtra("deliverType", "smartLogin");
                                startActivity(login);
                            } else {   //跳转手机派件登陆页面
                                // Both branches open the same screen and differ only in the
                                // deliverType extra.
                                Intent login = new Intent(CourierMainActivity.this, BoxLoginActivity.class);
                                login.putExtra("deliverType", "packageDelivery");
                                startActivity(login);
                            }
                        } else {
                            ToastUtil.showMessage(getBaseContext(), getString(R.string.the_scan_failed_because_you_denied_camera_permission));
                        }
                    }
                });
            }
            break;
            case R.id.rb_mine: {
                selectFragment(3);
                position = 3;
            }
            break;
        }

    }

    public void selectFragment(int fragmentId) {
        this.position = fragmentId;
        FragmentTransaction fT = fragmentManager.beginTransaction();
        // Hides every existing fragment first, so only the chosen one stays visible inside the one
        // transaction.
        hideFragments(fT);
        switch (fragmentId) {
            case 1: {
                if (courierFragment == null) {
                    courierFragment = new CourierFragment();
                    fT.add(R.id.fl_container, courierFragment, CourierFragment.TAG);
                } else {
                    fT.show(courierFragment);
                }
            }
            break;
            case 3: {
                if (mineCourierFragment == null) {
                    mineCourierFragment = new MineCourierFragment();
                    fT.add(R.id.fl_container, mineCourierFragment, MineCourierFragment.TAG);
                } else {
                    fT.show(mineCourierFragment);
                }
            }
            break;
            case 0:
            case 2:
            default:
                break;
        }
        // Allows the commit even after the state has been saved, for example when onResume clicks
        // a tab; in exchange, this change can be lost if the activity is recreated.
        fT.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (courierFragment != null) {
            fragmentTransaction.hide(courierFragment);
        }
        if (mineCourierFragment != null) {
            fragmentTransaction.hide(mineCourierFragment);
        }
    }

    /**
     * The scan screen is opened only when camera permission is granted; a denial does nothing
     * silently. The result returns under request code 100.
     */
    public void startScanForQrCode() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request("android.permission.CAMERA").subscribe(new MyObserver<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {// 需要动态获取相机权限
                    Intent intent = new Intent(CourierMainActivity.this, OrderSearchScanActivity.class);
                    startActivityForResult(intent, 100);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns quietly on a missing intent or a missing bundle, so a cancelled scan is ignored.
        if (requestCode == 100) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String result = bundle.getString("result_string");
            // Scanned HTTP links are ignored rather than treated as an order search.
            if (StringUtils.isHttpUrl(result)) {// 如果是一个HTTP
                return;
            }
            // Accepts 0 to 30 letters, digits or hyphens, the whole string only. For example,
            // "SF1234-56" matches, while "ab_c" fails on the underscore and a 31-character code
            // fails on length. An empty string also matches.
            Pattern pattern = Pattern.compile("[a-zA-Z0-9-]{0,30}"); // 小写字母，大写字母，数字，减号
            // Reads 0 when the scan screen did not set a search type.
            int searchType = bundle.getInt("search_type"); // 查询方式。默认是0
            if (pattern.matcher(result).matches()) {
                onScanResultSuccess(result, searchType);
            }
        }
    }

    /*扫描成功后调用*/
    public void onScanResultSuccess(String result, int searchType) {
        // Results that arrive while the personal tab is showing are dropped.
        if (position == 1) {// 派件界面
            if (courierFragment != null) {
                courierFragment.setScanResult(result, searchType);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Exiting takes two back presses less than 2 seconds apart. With a first press at t, a
            // second at t+1500 gives a gap of 1500, which is not over 2000, so the app exits; a
            // second press at t+2500 shows the toast again and resets the time.
            if (System.currentTimeMillis() - firstTime > 2000) {
                ToastUtil.showMessage(this, getString(R.string.press_again_to_exit) + getResources().getString(R.string.app_name));
                firstTime = System.currentTimeMillis();
                return true;
            } else {
                // Finishes every tracked activity, then kills the process, so the base back
                // handling is never reached on this path.
                AppManagerUtils.getInstance().finishAllActivity();
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //认证
    private boolean isUserAuthentication() {
        // Authentication fails when there is no user or isAuthenticate is false. The dialog offers
        // to open the account details screen, and this call returns false at once without waiting
        // for the choice.
        if (MyApplication.getApplication().getUserInfo() == null || !MyApplication.getApplication().getUserInfo().isAuthenticate()) {
            MessageDialog dialog = new MessageDialog(this);
            dialog.show();
            dialog.setTitle(getString(R.string.personal_information));
            dialog.setContent(getString(R.string.please_improve_your_personal_information_first));
            dialog.setPositiveButton(getString(R.string.improve_immediately));
            dialog.setNegativeButton(getString(R.string.next_time));
            dialog.setOnBtnClick(new MessageDialog.OnBtnClick() {
                @Override
                public void OnEnterClick() {
                    startActivity(new Intent(CourierMainActivity.this, AccountDetailActicity.class));
                }
            });
            return false;
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate and applied in onResume.
        outState.putInt("position", position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service started in onCreate, so it does not outlive this screen, including
        // when the activity is recreated.
        Intent intent = new Intent(this, TimeTaskJobService.class);
        stopService(intent);
    }
}
