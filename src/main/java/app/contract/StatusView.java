/*
 * Same callbacks as ResultView, plus showPending, which carries pending text.
 */
package app.contract;

public interface StatusView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showStatus(int status, String msg);

    void showPending(String s);
}
