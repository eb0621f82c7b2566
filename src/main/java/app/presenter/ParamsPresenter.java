/*
 * Sends a caller-built HttpParams form through ApiService.submitParams and reports the outcome to
 * the attached ResultView. The untyped response is serialized to JSON and passed to showStatus
 * under 105; errors go to getError, subscription shows an empty message and completion calls
 * showProgress. Every callback does nothing when getView() returns null.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;

import api.ApiService;
import app.contract.ResultView;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class ParamsPresenter extends ViewPresenter<ResultView> {
    public void postParams(HttpParams params) {
        ApiService
                .submitParams(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onNext(Object object) {
                        if (getView() == null) return;
                        // Status 105 is also used by CheckStandPresenter4.loadSmsCode, so a view
                        // fed by both presenters gets the same number for two different payloads.
                        getView().showStatus(105, JSON.toJSONString(object));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }
                });
    }
}
