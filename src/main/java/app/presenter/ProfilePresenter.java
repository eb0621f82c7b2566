/*
 * Loads and updates the user's own info through ApiService and reports both to a BaseView.
 * loadInfo serializes the InfoModel to JSON under the "info" key. updateInfo passes the String
 * response through untouched under the key "1". Both follow the shared pattern of null-view
 * guards, a message on subscribe, getError on failure and showProgress on completion.
 */
package app.presenter;

import app.rx.disposable.Disposable;
import api.ApiService;
import app.contract.BaseView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.InfoModel;
import dialog.ViewPresenter;

/**
 * 个人信息
 */

public class ProfilePresenter extends ViewPresenter<BaseView> {

    public void loadInfo() {
        // This is the same request and "info" key as AccountPresenter.loadAccountInfo, so a view
        // can reuse one handler for both.
        ApiService.getInfo()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<InfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");

                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(errorMessage);

                    }

                    @Override
                    public void onNext(InfoModel data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showPair("info", JSON.toJSONString(data));
                    }

                    @Override

                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();

                    }
                });
    }

    /**
     * avatar, phone and name are passed to the request unchanged; this method does no checks on
     * them.
     */
    public void updateInfo(String avatar, String phone, String name) {
        ApiService.updateInfo(avatar, phone, name)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("修改中...");

                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(errorMessage);

                    }

                    @Override
                    public void onNext(String data) {
                        if (getView() == null) {
                            return;
                        }
                        // The String response is not serialized again, so the view receives it
                        // exactly as ApiService emits it under key "1".
                        getView().showPair("1", data);
                    }

                    @Override

                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();

                    }
                });
    }


}
