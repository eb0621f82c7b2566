/*
 * Holds one int constant per mipmap image resource in the app, the kind of ID that Android lookups
 * such as Resources.getDrawable or ImageView.setImageResource take to load an image. Each value
 * follows the Android resource ID layout 0xPPTTEEEE: package byte 0x7F, type byte 0x0F for this
 * mipmap table, and a 16-bit entry index. The 272 fields take entries 0x0000 through 0x010F in
 * steps of one, so a field's entry index is its value minus 2131689472. There is no state and no
 * call order; the class only carries these numbers.
 */
package com.obvetor.hst.merchant;

/**
 * Every field is a static final int set to a literal, so each is a compile-time constant, and Java
 * copies the value into any class that reads it. A class built against an older copy of this table
 * keeps the old numbers even after the table changes, so code that reads these IDs stays correct
 * only when it is built against the same values.
 */
public final class R$mipmap {
    /**
     * Entry 0 of the table: 0x7F000000 is 2130706432, and adding the type 0x0F shifted left 16
     * bits (983040) gives 2131689472 = 0x7F0F0000. A leading underscore sorts before lowercase
     * letters in ASCII, so this name comes ahead of the names that start with a.
     */
    public static final int _hstmccqrcode_amount = 2131689472;
    public static final int aboutus_image = 2131689473;
    public static final int accountopeningexample = 2131689474;
    public static final int activitywallet2x = 2131689475;
    public static final int add_white = 2131689476;
    public static final int addalipay = 2131689477;
    public static final int addbank = 2131689478;
    public static final int addcard = 2131689479;
    public static final int aging_logo = 2131689480;
    public static final int agreement_check = 2131689481;
    public static final int agreement_uncheck = 2131689482;
    public static final int alipay = 2131689483;
    public static final int alipay_logo = 2131689484;
    public static final int alipayauthicon = 2131689485;
    public static final int alipaycheck = 2131689486;
    public static final int alipaytitlebg = 2131689487;
    public static final int alipaytitlebg_black = 2131689488;
    public static final int amount_in = 2131689489;
    public static final int amount_out = 2131689490;
    public static final int amounticon = 2131689491;
    public static final int amounticon_refund = 2131689492;
    public static final int amp_location = 2131689493;
    public static final int amp_yq = 2131689494;
    public static final int ampdown_icon = 2131689495;
    public static final int ampicon = 2131689496;
    public static final int arrow_bottom = 2131689497;
    public static final int arrow_bottom_r = 2131689498;
    public static final int arrow_right = 2131689499;
    public static final int arrow_top_r = 2131689500;
    public static final int avatar = 2131689501;
    /**
     * Offset 2131689502 − 2131689472 = 30 = 0x1E, so this ID is 0x7F0F001E, and back_down,
     * back_down_black and back_whitle follow at 0x1F, 0x20 and 0x21. Only the field name ties an
     * ID to its image, so adding to an ID to reach a neighbour works only for this exact table.
     */
    public static final int back = 2131689502;
    public static final int back_down = 2131689503;
    public static final int back_down_black = 2131689504;
    public static final int back_whitle = 2131689505;
    public static final int banben_bg = 2131689506;
    public static final int banben_top = 2131689507;
    public static final int bankcard_direct3x = 2131689508;
    public static final int bankcard_logo = 2131689509;
    public static final int banner_image = 2131689510;
    public static final int billingdetails_top_bg = 2131689511;
    public static final int blue_arrow_right = 2131689512;
    public static final int blue_arrow_right2 = 2131689513;
    public static final int branch_management = 2131689514;
    public static final int branch_noyet = 2131689515;
    public static final int btn_cancel = 2131689516;
    public static final int btn_delete = 2131689517;
    public static final int business_information = 2131689518;
    public static final int business_license = 2131689519;
    public static final int business_license2 = 2131689520;
    public static final int business_premises_photos = 2131689521;
    public static final int businessphotos = 2131689522;
    public static final int calendarcheck = 2131689523;
    public static final int calendarchecktime = 2131689524;
    public static final int calendaruncheck = 2131689525;
    public static final int calendarunchecktime = 2131689526;
    public static final int card_bank = 2131689527;
    public static final int card_bank2 = 2131689528;
    public static final int card_direct = 2131689529;
    public static final int card_direct2 = 2131689530;
    public static final int card_reverse = 2131689531;
    public static final int card_reverse2 = 2131689532;
    public static final int cardedit = 2131689533;
    public static final int cashier_photo = 2131689534;
    public static final int cashierdesk_icon = 2131689535;
    public static final int cashierphoto = 2131689536;
    public static final int center_hint = 2131689537;
    public static final int check_stand_nodata = 2131689538;
    public static final int checkicon = 2131689539;
    public static final int clearmsg = 2131689540;
    public static final int close_popup = 2131689541;
    public static final int collectionexit = 2131689542;
    public static final int copy = 2131689543;
    public static final int coveringletter = 2131689544;
    public static final int customservices = 2131689545;
    public static final int delete = 2131689546;
    public static final int delete_black = 2131689547;
    public static final int delete_keyboard = 2131689548;
    public static final int device_management = 2131689549;
    public static final int dialog_businesslicense = 2131689550;
    public static final int dialog_cardbank = 2131689551;
    public static final int dialog_cardhandheld = 2131689552;
    public static final int dialog_cardpositive = 2131689553;
    public static final int dialog_cardreverse = 2131689554;
    public static final int dialog_closeicon = 2131689555;
    public static final int door_photo = 2131689556;
    public static final int downicon = 2131689557;
    public static final int feerate_type = 2131689558;
    public static final int feerate_type_fail = 2131689559;
    public static final int feerate_type_pople = 2131689560;
    public static final int feerate_type_zhong = 2131689561;
    /**
     * The three fingerprinticon fields are separate entries, 90, 91 and 92 (0x5A to 0x5C, values
     * 2131689562 to 2131689564). Each one loads its own resource, and a numeric suffix in the name
     * does not change the layout.
     */
    public static final int fingerprinticon = 2131689562;
    public static final int fingerprinticon2 = 2131689563;
    public static final int fingerprinticon3 = 2131689564;
    public static final int first_dot_message = 2131689565;
    public static final int fixedamount_icon = 2131689566;
    public static final int flashlight_off = 2131689567;
    public static final int flashlight_on = 2131689568;
    public static final int flaticon = 2131689569;
    public static final int gou_yellow = 2131689570;
    public static final int gray_arrow_right = 2131689571;
    public static final int hint_red = 2131689572;
    public static final int hint_red2 = 2131689573;
    public static final int home_notice = 2131689574;
    public static final int hotwallet = 2131689575;
    public static final int ic_delete_menu = 2131689576;
    public static final int ic_fp_40px = 2131689577;
    public static final int ic_home_add = 2131689578;
    public static final int ic_item_check_stand_paint = 2131689579;
    /**
     * Offset 108 = 0x6C gives 0x7F0F006C = 2131689580, and ic_launcher_round sits at the next
     * entry, 0x6D. Both are ordinary entries in the same 0x0F table as every other field here.
     */
    public static final int ic_launcher = 2131689580;
    public static final int ic_launcher_round = 2131689581;
    public static final int ic_mine_check_stand = 2131689582;
    public static final int ic_mine_shopassistant = 2131689583;
    public static final int ic_print = 2131689584;
    public static final int ic_shop = 2131689585;
    public static final int icon_relevance_no_data = 2131689586;
    public static final int image_safe = 2131689587;
    public static final int img = 2131689588;
    public static final int img_1 = 2131689589;
    public static final int img_camera_bg = 2131689590;
    public static final int img_card_front = 2131689591;
    public static final int img_card_reverse = 2131689592;
    public static final int img_front_text = 2131689593;
    public static final int img_reverse_text = 2131689594;
    public static final int ledger_titble = 2131689595;
    public static final int ledger_titble2 = 2131689596;
    public static final int ledgeritem_bg = 2131689597;
    public static final int ledgerscree = 2131689598;
    public static final int ledgerscree_black = 2131689599;
    public static final int license_photo = 2131689600;
    public static final int loading = 2131689601;
    public static final int location = 2131689602;
    public static final int loginbg = 2131689603;
    public static final int logindelete = 2131689604;
    public static final int logo = 2131689605;
    public static final int main_shopassistant_punchcard = 2131689606;
    public static final int main_shopassistant_punchcardsucc = 2131689607;
    public static final int main_shopassistant_selsetbg = 2131689608;
    public static final int main_shopassistant_selsetbg2 = 2131689609;
    public static final int main_shopassistantbg = 2131689610;
    public static final int mapicon = 2131689611;
    public static final int me_setting = 2131689612;
    public static final int me_top_bg = 2131689613;
    /**
     * The mer_ fields come in named pairs, one with an uncheck suffix. Each half has its own ID:
     * mer_geti is entry 142 (0x8E) and mer_getiuncheck is 143 (0x8F). Code that switches between
     * the two images has to hold or pick both ints.
     */
    public static final int mer_geti = 2131689614;
    public static final int mer_getiuncheck = 2131689615;
    public static final int mer_qiye = 2131689616;
    public static final int mer_qiyeuncheck = 2131689617;
    public static final int mer_xiaowei = 2131689618;
    public static final int mer_xiaoweuncheck = 2131689619;
    public static final int merchant_logo = 2131689620;
    public static final int mineright = 2131689621;
    public static final int minewallet_left = 2131689622;
    public static final int minewallet_right = 2131689623;
    public static final int minewalleticon_left = 2131689624;
    public static final int minewalleticon_right = 2131689625;
    public static final int msg_ck = 2131689626;
    public static final int msg_fl = 2131689627;
    public static final int msg_jb = 2131689628;
    public static final int msg_js = 2131689629;
    public static final int msg_rz = 2131689630;
    public static final int newclient_icon = 2131689631;
    /**
     * no_data, no_data_white and nodata have near-identical names but are three distinct entries,
     * 0xA0, 0xA1 and 0xA2 (2131689632 to 2131689634). Picking the wrong field loads a different
     * resource without any error, because every one of them is a valid ID.
     */
    public static final int no_data = 2131689632;
    public static final int no_data_white = 2131689633;
    public static final int nodata = 2131689634;
    public static final int notice_icon = 2131689635;
    public static final int notsee = 2131689636;
    public static final int opening_permit = 2131689637;
    public static final int pay_delete = 2131689638;
    public static final int pay_icon_placeholde = 2131689639;
    public static final int pay_method_bottom = 2131689640;
    public static final int paycode_botton_bg = 2131689641;
    public static final int photo_sample = 2131689642;
    public static final int picture_icon_shadow_bg = 2131689643;
    public static final int picture_icon_video = 2131689644;
    public static final int powerofattorney = 2131689645;
    public static final int powerofattorney2 = 2131689646;
    public static final int powerofattorneydown = 2131689647;
    public static final int powerofattorneyexample = 2131689648;
    public static final int qrcode = 2131689649;
    public static final int quick = 2131689650;
    public static final int quickcheck = 2131689651;
    public static final int quickpass_logo = 2131689652;
    public static final int quickpass_polystaging = 2131689653;
    public static final int receipt_code = 2131689654;
    public static final int receipt_code_shopassistant = 2131689655;
    public static final int receiptcode_top_bg = 2131689656;
    public static final int receiptwalletbg = 2131689657;
    public static final int receiptwalletbg2 = 2131689658;
    public static final int receiptwalleticon = 2131689659;
    public static final int receiptwalleticon2 = 2131689660;
    public static final int rectangle = 2131689661;
    public static final int returnedcustomer_icon = 2131689662;
    public static final int right_icon = 2131689663;
    public static final int right_sm = 2131689664;
    public static final int right_y = 2131689665;
    public static final int samplegraph = 2131689666;
    public static final int samplegraph2 = 2131689667;
    public static final int samplelicense_example = 2131689668;
    public static final int saveimg_icon = 2131689669;
    public static final int scancode_payment = 2131689670;
    public static final int scancode_payment_shopassistant = 2131689671;
    /**
     * Offset 200 = 0xC8 gives 0x7F0F00C8. Fields with this prefix share the same 0x7F package byte
     * and 0x0F type byte as the rest of the table, so a lookup treats them no differently from any
     * other entry.
     */
    public static final int scankit_back_mirroring = 2131689672;
    public static final int scankit_ic_photo = 2131689673;
    public static final int scanl = 2131689674;
    public static final int search = 2131689675;
    public static final int see = 2131689676;
    public static final int settlement_failed = 2131689677;
    public static final int settlement_record = 2131689678;
    public static final int settlement_success = 2131689679;
    public static final int settlement_waiting = 2131689680;
    public static final int settlement_waiting2 = 2131689681;
    public static final int shiftrecords = 2131689682;
    public static final int shiftturnover_bottombg = 2131689683;
    public static final int shiftturnover_titlebg = 2131689684;
    public static final int shop_icon = 2131689685;
    public static final int shopassistant = 2131689686;
    public static final int shopassistant_headimg = 2131689687;
    public static final int shopassistant_nodata = 2131689688;
    public static final int shopicon = 2131689689;
    public static final int shopmanager = 2131689690;
    public static final int smsclose = 2131689691;
    public static final int splash = 2131689692;
    public static final int status_rejected = 2131689693;
    public static final int status_underreview = 2131689694;
    /**
     * Entry 223 = 0xDF. Each tab image has a _normal and a _pressed field on adjacent IDs, for
     * example home at 2131689695 and 2131689696. Showing one state or the other means passing one
     * of these two ints.
     */
    public static final int tabbar_home_normal = 2131689695;
    public static final int tabbar_home_pressed = 2131689696;
    public static final int tabbar_ledger_normal = 2131689697;
    public static final int tabbar_ledger_pressed = 2131689698;
    public static final int tabbar_me_normal = 2131689699;
    public static final int tabbar_me_pressed = 2131689700;
    public static final int tabbar_reports_normal = 2131689701;
    public static final int tabbar_reports_pressed = 2131689702;
    public static final int tixing = 2131689703;
    public static final int to_collectionmode = 2131689704;
    public static final int toast_error = 2131689705;
    public static final int toast_succeed = 2131689706;
    public static final int toast_warning = 2131689707;
    public static final int top_alipauauth = 2131689708;
    public static final int top_wxauth = 2131689709;
    public static final int triangularblock_icon = 2131689710;
    public static final int uncheckicon = 2131689711;
    public static final int unitproofletter_example = 2131689712;
    public static final int unitproofletter_uploadicon = 2131689713;
    public static final int updataincom_center = 2131689714;
    public static final int updataincom_center_check = 2131689715;
    public static final int updataincom_left = 2131689716;
    public static final int updataincom_left_check = 2131689717;
    public static final int updataincom_right = 2131689718;
    public static final int updataincom_right_check = 2131689719;
    public static final int update_photo = 2131689720;
    public static final int upicon = 2131689721;
    public static final int upload_accountopeningexample = 2131689722;
    public static final int version_information = 2131689723;
    public static final int voice = 2131689724;
    public static final int voice_broadcast = 2131689725;
    public static final int voicetest = 2131689726;
    public static final int wallert_sxfbt = 2131689727;
    /**
     * Offset 2131689728 − 2131689472 = 256 = 0x100, the first entry past one byte. The index
     * carries into the upper byte of the 16-bit entry field and still stays inside type 0x0F, so
     * this ID is 0x7F0F0100, not a value from another type.
     */
    public static final int wallert_tx = 2131689728;
    public static final int wallert_txth = 2131689729;
    public static final int wallert_tzrz = 2131689730;
    public static final int walleticon = 2131689731;
    public static final int wechat = 2131689732;
    public static final int wechatcheck = 2131689733;
    public static final int wechattitlebg = 2131689734;
    public static final int wechattitlebg_black = 2131689735;
    public static final int weixin_logo = 2131689736;
    public static final int withalipay = 2131689737;
    public static final int withbank = 2131689738;
    public static final int withicon = 2131689739;
    public static final int wxauthicon = 2131689740;
    public static final int yilian = 2131689741;
    public static final int zxl_flashlight_off = 2131689742;
    /**
     * The last entry is 271 = 0x10F, giving 0x7F0F010F = 2131689743. A 16-bit entry field allows
     * at most 65536 entries per type, and this table uses 272 of them.
     */
    public static final int zxl_flashlight_on = 2131689743;

    /**
     * With the class final and its only constructor private, no instance or subclass can exist, so
     * the fields are read statically, for example R$mipmap.logo.
     */
    private R$mipmap() {
    }
}
