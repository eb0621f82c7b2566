/*
 * Callbacks delivering a BranchInformationModel, plus progress, message and error feedback.
 */
package app.contract;

import com.obvetor.hst.merchant.model.BranchInformationModel;

public interface BranchView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showBranch(BranchInformationModel data);
}
