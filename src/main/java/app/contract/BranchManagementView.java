/*
 * Callbacks delivering a BranchManagementModel, plus progress, message and error feedback.
 */
package app.contract;

import com.obvetor.hst.merchant.model.BranchManagementModel;

public interface BranchManagementView {
    void showManagement(BranchManagementModel data);

    void showProgress();

    void showMessage(String s);

    void getError(String error);
}
