// 平台替身
package kd.bos.servicehelper.user;

public class UserServiceHelper {

    public static long getCurrentUserId() {
        // Reads the userId property, not a login session.
        return Long.getLong("userId", 1L);
    }
}
