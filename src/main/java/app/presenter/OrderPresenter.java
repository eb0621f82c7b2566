/*
 * Requests order data for one caller-supplied parameter through ApiService.getOrder and reports it
 * to a BaseView. The result is serialized with fastjson and passed to showPair under the "order"
 * key, with the shared null-view guards.
 */
package app.presenter;

import app.rx.disposable.Disposable;
import api.ApiService;
import app.contract.BaseView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import com.alibaba.fastjson.JSON;
import dialog.ViewPresenter;

/**
 * 订单管理
 */

public class OrderPresenter extends ViewPresenter<BaseView> {

    public void loadOrder(String param) {

        // param is passed to the request unchanged; this presenter does no checks on it.
        ApiService.getOrder(param).compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("");

                    }


                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(errorMessage);

                    }

                    @Override
                    public void onNext(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        // Any response object is serialized as is, so its shape is decided
                        // entirely by ApiService.getOrder.
                        getView().showPair("order", JSON.toJSONString(data));


                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();

                    }
                });
    }
}
