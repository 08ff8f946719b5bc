// Stand-in for the Baidu express-receipt OCR SDK (its vendor AAR is not served): the licence check, which always refuses.
package com.baidu.vis.unified.license;

import android.content.Context;

public class AndroidLicenser {
    private static final AndroidLicenser INSTANCE = new AndroidLicenser();

    public static AndroidLicenser getInstance() {
        return INSTANCE;
    }

    public void authGetLocalInfo(Context context, int algorithmId) {
    }

    /** No licence can be verified here, so every check is refused. */
    public ErrorCode authFromFile(Context context, String licenseKey, String licenseFile, boolean isRefresh, int algorithmId) {
        return ErrorCode.LICENSE_REFUSED;
    }

    public enum ErrorCode {
        SUCCESS, LICENSE_REFUSED
    }
}
