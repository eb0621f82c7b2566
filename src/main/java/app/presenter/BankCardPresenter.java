/*
 * Drives the bank card screens: each public method sends one ApiService request, applies the
 * IoScheduler2 and then the IoScheduler transformer, and forwards the observer's callbacks to the
 * attached AddressView. Every callback first checks getView() and does nothing when no view is
 * attached. The presenter keeps no Disposable, so it cannot cancel a request itself, and these
 * checks are what keep late callbacks away from a detached view. onSubscribe shows a progress
 * message, onError shows a failure, onComplete calls showProgress, and onNext hands the result
 * over either as a typed object or as fastjson text.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.BankInfoModel;
import com.obvetor.hst.merchant.model.OcrBankModel;
import com.obvetor.hst.merchant.model.OssBean;

import java.util.List;

import api.ApiService;
import app.contract.AddressView;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

/**
 * 银行卡相关请求
 */
public class BankCardPresenter extends ViewPresenter<AddressView> {


    /**
     * 查询地址区域列表
     *
     * @param parentCode 父级code
     * @param level      区域等级
     */
    public void addressList(final String parentCode, int level) {
        // Addresses come back as parsed AddressModel objects and go straight to showAddresses,
        // unlike the methods below that give the view JSON text. parentCode and level are passed
        // through unchanged.
        ApiService.addressList(parentCode, level)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<AddressModel>>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null)
                            return;
                        getView().showFailure(msg);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        // The message is shown as soon as the subscription starts, before any
                        // result arrives, so it covers the whole round trip.
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(List<AddressModel> data) {
                        if (getView() == null)
                            return;
                        getView().showAddresses(data);
                    }
                });
    }


    public void validateAccount(String cardNo) {
        // All space characters are removed before sending, so a grouped entry such as "6222 0200
        // 1234" is sent as "622202001234". Tabs and other whitespace are left in. A null cardNo
        // throws here, before any request is made.
        ApiService.validateAccount(cardNo.replaceAll(" ", ""))
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null)
                            return;
                        getView().showFailure(msg);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(Object data) {
                        if (getView() == null)
                            return;
                        // The result type is only Object, so it is serialized again with fastjson
                        // and the view receives JSON text through showHint rather than a typed
                        // model.
                        String json = JSON.toJSONString(data);
                        getView().showHint(json);
                    }
                });
    }


    /**
     * 查询银行信息
     */
    public void bankInfo(final String cardNo) {
        // Unlike validateAccount, the card number is sent as given, with any spaces left in. The
        // matching banks arrive as a BankInfoModel list for showBankInfos.
        ApiService.bankInfo(cardNo)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<BankInfoModel>>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null)
                            return;
                        getView().showFailure(msg);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(List<BankInfoModel> data) {
                        if (getView() == null)
                            return;
                        getView().showBankInfos(data);
                    }
                });
    }


    /**
     * 上传图片
     *
     * @param imagePath
     */
    public void recognizeBankCard(String imagePath) {
        // imagePath is passed straight to the upload call, and the recognized card comes back as
        // an OcrBankModel.
        ApiService.recognizeBankCard(imagePath)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OcrBankModel>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().showProgress();

                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null)
                            return;
                        // The server message is dropped: on any failure the view receives the
                        // fixed value "inputBankCard" instead of msg. Code handling showFailure
                        // must therefore treat that value as a key, not as text to display.
                        getView().showFailure("inputBankCard");//卡号输入
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OcrBankModel data) {
                        if (getView() == null)
                            return;
                        String json = JSON.toJSONString(data);
                        // The OCR result is turned back into JSON and sent through showNotice, a
                        // different view method from validateAccount's showHint, so the two
                        // results never arrive on the same callback.
                        getView().showNotice(json);
                    }
                });
    }


    /**
     * 获取OSS配置
     */
    public void getOssData() {
        // Fetches the OSS settings as a typed OssBean and hands them to showOss. The message shown
        // on subscribe reuses the upload wording.
        ApiService.ossConfig()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OssBean>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null)
                            return;
                        getView().showFailure(msg);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OssBean data) {
                        if (getView() == null)
                            return;
                        getView().showOss(data);
                    }
                });
    }


    /**
     * 修改商户银行卡信息
     *
     * @param infoJson
     */
    public void updateCardInfo(String infoJson) {
        // infoJson must already be the serialized card info; it is forwarded untouched, with no
        // check here.
        ApiService.updateCardInfo(infoJson)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null)
                            return;
                        getView().showFailure(msg);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showMessage("修改中...");
                    }

                    @Override
                    public void onNext(Object data) {
                        if (getView() == null)
                            return;
                        String json = JSON.toJSONString(data);
                        // The fixed first argument 2 tags this reply when it reaches showStatus,
                        // and the reply body travels as JSON text in the second argument.
                        getView().showStatus(2, json);
                    }
                });
    }


}
