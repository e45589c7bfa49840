/*
 * Service implementation that holds no state and forwards each call unchanged to the shared
 * UpgradeNotificationService instance obtained through getInstance.
 */
package kd.bd.gbs.mservice.upgradeNotification;

import kd.bd.gbs.core.xhportal.business.upgradeNotification.UpgradeNotificationService;
import kd.bd.gbs.mservice.api.upgradeNotification.UpgradeNotificationMservice;

/**
 * 升级感知接口实现方
 */
public class UpgradeNotificationMserviceImpl implements UpgradeNotificationMservice {

    /**
     * 初始化升级感知
     */
    @Override
    public void initUpgradeNotification() {
        UpgradeNotificationService.getInstance().initUpgradeNotification();
    }

    /**
     * 更新是否忽略
     */
    @Override
    public void updateNotificUserStatus(Long msgId, Long userId, String fieldStatus) {
        UpgradeNotificationService.getInstance().updateNotificUserStatus(msgId, userId, fieldStatus);
    }

    /**
     * 同步gcp第三方应用
     */
    public String syncGcpThridApp(boolean isImmediately){
        // Passes the flag through and returns the helper's string result as is.
        return UpgradeNotificationService.getInstance().syncGcpThridApp(isImmediately);
    }
}
