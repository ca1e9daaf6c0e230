/*
 * Declares one method that returns its result as a StringBuilder.
 */
package app.notification;

public interface NotificationReport {
    public StringBuilder recentUninteractedWithNotificationsWhere();
}
