/*
 * Fetches merchant home-screen data through ApiService and hands each result to the HomeView
 * supplied by the ViewPresenter base. Every public method builds one request observable, composes
 * scheduler transformers onto it, and subscribes an anonymous ApiObserver whose callbacks forward
 * to the view. In most methods onSubscribe may show a loading message, onNext passes on the parsed
 * model, onFinish calls showProgress and onError passes the error text to getError. The presenter
 * keeps no fields; the view reference is re-read and null-checked in every callback that uses it,
 * and loadNotice also reads and writes the noticeShow preference. The methods are independent, so
 * no call order between them is required.
 */
package app.presenter;

import api.ApiService;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import app.contract.HomeView;
import util.LogUtils;
import app.util.PrefsStore;
import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.AliPayAuthModel;
import com.obvetor.hst.merchant.model.BannerModel;
import com.obvetor.hst.merchant.model.CashiersModel;
import com.obvetor.hst.merchant.model.GMessageCenterModel;
import com.obvetor.hst.merchant.model.GNoticeModel;
import com.obvetor.hst.merchant.model.GStaffStatisticsModel;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.QrsnModel;
import com.obvetor.hst.merchant.model.QueryOrderModel;
import com.obvetor.hst.merchant.model.ResponseData;
import com.obvetor.hst.merchant.model.TradeModel;
import com.obvetor.hst.merchant.model.WxAuthModel;

import java.util.List;

/**
 * Each method starts its own subscription and returns at once, so several requests can be in
 * flight together, and their results reach the view in whatever order the callbacks fire.
 */
public class MerchantDataPresenter extends ViewPresenter<HomeView> {


    /**
     * Requests the order list and hands it to showOrders unchanged. When load is true a loading
     * message is shown as the subscription starts; when it is false nothing is shown then, but
     * showProgress is still called at finish.
     */
    public void loadQueryOrders(boolean load) {
        ApiService.queryOrders()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<QueryOrderModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The view can be detached before or during the request, so every callback
                        // re-reads getView and does nothing when it is null instead of touching a
                        // missing view.
                        if (getView()==null) return;
                        // The load flag only controls this message; the request itself and the
                        // finish and error handling are the same either way.
                        if (load) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onNext(List<QueryOrderModel> queryOrderModels) {
                        if (getView()==null) return;
                        // The list is passed as delivered, so an empty list reaches showOrders as
                        // an empty list rather than being turned into an error.
                        getView().showOrders(queryOrderModels);
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        // showProgress is the finishing call for this request, made after success
                        // as well as after failure when ApiObserver routes both through onFinish.
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        // Failures reach the view only as a string, so the view cannot tell a
                        // network failure from a server-side error here.
                        getView().getError(err);
                    }
                });
    }

    /**
     * Same pattern as loadQueryOrders, but the result is a single BannerModel passed to
     * showBanners.
     */
    public void loadBanners(boolean load) {
        ApiService.getBanners()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<BannerModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView()==null) return;
                        if (load) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onNext(BannerModel bannerModel) {
                        if (getView()==null) return;
                        getView().showBanners(bannerModel);
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }
                });
    }

    /**
     * Shows the notice at most once per arming of the noticeShow preference. Nothing is loaded
     * unless that flag is true.
     */
    public void loadNotice() {
        if (!PrefsStore.getBoolean("noticeShow")) {
            return;
        }
        // The flag is cleared before the request starts, not on success, so a failed or abandoned
        // request still uses up the one showing; a second call made right after this one returns
        // at the check above.
        PrefsStore.putBoolean("noticeShow", false);
        ApiService.getNotice()
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<GNoticeModel>() {
                    // No loading message is shown for the notice, so it can load in the background
                    // without disturbing the screen.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GNoticeModel gNoticeModel) {
                        if (getView()==null) return;
                        // The whole GNoticeModel goes to showNotices; deciding what to display
                        // from it is left to the view.
                        getView().showNotices(gNoticeModel);
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }
                });
    }

    /**
     * Loads shop information into showInfo, with the same load-flag behaviour as loadQueryOrders.
     */
    public void loadShopInfo(boolean load) {
        ApiService.getShopInfo()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<InfoModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView()==null) return;
                        if (load) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onNext(InfoModel infoModel) {
                        if (getView()==null) return;
                        getView().showInfo(infoModel);
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }
                });
    }


    /**
     * Loads the message-center model into showMessages, with the same load-flag behaviour as
     * loadQueryOrders.
     */
    public void loadMessageCenter(boolean load) {
        ApiService.getMessageCenter()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GMessageCenterModel>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView()==null) return;
                        if (load) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onNext(GMessageCenterModel messageCenterModel) {
                        if (getView()==null) return;
                        getView().showMessages(messageCenterModel);
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }

                });
    }

    /**
     * The orderId is sent only to getTrade; the view receives the TradeModel without the id, so a
     * view that issues several of these calls must match results through the model itself.
     */
    public void loadTrades(int orderId, boolean load) {
        ApiService.getTrade(orderId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<TradeModel>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView()==null) return;
                        if (load) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onNext(TradeModel tradeModel) {
                        if (getView()==null) return;
                        getView().showTrade(tradeModel);
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }

                });
    }

    /**
     * Unlike the loaders with a load flag, this one always shows the loading message when the
     * subscription starts.
     */
    public void loadWxAuth() {
        ApiService.getWxAuth()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<WxAuthModel>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                          if (getView()==null) return;
                          getView().showMessage("加载中...");
                      }

                      @Override
                      public void onNext(WxAuthModel wxAuthModel) {
                          if (getView()==null) return;
                          getView().showWxAuth(wxAuthModel);
                      }

                      @Override
                      public void onFinish() {
                          if (getView()==null) return;
                          getView().showProgress();
                      }

                      @Override
                      public void onError(String err) {
                          if (getView()==null) return;
                          getView().getError(err);
                      }
                  }
                );
    }

    /**
     * Serializes whatever the server returns to JSON text and shows it through showTip.
     */
    public void queryCashierDetail(String code) { //获取该收银员信息
        ApiService.getCashierDetail(code)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    // No loading message is shown, and onFinish and onError below are empty, so a
                    // failed lookup produces no call on the view at all.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (getView()==null) return;
                        // Because the result is typed as Object, the text shown is the JSON form
                        // of whatever structure the parser produced, not a formatted field.
                        getView().showTip(JSON.toJSONString(o));
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(String err) {
                    }
                });
    }

    /**
     * Loads the cashier list into showCashiers; the subscription starts by calling showMessage
     * with an empty string instead of the loading text.
     */
    public void loadCashiers() {
        ApiService.getCashiers()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<CashiersModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView()==null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(List<CashiersModel> cashiers) {
                        if (getView()==null) return;
                        getView().showCashiers(cashiers);
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }

                });
    }

    /**
     * Reports the bind state through the response code rather than a model.
     */
    public void loadCashierBindState() {
        ApiService.getCashierBindState()
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView()==null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (getView()==null) return;
                        // Code 0 becomes showFlag(false); any other code, for example 1, sends the
                        // server's message to getError. checkCashierNo uses showFlag(true) for its
                        // own code 0, so the flag value tells the view which of the two calls
                        // succeeded.
                        if (responseData.getCode() == 0) {
                            getView().showFlag(false);
                        } else {
                            getView().getError(responseData.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }

                });
    }

    /**
     * Sends a cashier number for checking and reports the outcome through showFlag or getError.
     */
    public void checkCashierNo(String cashierNo) {
        // the value is serialized so that quotes or backslashes in it stay inside the string
        String requestString = "{\"cashierNo\":" + JSON.toJSONString(cashierNo) + "}";
        // For cashierNo abc the body sent is {"cashierNo":"abc"}, since toJSONString wraps the
        // string in quotes.
        ApiService.checkCashierNo(requestString)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView()==null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (getView()==null) return;
                        if (responseData.getCode() == 0) {
                            // Success here is signalled with true, the opposite value from
                            // loadCashierBindState, so the view can tell the two responses apart.
                            getView().showFlag(true);
                        } else {
                            // A non-zero code is treated as a failure even though the request
                            // itself completed, and the server message is shown through the same
                            // getError path as transport errors.
                            getView().getError(responseData.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }

                });
    }

    /**
     * Loads the Alipay authorization model into showAliPayAuth and always shows the loading
     * message when the subscription starts.
     */
    public void loadAliPayAuth() {
        ApiService.getAliPayAuth()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<AliPayAuthModel>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView()==null) return;
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(AliPayAuthModel aliPayAuthModel) {
                        if (getView()==null) return;
                        getView().showAliPayAuth(aliPayAuthModel);
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }

                });
    }

    /**
     * Loads the QR model into showQrsn; like loadNotice, it composes only IoScheduler2 and not
     * IoScheduler.
     */
    public void loadQrCode() {
        ApiService.getQrsn()
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<QrsnModel>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView()==null) return;
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(QrsnModel qrsnModel) {
                        if (getView()==null) return;
                        getView().showQrsn(qrsnModel);
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }

                });
    }

    /**
     * Passes the pay-channel response to showLink as JSON text.
     */
    public void loadPayChannel() {
        ApiService.getPayChannel()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView()==null) return;
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (getView()==null) return;
                        // A null result ends the callback without calling showLink, and
                        // showProgress is still called from onFinish.
                        if (o == null) {
                            return;
                        }
                        // Serializing here means the view receives a string whatever shape the
                        // server response has.
                        getView().showLink(JSON.toJSONString(o));
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }
                });
    }

    /**
     * Converts the untyped response into a GStaffStatisticsModel and passes it to showStaffStats.
     */
    public void loadStaffStatistics() {
        ApiService.getStaffStatistics()
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<Object>() {


                    // No loading message is shown, but showProgress is still called at finish.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object s) {
                        if (getView()==null) return;
                        // Logs the raw response as JSON text before any conversion.
                        LogUtils.debug("data=" + JSON.toJSONString(s));
                        // The response arrives as a generic Object, so it is written back to JSON
                        // and parsed into ResponseData to read its data field as a typed value.
                        ResponseData responseData = JSON.parseObject(JSON.toJSONString(s), ResponseData.class);
                        // Missing data is reported as showStaffStats(null) rather than as an
                        // error, so the view has to handle a null model.
                        if (responseData.getData() == null) {
                            getView().showStaffStats(null);
                            return;
                        }
                        // The data field is itself untyped, so it goes through a second JSON round
                        // trip to become a GStaffStatisticsModel.
                        GStaffStatisticsModel staffStatisticsModel = JSON.parseObject(JSON.toJSONString(responseData.getData()), GStaffStatisticsModel.class);
                        getView().showStaffStats(staffStatisticsModel);
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }
                });
    }

    /**
     * Same conversion as loadStaffStatistics, but the result is passed with the caller's page
     * number.
     */
    public void loadStaffStatisticsPage(final int page) {
        ApiService.getStaffStatisticsPage()
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<Object>() {

                    // Unlike loadStaffStatistics, this variant calls showMessage with an empty
                    // string when the subscription starts.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView()==null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object s) {
                        if (getView()==null) return;
                        LogUtils.debug("data=" + JSON.toJSONString(s));
                        ResponseData responseData = JSON.parseObject(JSON.toJSONString(s), ResponseData.class);
                        if (responseData.getData() == null) {
                            // The page number is passed to the view even when there is no data, so
                            // the view knows which page came back empty.
                            getView().showStaffStatsAt(null, page);
                            return;
                        }
                        GStaffStatisticsModel staffStatisticsModel = JSON.parseObject(JSON.toJSONString(responseData.getData()), GStaffStatisticsModel.class);
                        // The page value is captured by the anonymous observer, which is why the
                        // parameter is final, and is echoed back as given.
                        getView().showStaffStatsAt(staffStatisticsModel, page);
                    }

                    @Override
                    public void onFinish() {
                        if (getView()==null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView()==null) return;
                        getView().getError(err);
                    }
                });
    }
}
