/*
 * Fetches two status values for a ResultView and reports each through showStatus. Code 1 marks the
 * plain status call and code 2 the call made with type 2. Each method wraps its ApiService
 * observable with IoScheduler2 and then IoScheduler, and subscribes an ApiObserver. Every callback
 * returns early when the view is gone, and successful results are converted to JSON text with
 * fastjson.
 */
package app.presenter;

import app.rx.disposable.Disposable;
import api.ApiService;
import com.alibaba.fastjson.JSON;
import app.contract.ResultView;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class StatusPresenter extends ViewPresenter<ResultView> {

    /**
     * Takes no argument and calls ApiService.getStatus, unlike loadStatusTwo, which passes a fixed
     * type.
     */
    public void loadStatusOne() {
        ApiService.getStatus()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null == getView())
                            return;
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (null == getView())
                            return;
                        String toJSONString = JSON.toJSONString(o);
                        // Code 1 labels this result, so a view that calls both methods can tell it
                        // from the code 2 result of loadStatusTwo.
                        getView().showStatus(1,toJSONString);

                    }

                    @Override
                    public void onError(String msg) {
                        if (null == getView())
                            return;
                        getView().getError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (null == getView())
                            return;
                        getView().showProgress();
                    }
                });
    }

    public void loadStatusTwo() {
        // The request type is hard-coded to 2, the same number used below as the status code sent
        // to the view.
        ApiService.getStatusByType(2)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null == getView())
                            return;
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (null == getView())
                            return;
                        String toJSONString = JSON.toJSONString(o);
                        getView().showStatus(2,toJSONString);
                    }

                    @Override
                    public void onError(String msg) {
                        if (null == getView())
                            return;
                        // Both methods route failures to getError with only the message, without
                        // the status code used on success.
                        getView().getError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (null == getView())
                            return;
                        getView().showProgress();
                    }
                });
    }
}
