package app.contract;

/**
 * Shared callbacks that every screen extending this interface must implement.
 */
public interface BaseView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    /**
     * Delivers a result by key: key names the request, json is its payload as JSON text. Screens
     * whose presenter reports by key override it; for the others it does nothing.
     */
    default void showPair(String key, String json) {
    }
}
