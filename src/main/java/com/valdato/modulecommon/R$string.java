/*
 * Maps each string resource name used by this module to a fixed int identifier, so code can refer
 * to a piece of text by a constant and fetch the text itself at runtime through the Android
 * getString methods on Resources or Context. Every member is a public static final int initialised
 * with a literal, so the compiler copies that literal into each class that reads it rather than
 * loading it from here. The values rise strictly in the same order as the names sorted by
 * character code, with occasional gaps, so no two names share an identifier. There are no methods,
 * no mutable state and no call order to respect.
 */
package com.valdato.modulecommon;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so it gets the
 * default one, although every member is static and an instance gives access to nothing extra.
 * Because each field is a compile-time constant, a class compiled against an older set of values
 * keeps its own copied literal until it is rebuilt, and could then ask for the wrong text.
 */
public final class R$string {
    /**
     * Capitalised names sort before lowercase ones by character code, which is why these four come
     * ahead of the abc_ entries; counting on from 2131755008 one step per line gives 2131755012
     * for the first abc_ name, which matches.
     */
    public static final int LocationMonitoring = 2131755008;
    public static final int Playback_failed = 2131755009;
    public static final int TTS = 2131755010;
    public static final int TTS_input = 2131755011;
    /**
     * The abc_ entries run without a gap from 2131755012 to 2131755038, one value per line, but
     * the sequence does not stay dense further down, so code should always use the names.
     */
    public static final int abc_action_bar_home_description = 2131755012;
    public static final int abc_action_bar_up_description = 2131755013;
    public static final int abc_action_menu_overflow_description = 2131755014;
    public static final int abc_action_mode_done = 2131755015;
    public static final int abc_activity_chooser_view_see_all = 2131755016;
    public static final int abc_activitychooserview_choose_application = 2131755017;
    public static final int abc_capital_off = 2131755018;
    public static final int abc_capital_on = 2131755019;
    public static final int abc_menu_alt_shortcut_label = 2131755020;
    public static final int abc_menu_ctrl_shortcut_label = 2131755021;
    public static final int abc_menu_delete_shortcut_label = 2131755022;
    public static final int abc_menu_enter_shortcut_label = 2131755023;
    public static final int abc_menu_function_shortcut_label = 2131755024;
    public static final int abc_menu_meta_shortcut_label = 2131755025;
    public static final int abc_menu_shift_shortcut_label = 2131755026;
    public static final int abc_menu_space_shortcut_label = 2131755027;
    public static final int abc_menu_sym_shortcut_label = 2131755028;
    public static final int abc_prepend_shortcut_label = 2131755029;
    public static final int abc_search_hint = 2131755030;
    public static final int abc_searchview_description_clear = 2131755031;
    public static final int abc_searchview_description_query = 2131755032;
    public static final int abc_searchview_description_search = 2131755033;
    public static final int abc_searchview_description_submit = 2131755034;
    public static final int abc_searchview_description_voice = 2131755035;
    public static final int abc_shareactionprovider_share_with = 2131755036;
    public static final int abc_shareactionprovider_share_with_application = 2131755037;
    public static final int abc_toolbar_collapse_description = 2131755038;
    /**
     * The add_tag family has one plain entry, eight error_ entries, one success entry and one
     * unknown_exception entry, each with its own identifier; distinct identifiers say nothing
     * about whether the texts behind them differ.
     */
    public static final int add_tag = 2131755039;
    public static final int add_tag_error_black_list = 2131755040;
    public static final int add_tag_error_count = 2131755041;
    public static final int add_tag_error_exceed = 2131755042;
    public static final int add_tag_error_frequency = 2131755043;
    public static final int add_tag_error_not_online = 2131755044;
    public static final int add_tag_error_null = 2131755045;
    public static final int add_tag_error_repeat = 2131755046;
    public static final int add_tag_error_unbind = 2131755047;
    public static final int add_tag_success = 2131755048;
    public static final int add_tag_unknown_exception = 2131755049;
    public static final int all_media = 2131755050;
    public static final int all_video = 2131755051;
    public static final int app_name = 2131755052;
    public static final int appbar_scrolling_view_behavior = 2131755053;
    /**
     * Like every field here, appid, appkey and appsecret hold only resource identifiers; the text
     * they point to is read from the packaged resources when getString is called and is not stored
     * in this class.
     */
    public static final int appid = 2131755054;
    public static final int appkey = 2131755055;
    public static final int appsecret = 2131755056;
    public static final int begin = 2131755057;
    public static final int behavior_scroll = 2131755058;
    /**
     * The bind_alias family and the unbind_alias family further down share the same seven error_
     * suffixes plus success and unknown_exception. Code that picks a message by outcome can
     * therefore choose the same suffix in either family.
     */
    public static final int bind_alias = 2131755059;
    public static final int bind_alias_error_alias_invalid = 2131755060;
    public static final int bind_alias_error_cid_lost = 2131755061;
    public static final int bind_alias_error_connect_lost = 2131755062;
    public static final int bind_alias_error_frequency = 2131755063;
    public static final int bind_alias_error_param_error = 2131755064;
    public static final int bind_alias_error_request_filter = 2131755065;
    public static final int bind_alias_error_sn_invalid = 2131755066;
    public static final int bind_alias_success = 2131755067;
    public static final int bind_alias_unknown_exception = 2131755068;
    public static final int bindcell = 2131755069;
    public static final int bottom_sheet_behavior = 2131755070;
    /**
     * The four brvah_ entries take consecutive values from 2131755071 to 2131755074.
     */
    public static final int brvah_load_complete = 2131755071;
    public static final int brvah_load_end = 2131755072;
    public static final int brvah_load_failed = 2131755073;
    public static final int brvah_loading = 2131755074;
    public static final int cancel = 2131755075;
    public static final int character_counter_content_description = 2131755076;
    /**
     * The sequence skips a value here: character_counter_content_description is 2131755076 and
     * this entry is 2131755078. The next line skips again, to 2131755080. An identifier must
     * therefore never be worked out as a neighbour's value plus one.
     */
    public static final int character_counter_pattern = 2131755078;
    /**
     * The chuck_ entries fill 2131755080 through 2131755106 with no gap, which gives 27 values for
     * 27 names.
     */
    public static final int chuck_body_content_truncated = 2131755080;
    public static final int chuck_body_omitted = 2131755081;
    public static final int chuck_body_unexpected_eof = 2131755082;
    public static final int chuck_browse_sql_database = 2131755083;
    public static final int chuck_clear = 2131755084;
    public static final int chuck_duration = 2131755085;
    public static final int chuck_method = 2131755086;
    public static final int chuck_name = 2131755087;
    public static final int chuck_no = 2131755088;
    public static final int chuck_notification_title = 2131755089;
    public static final int chuck_overview = 2131755090;
    public static final int chuck_protocol = 2131755091;
    public static final int chuck_request = 2131755092;
    public static final int chuck_request_size = 2131755093;
    public static final int chuck_request_time = 2131755094;
    public static final int chuck_response = 2131755095;
    public static final int chuck_response_size = 2131755096;
    public static final int chuck_response_time = 2131755097;
    public static final int chuck_search = 2131755098;
    public static final int chuck_share = 2131755099;
    public static final int chuck_share_as_curl = 2131755100;
    public static final int chuck_share_as_text = 2131755101;
    public static final int chuck_ssl = 2131755102;
    public static final int chuck_status = 2131755103;
    public static final int chuck_total_size = 2131755104;
    public static final int chuck_url = 2131755105;
    public static final int chuck_yes = 2131755106;
    public static final int clear = 2131755107;
    /**
     * Another single gap: clear is 2131755107 and clientid is 2131755109, so 2131755108 belongs to
     * no field in this class.
     */
    public static final int clientid = 2131755109;
    public static final int confirm = 2131755110;
    public static final int confirm_msg = 2131755111;
    public static final int cv_app_name = 2131755112;
    public static final int drivercall = 2131755113;
    public static final int driverschedule_edit_hint = 2131755114;
    public static final int duration = 2131755115;
    /**
     * The five empty_ entries are consecutive, from 2131755116 to 2131755120, and they sort ahead
     * of enablelog because the underscore has a lower character code than the letter l.
     */
    public static final int empty_error = 2131755116;
    public static final int empty_error_net = 2131755117;
    public static final int empty_loading = 2131755118;
    public static final int empty_nodata = 2131755119;
    public static final int empty_retry = 2131755120;
    public static final int enablelog = 2131755121;
    public static final int end = 2131755122;
    /**
     * end is 2131755122 and exit is 2131755124, and fab_transformation_scrim_behavior then jumps
     * to 2131755126. That makes two single gaps in three lines.
     */
    public static final int exit = 2131755124;
    public static final int fab_transformation_scrim_behavior = 2131755126;
    public static final int fab_transformation_sheet_behavior = 2131755127;
    /**
     * The seven fgh_ entries run unbroken from 2131755128 to 2131755134.
     */
    public static final int fgh_mask_bottom = 2131755128;
    public static final int fgh_mask_top_pull = 2131755129;
    public static final int fgh_mask_top_release = 2131755130;
    public static final int fgh_text_game_over = 2131755131;
    public static final int fgh_text_loading = 2131755132;
    public static final int fgh_text_loading_failed = 2131755133;
    public static final int fgh_text_loading_finish = 2131755134;
    public static final int findcar = 2131755135;
    public static final int fri = 2131755136;
    public static final int getclientid = 2131755137;
    public static final int good_hint = 2131755138;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755139;
    public static final int hintimagenum = 2131755140;
    public static final int hintphone = 2131755141;
    public static final int hintpwd = 2131755142;
    public static final int hintvercode = 2131755143;
    /**
     * image_num is 2131755145 while hintvercode is 2131755143, so 2131755144 is absent here.
     */
    public static final int image_num = 2131755145;
    public static final int image_picker = 2131755146;
    public static final int image_select = 2131755147;
    public static final int intelligent_assistants = 2131755148;
    public static final int ishand_back = 2131755149;
    public static final int ishand_put = 2131755150;
    public static final int ishand_reset = 2131755151;
    public static final int large_text = 2131755152;
    public static final int linesort = 2131755153;
    public static final int location = 2131755154;
    public static final int mastersecret = 2131755155;
    public static final int men_noavail = 2131755156;
    public static final int men_valid = 2131755157;
    public static final int modify = 2131755158;
    public static final int modify_service = 2131755159;
    public static final int mon = 2131755160;
    public static final int mtrl_chip_close_icon_content_description = 2131755162;
    /**
     * This is the largest jump in the class. mtrl_chip_close_icon_content_description is
     * 2131755162 and this entry is 2131755195, a step of 33, so the 32 values in between have no
     * field here.
     */
    public static final int nav_app_bar_navigate_up_description = 2131755195;
    public static final int nav_app_bar_open_drawer_description = 2131755196;
    public static final int network_invalid = 2131755197;
    public static final int no_clientid = 2131755198;
    public static final int nodata = 2131755199;
    public static final int objectbox_objectBrowserNotificationText = 2131755200;
    public static final int objectbox_objectBrowserNotificationTitle = 2131755201;
    public static final int ok = 2131755202;
    public static final int password_toggle_content_description = 2131755203;
    public static final int path_password_eye = 2131755204;
    public static final int path_password_eye_mask_strike_through = 2131755205;
    public static final int path_password_eye_mask_visible = 2131755206;
    public static final int path_password_strike_through = 2131755207;
    public static final int permission_tip = 2131755208;
    /**
     * The eight pickerview_ entries take consecutive values from 2131755209 to 2131755216. As with
     * the other families, each name is independent; their order comes only from sorting.
     */
    public static final int pickerview_cancel = 2131755209;
    public static final int pickerview_day = 2131755210;
    public static final int pickerview_hours = 2131755211;
    public static final int pickerview_minutes = 2131755212;
    public static final int pickerview_month = 2131755213;
    public static final int pickerview_seconds = 2131755214;
    public static final int pickerview_submit = 2131755215;
    public static final int pickerview_year = 2131755216;
    public static final int pmsg = 2131755217;
    public static final int progressActivityEmptyContentPlaceholder = 2131755218;
    public static final int progressActivityErrorContentPlaceholder = 2131755219;
    public static final int psmsg = 2131755220;
    public static final int push_notification_msg_content = 2131755221;
    public static final int push_notification_msg_title = 2131755222;
    public static final int push_notification_title = 2131755223;
    public static final int push_transmission_data = 2131755224;
    public static final int pwd = 2131755225;
    public static final int remark = 2131755226;
    public static final int sat = 2131755227;
    public static final int scanner_image = 2131755228;
    public static final int scanner_image_no_found = 2131755229;
    /**
     * scanner_image_no_found is 2131755229 and search_menu_title is 2131755231, so 2131755230 is
     * skipped.
     */
    public static final int search_menu_title = 2131755231;
    public static final int select_image_max = 2131755232;
    public static final int send_msg = 2131755233;
    public static final int set_heartbeat = 2131755234;
    public static final int set_silenttime = 2131755235;
    public static final int show_cid = 2131755236;
    public static final int show_version = 2131755237;
    public static final int silentime = 2131755238;
    public static final int single_type_choose = 2131755239;
    /**
     * The srl_ family holds 17 consecutive values, from 2131755240 to 2131755256. Its footer
     * entries sort ahead of its header entries because footer precedes header alphabetically.
     */
    public static final int srl_component_falsify = 2131755240;
    public static final int srl_content_empty = 2131755241;
    public static final int srl_footer_failed = 2131755242;
    public static final int srl_footer_finish = 2131755243;
    public static final int srl_footer_loading = 2131755244;
    public static final int srl_footer_nothing = 2131755245;
    public static final int srl_footer_pulling = 2131755246;
    public static final int srl_footer_refreshing = 2131755247;
    public static final int srl_footer_release = 2131755248;
    public static final int srl_header_failed = 2131755249;
    public static final int srl_header_finish = 2131755250;
    public static final int srl_header_loading = 2131755251;
    public static final int srl_header_pulling = 2131755252;
    public static final int srl_header_refreshing = 2131755253;
    public static final int srl_header_release = 2131755254;
    public static final int srl_header_secondary = 2131755255;
    public static final int srl_header_update = 2131755256;
    public static final int start = 2131755257;
    public static final int station = 2131755258;
    public static final int statistical_info = 2131755259;
    public static final int status_bar_notification_info_overflow = 2131755260;
    public static final int stay = 2131755261;
    public static final int stop = 2131755262;
    public static final int string_count = 2131755263;
    public static final int sun = 2131755264;
    /**
     * sun is 2131755264 and take_photo is 2131755266, so 2131755265 is the last single gap in the
     * class.
     */
    public static final int take_photo = 2131755266;
    public static final int take_photo_hint = 2131755267;
    public static final int thu = 2131755268;
    public static final int time = 2131755269;
    public static final int title_activity_scrolling = 2131755270;
    public static final int track = 2131755271;
    public static final int trackreplay = 2131755272;
    public static final int transmit = 2131755273;
    public static final int tue = 2131755274;
    /**
     * These nine error_, success and unknown_exception entries mirror the bind_alias family above
     * suffix for suffix. The whole family takes ten consecutive values, from 2131755275 to
     * 2131755284.
     */
    public static final int unbind_alias = 2131755275;
    public static final int unbind_alias_error_alias_invalid = 2131755276;
    public static final int unbind_alias_error_cid_lost = 2131755277;
    public static final int unbind_alias_error_connect_lost = 2131755278;
    public static final int unbind_alias_error_frequency = 2131755279;
    public static final int unbind_alias_error_param_error = 2131755280;
    public static final int unbind_alias_error_request_filter = 2131755281;
    public static final int unbind_alias_error_sn_invalid = 2131755282;
    public static final int unbind_alias_success = 2131755283;
    public static final int unbind_alias_unknown_exception = 2131755284;
    public static final int update_complete = 2131755285;
    public static final int update_fail = 2131755286;
    public static final int update_ing = 2131755287;
    public static final int update_start = 2131755288;
    public static final int version = 2131755289;
    public static final int video = 2131755290;
    public static final int videoplay = 2131755291;
    public static final int wed = 2131755292;
    /**
     * The 26 xupdate_ entries take consecutive values from 2131755293 to 2131755318. They close
     * the class with its highest identifier, because xupdate_ sorts last among the names.
     */
    public static final int xupdate_connecting_service = 2131755293;
    public static final int xupdate_download_complete = 2131755294;
    public static final int xupdate_error_check_apk_cache_dir_empty = 2131755295;
    public static final int xupdate_error_check_ignored_version = 2131755296;
    public static final int xupdate_error_check_json_empty = 2131755297;
    public static final int xupdate_error_check_net_request = 2131755298;
    public static final int xupdate_error_check_no_network = 2131755299;
    public static final int xupdate_error_check_no_new_version = 2131755300;
    public static final int xupdate_error_check_no_wifi = 2131755301;
    public static final int xupdate_error_check_parse = 2131755302;
    public static final int xupdate_error_check_updating = 2131755303;
    public static final int xupdate_error_download_failed = 2131755304;
    public static final int xupdate_error_download_permission_denied = 2131755305;
    public static final int xupdate_error_install_failed = 2131755306;
    public static final int xupdate_error_prompt_activity_destroy = 2131755307;
    public static final int xupdate_error_prompt_unknown = 2131755308;
    public static final int xupdate_lab_background_update = 2131755309;
    public static final int xupdate_lab_downloading = 2131755310;
    public static final int xupdate_lab_ignore = 2131755311;
    public static final int xupdate_lab_install = 2131755312;
    public static final int xupdate_lab_new_version_size = 2131755313;
    public static final int xupdate_lab_ready_update = 2131755314;
    public static final int xupdate_lab_update = 2131755315;
    public static final int xupdate_start_download = 2131755316;
    public static final int xupdate_tip_download_url_error = 2131755317;
    public static final int xupdate_tip_permissions_reject = 2131755318;
}
