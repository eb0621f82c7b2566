/*
 * Adapts an Alipay authorization record to the QrCodeDialog base class by overriding its layout
 * and text getters with AliPayAuthModel fields. getStatus folds the record into one of four codes,
 * and getMerchantId and getMerchantName use that code to choose channel fields for 1 and 2,
 * merchant fields for 3, and a dash otherwise.
 */
package app.dialog;

import android.content.Context;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.AliPayAuthModel;

import dialog.QrCodeDialog;

/**
 * 支付宝认证item
 */
public class AlipayAuthItem extends QrCodeDialog {

    public AliPayAuthModel authModel;

    public AlipayAuthItem(Context context, AliPayAuthModel authModel) {
        super(context);
        this.authModel = authModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_qr_code_alipay_item;
    }

    @Override
    public String getChannelOneText() {
        return authModel.getApplyStatusName();
    }

    @Override
    public String getMerchantCode() {
        return authModel.getAuthGuideUrl();
    }

    @Override
    public String getMerchantId() {
        Integer status = getStatus();
        if (status == 1 || status == 2) {
            return "渠道号：" + authModel.getAlipayChannelNo();
        } else if (status == 3) {
            return "子商户号：" + authModel.getAlipayMerchantId();
        } else {
            return "-";
        }
    }

    @Override
    public String getContactName() {
        return authModel.getContactName();
    }

    @Override
    public String getChannelTwoText() {
        return authModel.getRejectReason();
    }

    @Override
    public String getChannelThreeText() {
        return authModel.getMerchantName();
    }

    @Override
    public String getQrContent() {
        return authModel.getQrcodeDataContent();
    }

    @Override
    public String getMerchantName() {
        Integer status = getStatus();
        if (status == 1 || status == 2) {
            return "服务商：" + authModel.getAlipayChannelName();
        } else if (status == 3) {
            return "商户：" + authModel.getMerchantName();
        } else {
            return "-";
        }
    }

    /**
     * A repeat-auth type of 1 gives 1 whatever the apply status is. Otherwise apply statuses 1, 2,
     * 3, 7 and 9 give 2, statuses 4, 5, 6 and 8 give 3, and anything else gives -1. For example, a
     * null repeat type with apply status 5 gives 3, so getMerchantId shows getAlipayMerchantId.
     */
    @Override
    public Integer getStatus() {
        Integer applyStatus = authModel.getApplyStatus();
        Integer repeatAuthType = authModel.getRepeatAuthType();
        if(repeatAuthType != null && repeatAuthType == 1) {
            return 1;
        }
        switch (applyStatus) {
        case 1:
        case 2:
        case 3:
        case 7:
        case 9:
            return 2;
        case 4:
        case 5:
        case 6:
        case 8:
            return 3;
        default:
            return -1;
        }

    }

    @Override
    public String getChannelFourText() {
        return authModel.getAlipayMerchantId();
    }

    /**
     * Returns a fixed channel label rather than a field of the model.
     */
    @Override
    public String getContactPhone() {
        return "支付宝";
    }
}
