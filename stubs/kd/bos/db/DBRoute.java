// 平台替身
package kd.bos.db;

public class DBRoute {

    /**
     * routeKey is ignored; the platform uses it to pick a database.
     */
    public DBRoute(String routeKey) {
    }
}
