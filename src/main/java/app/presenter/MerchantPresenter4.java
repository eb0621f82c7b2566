/*
 * Fetches merchant info, a page of settlement data and shop data for a BaseView, with one
 * ApiService call per method. Each method composes IoScheduler2 then IoScheduler onto the request
 * and subscribes an ApiObserver of the same shape: showMessage("") at subscribe, the reply
 * serialised to JSON and passed to showPair under a fixed key, getError on failure and
 * showProgress on completion. The key is the only thing that tells the view which request a
 * payload came from, so it must match the view's spelling exactly. Each callback checks getView()
 * first and does nothing once the view is gone.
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

public class MerchantPresenter4 extends ViewPresenter<BaseView> {

    /**
     * Takes no arguments, and the whole reply arrives under the key "merchantInfo".
     */
    public void loadMerchantInfo() {
        ApiService.getMerchantInfo()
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
                        // Only the error text is passed on. showProgress is not called on this
                        // path, only in onComplete.
                        getView().getError(errorMessage);
                    }

                    @Override
                    public void onNext(Object response) {
                        if (getView() == null) {
                            return;
                        }
                        // fastjson turns the reply into a string, so showPair gets text whatever
                        // type ApiService returned.
                        getView().showPair("merchantInfo", JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // Every method in this class sends the same empty message at subscribe.
                        getView().showMessage("");
                    }
                });

    }

    /**
     * All four arguments are passed through unchanged to getSettlePage, with no range or null
     * check here. For example, loadSettlePage(1, 20, 20, filterJson) sends exactly those values.
     */
    public void loadSettlePage(int pageIndex, int pageSize, int limit, String json) {
        ApiService.getSettlePage(pageIndex, pageSize, limit, json)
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
                        // The key "settlepage" is all lowercase, unlike the camel-case
                        // "merchantInfo" above, and the view must use the same spelling.
                        getView().showPair("settlepage", JSON.toJSONString(response));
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


    /**
     * Uses the same request and the same "shop" key as StatisticsPresenter2.loadShop, so a view
     * fed by either presenter receives the shop reply the same way.
     */
    public void loadShop() {
        ApiService.getShop()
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
                        getView().showPair("shop", JSON.toJSONString(response));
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
