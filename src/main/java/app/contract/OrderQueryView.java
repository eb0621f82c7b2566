/*
 * Callbacks delivering a TradeModel and a list of QueryOrderModel, the same pair HomeView
 * receives, plus progress, message and error feedback.
 */
package app.contract;

import com.obvetor.hst.merchant.model.QueryOrderModel;
import com.obvetor.hst.merchant.model.TradeModel;

import java.util.List;

public interface OrderQueryView {
    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void showTrade(TradeModel data);

    void showOrders(List<QueryOrderModel> data);
}
