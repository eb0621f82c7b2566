/*
 * Starts one API request per public method and reports each response to a ResultView as a JSON
 * string tagged with a fixed integer code (100, 101, 103 to 107), so one view callback,
 * showStatus, can tell the responses apart. Every method builds its request through ApiService,
 * applies IoScheduler2 and then IoScheduler with compose, and subscribes an ApiObserver whose four
 * callbacks each return early when getView() is null. Subscribing may show a message, data goes to
 * showStatus, an error string goes to getError, and completion calls showProgress. The class keeps
 * no fields of its own, so the calls do not depend on each other's order.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;

import api.ApiService;
import app.contract.ResultView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

/**
 * 各请求的结果以对应的请求码回传给视图
 */
public class BusinessActionPresenter extends ViewPresenter<ResultView> {

    /**
     * Requests page pageNumber filtered by keyword; for example loadWithCode107(2, "a", true)
     * shows the loading text on subscribe and later calls showStatus(107, json). isShow is never
     * reassigned, so the anonymous observer can capture it and read it inside onSubscribe.
     */
    public void loadWithCode107(int pageNumber, String keyword, boolean isShow) {
        ApiService.fetchForCode107(pageNumber, keyword)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each callback checks for null because getView() may return null once
                        // there is no view; without the check a late response would throw here.
                        if (getView() == null) return;
                        // Only this method passes a non-empty message; the others pass an empty
                        // string when isShow is true.
                        if (isShow) getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(Object listBaseResult) {
                        if (getView() == null) return;
                        // The result is typed Object and serialized with fastjson, so the view
                        // receives JSON text and must parse it according to code 107.
                        getView().showStatus(107, JSON.toJSONString(listBaseResult));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        // The error already arrives as a string and is forwarded unchanged.
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        // Completion is reported through showProgress, the same call every method
                        // in this class uses.
                        getView().showProgress();
                    }
                });
    }

    /**
     * Same flow as loadWithCode107 but tagged 106; with isShow true the view gets showMessage with
     * an empty string rather than the loading text.
     */
    public void loadWithCode106(int pageNumber, String keyword, boolean isShow) {
        ApiService.fetchForCode106(pageNumber, keyword)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (isShow) getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object listBaseResult) {
                        if (getView() == null) return;
                        // Tag 106 is the only thing that separates this response from the others
                        // in the view's showStatus handling.
                        getView().showStatus(106, JSON.toJSONString(listBaseResult));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * Takes a ready-made HttpParams instead of page and keyword and passes it straight to
     * ApiService; the keys it must hold are set by the caller.
     */
    public void loadWithCode105(HttpParams params, boolean isShow) {
        ApiService.fetchForCode105(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (isShow) getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object listBaseResult) {
                        if (getView() == null) return;
                        getView().showStatus(105, JSON.toJSONString(listBaseResult));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * Identical to loadWithCode105 except for the service call and the tag 104.
     */
    public void loadWithCode104(HttpParams params, boolean isShow) {
        ApiService.fetchForCode104(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (isShow) getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object listBaseResult) {
                        if (getView() == null) return;
                        getView().showStatus(104, JSON.toJSONString(listBaseResult));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * Identical to loadWithCode105 except for the service call and the tag 103; no method here
     * uses tag 102.
     */
    public void loadWithCode103(HttpParams params, boolean isShow) {
        ApiService.fetchForCode103(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (isShow) getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object listBaseResult) {
                        if (getView() == null) return;
                        getView().showStatus(103, JSON.toJSONString(listBaseResult));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * Takes no arguments and has no isShow flag, so the message is always shown on subscribe.
     */
    public void loadWithCode100() {
        ApiService.fetchForCode100()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object republicModelResult) {
                        if (getView() == null) return;
                        // Tagged 100; the parameter name differs, but the handling matches the
                        // other methods.
                        getView().showStatus(100, JSON.toJSONString(republicModelResult));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * Parameterless like loadWithCode100, tagged 101, and it likewise always calls showMessage on
     * subscribe.
     */
    public void loadWithCode101() {
        ApiService.fetchForCode101()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object republicModelResult) {
                        if (getView() == null) return;
                        getView().showStatus(101, JSON.toJSONString(republicModelResult));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        // getError carries no request code, so the view cannot tell which of these
                        // requests failed.
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }
}
