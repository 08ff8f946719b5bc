// Stand-in for the CCB bank pay SDK (com.ccb.ccbnetpay is not served): takes the WeChat app id (nothing to register without the SDK).
package com.ccb.ccbnetpay.platform;

import android.content.Context;

public class CCBWXPayAPI {
    private static final CCBWXPayAPI INSTANCE = new CCBWXPayAPI();

    public static CCBWXPayAPI getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
    }
}
