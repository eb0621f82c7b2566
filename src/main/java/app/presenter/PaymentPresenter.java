/*
 * Drives two requests for a ResultView, a paged query and the submission of a single string, and
 * reports both through showStatus with a separate code for each request so one view can route the
 * results. Responses are untyped and are serialized to JSON before being handed over. Errors go to
 * getError, and completion calls showProgress.
 */
package app.presenter;

import api.ApiService;
import com.alibaba.fastjson.JSON;
import app.contract.ResultView;
import dialog.ViewPresenter;
import app.rx.disposable.Disposable;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class PaymentPresenter extends ViewPresenter<ResultView> {


    /**
     * The two ints are passed to ApiService.queryPage in the same order. show only controls the
     * loading message, so passing false gives a silent reload whose result and errors are still
     * delivered.
     */
    public void queryPage(int parseInt, int i,boolean show) {
        ApiService.queryPage(parseInt, i)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (show){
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
                        // Code 100 marks a queryPage result and submitRequest uses 101; a view
                        // that switches on the code depends on these staying distinct.
                        getView().showStatus(100, JSON.toJSONString(model));
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;

                        getView().showProgress();
                    }
                });
    }

    public void submitRequest(String s) {
        // Unlike queryPage, this always shows the loading message, since it takes no flag.
        ApiService.submitRequest(s)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("加载中...");

                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().getError(message);

                    }

                    @Override
                    public void onNext(Object model) {
                        if (getView() == null) return;
                        getView().showStatus(101, JSON.toJSONString(model));
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }
}
