/*
 * Sends the check-stand, shop-assistant, equipment, verification-code and record requests through
 * ApiService and reports each outcome to the attached ResultView. Every public method builds one
 * request and subscribes an anonymous ApiObserver whose callbacks follow the same route:
 * onSubscribe calls showMessage, onNext turns the response into JSON with fastjson and passes it
 * to showStatus under a number belonging to that method alone, onError calls getError, and
 * onComplete calls showProgress. A few methods vary this by toasting errors or by checking the
 * reply code first. The methods share no state except the view held by ViewPresenter, and none of
 * them depends on another having been called.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.CheckStandAndShopAssistModel;
import com.obvetor.hst.merchant.model.CheckStandModel;
import com.obvetor.hst.merchant.model.GEquipmentModel;
import com.obvetor.hst.merchant.model.GGrophicsSmsCode;
import com.obvetor.hst.merchant.model.GShopAssistLedgerModel;
import com.obvetor.hst.merchant.model.GShopAssistantDetailsModel;
import com.obvetor.hst.merchant.model.GShopAssistantListModel;
import com.obvetor.hst.merchant.model.ResponseData;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import java.util.List;

import api.ApiService;
import app.contract.ResultView;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class CheckStandPresenter4 extends ViewPresenter<ResultView> {
    /**
     * Requests one page of the check-stand list; pageNum, pageSize and keyword go to ApiService
     * unchanged, and the page comes back to the view as JSON under status 107.
     */
    public void loadCheckStand(int pageNum,int pageSize,String keyword) {
        ApiService
                .getCheckStandList(pageNum,pageSize,keyword)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<CheckStandModel>() {
                    @Override
                    public void onComplete() {
                        // When getView() returns null the callback does nothing, so a result that
                        // arrives with no view attached is dropped instead of causing a
                        // NullPointerException; every guarded callback below opens with the same
                        // check.
                        if (getView() == null) return;
                        // showProgress is called at completion, not at subscription; the cue shown
                        // at subscription comes from showMessage instead.
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onNext(CheckStandModel response) {
                        if (getView() == null) return;
                        // JSON.toJSONString turns the typed model back into a string, so the view
                        // receives text and must parse it itself; the number 107 is the only
                        // argument that tells it which request produced the string.
                        getView().showStatus(107, JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        // An empty message is shown at subscription here, while loadSmsCode,
                        // loadShopAssistantList, loadVerifyCode and confirmRecord pass a loading
                        // text.
                        getView().showMessage("");

                    }
                });
    }

    public void loadShopAssistants(String shopId) {
        // Fetches the check-stands together with their shop assistants for one shop; the list
        // reaches the view as a JSON array under status 111.
        ApiService
                .getCheckStandAndShopAssists(shopId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<CheckStandAndShopAssistModel>>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onNext(List<CheckStandAndShopAssistModel> response) {
                        if (getView() == null) return;
                        getView().showStatus(111, JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }
                });
    }

    public void loadEquipment(String shopId) {
        // Fetches the equipment list of one shop, reported to the view as a JSON array under
        // status 113.
        ApiService
                .getEquipmentList(shopId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<GEquipmentModel>>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onNext(List<GEquipmentModel> response) {
                        if (getView() == null) return;
                        getView().showStatus(113, JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }
                });
    }

    //获取验证码
    public void loadSmsCode() {
        // Takes no arguments; the graphics code model is serialized and sent under status 105, and
        // subscription shows the loading text "加载中...".
        ApiService
                .getGraphicsSmsCode()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GGrophicsSmsCode>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onNext(GGrophicsSmsCode response) {
                        if (getView() == null) return;
                        getView().showStatus(105, JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("加载中...");
                    }
                });
    }


    /**
     * 获取店员列表信息
     */
    public void loadShopAssistantList(String equipmentId, boolean showLoading) {
        // equipmentId is the only request argument; showLoading only decides whether onSubscribe
        // shows the loading text, and every other callback behaves the same either way.
        ApiService
                .getShopAssistantList(equipmentId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GShopAssistantListModel>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String error) {
                        // Unlike the other callbacks, the error goes straight to a toast without
                        // checking getView(), so it appears even with no view attached and the
                        // view's getError is never called for this request.
                        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
                    }

                    @Override
                    public void onNext(GShopAssistantListModel response) {
                        if (getView() == null) return;
                        getView().showStatus(100, JSON.toJSONString(response));    //状态码，提示消息
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        // With showLoading false nothing is shown at subscription, yet onComplete
                        // still calls showProgress.
                        if (showLoading) {
                            getView().showMessage("加载中...");
                        }
                    }
                });
    }

    public void loadVerifyCode(String phone) {
        // Requests a verification code for the given phone number. Only IoScheduler2 is composed
        // here, not IoScheduler, as also in confirmRecord, cancelRecord and applyRecord; the whole
        // reply is reported under status 106 whatever code it carries.
        ApiService
                .getVerifyCode(phone)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<ResponseData>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onNext(ResponseData response) {
                        if (getView() == null) return;
                        getView().showStatus(106, JSON.toJSONString(response));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("正在获取验证码...");
                    }
                });
    }

    public void loadShopAssistantDetails(String shopRoomNum) {
        // Loads the details for the given shopRoomNum and reports them to the view under status
        // 108.
        ApiService
                .getShopAssistantDetails(shopRoomNum)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GShopAssistantDetailsModel>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onNext(GShopAssistantDetailsModel response) {
                        if (getView() == null) return;
                        getView().showStatus(108, JSON.toJSONString(response));    //状态码，提示消息
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }
                });
    }

    public void loadShopAssistantLedger(String isShopAssistId) {
        // Loads the ledger entries for the given isShopAssistId and reports them as a JSON array
        // under status 112.
        ApiService
                .getShopAssistLedger(isShopAssistId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<GShopAssistLedgerModel>>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onNext(List<GShopAssistLedgerModel> response) {
                        if (getView() == null) return;
                        getView().showStatus(112, JSON.toJSONString(response));    //状态码，提示消息
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }
                });
    }

    public void confirmRecord(String orderId) {
        // Confirms the record with this orderId. Failures surface as toasts in two ways, transport
        // errors in onError and refused replies in onNext, so the view itself only ever hears of
        // success.
        ApiService
                .confirmRecord(orderId)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<ResponseData>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String error) {
                        // As in loadShopAssistantList, the error is toasted without the view null
                        // check.
                        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
                    }

                    @Override
                    public void onNext(ResponseData response) {
                        if (getView() == null) return;
                        // A nonzero code is treated as a refusal: its msg is toasted and the
                        // return keeps status 101 from being reported. For example, a reply with
                        // code 1 produces a toast and no showStatus call, while code 0 reaches
                        // showStatus.
                        if (response.getCode() != 0) {
                            ToastUtils2.showToast(response.getMsg(), ToastUtils2.ToastType.POINT);
                            return;
                        }
                        getView().showStatus(101, JSON.toJSONString(response));    //状态码，提示消息
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("加载中...");
                    }
                });
    }


    public void cancelRecord(String orderId) {
        // Cancels the record with this orderId; unlike confirmRecord, a refused reply goes to the
        // view's getError rather than to a toast.
        ApiService
                .cancelRecord(orderId)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<ResponseData>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onNext(ResponseData response) {
                        if (getView() == null) return;
                        // Only code 0 counts as success, and then status 110 is sent with a null
                        // payload, so a view handling 110 must not parse the second argument; any
                        // other code passes the server msg to getError.
                        if (response.getCode() == 0) {
                            getView().showStatus(110, null);
                        } else {
                            getView().getError(response.getMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }
                });
    }

    public void applyRecord(String orderId) {
        // Applies for the record with this orderId, using the same code check as cancelRecord but
        // reporting success under status 109.
        ApiService
                .applyRecord(orderId)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<ResponseData>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onNext(ResponseData response) {
                        if (getView() == null) return;
                        if (response.getCode() == 0) {
                            // Success carries a null payload here too, as in cancelRecord.
                            getView().showStatus(109, null);
                        } else {
                            getView().getError(response.getMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }
                });
    }
}
