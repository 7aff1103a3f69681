/*
 * Holds int constants that name string resources, so Java code can pass an ID such as
 * R$string.cancel to an Android resource lookup instead of writing the text itself. Each value
 * follows the Android resource ID layout: the top byte 0x7f marks the app's own package, the next
 * byte 0x10 marks the string type, and the low sixteen bits index the entry. The class has no
 * methods and no mutable state, so callers only read constants. The text each ID resolves to lives
 * in the packaged resource tables, not in this class.
 */
package com.valdato.modulepublic;

/** aapt-generated file mapping application string resource IDs to constants. */
public final class R$string {
  /**
   * The first constant takes entry index zero, giving 0x7f100000. The declarations run in
   * ascending ASCII order of their names, so capitalized names such as LocationMonitoring and TTS
   * come ahead of every lowercase name.
   */
  public static final int LocationMonitoring = 0x7f100000;
  /**
   * Index one follows index zero: 0x7f100001 = 0x7f100000 + 1, so Playback_failed is the second
   * string entry.
   */
  public static final int Playback_failed = 0x7f100001;
  /**
   * These are static final int compile-time constants, so javac copies each value into the classes
   * that use it. Changing a value here without recompiling those classes leaves them holding the
   * old ID.
   */
  public static final int TTS = 0x7f100002;
  public static final int TTS_input = 0x7f100003;
  /**
   * The abc_ constants run with no gaps from 0x7f100004 to 0x7f10001e, which is 0x1e - 0x04 + 1 =
   * 27 values, one per declaration in this block.
   */
  public static final int abc_action_bar_home_description = 0x7f100004;
  public static final int abc_action_bar_up_description = 0x7f100005;
  public static final int abc_action_menu_overflow_description = 0x7f100006;
  public static final int abc_action_mode_done = 0x7f100007;
  public static final int abc_activity_chooser_view_see_all = 0x7f100008;
  public static final int abc_activitychooserview_choose_application = 0x7f100009;
  public static final int abc_capital_off = 0x7f10000a;
  public static final int abc_capital_on = 0x7f10000b;
  public static final int abc_menu_alt_shortcut_label = 0x7f10000c;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f10000d;
  public static final int abc_menu_delete_shortcut_label = 0x7f10000e;
  public static final int abc_menu_enter_shortcut_label = 0x7f10000f;
  public static final int abc_menu_function_shortcut_label = 0x7f100010;
  public static final int abc_menu_meta_shortcut_label = 0x7f100011;
  public static final int abc_menu_shift_shortcut_label = 0x7f100012;
  public static final int abc_menu_space_shortcut_label = 0x7f100013;
  public static final int abc_menu_sym_shortcut_label = 0x7f100014;
  public static final int abc_prepend_shortcut_label = 0x7f100015;
  public static final int abc_search_hint = 0x7f100016;
  public static final int abc_searchview_description_clear = 0x7f100017;
  public static final int abc_searchview_description_query = 0x7f100018;
  public static final int abc_searchview_description_search = 0x7f100019;
  public static final int abc_searchview_description_submit = 0x7f10001a;
  public static final int abc_searchview_description_voice = 0x7f10001b;
  public static final int abc_shareactionprovider_share_with = 0x7f10001c;
  public static final int abc_shareactionprovider_share_with_application = 0x7f10001d;
  public static final int abc_toolbar_collapse_description = 0x7f10001e;
  /**
   * The add_tag constants take eleven consecutive indices, 0x1f through 0x29. The success, error
   * and unknown_exception names each get a separate ID, and nothing in this class groups them, so
   * code that turns an outcome into a message has to pick the matching constant itself.
   */
  public static final int add_tag = 0x7f10001f;
  public static final int add_tag_error_black_list = 0x7f100020;
  public static final int add_tag_error_count = 0x7f100021;
  public static final int add_tag_error_exceed = 0x7f100022;
  public static final int add_tag_error_frequency = 0x7f100023;
  public static final int add_tag_error_not_online = 0x7f100024;
  public static final int add_tag_error_null = 0x7f100025;
  public static final int add_tag_error_repeat = 0x7f100026;
  public static final int add_tag_error_unbind = 0x7f100027;
  public static final int add_tag_success = 0x7f100028;
  public static final int add_tag_unknown_exception = 0x7f100029;
  public static final int all_media = 0x7f10002a;
  public static final int all_video = 0x7f10002b;
  /**
   * Only the low sixteen bits change within this class: app_name is 0x7f10002c, so its entry index
   * is 0x2c = 44.
   */
  public static final int app_name = 0x7f10002c;
  public static final int appbar_scrolling_view_behavior = 0x7f10002d;
  public static final int appid = 0x7f10002e;
  public static final int appkey = 0x7f10002f;
  public static final int appsecret = 0x7f100030;
  public static final int begin = 0x7f100031;
  public static final int behavior_scroll = 0x7f100032;
  /**
   * The bind_alias constants fill ten consecutive indices, 0x33 through 0x3c, in the same suffix
   * order as the unbind_alias constants further down.
   */
  public static final int bind_alias = 0x7f100033;
  public static final int bind_alias_error_alias_invalid = 0x7f100034;
  public static final int bind_alias_error_cid_lost = 0x7f100035;
  public static final int bind_alias_error_connect_lost = 0x7f100036;
  public static final int bind_alias_error_frequency = 0x7f100037;
  public static final int bind_alias_error_param_error = 0x7f100038;
  public static final int bind_alias_error_request_filter = 0x7f100039;
  public static final int bind_alias_error_sn_invalid = 0x7f10003a;
  public static final int bind_alias_success = 0x7f10003b;
  public static final int bind_alias_unknown_exception = 0x7f10003c;
  public static final int bindcell = 0x7f10003d;
  public static final int bottom_sheet_behavior = 0x7f10003e;
  /**
   * The brvah_ constants occupy four consecutive indices, 0x3f to 0x42.
   */
  public static final int brvah_load_complete = 0x7f10003f;
  public static final int brvah_load_end = 0x7f100040;
  public static final int brvah_load_failed = 0x7f100041;
  public static final int brvah_loading = 0x7f100042;
  public static final int cancel = 0x7f100043;
  public static final int character_counter_content_description = 0x7f100044;
  /**
   * The value skips from 0x7f100044 to 0x7f100046, so entry indices here are not contiguous. An ID
   * must never be computed by adding an offset to a neighbouring constant: 0x7f100044 + 1 is not
   * character_counter_pattern.
   */
  public static final int character_counter_pattern = 0x7f100046;
  /**
   * The chuck_ constants run with no gaps from 0x48 to 0x62, 27 values. The index just before,
   * 0x47, has no constant here, which is a second gap right after the one at 0x45.
   */
  public static final int chuck_body_content_truncated = 0x7f100048;
  public static final int chuck_body_omitted = 0x7f100049;
  public static final int chuck_body_unexpected_eof = 0x7f10004a;
  public static final int chuck_browse_sql_database = 0x7f10004b;
  public static final int chuck_clear = 0x7f10004c;
  public static final int chuck_duration = 0x7f10004d;
  public static final int chuck_method = 0x7f10004e;
  public static final int chuck_name = 0x7f10004f;
  public static final int chuck_no = 0x7f100050;
  public static final int chuck_notification_title = 0x7f100051;
  public static final int chuck_overview = 0x7f100052;
  public static final int chuck_protocol = 0x7f100053;
  public static final int chuck_request = 0x7f100054;
  public static final int chuck_request_size = 0x7f100055;
  public static final int chuck_request_time = 0x7f100056;
  public static final int chuck_response = 0x7f100057;
  public static final int chuck_response_size = 0x7f100058;
  public static final int chuck_response_time = 0x7f100059;
  public static final int chuck_search = 0x7f10005a;
  public static final int chuck_share = 0x7f10005b;
  public static final int chuck_share_as_curl = 0x7f10005c;
  public static final int chuck_share_as_text = 0x7f10005d;
  public static final int chuck_ssl = 0x7f10005e;
  public static final int chuck_status = 0x7f10005f;
  public static final int chuck_total_size = 0x7f100060;
  public static final int chuck_url = 0x7f100061;
  public static final int chuck_yes = 0x7f100062;
  public static final int clear = 0x7f100063;
  /**
   * Another skip: clear is 0x7f100063 and clientid is 0x7f100065, so 0x64 belongs to no constant
   * in this class.
   */
  public static final int clientid = 0x7f100065;
  public static final int confirm = 0x7f100066;
  public static final int confirm_msg = 0x7f100067;
  public static final int cv_app_name = 0x7f100068;
  public static final int drivercall = 0x7f100069;
  public static final int driverschedule_edit_hint = 0x7f10006a;
  public static final int duration = 0x7f10006b;
  public static final int empty_error = 0x7f10006c;
  public static final int empty_error_net = 0x7f10006d;
  public static final int empty_loading = 0x7f10006e;
  public static final int empty_nodata = 0x7f10006f;
  public static final int empty_retry = 0x7f100070;
  public static final int enablelog = 0x7f100071;
  public static final int end = 0x7f100072;
  /**
   * The value jumps from end at 0x72 to exit at 0x74, and then to 0x76 on the next line, a
   * two-step gap each time.
   */
  public static final int exit = 0x7f100074;
  public static final int fab_transformation_scrim_behavior = 0x7f100076;
  public static final int fab_transformation_sheet_behavior = 0x7f100077;
  /**
   * The fgh_ constants take seven consecutive indices, 0x78 through 0x7e.
   */
  public static final int fgh_mask_bottom = 0x7f100078;
  public static final int fgh_mask_top_pull = 0x7f100079;
  public static final int fgh_mask_top_release = 0x7f10007a;
  public static final int fgh_text_game_over = 0x7f10007b;
  public static final int fgh_text_loading = 0x7f10007c;
  public static final int fgh_text_loading_failed = 0x7f10007d;
  public static final int fgh_text_loading_finish = 0x7f10007e;
  public static final int findcar = 0x7f10007f;
  public static final int fri = 0x7f100080;
  public static final int getclientid = 0x7f100081;
  public static final int good_hint = 0x7f100082;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f100083;
  public static final int hintimagenum = 0x7f100084;
  public static final int hintphone = 0x7f100085;
  public static final int hintpwd = 0x7f100086;
  public static final int hintvercode = 0x7f100087;
  /**
   * hintvercode is 0x87 and image_num is 0x89, so the sequence skips 0x88 here.
   */
  public static final int image_num = 0x7f100089;
  public static final int image_picker = 0x7f10008a;
  public static final int image_select = 0x7f10008b;
  public static final int intelligent_assistants = 0x7f10008c;
  public static final int ishand_back = 0x7f10008d;
  public static final int ishand_put = 0x7f10008e;
  public static final int ishand_reset = 0x7f10008f;
  public static final int large_text = 0x7f100090;
  public static final int linesort = 0x7f100091;
  public static final int location = 0x7f100092;
  public static final int mastersecret = 0x7f100093;
  public static final int men_noavail = 0x7f100094;
  public static final int men_valid = 0x7f100095;
  public static final int modify = 0x7f100096;
  public static final int modify_service = 0x7f100097;
  public static final int mon = 0x7f100098;
  public static final int mtrl_chip_close_icon_content_description = 0x7f10009a;
  /**
   * From mtrl_chip_close_icon_content_description at 0x7f10009a the next value is 0x7f1000bb, a
   * jump of 0x21, or 33 indices. This is the widest gap between neighbouring constants in the
   * class. Every other gap is two.
   */
  public static final int nav_app_bar_navigate_up_description = 0x7f1000bb;
  public static final int nav_app_bar_open_drawer_description = 0x7f1000bc;
  public static final int network_invalid = 0x7f1000bd;
  public static final int no_clientid = 0x7f1000be;
  public static final int nodata = 0x7f1000bf;
  /**
   * The objectbox_ constants hold two consecutive indices, 0xc0 and 0xc1. Their mixed-case
   * suffixes still sort after nodata because the prefix decides the order first.
   */
  public static final int objectbox_objectBrowserNotificationText = 0x7f1000c0;
  public static final int objectbox_objectBrowserNotificationTitle = 0x7f1000c1;
  public static final int ok = 0x7f1000c2;
  public static final int password_toggle_content_description = 0x7f1000c3;
  public static final int path_password_eye = 0x7f1000c4;
  public static final int path_password_eye_mask_strike_through = 0x7f1000c5;
  public static final int path_password_eye_mask_visible = 0x7f1000c6;
  public static final int path_password_strike_through = 0x7f1000c7;
  public static final int permission_tip = 0x7f1000c8;
  /**
   * The pickerview_ constants run from 0xc9 to 0xd0, eight values with no gaps.
   */
  public static final int pickerview_cancel = 0x7f1000c9;
  public static final int pickerview_day = 0x7f1000ca;
  public static final int pickerview_hours = 0x7f1000cb;
  public static final int pickerview_minutes = 0x7f1000cc;
  public static final int pickerview_month = 0x7f1000cd;
  public static final int pickerview_seconds = 0x7f1000ce;
  public static final int pickerview_submit = 0x7f1000cf;
  public static final int pickerview_year = 0x7f1000d0;
  public static final int pmsg = 0x7f1000d1;
  public static final int progressActivityEmptyContentPlaceholder = 0x7f1000d2;
  public static final int progressActivityErrorContentPlaceholder = 0x7f1000d3;
  public static final int psmsg = 0x7f1000d4;
  public static final int push_notification_msg_content = 0x7f1000d5;
  public static final int push_notification_msg_title = 0x7f1000d6;
  public static final int push_notification_title = 0x7f1000d7;
  public static final int push_transmission_data = 0x7f1000d8;
  public static final int pwd = 0x7f1000d9;
  public static final int remark = 0x7f1000da;
  public static final int sat = 0x7f1000db;
  public static final int scanner_image = 0x7f1000dc;
  public static final int scanner_image_no_found = 0x7f1000dd;
  /**
   * scanner_image_no_found is 0xdd and search_menu_title is 0xdf, so 0xde is skipped.
   */
  public static final int search_menu_title = 0x7f1000df;
  public static final int select_image_max = 0x7f1000e0;
  public static final int send_msg = 0x7f1000e1;
  public static final int set_heartbeat = 0x7f1000e2;
  public static final int set_silenttime = 0x7f1000e3;
  public static final int show_cid = 0x7f1000e4;
  public static final int show_version = 0x7f1000e5;
  public static final int silentime = 0x7f1000e6;
  public static final int single_type_choose = 0x7f1000e7;
  /**
   * The srl_ constants fill 17 consecutive indices, 0xe8 through 0xf8. The footer names sort ahead
   * of the header names, so their IDs come first even though the two sets are parallel.
   */
  public static final int srl_component_falsify = 0x7f1000e8;
  public static final int srl_content_empty = 0x7f1000e9;
  public static final int srl_footer_failed = 0x7f1000ea;
  public static final int srl_footer_finish = 0x7f1000eb;
  public static final int srl_footer_loading = 0x7f1000ec;
  public static final int srl_footer_nothing = 0x7f1000ed;
  public static final int srl_footer_pulling = 0x7f1000ee;
  public static final int srl_footer_refreshing = 0x7f1000ef;
  public static final int srl_footer_release = 0x7f1000f0;
  public static final int srl_header_failed = 0x7f1000f1;
  public static final int srl_header_finish = 0x7f1000f2;
  public static final int srl_header_loading = 0x7f1000f3;
  public static final int srl_header_pulling = 0x7f1000f4;
  public static final int srl_header_refreshing = 0x7f1000f5;
  public static final int srl_header_release = 0x7f1000f6;
  public static final int srl_header_secondary = 0x7f1000f7;
  public static final int srl_header_update = 0x7f1000f8;
  /**
   * Names sort character by character, not by word. station (0xfa) comes before statistical_info
   * (0xfb) because o precedes s after the shared stati, and status_bar (0xfc) follows because u
   * sorts after i.
   */
  public static final int start = 0x7f1000f9;
  public static final int station = 0x7f1000fa;
  public static final int statistical_info = 0x7f1000fb;
  public static final int status_bar_notification_info_overflow = 0x7f1000fc;
  public static final int stay = 0x7f1000fd;
  public static final int stop = 0x7f1000fe;
  public static final int string_count = 0x7f1000ff;
  public static final int sun = 0x7f100100;
  /**
   * sun is 0x100 and take_photo is 0x102, so 0x101 is skipped. Past 0xff the index needs more than
   * one byte, which the sixteen-bit entry field allows.
   */
  public static final int take_photo = 0x7f100102;
  public static final int take_photo_hint = 0x7f100103;
  public static final int thu = 0x7f100104;
  public static final int time = 0x7f100105;
  public static final int title_activity_scrolling = 0x7f100106;
  public static final int track = 0x7f100107;
  public static final int trackreplay = 0x7f100108;
  public static final int transmit = 0x7f100109;
  public static final int tue = 0x7f10010a;
  /**
   * The unbind_alias constants mirror bind_alias suffix for suffix, and each pair differs by the
   * same amount. For example, 0x10b - 0x33 = 0xd8 and 0x114 - 0x3c = 0xd8. Code must still name
   * each constant directly rather than add 0xd8, because that offset is only a result of sort
   * order.
   */
  public static final int unbind_alias = 0x7f10010b;
  public static final int unbind_alias_error_alias_invalid = 0x7f10010c;
  public static final int unbind_alias_error_cid_lost = 0x7f10010d;
  public static final int unbind_alias_error_connect_lost = 0x7f10010e;
  public static final int unbind_alias_error_frequency = 0x7f10010f;
  public static final int unbind_alias_error_param_error = 0x7f100110;
  public static final int unbind_alias_error_request_filter = 0x7f100111;
  public static final int unbind_alias_error_sn_invalid = 0x7f100112;
  public static final int unbind_alias_success = 0x7f100113;
  public static final int unbind_alias_unknown_exception = 0x7f100114;
  /**
   * The update_ constants hold four consecutive indices, 0x115 to 0x118. They sort after the
   * unbind_alias names and before version.
   */
  public static final int update_complete = 0x7f100115;
  public static final int update_fail = 0x7f100116;
  public static final int update_ing = 0x7f100117;
  public static final int update_start = 0x7f100118;
  public static final int version = 0x7f100119;
  public static final int video = 0x7f10011a;
  public static final int videoplay = 0x7f10011b;
  public static final int wed = 0x7f10011c;
  /**
   * The xupdate_ constants run with no gaps from 0x11d to 0x136, 26 values, and they close the
   * list.
   */
  public static final int xupdate_connecting_service = 0x7f10011d;
  public static final int xupdate_download_complete = 0x7f10011e;
  public static final int xupdate_error_check_apk_cache_dir_empty = 0x7f10011f;
  public static final int xupdate_error_check_ignored_version = 0x7f100120;
  public static final int xupdate_error_check_json_empty = 0x7f100121;
  public static final int xupdate_error_check_net_request = 0x7f100122;
  public static final int xupdate_error_check_no_network = 0x7f100123;
  public static final int xupdate_error_check_no_new_version = 0x7f100124;
  public static final int xupdate_error_check_no_wifi = 0x7f100125;
  public static final int xupdate_error_check_parse = 0x7f100126;
  public static final int xupdate_error_check_updating = 0x7f100127;
  public static final int xupdate_error_download_failed = 0x7f100128;
  public static final int xupdate_error_download_permission_denied = 0x7f100129;
  public static final int xupdate_error_install_failed = 0x7f10012a;
  public static final int xupdate_error_prompt_activity_destroy = 0x7f10012b;
  public static final int xupdate_error_prompt_unknown = 0x7f10012c;
  public static final int xupdate_lab_background_update = 0x7f10012d;
  public static final int xupdate_lab_downloading = 0x7f10012e;
  public static final int xupdate_lab_ignore = 0x7f10012f;
  public static final int xupdate_lab_install = 0x7f100130;
  public static final int xupdate_lab_new_version_size = 0x7f100131;
  public static final int xupdate_lab_ready_update = 0x7f100132;
  public static final int xupdate_lab_update = 0x7f100133;
  public static final int xupdate_start_download = 0x7f100134;
  public static final int xupdate_tip_download_url_error = 0x7f100135;
  /**
   * This is the highest value in the class. Its index is 0x136 = 310, so indices run from 0 to 310
   * while only 270 constants are declared. The unassigned indices are the gaps noted above, and
   * code must not assume every index in that range has a constant here.
   */
  public static final int xupdate_tip_permissions_reject = 0x7f100136;
}
