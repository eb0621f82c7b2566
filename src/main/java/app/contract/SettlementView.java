package app.contract;

/**
 * Settlement screen callbacks on top of the shared BaseView ones.
 */
public interface SettlementView extends BaseView {

    void isOpen();

    /**
     * enabled is the current on or off state to show.
     */
    void showState(boolean enabled);

    void isRegister();

    void isReguild();

}
