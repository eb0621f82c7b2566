/*
 * Assembles a merchant onboarding request from two shared singletons and serializes it to JSON
 * with fastjson. It first copies the legal person's private bank details from SettlementModel into
 * XIaoWeiModel's settlement fields. It then reads XIaoWeiModel to fill a PostInComeNew with shop,
 * legal-person and settlement sections. Because it writes into XIaoWeiModel, every call changes
 * that shared state, and later readers of the model see the copied values. XIaoWeiModel's
 * isUpDataCommit flag decides between the new-submission fields and the update fields.
 */
package app.util;

import util.LogUtils;
import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.SettlementModel;
import com.obvetor.hst.merchant.model.XIaoWeiModel;
import com.obvetor.hst.merchant.model.postmodel.PostInComeNew;

/**
 * 用于构建 PostInComeNew JSON 的工具类
 */
public class SettlementJsonBuilder {

    /**
     * merchantId is used only when isUpDataCommit is true. On the new-submission path it is
     * ignored.
     */
    public static String buildIncomeJson(String merchantId) {
        // Get legal person private info
        SettlementModel.LegalPersonToPrivate legalPersonToPrivate = SettlementModel.getInstance().getLegalPersonToPrivate();

        // 小微进件
        XIaoWeiModel.getInstance().setAccountType("1");// 账户类型:1-对私
        // Without private-account data, the settlement fields keep whatever XIaoWeiModel already
        // held, but the account type has still been set to "1".
        if (legalPersonToPrivate != null) {

            XIaoWeiModel.getInstance().setSettleBankMobile(legalPersonToPrivate.getBankMobile());

            XIaoWeiModel.getInstance().setSettleBankName(legalPersonToPrivate.getBankName());

            XIaoWeiModel.getInstance().setSettleBankcardFrontPic(legalPersonToPrivate.getBankcardFrontPic());

            XIaoWeiModel.getInstance().setSettleBankcardNo(legalPersonToPrivate.getBankcardNo());

            XIaoWeiModel.getInstance().setSettleCityCode(legalPersonToPrivate.getCityCode());

            XIaoWeiModel.getInstance().setSettleCityName(legalPersonToPrivate.getCityName());

            XIaoWeiModel.getInstance().setSettleName(legalPersonToPrivate.getName());

            XIaoWeiModel.getInstance().setSettleProvinceCode(legalPersonToPrivate.getProvinceCode());

            XIaoWeiModel.getInstance().setSettleProvinceName(legalPersonToPrivate.getProvinceName());

            XIaoWeiModel.getInstance().setSettleSubbranch(legalPersonToPrivate.getSubbranch());

            XIaoWeiModel.getInstance().setSettleSubbranchCode(legalPersonToPrivate.getSubbranchCode());
        }

        PostInComeNew income = new PostInComeNew();

        LogUtils.log("==" + XIaoWeiModel.getInstance().isUpDataCommit());
        // When the flag is false, the request carries the submit type and a merchant info section.
        // When it is true, it carries only the model's merchant type and the given merchantId.
        // Both paths then get the sections below.
        if (!XIaoWeiModel.getInstance().isUpDataCommit()){
            //进件种类
            income.setSubmitType(XIaoWeiModel.getInstance().getSubmitType());
            // Only submit types 2, 3 and 4 carry the merchant info id. Any other type leaves it
            // unset.
            if (XIaoWeiModel.getInstance().getSubmitType()==2
                    || XIaoWeiModel.getInstance().getSubmitType()==3
                    || XIaoWeiModel.getInstance().getSubmitType()==4){
                //补件商户id
                income.setMerchantInfoId(XIaoWeiModel.getInstance().getMerchantInfoId());
            }

            PostInComeNew.IncomeMerchantInfoDTO merchantInfo = new PostInComeNew.IncomeMerchantInfoDTO();
            merchantInfo.setAccount(XIaoWeiModel.getInstance().getAccount()); //商户号
            // Merchant type and shop type are fixed to "1" on this path, whatever the model holds.
            merchantInfo.setMerchantType("1"); //商户类型为小微

            //商户性质
            merchantInfo.setShopType("1");
            merchantInfo.setSalesmanId(XIaoWeiModel.getInstance().getSalesmanId());
            merchantInfo.setShopMerchantId(XIaoWeiModel.getInstance().getShopMerchantId());
            income.setIncomeMerchantInfoDTO(merchantInfo);
        }else {
            // On the update path, merchant type comes from the model instead of the fixed "1".
            income.setMerchantType(XIaoWeiModel.getInstance().getMerchantType());
            income.setMerchantId(merchantId);
        }

        // The shop, legal-person and settlement sections are built on both paths, each copied
        // field by field from XIaoWeiModel.
        PostInComeNew.IncomeShopInfoDTO shopInfo = new PostInComeNew.IncomeShopInfoDTO();
        shopInfo.setAddress(XIaoWeiModel.getInstance().getAddress());
        shopInfo.setAreaCode(XIaoWeiModel.getInstance().getAreaCode());
        shopInfo.setAreaName(XIaoWeiModel.getInstance().getAreaName());
        shopInfo.setCashierPic(XIaoWeiModel.getInstance().getCashierPic());
        shopInfo.setCityCode(XIaoWeiModel.getInstance().getCityCode());
        shopInfo.setCityName(XIaoWeiModel.getInstance().getCityName());
        shopInfo.setDoorPic(XIaoWeiModel.getInstance().getDoorPic());
        shopInfo.setManageFineClass(XIaoWeiModel.getInstance().getManageFineClass());
        shopInfo.setManageMaxClass(XIaoWeiModel.getInstance().getManageMaxClass());
        shopInfo.setManageMinClass(XIaoWeiModel.getInstance().getManageMinClass());
        shopInfo.setMccCode(XIaoWeiModel.getInstance().getMccCode());
        shopInfo.setProvinceCode(XIaoWeiModel.getInstance().getProvinceCode());
        shopInfo.setProvinceName(XIaoWeiModel.getInstance().getProvinceName());
        shopInfo.setShopName(XIaoWeiModel.getInstance().getShopName());
        shopInfo.setShopPic(XIaoWeiModel.getInstance().getShopPic());
        income.setIncomeShopInfoDTO(shopInfo);

        //法人信息
        PostInComeNew.IncomeLegalPersonInfoDTO legalPersonInfo = new PostInComeNew.IncomeLegalPersonInfoDTO();
        legalPersonInfo.setContactMobile(XIaoWeiModel.getInstance().getContactMobile()); //联系方式
        legalPersonInfo.setIdcardBackPic(XIaoWeiModel.getInstance().getIdcardBackPic());
        legalPersonInfo.setIdcardEndDate(XIaoWeiModel.getInstance().getIdcardEndDate()); //身份证截止日期
        legalPersonInfo.setIdcardFrontPic(XIaoWeiModel.getInstance().getIdcardFrontPic());
        legalPersonInfo.setIdcardName(XIaoWeiModel.getInstance().getIdcardName());
        legalPersonInfo.setIdcardNo(XIaoWeiModel.getInstance().getIdcardNo());
        legalPersonInfo.setIdcardStartDate(XIaoWeiModel.getInstance().getIdcardStartDate());
        income.setIncomeLegalPersonInfoDTO(legalPersonInfo);

        // 结算信息
        PostInComeNew.IncomeSettleInfoDTO settleInfo = new PostInComeNew.IncomeSettleInfoDTO();
        // These getters read back the settlement values written at the top, including the account
        // type set there, so stale values appear only when legalPersonToPrivate was null.
        settleInfo.setAccountType(XIaoWeiModel.getInstance().getAccountType()); //账户类型
        settleInfo.setSettleBankMobile(XIaoWeiModel.getInstance().getSettleBankMobile());
        settleInfo.setSettleBankName(XIaoWeiModel.getInstance().getSettleBankName());
        settleInfo.setSettleBankcardFrontPic(XIaoWeiModel.getInstance().getSettleBankcardFrontPic());
        settleInfo.setSettleBankcardNo(XIaoWeiModel.getInstance().getSettleBankcardNo());
        settleInfo.setSettleCityCode(XIaoWeiModel.getInstance().getSettleCityCode());
        settleInfo.setSettleCityName(XIaoWeiModel.getInstance().getSettleCityName());
        settleInfo.setSettleName(XIaoWeiModel.getInstance().getSettleName());
        settleInfo.setSettleProvinceCode(XIaoWeiModel.getInstance().getSettleProvinceCode());
        settleInfo.setSettleProvinceName(XIaoWeiModel.getInstance().getSettleProvinceName());
        settleInfo.setSettleSubbranch(XIaoWeiModel.getInstance().getSettleSubbranch());
        settleInfo.setSettleSubbranchCode(XIaoWeiModel.getInstance().getSettleSubbranchCode());
        income.setIncomeSettleInfoDTO(settleInfo);

        // 转为 JSON
        return JSON.toJSONString(income);
    }
}
