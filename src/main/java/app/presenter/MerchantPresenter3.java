/*
 * Fetches bank-account setup data from ApiService and hands each result to a BankAccountView.
 * Every public method builds one request, applies the IoScheduler and IoScheduler2 transformers,
 * and subscribes an anonymous ApiObserver whose callbacks drive the view: onSubscribe shows a
 * progress message, onNext delivers the result, onError shows failure text, and onComplete
 * dismisses the loading indicator. The class declares no fields of its own; the only shared state
 * is the view reference inherited from ViewPresenter, read through getView(). The methods do not
 * depend on one another, so they can be called in any order.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.BankInfoModel;
import com.obvetor.hst.merchant.model.BankModel;
import com.obvetor.hst.merchant.model.BookModel;
import com.obvetor.hst.merchant.model.OcrBankModel;
import com.obvetor.hst.merchant.model.OcrCardModel;
import com.obvetor.hst.merchant.model.OssBean;
import api.ApiService;
import app.contract.BankAccountView;
import dialog.ViewPresenter;
import app.rx.disposable.Disposable;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

import java.util.List;

/**
 * Presenter for the bank-account screen, typed to BankAccountView so that every getView() call
 * below can reach view methods such as showBanks, showNotice or onSubmitSuccess without a cast.
 */
public class MerchantPresenter3 extends ViewPresenter<BankAccountView> {

    /**
     * Requests the address list for the given id and level, passing both unchanged to ApiService,
     * and shows the list through showAddresses.
     */
    public void loadAddresses(String id, int level) {
        ApiService.getAddresses(id, level)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<AddressModel>>() {
                    @Override
                    public void onComplete() {
                        // getView() is read again inside each callback rather than captured when
                        // the request starts. A view detached while the request is running is
                        // therefore skipped instead of being called; the same guard opens every
                        // callback in this class.
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // The progress message is shown when the subscription starts and stays up
                        // until the dismissLoading call in onComplete.
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(List<AddressModel> result) {
                        if (getView() == null) {
                            return;
                        }
                        // The list goes to the view exactly as received; nothing here filters it
                        // or checks for an empty list, so an empty response still reaches
                        // showAddresses.
                        getView().showAddresses(result);
                    }
                });
    }

    /**
     * Requests the bank list for the given id and nickname, both passed unchanged, and shows the
     * result through showBanks.
     */
    public void loadBanks(String id, String nickname) {
        ApiService.getBanks(id, nickname)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<BankModel>>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(List<BankModel> result) {
                        if (getView() == null) {
                            return;
                        }
                        // The BankModel list is handed over as is; any sorting or grouping for
                        // display is left to the view.
                        getView().showBanks(result);
                    }
                });
    }

    /**
     * Asks the server to check a card number before it is used. A null bankCard throws at
     * replaceAll before any request is made, because the string is stripped first. For example,
     * "6222 0212 3456" is sent as "622202123456". The pattern is a single space, so tabs and other
     * whitespace are sent unchanged.
     */
    public void checkBankCard(String bankCard) {
        // the card number is sent without spaces
        ApiService.checkBankCard(bankCard.replaceAll(" ", ""))
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errMsg);
                    }

                    @Override
                    public void onNext(Object result) {
                        if (getView() == null) {
                            return;
                        }
                        // Whatever object the server returns is serialized with fastjson and shown
                        // as a hint. The view receives raw JSON text, and this presenter does not
                        // check the response's shape.
                        getView().showHint(JSON.toJSONString(result));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }
                });
    }

    /**
     * Looks up the details for one bank name or code and shows the resulting BankInfoModel list
     * through showBankInfos.
     */
    public void loadBankInfo(String bank) {
        ApiService.getBankInfo(bank)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<BankInfoModel>>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(List<BankInfoModel> result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showBankInfos(result);
                    }
                });
    }

    /**
     * Loads a single BookModel for the given bank. Unlike most methods here, IoScheduler is
     * composed before IoScheduler2.
     */
    public void loadBookInfo(String bank) {
        ApiService.getBookInfo(bank)
                .compose(IoScheduler.create())
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<BookModel>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(BookModel result) {
                        if (getView() == null) {
                            return;
                        }
                        // A single object is delivered, not a list, so showBook gets exactly the
                        // value the ApiObserver emits.
                        getView().showBook(result);
                    }
                });
    }

    /**
     * Sends the file reference to the recognition endpoint, with IoScheduler composed before
     * IoScheduler2 as in loadBookInfo, and reports the outcome as success text.
     */
    public void recognizeCode(String file) {
        ApiService.recognizeCode(file)
                .compose(IoScheduler.create())
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errMsg);
                    }

                    @Override
                    public void onNext(Object result) {
                        if (getView() == null) {
                            return;
                        }
                        // The result is turned into text with toString, not with fastjson as in
                        // checkBankCard. The shown text therefore depends on how the runtime type
                        // of the response implements toString.
                        getView().showSuccess(result.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }
                });
    }

    /**
     * Uploads a bank-card image reference for recognition and returns the recognized fields to the
     * view as JSON text through showNotice.
     */
    public void uploadBankCardOcr(String file) {
        ApiService.uploadBankCardOcr(file)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OcrBankModel>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        // The errMsg argument is not forwarded here. Every failure reaches the
                        // view as the same constant string "inputBankCard", whatever the cause.
                        getView().showFailure("inputBankCard");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // The upload uses its own progress text, distinct from the loading text
                        // used by the fetch methods above.
                        getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OcrBankModel result) {
                        if (getView() == null) {
                            return;
                        }
                        // The OCR model is handed to the view as a JSON string, not as an object.
                        // showNotice is shared with uploadIdCardOcr, so both payload shapes
                        // arrive through the same method.
                        getView().showNotice(JSON.toJSONString(result));
                    }
                });
    }

    /**
     * Uploads an ID-card image reference for recognition. The flow is the same as
     * uploadBankCardOcr, except that onError passes the server's errMsg through to showFailure.
     */
    public void uploadIdCardOcr(String file) {
        ApiService.uploadIdCardOcr(file)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OcrCardModel>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // The progress text is the same as for the bank-card upload, so both
                        // recognition requests look the same to the user while they are in flight.
                        getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OcrCardModel result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showNotice(JSON.toJSONString(result));
                    }
                });
    }

    /**
     * Fetches the object-storage configuration, which takes no arguments, and hands the OssBean to
     * the view as an object rather than as JSON text.
     */
    public void loadOssConfig() {
        ApiService.getOssConfig()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OssBean>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OssBean result) {
                        if (getView() == null) {
                            return;
                        }
                        // The OssBean goes straight to showOss; this presenter keeps no copy of
                        // it, so a caller that needs it again must call loadOssConfig again or
                        // keep it in the view.
                        getView().showOss(result);
                    }
                });
    }

    /**
     * Submits the auth value to the update endpoint and reports success through onSubmitSuccess,
     * not through a show method.
     */
    public void updateInfo(String auth) {
        ApiService.updateInfo(auth)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errMsg);
                    }

                    @Override
                    public void onNext(Object result) {
                        if (getView() == null) {
                            return;
                        }
                        // onSubmitSuccess receives the constant 2 as its first argument and the
                        // fastjson-serialized response as its second. A view that handles several
                        // submit kinds through this one method can branch on that first argument.
                        getView().onSubmitSuccess(2, JSON.toJSONString(result));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // Shown at subscription, like the other progress texts, and cleared by
                        // dismissLoading in onComplete.
                        getView().showMessage("修改中...");
                    }
                });
    }
}
