// Stand-in for device.common.core (a company device library that is not served): HMAC-SHA256 signing (newer package name).
package device.common.core.util;

import device.common.core.utils.EncryptUtils;

public class HmacUtil {
    public static String hmacSha256(String key, String data) {
        return EncryptUtils.hmacSha256(key, data);
    }
}
