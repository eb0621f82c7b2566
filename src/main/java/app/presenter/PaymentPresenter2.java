/*
 * Starts payments, requests payment QR codes and polls payment results, passing each
 * PayScancodeModel reply to a PayScanStatusView. Only IoScheduler2 is applied here, not
 * IoScheduler. Submitting and QR creation show a waiting message and, on failure, call
 * showProgress before reporting the error. Polling shows nothing at start and calls showProgress
 * on completion only when the caller passes a query count of 60. The presenter holds no state, so
 * the caller tracks the count.
 */
package app.presenter;

import com.obvetor.hst.merchant.model.PayScancodeModel;

import app.rx.disposable.Disposable;
import api.ApiService;
import app.contract.PayScanStatusView;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler2;

public class PaymentPresenter2 extends ViewPresenter<PayScanStatusView> {

    /**
     * @param billNo
     * @param authCode
     * @param payType
     * @param machineId
     * @param storeMerchantNo
     */
    public void submitPayment(String billNo, String authCode, String payType, String machineId, String storeMerchantNo,String subject,String body,String goodNo,String price,String remark) {
        // All ten values go to ApiService in the order received, with no checks here. The price
        // stays a string and is not parsed.
        ApiService.submitPayment(billNo, authCode, payType, machineId, storeMerchantNo,subject,body,goodNo,price,remark)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<PayScancodeModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("请稍等，支付中...");
                    }

                    @Override
                    public void onNext(PayScancodeModel model) {
                        if (getView() == null) {
                            return;
                        }
                        // The model is handed over whole; the presenter makes no decision based on
                        // its content.
                        getView().showPayScan(model);
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        // On failure, showProgress is called before getError, and only on this
                        // path, since onComplete below does nothing.
                        getView().showProgress();
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取二维码
     *
     * @param order         订单号
     * @param payType       支付通道id
     * @param storeMerchant 商户号
     * @param buildItem     二维码信息
     */
    public void submitScanPay(String order, String payType, String storeMerchant, String buildItem, String subject) {
        // Same callbacks as submitPayment, but this request takes buildItem instead of an auth
        // code and sends no price.
        ApiService.createScanPay(order, payType, storeMerchant, buildItem, subject)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<PayScancodeModel>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("请稍等，支付中...");
                    }

                    @Override
                    public void onNext(PayScancodeModel model) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showPayScan(model);
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 支付结果查询
     *
     * @param queryCount      查询次数
     * @param storeMerchantNo 商户号
     * @param outTradeNo      订单编号
     */
    public void queryOrderStatus(String storeMerchantNo, String outTradeNo, String payChannel, int queryCount) {
        ApiService.queryPayResult(storeMerchantNo, outTradeNo, payChannel)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<PayScancodeModel>() {
                    // Nothing is shown when a poll starts, so repeated polls leave the view as it
                    // is.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(PayScancodeModel model) {
                        if (getView() == null) {
                            return;
                        }
                        // Each poll reply goes to showPayScanResult, which is separate from the
                        // showPayScan used by the two submit calls.
                        getView().showPayScanResult(model);
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        // queryCount is used only here. With 59 completion does nothing, with 60
                        // showProgress runs, and any other value, 61 included, also does nothing.
                        if (queryCount == 60) {
                            getView().showProgress();
                        }
                    }
                });
    }
}
