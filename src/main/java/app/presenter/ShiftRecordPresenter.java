/*
 * Fetches the shift turnover record list and the detail of one record for a ResultView. Each reply
 * goes to the view as JSON through showStatus, with a numeric code that marks which request it
 * answers. Both requests are composed with IoScheduler2 then IoScheduler. Errors are shown as a
 * toast through ToastUtils2 instead of going to the view, and completion calls showProgress if the
 * view is still attached.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.GShiftTurnOverRecordDetailsModel;
import com.obvetor.hst.merchant.model.GShiftTurnOverRecordModel;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import app.contract.ResultView;
import app.rx.disposable.Disposable;
import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import dialog.ViewPresenter;

public class ShiftRecordPresenter extends ViewPresenter<ResultView> {
    /**
     * The url argument is handed to getShiftTurnOverRecords unchanged, and nothing is shown at
     * subscribe for this request.
     */
    public void loadShiftTurnOverRecords(String url) {
        ApiService.getShiftTurnOverRecords(url)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GShiftTurnOverRecordModel>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // The toast does not touch the view, so no getView() check is made and the
                        // error shows even after the view is detached. showProgress is not called
                        // on this path.
                        ToastUtils2.showToast(errorMessage, ToastUtils2.ToastType.POINT);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GShiftTurnOverRecordModel response) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 100 marks the list reply and the details request uses 101, so the
                        // view must tell the two apart by this number alone.
                        getView().showStatus(100, JSON.toJSONString(response));
                    }
                });
    }

    /**
     * Unlike the list request, this one calls showMessage("") at subscribe. It passes id to
     * getShiftTurnOverRecordDetails as is.
     */
    public void loadShiftTurnOverRecordDetails(String id) {
        ApiService.getShiftTurnOverRecordDetails(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GShiftTurnOverRecordDetailsModel>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastUtils2.showToast(errorMessage, ToastUtils2.ToastType.POINT);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(GShiftTurnOverRecordDetailsModel response) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showStatus(101, JSON.toJSONString(response));
                    }
                });
    }

}
