// Stand-in for the CCB bank pay SDK (com.ccb.ccbnetpay is not served): a built payment; pay() always reports "unpaid" unless a test set a result.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

import java.util.Map;

public abstract class CcbPayPlatform {
    private static Map<String, String> testResult;
    private final Activity activity;
    private final CcbPayResultListener listener;
    private final String params;

    CcbPayPlatform(Builder<?> builder) {
        activity = builder.activity;
        listener = builder.listener;
        params = builder.params;
    }

    /** For tests only: the next payments succeed with this result map; null restores "unpaid". */
    public static void setResultForTests(Map<String, String> result) {
        testResult = result;
    }

    public void pay() {
        if (listener == null) return;
        if (testResult != null) {
            listener.onSuccess(testResult);
        } else {
            listener.onFailed("Payment is not available: the order stays unpaid");
        }
    }

    public abstract static class Builder<B extends Builder<B>> {
        Activity activity;
        CcbPayResultListener listener;
        String params;

        @SuppressWarnings("unchecked")
        public B setActivity(Activity activity) {
            this.activity = activity;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setParams(String params) {
            this.params = params;
            return (B) this;
        }
    }
}
