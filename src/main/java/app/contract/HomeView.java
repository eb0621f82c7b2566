/*
 * Declares the largest set of view callbacks in this package. Besides progress, message, error,
 * tip and link text, it receives staff statistics, notices, cashiers, a collapse flag,
 * message-center data, a QrsnModel, AliPayAuthModel and WxAuthModel, orders, trade, banners and an
 * InfoModel. Each data method takes a single model or a list, so each result arrives through its
 * own call.
 */
package app.contract;

import com.obvetor.hst.merchant.model.AliPayAuthModel;
import com.obvetor.hst.merchant.model.BannerModel;
import com.obvetor.hst.merchant.model.CashiersModel;
import com.obvetor.hst.merchant.model.GMessageCenterModel;
import com.obvetor.hst.merchant.model.GNoticeModel;
import com.obvetor.hst.merchant.model.GStaffStatisticsModel;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.QrsnModel;
import com.obvetor.hst.merchant.model.QueryOrderModel;
import com.obvetor.hst.merchant.model.TradeModel;
import com.obvetor.hst.merchant.model.WxAuthModel;

import java.util.List;

public interface HomeView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showStaffStats(GStaffStatisticsModel data);

    /**
     * Takes the same model as showStaffStats, plus an int type whose values this interface does
     * not define.
     */
    void showStaffStatsAt(GStaffStatisticsModel data, int type);

    void showTip(String s);

    void showLink(String s);

    void showNotices(GNoticeModel data);

    void showCashiers(List<CashiersModel> data);

    void showFlag(boolean isCollapse);

    void showMessages(GMessageCenterModel data);

    void showQrsn(QrsnModel data);

    void showAliPayAuth(AliPayAuthModel data);

    void showWxAuth(WxAuthModel data);

    void showOrders(List<QueryOrderModel> data);

    void showTrade(TradeModel data);

    void showBanners(BannerModel data);

    void showInfo(InfoModel data);

}
