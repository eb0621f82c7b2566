/*
 * Runs two requests for a ResultView: loadData fetches data and uploadRecord posts a log record.
 * Each reports through showStatus with its own numeric code. Both wrap the ApiService observable
 * with IoScheduler2 and then IoScheduler, and subscribe an ApiObserver whose every callback
 * returns early when no view is attached. Successful payloads are re-serialized to JSON text with
 * fastjson, so the view receives strings rather than objects.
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

public class DataPresenter extends ViewPresenter<ResultView> {

    public void loadData() {
        ApiService.getData()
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
                        // Code 100 marks a loadData result, while uploadRecord uses 101 and 999,
                        // so the view can switch on this number to tell the two calls apart.
                        getView().showStatus(100,toJSONString);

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
     * The four arguments go unchanged to ApiService.uploadRecord, and nothing is checked here.
     */
    public void uploadRecord(String staffName, int goodsId, int yearCardRecordId, String logMessage) {

        ApiService.uploadRecord(staffName, goodsId, yearCardRecordId, logMessage)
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
                    public void onError(String msg) {
                        if (null == getView())
                            return;
                        // Unlike loadData, an upload failure doesn't call getError: the message is
                        // discarded and the view gets code 999 with an empty string. Error
                        // handling for uploads therefore sits in the view's showStatus branch.
                        getView().showStatus(999,"");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (null == getView())
                            return;
                        String toJSONString = JSON.toJSONString(o);
                        getView().showStatus(101,toJSONString);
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
