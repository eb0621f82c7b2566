/*
 * Shows a shop's details and lets the merchant request a new shop name. An InformationModel can
 * arrive in three ways: the "Information" argument read in initViews, a "reflashShopNameModel"
 * EventBus event, or loadShopInfo's network call. Each stores it in info and calls fillViews,
 * which redraws the text fields and records updateStatus, changeTime and shopNameRecordId. Tapping
 * updata opens MerchantNameDialog unless a request is pending (status 2 or 3); confirming calls
 * submitShopName, whose success shows the pending label and reloads the shop info. EventBus
 * registration in initViews is undone in onDestroy.
 */
package com.obvetor.hst.merchant.ui.fragment;

import api.ApiService;
import app.dialog.MerchantNameDialog;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import util.LogUtils;
import app.util.PrefsStore;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.EventShopNameMessage;
import com.obvetor.hst.merchant.model.InformationModel;
import com.obvetor.hst.merchant.model.PUpdataShopName;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import dialog.MvpFragment;
import dialog.ViewPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreFragemnt extends MvpFragment {
    @BindView(2131361935)
    public TextView address;
    /**
     * Last model displayed; it must be non-null whenever fillViews runs, since every line there
     * reads from it.
     */
    public InformationModel info;
    @BindView(2131362731)
    public RelativeLayout ly_number;
    public MerchantNameDialog mDialog;
    @BindView(2131362895)
    public TextView numbering;
    @BindView(2131363229)
    public TextView scope;
    /**
     * Set only when a fill sees updateStatus 4, then sent back as shopNameUpdRecordId; in other
     * states it keeps whatever an earlier fill left.
     */
    public String shopNameRecordId;
    @BindView(2131363376)
    public TextView store_name;
    @BindView(2131363377)
    public TextView store_type;
    @BindView(2131363714)
    public TextView updata;
    /**
     * Copied from the shop info on each fill: 2 and 3 block editing and show the pending label, 4
     * makes the update carry shopNameRecordId, and other values allow a plain edit.
     */
    public int updateStatus;
    /**
     * Handed to MerchantNameDialog each time it opens, so it reflects the most recent fill.
     */
    public String changeTime;

    /**
     * No presenter is used; the fragment calls ApiService itself.
     */
    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558638;
    }

    /**
     * Delivered on the main thread because fillViews touches views. Events of other types are
     * ignored, and a null model leaves the current display as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventShopNameMessage event) {
        if (event.getType().equals("reflashShopNameModel")) {
            LogUtils.log("刷新商户简称 " + JSON.toJSONString(event));
            this.info = event.getModel();
            if (this.info == null) {
                return;
            }
            fillViews();
        }
    }

    @Override
    public void initViews() {
        // Registered before the first fill so events posted from here on reach EventMessage;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            this.info = (InformationModel) mBundle.getSerializable("Information");
        }
        fillViews();
    }

    @OnClick({2131363714})
    public void onClick(View view) {
        // For example, with updateStatus 3 the tap does nothing, matching the "(审核中)" label that
        // fillViews shows for that status.
        if (this.updateStatus == 2 || this.updateStatus == 3) {
            return;
        }
        showEditDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void loadShopInfo() {
        // Shows a loading message on subscribe and hides it on completion; a successful result
        // replaces info and redraws the views.
        ApiService.getInformation().compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<InformationModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                StoreFragemnt.this.showLoading("加载中...");
            }

            @Override
            public void onNext(InformationModel t) {
                StoreFragemnt.this.info = t;
                StoreFragemnt.this.fillViews();
            }

            @Override
            public void onError(String msg) {
                ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onComplete() {
                StoreFragemnt.this.dismissLoading();
            }
        });
    }

    public final void fillViews() {
        this.store_name.setText(this.info.getShopInfoVO().getShopName());
        this.store_type.setText(this.info.getShopInfoVO().getShopTypeName());
        // Shop type 1 hides the number row (8 is View.GONE); any other type shows it (0 is
        // View.VISIBLE) with the merchant id.
        if (this.info.getShopInfoVO().getShopType() == 1) {
            this.ly_number.setVisibility(8);
        } else {
            this.ly_number.setVisibility(0);
            this.numbering.setText(this.info.getShopInfoVO().getShopMerchantId());
        }
        this.scope.setText(this.info.getShopInfoVO().getBusinessScope());
        this.address.setText(this.info.getShopInfoVO().getShopAddress());
        this.changeTime = this.info.getShopInfoVO().getChangeTime();
        this.info.getShopInfoVO().getUpdateRecordType();
        this.updateStatus = this.info.getShopInfoVO().getUpdateStatus();
        if (this.updateStatus == 4) {
            this.shopNameRecordId = this.info.getShopInfoVO().getShopNameRecordId();
        }
        // The label text and colour use the same status test as onClick, so a pending shop shows
        // "(审核中)" and cannot reopen the dialog.
        if (this.updateStatus == 2 || this.updateStatus == 3) {
            this.updata.setText("(审核中)");
            this.updata.setTextColor(getActivity().getResources().getColor(2131100436));
        } else {
            this.updata.setText("修改");
            this.updata.setTextColor(getActivity().getResources().getColor(2131099767));
        }
        // updata is shown only when the model's top-level shop type is 1, which is a different
        // getter from the shopInfoVO type tested above.
        this.updata.setVisibility(this.info.getShopType() == 1 ? 0 : 8);
    }

    public final void showEditDialog() {
        // Dismissing any earlier dialog first keeps at most one name dialog on screen.
        if (this.mDialog != null) {
            this.mDialog.dismiss();
            this.mDialog = null;
        }
        this.mDialog = new MerchantNameDialog(getActivity(), this.changeTime);
        this.mDialog.setOnBtnOnClickListener(new MerchantNameDialog.MerchantNameListener() {
            @Override
            public void onCancel(View cancelView) {
            }

            @Override
            public void onConfirm(View sureView, String merchantname) {
                PUpdataShopName model = new PUpdataShopName();
                // The merchant id comes from stored preferences, not from the displayed model.
                model.setMerchantId(PrefsStore.getString("merchantId"));
                model.setShopName(merchantname);
                // Status 4 adds the stored record id to the request; every other status sends only
                // the merchant id and the new name.
                if (StoreFragemnt.this.updateStatus == 4) {
                    model.setShopNameUpdRecordId(StoreFragemnt.this.shopNameRecordId);
                }
                StoreFragemnt.this.submitShopName(JSON.toJSONString(model));
            }
        });
        this.mDialog.show();
    }

    public void submitShopName(String json) {
        ApiService.updateShopName(json).compose(IoScheduler.create()).compose(IoScheduler2.create()).subscribe(new ApiObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                StoreFragemnt.this.showLoading("修改中...");
            }

            @Override
            public void onNext(Object t) {
                LogUtils.log("_onNext" + JSON.toJSONString(t));
                // The pending label is set at once, before the reload started below returns the
                // new status.
                StoreFragemnt.this.updata.setText("(审核中)");
                StoreFragemnt.this.updata.setTextColor(StoreFragemnt.this.getActivity().getResources().getColor(2131100436));
                ToastUtils2.showToast("修改成功，等待审核！", ToastUtils2.ToastType.POINT);
                StoreFragemnt.this.loadShopInfo();
            }

            @Override
            public void onError(String msg) {
                LogUtils.log("_onError" + msg);
                ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onComplete() {
                StoreFragemnt.this.dismissLoading();
            }
        });
    }
}
