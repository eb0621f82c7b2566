/*
 * Callback that either confirms with a content string or cancels without one.
 */
package app.inputs;

public interface ConfirmCallback {
    void onConfirm(String content);

    void onCancel();
}
