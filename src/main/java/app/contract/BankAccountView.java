/*
 * Declares view callbacks for dismissing loading and for text feedback (message, success, hint,
 * notice, failure). It also receives a submit result as an int status with a message, and data
 * results: an OssBean, a BookModel and lists of addresses, banks and bank info.
 */
package app.contract;

import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.BankInfoModel;
import com.obvetor.hst.merchant.model.BankModel;
import com.obvetor.hst.merchant.model.BookModel;
import com.obvetor.hst.merchant.model.OssBean;

import java.util.List;

public interface BankAccountView {
    void dismissLoading();

    void showMessage(String s);

    void showSuccess(String msg);

    void showOss(OssBean data);

    void showAddresses(List<AddressModel> data);

    void onSubmitSuccess(int status, String msg);

    void showHint(String s);

    void showNotice(String s);

    void showBanks(List<BankModel> data);

    void showBook(BookModel data);

    void showBankInfos(List<BankInfoModel> data);

    void showFailure(String s);
}
