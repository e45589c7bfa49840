// 平台替身
package kd.bos.url;

public class UrlService {

    public static String getDomainContextUrl() {
        // Reads the contextUrl property instead of platform configuration.
        return System.getProperty("contextUrl", "http://localhost:8080/ierp");
    }
}
