/*
 * Extends BaseView with done and registered signals, and with agreement text plus the isChek flag.
 */
package app.contract;

public interface LoginView extends BaseView {
    void showDone();

    void showRegistered();

    void showAgreement(String s, boolean isChek);
}
