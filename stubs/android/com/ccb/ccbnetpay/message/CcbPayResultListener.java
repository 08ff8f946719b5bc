// Stand-in for the CCB bank pay SDK (com.ccb.ccbnetpay is not served): receives the outcome of a payment.
package com.ccb.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void onFailed(String msg);
}
