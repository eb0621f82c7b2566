/*
 * Wraps the check stand endpoints of ApiService and reports their results to a BaseView. Each
 * public method builds one request, applies the IoScheduler2 and then the IoScheduler transformer,
 * and subscribes an anonymous ApiObserver. Every one of these observers follows the same pattern:
 * showMessage("") on subscribe, getError on failure, showPair for each result and showProgress on
 * completion. Results reach the view only through showPair, tagged by a fixed key string. List and
 * detail payloads are serialized to JSON text, and write operations send null. The only shared
 * state is the view held by ViewPresenter, which every callback rechecks for null.
 */
package app.presenter;

import api.ApiService;
import app.contract.BaseView;
import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.CheckStandDetailsModel;
import com.obvetor.hst.merchant.model.RelevanceDeviceModel;
import com.obvetor.hst.merchant.model.RelevanceShopAssistantModel;
import com.obvetor.hst.merchant.model.SaveCheckStandReqModel;
import dialog.ViewPresenter;
import app.rx.disposable.Disposable;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

import java.util.List;

/**
 * 收银台的业务处理
 */

public class CheckStandPresenter extends ViewPresenter<BaseView> {

    /**
     * Sends checkStandId and id to ApiService.cancelDevices, in that order. Success reaches the
     * view as the key "cancelDevices" with a null value, so the view learns only that a result
     * arrived, not any data from it.
     */
    public void cancelDevices(String checkStandId, String id) {
        ApiService.cancelDevices(checkStandId, id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // Every callback returns early when getView() is null, so a response that
                        // arrives after the view is gone is dropped instead of throwing a
                        // NullPointerException.
                        if (getView() == null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        // The error reaches the view already as a message string. showProgress is
                        // called only from onComplete and never from this error path, so a view
                        // that needs teardown after a failure has to do it in getError.
                        getView().getError(msg);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (getView() == null) return;
                        getView().showPair("cancelDevices", null);
                    }

                    @Override
                    public void onComplete()
                    {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * Mirrors cancelDevices for staff: the same argument order with the check stand id first, the
     * same callbacks, and a successful result is reported by the key "cancelStaff" with a null
     * value.
     */
    public void cancelStaff(String checkStandId, String id) {
        ApiService.cancelStaff(checkStandId, id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().getError(msg);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (getView() == null) return;
                        getView().showPair("cancelStaff", null);
                    }

                    @Override
                    public void onComplete()
                    {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * Fetches one check stand's details and hands them to the view as a JSON string under the key
     * "details". The view has to parse that text back into a CheckStandDetailsModel itself.
     */
    public void loadCheckStand(String id) {
        ApiService.getCheckStandDetails(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<CheckStandDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onError(String msg)
                    {
                        if (getView() == null) return;
                        getView().getError(msg);
                    }

                    @Override
                    public void onNext(CheckStandDetailsModel checkStandDetailsModel)
                    {
                        if (getView() == null) return;
                        // The model that ApiService parsed is turned back into text with fastjson,
                        // so the view receives a String rather than the object.
                        getView().showPair("details", JSON.toJSONString(checkStandDetailsModel));
                    }

                    @Override
                    public void onComplete()
                    {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * Deletes by id and reports success with the key "delete" and a null value; no data from the
     * response is used.
     */
    public void deleteCheckStand(String id) {
        ApiService.deleteCheckStand(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().getError(msg);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (getView() == null) return;
                        getView().showPair("delete", null);
                    }

                    @Override
                    public void onComplete()
                    {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * showLoading decides only whether showMessage("") runs at subscribe time, so a silent refresh
     * can pass false. getError and showProgress are still called either way. The list arrives
     * under "deviceList" as a JSON array string.
     */
    public void loadDeviceList(String id, final boolean showLoading) {
        ApiService.getDeviceList(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<RelevanceDeviceModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        if (getView() == null) return;
                        if (showLoading)
                        {
                            getView().showMessage("");
                        }


                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().getError(msg);
                    }

                    @Override
                    public void onNext(List<RelevanceDeviceModel> deviceModels) {
                        if (getView() == null) return;
                        // An empty list still triggers showPair, serialized by fastjson as "[]".
                        getView().showPair("deviceList", JSON.toJSONString(deviceModels));
                    }

                    @Override
                    public void onComplete()
                    {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * Same shape as loadDeviceList but for shop assistants: showLoading gates the opening
     * showMessage, and the list is sent as JSON text under "shopAssistantList".
     */
    public void loadShopAssistantList(String id, final boolean showLoading) {
        ApiService.getShopAssistantList(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<RelevanceShopAssistantModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (showLoading)
                        {
                            getView().showMessage("");
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().getError(msg);
                    }

                    @Override
                    public void onNext(List<RelevanceShopAssistantModel> relevanceShopAssistantModels) {
                        if (getView() == null) return;
                        getView().showPair("shopAssistantList", JSON.toJSONString(relevanceShopAssistantModels));
                    }

                    @Override
                    public void onComplete()
                    {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * Packs id, devIds and staffIds into a SaveCheckStandReqModel and sends it to saveCheckStand
     * as one JSON string body. The strings are passed through untouched, so any joining of several
     * ids into one string must be done by the caller.
     */
    public void updateCheckStand(String id, String devIds, String staffIds) {
        ApiService.saveCheckStand(JSON.toJSONString(new SaveCheckStandReqModel(id, devIds, staffIds)))
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().getError(msg);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (getView() == null) return;
                        // The view must match the exact key "updata" to recognise a successful
                        // save, so changing the string here breaks that match.
                        getView().showPair("updata", null);
                    }

                    @Override
                    public void onComplete()
                    {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }
}
