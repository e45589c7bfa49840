/*
 * Keeps each user's status for upgrade notifications and the sync time of the third-party app
 * numbered gcp, writing through the gbs route. The singleton holds only that route, so one
 * instance serves all callers.
 */
package kd.bd.gbs.core.xhportal.business.upgradeNotification;

import java.sql.Timestamp;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;

/**
 * 升级感知
 */
public class UpgradeNotificationService {

    private static final UpgradeNotificationService INSTANCE = new UpgradeNotificationService();

    private DBRoute route = new DBRoute("gbs");

    public static UpgradeNotificationService getInstance() {
        return INSTANCE;
    }

    public void initUpgradeNotification() {
        long userId = UserServiceHelper.getCurrentUserId();
        // Having no column list, the insert relies on the columns being msgid, userid, status; the
        // NOT IN subquery skips messages this user already has, so repeat calls insert nothing.
        DB.execute(route, "INSERT INTO gbs_notificuserstatus SELECT id, ?, '0' FROM gbs_upgradenotific WHERE id NOT IN "
                + "(SELECT msgid FROM gbs_notificuserstatus WHERE userid = ?)", new Object[]{userId, userId});
    }

    public void updateNotificUserStatus(Long msgId, Long userId, String fieldStatus) {
        DB.execute(route, "UPDATE gbs_notificuserstatus SET status = ? WHERE msgid = ? AND userid = ?",
                new Object[]{fieldStatus, msgId, userId});
    }

    public String syncGcpThridApp(boolean isImmediately) {
        QFilter[] gcp = {new QFilter("number", "=", "gcp")};
        // With isImmediately false, the time is only stamped when no gcp row exists yet, so a
        // stored time is kept.
        if (isImmediately || QueryServiceHelper.query("gbs_thirdapp", "synctime", gcp).isEmpty()) {
            Object[] params = {new Timestamp(System.currentTimeMillis()), "gcp"};
            // A false result from the update is taken as no gcp row, and the row is then inserted
            // with the same time.
            if (!DB.execute(route, "UPDATE gbs_thirdapp SET synctime = ? WHERE number = ?", params)) {
                DB.execute(route, "INSERT INTO gbs_thirdapp (synctime, number) VALUES (?, ?)", params);
            }
        }
        // Reads back the stored value, whichever branch ran.
        return QueryServiceHelper.query("gbs_thirdapp", "synctime", gcp).get(0).getString("synctime");
    }
}
