package app.contract;

/**
 * Shared callbacks that every screen extending this interface must implement.
 */
public interface BaseView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    /**
     * Shows a dialog built from two strings.
     */
    void showDialog(String s, String s1);
}
