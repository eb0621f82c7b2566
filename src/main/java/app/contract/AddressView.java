/*
 * Declares view callbacks for progress, messages, hints, notices and failures, and for data
 * results: an OssBean, lists of AddressModel and BankInfoModel, and an int status with a message.
 */
package app.contract;

import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.BankInfoModel;
import com.obvetor.hst.merchant.model.OssBean;

import java.util.List;

public interface AddressView {
    void showProgress();

    void showMessage(String s);

    void showOss(OssBean data);

    void showAddresses(List<AddressModel> data);

    void showStatus(int status, String msg);

    void showHint(String s);

    void showNotice(String s);

    void showBankInfos(List<BankInfoModel> data);

    void showFailure(String s);
}
