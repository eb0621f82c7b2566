package app.contract;

/**
 * Settings screen callbacks on top of the shared BaseView ones.
 */
public interface SettingsView extends BaseView {
    void showEditList();

    void isRegister();

    void isReguild();

}
