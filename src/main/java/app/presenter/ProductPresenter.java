/*
 * Loads product data for a ResultView through three requests: a list and a page, both driven by
 * caller-built HttpParams, and a detail looked up by marginId. Each method wraps its ApiService
 * observable with IoScheduler2 and then IoScheduler. It subscribes an ApiObserver that returns
 * early when the view is gone and turns the response into JSON text with fastjson. All results
 * share one showStatus entry point, so the view tells them apart by code: 101 for the list, 100
 * for the page and 103 for the detail.
 */
package app.presenter;

import app.rx.disposable.Disposable;
import api.ApiService;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import app.contract.ResultView;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class ProductPresenter extends ViewPresenter<ResultView> {

    /**
     * The params object is passed straight to ApiService.getList, so building keys and paging
     * values is the caller's job.
     */
    public void fetchList(HttpParams params) {
        ApiService.getList(params)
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
                        getView().showStatus(101, toJSONString);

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

    /**
     * flag only controls the loading message: with false the request runs without showMessage. The
     * data, error and completion callbacks behave the same either way.
     */
    public void fetchPage(HttpParams params,boolean flag) {
        ApiService.getPage(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null == getView())
                            return;
                        // Without braces, only the showMessage line below depends on flag.
                        if (flag)
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (null == getView())
                            return;
                        String toJSONString = JSON.toJSONString(o);
                        // Page results use 100 while list results use 101, so a view listening to
                        // both can route them separately.
                        getView().showStatus(100, toJSONString);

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

    /**
     * The marginId string goes unchanged to ApiService.getDetail, and failures still go through
     * getError, as in the list and page calls.
     */
    public void fetchDetail(String marginId) {
        ApiService.getDetail(marginId)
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
                        // 103 is the only code this class uses for detail data.
                        getView().showStatus(103, toJSONString);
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

}
