/*
 * Declares calls for the background task configuration check, the exception lookup since
 * beginTime, and the last-day setting.
 */
package kd.bd.gbs.mservice.api;

import java.sql.Timestamp;

/**
 * 后台任务异常服务
 */
public interface BgTaskExceptionService {

    Boolean getBackgroundTaskConfig(String billType);

    Integer hasExceptionInfo(String billType, Timestamp beginTime, Integer size);

    Long getLastDay();
}
