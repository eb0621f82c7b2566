/*
 * Fetches an agreement of the given type through ApiService and forwards each stage of the request
 * to the attached AgreementView. Before subscribing, the request is wrapped by the IoScheduler2
 * and then the IoScheduler transformers. An anonymous ApiObserver then maps subscription, data,
 * error and completion onto separate view calls.
 */
package app.presenter;

import app.rx.disposable.Disposable;
import api.ApiService;
import com.obvetor.hst.merchant.model.AgreementModel;
import app.contract.AgreementView;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class AgreementPresenter extends ViewPresenter<AgreementView> {

    public void loadAgreement(String type) {
        ApiService.getAgreement(type)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<AgreementModel>() {
                    // Every callback first checks getView() for null, so a result that arrives
                    // after the view is detached is dropped instead of throwing.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null == getView())
                            return;
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(AgreementModel agreementModel) {
                        if (null == getView())
                            return;
                        // The model reaches the view without any check or conversion here.
                        getView().showAgreement(agreementModel);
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
