package app.contract;

/**
 * Minimal callbacks for reporting an error or showing a dialog.
 */
public interface ErrorView {
    void getError(String errorStr);

    void showDialog(String s, String s1);
}
