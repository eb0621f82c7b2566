/*
 * Requests an order by its number through ApiService.getOrder and delivers it to a BaseView as
 * JSON text under the key "order". Before subscribing, the stream is composed with IoScheduler2
 * and then IoScheduler. The callbacks send an empty message at subscribe, the error text on
 * failure and showProgress on completion, and each returns early when getView() is null.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import app.contract.BaseView;
import app.rx.disposable.Disposable;
import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import dialog.ViewPresenter;

public class OrderPresenter3 extends ViewPresenter<BaseView> {


    /**
     * orderNo is not checked, so an empty or null value is passed as is to getOrder.
     */
    public void loadOrder(String orderNo) {
        ApiService.getOrder(orderNo)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        // Failure reports the error only, and showProgress is reached solely
                        // through onComplete.
                        getView().getError(errorMessage);
                    }

                    @Override
                    public void onNext(Object response) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showPair("order", JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("");
                    }
                });

    }

}
