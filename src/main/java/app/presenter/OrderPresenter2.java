package app.presenter;

import com.obvetor.hst.merchant.model.QueryOrderModel;
import com.obvetor.hst.merchant.model.TradeModel;

import app.api.ApiService;
import app.contract.OrderQueryView;
import app.net.ApiObserver;
import app.net.ResponseTransformer;
import app.net.SchedulerTransformer;
import app.rx.disposable.RequestHandle;
import dialog.ViewPresenter;

import java.util.List;

/**
 * Presenter for order queries. Callbacks do nothing once getView() returns null, so late responses
 * after detach are ignored.
 */
public class OrderPresenter2 extends ViewPresenter<OrderQueryView> {
    /**
     * pageNum is forwarded unchanged. Which number is the first page is decided by the API, not
     * here.
     */
    public void loadOrders(int pageNum) {
      ApiService.getOrderList(pageNum).f(SchedulerTransformer.create()).f(ResponseTransformer.create()).a(new ApiObserver<List<QueryOrderModel>>() {

            @Override
            public void onFinish() {
                if (OrderPresenter2.this.getView() == null) {
                    return;
                }
                OrderPresenter2.this.getView().showProgress();
            }

            @Override
            public void onStart(RequestHandle d)
            {
                if (OrderPresenter2.this.getView() == null) {
                    return;
                }
                OrderPresenter2.this.getView().showMessage("加载中...");
            }

            @Override
            public void onFailure(String msg)
            {
                if (OrderPresenter2.this.getView() == null) {
                    return;
                }
                OrderPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onSuccess(List<QueryOrderModel> list)
            {
                if (OrderPresenter2.this.getView() == null) {
                    return;
                }
                OrderPresenter2.this.getView().showOrders(list);
            }
        });
    }

    /**
     * Both onStart and onFinish are empty, so a trade lookup runs in the background with no
     * loading message or progress call. Only failure and success reach the view.
     */
    public void loadTrade(int id) {
        ApiService.getTrade(id).f(SchedulerTransformer.create()).f(ResponseTransformer.create()).a(new ApiObserver<TradeModel>()
        {

            @Override
            public void onStart(RequestHandle d)
            {
            }

            @Override
            public void onFinish() {
            }
            @Override
            public void onFailure(String msg)
            {
                if (OrderPresenter2.this.getView() == null) {
                    return;
                }
                OrderPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onSuccess(TradeModel trade)
            {
                if (OrderPresenter2.this.getView() == null) {
                    return;
                }
                OrderPresenter2.this.getView().showTrade(trade);
            }
        });
    }
}
