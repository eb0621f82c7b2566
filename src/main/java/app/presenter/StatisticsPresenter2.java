/*
 * Gathers the data behind a statistics screen (summaries, statistics, shop and merchant info) from
 * ApiService and hands each reply to a BaseView as JSON under its own showPair key. Every method
 * composes IoScheduler2 then IoScheduler and subscribes an ApiObserver, but the callbacks differ.
 * Four methods take a flag that decides whether showMessage("") is sent at subscribe. Some call
 * showProgress on completion, others call it only on error, and one never calls it. The keys
 * differ in letter case ("AllSummary", "statisticsDataV2"), and the view must match them exactly.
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

public class StatisticsPresenter2 extends ViewPresenter<BaseView> {

    /**
     * isVisableProgress only decides whether showMessage("") is sent at subscribe. The error path
     * calls showProgress whatever the flag was, so with false a failed request still produces
     * showProgress and then getError.
     */
    public void loadAllSummary(String shopid, boolean isVisableProgress) {
        ApiService.getAllSummary(shopid)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {

                    // Completion does nothing here, so showProgress is not called for this request
                    // when it succeeds.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        // Here showProgress comes before getError, the reverse of the order in
                        // loadSummary's error path.
                        getView().showProgress();
                        getView().getError(errorMessage);
                    }

                    @Override
                    public void onNext(Object response) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showPair("AllSummary", JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isVisableProgress)
                            getView().showMessage("");
                    }
                });
    }

    /**
     * Uses the same request, key and callbacks as MerchantPresenter4.loadShop. It takes no flag,
     * so the empty message is sent at subscribe whenever the view is attached.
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

    /**
     * isVisableProgress controls only the subscribe message, and onComplete still calls
     * showProgress when the flag is false. For example, loadStatisticsData(json, false) skips
     * showMessage but still ends with showProgress on success.
     */
    public void loadStatisticsData(String json, boolean isVisableProgress) {
        ApiService.getStatisticsData(json)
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
                        getView().showPair("StatisticsData", JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (isVisableProgress)
                            getView().showMessage("");
                    }
                });
    }

    /**
     * Mirrors loadAllSummary: completion is empty and only the error path calls showProgress, here
     * after getError. The flag again gates only the subscribe message.
     */
    public void loadSummary(String json, boolean isVisableProgress) {
        ApiService.getSummary(json)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {

                                               @Override
                                               public void onComplete() {
                                               }

                                               @Override
                                               public void onError(String errorMessage) {
                                                   if (getView() == null) {
                                                       return;
                                                   }
                                                   getView().getError(errorMessage);
                                                   getView().showProgress();
                                               }

                                               @Override
                                               public void onNext(Object response) {
                                                   if (getView() == null) {
                                                       return;
                                                   }
                                                   getView().showPair("Summary", JSON.toJSONString(response));
                                               }

                                               @Override
                                               public void onSubscribe(Disposable d) {
                                                   if (getView() == null) {
                                                       return;
                                                   }
                                                   if (isVisableProgress)
                                                       getView().showMessage("");
                                               }
                                           });
    }

    /**
     * The result is keyed "statisticsDataV2", separate from loadStatisticsData's "StatisticsData",
     * so the two replies stay distinct for the view. isShowProgress plays the same role as
     * isVisableProgress in the methods above.
     */
    public void loadStatisticsDataV2(String jsonStr, boolean isShowProgress) {
        ApiService.getStatisticsDataV2(jsonStr)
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
                        getView().showPair("statisticsDataV2", JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (isShowProgress) {
                            getView().showMessage("");
                        }
                    }
                });

    }

    /**
     * Uses the same request and "merchantInfo" key as MerchantPresenter4.loadMerchantInfo, but
     * sends no message at subscribe and does nothing on completion. Only the data or the error
     * text reaches the view.
     */
    public void loadMerchantInfo() {
        ApiService.getMerchantInfo()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {

                    @Override
                    public void onComplete() {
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
                        getView().showPair("merchantInfo", JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });

    }

}
