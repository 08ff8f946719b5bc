/*
 * Holds process-wide state and startup wiring: a static instance, the main-thread handler and
 * thread id, a shared Gson, the cached user and the saved account area. onCreate must run first,
 * since getApplication throws until it stores the instance; onCreate also prepares QR scanning,
 * sounds, the payment API and the request client. Tokens and the chosen area are kept in shared
 * preferences, and getHttpUrl and getLocation each cache one field of the same stored area JSON.
 * onInitExpired resets the session by showing the login screen and dropping stored user data.
 */
package com.brirafen.courier;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.ccb.ccbnetpay.platform.CCBWXPayAPI;
import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.couriers.bean.AccountCityListBean;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.couriers.utils.SoundPlayUtil;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.SystemUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.utils.app.AppManagerUtils;
import com.brirafen.dynetlib.http.DyRequestApi;
import com.brirafen.dynetlib.http.api.IDyConnectListener;
import com.brirafen.entrance.login.LoginActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class MyApplication extends MultiDexApplication implements IDyConnectListener {
    /**
     * Set in onCreate and never cleared; getApplication reads it.
     */
    private static MyApplication instance;

    static {
        // Runs once when the class loads, before onCreate, so SmartRefreshLayout instances created
        // later use these default header and footer factories.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.transparent, R.color.black);//全局设置主题颜色

                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header，默认是 贝塞尔雷达Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认是 BallPulseFooter
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    /**
     * Volatile so a value set or cleared on one thread is seen by others. Null means not loaded
     * yet, and getUserInfo fills it lazily.
     */
    public volatile UserInfo userInfo;
    public String smartBoxSn = "565256441515";
    public Gson mGson;//Gson

    public String url;
    public String cityLocation;

    public IWXAPI iwxapi;
    /**
     * Stays -1 until onCreate records the thread id; onCreate runs on the main thread, so myTid
     * gives that thread's id.
     */
    private int mainHandleID = -1;
    private Handler mainHandle = null;


    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // The instance is stored before the init calls below, so code run from those calls can
        // already use getApplication.
        MyApplication.instance = this;
        mainHandleID = android.os.Process.myTid();
        mainHandle = new Handler(Looper.getMainLooper());

        mGson = new Gson();

        initQRCodeScan();

        initSoundPool();

        CCBWXPayAPI.getInstance().init(this, "YOUR_WECHAT_APP_ID");

        DyRequestApi.Companion.getINSTANCE().init(this);
    }

    private void initSoundPool() {
        SoundPlayUtil.getInstance().loadAllSoundRes(this);
    }

    //初始化二维码扫描
    private void initQRCodeScan() {
        ZXingLibrary.initDisplayOpinion(this);
    }

    /**
     * Loads the last stored UserInfo only while the cached field is null. Once set, the database
     * is not read again until onInitExpired clears the field.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = UserInfoController.INSTANCE.getLastData();
        }
        return userInfo;
    }

    /**
     * Returns an empty string when no token has been saved. saveJTToken writes under a different
     * key, so it does not change this value.
     */
    public String getToken() {
        return SharedprefUtil.get(this, "token", "");
    }

    /**
     * Throws IllegalStateException if called before onCreate has stored the instance.
     */
    public static MyApplication getApplication() {
        if (instance == null) {
            throw new IllegalStateException(
                    "Not yet initialized");
        }
        return instance;
    }

    public int getMainHandleID() {
        return mainHandleID;
    }

    public Handler getMainHandle() {
        return mainHandle;
    }

    /**
     * Acts only when LoginActivity is not already in front. The login screen is started with
     * FLAG_ACTIVITY_NEW_TASK because it is launched from the application context. Every other
     * activity is then finished, stored user rows are deleted, and the cached userInfo is cleared
     * so getUserInfo reloads. Any exception is printed and swallowed.
     */
    @Override
    public void onInitExpired() {
        try {
            if (!SystemUtils.isForeground(MyApplication.getApplication(), LoginActivity.class.getName())) {
                ToastUtil.showMessage(this, "登录状态过期，请重新登录");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                AppManagerUtils.getInstance().finishAllOtherActivity(LoginActivity.class);
                UserInfoController.INSTANCE.deleteAll();
                MyApplication.getApplication().userInfo = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存登录token
     */
    public void saveLoginToken(String token) {
        SharedprefUtil.put(MyApplication.getApplication(), "token", token);
    }


    /**
     * 保存JtToken
     */
    public void saveJTToken(String token) {

        SharedprefUtil.put(MyApplication.getApplication(), "JtToken", token);
    }


    /**
     * 获取请求接口地址
     */
    public String getHttpUrl() {
        // Returns the cached url when it is set. Once cached, that url is kept even if
        // setAccountCityBean later saves a different area, because that method does not reset it.
        if (StringUtils.isNotNull(url)) return url;

        // With no saved area, url stays null, so the next call reads preferences again.
        String json = SharedprefUtil.get(getApplication(), "ACCOUNT_AREA_HTTP_URL", "");
        if (StringUtils.isNotNull(json)) {
            AccountCityListBean bean = mGson.fromJson(json, AccountCityListBean.class);
            url = bean.getDomainUrl();
        } else {
            url = null;
        }
        return url;
    }


    /**
     * 获取城市定位
     */
    public String getLocation() {
        // Same caching as getHttpUrl, but takes the area's name instead of its domain URL from the
        // same stored JSON.
        if (StringUtils.isNotNull(cityLocation)) {
            return cityLocation;
        }
        String json = SharedprefUtil.get(getApplication(), "ACCOUNT_AREA_HTTP_URL", "");
        if (StringUtils.isNotNull(json)) {
            AccountCityListBean bean = mGson.fromJson(json, AccountCityListBean.class);
            cityLocation = bean.getName();
        } else {
            cityLocation = null;
        }
        return cityLocation;
    }

    /**
     * 保存用户账号选择的 站点 地址信息
     */
    public void setAccountCityBean(AccountCityListBean bean) {
        // Stores the whole bean as JSON under the key that getHttpUrl and getLocation read.
        SharedprefUtil.put(getApplication(), "ACCOUNT_AREA_HTTP_URL", mGson.toJson(bean));
    }
}
