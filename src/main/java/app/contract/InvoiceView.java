/*
 * Declares view callbacks that combine progress, message, error, notice and hint feedback with
 * data results. The results are an InformationModel, invoice and header types as strings, an
 * OssBean, and lists of addresses, bank info and banks, which overlap AddressView and
 * BankAccountView.
 */
package app.contract;

import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.BankInfoModel;
import com.obvetor.hst.merchant.model.BankModel;
import com.obvetor.hst.merchant.model.InformationModel;
import com.obvetor.hst.merchant.model.OssBean;

import java.util.List;

public interface InvoiceView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showInformation(InformationModel data);

    void showInvoice(String invoiceType);

    void showHeader(String headerType);

    void showOss(OssBean data);

    void showNotice(String s);

    void showAddresses(List<AddressModel> data);

    void showHint(String s);

    void showBankInfos(List<BankInfoModel> data);

    void showBanks(List<BankModel> data);
}
