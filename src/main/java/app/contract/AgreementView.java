/*
 * Callbacks for progress, message and error feedback, and for delivering an AgreementModel.
 */
package app.contract;

import com.obvetor.hst.merchant.model.AgreementModel;

/**
 * 描述:协议页面
 */
public interface AgreementView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showAgreement(AgreementModel data);

}
