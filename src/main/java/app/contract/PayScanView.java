/*
 * Callbacks delivering a PayScancodeModel, plus progress, message and error feedback.
 */
package app.contract;

import com.obvetor.hst.merchant.model.PayScancodeModel;

public interface PayScanView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showPayScan(PayScancodeModel data);

}
