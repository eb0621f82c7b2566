/*
 * Declares view callbacks that deliver a GWallet, a ReceivingPurseStatusModel, a GOemDetailsModel,
 * an InfoModel, an AliPayAuthModel and a WxAuthModel. It also receives number, link, tip and
 * notice strings and progress, message and error feedback. Its auth, link, tip and info callbacks
 * have the same signatures as those in HomeView.
 */
package app.contract;

import com.obvetor.hst.merchant.model.AliPayAuthModel;
import com.obvetor.hst.merchant.model.GOemDetailsModel;
import com.obvetor.hst.merchant.model.GWallet;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.ReceivingPurseStatusModel;
import com.obvetor.hst.merchant.model.WxAuthModel;

public interface WalletView {

    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showWallet(GWallet data);

    /**
     * Receives the receiving wallet status model.
     */
    void showPurseStatus(ReceivingPurseStatusModel data);

    void showNotice(String bannerModel);

    void showOemDetails(GOemDetailsModel data);

    void showNumber(String s);

    void showLink(String s);

    void showTip(String s);

    void showAliPayAuth(AliPayAuthModel data);

    void showWxAuth(WxAuthModel data);

    void showInfo(InfoModel data);
}
