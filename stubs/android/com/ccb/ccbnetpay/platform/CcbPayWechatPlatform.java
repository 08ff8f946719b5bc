// Stand-in for the CCB bank pay SDK (com.ccb.ccbnetpay is not served): the WeChat payment route (never pays, see CcbPayPlatform).
package com.ccb.ccbnetpay.platform;

public class CcbPayWechatPlatform extends CcbPayPlatform {
    CcbPayWechatPlatform(Builder builder) {
        super(builder);
    }

    public static class Builder extends CcbPayPlatform.Builder<Builder> {
        public CcbPayWechatPlatform build() {
            return new CcbPayWechatPlatform(this);
        }
    }
}
