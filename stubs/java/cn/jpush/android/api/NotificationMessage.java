// Stand-in for JPush's NotificationMessage (push SDK not served here): a notification push as the
// receiver gets it. The host part (JPushHost) fills the fields.
package cn.jpush.android.api;

public class NotificationMessage {

    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** The push's extras, a JSON object text ("" when none). */
    public String notificationExtras = "";

    public NotificationMessage() {
    }

    public NotificationMessage(String notificationTitle, String notificationContent, String notificationExtras) {
        this.notificationTitle = notificationTitle;
        this.notificationContent = notificationContent;
        this.notificationExtras = notificationExtras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
