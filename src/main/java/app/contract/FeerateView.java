/*
 * Callbacks delivering a FeerateModel, plus progress, message and error feedback.
 */
package app.contract;

import com.obvetor.hst.merchant.model.FeerateModel;

public interface FeerateView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showFeerate(FeerateModel data);

}
