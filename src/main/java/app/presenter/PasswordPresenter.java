/*
 * Drives a password-reset flow over three ApiService calls: fetch a graphics code, request an SMS
 * code for a phone, then submit the new password along with that SMS code. Every result goes to a
 * single BaseView through showPair under the key graphicsSms, smsCode or resetPass, so the view
 * picks its next step from the key. The presenter holds no state between calls, so the caller must
 * pass back in the phone, codes and any key the requests need. Each observer skips its callback
 * when getView() is null.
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

public class PasswordPresenter extends ViewPresenter<BaseView> {

    public void loadGraphicsSmsCode() {
        ApiService.getGraphicsSmsCode()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GGrophicsSmsCode>() {

                    @Override
                    public void onNext(GGrophicsSmsCode gGrophicsSmsCode) {
                        if (getView() == null) {
                            return;
                        }
                        // fastjson turns the GGrophicsSmsCode model into a JSON string, so the
                        // view reads its fields by parsing that text.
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


    /**
     * phone, type and key are forwarded to sendPasswordSmsCode unchanged. This chain composes only
     * IoScheduler2, so whatever IoScheduler adds to the other chains does not apply here.
     */
    public void requestSmsCode(String phone, String type, String key) {
        ApiService.sendPasswordSmsCode(phone, type, key)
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
                        // The whole ResponseData is serialized for the view under key smsCode,
                        // which leaves any success or status check to the view.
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
     * Both passwords are sent to modifyPassword as given, and nothing here compares newPassword
     * with confirmNewPassword.
     */
    public void resetPassword(String phone, String smsCode, String newPassword, String confirmNewPassword) {
        ApiService.modifyPassword(phone, smsCode, newPassword, confirmNewPassword)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("修改中...");
                    }

                    @Override
                    public void onNext(String s) {
                        if (getView() == null) {
                            return;
                        }
                        // The returned string is ignored; the view learns of success only through
                        // the resetPass key with an empty value.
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
                        getView().getError(e);
                    }
                });

    }
}
