// Stand-in for the CCB bank pay SDK (com.ccb.ccbnetpay is not served): a built payment; pay() always reports "unpaid".
package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

public abstract class CcbPayPlatform {
    private final CcbPayResultListener listener;

    CcbPayPlatform(Builder<?> builder) {
        listener = builder.listener;
    }

    /**
     * Unlike the bank SDK, no payment flow is opened: onFailed is called at once.
     */
    public void pay() {
        listener.onFailed("Payment is not available: the order stays unpaid");
    }

    public abstract static class Builder<B extends Builder<B>> {
        CcbPayResultListener listener;

        @SuppressWarnings("unchecked")
        public B setActivity(Activity activity) {
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setParams(String params) {
            return (B) this;
        }
    }
}
