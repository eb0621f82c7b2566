/*
 * Backs a wallet screen with five independent requests: balance, withdrawal, settings, account
 * info and records, all reporting to one ResultView. Each result is serialized to JSON and passed
 * to showStatus with its own code, which is how the view tells them apart: 100 for balance, 101
 * for withdrawal, 102 for info, 103 for records and 104 for settings. Most requests show a loading
 * message on subscription and call showProgress on completion. loadInfo skips both and sends its
 * errors to a toast instead of the view.
 */
package app.presenter;

import api.ApiService;
import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.PWithDrawal;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import app.contract.ResultView;
import dialog.ViewPresenter;
import app.rx.disposable.Disposable;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class WalletPresenter extends ViewPresenter<ResultView> {



    /**
     * b only controls the loading message, so callers can refresh the balance without it; the
     * other callbacks behave the same either way.
     */
    public void loadBalance(boolean b) {
        ApiService.getBalance()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (b) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().getError(message);
                    }

                    @Override
                    public void onNext(Object model) {
                        if (getView() == null) return;
                        getView().showStatus(100, JSON.toJSONString(model));
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;

                        getView().showProgress();
                    }
                });
    }

    /**
     * s is the amount and trim the password. Both are set on a PWithDrawal, which is serialized to
     * a JSON string and passed to ApiService.withdraw.
     */
    public void withdraw(String s, String trim) {
        PWithDrawal pWithDrawal = new PWithDrawal();
        pWithDrawal.setAmount(s);
        pWithDrawal.setPassword(trim);
        ApiService.withdraw(JSON.toJSONString(pWithDrawal))
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        // A separate message text is shown while the withdrawal runs, in place of
                        // the generic loading text.
                        getView().showMessage("提现中...");
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;

                        getView().getError(message);
                    }

                    @Override
                    public void onNext(Object s) {
                        if (getView() == null) return;

                        // Inside this callback, s names the response, not the amount passed to
                        // withdraw; code 101 marks a withdrawal result.
                        getView().showStatus(101, JSON.toJSONString(s));
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;

                        getView().showProgress();
                    }
                });
    }

    public void loadSettings() {
        // The constant 2 is passed unchanged to getSettings, and the result is reported with code
        // 104.
        ApiService.getSettings(2)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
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
                    public void onNext(Object model) {
                        if (getView() == null) return;
                        getView().showStatus(104, JSON.toJSONString(model));
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;

                        getView().showProgress();
                    }
                });
    }


    public void loadInfo() {
        ApiService.getInfo()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<InfoModel>() {
                    // onSubscribe and onComplete are left empty, so fetching info shows no loading
                    // message and never calls showProgress.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(String message) {
                        // Errors skip the view and its null check and appear as a POINT toast, so
                        // the failure is shown even when no view is attached.
                        ToastUtils2.showToast(message, ToastUtils2.ToastType.POINT);
                    }

                    @Override
                    public void onNext(InfoModel model) {
                        if (getView() == null) return;
                        // Unlike the other wallet requests, the response is typed as InfoModel
                        // before being serialized back to JSON and sent with code 102.
                        getView().showStatus(102, JSON.toJSONString(model));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void loadRecords() {
        ApiService.getRecords()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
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
                    public void onNext(Object model) {
                        if (getView() == null) return;
                        // Code 103 marks the records result for the shared view.
                        getView().showStatus(103, JSON.toJSONString(model));
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;

                        getView().showProgress();
                    }
                });
    }

}
