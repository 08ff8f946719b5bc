// Stand-in for the Baidu express-receipt OCR SDK (its vendor AAR is not served): the errors the predictor reports.
package com.baidu.vis.ocrexpressreceipt;

public class SDKExceptions {
    public static class MissingModleFileInAssetFolder extends Exception {
    }

    public static class NoSDCardPermission extends Exception {
    }

    public static class IlleagleCpuArch extends Exception {
    }

    public static class IlleagleLicense extends Exception {
    }

    public static class NotInit extends Exception {
        public NotInit(String message) {
            super(message);
        }
    }

    public static class NV21BytesLengthNotMatch extends Exception {
    }

    public static class RGBABytesLengthNotMatch extends Exception {
    }
}
