/*
 * Declares the calls that create and update each user's upgrade notification status rows.
 */
package kd.bd.gbs.mservice.api.upgradeNotification;

/**
 * 升级感知接口
 */
public interface UpgradeNotificationMservice {

    void initUpgradeNotification();

    void updateNotificUserStatus(Long msgId, Long userId, String fieldStatus);
}
