package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.RelevanceDeviceModel;
import com.obvetor.hst.merchant.model.RelevanceDeviceSelectReqModel;
import com.obvetor.hst.merchant.model.RelevanceShopAssistantModel;
import com.obvetor.hst.merchant.model.RelevanceShopAssistantSelectReqModel;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import app.contract.SettlementView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

/**
 * Holds one store's device and shop-assistant lists, plus each item's associate status captured
 * when its list arrives. The view is told whether the current state differs from that capture.
 */
public class RelevancePresenter extends ViewPresenter<SettlementView> {

    public List<RelevanceDeviceModel> devices = new ArrayList<>();
    public List<RelevanceShopAssistantModel> shopAssistants = new ArrayList<>();

    public String storeId;
    /**
     * Index-aligned with devices: entry i is the associate status devices.get(i) had on load.
     * shopAssistantInitialStatus follows the same rule for shopAssistants.
     */
    public List<Integer> deviceInitialStatus = new ArrayList<>();
    public List<Integer> shopAssistantInitialStatus = new ArrayList<>();

    public RelevancePresenter(String storeId) {
        this.storeId = storeId;
    }

    /**
     * 设备状态是否未变化
     */
    public final boolean isDeviceStatusUnchanged() {
        // Reads the capture at the same index as each device, so the capture must be at least as
        // long as devices or get(i) throws. An empty device list counts as unchanged.
        for (int i = 0; i < devices.size(); i++) {
            // intValue() on both sides compares numbers. Using != on the Integer objects would
            // compare references, and a null status throws NullPointerException when unboxed.
            if (devices.get(i).getAssociateStatus().intValue() != deviceInitialStatus.get(i).intValue())
                return false;
        }
        return true;
    }

    /**
     * 店员状态是否未变化
     */
    public final boolean isShopAssistantStatusUnchanged() {
        for (int i = 0; i < shopAssistants.size(); i++) {
            if (shopAssistants.get(i).getAssociateStatus().intValue() != shopAssistantInitialStatus.get(i).intValue())
                return false;
        }
        return true;
    }

    /**
     * 加载设备列表
     */
    public void loadDevices(boolean isShow) {
        // Without a store id no request can be built, so the view gets an error and nothing is
        // sent.
        if (TextUtils.isEmpty(storeId)) {
            getView().getError("请求异常，请稍后再次尝试");
            return;
        }
        ApiService.getRelevanceDevices(storeId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<RelevanceDeviceModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        // isShow lets a quiet reload skip the loading indicator.
                        if (isShow) getView().showMessage("");
                    }

                    @Override
                    public void onNext(List<RelevanceDeviceModel> listBaseResult) {
                        if (getView() == null) return;
                        // A response arriving after the view has detached is dropped, and the
                        // lists stay as they were.
                        onDevicesLoaded(listBaseResult);
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showDone();
                    }
                });
    }

    /**
     * 加载店员列表
     */
    public void loadShopAssistants(boolean isShow) {
        if (TextUtils.isEmpty(storeId)) {
            getView().getError("请求异常，请稍后再次尝试");
            return;
        }
        ApiService.getRelevanceShopAssistants(storeId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<RelevanceShopAssistantModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (isShow) getView().showMessage("");
                    }

                    @Override
                    public void onNext(List<RelevanceShopAssistantModel> listBaseResult) {
                        if (getView() == null) return;
                        onShopAssistantsLoaded(listBaseResult);
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showDone();
                    }
                });
    }

    /**
     * 设备数据加载完成
     */
    public void onDevicesLoaded(List<RelevanceDeviceModel> listBaseResult) {
        devices.clear();
        // The contents are replaced in place, so the field always keeps the same list instance.
        devices.addAll(listBaseResult);
        // 记录初始状态
        deviceInitialStatus.clear();
        for (RelevanceDeviceModel model : devices) {
            deviceInitialStatus.add(model.getAssociateStatus());
        }
        // 设置选中状态
        for (int i = 0; i < devices.size(); i++) {
            // Integer compared with int unboxes the status. Only items whose status is 1 start out
            // selected.
            if (devices.get(i).getAssociateStatus() == 1) {
                devices.get(i).setDataSelect(true);
            }
        }
        // An empty result shows the closed state instead of a change flag.
        if (devices.isEmpty()) {
            getView().showClosed();
        } else {
            getView().showFlag(!isDeviceStatusUnchanged());
        }
    }

    /**
     * 店员数据加载完成
     */
    public void onShopAssistantsLoaded(List<RelevanceShopAssistantModel> listBaseResult) {
        shopAssistants.clear();
        shopAssistants.addAll(listBaseResult);
        // 记录初始状态
        shopAssistantInitialStatus.clear();
        for (RelevanceShopAssistantModel model : shopAssistants) {
            shopAssistantInitialStatus.add(model.getAssociateStatus());
        }
        // 设置选中状态
        for (int i = 0; i < shopAssistants.size(); i++) {
            if (shopAssistants.get(i).getAssociateStatus() == 1) {
                shopAssistants.get(i).setDataSelect(true);
            }
        }
        if (shopAssistants.isEmpty()) {
            getView().showClosed();
        } else {
            getView().showFlag(!isShopAssistantStatusUnchanged());
        }
    }

    /**
     * 提交设备关联
     */
    public void submitDeviceAssociation() {
        // The request is refused only when nothing was loaded. A loaded list with no selection is
        // still sent, with an empty id list.
        if (devices.isEmpty()) {
            getView().getError("暂无可关联设备");
            return;
        }

        List<String> idList = new ArrayList<>();
        for (RelevanceDeviceModel model : devices) {
            // Only selected items contribute an id. Unselected items are left out, not sent with a
            // flag.
            if (model.isSelect()) {
                idList.add(model.getDeviceId());
            }
        }

        // The request models take their arguments in different orders: (storeId, idList) here and
        // (idList, storeId) for shop assistants.
        RelevanceDeviceSelectReqModel requestModel = new RelevanceDeviceSelectReqModel(storeId, idList);
        String jsonString = JSON.toJSONString(requestModel);

        ApiService.submitRelevanceDevices(jsonString)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object response) {
                        if (getView() == null) return;
                        getView().showSettled();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showDone();
                    }
                });
    }

    /**
     * 提交店员关联
     */
    public void submitShopAssistantAssociation() {
        if (shopAssistants.isEmpty()) {
            getView().getError("暂无可关联店员");
            return;
        }

        List<String> idList = new ArrayList<>();
        for (RelevanceShopAssistantModel model : shopAssistants) {
            if (model.isSelect()) {
                idList.add(model.getId());
            }
        }

        RelevanceShopAssistantSelectReqModel requestModel = new RelevanceShopAssistantSelectReqModel(idList, storeId);
        String jsonString = JSON.toJSONString(requestModel);

        ApiService.submitRelevanceShopAssistants(jsonString)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object response) {
                        if (getView() == null) return;
                        getView().showSettled();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showDone();
                    }
                });
    }

    /**
     * 切换设备的选中状态
     */
    public void toggleDeviceSelect(int position) {
        // position must be a valid index into devices. The change flag is recomputed after every
        // toggle.
        RelevanceDeviceModel model = devices.get(position);
        model.setSelect(!model.isSelect());
        model.setAssociateStatus(model.isSelect() ? 1 : 0);
        getView().showFlag(!isDeviceStatusUnchanged());
    }

    /**
     * 切换店员的选中状态
     */
    public void toggleShopAssistantSelect(int position) {
        // position must be a valid index into shopAssistants.
        RelevanceShopAssistantModel model = shopAssistants.get(position);
        model.setSelect(!model.isSelect());
        model.setAssociateStatus(model.isSelect() ? 1 : 0);
        getView().showFlag(!isShopAssistantStatusUnchanged());
    }
}
