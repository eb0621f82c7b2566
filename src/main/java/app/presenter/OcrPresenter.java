/*
 * Runs the requests behind ID card and bank card recognition, ID number verification, base-info
 * submission and OSS configuration, reporting each outcome to an OcrView. Every callback starts
 * with a null check on getView(), so responses that arrive after the view is gone are ignored. The
 * recognition and verification results are serialized with fastjson's JSON.toJSONString before
 * they reach the view, while submitBaseInfo and loadOssConfig work with typed objects. Errors go
 * to hideLoading or to getError depending on the request, and every successful completion calls
 * showLoading.
 */
package app.presenter;

import api.ApiService;
import app.contract.OcrView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.BaseBooModel;
import com.obvetor.hst.merchant.model.OcrBankModel;
import com.obvetor.hst.merchant.model.OcrCardModel;
import com.obvetor.hst.merchant.model.OssBean;
import dialog.ViewPresenter;

/**
 * Declares no fields; the view held by ViewPresenter is the only shared state, and each callback
 * reads it afresh.
 */
public class OcrPresenter extends ViewPresenter<OcrView> {

    public OcrPresenter() {
    }

    /**
     * This chain applies only IoScheduler2.create(), unlike most requests here, which also
     * apply IoScheduler.
     */
    public void submitBaseInfo(String paras) {
        // Sends paras unchanged and handles failure in two places: failures reported by
        // ApiObserver come through onError, while a reply that does arrive carries its own code,
        // which is checked in onNext.
        ApiService.submitBaseInfo(paras)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<BaseBooModel>() {
                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        // A failure reported by ApiObserver goes to hideLoading with its message,
                        // not to getError as a nonzero code does.
                        getView().hideLoading(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(BaseBooModel o) {
                        if (getView() == null) {
                            return;
                        }
                        // A delivered BaseBooModel can still be a failure: any nonzero code sends
                        // getMsg() to getError, and only code 0 counts as success. For example,
                        // code 0 calls onSuccess, while code 1 calls getError with the reply's
                        // message.
                        if (o.getCode() != 0) {
                            getView().getError(o.getMsg());
                        } else {
                            getView().onSuccess();
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading();
                    }
                });
    }

    /**
     * Strips every space from idNumber before sending, so a number typed in groups such as "1234
     * 5678" goes out as "12345678". A null idNumber throws here before any request is made.
     */
    public void verifyIdCard(String idNumber) {
        ApiService.verifyIdCard(idNumber.replaceAll(" ",""))
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        // Failures here go to getError with the raw message, unlike
                        // submitBaseInfo, which uses hideLoading.
                        getView().getError(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (getView() == null) {
                            return;
                        }
                        // The untyped result is serialized back to JSON so the view receives it as
                        // a string through getCardNo.
                        getView().getCardNo(JSON.toJSONString(o));
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading();
                    }
                });
    }

    /**
     * Sends paras for bank card recognition. A successful result reaches the view as JSON through
     * getOcrResult, the same method recognizeIdCard uses.
     */
    public void recognizeBankCard(String paras) {

        ApiService.recognizeBankCard(paras)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OcrBankModel>() {
                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        // errorMessage is discarded; getError always receives the fixed string
                        // "inputBankCard" for this request.
                        getView().getError("inputBankCard");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // The recognition and OSS requests show a different subscribe message from
                        // verifyIdCard and submitBaseInfo.
                        getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OcrBankModel o) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getOcrResult(JSON.toJSONString(o));
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading();
                    }
                });
    }

    /**
     * Sends paras for ID card recognition; the extra parentheses around the argument change
     * nothing. Failures go to hideLoading with the message, not to getError as in
     * recognizeBankCard.
     */
    public void recognizeIdCard(String paras) {
        ApiService.recognizeIdCard((paras))
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OcrCardModel>() {
                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OcrCardModel o) {
                        if (getView() == null) {
                            return;
                        }
                        // This shares getOcrResult with the bank card path, so the view has
                        // to tell an OcrCardModel JSON apart from an OcrBankModel JSON.
                        getView().getOcrResult(JSON.toJSONString(o));

                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading();
                    }
                });
    }

    /**
     * Same ApiService request as the loadOssConfig in MerchantInfoPresenter, but here the OssBean
     * goes to getOssInfo and failures go to hideLoading.
     */
    public void loadOssConfig() {
        ApiService.getOssConfig()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OssBean>() {
                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OssBean ossBean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getOssInfo(ossBean);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading();
                    }
                });
    }
}
