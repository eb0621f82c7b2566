/*
 * Fetches several pieces of merchant account data, and opens a receiving purse, and hands each
 * result to the attached WalletView. Every method follows the same pattern: call ApiService,
 * compose IoScheduler2 and IoScheduler, optionally post a message in onSubscribe, pass the payload
 * to one view method in onNext, and call showProgress on completion or error. Every callback reads
 * getView() again and skips view calls once it returns null. The methods share no fields, so they
 * can be called in any order.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.AliPayAuthModel;
import com.obvetor.hst.merchant.model.GOemDetailsModel;
import com.obvetor.hst.merchant.model.GWallet;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.OpenReceivingPurseModel;
import com.obvetor.hst.merchant.model.ReceivingPurseStatusModel;
import com.obvetor.hst.merchant.model.WxAuthModel;

import app.contract.WalletView;
import app.rx.disposable.Disposable;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import dialog.ViewPresenter;
import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class MerchantAccountPresenter extends ViewPresenter<WalletView> {

    /**
     * show only decides whether onSubscribe posts the loading message; the request runs either
     * way. On failure the view gets getError and then showProgress. On success it gets
     * showProgress from onComplete, so each outcome that reaches a live view ends with
     * showProgress.
     */
    public void loadWallet(final boolean show) {
        ApiService.getWallet()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GWallet>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (show) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(err);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(GWallet wallet) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showWallet(wallet);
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
     * Calls the same ApiService.getMerchantData as MerchantDataPresenter2.loadData, and its
     * callbacks act in the same way, but it reports to a WalletView. The payload is typed only as
     * Object, so onNext passes it to showNotice as a JSON string.
     */
    public void loadMerchantInfo(final boolean show) {
        ApiService.getMerchantData()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (show) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onError(String err) {
                        // The error text goes to a toast before the view check, so it appears even
                        // with no view attached. Only the showProgress call depends on the view,
                        // unlike loadWallet, which routes errors through getError.
                        ToastUtils2.showToast(err, ToastUtils2.ToastType.POINT);
                        if (getView() != null) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showNotice(JSON.toJSONString(data));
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
     * Only IoScheduler2 is composed onto this request, while the other loaders in this class
     * compose both IoScheduler2 and IoScheduler. show gates the loading message as in loadWallet.
     * A successful response reaches showOemDetails only when its code field is 0.
     */
    public void loadOemDetails(boolean show) {
        ApiService.getOemDetails()
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<GOemDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (show) {
                            getView().showMessage("加载中...");
                        }
                    }
                    @Override
                    public void onNext(GOemDetailsModel data) {
                        if (getView() == null) {
                            return;
                        }
                        // A non-zero code in the response body is dropped silently. The view
                        // then sees only showProgress from onComplete.
                        if (data.getCode() != 0) {
                            return;
                        }
                        getView().showOemDetails(data);
                    }
                    @Override
                    public void onError(String err) {
                        // Transport-level failures take this path and reach the view through
                        // getError. A body with a non-zero code is not treated as an error.
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(err);
                        getView().showProgress();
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
     * Errors follow the same toast-first handling as loadMerchantInfo. The untyped settings
     * payload is serialised with fastjson and delivered through showTip.
     */
    public void loadSettings(final boolean show) {
        ApiService.getSettings()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (show) {
                            getView().showMessage("加载中...");
                        }
                    }

                    // Settings failures are shown as a toast even without a view.
                    @Override
                    public void onError(String err) {
                        ToastUtils2.showToast(err, ToastUtils2.ToastType.POINT);
                        if (getView() != null) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(Object settings) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTip(JSON.toJSONString(settings));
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
     * Failure handling matches loadSettings: the message is shown as a toast even without a view,
     * then showProgress runs if a view is attached. On success the typed ReceivingPurseStatusModel
     * is passed unchanged to showPurseStatus.
     */
    public void loadReceivingPurseStatus(final boolean show) {
        ApiService.getReceivingPurseStatus()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<ReceivingPurseStatusModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (show) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onError(String err) {
                        ToastUtils2.showToast(err, ToastUtils2.ToastType.POINT);
                        if (getView() != null) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(ReceivingPurseStatusModel data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showPurseStatus(data);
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
     * 获取微信授权信息
     */
    public void loadWxAuth() {
        ApiService.getWxAuth()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<WxAuthModel>() {
                    // There is no show flag here, so the loading message is posted on every call.
                    // Errors go to getError, followed by showProgress, as in loadWallet.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(err);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(WxAuthModel configs) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showWxAuth(configs);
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
     * number becomes the withdraw type of a new OpenReceivingPurseModel. The model is sent to
     * ApiService as a fastjson-serialised string, not as an object.
     */
    public void openReceivingPurse(Integer number) {
        OpenReceivingPurseModel openReceivingPurseModel=new OpenReceivingPurseModel();
        openReceivingPurseModel.setWithdrawType(number);
        ApiService.openReceivingPurse(JSON.toJSONString(openReceivingPurseModel))
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    // This uses its own message rather than the loading text and always shows it,
                    // because there is no show flag.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("开通中...");
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(err);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(Object obj) {
                        if (getView() == null) {
                            return;
                        }
                        // The reply has no fixed type, so the view gets it as a JSON string
                        // through showNumber.
                        getView().showNumber(JSON.toJSONString(obj));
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
     * show gates the loading message. Errors go to getError and then showProgress, as in
     * loadWallet.
     */
    public void loadStatus(final boolean show) {
        ApiService.getStatus()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (show) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(err);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(Object obj) {
                        if (getView() == null) {
                            return;
                        }
                        // A null payload is skipped, so showLink is not called and the view only
                        // gets showProgress from onComplete.
                        if (obj == null) {
                            return;
                        }
                        getView().showLink(JSON.toJSONString(obj));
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
     * 获取支付宝授权信息
     */
    public void loadAliPayAuth() {
        ApiService.getAliPayAuth()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<AliPayAuthModel>() {
                    // Same flow as loadWxAuth: the loading message is always shown, and the
                    // AliPayAuthModel is passed unchanged to showAliPayAuth.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(err);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(AliPayAuthModel configs) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showAliPayAuth(configs);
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
     * 获取商户信息
     */
    public void loadInfo(final boolean show) {
        ApiService.getInfo()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<InfoModel>() {
                    // show gates the loading message. The typed InfoModel reaches showInfo
                    // unchanged, and errors go to getError followed by showProgress.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (show) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(err);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(InfoModel infoModel) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showInfo(infoModel);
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
