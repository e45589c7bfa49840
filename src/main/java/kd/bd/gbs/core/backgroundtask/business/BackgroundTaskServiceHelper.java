/*
 * Reads background task settings: the task numbers of the enabled configurations for a bill type,
 * whether that list is non-empty, and the first row of the global configuration with its lastday
 * field.
 */
package kd.bd.gbs.core.backgroundtask.business;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 后台任务配置
 */
public class BackgroundTaskServiceHelper {

    public static List<String> getTaskNumbers(String billType) {
        // Bill type and enable = true are joined with and into one filter, so disabled rows never
        // count; duplicate task numbers are kept.
        return QueryServiceHelper.query("gbs_bgtaskconfig", "tasknumber", new QFilter[]{
                new QFilter("billtype", "=", billType).and(new QFilter("enable", "=", true))})
                .stream().map(row -> row.getString("tasknumber")).collect(Collectors.toList());
    }

    public static Boolean getTaskConfigByBillType(String billType) {
        return !getTaskNumbers(billType).isEmpty();
    }

    public static DynamicObject getGlobalBackgroundTaskConfig() {
        // get(0) throws when gbs_bgtaskglobalconfig has no rows.
        return QueryServiceHelper.query("gbs_bgtaskglobalconfig", "lastday", new QFilter[0]).get(0);
    }
}
