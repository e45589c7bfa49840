// 平台替身
package kd.bos.logging;

public class Log {

    /**
     * Prints to standard error rather than through a logging backend.
     */
    public void info(String format, Object... args) {
        System.err.println(String.format(format.replace("{}", "%s"), args));
    }

    public void error(String message) {
        System.err.println(message);
    }
}
