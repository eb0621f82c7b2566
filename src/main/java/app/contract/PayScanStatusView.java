/*
 * Like PayScanView, with a second PayScancodeModel callback, showPayScanResult, alongside
 * showPayScan.
 */
package app.contract;

import com.obvetor.hst.merchant.model.PayScancodeModel;

public interface PayScanStatusView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showPayScan(PayScancodeModel data);

    void showPayScanResult(PayScancodeModel data);
}
