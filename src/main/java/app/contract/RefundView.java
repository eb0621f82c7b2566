/*
 * Callbacks delivering a RefundModel, plus progress, message and error feedback.
 */
package app.contract;

import com.obvetor.hst.merchant.model.RefundModel;

public interface RefundView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showRefund(RefundModel data);
}
