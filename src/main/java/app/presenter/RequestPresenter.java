/*
 * Submits a single string through ApiService.submitRequest and hands the outcome to the attached
 * ResultView, routing callbacks as ParamsPresenter does: a loading text on subscribe, the response
 * as JSON under status 100, getError on error and showProgress on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;

import api.ApiService;
import app.contract.ResultView;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class RequestPresenter extends ViewPresenter<ResultView> {
    public void postRequest(String params) {
        ApiService
                .submitRequest(params)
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
                        // Status 100 is shared with CheckStandPresenter4.loadShopAssistantList, so
                        // the number alone does not tell a view fed by both which request produced
                        // the JSON.
                        getView().showStatus(100, JSON.toJSONString(object));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("加载中...");
                    }
                });
    }
}
