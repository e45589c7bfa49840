/*
 * Answers true once any kdtx_exception record of the bill type, created after beginTime, has a
 * listed task number and a bill id outside ignoreBillIds.
 */
package kd.bd.gbs.core.backgroundtask.business;

import java.sql.Timestamp;
import java.util.List;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 分布式事务异常
 */
public class KdtxServiceHelper {

    public static boolean hasNotIgnoreException(String billType, List<String> taskNumbers, Timestamp beginTime, List<String> ignoreBillIds) {
        // Only bill type and time are filtered in SQL; the task and ignore checks run in memory on
        // each fetched row, and createtime must be strictly later than beginTime.
        return QueryServiceHelper.query("kdtx_exception", "tasknumber, billid", new QFilter[]{
                new QFilter("billtype", "=", billType).and(new QFilter("createtime", ">", beginTime))})
                .stream().anyMatch(row -> taskNumbers.contains(row.getString("tasknumber"))
                        && !ignoreBillIds.contains(row.getString("billid")));
    }
}
