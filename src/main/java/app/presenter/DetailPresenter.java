/*
 * Fetches two kinds of detail data for a given amount string and pushes each result to a BaseView
 * as a JSON string. Both methods build the same chain: an ApiService call, composed with
 * IoScheduler2 then IoScheduler, and subscribed with an anonymous ApiObserver. That observer
 * passes start, data, finish and error on to the view, and each callback first checks getView(),
 * so a null view drops the event. Both methods feed one view, which can tell their results apart
 * only by the key given to showPair.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import api.ApiService;
import app.contract.BaseView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

public class DetailPresenter extends ViewPresenter<BaseView> {

    /**
     * The amount string goes to ApiService.getDetails unchanged, and nothing here parses or checks
     * it, so an empty or null value reaches the service as is.
     */
    public void loadDetails(String amount) {
        ApiService.getDetails(amount)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // The subscribe callback passes an empty text to showMessage, where the
                        // other presenters here pass a label.
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object arrayModels) {
                        if (getView() == null) {
                            return;
                        }
                        // fastjson serializes the payload whatever its runtime type, so the view
                        // receives a string under key details and must parse it back itself.
                        getView().showPair("details", JSON.toJSONString(arrayModels));
                    }

                    @Override
                    public void onFinish() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String e) {
                        if (getView() == null) {
                            return;
                        }
                        // Errors arrive from ApiObserver as a string and go to getError unchanged.
                        getView().getError(e);
                    }
                });

    }

    /**
     * Same chain as loadDetails except for the ApiService call and the showPair key refindDetails;
     * keep the two in step when changing callback behaviour.
     */
    public void loadRefindDetails(String amount) {
        ApiService.getRefindDetails(amount)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object arrayModels) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showPair("refindDetails", JSON.toJSONString(arrayModels));
                    }

                    @Override
                    public void onFinish() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(e);
                    }
                });

    }
}
