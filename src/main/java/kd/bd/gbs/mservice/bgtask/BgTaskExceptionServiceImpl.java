/*
 * Reports whether background tasks of a bill type still have exceptions the current user has not
 * ignored, as a colour code, and also exposes the per-bill-type task config flag and the global
 * "lastday" setting. hasExceptionInfo first collects the bill type's task numbers, then the bill
 * ids this user ignored after beginTime, and passes both to the transaction helper, which decides
 * whether any exception remains.
 */
package kd.bd.gbs.mservice.bgtask;

import java.sql.Timestamp;
import java.util.List;
import java.util.stream.Collectors;

import kd.bd.gbs.core.backgroundtask.business.BackgroundTaskServiceHelper;
import kd.bd.gbs.core.backgroundtask.business.KdtxServiceHelper;
import kd.bd.gbs.mservice.api.BgTaskExceptionService;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;

/**
 * 是否存在异常单据
 */
public class BgTaskExceptionServiceImpl implements BgTaskExceptionService {

    /**
     * Status codes returned by hasExceptionInfo: 4 when nothing needs attention or the lookup
     * failed, 3 when an unignored exception remains.
     */
    private static final Integer GRAY = 4;
    private static final Integer RED = 3;

    private static final Log logger = LogFactory.getLog(BgTaskExceptionServiceImpl.class);

    @Override
    public Boolean getBackgroundTaskConfig(String billType) {
        return BackgroundTaskServiceHelper.getTaskConfigByBillType(billType);
    }

    @Override
    public Integer hasExceptionInfo(String billType, Timestamp beginTime, Integer size) {
        logger.info("hasExceptionInfo billType:{}", billType);
        try {
            List<String> taskNumbers = BackgroundTaskServiceHelper.getTaskNumbers(billType);
            // Only ignore records made by the current user after beginTime count, so older ignores
            // or those of other users do not hide exceptions.
            DynamicObjectCollection ignoreDynamicObject = QueryServiceHelper.query("gbs_ignoreinfo", "ignorebillid",
                    new QFilter[]{new QFilter("ignorebilltype", "=", billType)
                            .and(new QFilter("operator", "=", UserServiceHelper.getCurrentUserId()))
                            .and(new QFilter("createtime", ">", beginTime))});
            List<String> ignoreBillIds = ignoreDynamicObject.stream().map(dynamicObject -> {
                return dynamicObject.getString("ignorebillid");
            }).collect(Collectors.toList());
            boolean hasNotIgnoreKdtxException = KdtxServiceHelper.hasNotIgnoreException(billType, taskNumbers, beginTime, ignoreBillIds);
            if (hasNotIgnoreKdtxException) {
                return RED;
            }
        } catch (Exception e) {
            // Any failure is logged and falls through to GRAY, so an error reads as "no exception"
            // instead of reaching the caller.
            logger.error("切换页签获取后台任务异常数据异常" + e);
        }
        return GRAY;
    }

    @Override
    public Long getLastDay() {
        DynamicObject globalBackgroundTaskConfig = BackgroundTaskServiceHelper.getGlobalBackgroundTaskConfig();
        // Returns the stored "lastday" value of the global config record as a Long.
        return globalBackgroundTaskConfig.getLong("lastday");
    }
}
