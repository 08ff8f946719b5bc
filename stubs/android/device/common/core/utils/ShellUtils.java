// Stand-in for device.common.core (a company device library that is not served): runs a shell command.
package device.common.core.utils;

public class ShellUtils {
    /** Runs cmd through su (isRoot) or sh and returns its exit code; -1 when it cannot run. */
    public static Object execCmd(String cmd, boolean isRoot, boolean isNeedResultMsg) {
        try {
            return Runtime.getRuntime().exec(new String[]{isRoot ? "su" : "sh", "-c", cmd}).waitFor();
        } catch (Exception e) {
            return -1;
        }
    }
}
