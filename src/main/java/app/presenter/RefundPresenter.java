/*
 * Fetches refund details for one id and passes the parsed RefundModel straight to
 * RefundView.showRefund. It uses the same null-view guard and the same message, error and
 * completion calls as the other presenters.
 */
package app.presenter;

import api.ApiService;
import app.contract.RefundView;
import com.obvetor.hst.merchant.model.RefundModel;
import dialog.ViewPresenter;
import app.rx.disposable.Disposable;
import rx.ApiObserver;
import rx.IoScheduler2;

/**
 * 退款相关的业务处理
 */

public class RefundPresenter extends ViewPresenter<RefundView> {

    public void refund(String id) {

        // Only the IoScheduler2 transformer is applied here, unlike the presenters that also
        // compose IoScheduler. onNext delivers the model object itself rather than JSON text.
        ApiService.getRefund(id)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<RefundModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(RefundModel refundModel) {
                        if (getView() == null) return;
                        getView().showRefund(refundModel);
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().getError(msg);
                    }

                    @Override
                    public void onComplete()
                    {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });

    }

}
