package com.brirafen.courier;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.couriers.bean.AccountCityListBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

import platform.PlatformServer;
import platform.SignInApi;
import platform.Store;

/** Tests' access to the shared platform stand-in, and a courier signed in as login leaves one. */
public final class TestPlatform {
    private static final Gson GSON = new Gson();

    public static PlatformServer server() throws IOException {
        PlatformServer server = PlatformServer.shared();
        System.setProperty("courier.agent.url", server.url() + "/agent/");
        System.setProperty("courier.qiniu.upload.url", server.url() + "/api/upload");
        return server;
    }

    /**
     * Stores the site, the token and the user row, as a successful login does. The app's Room
     * database outlives each test in the JVM, so earlier tests' users are removed first, as a
     * sign-out does.
     */
    public static Store.Account signIn(String mobile) throws IOException {
        PlatformServer server = server();
        Store.Account account = server.store.account(mobile);
        MyApplication app = MyApplication.getApplication();
        app.setAccountCityBean(GSON.fromJson(GSON.toJson(SignInApi.site(server.store, account.cityId)), AccountCityListBean.class));
        app.saveLoginToken(server.store.newToken(account));
        app.url = server.store.siteUrl;
        UserInfoController.INSTANCE.deleteAll();
        UserInfoController.INSTANCE.insertUserInfo(GSON.fromJson(GSON.toJson(account), UserInfo.class));
        return account;
    }

    /** Adds an authenticated courier with this role to the stand-in and signs it in. */
    public static Store.Account signInNew(String mobile, String roleId) throws IOException {
        Store store = server().store;
        Store.Account account = new Store.Account(mobile, "abc123");
        account.realName = "李" + mobile.substring(9);
        account.roleId = roleId;
        account.roleName = "快递投递员";
        account.isAuthenticate = true;
        synchronized (store) {
            store.accounts.add(account);
        }
        return signIn(mobile);
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads); fails after 10 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Stores an order as a delivery into box A01 of the default locker leaves it (301: since taken out by the receiver). */
    public static Store.Order deliver(Store.Account courier, String waybill, String receiver, int status, LocalDateTime in) throws IOException {
        Store store = server().store;
        String time = in.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        Store.Order order = new Store.Order();
        order.courierMobile = courier.mobile;
        order.expressNumber = waybill;
        order.expressId = "1";
        order.expressName = "顺丰速运";
        order.mobile = receiver;
        order.deviceSn = "565256441515";
        order.deviceName = "姑苏区1号柜";
        order.boxCode = "A01";
        order.boxType = 1;
        order.pickUpCode = waybill.substring(waybill.length() - 6);
        order.status = status;
        order.statusStr = status == 301 ? "已签收" : "待取件";
        order.inTime = time;
        order.history.add(new Store.History(time, courier.mobile, "快递员投递入柜，格口A01"));
        if (status == 301) {
            order.outTime = time;
            order.history.add(new Store.History(time, receiver, "收件人已取件"));
        }
        synchronized (store) {
            store.orders.add(order);
        }
        return order;
    }
}
