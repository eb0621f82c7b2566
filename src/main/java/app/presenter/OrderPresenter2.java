/*
 * Presenter for order screens. loadOrders fetches one page of orders and loadTrade fetches a
 * single trade, and each forwards the result or error text to the attached OrderQueryView. Both
 * compose IoScheduler2 and then IoScheduler, and every callback skips its work when getView()
 * returns null.
 */
package app.presenter;

import com.obvetor.hst.merchant.model.QueryOrderModel;
import com.obvetor.hst.merchant.model.TradeModel;

import api.ApiService;
import app.contract.OrderQueryView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

import java.util.List;

public class OrderPresenter2 extends ViewPresenter<OrderQueryView> {
    /**
     * Passes pageNum straight to ApiService. That page's orders arrive as one list for showOrders.
     */
    public void loadOrders(int pageNum) {
      ApiService.getOrderList(pageNum).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<List<QueryOrderModel>>() {

            @Override
            public void onFinish() {
                if (OrderPresenter2.this.getView() == null) {
                    return;
                }
                // Signals the end of the page request to the view.
                OrderPresenter2.this.getView().showProgress();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                if (OrderPresenter2.this.getView() == null) {
                    return;
                }
                // Shows the loading text when the subscription starts.
                OrderPresenter2.this.getView().showMessage("加载中...");
            }

            @Override
            public void onError(String msg)
            {
                if (OrderPresenter2.this.getView() == null) {
                    return;
                }
                OrderPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onNext(List<QueryOrderModel> list)
            {
                if (OrderPresenter2.this.getView() == null) {
                    return;
                }
                OrderPresenter2.this.getView().showOrders(list);
            }
        });
    }

    /**
     * A quiet fetch: onSubscribe and onFinish are empty, so neither a loading message nor a
     * showProgress call goes with this request. Only the trade or the error text reaches the view.
     */
    public void loadTrade(int id) {
        ApiService.getTrade(id).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<TradeModel>()
        {

            @Override
            public void onSubscribe(Disposable d)
            {
            }

            @Override
            public void onFinish() {
            }
            @Override
            public void onError(String msg)
            {
                if (OrderPresenter2.this.getView() == null) {
                    return;
                }
                OrderPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onNext(TradeModel trade)
            {
                if (OrderPresenter2.this.getView() == null) {
                    return;
                }
                OrderPresenter2.this.getView().showTrade(trade);
            }
        });
    }
}
