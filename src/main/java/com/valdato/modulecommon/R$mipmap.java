/*
 * Holds named int constants for mipmap image resources, one public static final field per image,
 * with no methods, shared state or call order to respect. All 380 values share the upper half
 * 0x7f0e, and their lower half counts up by one from 0x0000 to 0x017b, in the same ascending order
 * as the field names. Every field is a compile-time constant, so Java copies its value into each
 * class that reads it when that class is compiled. The fields can also be used as switch case
 * labels and annotation arguments.
 */
package com.valdato.modulecommon;

/**
 * Resource constants.
 */
public final class R$mipmap {

    /**
     * Numbering starts here at lower half 0x0000. Each later field equals 0x7f0e0000 plus its
     * zero-based position, so addressbook_search at position 2 is 0x7f0e0002, and no two fields
     * share a value. Because names and numbers rise together, a name added mid-list keeps this
     * pattern only if every later value moves up by one.
     */
    public static final int addressbook_group = 0x7f0e0000;
    public static final int addressbook_linkman = 0x7f0e0001;
    public static final int addressbook_search = 0x7f0e0002;
    public static final int application_add = 0x7f0e0003;
    public static final int application_delete = 0x7f0e0004;
    public static final int bbg_popup_bg = 0x7f0e0005;
    public static final int close = 0x7f0e0006;
    public static final int doing = 0x7f0e0007;
    public static final int empty_nodata = 0x7f0e0008;
    public static final int empty_nonetwork = 0x7f0e0009;
    /**
     * The ic_ names run from position 10 (0x0a) through ic_waitgo at 0x59, which is 80 entries.
     * They sort ahead of every icon_ name because an underscore has a lower character code than
     * the letter o.
     */
    public static final int ic_add = 0x7f0e000a;
    public static final int ic_approve = 0x7f0e000b;
    public static final int ic_approve_success = 0x7f0e000c;
    public static final int ic_attent = 0x7f0e000d;
    /**
     * Several ic_ names come in _sel and _unsel pairs: attention, book, home, mine, moon, normal
     * and put. Since s sorts before u, each _sel value is exactly one below its _unsel partner, as
     * here with 0x0e and 0x0f.
     */
    public static final int ic_attention_sel = 0x7f0e000e;
    public static final int ic_attention_unsel = 0x7f0e000f;
    public static final int ic_bag = 0x7f0e0010;
    public static final int ic_banner = 0x7f0e0011;
    public static final int ic_bg = 0x7f0e0012;
    public static final int ic_bg_switch = 0x7f0e0013;
    public static final int ic_black_down = 0x7f0e0014;
    public static final int ic_blue_draw = 0x7f0e0015;
    public static final int ic_book_sel = 0x7f0e0016;
    public static final int ic_book_unsel = 0x7f0e0017;
    public static final int ic_btn_balance = 0x7f0e0018;
    public static final int ic_btn_circle = 0x7f0e0019;
    public static final int ic_call = 0x7f0e001a;
    public static final int ic_call_white = 0x7f0e001b;
    public static final int ic_category = 0x7f0e001c;
    public static final int ic_code = 0x7f0e001d;
    public static final int ic_code_bg = 0x7f0e001e;
    public static final int ic_code_deposit = 0x7f0e001f;
    public static final int ic_code_editor = 0x7f0e0020;
    public static final int ic_code_rulebg = 0x7f0e0021;
    public static final int ic_code_step = 0x7f0e0022;
    public static final int ic_codebtn = 0x7f0e0023;
    public static final int ic_country = 0x7f0e0024;
    public static final int ic_country_china = 0x7f0e0025;
    public static final int ic_coupon_down = 0x7f0e0026;
    public static final int ic_coupon_open = 0x7f0e0027;
    /**
     * ic_down, ic_online and ic_outline each carry the same three suffixes _no, _non_vio and
     * _stop. That gives three runs of four consecutive values: 0x28 to 0x2b, 0x44 to 0x47 and 0x48
     * to 0x4b.
     */
    public static final int ic_down = 0x7f0e0028;
    public static final int ic_down_no = 0x7f0e0029;
    public static final int ic_down_non_vio = 0x7f0e002a;
    public static final int ic_down_stop = 0x7f0e002b;
    public static final int ic_editor = 0x7f0e002c;
    public static final int ic_empty_doing = 0x7f0e002d;
    public static final int ic_end_bg = 0x7f0e002e;
    public static final int ic_gift = 0x7f0e002f;
    public static final int ic_gret_draw = 0x7f0e0030;
    public static final int ic_grey_attention = 0x7f0e0031;
    public static final int ic_hint = 0x7f0e0032;
    public static final int ic_home_sel = 0x7f0e0033;
    public static final int ic_home_unsel = 0x7f0e0034;
    public static final int ic_idcard_back = 0x7f0e0035;
    public static final int ic_idcard_positive = 0x7f0e0036;
    public static final int ic_launcher = 0x7f0e0037;
    public static final int ic_location = 0x7f0e0038;
    public static final int ic_login_botom = 0x7f0e0039;
    public static final int ic_mine_sel = 0x7f0e003a;
    public static final int ic_mine_unsel = 0x7f0e003b;
    public static final int ic_moon_sel = 0x7f0e003c;
    public static final int ic_moon_unsel = 0x7f0e003d;
    public static final int ic_msg = 0x7f0e003e;
    public static final int ic_next_white = 0x7f0e003f;
    public static final int ic_normal_sel = 0x7f0e0040;
    public static final int ic_normal_unsel = 0x7f0e0041;
    public static final int ic_notice = 0x7f0e0042;
    public static final int ic_notification_launcher = 0x7f0e0043;
    public static final int ic_online = 0x7f0e0044;
    public static final int ic_online_no = 0x7f0e0045;
    public static final int ic_online_non_vio = 0x7f0e0046;
    public static final int ic_online_stop = 0x7f0e0047;
    public static final int ic_outline = 0x7f0e0048;
    public static final int ic_outline_no = 0x7f0e0049;
    public static final int ic_outline_non_vio = 0x7f0e004a;
    public static final int ic_outline_stop = 0x7f0e004b;
    public static final int ic_put_sel = 0x7f0e004c;
    public static final int ic_put_unsel = 0x7f0e004d;
    public static final int ic_red_coll = 0x7f0e004e;
    public static final int ic_red_hint = 0x7f0e004f;
    public static final int ic_red_small = 0x7f0e0050;
    public static final int ic_search_bg = 0x7f0e0051;
    public static final int ic_sel = 0x7f0e0052;
    public static final int ic_serach = 0x7f0e0053;
    public static final int ic_socre_bg = 0x7f0e0054;
    public static final int ic_tab_bg = 0x7f0e0055;
    public static final int ic_test1 = 0x7f0e0056;
    public static final int ic_test2 = 0x7f0e0057;
    public static final int ic_unsel = 0x7f0e0058;
    public static final int ic_waitgo = 0x7f0e0059;
    /**
     * The icon_ names fill the middle of the list, from 0x5a through icon_wx at 0x170. That is 368
     * - 90 + 1 = 279 entries, the largest single prefix in the class.
     */
    public static final int icon_addressbook_default = 0x7f0e005a;
    public static final int icon_addressbook_selected = 0x7f0e005b;
    public static final int icon_alarmrecord = 0x7f0e005c;
    public static final int icon_alarmrecords = 0x7f0e005d;
    public static final int icon_album_index = 0x7f0e005e;
    public static final int icon_alipay = 0x7f0e005f;
    /**
     * The 24 icon_analog_ entries from 0x60 to 0x77 form a regular grid: down then up, each split
     * into lostline, offline and online, each with plain, _non, _vio and _vio_non variants. Adding
     * 4 steps to the next of lostline, offline and online, and adding 12 switches from down to up.
     * For example, icon_analog_down_offline_vio is 0x60 + 4 + 2 = 0x66, and its up partner is 0x66
     * + 12 = 0x72.
     */
    public static final int icon_analog_down_lostline = 0x7f0e0060;
    public static final int icon_analog_down_lostline_non = 0x7f0e0061;
    public static final int icon_analog_down_lostline_vio = 0x7f0e0062;
    public static final int icon_analog_down_lostline_vio_non = 0x7f0e0063;
    public static final int icon_analog_down_offline = 0x7f0e0064;
    public static final int icon_analog_down_offline_non = 0x7f0e0065;
    public static final int icon_analog_down_offline_vio = 0x7f0e0066;
    public static final int icon_analog_down_offline_vio_non = 0x7f0e0067;
    public static final int icon_analog_down_online = 0x7f0e0068;
    public static final int icon_analog_down_online_non = 0x7f0e0069;
    public static final int icon_analog_down_online_vio = 0x7f0e006a;
    public static final int icon_analog_down_online_vio_non = 0x7f0e006b;
    public static final int icon_analog_up_lostline = 0x7f0e006c;
    public static final int icon_analog_up_lostline_non = 0x7f0e006d;
    public static final int icon_analog_up_lostline_vio = 0x7f0e006e;
    public static final int icon_analog_up_lostline_vio_non = 0x7f0e006f;
    public static final int icon_analog_up_offline = 0x7f0e0070;
    public static final int icon_analog_up_offline_non = 0x7f0e0071;
    public static final int icon_analog_up_offline_vio = 0x7f0e0072;
    public static final int icon_analog_up_offline_vio_non = 0x7f0e0073;
    public static final int icon_analog_up_online = 0x7f0e0074;
    public static final int icon_analog_up_online_non = 0x7f0e0075;
    public static final int icon_analog_up_online_vio = 0x7f0e0076;
    public static final int icon_analog_up_online_vio_non = 0x7f0e0077;
    /**
     * icon_analogline and its suffixed forms come after every icon_analog_ entry, because the
     * underscore (0x5F) sorts before the letter l (0x6C).
     */
    public static final int icon_analogline = 0x7f0e0078;
    public static final int icon_analogline_bigsattion = 0x7f0e0079;
    public static final int icon_analogline_down_arrow = 0x7f0e007a;
    public static final int icon_analogline_smallstation = 0x7f0e007b;
    public static final int icon_analogline_transferstation = 0x7f0e007c;
    public static final int icon_analogline_up_arrow = 0x7f0e007d;
    public static final int icon_app_banner = 0x7f0e007e;
    public static final int icon_app_default = 0x7f0e007f;
    public static final int icon_app_more = 0x7f0e0080;
    public static final int icon_app_notice = 0x7f0e0081;
    public static final int icon_app_selector = 0x7f0e0082;
    /**
     * icon_assistant_ and icon_assitant_ are separate prefixes as they stand. The first sorts
     * earlier because s comes before t at the fifth letter, so its three entries take 0x83 to 0x85
     * and the second's eight take 0x86 to 0x8d.
     */
    public static final int icon_assistant_add = 0x7f0e0083;
    public static final int icon_assistant_delete = 0x7f0e0084;
    public static final int icon_assistant_move = 0x7f0e0085;
    public static final int icon_assitant_alarm = 0x7f0e0086;
    public static final int icon_assitant_calendar = 0x7f0e0087;
    public static final int icon_assitant_mileage = 0x7f0e0088;
    public static final int icon_assitant_news = 0x7f0e0089;
    public static final int icon_assitant_today = 0x7f0e008a;
    public static final int icon_assitant_trip = 0x7f0e008b;
    public static final int icon_assitant_violation = 0x7f0e008c;
    public static final int icon_assitant_weather = 0x7f0e008d;
    public static final int icon_attendance_phone = 0x7f0e008e;
    public static final int icon_attendance_record = 0x7f0e008f;
    public static final int icon_attendance_vehiclereceiver = 0x7f0e0090;
    /**
     * icon_attendanceclock sorts after icon_attendance_vehiclereceiver, not before, because the
     * underscore after "attendance" has a lower code than c.
     */
    public static final int icon_attendanceclock = 0x7f0e0091;
    public static final int icon_attendancerecord = 0x7f0e0092;
    public static final int icon_bg_big = 0x7f0e0093;
    public static final int icon_bg_center = 0x7f0e0094;
    public static final int icon_bg_menu = 0x7f0e0095;
    public static final int icon_bg_small = 0x7f0e0096;
    public static final int icon_bigstationrate = 0x7f0e0097;
    public static final int icon_busz_station = 0x7f0e0098;
    public static final int icon_calendar = 0x7f0e0099;
    public static final int icon_calendarview_expand = 0x7f0e009a;
    public static final int icon_calendarview_packup = 0x7f0e009b;
    public static final int icon_callphone = 0x7f0e009c;
    public static final int icon_cardbag_add = 0x7f0e009d;
    public static final int icon_carinfo_classes = 0x7f0e009e;
    public static final int icon_carinfo_invalid = 0x7f0e009f;
    public static final int icon_carinfo_valid = 0x7f0e00a0;
    public static final int icon_carinfo_vehicle = 0x7f0e00a1;
    public static final int icon_cartripspunctualityrate = 0x7f0e00a2;
    public static final int icon_changephone_prompt = 0x7f0e00a3;
    public static final int icon_charge = 0x7f0e00a4;
    public static final int icon_close_arrow = 0x7f0e00a5;
    public static final int icon_close_notice = 0x7f0e00a6;
    public static final int icon_code = 0x7f0e00a7;
    public static final int icon_code_tip = 0x7f0e00a8;
    public static final int icon_code_top = 0x7f0e00a9;
    public static final int icon_coll = 0x7f0e00aa;
    public static final int icon_contactdetail_top = 0x7f0e00ab;
    public static final int icon_crop_selected = 0x7f0e00ac;
    public static final int icon_dailyplan = 0x7f0e00ad;
    public static final int icon_default = 0x7f0e00ae;
    public static final int icon_default_noimage = 0x7f0e00af;
    public static final int icon_delete = 0x7f0e00b0;
    public static final int icon_delete_task = 0x7f0e00b1;
    public static final int icon_depart = 0x7f0e00b2;
    public static final int icon_device_manage = 0x7f0e00b3;
    public static final int icon_dismiss = 0x7f0e00b4;
    public static final int icon_dispatchlineallocation = 0x7f0e00b5;
    public static final int icon_donotdisturb = 0x7f0e00b6;
    public static final int icon_down = 0x7f0e00b7;
    public static final int icon_down_arrow = 0x7f0e00b8;
    public static final int icon_driver_report = 0x7f0e00b9;
    public static final int icon_drivernum = 0x7f0e00ba;
    public static final int icon_driving_record = 0x7f0e00bb;
    public static final int icon_drivingrecord = 0x7f0e00bc;
    public static final int icon_drivingrecordoperation = 0x7f0e00bd;
    public static final int icon_feedbacklistdefault = 0x7f0e00be;
    public static final int icon_feedbackreply = 0x7f0e00bf;
    public static final int icon_filter = 0x7f0e00c0;
    public static final int icon_findfeedback = 0x7f0e00c1;
    public static final int icon_findingacar = 0x7f0e00c2;
    public static final int icon_gif = 0x7f0e00c3;
    public static final int icon_header_default = 0x7f0e00c4;
    public static final int icon_header_line = 0x7f0e00c5;
    public static final int icon_header_refresh_or = 0x7f0e00c6;
    public static final int icon_header_refresh_qing = 0x7f0e00c7;
    public static final int icon_header_refresh_xue = 0x7f0e00c8;
    public static final int icon_header_refresh_yu = 0x7f0e00c9;
    public static final int icon_heavyrain = 0x7f0e00ca;
    public static final int icon_heavysnow = 0x7f0e00cb;
    public static final int icon_highesttimes = 0x7f0e00cc;
    public static final int icon_home_default = 0x7f0e00cd;
    public static final int icon_home_selected = 0x7f0e00ce;
    public static final int icon_image_camera = 0x7f0e00cf;
    public static final int icon_image_check = 0x7f0e00d0;
    public static final int icon_image_checked = 0x7f0e00d1;
    public static final int icon_image_default = 0x7f0e00d2;
    public static final int icon_image_folder = 0x7f0e00d3;
    public static final int icon_image_folder_checked = 0x7f0e00d4;
    public static final int icon_image_picker = 0x7f0e00d5;
    public static final int icon_input_del = 0x7f0e00d6;
    public static final int icon_invite = 0x7f0e00d7;
    public static final int icon_land_updateb = 0x7f0e00d8;
    public static final int icon_left_arrow_black = 0x7f0e00d9;
    public static final int icon_left_arrow_grey = 0x7f0e00da;
    public static final int icon_linecollection = 0x7f0e00db;
    public static final int icon_linements_mileage = 0x7f0e00dc;
    public static final int icon_linements_operation = 0x7f0e00dd;
    public static final int icon_linestatements = 0x7f0e00de;
    public static final int icon_llyt_bg = 0x7f0e00df;
    public static final int icon_locationsurveillance = 0x7f0e00e0;
    public static final int icon_locusplayback = 0x7f0e00e1;
    public static final int icon_logo = 0x7f0e00e2;
    public static final int icon_longday = 0x7f0e00e3;
    /**
     * The icon_main_ entries span 0xe4 to 0xf6, which is 0xf6 - 0xe4 + 1 = 19 consecutive values.
     */
    public static final int icon_main_add = 0x7f0e00e4;
    public static final int icon_main_address = 0x7f0e00e5;
    public static final int icon_main_carnum = 0x7f0e00e6;
    public static final int icon_main_first = 0x7f0e00e7;
    public static final int icon_main_line = 0x7f0e00e8;
    public static final int icon_main_notrip = 0x7f0e00e9;
    public static final int icon_main_null = 0x7f0e00ea;
    public static final int icon_main_opreation = 0x7f0e00eb;
    public static final int icon_main_or = 0x7f0e00ec;
    public static final int icon_main_qing = 0x7f0e00ed;
    public static final int icon_main_right = 0x7f0e00ee;
    public static final int icon_main_second = 0x7f0e00ef;
    public static final int icon_main_third = 0x7f0e00f0;
    public static final int icon_main_time = 0x7f0e00f1;
    public static final int icon_main_violation = 0x7f0e00f2;
    public static final int icon_main_warnig = 0x7f0e00f3;
    public static final int icon_main_xue = 0x7f0e00f4;
    public static final int icon_main_yestrip = 0x7f0e00f5;
    public static final int icon_main_yu = 0x7f0e00f6;
    public static final int icon_management = 0x7f0e00f7;
    public static final int icon_management_vehicles = 0x7f0e00f8;
    public static final int icon_message = 0x7f0e00f9;
    public static final int icon_mian_left = 0x7f0e00fa;
    public static final int icon_mileagealarm = 0x7f0e00fb;
    public static final int icon_milrecords = 0x7f0e00fc;
    public static final int icon_mine_bg = 0x7f0e00fd;
    public static final int icon_mine_changephone = 0x7f0e00fe;
    public static final int icon_mine_company = 0x7f0e00ff;
    public static final int icon_mine_default = 0x7f0e0100;
    public static final int icon_mine_download = 0x7f0e0101;
    public static final int icon_mine_feedback = 0x7f0e0102;
    public static final int icon_mine_friend = 0x7f0e0103;
    public static final int icon_mine_header = 0x7f0e0104;
    public static final int icon_mine_header_bg = 0x7f0e0105;
    public static final int icon_mine_idea = 0x7f0e0106;
    public static final int icon_mine_next = 0x7f0e0107;
    public static final int icon_mine_selected = 0x7f0e0108;
    public static final int icon_mine_service = 0x7f0e0109;
    public static final int icon_mine_setting = 0x7f0e010a;
    public static final int icon_mine_update = 0x7f0e010b;
    /**
     * The icon_mon_ entries span 0x10c to 0x11a, which is 15 consecutive values. Inside this run,
     * icon_mon_line comes before icon_mon_line_type, which comes before icon_mon_line_type_single,
     * since a shorter prefix sorts first.
     */
    public static final int icon_mon_airforcestation = 0x7f0e010c;
    public static final int icon_mon_alarmarea = 0x7f0e010d;
    public static final int icon_mon_bigstation = 0x7f0e010e;
    public static final int icon_mon_carmark = 0x7f0e010f;
    public static final int icon_mon_deputystation = 0x7f0e0110;
    public static final int icon_mon_line = 0x7f0e0111;
    public static final int icon_mon_line_type = 0x7f0e0112;
    public static final int icon_mon_line_type_single = 0x7f0e0113;
    public static final int icon_mon_nomalstation = 0x7f0e0114;
    public static final int icon_mon_switching = 0x7f0e0115;
    public static final int icon_mon_transferstation = 0x7f0e0116;
    public static final int icon_mon_updown = 0x7f0e0117;
    public static final int icon_mon_vech_line = 0x7f0e0118;
    public static final int icon_mon_vehicle_offline = 0x7f0e0119;
    public static final int icon_mon_vehicle_online = 0x7f0e011a;
    public static final int icon_money = 0x7f0e011b;
    public static final int icon_more = 0x7f0e011c;
    public static final int icon_myschedule = 0x7f0e011d;
    public static final int icon_name = 0x7f0e011e;
    public static final int icon_nav_back = 0x7f0e011f;
    public static final int icon_navi_back = 0x7f0e0120;
    public static final int icon_new_back = 0x7f0e0121;
    public static final int icon_next = 0x7f0e0122;
    public static final int icon_nonoperating = 0x7f0e0123;
    public static final int icon_notice_default = 0x7f0e0124;
    public static final int icon_notice_sub = 0x7f0e0125;
    public static final int icon_notice_title = 0x7f0e0126;
    public static final int icon_onewayduration = 0x7f0e0127;
    public static final int icon_openslide = 0x7f0e0128;
    public static final int icon_operatingplan = 0x7f0e0129;
    public static final int icon_operatingtime = 0x7f0e012a;
    public static final int icon_operationdaily = 0x7f0e012b;
    public static final int icon_organizeemployees = 0x7f0e012c;
    public static final int icon_pageone = 0x7f0e012d;
    public static final int icon_pagethree = 0x7f0e012e;
    public static final int icon_pagetwo = 0x7f0e012f;
    public static final int icon_pause_layback = 0x7f0e0130;
    public static final int icon_phone = 0x7f0e0131;
    public static final int icon_photo = 0x7f0e0132;
    public static final int icon_point = 0x7f0e0133;
    public static final int icon_punch = 0x7f0e0134;
    public static final int icon_punctualityrate = 0x7f0e0135;
    public static final int icon_pwd = 0x7f0e0136;
    /**
     * icon_queueofdriving_ and icon_queueoffriving_ are distinct prefixes as written. The first
     * sorts ahead because d precedes f, so they hold 0x137 to 0x138 and then 0x139 to 0x13b.
     */
    public static final int icon_queueofdriving_add = 0x7f0e0137;
    public static final int icon_queueofdriving_filter = 0x7f0e0138;
    public static final int icon_queueoffriving_compile = 0x7f0e0139;
    public static final int icon_queueoffriving_delete = 0x7f0e013a;
    public static final int icon_queueoffriving_time = 0x7f0e013b;
    public static final int icon_quickdispatch = 0x7f0e013c;
    public static final int icon_raterecords = 0x7f0e013d;
    public static final int icon_record_atwork = 0x7f0e013e;
    public static final int icon_record_dayoff = 0x7f0e013f;
    public static final int icon_reject = 0x7f0e0140;
    public static final int icon_reports = 0x7f0e0141;
    public static final int icon_resttimes = 0x7f0e0142;
    public static final int icon_right_arrow_black = 0x7f0e0143;
    public static final int icon_right_arrow_grey = 0x7f0e0144;
    public static final int icon_safety_records = 0x7f0e0145;
    public static final int icon_safetyrecord = 0x7f0e0146;
    public static final int icon_scancode = 0x7f0e0147;
    public static final int icon_securitymonitoring = 0x7f0e0148;
    public static final int icon_securitymonitoring_helper = 0x7f0e0149;
    public static final int icon_securitymonitoring_line = 0x7f0e014a;
    public static final int icon_securitymonitoring_shrink = 0x7f0e014b;
    public static final int icon_securitymonitoring_zoomin = 0x7f0e014c;
    public static final int icon_see = 0x7f0e014d;
    public static final int icon_selected = 0x7f0e014e;
    public static final int icon_selected_avd_circle = 0x7f0e014f;
    public static final int icon_sendcartime = 0x7f0e0150;
    public static final int icon_serach = 0x7f0e0151;
    public static final int icon_share_logo = 0x7f0e0152;
    public static final int icon_staffrotation = 0x7f0e0153;
    public static final int icon_start_layback = 0x7f0e0154;
    public static final int icon_stationmonitoring = 0x7f0e0155;
    public static final int icon_text_one = 0x7f0e0156;
    public static final int icon_text_three = 0x7f0e0157;
    public static final int icon_text_two = 0x7f0e0158;
    public static final int icon_tra_red_point = 0x7f0e0159;
    public static final int icon_trajectoryplayback_nodata = 0x7f0e015a;
    public static final int icon_unselected = 0x7f0e015b;
    public static final int icon_unselected_avd_circle = 0x7f0e015c;
    public static final int icon_up = 0x7f0e015d;
    public static final int icon_up_arrow = 0x7f0e015e;
    public static final int icon_vechicle_alarm_message = 0x7f0e015f;
    public static final int icon_vechicle_alarm_video = 0x7f0e0160;
    public static final int icon_vehicle_carwashes = 0x7f0e0161;
    public static final int icon_vehicle_charge = 0x7f0e0162;
    public static final int icon_vehicle_chartered = 0x7f0e0163;
    public static final int icon_vehicle_garage = 0x7f0e0164;
    public static final int icon_vehicle_offline = 0x7f0e0165;
    public static final int icon_vehicle_online = 0x7f0e0166;
    public static final int icon_vehicle_onlinenew = 0x7f0e0167;
    public static final int icon_vehicle_repair = 0x7f0e0168;
    public static final int icon_vehicle_report = 0x7f0e0169;
    public static final int icon_vehicle_unonline = 0x7f0e016a;
    public static final int icon_video = 0x7f0e016b;
    public static final int icon_video_play = 0x7f0e016c;
    public static final int icon_videosurveillance = 0x7f0e016d;
    public static final int icon_violationrecords = 0x7f0e016e;
    public static final int icon_workingschedule = 0x7f0e016f;
    public static final int icon_wx = 0x7f0e0170;
    /**
     * The names after the icon_ block start here at 0x171, and the remaining 11 entries run to
     * 0x17b.
     */
    public static final int open = 0x7f0e0171;
    public static final int qqimage = 0x7f0e0172;
    public static final int qqzone = 0x7f0e0173;
    public static final int serchgray = 0x7f0e0174;
    public static final int tab_map = 0x7f0e0175;
    public static final int tracklined = 0x7f0e0176;
    public static final int trm_popup_middle_pressed = 0x7f0e0177;
    public static final int updateshanchu = 0x7f0e0178;
    public static final int updatetext = 0x7f0e0179;
    public static final int wechat = 0x7f0e017a;
    /**
     * This is the highest value in the class. Its lower half, 0x17b, is 379, and numbering starts
     * from zero, so the class holds 380 constants in total.
     */
    public static final int wechatimage = 0x7f0e017b;
}
