/*
 * Sends two queries for a BaseView and returns each result as JSON text through showPair. The keys
 * "statistics" and "page" let the view tell the two apart. Both methods wrap the ApiService
 * observable with IoScheduler2 and then IoScheduler, and subscribe an ApiObserver whose callbacks
 * return early when no view is attached. Neither shows the loading text, because onSubscribe
 * passes an empty message instead.
 */
package app.presenter;

import app.rx.disposable.Disposable;
import api.ApiService;
import com.alibaba.fastjson.JSON;
import app.contract.BaseView;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class StatisticsPresenter extends ViewPresenter<BaseView> {

    /**
     * type and source go unchanged to ApiService.getStatistics, and nothing here checks them for
     * null or empty values.
     */
    public void submitStatistics(String type, String source){
        ApiService.getStatistics(type,source).compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null == getView())
                            return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (null == getView())
                            return;
                        String toJSONString = JSON.toJSONString(o);
                        // fastjson re-serializes the untyped response, so the view receives a
                        // string and must parse it itself.
                        getView().showPair("statistics",toJSONString);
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
     * The paging values are passed straight through, so the valid range of pageNo and pageSize is
     * whatever the API accepts.
     */
    public void submitPageRecord(int pageNo, int pageSize, String rechargeType, String payStatus){
        ApiService.getPageRecord(pageNo,pageSize,rechargeType,payStatus).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (null == getView())
                    return;
                getView().showMessage("");
            }

            @Override
            public void onNext(Object o) {
                if (null == getView())
                    return;
                String toJSONString = JSON.toJSONString(o);
                // The "page" key separates these records from the statistics results that arrive
                // at the same showPair.
                getView().showPair("page",toJSONString);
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
