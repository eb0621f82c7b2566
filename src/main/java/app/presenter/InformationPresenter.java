/*
 * Loads the same information record from ApiService.getInformation through two entry points that
 * differ only in which InformationView method receives it. loadInformation hands the model to
 * showSaved, and refreshInformation hands it to showInformation. The start message, finish
 * handling and error routing are the same in both. Each chain is composed with IoScheduler2 then
 * IoScheduler and subscribed with an ApiObserver whose callbacks return early when getView() is
 * null.
 */
package app.presenter;

import com.obvetor.hst.merchant.model.InformationModel;
import api.ApiService;
import app.contract.InformationView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

public class InformationPresenter extends ViewPresenter<InformationView> {

    /**
     * Use this entry point when the result should go to showSaved. The fetched model is passed
     * through unchanged, with no JSON conversion as in the string-based presenters.
     */
    public void loadInformation() {
        ApiService.getInformation()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<InformationModel>() {

                    @Override
                    public void onNext(InformationModel informationModel) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showSaved(informationModel);
                    }

                    @Override
                    public void onFinish() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // The loading label is fixed here rather than supplied by the caller, so
                        // both methods show the same text.
                        getView().showMessage("加载中...");
                    }
                });

    }

    /**
     * Each call issues a fresh getInformation request; the Disposable given to onSubscribe is not
     * kept, so nothing here cancels an earlier request.
     */
    public void refreshInformation() {
        ApiService.getInformation()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<InformationModel>() {

                    @Override
                    public void onNext(InformationModel informationModel) {
                        if (getView() == null) {
                            return;
                        }
                        // Here the model goes to showInformation instead of showSaved, and that is
                        // the only difference between the two chains.
                        getView().showInformation(informationModel);
                    }

                    @Override
                    public void onFinish() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }
                });


    }
}
