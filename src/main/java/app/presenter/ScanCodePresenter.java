/*
 * Presenter with a single call that queries a scan-code payment. It sends the querying status, the
 * result model or the error text to the attached PayScanView, after checking that a view is still
 * attached. It composes only IoScheduler2 before subscribing, not IoScheduler.
 */
package app.presenter;

import com.obvetor.hst.merchant.model.PayScancodeModel;

import api.ApiService;
import app.contract.PayScanView;
import rx.ApiObserver;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

public class ScanCodePresenter extends ViewPresenter<PayScanView> {

    /**
     * Passes chargeId, code and type to ApiService unchanged, with no checks here.
     */
    public void queryScancode(String chargeId, String code, String type) {
      ApiService.queryPayScancode(chargeId, code, type).compose(IoScheduler2.create()).subscribe(new ApiObserver<PayScancodeModel>() {

            @Override
            public void onFinish() {
                if (ScanCodePresenter.this.getView() == null) {
                    return;
                }
                // Calls showProgress when the query finishes.
                ScanCodePresenter.this.getView().showProgress();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                if (ScanCodePresenter.this.getView() == null) {
                    return;
                }
                // Shows the querying text when the subscription starts.
                ScanCodePresenter.this.getView().showMessage("查询中...");
            }

            @Override
            public void onError(String msg)
            {
                if (ScanCodePresenter.this.getView() == null) {
                    return;
                }
                ScanCodePresenter.this.getView().getError(msg);
            }

            @Override
            public void onNext(PayScancodeModel result)
            {
                if (ScanCodePresenter.this.getView() == null) {
                    return;
                }
                // Hands the payment model object directly to showPayScan, with no conversion to
                // text.
                ScanCodePresenter.this.getView().showPayScan(result);
            }
        });
    }
}
