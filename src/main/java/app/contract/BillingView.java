/*
 * Callbacks for progress, message and error feedback, and for delivering a BillingRecordModel.
 */
package app.contract;

import com.obvetor.hst.merchant.model.BillingRecordModel;

/**
 * 描述: 账单view
 */
public interface BillingView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showBillingRecord(BillingRecordModel data);
}
