// Stand-in for device.common.core (a company device library that is not served): runs a shell command.
package device.common.core.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class ShellUtils {
    /**
     * Runs cmd through su (isRoot) or sh. Returns the output text when isNeedResultMsg, else the
     * exit code; -1 when the command cannot run.
     */
    public static Object execCmd(String cmd, boolean isRoot, boolean isNeedResultMsg) {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{isRoot ? "su" : "sh", "-c", cmd});
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) out.append(line).append('\n');
            }
            int code = process.waitFor();
            return isNeedResultMsg ? out.toString() : code;
        } catch (Exception e) {
            return -1;
        }
    }
}
