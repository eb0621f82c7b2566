/*
 * Checks a merchant onboarding form kept in the shared XIaoWeiModel singleton and serializes it as
 * a PostInComeNew JSON request. It also fills that singleton back from a fetched merchant-details
 * model. Settlement data moves in two hops: fillFromIncomeDetails writes it into the
 * SettlementModel singleton per account type, loadLocalSettlement copies the matching branch into
 * XIaoWeiModel's settle fields, and buildIncomeJson reads those fields. Both singletons are shared
 * mutable state, so the order of these calls decides what gets sent. The ok flag on XIaoWeiModel
 * tells a caller whether buildIncomeJson returned JSON or a prompt, and clearSettleFields blanks
 * settle fields with empty strings.
 */
package app.util;

import util.LogUtils;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.GIncomeUpdataDetailsModel;
import com.obvetor.hst.merchant.model.SettlementModel;
import com.obvetor.hst.merchant.model.XIaoWeiModel;
import com.obvetor.hst.merchant.model.postmodel.PostInComeNew;

/**
 * 进件表单校验与 JSON 构建、商户详情回填到 XIaoWeiModel / SettlementModel
 */
public class IncomeFormHelper {

    /**
     * {@code loadLocal=false} 时先校验表单；{@code loadLocal=true} 时从本地 SettlementModel 写入 XIaoWeiModel 结算字段。
     * 之后构建 {@link PostInComeNew} JSON。
     *
     * @return 校验失败提示语，或成功时的 {@link PostInComeNew} JSON 字符串
     */
    public static String buildIncomeJson(boolean loadLocal, String merchantId, String channelCode) {
        // Reset first so every early return below leaves ok false. It turns true only at the end,
        // just before the JSON is returned. This is how a caller tells a prompt from JSON, since
        // both are plain strings.
        XIaoWeiModel.getInstance().setOk(false);
        // Fallback account type for the request, used in the settle section when the form's
        // account type is empty or "0".
        String accountType = "3";
        // Validation runs only for a fresh form (loadLocal false) with submit type 3 or 4. Any
        // other submit type is serialized unchecked. With loadLocal true no checks run at all; the
        // settle fields are overwritten from SettlementModel instead.
        if (!loadLocal) {
            if (XIaoWeiModel.getInstance().getSubmitType() == 3 || XIaoWeiModel.getInstance().getSubmitType() == 4) {
                // Checks run top to bottom and the first failing one returns its prompt, so this
                // order sets which message the user sees first. channelCode must be non-null on
                // this path, because it is dereferenced without a guard at the UMPAY
                // relation-letter check below.
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getShopName())) {
                    return "请输入商户简称（门店信息）";
                }
                // Only a per-channel minimum is enforced: UMPAY needs at least 3 characters and
                // LSPAY at least 2, while any other channel accepts any non-empty name. For
                // example, a 2-character name fails under UMPAY but passes under LSPAY. Because &&
                // short-circuits, channelCode is compared only when the name is short.
                if (XIaoWeiModel.getInstance().getShopName().length() < 3 && channelCode.equals("UMPAY")) {
                    return "商户简称长度3-20位（门店信息）";
                }
                if (XIaoWeiModel.getInstance().getShopName().length() < 2 && channelCode.equals("LSPAY")) {
                    return "商户简称长度2-12位（门店信息）";
                }
                // Only presence is checked for the business scope, province and address; the city
                // and area codes that are sent later are not checked.
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getMccCode())) {
                    return "请选择经营范围（门店信息）";
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getProvinceName())) {
                    return "请选择门店地址（门店信息）";
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getAddress())) {
                    return "请输入门店详细地址（门店信息）";
                }
                // Both bounds are inclusive: 5 and 40 characters pass, while 4 or 41 fail.
                if (XIaoWeiModel.getInstance().getAddress().length() < 5 || XIaoWeiModel.getInstance().getAddress().length() > 40) {
                    return "店铺门店详细地址长度5-40位（门店信息）";
                }
                // The three shop photos are required for every channel, and only their
                // non-emptiness is tested.
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getDoorPic())) {
                    return "请上传门头照片（门店信息）";
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getCashierPic())) {
                    return "请上传收银台照片（门店信息）";
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getShopPic())) {
                    return "请上传经营场所照片（门店信息）";
                }
                // The relation letter is required only for UMPAY combined with shop type "3".
                // getShopType must be non-null whenever the channel is UMPAY.
                if (channelCode.equals("UMPAY")) {
                    if (XIaoWeiModel.getInstance().getShopType().equals("3")) {
                        if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getRelationCertPic())) {
                            return "请上传门店关系说明函（门店信息）";
                        }
                    }
                }
                // Licence detail checks apply only when enterpriseType is non-zero. Type 0 skips
                // to the licence photo and name checks that follow this block.
                if (XIaoWeiModel.getInstance().getEnterpriseType() != 0) {
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getDocumentType())) {
                        return "请选择执照证件类型（商户信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicenseName())) {
                        return "请输入商户全称（商户信息）";
                    }
                    if (XIaoWeiModel.getInstance().getMerchantType().equals("2")) {
                        // lastIndexOf returns -1 only when "公司" is absent, so the name is rejected
                        // if the word appears at any position. For example, both "某某公司" and
                        // "某某公司分店" fail for merchant type "2".
                        if (XIaoWeiModel.getInstance().getLicenseName().lastIndexOf("公司") != -1) {
                            return "商户类型是个体户，商户全称不能以\"公司\"结尾（商户信息）";
                        }
                    }
                    // A null list passes this check; only a non-null empty list produces the
                    // prompt.
                    if (XIaoWeiModel.getInstance().isNeedLicence()) {
                        if (XIaoWeiModel.getInstance().getBusinessLicensePics() != null) {
                            if (XIaoWeiModel.getInstance().getBusinessLicensePics().size() == 0) {
                                return "请上传经营许可证（商户信息）";
                            }
                        }
                    }
                    // The institution proof letter is needed only when merchant type "3" is
                    // combined with enterprise type 1.
                    if (XIaoWeiModel.getInstance().getMerchantType().equals("3")) {
                        if (XIaoWeiModel.getInstance().getEnterpriseType() == 1) {
                            if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getInstitutionProvePic())) {
                                return "请上传单位证明函（商户信息）";
                            }
                        }
                    }
                    // Licence code, validity dates and licence address are checked for presence
                    // only; their format and the order of the two dates are not examined.
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicenseCode())) {
                        return "请输入执照注册号（商户信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicenseStartDate())) {
                        return "请选择执照经营期限始（商户信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicenseEndDate())) {
                        return "请选择执照经营期限至（商户信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicenseAddress())) {
                        return "请输入执照地址（商户信息）";
                    }
                }
                // These checks sit outside the enterpriseType block, so they run for every
                // enterprise type, including 0. For non-zero types, the name and "公司" checks
                // repeat checks already passed above and cannot fail here.
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicensePic())) {
                    return "请上传营业执照（商户信息）";
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicenseName())) {
                    return "如营业执照若无名称，可填“个体户XXX”（XXX为营业执照上经营者姓名）（商户信息）";
                }
                if (XIaoWeiModel.getInstance().getMerchantType().equals("2")) {
                    if (XIaoWeiModel.getInstance().getLicenseName().lastIndexOf("公司") != -1) {
                        return "商户类型是个体户，商户全称不能以\"公司\"结尾（商户信息）";
                    }
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardFrontPic())) {
                    return "请上传身份证正面照片（法人信息）";
                }
                // No empty check comes before this one, so getIdcardNo must be non-null. Any value
                // of 15 or more characters passes, such as an 18-character number; 14 characters
                // fail.
                if (XIaoWeiModel.getInstance().getIdcardNo().length() < 15) {
                    return "身份证号格式不正确（法人信息）";
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardBackPic())) {
                    return "请上传身份证背面照片（法人信息）";
                }
                // Contact name and contact ID number are required only when contactType is "1".
                // The contact mobile below is required for every contact type.
                if (XIaoWeiModel.getInstance().getContactType().equals("1")) {
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactName())) {
                        return "请输入联系人姓名（法人信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactIdcardNo())) {
                        return "请输入联系人身份证号（法人信息）";
                    }
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactMobile())) {
                    return "请输入联系人手机号（法人信息）";
                }
                // Account types "1", "2" and "3" each have their own required settle fields. Any
                // other value, including "" or "0", skips all three blocks and goes straight to
                // the common settle checks.
                if (XIaoWeiModel.getInstance().getAccountType().equals("1")) {
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankcardFrontPic())) {
                        return "请上传银行卡正面照（结算信息）";
                    }
                    // For type "1", an empty settle name is reported with the ID-card-front prompt
                    // of the legal person section.
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleName())) {
                        return "请上传身份证正面照（法人信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankMobile())) {
                        return "请输入银行预留手机号（结算信息）";
                    }
                }
                // Type "2" requires the settle holder's ID card photos, the bank card photo and
                // the auth picture. The settle name and card number are not checked in this block.
                if (XIaoWeiModel.getInstance().getAccountType().equals("2")) {
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleIdcardFrontPic())) {
                        return "请上传身份证正面照（结算信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleIdcardBackPic())) {
                        return "请上传身份证背面照（结算信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankcardFrontPic())) {
                        return "请上传银行卡正面照（结算信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleAuthPic())) {
                        return "请上传结算授权书照片（结算信息）";
                    }
                }
                // For type "3", the bank-card-front field holds the picture that
                // loadLocalSettlement copies from businessLicensePic, and settleName holds the
                // business licence name. That is why these prompts ask for the account-opening
                // permit and the business licence instead of a bank card.
                if (XIaoWeiModel.getInstance().getAccountType().equals("3")) {
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankcardFrontPic())) {
                        return "请上传开户许可证照片（结算信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleName())) {
                        return "请上传营业执照（商户信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankcardNo())) {
                        return "请输入开户账号（结算信息）";
                    }
                    // A one-character account number fails here; anything from 2 characters up
                    // passes this check.
                    if (XIaoWeiModel.getInstance().getSettleBankcardNo().length() < 2) {
                        return "开户账号的长度为2-40位（结算信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankMobile())) {
                        return "请输入开户手机（结算信息）";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankName())) {
                        return "请选择开户银行（结算信息）";
                    }
                }
                // These common settle checks apply to every account type. For types "1" and "3",
                // this bank mobile check repeats one already passed above.
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankMobile())) {
                    return "请输入银行预留手机号（结算信息）";
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleProvinceName())) {
                    return "请选择开户省市（结算信息）";
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleSubbranch())) {
                    return "请选择开户支行（结算信息）";
                }
                // A branch name without its code is reported as a failed code lookup, which sends
                // the user back to pick the branch again.
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleSubbranchCode())) {
                    return "获取联行号失败，请重新选择开户支行（结算信息）";
                }
            }
        } else {
            // Overwrites XIaoWeiModel's settle fields from SettlementModel for its stored account
            // type. Shop, licence and legal person fields go into the request exactly as they are,
            // with no checks.
            loadLocalSettlement();
        }

        // From here on the request is built from XIaoWeiModel, whichever path ran above.
        // merchantType comes from the form, while merchantId is taken from the caller's argument.
        PostInComeNew postInComeNew = new PostInComeNew();
        postInComeNew.setMerchantType(XIaoWeiModel.getInstance().getMerchantType());
        postInComeNew.setMerchantId(merchantId);

        // Shop section is copied field for field. On the unchecked paths nothing guarantees these
        // values, so empty or null values go across too.
        PostInComeNew.IncomeShopInfoDTO incomeShopInfoDTO = new PostInComeNew.IncomeShopInfoDTO();
        incomeShopInfoDTO.setAddress(XIaoWeiModel.getInstance().getAddress());
        incomeShopInfoDTO.setAreaCode(XIaoWeiModel.getInstance().getAreaCode());
        incomeShopInfoDTO.setAreaName(XIaoWeiModel.getInstance().getAreaName());
        incomeShopInfoDTO.setCashierPic(XIaoWeiModel.getInstance().getCashierPic());
        incomeShopInfoDTO.setCityCode(XIaoWeiModel.getInstance().getCityCode());
        incomeShopInfoDTO.setCityName(XIaoWeiModel.getInstance().getCityName());
        incomeShopInfoDTO.setDoorPic(XIaoWeiModel.getInstance().getDoorPic());
        incomeShopInfoDTO.setManageFineClass(XIaoWeiModel.getInstance().getManageFineClass());
        incomeShopInfoDTO.setManageMaxClass(XIaoWeiModel.getInstance().getManageMaxClass());
        incomeShopInfoDTO.setManageMinClass(XIaoWeiModel.getInstance().getManageMinClass());
        incomeShopInfoDTO.setMccCode(XIaoWeiModel.getInstance().getMccCode());
        incomeShopInfoDTO.setProvinceCode(XIaoWeiModel.getInstance().getProvinceCode());
        incomeShopInfoDTO.setProvinceName(XIaoWeiModel.getInstance().getProvinceName());
        incomeShopInfoDTO.setShopName(XIaoWeiModel.getInstance().getShopName());
        incomeShopInfoDTO.setShopPic(XIaoWeiModel.getInstance().getShopPic());
        postInComeNew.setIncomeShopInfoDTO(incomeShopInfoDTO);

        // Licence section: with enterprise type 0, the licence code, dates and address were never
        // checked, yet they are still sent with whatever the singleton holds.
        PostInComeNew.IncomeLicenseInfoDTO incomeLicenseInfoDTO = new PostInComeNew.IncomeLicenseInfoDTO();
        incomeLicenseInfoDTO.setLicenseAddress(XIaoWeiModel.getInstance().getLicenseAddress());
        incomeLicenseInfoDTO.setLicenseCode(XIaoWeiModel.getInstance().getLicenseCode());
        incomeLicenseInfoDTO.setLicenseEndDate(XIaoWeiModel.getInstance().getLicenseEndDate());
        incomeLicenseInfoDTO.setLicenseName(XIaoWeiModel.getInstance().getLicenseName());
        incomeLicenseInfoDTO.setLicensePic(XIaoWeiModel.getInstance().getLicensePic());
        incomeLicenseInfoDTO.setLicenseStartDate(XIaoWeiModel.getInstance().getLicenseStartDate());
        incomeLicenseInfoDTO.setDocumentType(XIaoWeiModel.getInstance().getDocumentType());

        incomeLicenseInfoDTO.setEnterpriseType(XIaoWeiModel.getInstance().getEnterpriseType());
        // Maps an empty or null industry to "", so the key is always present. Default fastjson
        // toJSONString leaves out null-valued fields.
        if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getWechatSpecialIndustry())) {
            incomeLicenseInfoDTO.setWechatSpecialIndustry("");
        } else {
            incomeLicenseInfoDTO.setWechatSpecialIndustry(XIaoWeiModel.getInstance().getWechatSpecialIndustry());
        }
        // An empty list is sent as null, so default serialization omits the key.
        // getBusinessLicensePics must be non-null here, since size() is called on it on every
        // path.
        incomeLicenseInfoDTO.setBusinessLicensePics(XIaoWeiModel.getInstance().getBusinessLicensePics().size() == 0 ? null : XIaoWeiModel.getInstance().getBusinessLicensePics());
        incomeLicenseInfoDTO.setInstitutionProvePic(XIaoWeiModel.getInstance().getInstitutionProvePic());
        postInComeNew.setIncomeLicenseInfoDTO(incomeLicenseInfoDTO);

        // Legal person section: contact name and contact ID go across even when the contact type
        // is not "1", which is the only type validation requires them for.
        PostInComeNew.IncomeLegalPersonInfoDTO incomeLegalPersonInfoDTO = new PostInComeNew.IncomeLegalPersonInfoDTO();
        incomeLegalPersonInfoDTO.setContactIdcardNo(XIaoWeiModel.getInstance().getContactIdcardNo());
        incomeLegalPersonInfoDTO.setContactMobile(XIaoWeiModel.getInstance().getContactMobile());
        incomeLegalPersonInfoDTO.setContactName(XIaoWeiModel.getInstance().getContactName());
        incomeLegalPersonInfoDTO.setContactType(XIaoWeiModel.getInstance().getContactType());
        incomeLegalPersonInfoDTO.setIdcardBackPic(XIaoWeiModel.getInstance().getIdcardBackPic());
        incomeLegalPersonInfoDTO.setIdcardEndDate(XIaoWeiModel.getInstance().getIdcardEndDate());
        incomeLegalPersonInfoDTO.setIdcardFrontPic(XIaoWeiModel.getInstance().getIdcardFrontPic());
        incomeLegalPersonInfoDTO.setIdcardName(XIaoWeiModel.getInstance().getIdcardName());
        incomeLegalPersonInfoDTO.setIdcardNo(XIaoWeiModel.getInstance().getIdcardNo());
        incomeLegalPersonInfoDTO.setIdcardStartDate(XIaoWeiModel.getInstance().getIdcardStartDate());
        postInComeNew.setIncomeLegalPersonInfoDTO(incomeLegalPersonInfoDTO);

        PostInComeNew.IncomeSettleInfoDTO incomeSettleInfoDTO = new PostInComeNew.IncomeSettleInfoDTO();
        LogUtils.log("XIaoWeiModel.getInstance().getAccountType()=" + XIaoWeiModel.getInstance().getAccountType());
        // Account type fallback: an empty value or "0" becomes the default "3", and any other
        // value passes through. For example, "" becomes "3", "0" becomes "3" and "2" stays "2". A
        // "0" can come from loadLocalSettlement storing an int 0 as text.
        incomeSettleInfoDTO.setAccountType(TextUtils.isEmpty(XIaoWeiModel.getInstance().getAccountType())
                ? accountType
                : (XIaoWeiModel.getInstance().getAccountType().equals("0")
                        ? accountType
                        : XIaoWeiModel.getInstance().getAccountType()));
        // Every settle field is sent whatever the account type. Fields that belong to another
        // type, such as settleAuthPic for type 1, carry whatever an earlier fill or clear left in
        // the singleton.
        incomeSettleInfoDTO.setSettleAuthPic(XIaoWeiModel.getInstance().getSettleAuthPic());
        incomeSettleInfoDTO.setSettleBankMobile(XIaoWeiModel.getInstance().getSettleBankMobile());
        incomeSettleInfoDTO.setSettleBankName(XIaoWeiModel.getInstance().getSettleBankName());
        incomeSettleInfoDTO.setSettleBankcardFrontPic(XIaoWeiModel.getInstance().getSettleBankcardFrontPic());
        incomeSettleInfoDTO.setSettleBankcardNo(XIaoWeiModel.getInstance().getSettleBankcardNo());
        incomeSettleInfoDTO.setSettleCityCode(XIaoWeiModel.getInstance().getSettleCityCode());
        incomeSettleInfoDTO.setSettleCityName(XIaoWeiModel.getInstance().getSettleCityName());
        incomeSettleInfoDTO.setSettleIdcardBackPic(XIaoWeiModel.getInstance().getSettleIdcardBackPic());
        incomeSettleInfoDTO.setSettleIdcardEndDate(XIaoWeiModel.getInstance().getSettleIdcardEndDate());
        incomeSettleInfoDTO.setSettleIdcardFrontPic(XIaoWeiModel.getInstance().getSettleIdcardFrontPic());
        incomeSettleInfoDTO.setSettleIdcardNo(XIaoWeiModel.getInstance().getSettleIdcardNo());
        incomeSettleInfoDTO.setSettleIdcardStartDate(XIaoWeiModel.getInstance().getSettleIdcardStartDate());
        incomeSettleInfoDTO.setSettleName(XIaoWeiModel.getInstance().getSettleName());
        incomeSettleInfoDTO.setSettleProvinceCode(XIaoWeiModel.getInstance().getSettleProvinceCode());
        incomeSettleInfoDTO.setSettleProvinceName(XIaoWeiModel.getInstance().getSettleProvinceName());
        incomeSettleInfoDTO.setSettleSubbranch(XIaoWeiModel.getInstance().getSettleSubbranch());
        incomeSettleInfoDTO.setSettleSubbranchCode(XIaoWeiModel.getInstance().getSettleSubbranchCode());
        postInComeNew.setIncomeSettleInfoDTO(incomeSettleInfoDTO);
        // Set only after the whole request is assembled, so true means the string about to be
        // returned is JSON.
        XIaoWeiModel.getInstance().setOk(true);
        // Default fastjson serialization omits fields left null in the DTOs, so unset values do
        // not appear as keys.
        return JSON.toJSONString(postInComeNew);
    }

    /**
     * Copies the settle details for SettlementModel's current account type into XIaoWeiModel,
     * storing the type as text, so 1 becomes "1". Only the fields of the chosen branch are
     * overwritten; all others keep their previous values. A type other than 1, 2 or 3 copies
     * nothing but the type itself. For example, 0 is stored as "0", which buildIncomeJson then
     * sends as "3".
     */
    public static void loadLocalSettlement() {
        int accountType;
        // Dumps the whole SettlementModel as JSON before copying, so the source values appear in
        // the log next to the raw account type.
        LogUtils.log("读取本地数据到单例类readLocalToInstance " + JSON.toJSONString((SettlementModel.getInstance())));
        LogUtils.log("读取本地数据到单例类AccountType " + SettlementModel.getInstance().getAccountType());
        accountType = SettlementModel.getInstance().getAccountType();
        XIaoWeiModel.getInstance().setAccountType(accountType + "");
        if (accountType == 1) {
            // The type-1 object must be non-null here. It holds no auth picture or settle ID card
            // data, so those XIaoWeiModel fields keep what they had.
            SettlementModel.LegalPersonToPrivate legalPersonToPrivate = SettlementModel.getInstance().getLegalPersonToPrivate();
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
        } else if (accountType == 2) {
            // Type 2 is the only branch that also copies the auth picture and the settle holder's
            // ID card photos, number and validity dates.
            SettlementModel.UnlawfulToPrivate unlawfulToPrivate = SettlementModel.getInstance().getUnlawfulToPrivate();
            XIaoWeiModel.getInstance().setSettleAuthPic(unlawfulToPrivate.getSettleAuthPic());
            XIaoWeiModel.getInstance().setSettleBankMobile(unlawfulToPrivate.getBankMobile());
            XIaoWeiModel.getInstance().setSettleBankName(unlawfulToPrivate.getBankName());
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic(unlawfulToPrivate.getBankcardFrontPic());
            XIaoWeiModel.getInstance().setSettleBankcardNo(unlawfulToPrivate.getBankcardNo());
            XIaoWeiModel.getInstance().setSettleCityCode(unlawfulToPrivate.getCityCode());
            XIaoWeiModel.getInstance().setSettleCityName(unlawfulToPrivate.getCityName());
            XIaoWeiModel.getInstance().setSettleIdcardBackPic(unlawfulToPrivate.getIdcardBackPic());
            XIaoWeiModel.getInstance().setSettleIdcardEndDate(unlawfulToPrivate.getIdcardEndDate());
            XIaoWeiModel.getInstance().setSettleIdcardFrontPic(unlawfulToPrivate.getIdcardFrontPic());
            XIaoWeiModel.getInstance().setSettleIdcardNo(unlawfulToPrivate.getIdcardNo());
            XIaoWeiModel.getInstance().setSettleIdcardStartDate(unlawfulToPrivate.getIdcardStartDate());
            XIaoWeiModel.getInstance().setSettleName(unlawfulToPrivate.getName());
            XIaoWeiModel.getInstance().setSettleProvinceCode(unlawfulToPrivate.getProvinceCode());
            XIaoWeiModel.getInstance().setSettleProvinceName(unlawfulToPrivate.getProvinceName());
            XIaoWeiModel.getInstance().setSettleSubbranch(unlawfulToPrivate.getSubbranch());
            XIaoWeiModel.getInstance().setSettleSubbranchCode(unlawfulToPrivate.getSubbranchCode());

        } else if (accountType == 3) {
            // Type 3 maps fields across different names: businessLicensePic goes into the
            // bank-card-front field and businessLicenseName into settleName. Those are the fields
            // buildIncomeJson's type "3" checks read.
            SettlementModel.LegalPersonTopublic legalPersonTopublic = SettlementModel.getInstance().getLegalPersonTopublic();
            XIaoWeiModel.getInstance().setSettleBankMobile(legalPersonTopublic.getBankMobile());
            XIaoWeiModel.getInstance().setSettleBankName(legalPersonTopublic.getBankName());
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic(legalPersonTopublic.getBusinessLicensePic());
            XIaoWeiModel.getInstance().setSettleBankcardNo(legalPersonTopublic.getBankcardNo());
            XIaoWeiModel.getInstance().setSettleCityCode(legalPersonTopublic.getCityCode());
            XIaoWeiModel.getInstance().setSettleCityName(legalPersonTopublic.getCityName());
            XIaoWeiModel.getInstance().setSettleName(legalPersonTopublic.getBusinessLicenseName());
            XIaoWeiModel.getInstance().setSettleProvinceCode(legalPersonTopublic.getProvinceCode());
            XIaoWeiModel.getInstance().setSettleProvinceName(legalPersonTopublic.getProvinceName());
            XIaoWeiModel.getInstance().setSettleSubbranch(legalPersonTopublic.getSubbranch());
            XIaoWeiModel.getInstance().setSettleSubbranchCode(legalPersonTopublic.getSubbranchCode());
        }
    }

    /**
     * 商户详情 -> {@link XIaoWeiModel} 与 {@link SettlementModel}
     *
     * @param type 为 "onlyOneUpdata" 时对私结算户名取法人身份证姓名，否则取结算户名
     */
    public static void fillFromIncomeDetails(GIncomeUpdataDetailsModel gIncomeUpdataDetailsModel, String type) {
        int accountType;
        // All four sections must be non-null; each one is dereferenced below without a check.
        GIncomeUpdataDetailsModel.ShopInfoIncomeQueryVODTO shopInfoIncomeQueryVODTO = gIncomeUpdataDetailsModel.getShopInfoIncomeQueryVO();
        GIncomeUpdataDetailsModel.LicenseInfoQueryVODTO licenseInfoQueryVODTO = gIncomeUpdataDetailsModel.getLicenseInfoQueryVO();
        GIncomeUpdataDetailsModel.LegalPersonInfoQueryVODTO legalPersonInfoQueryVODTO = gIncomeUpdataDetailsModel.getLegalPersonInfoQueryVO();
        GIncomeUpdataDetailsModel.SettleInfoQueryVODTO settleInfoQueryVODTO = gIncomeUpdataDetailsModel.getSettleInfoQueryVO();
        // Records the channel code from the details and sets the upDataCommit flag to true on
        // every fill.
        XIaoWeiModel.getInstance().setChannelCode(gIncomeUpdataDetailsModel.getChannelCode());
        XIaoWeiModel.getInstance().setUpDataCommit(true);

        // shopType is turned into text with + "", so 3 becomes "3". buildIncomeJson compares that
        // text with "3" in the UMPAY relation-letter check.
        XIaoWeiModel.getInstance().setShopType(shopInfoIncomeQueryVODTO.getShopType() + "");
        XIaoWeiModel.getInstance().setAddress(shopInfoIncomeQueryVODTO.getAddress());
        XIaoWeiModel.getInstance().setAreaCode(shopInfoIncomeQueryVODTO.getAreaCode());
        XIaoWeiModel.getInstance().setAreaName(shopInfoIncomeQueryVODTO.getAreaName());
        XIaoWeiModel.getInstance().setCashierPic(shopInfoIncomeQueryVODTO.getCashierPic());
        XIaoWeiModel.getInstance().setCityCode(shopInfoIncomeQueryVODTO.getCityCode());
        XIaoWeiModel.getInstance().setCityName(shopInfoIncomeQueryVODTO.getCityName());
        XIaoWeiModel.getInstance().setDoorPic(shopInfoIncomeQueryVODTO.getDoorPic());
        XIaoWeiModel.getInstance().setManageFineClass(shopInfoIncomeQueryVODTO.getManageFineClass());
        XIaoWeiModel.getInstance().setManageMaxClass(shopInfoIncomeQueryVODTO.getManageMaxClass());
        XIaoWeiModel.getInstance().setManageMinClass(shopInfoIncomeQueryVODTO.getManageMinClass());
        XIaoWeiModel.getInstance().setMccCode(shopInfoIncomeQueryVODTO.getMccCode());
        XIaoWeiModel.getInstance().setProvinceCode(shopInfoIncomeQueryVODTO.getProvinceCode());
        XIaoWeiModel.getInstance().setProvinceName(shopInfoIncomeQueryVODTO.getProvinceName());
        // The shop name comes from the top level of the details, not from the shop info section.
        XIaoWeiModel.getInstance().setShopName(gIncomeUpdataDetailsModel.getShopName());
        XIaoWeiModel.getInstance().setShopPic(shopInfoIncomeQueryVODTO.getShopPic());
        XIaoWeiModel.getInstance().setRelationCertPic(shopInfoIncomeQueryVODTO.getRelationCertPic());

        XIaoWeiModel.getInstance().setLicenseAddress(licenseInfoQueryVODTO.getLicenseAddress());
        XIaoWeiModel.getInstance().setLicenseCode(licenseInfoQueryVODTO.getLicenseCode());
        XIaoWeiModel.getInstance().setLicenseEndDate(licenseInfoQueryVODTO.getLicenseEndDate());
        XIaoWeiModel.getInstance().setLicenseName(licenseInfoQueryVODTO.getLicenseName());
        XIaoWeiModel.getInstance().setLicensePic(licenseInfoQueryVODTO.getLicensePic());
        XIaoWeiModel.getInstance().setLicenseStartDate(licenseInfoQueryVODTO.getLicenseStartDate());
        // documentType receives getDocumentTypeEnum and documentTypeEnum receives getDocumentType;
        // the WeChat industry pair below is crossed the same way. buildIncomeJson reads
        // getDocumentType and getWechatSpecialIndustry, so it sends the details' *Enum values.
        XIaoWeiModel.getInstance().setDocumentType(licenseInfoQueryVODTO.getDocumentTypeEnum());
        XIaoWeiModel.getInstance().setEnterpriseType(licenseInfoQueryVODTO.getEnterpriseType());
        XIaoWeiModel.getInstance().setWechatSpecialIndustry(licenseInfoQueryVODTO.getWechatSpecialIndustryEnum());

        XIaoWeiModel.getInstance().setDocumentTypeEnum(licenseInfoQueryVODTO.getDocumentType());
        XIaoWeiModel.getInstance().setWechatSpecialIndustryEnum(licenseInfoQueryVODTO.getWechatSpecialIndustry());
        // The list is stored as returned. buildIncomeJson later calls size() on it, and validation
        // treats null and empty differently.
        XIaoWeiModel.getInstance().setBusinessLicensePics(licenseInfoQueryVODTO.getBusinessLicensePics());

        XIaoWeiModel.getInstance().setInstitutionProvePic(licenseInfoQueryVODTO.getInstitutionProvePic());
        // Detail fields named ...Num map to model fields named ...No, for example contactIdcardNum
        // to contactIdcardNo and idcardNum to idcardNo.
        XIaoWeiModel.getInstance().setContactIdcardNo(legalPersonInfoQueryVODTO.getContactIdcardNum());
        XIaoWeiModel.getInstance().setContactMobile(legalPersonInfoQueryVODTO.getContactMobile());
        XIaoWeiModel.getInstance().setContactName(legalPersonInfoQueryVODTO.getContactName());
        // contactType becomes text the same way. buildIncomeJson requires contact name and contact
        // ID only when it equals "1".
        XIaoWeiModel.getInstance().setContactType(legalPersonInfoQueryVODTO.getContactType() + "");
        XIaoWeiModel.getInstance().setIdcardBackPic(legalPersonInfoQueryVODTO.getIdcardBackPic());
        XIaoWeiModel.getInstance().setIdcardEndDate(legalPersonInfoQueryVODTO.getIdcardEndDate());
        XIaoWeiModel.getInstance().setIdcardFrontPic(legalPersonInfoQueryVODTO.getIdcardFrontPic());
        XIaoWeiModel.getInstance().setIdcardName(legalPersonInfoQueryVODTO.getIdcardName());
        XIaoWeiModel.getInstance().setIdcardNo(legalPersonInfoQueryVODTO.getIdcardNum());
        XIaoWeiModel.getInstance().setIdcardStartDate(legalPersonInfoQueryVODTO.getIdcardStartDate());

        // The private-account object is created and stored before the account type is read, so the
        // legal-person private slot is replaced on every fill. For types other than 1, that slot
        // then holds only a name.
        SettlementModel.LegalPersonToPrivate legalPersonToPrivate = new SettlementModel.LegalPersonToPrivate();
        // With type "onlyOneUpdata", the name is the legal person's ID card name. Any other value,
        // including null, uses the settle name from the details.
        if (type != null && type.equals("onlyOneUpdata")) {
            legalPersonToPrivate.setName(legalPersonInfoQueryVODTO.getIdcardName());
        } else {
            legalPersonToPrivate.setName(settleInfoQueryVODTO.getSettleName());
        }
        SettlementModel.getInstance().setLegalPersonToPrivate(legalPersonToPrivate);
        accountType = settleInfoQueryVODTO.getAccountType();
        // The raw account type is stored, but the branches below treat every value other than 1
        // and 2 as the public type. For example, 4 fills the public object here, yet
        // loadLocalSettlement then copies nothing, because it matches only 1, 2 and 3.
        SettlementModel.getInstance().setAccountType(accountType);
        if (accountType == 1) {
            legalPersonToPrivate.setBankMobile(settleInfoQueryVODTO.getSettleBankMobile());
            legalPersonToPrivate.setBankName(settleInfoQueryVODTO.getSettleBankName());
            legalPersonToPrivate.setBankcardFrontPic(settleInfoQueryVODTO.getSettleBankcardFrontPic());
            legalPersonToPrivate.setBankcardNo(settleInfoQueryVODTO.getSettleBankcardNum());
            legalPersonToPrivate.setCityCode(settleInfoQueryVODTO.getSettleCityCode());
            legalPersonToPrivate.setCityName(settleInfoQueryVODTO.getSettleCityName());
            legalPersonToPrivate.setProvinceCode(settleInfoQueryVODTO.getSettleProvinceCode());
            legalPersonToPrivate.setProvinceName(settleInfoQueryVODTO.getSettleProvinceName());
            legalPersonToPrivate.setSubbranch(settleInfoQueryVODTO.getSettleSubbranch());
            legalPersonToPrivate.setSubbranchCode(settleInfoQueryVODTO.getSettleSubbranchCode());
            // Stores the same instance again, now with every type-1 field set; SettlementModel
            // already held this reference.
            SettlementModel.getInstance().setLegalPersonToPrivate(legalPersonToPrivate);
        } else if (accountType == 2) {
            // A new object replaces the type-2 slot. The public slot keeps whatever an earlier
            // fill left.
            SettlementModel.UnlawfulToPrivate unlawfulToPrivate = new SettlementModel.UnlawfulToPrivate();
            unlawfulToPrivate.setSettleAuthPic(settleInfoQueryVODTO.getSettleAuthPic());
            unlawfulToPrivate.setBankMobile(settleInfoQueryVODTO.getSettleBankMobile());
            unlawfulToPrivate.setBankName(settleInfoQueryVODTO.getSettleBankName());
            unlawfulToPrivate.setBankcardFrontPic(settleInfoQueryVODTO.getSettleBankcardFrontPic());
            unlawfulToPrivate.setBankcardNo(settleInfoQueryVODTO.getSettleBankcardNum());
            unlawfulToPrivate.setCityCode(settleInfoQueryVODTO.getSettleCityCode());
            unlawfulToPrivate.setProvinceCode(settleInfoQueryVODTO.getSettleProvinceCode());
            unlawfulToPrivate.setCityName(settleInfoQueryVODTO.getSettleCityName());
            unlawfulToPrivate.setProvinceName(settleInfoQueryVODTO.getSettleProvinceName());
            unlawfulToPrivate.setIdcardBackPic(settleInfoQueryVODTO.getSettleIdcardBackPic());
            unlawfulToPrivate.setIdcardEndDate(settleInfoQueryVODTO.getSettleIdcardEndDate());
            unlawfulToPrivate.setIdcardFrontPic(settleInfoQueryVODTO.getSettleIdcardFrontPic());
            unlawfulToPrivate.setIdcardNo(settleInfoQueryVODTO.getSettleIdcardNum());
            unlawfulToPrivate.setIdcardStartDate(settleInfoQueryVODTO.getSettleIdcardStartDate());
            unlawfulToPrivate.setName(settleInfoQueryVODTO.getSettleName());
            unlawfulToPrivate.setSubbranch(settleInfoQueryVODTO.getSettleSubbranch());
            unlawfulToPrivate.setSubbranchCode(settleInfoQueryVODTO.getSettleSubbranchCode());
            SettlementModel.getInstance().setUnlawfulToPrivate(unlawfulToPrivate);

        } else {
            // Same cross-name mapping that loadLocalSettlement maps back: the bank-card-front
            // picture goes into businessLicensePic and the settle name into businessLicenseName.
            SettlementModel.LegalPersonTopublic legalPersonTopublic = new SettlementModel.LegalPersonTopublic();
            legalPersonTopublic.setBankMobile(settleInfoQueryVODTO.getSettleBankMobile());
            legalPersonTopublic.setBankName(settleInfoQueryVODTO.getSettleBankName());
            legalPersonTopublic.setBusinessLicensePic(settleInfoQueryVODTO.getSettleBankcardFrontPic());
            legalPersonTopublic.setBankcardNo(settleInfoQueryVODTO.getSettleBankcardNum());
            legalPersonTopublic.setCityCode(settleInfoQueryVODTO.getSettleCityCode());
            legalPersonTopublic.setCityName(settleInfoQueryVODTO.getSettleCityName());
            legalPersonTopublic.setBusinessLicenseName(settleInfoQueryVODTO.getSettleName());
            legalPersonTopublic.setProvinceCode(settleInfoQueryVODTO.getSettleProvinceCode());
            legalPersonTopublic.setProvinceName(settleInfoQueryVODTO.getSettleProvinceName());
            legalPersonTopublic.setSubbranch(settleInfoQueryVODTO.getSettleSubbranch());
            legalPersonTopublic.setSubbranchCode(settleInfoQueryVODTO.getSettleSubbranchCode());
            SettlementModel.getInstance().setLegalPersonTopublic(legalPersonTopublic);
        }
        LogUtils.log("读取商户详情 结算信息->" + JSON.toJSONString(SettlementModel.getInstance()));
    }

    /**
     * Blanks XIaoWeiModel's settle fields for account type 1, 2 or any other value;
     * SettlementModel and the stored account type are not touched. Fields become "" rather than
     * null, so TextUtils.isEmpty treats them as missing and buildIncomeJson prompts for them
     * again. Type 2 clears 17 fields: the 11 cleared for every other value plus the auth picture
     * and five settle ID card fields.
     */
    public static void clearSettleFields(int type) {
        // Type 1 and the final else clear the same 11 fields, exactly the set loadLocalSettlement
        // copies for types 1 and 3.
        if (type == 1) {
            XIaoWeiModel.getInstance().setSettleBankMobile("");
            XIaoWeiModel.getInstance().setSettleBankName("");
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
            XIaoWeiModel.getInstance().setSettleBankcardNo("");
            XIaoWeiModel.getInstance().setSettleCityCode("");
            XIaoWeiModel.getInstance().setSettleCityName("");
            XIaoWeiModel.getInstance().setSettleName("");
            XIaoWeiModel.getInstance().setSettleProvinceCode("");
            XIaoWeiModel.getInstance().setSettleProvinceName("");
            XIaoWeiModel.getInstance().setSettleSubbranch("");
            XIaoWeiModel.getInstance().setSettleSubbranchCode("");
        } else if (type == 2) {
            XIaoWeiModel.getInstance().setSettleAuthPic("");
            XIaoWeiModel.getInstance().setSettleBankMobile("");
            XIaoWeiModel.getInstance().setSettleBankName("");
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
            XIaoWeiModel.getInstance().setSettleBankcardNo("");
            XIaoWeiModel.getInstance().setSettleCityCode("");
            XIaoWeiModel.getInstance().setSettleCityName("");
            XIaoWeiModel.getInstance().setSettleIdcardBackPic("");
            XIaoWeiModel.getInstance().setSettleIdcardEndDate("");
            XIaoWeiModel.getInstance().setSettleIdcardFrontPic("");
            XIaoWeiModel.getInstance().setSettleIdcardNo("");
            XIaoWeiModel.getInstance().setSettleIdcardStartDate("");
            XIaoWeiModel.getInstance().setSettleName("");
            XIaoWeiModel.getInstance().setSettleProvinceCode("");
            XIaoWeiModel.getInstance().setSettleProvinceName("");
            XIaoWeiModel.getInstance().setSettleSubbranch("");
            XIaoWeiModel.getInstance().setSettleSubbranchCode("");
        } else {
            XIaoWeiModel.getInstance().setSettleBankMobile("");
            XIaoWeiModel.getInstance().setSettleBankName("");
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
            XIaoWeiModel.getInstance().setSettleBankcardNo("");
            XIaoWeiModel.getInstance().setSettleCityCode("");
            XIaoWeiModel.getInstance().setSettleCityName("");
            XIaoWeiModel.getInstance().setSettleName("");
            XIaoWeiModel.getInstance().setSettleProvinceCode("");
            XIaoWeiModel.getInstance().setSettleProvinceName("");
            XIaoWeiModel.getInstance().setSettleSubbranch("");
            XIaoWeiModel.getInstance().setSettleSubbranchCode("");
        }
    }

    /**
     * Same as buildIncomeJson(boolean, String, String).
     */
    public static String buildSubmitJson(boolean loadLocal, String merchantId, String channelCode) {
        // Pure delegation, so it has the same ok-flag contract and the same singleton side effects
        // as buildIncomeJson.
        return buildIncomeJson(loadLocal, merchantId, channelCode);
    }

    /**
     * After a failed check of the form: drops the settle fields copied into XIaoWeiModel for
     * this account type (clearSettleFields); the form's own copy in SettlementModel stays.
     */
    public static void markInvalid(int accountType) {
        // The type is passed through unchanged, so any value other than 1 or 2 clears the 11-field
        // set.
        clearSettleFields(accountType);
    }
}
