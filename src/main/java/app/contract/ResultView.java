/*
 * Callbacks reporting an int status with a message, plus progress, message and error feedback.
 */
package app.contract;

public interface ResultView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showStatus(int status, String msg);
}
