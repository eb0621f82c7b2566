/*
 * Declares view callbacks that deliver a SpeckBookModel, a list of ScopeModel, an OssBean, a list
 * of AddressModel and a GAddress, plus progress, message, submitted and failure text. There is no
 * getError callback here, so failures arrive as text through showFailure.
 */
package app.contract;

import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.GAddress;
import com.obvetor.hst.merchant.model.OssBean;
import com.obvetor.hst.merchant.model.ScopeModel;
import com.obvetor.hst.merchant.model.SpeckBookModel;

import java.util.List;

public interface ShopSettingsView {
    void showSpeckBook(SpeckBookModel data);

    void showScopes(List<ScopeModel> data);

    void showProgress();

    void showMessage(String s);

    void showOss(OssBean data);

    void showAddresses(List<AddressModel> data);

    void showGAddress(GAddress data);

    void showSubmitted(String msg);

    void showFailure(String msg);
}
