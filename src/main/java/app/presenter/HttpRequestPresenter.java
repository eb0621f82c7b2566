/*
 * Submits an arbitrary set of HttpParams and reports back to a ResultView as a status code plus
 * the response serialized to JSON with fastjson.
 */
package app.presenter;

import api.ApiService;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import app.contract.ResultView;
import dialog.ViewPresenter;
import app.rx.disposable.Disposable;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class HttpRequestPresenter extends ViewPresenter<ResultView> {


    /**
     * The flag b only decides whether the loading message appears on subscription; errors, results
     * and completion reach the view either way.
     */
    public void submitParams(HttpParams params, boolean b) {
        ApiService.submitParams(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (b) {
                            getView().showMessage("加载中...");
                        }

                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().getError(message);

                    }

                    @Override
                    public void onNext(Object model) {
                        if (getView() == null) return;
                        // The untyped response is turned into a JSON string and tagged with code
                        // 100, so the view must parse it and identify it by that code.
                        getView().showStatus(100, JSON.toJSONString(model));
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

}
