package com.brirafen.courier;

import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.couriers.bean.AccountCityListBean;
import com.google.gson.Gson;

import java.io.IOException;

import platform.PlatformServer;
import platform.SignInApi;
import platform.Store;

/** Tests' access to the shared platform stand-in, and a courier signed in as login leaves one. */
public final class TestPlatform {
    private static final Gson GSON = new Gson();

    public static PlatformServer server() throws IOException {
        PlatformServer server = PlatformServer.shared();
        System.setProperty("courier.agent.url", server.url() + "/agent/");
        return server;
    }

    /** Stores the site, the token and the user row, as a successful login does. */
    public static Store.Account signIn(String mobile) throws IOException {
        PlatformServer server = server();
        Store.Account account = server.store.account(mobile);
        MyApplication app = MyApplication.getApplication();
        app.setAccountCityBean(GSON.fromJson(GSON.toJson(SignInApi.site(server.store, account.cityId)), AccountCityListBean.class));
        app.saveLoginToken(server.store.newToken(account));
        UserInfoController.INSTANCE.insertUserInfo(GSON.fromJson(GSON.toJson(account), UserInfo.class));
        return account;
    }
}
