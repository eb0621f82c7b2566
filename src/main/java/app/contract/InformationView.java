/*
 * Delivers an InformationModel through two callbacks, showInformation and showSaved, plus
 * progress, message and error feedback.
 */
package app.contract;

import com.obvetor.hst.merchant.model.InformationModel;

public interface InformationView {
    void showInformation(InformationModel data);


    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showSaved(InformationModel data);
}
