// 平台替身
package kd.bos.logging;

public class LogFactory {

    public static Log getLog(Class<?> clazz) {
        // clazz is ignored here.
        return new Log();
    }
}
