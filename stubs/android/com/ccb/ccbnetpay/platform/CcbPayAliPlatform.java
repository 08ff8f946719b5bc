// Stand-in for the CCB bank pay SDK (com.ccb.ccbnetpay is not served): the Alipay payment route (never pays, see CcbPayPlatform).
package com.ccb.ccbnetpay.platform;

public class CcbPayAliPlatform extends CcbPayPlatform {
    CcbPayAliPlatform(Builder builder) {
        super(builder);
    }

    public static class Builder extends CcbPayPlatform.Builder<Builder> {
        public CcbPayAliPlatform build() {
            return new CcbPayAliPlatform(this);
        }
    }
}
