/*
 * Loads three pieces of configuration (voice settings, OEM details and theme) and hands each to an
 * ErrorView as JSON under its own showPair key. The voice request is composed with IoScheduler2
 * and IoScheduler, while the OEM and theme requests use IoScheduler2 only. None of the three shows
 * a message or progress, because onSubscribe and onComplete are empty. Only the voice request
 * reports errors to the view.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.GOemDetailsModel;
import com.obvetor.hst.merchant.model.GThemModel;
import com.obvetor.hst.merchant.model.GVoiceConfigModel;
import app.contract.ErrorView;
import app.rx.disposable.Disposable;
import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import dialog.ViewPresenter;

public class SettingsPresenter extends ViewPresenter<ErrorView> {

    /**
     * Failures reach the view through getError, but nothing is sent at subscribe or on completion.
     */
    public void loadVoiceConfig() {
        ApiService.getVoiceConfig()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GVoiceConfigModel>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(errorMessage);
                    }

                    @Override
                    public void onNext(GVoiceConfigModel response) {
                        if (getView() == null) {
                            return;
                        }
                        // The GVoiceConfigModel is serialised to text, so showPair receives a
                        // string under "voiceConfig".
                        getView().showPair("voiceConfig", JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }

    /**
     * Composed only with IoScheduler2, unlike loadVoiceConfig. Errors are dropped, so on failure
     * the view gets no call at all.
     */
    public void loadOemDetails() {
        ApiService.getOemDetails()
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<GOemDetailsModel>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String errorMessage) {

                    }

                    @Override
                    public void onNext(GOemDetailsModel response) {
                        if (getView() == null) {
                            return;
                        }
                        // The key is spelled "omeDetails", and the view must check for that exact
                        // string.
                        getView().showPair("omeDetails", JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }

    /**
     * Loads the merchant app's theme; the whole envelope goes to the view as JSON under "them" (errors are ignored,
     * the app keeps its own colours).
     */
    public void getThem() {
        // Has the same shape as loadOemDetails: it uses IoScheduler2 only, and only onNext reaches
        // the view.
        ApiService.getThem()
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<GThemModel>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String errorMessage) {

                    }

                    @Override
                    public void onNext(GThemModel response) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showPair("them", JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }

}
