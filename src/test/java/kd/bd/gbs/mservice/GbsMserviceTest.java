/*
 * Runs the background task, upgrade step and upgrade notification services against an in-memory H2
 * database, seeding tables with raw SQL before each assertion. db.url is set in a static block so
 * it is in place before any connection opens, and DB_CLOSE_DELAY=-1 keeps the data alive between
 * the separate connections each call opens.
 */
package kd.bd.gbs.mservice;

import static org.junit.Assert.*;

import java.sql.Timestamp;

import org.junit.Test;

import kd.bd.gbs.mservice.bgtask.BgTaskExceptionServiceImpl;
import kd.bd.gbs.mservice.upgrade.IndicatUpdateService;
import kd.bd.gbs.mservice.upgradeNotification.UpgradeNotificationMserviceImpl;
import kd.bos.db.DB;
import kd.bos.service.upgrade.UpgradeResult;

public class GbsMserviceTest {

    static {
        System.setProperty("db.url", "jdbc:h2:mem:gbs;DB_CLOSE_DELAY=-1");
    }

    private static boolean sql(String sql, Object... params) {
        return DB.execute(null, sql, params);
    }

    @Test
    public void backgroundTasks() {
        BgTaskExceptionServiceImpl service = new BgTaskExceptionServiceImpl();
        sql("INSERT INTO gbs_bgtaskconfig VALUES ('on', 't1', TRUE), ('off', 't2', FALSE);"
                + "INSERT INTO gbs_bgtaskglobalconfig VALUES (7)");
        assertTrue(service.getBackgroundTaskConfig("on"));
        assertFalse(service.getBackgroundTaskConfig("off"));
        assertEquals(7L, (long) service.getLastDay());
        Timestamp begin = new Timestamp(0);
        sql("INSERT INTO kdtx_exception VALUES ('on', 't1', 'b1', '1970-01-02'),"
                + " ('on', 't9', 'b2', '1970-01-02'), ('on', 't1', 'b3', '1969-12-31')");
        assertEquals(3, (int) service.hasExceptionInfo("on", begin, 10));
        // These two ignore rows leave the result at 3, while the next row, with value 1 and date
        // 1970-01-03, moves it to 4.
        sql("INSERT INTO gbs_ignoreinfo VALUES ('b1', 'on', 2, '1970-01-03'), ('b1', 'on', 1, '1969-12-31')");
        assertEquals(3, (int) service.hasExceptionInfo("on", begin, 10));
        sql("INSERT INTO gbs_ignoreinfo VALUES ('b1', 'on', 1, '1970-01-03')");
        assertEquals(4, (int) service.hasExceptionInfo("on", begin, 10));
    }

    @Test
    public void upgradeStepAppendsLinkOnce() {
        IndicatUpdateService step = new IndicatUpdateService();
        assertTrue(step.beforeExecuteSqlWithResult("1", "1", "", "").getLog().endsWith("no sysparameter"));
        sql("INSERT INTO T_BAS_SYSPARAMETER VALUES ('1e592151-3fc0-11e9-9162-005056896d24', ?)",
                "{\"customhovermenudetail\":[{\"link\":\"old\"}]}");
        UpgradeResult result = step.beforeExecuteSqlWithResult("1", "1", "", "");
        // The new entry is appended after the existing link, and its icon starts with the context
        // URL from UrlService.
        assertTrue(result.isSuccess() && result.getLog().contains("[{\"link\":\"old\"},{")
                && result.getLog().contains("\"icon\":\"http://localhost:8080/ierp/kingdee/"));
        // A third run finds the link and appends nothing.
        assertTrue(step.beforeExecuteSqlWithResult("1", "1", "", "").getLog().endsWith("url already exists"));
    }

    @Test
    public void upgradeNotification() {
        UpgradeNotificationMserviceImpl service = new UpgradeNotificationMserviceImpl();
        sql("INSERT INTO gbs_upgradenotific VALUES (1), (2); INSERT INTO gbs_notificuserstatus VALUES (1, 2, '0')");
        service.initUpgradeNotification();
        service.initUpgradeNotification();
        service.updateNotificUserStatus(1L, 1L, "1");
        // Ordered by msgid, then userid descending: 120 is user 2's untouched row, 111 is user 1's
        // message 1 after the update, and 210 is user 1's message 2; two init calls still gave one
        // row per message.
        assertEquals("[{s=120}, {s=111}, {s=210}]", DB.query("SELECT msgid || userid || status s FROM "
                + "gbs_notificuserstatus ORDER BY msgid, userid DESC", new Object[0]).toString());
        // The first call creates the gcp row; the false call then returns the stored 2020 time,
        // and the true call overwrites it.
        service.syncGcpThridApp(false);
        assertTrue(sql("UPDATE gbs_thirdapp SET synctime = '2020-01-01'"));
        assertEquals("2020-01-01 00:00:00", service.syncGcpThridApp(false));
        assertNotEquals("2020-01-01 00:00:00", service.syncGcpThridApp(true));
    }
}
