/*
 * Loads, unbinds and saves one check stand whose id is fixed when the presenter is built, and
 * reports the results to a RegisterView. loadCheckStandDetails must succeed before saveCheckStand
 * can send anything. It is the only method that fills merchantId, and saveCheckStand refuses to
 * run while that field is empty. Each request passes through IoScheduler2 and IoScheduler, and its
 * callbacks check getView() for null before touching the view.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.CheckStandDetailsModel;
import com.obvetor.hst.merchant.model.SaveCheckStandReqModel;

import app.rx.disposable.Disposable;
import api.ApiService;
import app.contract.RegisterView;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

/**
 * 收银台绑定
 */
public class CheckStandPresenter3 extends ViewPresenter<RegisterView> {

    /**
     * Null until a details reply arrives; saveCheckStand reads it as part of the save request. The
     * field is public, so other code can also set it.
     */
    public String merchantId;
    /**
     * Set by the constructor and used as the key for all three requests. It is public and not
     * final, so it can change after construction.
     */
    public String checkStandId;

    public CheckStandPresenter3(String checkStandId) {
        this.checkStandId = checkStandId;
    }

    /**
     * 收银台详情
     */
    public void loadCheckStandDetails() {
        // A null or empty id sends no request; the view gets the generic error text at once
        // instead.
        if (TextUtils.isEmpty(checkStandId)) {
            getView().getError("请求异常，请稍后再次尝试");
            return;
        }
        ApiService.getCheckStandDetails(checkStandId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<CheckStandDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(CheckStandDetailsModel checkStandDetailsModel) {
                        if (getView() == null) {
                            return;
                        }

                        // Stores the merchant from the details so a later saveCheckStand can
                        // include it. If this reply never arrives, saveCheckStand stops at its
                        // guard.
                        merchantId = checkStandDetailsModel.getMerchantId();
                        // Both counts are turned into strings, so the view receives the name and
                        // counts as text.
                        getView().showRegistered(
                                checkStandDetailsModel.getCashierName(),
                                checkStandDetailsModel.getBindDeviceCount().toString(),
                                checkStandDetailsModel.getBindStaffCount().toString());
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
                        if (getView() == null) {
                            return;
                        }
                        getView().showDone();
                    }
                });
    }

    /**
     * 解绑收银台
     */
    public void unbindCheckStand(){
        if (TextUtils.isEmpty(checkStandId)) {
            getView().getError("请求异常，请稍后再次尝试");
            return;
        }
        // Unbinding sends only the id. Success is signalled through showNext, and the reply body
        // is not used.
        ApiService.unbindCheckStand(checkStandId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showNext();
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
                        if (getView() == null) {
                            return;
                        }
                        getView().showDone();
                    }
                });
    }

    /**
     * 获取checkStandId参数
     *
     * @return
     */
    public String getCheckStandId(){
        return checkStandId;
    }

    /**
     * 保存收银台详情
     */
    public void saveCheckStand(String code) {
        // Both ids must be present. For example, calling this right after construction, before
        // loadCheckStandDetails has returned, leaves merchantId null, so the view gets the error
        // message and no request is sent.
        if (TextUtils.isEmpty(checkStandId) || TextUtils.isEmpty(merchantId)) {
            getView().getError("请求异常，请稍后再次尝试");
            return;
        }
        // The request body is one JSON string built from the id, the entered code and merchantId,
        // in that constructor order.
        String data = JSON.toJSONString(new SaveCheckStandReqModel(checkStandId, code, merchantId));
        ApiService.saveCheckStand(data)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (getView() == null) {
                            return;
                        }
                        // A successful save is signalled by showKeyed, which is separate from
                        // showRegistered and showNext, so the view can tell the three replies
                        // apart.
                        getView().showKeyed();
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
                        if (getView() == null) {
                            return;
                        }
                        getView().showDone();
                    }
                });
    }
}
