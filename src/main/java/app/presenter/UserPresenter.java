/*
 * Loads user info into an InfoView and performs logout through ApiService. loadUserInfo passes the
 * InfoModel straight to showInfo. logout ignores any payload and relies on its finish callback to
 * update the view. Both chains compose IoScheduler2 then IoScheduler and guard each callback with
 * a getView() null check.
 */
package app.presenter;

import com.obvetor.hst.merchant.model.InfoModel;
import api.ApiService;
import app.contract.InfoView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

public class UserPresenter extends ViewPresenter<InfoView> {


    /**
     * Each call starts a new request; the Disposable passed to onSubscribe is not stored, so
     * nothing here cancels it.
     */
    public void loadUserInfo() {
        ApiService.getUserInfo()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<InfoModel>() {

                    @Override
                    public void onNext(InfoModel infoModel) {
                        if (getView() == null) {
                            return;
                        }
                        // The model goes to the view as a typed object, not serialized, since
                        // InfoView has a showInfo that takes InfoModel.
                        getView().showInfo(infoModel);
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


    public void logout() {
        ApiService.logout()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {

                    // Whatever logout returns is discarded; the view reacts to logout only from
                    // onFinish and onError.
                    @Override
                    public void onNext(Object infoModel) {

                    }

                    @Override
                    public void onFinish() {
                        if (getView() == null) {
                            return;
                        }
                        // showProgress runs first, as in every other finish callback here, and
                        // then showEmpty runs, which no other chain in these presenters calls.
                        getView().showProgress();
                        getView().showEmpty();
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
                        getView().showMessage("正在退出登录...");
                    }
                });
    }
}
