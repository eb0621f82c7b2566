/*
 * Sends account-related requests through ApiService and reports each outcome to a BaseView. Each
 * public method builds an ApiService observable, composes scheduler transformers onto it and
 * subscribes an anonymous ApiObserver whose callbacks forward to getView(). Every callback returns
 * early when getView() is null, so results that arrive after the view is gone are dropped without
 * effect. Success data is mostly turned into a fastjson string and passed to showPair under a key
 * that lets the single view tell the requests apart. Errors go to getError, and most methods call
 * showProgress from onComplete.
 */
package app.presenter;

import app.rx.disposable.Disposable;
import api.ApiService;
import app.contract.BaseView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import util.LogUtils;
import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.BaseBooModel;
import com.obvetor.hst.merchant.model.GGrophicsSmsCode;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.ResponseData;
import dialog.ViewPresenter;

/**
 * All requests share one BaseView through ViewPresenter, so every result lands in the same
 * showPair and getError callbacks and the key string is the only way the view can tell one request
 * from another.
 */
public class AccountPresenter extends ViewPresenter<BaseView> {
    /**
     * Starts the request and returns at once; the outcome arrives later through the observer,
     * first showMessage on subscribe, then showPair with key "graphicsSms" on success, or getError
     * on failure.
     */
    public void sendGraphicsSmsCode() {
        ApiService.getGraphicsSmsCode()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GGrophicsSmsCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // getView() can be null once the view has detached, and the callbacks may
                        // run later than the call that started them, so each one checks before
                        // touching the view.
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("正在获取验证码...");
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(errorMessage);
                    }

                    @Override
                    public void onNext(GGrophicsSmsCode data) {
                        if (getView() == null) {
                            return;
                        }
                        // The GGrophicsSmsCode model is serialized to a JSON string, so the view
                        // has to parse it back under the "graphicsSms" key.
                        getView().showPair("graphicsSms", JSON.toJSONString(data));
                    }

                    @Override

                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        // showProgress is reached only on normal completion; onError calls
                        // getError and never calls showProgress here.
                        getView().showProgress();
                    }
                });
    }

    /**
     * Sends the same getInfo request as ProfilePresenter.loadInfo and reports the result under the
     * same "info" key, so a view can share handling for both.
     */
    public void loadAccountInfo() {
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

    /*验证码*/
    public void sendSmsCode(String emailOrPhone, String graphicsKey, String graphicsValue, int postion) {
        // postion picks the endpoint: 0 calls requestFirstSmsCode, 1 calls requestSecondSmsCode, 2
        // calls requestThirdSmsCode; any other value, such as 3 or -1, sends no request and calls
        // nothing on the view.
        if (postion == 0) {
            // These chains compose only IoScheduler2, while the other requests in this class also
            // compose IoScheduler.
            ApiService.requestFirstSmsCode(emailOrPhone, graphicsKey, graphicsValue).compose(IoScheduler2.create())
                    .subscribe(new ApiObserver<ResponseData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (getView() == null) {
                                return;
                            }
                            getView().showMessage("正在获取验证码...");
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (getView() == null) {
                                return;
                            }
                            // In these observers the error path is the only place showProgress is
                            // called, and it runs before getError.
                            getView().showProgress();
                            getView().getError(errorMessage);
                        }

                        @Override
                        public void onNext(ResponseData data) {
                            if (getView() == null) {

                                return;
                            }
                            getView().showPair("smsCode", JSON.toJSONString(data));

                        }

                        // onComplete is empty, so after a successful "smsCode" result showProgress
                        // is not called from this presenter.
                        @Override

                        public void onComplete() {


                        }
                    });
        } else if (postion == 1) {
            // Same callbacks as the postion 0 branch; only the ApiService endpoint differs.
            ApiService.requestSecondSmsCode(emailOrPhone, graphicsKey, graphicsValue).compose(IoScheduler2.create())
                    .subscribe(new ApiObserver<ResponseData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (getView() == null) {
                                return;
                            }
                            getView().showMessage("正在获取验证码...");
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (getView() == null) {
                                return;
                            }
                            getView().showProgress();
                            getView().getError(errorMessage);

                        }

                        @Override
                        public void onNext(ResponseData data) {
                            if (getView() == null) {

                                return;
                            }
                            getView().showPair("smsCode", JSON.toJSONString(data));

                        }

                        @Override

                        public void onComplete() {

                        }
                    });
        } else if (postion == 2) {
            // Same callbacks as the postion 0 branch; only the ApiService endpoint differs.
            ApiService.requestThirdSmsCode(emailOrPhone, graphicsKey, graphicsValue).compose(IoScheduler2.create())
                    .subscribe(new ApiObserver<ResponseData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (getView() == null) {
                                return;
                            }
                            getView().showMessage("正在获取验证码...");
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (getView() == null) {
                                return;
                            }
                            getView().showProgress();
                            getView().getError(errorMessage);

                        }

                        @Override
                        public void onNext(ResponseData data) {
                            if (getView() == null) {

                                return;
                            }
                            getView().showPair("smsCode", JSON.toJSONString(data));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }


    //重置登录密码
    public void resetPassword(String phone, String password) {
        // Any non-zero code in the response reaches the view through getError, not through
        // onError, so the view sees getError for both failed transport and failed business result.
        ApiService.resetPassword(phone, password).compose(IoScheduler2.create())
                .subscribe(new ApiObserver<ResponseData>() {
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
                    public void onNext(ResponseData data) {
                        // This log runs before the null-view check, so the response is logged even
                        // when no view is attached.
                        LogUtils.log("data=====" + JSON.toJSONString(data));
                        if (getView() == null) {

                            return;
                        }
                        // A response with code 0 leads to showPair("resetPass", ""); for example
                        // code 1 sends data.getMsg() to getError and returns, so showPair is not
                        // called.
                        if (data.getCode() != 0) {
                            getView().getError(data.getMsg());
                            return;

                        }
                        LogUtils.log("data=====" + data.getCode());
                        getView().showPair("resetPass", "");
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

    public void resetAdminPassword(String account, String password) {
        // Follows the same pattern as resetPassword, but with a BaseBooModel response and the
        // "resetAdminPass" key on success; here the response is logged only after the null-view
        // check.
        ApiService.resetAdminPassword(account, password)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<BaseBooModel>() {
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
                        LogUtils.log("errorMessage="+errorMessage);
                        getView().getError(errorMessage);

                    }

                    @Override
                    public void onNext(BaseBooModel data) {
                        if (getView() == null) {
                            return;
                        }
                        LogUtils.log("data="+JSON.toJSONString(data));
                        // Any non-zero code is a failure: its msg goes to getError and showPair is
                        // skipped.
                        if (data.getCode()!=0){

                            getView().getError(data.getMsg());
                            return;
                        }


                        getView().showPair("resetAdminPass", "");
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

    public void verifyCode(String phone, String verifyCode) {
        // The response is typed as Object and never read, so any emitted item counts as success.
        ApiService.checkVerifyCode(phone, verifyCode)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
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
                    public void onNext(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        // The payload is an empty string; the key "verifycodeCheck" alone tells
                        // the view the check passed.
                        getView().showPair("verifycodeCheck", "");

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
