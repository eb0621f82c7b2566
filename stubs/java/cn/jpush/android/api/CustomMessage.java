// Stand-in for JPush's CustomMessage (push SDK not served here): a pass-through (custom) message,
// not shown as a notification. The host part (JPushHost) fills the fields.
package cn.jpush.android.api;

public class CustomMessage {

    public String messageId;
    public String title;
    public String message;
    public String extra;

    public CustomMessage() {
    }

    public CustomMessage(String title, String message, String extra) {
        this.title = title;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
