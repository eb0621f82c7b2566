/*
 * Sends setting updates and two reset requests to ApiService and reports back to a BaseView
 * through showPair with the keys "1", "2" and "3". Each call shows its own in-progress text on
 * subscribe, forwards errors to getError and calls showProgress on completion. Every step is
 * skipped when getView() is null.
 */
package app.presenter;

import api.ApiService;
import app.contract.BaseView;
import dialog.ViewPresenter;
import app.rx.disposable.Disposable;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class SettingPresenter extends ViewPresenter<BaseView> {

    /**
     * The three id strings go to the server as given. The server's response string is passed
     * unchanged to the view under key "1".
     */
    public void updateSettings(String deviceIds, String checkStandIds, String templateId)
    {
        ApiService.updateSettings(deviceIds, checkStandIds, templateId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

                if (getView() == null) return;
                getView().showMessage("修改中...");
            }

            @Override
            public void onComplete() {

                if (getView() == null) return;
                getView().showProgress();
            }

            @Override
            public void onError(String msg)
            {
                if (getView() == null) return;
                getView().getError(msg);
            }

            @Override
            public void onNext(String paramsStr) {

                if (getView() == null) return;
                getView().showPair("1", paramsStr);
            }
        });
    }

    /**
     * Sends a caller-built request string. Nothing here chains this call to resetSettingsSecond,
     * so any order between the two resets is up to the caller.
     */
    public void resetSettingsFirst(String reqStr) {
        ApiService.resetSettingsFirst(reqStr)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("重置中...");
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().getError(msg);
                    }

                    @Override
                    public void onNext(String res) {
                        if (getView() == null) return;
                        // The response body is discarded: the key and the empty value are fixed,
                        // so the view cannot read any result data from this call.
                        getView().showPair("2", "");
                    }

                    @Override
                    public void onComplete()
                    {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * Same as resetSettingsFirst but reports key "3"; the view tells the two reset results apart
     * only by this key.
     */
    public void resetSettingsSecond(String s) {
        ApiService.resetSettingsSecond(s)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("重置中...");
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().getError(msg);
                    }

                    @Override
                    public void onNext(String res) {
                        if (getView() == null) return;
                        getView().showPair("3", "");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }
}
