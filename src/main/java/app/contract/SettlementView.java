/*
 * Extends BaseView with done, closed and settled signals and a boolean enabled flag.
 */
package app.contract;

public interface SettlementView extends BaseView {

    void showDone();

    void showFlag(boolean enabled);

    void showClosed();

    void showSettled();

}
