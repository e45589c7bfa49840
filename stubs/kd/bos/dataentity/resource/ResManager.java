// 平台替身
package kd.bos.dataentity.resource;

import kd.bos.lang.Lang;

public class ResManager {

    /**
     * Returns text as given, without looking up resId.
     */
    public static String loadKDString(String text, String resId, String project, Object... args) {
        return text;
    }

    public static String loadKDString(Lang lang, String text, String resId, String project, Object... args) {
        return text;
    }
}
