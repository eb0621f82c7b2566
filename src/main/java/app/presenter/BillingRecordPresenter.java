/*
 * Fetches one page of billing records through ApiService and passes each stage of the request to
 * the attached BillingView. It shows a loading message when subscribed, the error text on failure
 * and the BillingRecordModel for each result, then calls showProgress when the stream completes.
 * Both scheduler transformers are applied before subscribing. Every callback first checks
 * getView(), so nothing is pushed to a view that is no longer attached.
 */
package app.presenter;

import api.ApiService;
import com.obvetor.hst.merchant.model.BillingRecordModel;
import app.contract.BillingView;
import dialog.ViewPresenter;
import app.rx.disposable.Disposable;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class BillingRecordPresenter extends ViewPresenter<BillingView> {

    // 加载交易流水
    public void loadBillingRecords(int page, int pageSize) {
        // page and pageSize are passed straight to the request without any range check here.
        ApiService.getBillingRecords(page, pageSize)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<BillingRecordModel>() {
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
                    public void onNext(BillingRecordModel data) {
                        if (getView() == null) return;
                        getView().showBillingRecord(data);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }


}
