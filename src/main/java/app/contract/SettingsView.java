/*
 * Extends BaseView with reset, done and closed signals, none of which carries data.
 */
package app.contract;

public interface SettingsView extends BaseView {
    void showReset();

    void showDone();

    void showClosed();

}
