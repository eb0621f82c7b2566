package app.contract;

/**
 * Login screen callbacks on top of the shared progress, message and error ones.
 */
public interface LoginView extends BaseView {
    void isLogin();

    void isRegister();

    /**
     * Shows the agreement text together with whether it is checked.
     */
    void showAgree(String s, boolean isChek);
}
