/*
 * Loads one order's detail by order number and hands it to a BaseView as a JSON string under the
 * key "order". The request is composed with IoScheduler2 then IoScheduler. The observer sends an
 * empty showMessage at subscribe, showPair on data, getError on failure and showProgress on
 * completion, each only after checking that the view is still attached.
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

public class OrderDetailPresenter extends ViewPresenter<BaseView> {


    /**
     * orderNo goes straight to getOrderDetail. The reply uses the same "order" key as
     * OrderPresenter3, so a view cannot tell the two apart by key alone.
     */
    public void loadOrderDetail(String orderNo) {
        ApiService.getOrderDetail(orderNo)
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
