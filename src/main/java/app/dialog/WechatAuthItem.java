/*
 * Feeds the QrCodeDialog base class with a WeChat authorization record, overriding its layout and
 * text getters with WxAuthModel fields. getStatus reduces the record to one of four codes.
 * getMerchantId and getMerchantName then pick channel fields for codes 1 and 2, merchant fields
 * for 3, and a dash otherwise.
 */
package app.dialog;

import android.content.Context;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.WxAuthModel;

import dialog.QrCodeDialog;

/**
 * 微信认证item
 */
public class WechatAuthItem extends QrCodeDialog {

    public WxAuthModel authModel;

    public WechatAuthItem(Context context, WxAuthModel authModel) {
        super(context);
        this.authModel = authModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_qr_code_wechat_item;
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
            return "渠道号：" + authModel.getWechatChannelNo();
        } else if (status == 3) {
            return "子商户号：" + authModel.getWechatMerchantId();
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
            return "服务商：" + authModel.getWechatChannelName();
        } else if (status == 3) {
            return "商户：" + authModel.getMerchantName();
        } else {
            return "-";
        }
    }

    /**
     * A repeat-auth type of 1 takes precedence over any apply status and gives 1. Otherwise apply
     * statuses 1, 2, 3, 7 and 9 give 2, statuses 4, 5, 6 and 8 give 3, and the rest give -1. For
     * example, apply status 9 with no repeat type gives 2, so getMerchantName shows
     * getWechatChannelName.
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
        return authModel.getWechatMerchantId();
    }

    /**
     * Returns a fixed channel label, not a field of the model.
     */
    @Override
    public String getContactPhone() {
        return "微信";
    }
}
