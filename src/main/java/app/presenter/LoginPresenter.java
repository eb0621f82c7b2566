/*
 * Sends a login request and typed requests through ApiService and reports each outcome to a
 * ResponseView. Both methods compose the returned stream with IoScheduler2 and then IoScheduler
 * before subscribing an ApiObserver. That observer's callbacks drive the view: a message at
 * subscribe, the payload at next, and showProgress once the request completes or fails. Most
 * callbacks check getView() first, so a reply that arrives after the view is detached is dropped.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.GLoginModel;
import app.contract.ResponseView;
import app.rx.disposable.Disposable;
import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import util.LogUtils;
import dialog.ViewPresenter;

public class LoginPresenter extends ViewPresenter<ResponseView> {

    /**
     * The json argument is forwarded unchanged to ApiService.login. It is not parsed or checked
     * here, so an empty or null value goes out as is.
     */
    public void login(String json) {
        LogUtils.log("->login");
        ApiService.login(json)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GLoginModel>() {
                    @Override
                    public void onComplete() {
                        if (getView () == null) {
                            return;
                        }
                        LogUtils.log("->login _onComplete");
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        LogUtils.log("->login _onError");
                        // The error text reaches the view first and showProgress follows, so both
                        // the failure path and the completion path end with showProgress.
                        getView().getError(errorMessage);
                        getView().showProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        LogUtils.log("->login _onSubscribe");
                        // The view gets a fixed message as soon as the request is subscribed,
                        // before any reply arrives.
                        getView().showMessage("\u6b63\u5728\u767b\u5f55...");
                    }

                    @Override
                    public void onNext(GLoginModel response) {
                        if (getView() == null) {
                            return;
                        }
                        LogUtils.log("->login _onNext");
                        // fastjson serialises the model back to a JSON string, so onSuccess
                        // receives text rather than the GLoginModel object.
                        getView().onSuccess(JSON.toJSONString(response));
                    }
                });
    }

    /**
     * responseType is used twice, as the request argument and again in showResponse, so the view
     * can tell which request a reply answers. For example, loadByType(3) requests getByType(3) and
     * delivers showResponse(reply, 3).
     */
    public void loadByType(int responseType) {
        ApiService.getByType(responseType)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {

                    @Override
                    public void onComplete() {
                        // The view may already be detached, as in _onNext in this method.
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Errors are logged and passed to the view, so any progress shown on
                        // subscribe is ended by an error.
                        LogUtils.log("_onError=" + errorMessage);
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
                        // Unlike login, the reply is passed on as the raw Object and is not
                        // converted to a JSON string.
                        getView().showResponse(response, responseType);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showMessage("\u8bf7\u6c42\u4e2d...");
                    }
                });
    }

}
