// Stand-in for device.common.core (a company device library that is not served): text to hex conversion.
package device.common.core.data.convert;

import java.nio.charset.StandardCharsets;

public class DataConverter {
    /** The UTF-8 bytes of text as uppercase hex, e.g. "ab" gives "6162". */
    public static String convert(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
