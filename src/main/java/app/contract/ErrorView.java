package app.contract;

/**
 * Minimal callbacks for reporting an error or delivering a result by key.
 */
public interface ErrorView {
    void getError(String errorStr);

    void showPair(String key, String json);
}
