// Stand-in for device.common.core (a company device library that is not served): message ids and random strings.
package device.common.core.tools;

import java.security.SecureRandom;

public class IdUtils {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The device name, the current millis and 5 random characters. */
    public static String createMessageId(String deviceName) {
        return deviceName + System.currentTimeMillis() + randomString(5);
    }

    public static String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }
}
