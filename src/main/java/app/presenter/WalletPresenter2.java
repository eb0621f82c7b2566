/*
 * Loads and changes wallet data for an IndexedResultView. Each public method sends one ApiService
 * request, runs it through the IoScheduler2 transformer (in most methods followed by IoScheduler),
 * and reports the outcome to the view. Most replies reach the view through showStatus as text
 * tagged with a numeric code, so one view callback can tell which request answered: 555 wallet
 * info, 105 summary, 104 merchant, 100 balance, 1033 purse status, 102 channels, 103 channel
 * detail. The mode string given at construction decides which request withdrawChannels sends.
 * Depending on the method, errors go either to the view's getError or straight to a toast.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.ReceivingPurseStatusModel;
import com.obvetor.hst.merchant.model.ResponseData;
import com.obvetor.hst.merchant.model.UpdateReceivingPurseModel;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import api.ApiService;
import app.contract.IndexedResultView;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

/**
 * 钱包相关请求
 */
public class WalletPresenter2 extends ViewPresenter<IndexedResultView> {
    /**
     * Read only by isMarketing. Because it is public and not final, a caller may change it after
     * construction and so switch the request that withdrawChannels sends.
     */
    public String mode;

    public WalletPresenter2(String mode) {
        // Any value is accepted, including null or empty, and both of those make isMarketing
        // return false.
        this.mode = mode;
    }


    /**
     * 钱包信息
     */
    public void walletInfo() {
        ApiService.walletInfo()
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
                        // The error goes to the view's getError rather than a toast, and only when
                        // a view is attached.
                        getView().getError(msg);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Nothing follows the view check, so no loading message is shown for this
                        // request.
                        if (getView() == null)
                            return;
                    }

                    @Override
                    public void onNext(Object data) {
                        if (getView() == null)
                            return;
                        getView().showStatus(555,JSON.toJSONString(data));
                    }
                });
    }

    /**
     * 收益汇总
     */
    public void purseSummary() {
        // Only the IoScheduler2 transformer is applied here, not IoScheduler as in most other
        // methods. onSubscribe is empty, so no loading message appears.
        ApiService.purseSummary()
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<ResponseData>() {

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
                        getView().getError(msg);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData data) {
                        if (getView() == null)
                            return;
                        // The payload is appended to an empty string, so whatever getData returns
                        // is sent as its toString text rather than as JSON. A null payload becomes
                        // the text "null".
                        getView().showStatus(105,""+data.getData());
                    }
                });
    }

    /**
     * 商户信息
     */
    public void merchantInfo() {
        ApiService.merchantInfo()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<InfoModel>() {

                    @Override
                    public void onError(String msg) {
                        // Failures skip the view: the message is toasted through ToastUtils2 even
                        // when no view is attached. onComplete below is empty, so showProgress is
                        // never called for this request.
                        ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InfoModel data) {
                        if (getView() == null)
                            return;
                        // The merchant info arrives as a typed InfoModel but is still serialized
                        // to JSON, so the view reads it through the same string-based showStatus
                        // as the other results.
                        getView().showStatus(104, JSON.toJSONString(data));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 查询余额
     */
    public void balance(final boolean showLoading) {
        // showLoading only controls the message shown on subscribe; onComplete still calls
        // showProgress whatever its value.
        ApiService.balance()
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
                        getView().getError(msg);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        if (showLoading) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onNext(Object data) {
                        if (getView() == null)
                            return;
                        getView().showStatus(100,JSON.toJSONString(data));
                    }
                });
    }

    /**
     * 查询钱包状态
     *
     * @param showLoading
     */
    public void purseStatus(final boolean showLoading) {
        ApiService.purseStatus()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<ReceivingPurseStatusModel>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        // Unlike balance, errors here are toasted directly, with no view check,
                        // rather than passed to getError.
                        ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        if (showLoading) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onNext(ReceivingPurseStatusModel data) {
                        if (getView() == null)
                            return;
                        getView().showStatus(1033,JSON.toJSONString(data));
                    }
                });
    }

    /**
     * 查询提现包渠道
     *
     * @param showLoading
     */
    public void withdrawChannels(final boolean showLoading) {
        // A marketing mode sends withdrawRecords instead of withdrawChannels. Both branches report
        // under code 102, so the view gets the same callback whichever request was used.
        if (isMarketing()) {
            ApiService.withdrawRecords(
            )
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
                            // In this branch a failure becomes a toast, while the other branch
                            // passes it to the view's getError.
                            ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (getView() == null)
                                return;
                            if (showLoading) {
                                getView().showMessage("加载中...");
                            }
                        }

                        @Override
                        public void onNext(Object data) {
                            if (getView() == null)
                                return;
                            // The records are typed only as Object, so the JSON text keeps
                            // whatever structure the server returned.
                            getView().showStatus(102,JSON.toJSONString(data));
                        }
                    });
        } else {
            ApiService.withdrawChannels(
            )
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
                            getView().getError(msg);

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (getView() == null)
                                return;
                            if (showLoading) {
                                getView().showMessage("加载中...");
                            }
                        }

                        @Override
                        public void onNext(Object data) {
                            if (getView() == null)
                                return;
                            getView().showStatus(102,JSON.toJSONString(data));
                        }
                    });
        }

    }

    public boolean isMarketing() {
        // Null and empty modes are filtered out first, so equals is never called on null. The
        // match is exact and case-sensitive, so "Marketing" gives false.
        return !TextUtils.isEmpty(mode) && mode.equals("marketing");
    }

    /**
     * 查询提款渠道详情
     */
    public void channelDetail(final String channel) {
        // Like purseSummary, only IoScheduler2 is applied. channel is passed through as given, and
        // the reply comes back under code 103.
        ApiService.channelDetail(channel)
                .compose(IoScheduler2.create())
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
                        getView().getError(msg);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        // Unlike purseSummary, this request still shows a loading message on
                        // subscribe.
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(Object data) {
                        if (getView() == null)
                            return;
                        getView().showStatus(103,JSON.toJSONString(data));
                    }
                });
    }


    /**************************************** 更改钱包 ****************************************/

    /**
     * 修改渠道提现方式
     */
    public void updateChannelWithdrawType(final int updateChannelWithdrawType) {
        // Only channelWithdrawType is set on the model before fastjson turns it into the request
        // body; every other field keeps its default.
        UpdateReceivingPurseModel model = new UpdateReceivingPurseModel();
        model.setChannelWithdrawType(updateChannelWithdrawType);
        // The request body is the JSON string, not the model object.
        ApiService.updateReceivingPurse(JSON.toJSONString(model))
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
                        getView().getError(msg);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The message appears when the update starts. If no view is attached at
                        // that moment, none is shown, though the request still goes out.
                        if (getView() == null)
                            return;
                        getView().showMessage("更改中...");
                    }

                    @Override
                    public void onNext(Object data) {
                        if (getView() == null)
                            return;
                        // The requested type is handed back beside the reply through the captured
                        // final parameter, so the view knows which withdraw type the result
                        // belongs to without keeping its own copy.
                        getView().showResult(JSON.toJSONString(data), updateChannelWithdrawType);
                    }
                });
    }
}
