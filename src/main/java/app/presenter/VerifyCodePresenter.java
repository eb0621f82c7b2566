/*
 * Handles phone verification with three ApiService calls: fetch a graphics code, send a
 * verification SMS for a phone, and submit the phone through ApiService.resetPassword. Like
 * PasswordPresenter, it reports every result to one BaseView through showPair under the keys
 * graphicsSms, smsCode and resetPass. A view attached to either presenter therefore sees the same
 * keys. The presenter keeps no fields, and each observer returns early when getView() is null.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.GGrophicsSmsCode;
import com.obvetor.hst.merchant.model.ResponseData;
import api.ApiService;
import app.contract.BaseView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

public class VerifyCodePresenter extends ViewPresenter<BaseView> {

    public void loadGraphicsSmsCode() {
        // Same request and view key as PasswordPresenter.loadGraphicsSmsCode, so a view can handle
        // both in the same way.
        ApiService.getGraphicsSmsCode()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GGrophicsSmsCode>() {

                    @Override
                    public void onNext(GGrophicsSmsCode gGrophicsSmsCode) {
                        if (getView() == null) {
                            return;
                        }
                        // fastjson turns the model into a JSON string, so the view must parse it
                        // to read the code.
                        getView().showPair("graphicsSms", JSON.toJSONString(gGrophicsSmsCode));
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

    //    requestSmsCode  获取验证码
    public void requestSmsCode(String phone, String type, String key) {
        // Forwards phone, type and key to sendVerifySmsCode. Only IoScheduler2 is composed on this
        // chain, unlike the other two chains in this class.
        ApiService.sendVerifySmsCode(phone, type, key)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("正在获取验证码...");
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (getView() == null) {
                            return;
                        }
                        // The full ResponseData is serialized under key smsCode, and any check of
                        // its contents is left to the view.
                        getView().showPair("smsCode", JSON.toJSONString(responseData));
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
                });

    }


    /**
     * The phone goes to ApiService.resetPassword, and success is reported under key resetPass, the
     * same key PasswordPresenter.resetPassword uses.
     */
    public void checkPhone(String phone) {
        ApiService.resetPassword(phone)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("重置中...");
                    }

                    @Override
                    public void onNext(String o) {
                        if (getView() == null) {
                            return;
                        }
                        // The returned string is dropped; only the key and an empty value reach
                        // the view.
                        getView().showPair("resetPass", "");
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
                        // Errors arrive as a string and are passed to getError unchanged.
                        getView().getError(e);
                    }
                });
    }

}
