package app.contract;

import com.obvetor.hst.merchant.model.AliPayAuthModel;
import com.obvetor.hst.merchant.model.GOemDetailsModel;
import com.obvetor.hst.merchant.model.GWallet;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.ReceivingPurseStatusModel;
import com.obvetor.hst.merchant.model.WxAuthModel;

/**
 * Wallet screen callbacks: balance, receiving status, notices, authorisations and links.
 */
public interface WalletView {

    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showWalletModel(GWallet data);

    /**
     * Despite its name, this method receives the receiving wallet status model.
     */
    void showTime(ReceivingPurseStatusModel data);

    void showNoticeModel(String bannerModel);

    void showOemDetails(GOemDetailsModel data);

    void showNumber(String s);

    void showlink(String s);

    void showContent(String s);

    /**
     * Alipay and WeChat authorisation each arrive through their own method.
     */
    void showAliAuth(AliPayAuthModel data);

    void showWxAuth(WxAuthModel data);

    void showSNOR(InfoModel data);
}
