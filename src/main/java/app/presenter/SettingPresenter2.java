/*
 * Saves one setting flag through ApiService.saveSetting and reports the outcome to a BaseView. A
 * setting message is shown from onSubscribe, success arrives as showPair with key 1, and failures
 * go to getError. Every callback returns early if getView() is null.
 */
package app.presenter;

import api.ApiService;
import app.contract.BaseView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

public class SettingPresenter2 extends ViewPresenter<BaseView> {

    /**
     * isGroupRanking is a string forwarded as is; nothing here checks its value.
     */
    public void saveSetting(String isGroupRanking) {
        ApiService.saveSetting(isGroupRanking)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onNext(String result) {
                        if (getView() == null) {
                            return;
                        }
                        // The result string is dropped, so the view sees only the fixed key 1 with
                        // an empty value and cannot tell one response from another.
                        getView().showPair("1", "");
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
                        getView().showMessage("设置中...");
                    }
                });
    }
}
