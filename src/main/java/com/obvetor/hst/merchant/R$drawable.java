/*
 * Maps drawable resource names to the int ids that Android resource lookups take, as public static
 * final int constants in a class with no methods beyond a private constructor. Callers read a
 * field and pass its value to calls such as Resources.getDrawable, ContextCompat.getDrawable,
 * ImageView.setImageResource or View.setBackgroundResource, which resolve it against the app's
 * packaged resource table at run time. Every value has the form 0x7f08EEEE. The top byte is the
 * app's package id, the next byte is one resource type shared by all fields, and the low two bytes
 * are an entry index. There is no mutable state and no call order to respect, but each number must
 * match the entry the packaged table holds under that name.
 */
package com.obvetor.hst.merchant;

/**
 * Declared final and paired with a private constructor, so it can be neither subclassed nor
 * instantiated, and every member is reached statically as R$drawable.name. Each field is a
 * constant variable, so Java copies its value into every class that reads it when that class is
 * built. A class built against older numbers therefore keeps those numbers until it is rebuilt,
 * even after this file changes.
 */
public final class R$drawable {
    /**
     * Fields are listed in ASCII order of their names, and the ids rise by one in that same order.
     * The leading underscore sorts before every lowercase letter, so this name gets the lowest
     * entry index. Worked through: 0x7f080007 minus the base 0x7f080000 gives entry 7, the first
     * index used in this class.
     */
    public static final int _f8f8f8_shape_4 = 0x7f080007;
    /**
     * The entry index is the id minus 0x7f080000, so 0x7f080008 gives 8, one more than the field
     * above. The indices run without gaps, so no two fields share a value. Code can compare a
     * stored id against these constants with == or use them as case labels in a switch, since they
     * are compile-time constants.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;
    public static final int abc_action_bar_item_background_material = 0x7f080009;
    public static final int abc_btn_borderless_material = 0x7f08000a;
    public static final int abc_btn_check_material = 0x7f08000b;
    public static final int abc_btn_check_material_anim = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;
    public static final int abc_btn_colored_material = 0x7f08000f;
    public static final int abc_btn_default_mtrl_shape = 0x7f080010;
    public static final int abc_btn_radio_material = 0x7f080011;
    public static final int abc_btn_radio_material_anim = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;
    /**
     * Order is by character, and here both suffixes start with the same zeros. '0' sorts before
     * '1' at the fourth digit, so 00001 gets 0x15 and 00012 gets 0x16, one apart like every other
     * neighbouring pair.
     */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;
    public static final int abc_cab_background_internal_bg = 0x7f080017;
    public static final int abc_cab_background_top_material = 0x7f080018;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;
    public static final int abc_control_background_material = 0x7f08001a;
    public static final int abc_dialog_material_background = 0x7f08001b;
    public static final int abc_edit_text_material = 0x7f08001c;
    public static final int abc_ic_ab_back_material = 0x7f08001d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;
    public static final int abc_ic_clear_material = 0x7f08001f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_go_search_api_material = 0x7f080021;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_overflow_material = 0x7f080024;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;
    public static final int abc_ic_search_api_material = 0x7f080028;
    public static final int abc_ic_star_black_16dp = 0x7f080029;
    public static final int abc_ic_star_black_36dp = 0x7f08002a;
    public static final int abc_ic_star_black_48dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002d;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002e;
    public static final int abc_ic_voice_search_api_material = 0x7f08002f;
    public static final int abc_item_background_holo_dark = 0x7f080030;
    public static final int abc_item_background_holo_light = 0x7f080031;
    public static final int abc_list_divider_material = 0x7f080032;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080033;
    public static final int abc_list_focused_holo = 0x7f080034;
    public static final int abc_list_longpressed_holo = 0x7f080035;
    public static final int abc_list_pressed_holo_dark = 0x7f080036;
    public static final int abc_list_pressed_holo_light = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080038;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08003a;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003b;
    public static final int abc_list_selector_holo_dark = 0x7f08003c;
    public static final int abc_list_selector_holo_light = 0x7f08003d;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003e;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003f;
    public static final int abc_ratingbar_indicator_material = 0x7f080040;
    public static final int abc_ratingbar_material = 0x7f080041;
    public static final int abc_ratingbar_small_material = 0x7f080042;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080044;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080045;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080046;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080047;
    public static final int abc_seekbar_thumb_material = 0x7f080048;
    public static final int abc_seekbar_tick_mark_material = 0x7f080049;
    public static final int abc_seekbar_track_material = 0x7f08004a;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004b;
    public static final int abc_spinner_textfield_background_material = 0x7f08004c;
    public static final int abc_switch_thumb_material = 0x7f08004d;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004e;
    public static final int abc_tab_indicator_material = 0x7f08004f;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080050;
    public static final int abc_text_cursor_material = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080054;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080056;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080057;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;
    public static final int abc_textfield_search_material = 0x7f08005c;
    /**
     * Entry 0x5d, that is 93, belongs to this name. The value is only a lookup key and says
     * nothing about the drawable's size, format or content.
     */
    public static final int abc_vector_test = 0x7f08005d;
    public static final int alipayauthviewlink_shape = 0x7f08005e;
    public static final int avd_hide_password = 0x7f08005f;
    public static final int avd_show_password = 0x7f080060;
    public static final int banksearch_shape = 0x7f080061;
    /**
     * The 0 in this name is part of the name only, and its value is 0x7f080062. No field in the
     * class equals 0, so code can keep 0 as a "no drawable" marker; View.setBackgroundResource(0),
     * for example, removes the background instead of looking anything up.
     */
    public static final int bgcolor_0_shape = 0x7f080062;
    public static final int bgcolor_4_shape = 0x7f080063;
    public static final int btn_checkbox_checked_mtrl = 0x7f080064;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080065;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080066;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080067;
    public static final int btn_radio_off_mtrl = 0x7f080068;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080069;
    public static final int btn_radio_on_mtrl = 0x7f08006a;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006b;
    public static final int cancelbtn4_stroke = 0x7f08006c;
    public static final int center_check = 0x7f08006d;
    public static final int chartcolor_4_shape = 0x7f08006e;
    public static final int chuck_ic_delete_white_24dp = 0x7f08006f;
    public static final int chuck_ic_https_grey_24dp = 0x7f080070;
    public static final int chuck_ic_notification_white_24dp = 0x7f080071;
    public static final int chuck_ic_search_white_24dp = 0x7f080072;
    public static final int chuck_ic_share_white_24dp = 0x7f080073;
    public static final int collectionmode_gradient = 0x7f080074;
    /**
     * Names that mix digits, letters and underscores sort character by character in ASCII, where
     * digits come before the underscore and the underscore comes before lowercase letters. That is
     * why color23c343 (0x75) comes before color_ff5eb3 (0x76), which comes before colorf53f3f
     * (0x77). After the shared "colorf5", '3' beats '_', so colorf53f3f also comes before
     * colorf5_10bottom_corners (0x78).
     */
    public static final int color23c343_4_corners = 0x7f080075;
    public static final int color_ff5eb3_4_corners = 0x7f080076;
    public static final int colorf53f3f_4_corners = 0x7f080077;
    public static final int colorf5_10bottom_corners = 0x7f080078;
    public static final int colorf5_2_corners = 0x7f080079;
    public static final int colorf5_3_corners = 0x7f08007a;
    public static final int colorf5_4_corners = 0x7f08007b;
    public static final int colorf5_6_corners = 0x7f08007c;
    public static final int comfirmbtn4_cornerse = 0x7f08007d;
    /**
     * The field name keeps its capital letter and spelling exactly as declared. Java field access
     * is case-sensitive, so code must use this form to compile, and a by-name lookup must match it
     * character for character.
     */
    public static final int dafault_indexBar_background = 0x7f08007e;
    public static final int design_fab_background = 0x7f08007f;
    public static final int design_ic_visibility = 0x7f080080;
    public static final int design_ic_visibility_off = 0x7f080081;
    public static final int design_password_eye = 0x7f080082;
    public static final int design_snackbar_background = 0x7f080083;
    public static final int device_gradient = 0x7f080084;
    public static final int dialog_open_type_shape = 0x7f080085;
    public static final int dialog_waiting = 0x7f080086;
    public static final int e3eefe10_corners = 0x7f080087;
    public static final int e3eefe15_corners = 0x7f080088;
    public static final int e8e8e8_5_storkl = 0x7f080089;
    public static final int e8e8e8_7_shape = 0x7f08008a;
    public static final int e8f0ff13_corners = 0x7f08008b;
    public static final int earning_topbg_gradient = 0x7f08008c;
    public static final int earning_topwhitebg_gradient = 0x7f08008d;
    /**
     * Starts a run of 79 constants that share one name prefix, ids 0x7f08008e through 0x7f0800dc:
     * 0xdc minus 0x8e plus one gives 79. The run stays together only because of name ordering;
     * nothing in the class groups fields by where their drawables come from.
     */
    public static final int exo_controls_fastforward = 0x7f08008e;
    public static final int exo_controls_fullscreen_enter = 0x7f08008f;
    public static final int exo_controls_fullscreen_exit = 0x7f080090;
    public static final int exo_controls_next = 0x7f080091;
    public static final int exo_controls_pause = 0x7f080092;
    public static final int exo_controls_play = 0x7f080093;
    public static final int exo_controls_previous = 0x7f080094;
    public static final int exo_controls_repeat_all = 0x7f080095;
    public static final int exo_controls_repeat_off = 0x7f080096;
    public static final int exo_controls_repeat_one = 0x7f080097;
    public static final int exo_controls_rewind = 0x7f080098;
    public static final int exo_controls_shuffle_off = 0x7f080099;
    public static final int exo_controls_shuffle_on = 0x7f08009a;
    public static final int exo_controls_vr = 0x7f08009b;
    public static final int exo_edit_mode_logo = 0x7f08009c;
    public static final int exo_ic_audiotrack = 0x7f08009d;
    public static final int exo_ic_check = 0x7f08009e;
    public static final int exo_ic_chevron_left = 0x7f08009f;
    public static final int exo_ic_chevron_right = 0x7f0800a0;
    public static final int exo_ic_default_album_image = 0x7f0800a1;
    public static final int exo_ic_forward = 0x7f0800a2;
    public static final int exo_ic_fullscreen_enter = 0x7f0800a3;
    public static final int exo_ic_fullscreen_exit = 0x7f0800a4;
    public static final int exo_ic_pause_circle_filled = 0x7f0800a5;
    public static final int exo_ic_play_circle_filled = 0x7f0800a6;
    public static final int exo_ic_rewind = 0x7f0800a7;
    public static final int exo_ic_settings = 0x7f0800a8;
    public static final int exo_ic_skip_next = 0x7f0800a9;
    public static final int exo_ic_skip_previous = 0x7f0800aa;
    public static final int exo_ic_speed = 0x7f0800ab;
    public static final int exo_ic_subtitle_off = 0x7f0800ac;
    public static final int exo_ic_subtitle_on = 0x7f0800ad;
    public static final int exo_icon_circular_play = 0x7f0800ae;
    public static final int exo_icon_fastforward = 0x7f0800af;
    public static final int exo_icon_fullscreen_enter = 0x7f0800b0;
    public static final int exo_icon_fullscreen_exit = 0x7f0800b1;
    public static final int exo_icon_next = 0x7f0800b2;
    public static final int exo_icon_pause = 0x7f0800b3;
    public static final int exo_icon_play = 0x7f0800b4;
    public static final int exo_icon_previous = 0x7f0800b5;
    public static final int exo_icon_repeat_all = 0x7f0800b6;
    public static final int exo_icon_repeat_off = 0x7f0800b7;
    public static final int exo_icon_repeat_one = 0x7f0800b8;
    public static final int exo_icon_rewind = 0x7f0800b9;
    public static final int exo_icon_shuffle_off = 0x7f0800ba;
    public static final int exo_icon_shuffle_on = 0x7f0800bb;
    public static final int exo_icon_stop = 0x7f0800bc;
    public static final int exo_icon_vr = 0x7f0800bd;
    public static final int exo_notification_fastforward = 0x7f0800be;
    public static final int exo_notification_next = 0x7f0800bf;
    public static final int exo_notification_pause = 0x7f0800c0;
    public static final int exo_notification_play = 0x7f0800c1;
    public static final int exo_notification_previous = 0x7f0800c2;
    public static final int exo_notification_rewind = 0x7f0800c3;
    public static final int exo_notification_small_icon = 0x7f0800c4;
    public static final int exo_notification_stop = 0x7f0800c5;
    public static final int exo_rounded_rectangle = 0x7f0800c6;
    public static final int exo_styled_controls_audiotrack = 0x7f0800c7;
    public static final int exo_styled_controls_check = 0x7f0800c8;
    public static final int exo_styled_controls_fastforward = 0x7f0800c9;
    public static final int exo_styled_controls_fullscreen_enter = 0x7f0800ca;
    public static final int exo_styled_controls_fullscreen_exit = 0x7f0800cb;
    public static final int exo_styled_controls_next = 0x7f0800cc;
    public static final int exo_styled_controls_overflow_hide = 0x7f0800cd;
    public static final int exo_styled_controls_overflow_show = 0x7f0800ce;
    public static final int exo_styled_controls_pause = 0x7f0800cf;
    public static final int exo_styled_controls_play = 0x7f0800d0;
    public static final int exo_styled_controls_previous = 0x7f0800d1;
    public static final int exo_styled_controls_repeat_all = 0x7f0800d2;
    public static final int exo_styled_controls_repeat_off = 0x7f0800d3;
    public static final int exo_styled_controls_repeat_one = 0x7f0800d4;
    public static final int exo_styled_controls_rewind = 0x7f0800d5;
    public static final int exo_styled_controls_settings = 0x7f0800d6;
    public static final int exo_styled_controls_shuffle_off = 0x7f0800d7;
    public static final int exo_styled_controls_shuffle_on = 0x7f0800d8;
    public static final int exo_styled_controls_speed = 0x7f0800d9;
    public static final int exo_styled_controls_subtitle_off = 0x7f0800da;
    public static final int exo_styled_controls_subtitle_on = 0x7f0800db;
    public static final int exo_styled_controls_vr = 0x7f0800dc;
    /**
     * 0x7f0800dd follows 0x7f0800dc directly, so the index sequence has no gap at a prefix
     * boundary. Each entry from 7 up to the last one is used exactly once.
     */
    public static final int f2fff4_selector_12 = 0x7f0800dd;
    public static final int f3f3_top6_shape = 0x7f0800de;
    public static final int ff3434_oval = 0x7f0800df;
    public static final int fingerprint_dialog_error = 0x7f0800e0;
    public static final int fingerprint_dialog_fp_icon = 0x7f0800e1;
    public static final int flashlight_select = 0x7f0800e2;
    public static final int global_drawable_circle_gray = 0x7f0800e3;
    public static final int global_drawable_circle_select = 0x7f0800e4;
    public static final int global_drawable_select_time = 0x7f0800e5;
    public static final int gray_circle_bg = 0x7f0800e6;
    public static final int gray_square_circle_bg_white_stroke = 0x7f0800e7;
    public static final int group_adapter_empty_view_image = 0x7f0800e8;
    public static final int home15_gradient = 0x7f0800e9;
    public static final int home_selector_1 = 0x7f0800ea;
    public static final int home_selector_2 = 0x7f0800eb;
    public static final int home_selector_3 = 0x7f0800ec;
    public static final int home_selector_4 = 0x7f0800ed;
    /**
     * homecolor10_corners (0xee), homecolor13_corners (0xef), homecolor15_corners (0xf0) and
     * homecolor1_stroke (0xf1) show that order goes by character, not by the number inside a name.
     * After "homecolor1", the digits 0, 3 and 5 all sort before the underscore, so "1_stroke"
     * lands after "15". For the same reason homecolor2 and homecolor4 come before homecolor_2.
     */
    public static final int homecolor10_corners = 0x7f0800ee;
    public static final int homecolor13_corners = 0x7f0800ef;
    public static final int homecolor15_corners = 0x7f0800f0;
    public static final int homecolor1_stroke = 0x7f0800f1;
    public static final int homecolor2_corners = 0x7f0800f2;
    public static final int homecolor4_corners = 0x7f0800f3;
    public static final int homecolor_2_corners = 0x7f0800f4;
    public static final int homecolor_2_shape = 0x7f0800f5;
    public static final int homecolor_radius13_stork = 0x7f0800f6;
    public static final int homeuncheck_4_corners = 0x7f0800f7;
    public static final int ic_action_close = 0x7f0800f8;
    public static final int ic_arrow_expanding = 0x7f0800f9;
    public static final int ic_arrow_folding = 0x7f0800fa;
    public static final int ic_clock_black_24dp = 0x7f0800fb;
    public static final int ic_keyboard_black_24dp = 0x7f0800fc;
    /**
     * One id covers every configuration variant of a resource. The drawable returned for
     * 0x7f0800fd can differ by screen density, night mode or other qualifiers while the number
     * here stays the same, so code picks a variant by configuration, not by choosing a different
     * field.
     */
    public static final int ic_launcher_background = 0x7f0800fd;
    public static final int ic_launcher_foreground = 0x7f0800fe;
    public static final int ic_m3_chip_check = 0x7f0800ff;
    /**
     * Going from 0x7f0800ff on the line above to 0x7f080100 here carries into the upper byte of
     * the two-byte entry index. That is still well inside its range, because the indices in this
     * class stop at 0x203.
     */
    public static final int ic_m3_chip_checked_circle = 0x7f080100;
    public static final int ic_m3_chip_close = 0x7f080101;
    public static final int ic_mtrl_checked_circle = 0x7f080102;
    public static final int ic_mtrl_chip_checked_black = 0x7f080103;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080104;
    public static final int ic_mtrl_chip_close_circle = 0x7f080105;
    public static final int icon_download_new = 0x7f080106;
    public static final int indexable_bg_center_overlay = 0x7f080107;
    public static final int indexable_bg_md_overlay = 0x7f080108;
    public static final int inputpass_stroke = 0x7f080109;
    public static final int jpush_btn_bg_green_playable = 0x7f08010a;
    public static final int jpush_ic_action_cancle = 0x7f08010b;
    public static final int jpush_ic_action_close = 0x7f08010c;
    public static final int jpush_ic_action_close2 = 0x7f08010d;
    public static final int jpush_ic_richpush_actionbar_back = 0x7f08010e;
    public static final int jpush_ic_richpush_actionbar_divider = 0x7f08010f;
    public static final int jpush_richpush_btn_selector = 0x7f080110;
    public static final int jpush_richpush_progressbar = 0x7f080111;
    public static final int ksw_md_thumb = 0x7f080112;
    public static final int layout_click = 0x7f080113;
    public static final int layout_click_previous = 0x7f080114;
    public static final int ledger_gradient = 0x7f080115;
    public static final int ledger_gradient2 = 0x7f080116;
    public static final int ledger_selector2check = 0x7f080117;
    public static final int ledger_selector4check = 0x7f080118;
    public static final int load_failed = 0x7f080119;
    public static final int login4_corners = 0x7f08011a;
    public static final int login4_select_corners = 0x7f08011b;
    public static final int login_gradient = 0x7f08011c;
    public static final int m3_appbar_background = 0x7f08011d;
    public static final int m3_popupmenu_background_overlay = 0x7f08011e;
    public static final int m3_radiobutton_ripple = 0x7f08011f;
    public static final int m3_selection_control_ripple = 0x7f080120;
    public static final int m3_tabs_background = 0x7f080121;
    public static final int m3_tabs_line_indicator = 0x7f080122;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080123;
    public static final int m3_tabs_transparent_background = 0x7f080124;
    public static final int main_gradient = 0x7f080125;
    public static final int material_cursor_drawable = 0x7f080126;
    public static final int material_ic_calendar_black_24dp = 0x7f080127;
    public static final int material_ic_clear_black_24dp = 0x7f080128;
    public static final int material_ic_edit_black_24dp = 0x7f080129;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08012a;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08012b;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08012c;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08012d;
    /**
     * Resources.getIdentifier, given a name and the type name, returns the same number as this
     * field when the name matches exactly and 0 when it does not. Reading the field directly skips
     * that search, and a misspelled name is caught when the code is built rather than showing up
     * as a silent 0.
     */
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08012e;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08012f;
    public static final int mine_titlebg_gradient3 = 0x7f080130;
    public static final int mtrl_dialog_background = 0x7f080131;
    public static final int mtrl_dropdown_arrow = 0x7f080132;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080133;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080134;
    public static final int mtrl_ic_cancel = 0x7f080135;
    public static final int mtrl_ic_error = 0x7f080136;
    public static final int mtrl_navigation_bar_item_background = 0x7f080137;
    public static final int mtrl_popupmenu_background = 0x7f080138;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080139;
    public static final int mtrl_tabs_default_indicator = 0x7f08013a;
    public static final int mypermission_check_background = 0x7f08013b;
    public static final int navigation_empty_icon = 0x7f08013c;
    public static final int notice_shape = 0x7f08013d;
    public static final int notification_action_background = 0x7f08013e;
    public static final int notification_bg = 0x7f08013f;
    public static final int notification_bg_low = 0x7f080140;
    public static final int notification_bg_low_normal = 0x7f080141;
    public static final int notification_bg_low_pressed = 0x7f080142;
    public static final int notification_bg_normal = 0x7f080143;
    public static final int notification_bg_normal_pressed = 0x7f080144;
    public static final int notification_icon_background = 0x7f080145;
    public static final int notification_template_icon_bg = 0x7f080146;
    public static final int notification_template_icon_low_bg = 0x7f080147;
    public static final int notification_tile_bg = 0x7f080148;
    public static final int notify_panel_notification_icon_bg = 0x7f080149;
    public static final int numbertype1_check_stroke = 0x7f08014a;
    public static final int numbertype1_uncheck_stroke = 0x7f08014b;
    public static final int openreceiptwallet_shape = 0x7f08014c;
    public static final int pg = 0x7f08014d;
    public static final int picture_ic_camera = 0x7f08014e;
    public static final int picture_ic_flash_auto = 0x7f08014f;
    public static final int picture_ic_flash_off = 0x7f080150;
    public static final int picture_ic_flash_on = 0x7f080151;
    public static final int progress_bar_status = 0x7f080152;
    /**
     * Starts a second long run under one shared prefix, ending at 0x7f08018f: 0x18f minus 0x153
     * plus one gives 61 constants.
     */
    public static final int ps_album_bg = 0x7f080153;
    public static final int ps_anim_progress = 0x7f080154;
    public static final int ps_audio_placeholder = 0x7f080155;
    public static final int ps_btn_left_bottom_selector = 0x7f080156;
    public static final int ps_btn_left_normal = 0x7f080157;
    public static final int ps_btn_left_select = 0x7f080158;
    public static final int ps_btn_right_bottom_selector = 0x7f080159;
    public static final int ps_btn_right_normal = 0x7f08015a;
    public static final int ps_btn_right_select = 0x7f08015b;
    public static final int ps_btn_selector = 0x7f08015c;
    public static final int ps_cancel_default_bg = 0x7f08015d;
    public static final int ps_checkbox_selector = 0x7f08015e;
    public static final int ps_default_num_oval_normal = 0x7f08015f;
    public static final int ps_default_num_oval_selected = 0x7f080160;
    public static final int ps_default_num_selector = 0x7f080161;
    public static final int ps_dialog_loading_bg = 0x7f080162;
    public static final int ps_dialog_shadow = 0x7f080163;
    public static final int ps_gif_tag = 0x7f080164;
    public static final int ps_ic_audio = 0x7f080165;
    public static final int ps_ic_audio_placeholder = 0x7f080166;
    public static final int ps_ic_audio_play = 0x7f080167;
    public static final int ps_ic_audio_play_cover = 0x7f080168;
    public static final int ps_ic_audio_stop = 0x7f080169;
    public static final int ps_ic_back = 0x7f08016a;
    public static final int ps_ic_black_back = 0x7f08016b;
    public static final int ps_ic_camera = 0x7f08016c;
    public static final int ps_ic_default_arrow = 0x7f08016d;
    public static final int ps_ic_delete = 0x7f08016e;
    public static final int ps_ic_editor = 0x7f08016f;
    public static final int ps_ic_fast_play = 0x7f080170;
    public static final int ps_ic_grey_arrow = 0x7f080171;
    public static final int ps_ic_no_data = 0x7f080172;
    public static final int ps_ic_normal = 0x7f080173;
    public static final int ps_ic_normal_back = 0x7f080174;
    public static final int ps_ic_placeholder = 0x7f080175;
    public static final int ps_ic_preview_selected = 0x7f080176;
    public static final int ps_ic_progress = 0x7f080177;
    public static final int ps_ic_seek_bar_thumb = 0x7f080178;
    public static final int ps_ic_selected = 0x7f080179;
    public static final int ps_ic_shadow_bg = 0x7f08017a;
    public static final int ps_ic_slow_audio = 0x7f08017b;
    public static final int ps_ic_trans_1px = 0x7f08017c;
    public static final int ps_ic_video = 0x7f08017d;
    /**
     * Each call to ContextCompat.getDrawable with an id returns a new Drawable object, but
     * drawables loaded from the same id can share constant state. Calling mutate() before changing
     * tint, alpha or bounds keeps the change from reaching other views that show the same id.
     */
    public static final int ps_ic_video_play = 0x7f08017e;
    public static final int ps_image_placeholder = 0x7f08017f;
    public static final int ps_item_select_bg = 0x7f080180;
    public static final int ps_layer_progress = 0x7f080181;
    public static final int ps_num_oval = 0x7f080182;
    public static final int ps_orange_oval = 0x7f080183;
    public static final int ps_original_checkbox = 0x7f080184;
    public static final int ps_original_wechat_normal = 0x7f080185;
    public static final int ps_original_wechat_selected = 0x7f080186;
    public static final int ps_preview_checkbox_selector = 0x7f080187;
    public static final int ps_preview_gallery_bg = 0x7f080188;
    public static final int ps_preview_gallery_frame = 0x7f080189;
    public static final int ps_seek_bar_thumb_normal = 0x7f08018a;
    public static final int ps_seek_bar_thumb_pressed = 0x7f08018b;
    public static final int ps_select_complete_bg = 0x7f08018c;
    public static final int ps_select_complete_normal_bg = 0x7f08018d;
    public static final int ps_view_normal = 0x7f08018e;
    public static final int ps_view_press = 0x7f08018f;
    public static final int relevance_btn_enable = 0x7f080190;
    public static final int report_gradient = 0x7f080191;
    public static final int scan_shape = 0x7f080192;
    /**
     * Starts a run of 19 constants under one shared prefix, 0x7f080193 through 0x7f0801a5: 0x1a5
     * minus 0x193 plus one gives 19.
     */
    public static final int scankit_appbar_pressed_selected = 0x7f080193;
    public static final int scankit_appbar_pressed_shape = 0x7f080194;
    public static final int scankit_back = 0x7f080195;
    public static final int scankit_dialog_bg = 0x7f080196;
    public static final int scankit_flash_selected_selector2 = 0x7f080197;
    public static final int scankit_flash_selector = 0x7f080198;
    public static final int scankit_flashlight_layer_off = 0x7f080199;
    public static final int scankit_flashlight_layer_on = 0x7f08019a;
    public static final int scankit_flashlight_off = 0x7f08019b;
    public static final int scankit_flashlight_on = 0x7f08019c;
    public static final int scankit_hivision_light = 0x7f08019d;
    public static final int scankit_ic_back = 0x7f08019e;
    public static final int scankit_ic_back_mirroring = 0x7f08019f;
    public static final int scankit_ic_light_off = 0x7f0801a0;
    public static final int scankit_ic_light_on = 0x7f0801a1;
    public static final int scankit_ic_photo = 0x7f0801a2;
    public static final int scankit_photo = 0x7f0801a3;
    public static final int scankit_scan_light = 0x7f0801a4;
    public static final int scankit_scan_tail = 0x7f0801a5;
    public static final int secondarycolor2_4_corners = 0x7f0801a6;
    public static final int secondarycolor4_corners = 0x7f0801a7;
    public static final int selector_pickerview_btn = 0x7f0801a8;
    public static final int shape_home_top20 = 0x7f0801a9;
    public static final int shape_indicator_bg = 0x7f0801aa;
    public static final int shape_public_wt_fff_bg = 0x7f0801ab;
    public static final int shape_radius10_white = 0x7f0801ac;
    public static final int shape_radius11_white = 0x7f0801ad;
    public static final int shape_radius13_23c343 = 0x7f0801ae;
    public static final int shape_radius13_alipay = 0x7f0801af;
    public static final int shape_radius13_ff3c3d = 0x7f0801b0;
    public static final int shape_radius13_ff7d00 = 0x7f0801b1;
    public static final int shape_radius13_white = 0x7f0801b2;
    public static final int shape_radius17_white = 0x7f0801b3;
    public static final int shape_radius20_white = 0x7f0801b4;
    /**
     * shape_radius3_white (0x1b5) comes after shape_radius20_white (0x1b4), because '3' sorts
     * after '2' and '1' when the names are compared character by character. The number inside the
     * name does not set the order numerically.
     */
    public static final int shape_radius3_white = 0x7f0801b5;
    public static final int shape_radius4_2579f2 = 0x7f0801b6;
    public static final int shape_radius4_e4eff = 0x7f0801b7;
    public static final int shape_radius4_stroke_c9cdd4 = 0x7f0801b8;
    public static final int shape_radius6_2579f2 = 0x7f0801b9;
    public static final int shape_radius6_white = 0x7f0801ba;
    /**
     * shape_radius_red_point (0x1bb) follows shape_radius6_white (0x1ba) because every digit sorts
     * before '_'. The next fields, spelled "raduis", sort after all "radius" names because 'u'
     * comes after 'i'. They must be referred to with that exact spelling.
     */
    public static final int shape_radius_red_point = 0x7f0801bb;
    public static final int shape_raduis2_2579f2 = 0x7f0801bc;
    public static final int shape_raduis42_2579f2 = 0x7f0801bd;
    public static final int shape_raduis42_bedaff = 0x7f0801be;
    public static final int shape_raduis4_bedaff = 0x7f0801bf;
    public static final int shape_raduis8_stroke3_2579f2 = 0x7f0801c0;
    public static final int shape_right_left_theme = 0x7f0801c1;
    public static final int shape_white8 = 0x7f0801c2;
    public static final int shape_white8_e8e8 = 0x7f0801c3;
    public static final int shape_white8check_e8e8 = 0x7f0801c4;
    public static final int shape_white_bottom8 = 0x7f0801c5;
    public static final int shape_white_top20 = 0x7f0801c6;
    public static final int shape_white_top8 = 0x7f0801c7;
    public static final int shiftturnover_oval = 0x7f0801c8;
    public static final int skin_btn_check = 0x7f0801c9;
    public static final int skin_btn_check_box = 0x7f0801ca;
    public static final int skin_btn_check_box_outline_blank = 0x7f0801cb;
    public static final int skin_btn_radio = 0x7f0801cc;
    public static final int skin_btn_radio_checked = 0x7f0801cd;
    public static final int skin_btn_radio_unchecked = 0x7f0801ce;
    public static final int smscode1_stroke = 0x7f0801cf;
    public static final int storecheck_click = 0x7f0801d0;
    public static final int test_custom_background = 0x7f0801d1;
    public static final int textview_round_border = 0x7f0801d2;
    public static final int tooltip_frame_dark = 0x7f0801d3;
    public static final int tooltip_frame_light = 0x7f0801d4;
    public static final int topview_stroke = 0x7f0801d5;
    /**
     * Starts a run of 21 constants under one shared prefix, 0x7f0801d6 through 0x7f0801ea: 0x1ea
     * minus 0x1d6 plus one gives 21.
     */
    public static final int ucrop_crop = 0x7f0801d6;
    public static final int ucrop_gallery_bg = 0x7f0801d7;
    public static final int ucrop_gallery_current = 0x7f0801d8;
    public static final int ucrop_ic_angle = 0x7f0801d9;
    public static final int ucrop_ic_crop = 0x7f0801da;
    public static final int ucrop_ic_crop_unselected = 0x7f0801db;
    public static final int ucrop_ic_cross = 0x7f0801dc;
    public static final int ucrop_ic_done = 0x7f0801dd;
    public static final int ucrop_ic_next = 0x7f0801de;
    public static final int ucrop_ic_reset = 0x7f0801df;
    public static final int ucrop_ic_rotate = 0x7f0801e0;
    public static final int ucrop_ic_rotate_unselected = 0x7f0801e1;
    public static final int ucrop_ic_scale = 0x7f0801e2;
    public static final int ucrop_ic_scale_unselected = 0x7f0801e3;
    public static final int ucrop_rotate = 0x7f0801e4;
    public static final int ucrop_scale = 0x7f0801e5;
    public static final int ucrop_shadow_upside = 0x7f0801e6;
    public static final int ucrop_vector_ic_crop = 0x7f0801e7;
    public static final int ucrop_vector_loader = 0x7f0801e8;
    public static final int ucrop_vector_loader_animated = 0x7f0801e9;
    public static final int ucrop_wrapper_controls_shape = 0x7f0801ea;
    public static final int uncheck1_stroke = 0x7f0801eb;
    public static final int unselectcolor2_corners = 0x7f0801ec;
    public static final int updataincom_center_click = 0x7f0801ed;
    public static final int updataincom_left_click = 0x7f0801ee;
    public static final int updataincom_right_click = 0x7f0801ef;
    public static final int update_image_agin = 0x7f0801f0;
    public static final int updateverson_circle_shape = 0x7f0801f1;
    public static final int voicemanger_shape = 0x7f0801f2;
    public static final int white10_bottom_corners = 0x7f0801f3;
    public static final int white10_corners = 0x7f0801f4;
    public static final int white10_top_corners = 0x7f0801f5;
    public static final int white12_corners = 0x7f0801f6;
    public static final int white15_corners = 0x7f0801f7;
    public static final int white20_top_corners = 0x7f0801f8;
    public static final int white25_corners = 0x7f0801f9;
    /**
     * white2_corners (0x1fa) follows white25_corners (0x1f9): both share "white2", and then '5'
     * sorts before '_'. White10, white12, white15 and white20 all come earlier for the same
     * character-by-character reason.
     */
    public static final int white2_corners = 0x7f0801fa;
    public static final int white4_corners = 0x7f0801fb;
    public static final int white6_corners = 0x7f0801fc;
    public static final int white8_corners = 0x7f0801fd;
    public static final int white8_top_corners = 0x7f0801fe;
    public static final int white_radius15_shape = 0x7f0801ff;
    public static final int white_radius4_stork = 0x7f080200;
    public static final int white_radiustop20_shape = 0x7f080201;
    public static final int wxauthviewlink_shape = 0x7f080202;
    /**
     * This is the last constant. 0x7f080203 gives entry 0x203, which is 515, and with the first
     * entry at 7 the class holds 509 constants. Each value must keep agreeing with the packaged
     * table. A number changed in this file alone would make lookups return a different drawable,
     * or throw Resources.NotFoundException if no entry has that id.
     */
    public static final int zxl_flashlight_selector = 0x7f080203;

    /**
     * Private and empty, so no instance can be created. Together with the final modifier, this
     * leaves static field access as the only way to use the class.
     */
    private R$drawable() {
    }
}
