/*
 * Holds the shop's info for a LoginView and drives two requests. loadInfo fetches an InfoModel and
 * stores it through applyInfo, and saveCheckStand sends a name, ID number and phone as JSON. The
 * info field is shared state read by isPersonalShop and getMerchantId. Those methods therefore
 * need loadInfo to have delivered a model, or applyInfo to have been called, first. Completion of
 * either request calls showDone on the view.
 */
package app.presenter;

import app.rx.disposable.Disposable;
import api.ApiService;
import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.SaveCheckStandReqModel;
import com.obvetor.hst.merchant.model.ShopModel;
import app.contract.LoginView;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class ShopInfoPresenter extends ViewPresenter<LoginView> {
    /**
     * Assigned in this class only by applyInfo, and null until then.
     */
    public InfoModel info;
    /**
     * When non-null, getMerchantId takes the merchant ID from here ahead of info.
     */
    public ShopModel   shop;

    public void loadInfo() {
        ApiService.getInfo()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<InfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null == getView())
                            return;
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(InfoModel infoModel) {
                        if (null == getView())
                            return;
                        applyInfo(infoModel);
                    }

                    @Override
                    public void onError(String msg) {
                        if (null == getView())
                            return;
                        getView().getError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (null == getView())
                            return;
                        getView().showDone();
                    }
                });
    }

    /**
     * Stores the model first because isPersonalShop reads info; reversing the two steps would read
     * the previous model or a null field. The method calls getView() without its own null check,
     * so callers must make sure a view is attached, as onNext does.
     */
    public final void applyInfo(InfoModel infoModel) {
        this.info = infoModel;
        final String shopName = infoModel.getShopName();
        final boolean personalShop = isPersonalShop();
        getView().showAgreement(shopName, personalShop);
    }

    /**
     * With shop null, info must already be set, or the call fails on a null dereference.
     */
    public String getMerchantId() {
        if (shop != null) {
            return shop.getMerchantId();
        }
        return info.getMerchantId();
    }

    /**
     * True only when the shop type is exactly 1, so any other value, including 0, counts as not
     * personal.
     */
    public boolean isPersonalShop() {
        return info.getShopType() == 1;
    }

    public void saveCheckStand(String realName, String idNumber, String phone) {
        // The three fields are wrapped in a request model and serialized with fastjson, so the API
        // receives one JSON string rather than separate parameters.
        final SaveCheckStandReqModel model = new SaveCheckStandReqModel(realName, idNumber, phone);
        final String content = JSON.toJSONString(model);
        ApiService.saveCheckStand(content)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null == getView())
                            return;
                        getView().showMessage("");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (null == getView())
                            return;
                        getView().showRegistered();
                    }

                    @Override
                    public void onError(String msg) {
                        if (null == getView())
                            return;
                        getView().getError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (null == getView())
                            return;
                        getView().showDone();
                    }
                });
    }
}
