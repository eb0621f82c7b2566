/*
 * Callbacks delivering an InfoModel and an empty-state signal, plus progress, message and error
 * feedback.
 */
package app.contract;

import com.obvetor.hst.merchant.model.InfoModel;

public interface InfoView {
    void showInfo(InfoModel data);



    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showEmpty();

}
