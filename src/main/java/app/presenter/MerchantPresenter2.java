/*
 * Presenter that runs one-off network requests through ApiService and passes each result, error
 * text or status message to the attached InvoiceView. Every public method builds the same chain:
 * the request observable from ApiService, composed with IoScheduler2 (and, in all but
 * loadResponseData, then with IoScheduler), subscribed with an anonymous ApiObserver. Each
 * callback of that observer checks getView() for null before touching the view. The presenter
 * keeps no fields of its own, so the methods share no state and can be called in any order or more
 * than once.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.BankInfoModel;
import com.obvetor.hst.merchant.model.BankModel;
import com.obvetor.hst.merchant.model.InformationModel;
import com.obvetor.hst.merchant.model.OcrBankModel;
import com.obvetor.hst.merchant.model.OcrCardModel;
import com.obvetor.hst.merchant.model.OssBean;
import com.obvetor.hst.merchant.model.ResponseData;

import api.ApiService;
import app.contract.InvoiceView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

import java.util.List;

/**
 * Each method starts its own request, and results reach the view only through the callbacks of
 * that request's observer.
 */
public class MerchantPresenter2 extends ViewPresenter<InvoiceView> {
    /**
     * Fetches the response data and shows it as text through showInvoice. Unlike the other methods
     * here, it composes only IoScheduler2 and its onSubscribe is empty, so no status message is
     * shown before the result arrives.
     */
    public void loadResponseData() {
        ApiService.getResponseData().compose(IoScheduler2.create()).subscribe(new ApiObserver<ResponseData>()
        {

            // Calls showProgress on the view when ApiObserver reports the request finished. Every
            // observer in this class does the same in onFinish.
            @Override
            public void onFinish() {
                // Returns early when getView() gives null, so a callback that arrives with no view
                // attached does nothing. The same guard opens every callback in this file.
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showProgress();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
            }

            @Override
            public void onError(String msg)
            {
                // Forwards the error text unchanged, as most error callbacks here do.
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onNext(ResponseData data)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                // Concatenating with an empty string turns the payload into text whatever its
                // type. A payload of 42 becomes "42", and a null payload becomes the string "null"
                // rather than throwing.
                MerchantPresenter2.this.getView().showInvoice(data.getData() + "");
            }
        });
    }

    public void loadInformation() {
        // Fetches the information model and hands the object as received to showInformation.
        // IoScheduler2 is composed first and IoScheduler second, the same order used by every
        // loader below.
        ApiService.getInformation().compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<InformationModel>()
        {

            @Override
            public void onFinish() {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showProgress();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                // Shows the loading text as soon as the subscription starts, before any result or
                // error.
                MerchantPresenter2.this.getView().showMessage("加载中...");
            }

            @Override
            public void onError(String msg)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onNext(InformationModel info)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showInformation(info);
            }
        });
    }

    /**
     * Sends the image string to the bank card recognition endpoint and gives the view the
     * recognized result as JSON text, not as the model object.
     */
    public void recognizeBankCard(String image) {
        ApiService.ocrBankCard(image).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<OcrBankModel>()
        {

            @Override
            public void onFinish() {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showProgress();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                // Uses the uploading text rather than the loading text, because the image is being
                // sent.
                MerchantPresenter2.this.getView().showMessage("上传中...");
            }

            @Override
            public void onError(String msg)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                // Drops the server's message and passes the fixed text inputBankCard to getError.
                // The view gets the same text whatever the failure was.
                MerchantPresenter2.this.getView().getError("inputBankCard");
            }

            @Override
            public void onNext(OcrBankModel result)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                // Serialises the whole OcrBankModel to a JSON string with fastjson before it goes
                // to showNotice.
                MerchantPresenter2.this.getView().showNotice(JSON.toJSONString(result));
            }
        });
    }

    /**
     * Same flow as recognizeBankCard but for an identity card image. The only difference is that
     * errors forward the server message unchanged instead of a fixed text.
     */
    public void recognizeIdCard(String image) {
        ApiService.ocrIdCard(image).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<OcrCardModel>()
        {

            @Override
            public void onFinish() {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showProgress();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showMessage("上传中...");
            }

            @Override
            public void onError(String msg)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onNext(OcrCardModel result)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                // The identity card result is also turned into a JSON string, so showNotice
                // receives text for both kinds of card.
                MerchantPresenter2.this.getView().showNotice(JSON.toJSONString(result));
            }
        });
    }

    /**
     * Fetches the OSS configuration and passes the OssBean object directly to showOss. Its status
     * message is the uploading text, not the loading text.
     */
    public void loadOssConfig() {
        ApiService.getOssConfig().compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<OssBean>()
        {

            @Override
            public void onFinish() {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showProgress();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showMessage("上传中...");
            }

            @Override
            public void onError(String msg)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onNext(OssBean result)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showOss(result);
            }
        });
    }

    /**
     * Passes code and count to ApiService unchanged, with no checks here. The whole address list
     * arrives in one onNext call and goes to showAddresses as received, empty lists included.
     */
    public void loadAddresses(String code, int count) {
        ApiService.getAddressList(code, count).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<List<AddressModel>>()
        {

            @Override
            public void onFinish() {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showProgress();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showMessage("加载中...");
            }

            @Override
            public void onError(String msg)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onNext(List<AddressModel> list)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showAddresses(list);
            }
        });
    }

    /**
     * Requests the bank list for parentCode and type as given. The resulting list goes unchanged
     * to showBanks.
     */
    public void loadBankList(String parentCode, String type) {
        ApiService.getBankList(parentCode, type).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<List<BankModel>>()
        {

            @Override
            public void onFinish() {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showProgress();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showMessage("加载中...");
            }

            @Override
            public void onError(String msg)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onNext(List<BankModel> list)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showBanks(list);
            }
        });
    }

    /**
     * Requests the detail list for one bank code. The resulting list goes unchanged to
     * showBankInfos.
     */
    public void loadBankInfo(String bankCode) {
        ApiService.getBankInfoList(bankCode).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<List<BankInfoModel>>()
        {

            @Override
            public void onFinish() {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showProgress();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showMessage("加载中...");
            }

            @Override
            public void onError(String msg)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onNext(List<BankInfoModel> list)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showBankInfos(list);
            }
        });
    }

    /**
     * Posts the form string as given. The String the server returns is shown through showHeader.
     */
    public void submitForm(String form) {
        ApiService.submitForm(form).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<String>()
        {

            @Override
            public void onFinish() {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showProgress();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                // Shows the submitting text while the form request is in flight.
                MerchantPresenter2.this.getView().showMessage("提交中...");
            }

            @Override
            public void onError(String msg)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onNext(String header)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showHeader(header);
            }
        });
    }

    /**
     * Strips every space from code before sending it, so "12 34 56" becomes "123456". A null code
     * throws NullPointerException here, before any request is made or any callback runs.
     */
    public void submitVerification(String code) {
        ApiService.verifyCode(code.replaceAll(" ", "")).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<Object>()
        {

            @Override
            public void onFinish() {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showProgress();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().showMessage("加载中...");
            }

            @Override
            public void onError(String msg)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                MerchantPresenter2.this.getView().getError(msg);
            }

            @Override
            public void onNext(Object o)
            {
                if (MerchantPresenter2.this.getView() == null) {
                    return;
                }
                // The result is typed only as Object, so it is serialised to JSON text and
                // showHint receives a string whatever shape the server returned.
                MerchantPresenter2.this.getView().showHint(JSON.toJSONString(o));
            }
        });
    }
}
