/*
 * Holds 801 named int constants in one final class with no methods and no mutable state. Each
 * field is public static final with a literal initializer, so each is a compile-time constant that
 * Java copies into every class that refers to it; a changed value reaches those classes only after
 * they are recompiled. Names run in character-code order, with uppercase before lowercase and
 * digits and underscore placed by their codes, and values rise strictly in that same order, so no
 * two names share a value.
 */
package com.valdato.modulemain;

/**
 * The class declares no constructor, so Java supplies a public no-argument one, but an instance
 * holds nothing because every field is static. Being constant expressions, these fields can serve
 * as case labels in a switch, and two such labels must differ, which holds here since every value
 * is distinct.
 */
public final class R$id {
    /**
     * This is the smallest value, 2131296259, and the last field, zoomStack, is the largest at
     * 2131297255. The span is 996, which is wider than the 801 names, so not every integer in it
     * has a name and a value cannot be found by counting fields.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    /**
     * Names that begin with an uppercase letter sort ahead of all lowercase names because 'A' to
     * 'Z' (65 to 90) come before 'a' to 'z' (97 to 122). That is why the eleven names from
     * BaseQuickAdapter_databinding_support to Translate open the list.
     */
    public static final int FixedBehind = 2131296265;
    public static final int FixedFront = 2131296266;
    public static final int Grivity_Center = 2131296267;
    public static final int Grivity_Fill = 2131296268;
    public static final int MatchLayout = 2131296270;
    /**
     * Java names are case-sensitive, so Scale (2131296274) and scale (2131296924) are separate
     * constants. Using one in place of the other yields a different number, not an error.
     */
    public static final int Scale = 2131296274;
    /**
     * Translate is the last uppercase name at 2131296277. The next value, 2131296278, goes to
     * accessibility_action_clickable_span, where the lowercase run begins.
     */
    public static final int Translate = 2131296277;
    public static final int accessibility_action_clickable_span = 2131296278;
    /**
     * The 32 names with this prefix, numbered 0 to 31, hold the consecutive values 2131296279 to
     * 2131296310, but in string order, not numeric order. So the value for index n is not
     * 2131296279 + n. For example, 2131296281 belongs to _10, not _2, because "10" sorts before
     * "2".
     */
    public static final int accessibility_custom_action_0 = 2131296279;
    public static final int accessibility_custom_action_1 = 2131296280;
    public static final int accessibility_custom_action_10 = 2131296281;
    public static final int accessibility_custom_action_11 = 2131296282;
    public static final int accessibility_custom_action_12 = 2131296283;
    public static final int accessibility_custom_action_13 = 2131296284;
    public static final int accessibility_custom_action_14 = 2131296285;
    public static final int accessibility_custom_action_15 = 2131296286;
    public static final int accessibility_custom_action_16 = 2131296287;
    public static final int accessibility_custom_action_17 = 2131296288;
    public static final int accessibility_custom_action_18 = 2131296289;
    public static final int accessibility_custom_action_19 = 2131296290;
    /**
     * Index 2 sorts after 19 because its first differing character '2' (50) is greater than '1'
     * (49). That places _2 at 2131296291, twelve above _0, not two.
     */
    public static final int accessibility_custom_action_2 = 2131296291;
    public static final int accessibility_custom_action_20 = 2131296292;
    public static final int accessibility_custom_action_21 = 2131296293;
    public static final int accessibility_custom_action_22 = 2131296294;
    public static final int accessibility_custom_action_23 = 2131296295;
    public static final int accessibility_custom_action_24 = 2131296296;
    public static final int accessibility_custom_action_25 = 2131296297;
    public static final int accessibility_custom_action_26 = 2131296298;
    public static final int accessibility_custom_action_27 = 2131296299;
    public static final int accessibility_custom_action_28 = 2131296300;
    public static final int accessibility_custom_action_29 = 2131296301;
    public static final int accessibility_custom_action_3 = 2131296302;
    /**
     * _30 and _31 (2131296303 and 2131296304) land between _3 and _4 for the same string-order
     * reason. _4 to _9 then close the run at 2131296310.
     */
    public static final int accessibility_custom_action_30 = 2131296303;
    public static final int accessibility_custom_action_31 = 2131296304;
    public static final int accessibility_custom_action_4 = 2131296305;
    public static final int accessibility_custom_action_5 = 2131296306;
    public static final int accessibility_custom_action_6 = 2131296307;
    public static final int accessibility_custom_action_7 = 2131296308;
    public static final int accessibility_custom_action_8 = 2131296309;
    public static final int accessibility_custom_action_9 = 2131296310;
    public static final int accordion = 2131296311;
    /**
     * action0 sorts before action_bar because '0' (48) precedes '_' (95). The same rule places
     * every name ending in a digit ahead of a longer name that continues with an underscore.
     */
    public static final int action0 = 2131296312;
    public static final int action_bar = 2131296313;
    public static final int action_bar_activity_content = 2131296314;
    public static final int action_bar_container = 2131296315;
    public static final int action_bar_root = 2131296316;
    public static final int action_bar_spinner = 2131296317;
    public static final int action_bar_subtitle = 2131296318;
    public static final int action_bar_title = 2131296319;
    public static final int action_container = 2131296320;
    public static final int action_context_bar = 2131296321;
    public static final int action_divider = 2131296322;
    public static final int action_image = 2131296323;
    public static final int action_menu_divider = 2131296324;
    public static final int action_menu_presenter = 2131296325;
    public static final int action_mode_bar = 2131296326;
    public static final int action_mode_bar_stub = 2131296327;
    public static final int action_mode_close_button = 2131296328;
    public static final int action_text = 2131296329;
    public static final int actions = 2131296330;
    public static final int activity_chooser_view_content = 2131296331;
    public static final int add = 2131296332;
    public static final int addressBookRefresh = 2131296333;
    public static final int alertTitle = 2131296334;
    public static final int all = 2131296335;
    public static final int alpha = 2131296336;
    public static final int always = 2131296337;
    public static final int anchored = 2131296338;
    public static final int appbar = 2131296339;
    public static final int async = 2131296340;
    public static final int auto = 2131296341;
    public static final int avi = 2131296342;
    public static final int banner_guide_background = 2131296343;
    public static final int banner_guide_foreground = 2131296344;
    public static final int banner_indicatorId = 2131296345;
    public static final int beginning = 2131296347;
    public static final int bezierBannerView = 2131296348;
    public static final int bgBnnertop = 2131296349;
    public static final int blocking = 2131296350;
    public static final int body = 2131296351;
    public static final int both_month_week_view = 2131296353;
    public static final int bottom = 2131296354;
    public static final int bottom_navi = 2131296355;
    public static final int bottom_to_top = 2131296356;
    public static final int browse_sql = 2131296357;
    public static final int bt_ok = 2131296358;
    public static final int bt_true = 2131296359;
    /**
     * btn, btnCancel, btnOk and btn_attention follow this order because a shorter prefix sorts
     * first and uppercase letters (67 for 'C', 79 for 'O') precede '_' (95). Their values rise
     * from 2131296360 to 2131296365 in that same order.
     */
    public static final int btn = 2131296360;
    public static final int btnCancel = 2131296361;
    public static final int btnOk = 2131296362;
    public static final int btnSubmit = 2131296363;
    public static final int btnVideo = 2131296364;
    public static final int btn_attention = 2131296365;
    public static final int btn_background_update = 2131296366;
    /**
     * btn_cancel (2131296367), cancel (2131296372), cancel_action (2131296373), iv_cancel
     * (2131296584), tvCancel (2131297064), tv_cancel (2131297131) and tv_cancle (2131297132) are
     * all different numbers. Picking the wrong one of these look-alikes compiles but refers to
     * another value.
     */
    public static final int btn_cancel = 2131296367;
    public static final int btn_guide_enter = 2131296368;
    public static final int btn_update = 2131296369;
    public static final int buttonPanel = 2131296370;
    public static final int calendar_view = 2131296371;
    public static final int cancel = 2131296372;
    public static final int cancel_action = 2131296373;
    /**
     * cbLoopViewPager comes before the cb_ names because 'L' (76) is below '_' (95). The same
     * check explains every camelCase-versus-underscore pair in the list.
     */
    public static final int cbLoopViewPager = 2131296376;
    public static final int cb_item_tab = 2131296377;
    public static final int cb_item_tag = 2131296378;
    public static final int cb_no = 2131296379;
    public static final int cb_yes = 2131296382;
    public static final int center = 2131296383;
    public static final int center_horizontal = 2131296384;
    public static final int center_vertical = 2131296385;
    public static final int checkbox = 2131296387;
    public static final int checked = 2131296388;
    public static final int chronometer = 2131296391;
    public static final int circle = 2131296392;
    public static final int clear = 2131296393;
    public static final int clipViewLayout1 = 2131296395;
    public static final int clipViewLayout2 = 2131296396;
    public static final int clip_horizontal = 2131296397;
    public static final int clip_vertical = 2131296398;
    public static final int code = 2131296399;
    public static final int collapseActionView = 2131296400;
    public static final int collapsed = 2131296401;
    public static final int color = 2131296402;
    public static final int container = 2131296404;
    /**
     * content (2131296405), content_container (2131296407), fl_content (2131296498),
     * linear_content (2131296634), llContent (2131296650) and text_content (2131297018) are
     * distinct values despite the shared word.
     */
    public static final int content = 2131296405;
    public static final int contentPanel = 2131296406;
    public static final int content_container = 2131296407;
    public static final int convenientBanner = 2131296408;
    public static final int coordinator = 2131296409;
    public static final int cube = 2131296410;
    public static final int custom = 2131296411;
    public static final int customPanel = 2131296412;
    public static final int dataBinding = 2131296414;
    public static final int day = 2131296416;
    public static final int decor_content_parent = 2131296417;
    public static final int defaultEffect = 2131296418;
    public static final int default_activity_button = 2131296419;
    public static final int default_mode = 2131296420;
    public static final int depth = 2131296422;
    public static final int design_bottom_sheet = 2131296423;
    public static final int design_menu_item_action_area = 2131296424;
    public static final int design_menu_item_action_area_stub = 2131296425;
    public static final int design_menu_item_text = 2131296426;
    public static final int design_navigation_view = 2131296427;
    public static final int dialog_button = 2131296428;
    public static final int disableHome = 2131296431;
    public static final int disabled = 2131296432;
    public static final int drop = 2131296433;
    public static final int duration = 2131296435;
    public static final int edSearchKeyWord = 2131296440;
    public static final int editCountryCode = 2131296442;
    public static final int editInfo = 2131296443;
    public static final int editProduct = 2131296444;
    public static final int editSearch = 2131296445;
    public static final int edit_address = 2131296446;
    public static final int edit_code = 2131296448;
    public static final int edit_query = 2131296461;
    public static final int edit_weight = 2131296470;
    /**
     * empty (2131296471), llEmpty (2131296651), llEmptyView (2131296652) and vs_empty (2131297243)
     * are separate constants with different values.
     */
    public static final int empty = 2131296471;
    public static final int end = 2131296472;
    public static final int end_padder = 2131296473;
    public static final int enterAlways = 2131296474;
    public static final int enterAlwaysCollapsed = 2131296475;
    public static final int etKeyWord = 2131296476;
    public static final int exitUntilCollapsed = 2131296481;
    public static final int expand = 2131296482;
    public static final int expand_activities_button = 2131296483;
    public static final int expanded = 2131296484;
    public static final int expanded_menu = 2131296485;
    public static final int expendable_list = 2131296486;
    public static final int fade = 2131296487;
    public static final int fill = 2131296488;
    public static final int fill_horizontal = 2131296489;
    public static final int fill_vertical = 2131296490;
    public static final int filled = 2131296491;
    public static final int first_day_of_month = 2131296493;
    public static final int fitXY = 2131296495;
    public static final int fixed = 2131296496;
    public static final int fl_content = 2131296498;
    public static final int flip = 2131296499;
    public static final int forever = 2131296501;
    public static final int fragment_container_view_tag = 2131296502;
    public static final int fragment_content = 2131296503;
    public static final int frameContent = 2131296504;
    public static final int ghost_view = 2131296505;
    public static final int glide_custom_view_target_tag = 2131296507;
    public static final int gone = 2131296508;
    public static final int gpVideo = 2131296509;
    public static final int group_divider = 2131296511;
    public static final int headers = 2131296513;
    public static final int height = 2131296514;
    public static final int hidden = 2131296515;
    public static final int home = 2131296517;
    public static final int homeAsUp = 2131296518;
    public static final int horizontal = 2131296519;
    public static final int host = 2131296520;
    public static final int hour = 2131296521;
    public static final int icon = 2131296522;
    public static final int icon_group = 2131296523;
    /**
     * The three id_tag_autolayout_ names hold the consecutive values 2131296524, 2131296525 and
     * 2131296526, following the alphabetical order of margin, padding and size.
     */
    public static final int id_tag_autolayout_margin = 2131296524;
    public static final int id_tag_autolayout_padding = 2131296525;
    public static final int id_tag_autolayout_size = 2131296526;
    public static final int id_tv_loadingmsg = 2131296527;
    public static final int ifRoom = 2131296528;
    public static final int im_filter = 2131296529;
    public static final int im_updown = 2131296530;
    public static final int image = 2131296531;
    public static final int image_applogo = 2131296533;
    public static final int image_network = 2131296536;
    public static final int img = 2131296537;
    public static final int img_add = 2131296538;
    public static final int img_back = 2131296539;
    public static final int img_clearance = 2131296540;
    public static final int img_code = 2131296541;
    public static final int img_country = 2131296542;
    public static final int img_down = 2131296544;
    public static final int img_editor = 2131296545;
    public static final int img_msg = 2131296547;
    public static final int img_quarantine = 2131296552;
    public static final int immersion_fits_layout_overlap = 2131296554;
    public static final int immersion_navigation_bar_view = 2131296555;
    public static final int immersion_status_bar_view = 2131296556;
    public static final int indicator_container = 2131296557;
    public static final int info = 2131296558;
    public static final int invisible = 2131296559;
    public static final int italic = 2131296560;
    public static final int item_image_key = 2131296561;
    public static final int item_touch_helper_previous_elevation = 2131296562;
    public static final int iv = 2131296563;
    public static final int ivAdd = 2131296564;
    public static final int ivBack = 2131296565;
    public static final int ivCallPhone = 2131296567;
    public static final int ivCloseDialog = 2131296568;
    public static final int ivCropSelected = 2131296569;
    public static final int ivDelete = 2131296570;
    public static final int ivEnd = 2131296571;
    public static final int ivImage = 2131296572;
    public static final int ivLine = 2131296573;
    public static final int ivNaviBack = 2131296574;
    public static final int ivNaviOther = 2131296575;
    public static final int ivNext = 2131296576;
    public static final int ivNullAdd = 2131296577;
    public static final int ivStart = 2131296579;
    public static final int ivStatistic = 2131296580;
    public static final int ivWeather = 2131296581;
    public static final int iv_actionBar_back = 2131296582;
    public static final int iv_back = 2131296583;
    public static final int iv_cancel = 2131296584;
    public static final int iv_changehead = 2131296585;
    public static final int iv_clearance = 2131296586;
    public static final int iv_close = 2131296587;
    public static final int iv_img = 2131296588;
    public static final int iv_item_check = 2131296591;
    public static final int iv_item_gif = 2131296592;
    public static final int iv_item_image = 2131296593;
    public static final int iv_item_imageCover = 2131296594;
    public static final int iv_item_video = 2131296595;
    public static final int iv_link = 2131296596;
    public static final int iv_main_add = 2131296597;
    public static final int iv_main_play = 2131296598;
    public static final int iv_move = 2131296599;
    public static final int iv_navi_updown = 2131296600;
    public static final int iv_nodata = 2131296601;
    public static final int iv_operate = 2131296602;
    public static final int iv_quarantine = 2131296605;
    public static final int iv_reject = 2131296606;
    public static final int iv_right = 2131296607;
    public static final int iv_today = 2131296608;
    public static final int iv_top = 2131296609;
    public static final int iv_yestoday = 2131296610;
    public static final int labeled = 2131296611;
    public static final int largeLabel = 2131296612;
    public static final int last_select_day = 2131296613;
    public static final int last_select_day_ignore_current = 2131296614;
    public static final int lay_down = 2131296615;
    public static final int layout_actionBar = 2131296616;
    public static final int layout_msg = 2131296617;
    public static final int left = 2131296618;
    public static final int left_to_right = 2131296619;
    public static final int lieanr_chileitem = 2131296620;
    public static final int line = 2131296625;
    /**
     * Digits inside a name do not set its value. line1 is 2131296626 and line3 is 2131296627, one
     * apart, because only the sorted position counts.
     */
    public static final int line1 = 2131296626;
    public static final int line3 = 2131296627;
    public static final int linearShare = 2131296633;
    public static final int linear_content = 2131296634;
    public static final int linear_header = 2131296635;
    public static final int linear_nav = 2131296636;
    public static final int linear_negative = 2131296639;
    public static final int linear_pop = 2131296640;
    public static final int linear_positive = 2131296641;
    public static final int linear_select = 2131296642;
    public static final int linear_web = 2131296645;
    public static final int list = 2131296646;
    public static final int listMode = 2131296647;
    public static final int list_item = 2131296648;
    /**
     * llBkg sorts here, ahead of every ll_ name, because 'B' (66) precedes '_' (95). llbg, further
     * down, sorts after them all because 'b' (98) follows '_'. The two hold 2131296649 and
     * 2131296689.
     */
    public static final int llBkg = 2131296649;
    public static final int llContent = 2131296650;
    public static final int llEmpty = 2131296651;
    public static final int llEmptyView = 2131296652;
    public static final int llGroupOnClick = 2131296654;
    public static final int llItemOnClick = 2131296655;
    public static final int llLevel = 2131296656;
    public static final int llLevelContent = 2131296657;
    public static final int llLevelSearch = 2131296658;
    public static final int llOrganization = 2131296659;
    public static final int llSelected = 2131296661;
    public static final int llTask = 2131296662;
    public static final int llTopView = 2131296663;
    public static final int llWeather = 2131296664;
    public static final int ll_actionbar = 2131296665;
    public static final int ll_actionbar_center = 2131296666;
    public static final int ll_actionbar_left = 2131296667;
    public static final int ll_actionbar_right = 2131296668;
    public static final int ll_addservice = 2131296669;
    public static final int ll_calendar = 2131296670;
    public static final int ll_close = 2131296671;
    public static final int ll_company = 2131296672;
    public static final int ll_department = 2131296673;
    public static final int ll_more = 2131296674;
    public static final int ll_newsletter = 2131296675;
    public static final int ll_operation = 2131296676;
    public static final int ll_operational_briefing = 2131296677;
    public static final int ll_organization = 2131296678;
    public static final int ll_pre_select = 2131296679;
    public static final int ll_progress = 2131296680;
    public static final int ll_reminder_feedback = 2131296681;
    public static final int ll_serch = 2131296682;
    public static final int ll_statistics = 2131296683;
    public static final int ll_top = 2131296684;
    public static final int ll_true = 2131296685;
    public static final int ll_week = 2131296686;
    public static final int ll_yesterday = 2131296687;
    public static final int ll_yesterday_newsletter = 2131296688;
    /**
     * llbg (2131296689) follows ll_yesterday_newsletter (2131296688) and precedes the llyt_ names.
     * This matches character order, '_' (95) < 'b' (98) < 'y' (121).
     */
    public static final int llbg = 2131296689;
    public static final int llyt_attention = 2131296694;
    public static final int llyt_balance = 2131296695;
    public static final int llyt_banner = 2131296696;
    public static final int llyt_botom = 2131296697;
    public static final int llyt_btn = 2131296698;
    public static final int llyt_bussniss = 2131296699;
    public static final int llyt_call = 2131296700;
    public static final int llyt_check = 2131296701;
    public static final int llyt_clearance = 2131296704;
    public static final int llyt_code = 2131296705;
    public static final int llyt_comeitem = 2131296706;
    public static final int llyt_detail = 2131296707;
    public static final int llyt_friend = 2131296709;
    public static final int llyt_good = 2131296710;
    public static final int llyt_head = 2131296711;
    public static final int llyt_impress = 2131296712;
    public static final int llyt_info = 2131296713;
    public static final int llyt_level = 2131296714;
    public static final int llyt_quarantine = 2131296715;
    public static final int llyt_realname = 2131296716;
    public static final int llyt_root = 2131296718;
    public static final int llyt_score = 2131296719;
    public static final int llyt_search = 2131296720;
    public static final int llyt_searchroot = 2131296721;
    public static final int loPageTurningPoint = 2131296723;
    /**
     * The four load_more_ names hold the consecutive values 2131296724 to 2131296727, ordered
     * complete, end, fail, loading as their suffixes sort.
     */
    public static final int load_more_load_complete_view = 2131296724;
    public static final int load_more_load_end_view = 2131296725;
    public static final int load_more_load_fail_view = 2131296726;
    public static final int load_more_loading_view = 2131296727;
    public static final int loading = 2131296728;
    public static final int loading_progress = 2131296729;
    public static final int loading_text = 2131296730;
    public static final int ltAddDot = 2131296734;
    public static final int lunar_day = 2131296735;
    public static final int mLlBg = 2131296737;
    public static final int magicIndicator = 2131296742;
    public static final int main_content = 2131296743;
    public static final int main_welcome_layout = 2131296744;
    public static final int margin = 2131296745;
    public static final int marginBottom = 2131296746;
    public static final int marginLeft = 2131296747;
    public static final int marginRight = 2131296748;
    public static final int marginTop = 2131296749;
    public static final int masked = 2131296750;
    public static final int maxHeight = 2131296751;
    public static final int maxWidth = 2131296752;
    public static final int media_actions = 2131296753;
    public static final int message = 2131296754;
    public static final int meta = 2131296755;
    public static final int method = 2131296756;
    public static final int middle = 2131296757;
    public static final int min = 2131296758;
    public static final int minHeight = 2131296759;
    public static final int minWidth = 2131296760;
    public static final int mini = 2131296761;
    public static final int mode_all = 2131296762;
    public static final int mode_fix = 2131296763;
    public static final int mode_only_current = 2131296764;
    public static final int mon = 2131296765;
    public static final int month = 2131296766;
    public static final int msg = 2131296773;
    public static final int msgNumRed = 2131296774;
    public static final int mtrl_child_content_container = 2131296785;
    public static final int mtrl_internal_children_alpha_tag = 2131296786;
    public static final int multi = 2131296796;
    public static final int multi_mode = 2131296797;
    public static final int multiply = 2131296798;
    public static final int mvNotice = 2131296799;
    public static final int nav_controller_view_tag = 2131296800;
    public static final int nav_host_fragment_container = 2131296801;
    public static final int nav_text_title = 2131296802;
    public static final int navigationBar = 2131296803;
    public static final int navigation_header_container = 2131296804;
    public static final int navigationbar_image_back = 2131296805;
    public static final int navigationbar_image_cancel = 2131296806;
    public static final int navigationbar_text_title = 2131296807;
    public static final int never = 2131296808;
    public static final int none = 2131296810;
    public static final int normal = 2131296811;
    public static final int notification_background = 2131296812;
    public static final int notification_main_column = 2131296813;
    public static final int notification_main_column_container = 2131296814;
    public static final int npb_progress = 2131296815;
    public static final int off = 2131296816;
    public static final int on = 2131296817;
    public static final int onAttachStateChangeListener = 2131296818;
    public static final int onDateChanged = 2131296819;
    public static final int only_month_view = 2131296820;
    public static final int only_week_view = 2131296821;
    /**
     * options1, options2 and options3 hold the consecutive values 2131296822, 2131296823 and
     * 2131296824. optionspicker follows at 2131296825 because 's' (115) sorts after the digits.
     */
    public static final int options1 = 2131296822;
    public static final int options2 = 2131296823;
    public static final int options3 = 2131296824;
    public static final int optionspicker = 2131296825;
    public static final int outline = 2131296826;
    public static final int outmost_container = 2131296827;
    public static final int packed = 2131296829;
    public static final int padding = 2131296830;
    public static final int paddingBottom = 2131296831;
    public static final int paddingLeft = 2131296832;
    public static final int paddingRight = 2131296833;
    public static final int paddingTop = 2131296834;
    public static final int parallax = 2131296835;
    public static final int parent = 2131296836;
    public static final int parentPanel = 2131296837;
    public static final int parent_matrix = 2131296838;
    public static final int path = 2131296840;
    public static final int pbArrivalRate = 2131296841;
    public static final int pbPunctualityRate = 2131296842;
    public static final int percent = 2131296844;
    public static final int photoView = 2131296845;
    public static final int pin = 2131296846;
    /**
     * progressBar (2131296847), progress_Bar (2131296848) and progressbar (2131296851) differ only
     * in case and underscore, yet each is its own value. progress_circular and progress_horizontal
     * sit between the last two.
     */
    public static final int progressBar = 2131296847;
    public static final int progress_Bar = 2131296848;
    public static final int progress_circular = 2131296849;
    public static final int progress_horizontal = 2131296850;
    public static final int progressbar = 2131296851;
    public static final int protocol = 2131296852;
    public static final int pull_out = 2131296853;
    public static final int radio = 2131296854;
    public static final int range_mode = 2131296855;
    public static final int rbAttention = 2131296857;
    public static final int rbBook = 2131296858;
    public static final int rbGood = 2131296860;
    public static final int rbHome = 2131296861;
    public static final int rbMine = 2131296862;
    public static final int rbMoon = 2131296863;
    public static final int rbNormal = 2131296864;
    public static final int rectangle = 2131296865;
    public static final int recyRemind = 2131296867;
    public static final int recycle_search = 2131296869;
    public static final int redPoint = 2131296870;
    public static final int refreshLayout = 2131296871;
    public static final int refreshRy = 2131296872;
    public static final int request_size = 2131296873;
    public static final int request_time = 2131296874;
    public static final int response = 2131296875;
    public static final int response_size = 2131296876;
    public static final int response_time = 2131296877;
    public static final int rg = 2131296878;
    public static final int right = 2131296879;
    public static final int right_icon = 2131296880;
    public static final int right_side = 2131296881;
    public static final int right_to_left = 2131296882;
    /**
     * rlBg (2131296883) and rl_bg (2131296886) are distinct. The camelCase form comes first
     * because 'B' (66) precedes '_' (95).
     */
    public static final int rlBg = 2131296883;
    public static final int rlNaviTop = 2131296884;
    public static final int rlOnItemClick = 2131296885;
    public static final int rl_bg = 2131296886;
    public static final int rl_idea = 2131296887;
    public static final int rl_item_bg = 2131296888;
    public static final int rl_main_bottom = 2131296889;
    public static final int rl_operate = 2131296890;
    public static final int rl_statisc = 2131296891;
    public static final int rl_today = 2131296892;
    public static final int rl_yesterday = 2131296893;
    public static final int rlyt_msg = 2131296896;
    public static final int rootView = 2131296898;
    public static final int rotate = 2131296899;
    public static final int rv = 2131296901;
    public static final int rvAddressBook = 2131296902;
    public static final int rvAide = 2131296903;
    public static final int rvAideList = 2131296904;
    public static final int rvAppCenter = 2131296905;
    public static final int rvChoice = 2131296906;
    public static final int rvContacts = 2131296907;
    public static final int rvCrop = 2131296908;
    public static final int rvDragAideList = 2131296909;
    public static final int rvFrequentUsed = 2131296910;
    public static final int rvLevel = 2131296911;
    public static final int rvSearch = 2131296912;
    public static final int rvStatistics = 2131296913;
    public static final int rvTask = 2131296914;
    public static final int rvToday = 2131296915;
    public static final int rv_main_imageFolders = 2131296916;
    public static final int rv_main_images = 2131296917;
    public static final int rv_topbar = 2131296918;
    public static final int ryGroupHeader = 2131296919;
    public static final int ryGroupHierarchy = 2131296920;
    public static final int sat = 2131296921;
    public static final int save_non_transition_alpha = 2131296922;
    public static final int scale = 2131296924;
    public static final int scale_down = 2131296925;
    public static final int screen = 2131296926;
    public static final int scroll = 2131296927;
    public static final int scrollIndicatorDown = 2131296928;
    public static final int scrollIndicatorUp = 2131296929;
    /**
     * scrollView (2131296930) and scroll_view (2131296931) are two separate constants one apart,
     * ordered by 'V' (86) before '_' (95).
     */
    public static final int scrollView = 2131296930;
    public static final int scroll_view = 2131296931;
    public static final int scrollable = 2131296932;
    public static final int search = 2131296933;
    public static final int search_badge = 2131296934;
    public static final int search_bar = 2131296935;
    public static final int search_button = 2131296936;
    public static final int search_close_btn = 2131296937;
    public static final int search_edit_frame = 2131296938;
    public static final int search_go_btn = 2131296939;
    public static final int search_mag_icon = 2131296940;
    public static final int search_plate = 2131296941;
    public static final int search_src_text = 2131296942;
    public static final int search_voice_btn = 2131296943;
    public static final int second = 2131296944;
    public static final int selectLayout = 2131296945;
    public static final int select_dialog_listview = 2131296946;
    public static final int selected = 2131296947;
    public static final int shareIcon = 2131296948;
    public static final int share_curl = 2131296949;
    public static final int share_text = 2131296950;
    public static final int shortcut = 2131296951;
    public static final int showCustom = 2131296952;
    public static final int showHome = 2131296953;
    public static final int showTitle = 2131296954;
    public static final int shrink = 2131296955;
    public static final int single = 2131296956;
    public static final int single_mode = 2131296957;
    public static final int size = 2131296958;
    public static final int slide = 2131296960;
    public static final int smallLabel = 2131296961;
    public static final int snackbar_action = 2131296962;
    public static final int snackbar_text = 2131296963;
    public static final int snap = 2131296964;
    public static final int solar_day = 2131296966;
    public static final int spacer = 2131296967;
    public static final int split_action_bar = 2131296968;
    public static final int spread = 2131296969;
    public static final int spread_inside = 2131296970;
    public static final int src_atop = 2131296971;
    public static final int src_in = 2131296972;
    public static final int src_over = 2131296973;
    public static final int srlRefresh = 2131296974;
    public static final int srl_classics_arrow = 2131296975;
    public static final int srl_classics_center = 2131296976;
    public static final int srl_classics_progress = 2131296977;
    public static final int srl_classics_title = 2131296978;
    public static final int srl_classics_update = 2131296979;
    public static final int srl_item = 2131296980;
    public static final int ssl = 2131296981;
    public static final int stack = 2131296982;
    public static final int start = 2131296984;
    public static final int start_content = 2131296985;
    public static final int startup_image_logo = 2131296986;
    public static final int status = 2131296987;
    public static final int status_bar_latest_event_content = 2131296988;
    public static final int stock_name = 2131296989;
    public static final int stretch = 2131296990;
    public static final int subMsg = 2131296991;
    public static final int submenuarrow = 2131296992;
    public static final int submit = 2131296993;
    public static final int submit_area = 2131296994;
    public static final int sun = 2131296995;
    public static final int swap = 2131296996;
    public static final int tabMode = 2131296997;
    public static final int tabs = 2131296998;
    /**
     * The eight tag_ names run from 2131296999 to 2131297006. Crossing from ...296999 to ...297000
     * is an ordinary decimal carry, so the change in the middle digits does not mark a new group.
     */
    public static final int tag_accessibility_actions = 2131296999;
    public static final int tag_accessibility_clickable_spans = 2131297000;
    public static final int tag_accessibility_heading = 2131297001;
    public static final int tag_accessibility_pane_title = 2131297002;
    public static final int tag_screen_reader_focusable = 2131297003;
    public static final int tag_transition_group = 2131297004;
    public static final int tag_unhandled_key_event_manager = 2131297005;
    public static final int tag_unhandled_key_listeners = 2131297006;
    /**
     * text, text2, textChannelName, textSize and the text_ names follow character order: end of
     * string first, then '2' (50), 'C' (67), 'S' (83), 'W' (87), then '_' (95).
     */
    public static final int text = 2131297009;
    public static final int text2 = 2131297010;
    public static final int textChannelName = 2131297011;
    public static final int textSize = 2131297013;
    public static final int textSpacerNoButtons = 2131297014;
    public static final int textSpacerNoTitle = 2131297015;
    public static final int textWatcher = 2131297017;
    public static final int text_content = 2131297018;
    public static final int text_headername = 2131297022;
    public static final int text_menu_name = 2131297025;
    public static final int text_negative = 2131297026;
    public static final int text_new = 2131297027;
    public static final int text_positive = 2131297028;
    public static final int textinput_counter = 2131297032;
    public static final int textinput_error = 2131297033;
    public static final int textinput_helper_text = 2131297034;
    public static final int thinWorm = 2131297035;
    public static final int time = 2131297036;
    public static final int timepicker = 2131297037;
    public static final int title = 2131297038;
    public static final int titleDividerNoCustom = 2131297039;
    public static final int title_container = 2131297040;
    public static final int title_icon = 2131297041;
    public static final int title_template = 2131297042;
    public static final int toolbar = 2131297043;
    public static final int toolbar_title = 2131297044;
    public static final int top = 2131297045;
    public static final int topPanel = 2131297046;
    public static final int top_to_bottom = 2131297047;
    public static final int topview = 2131297048;
    public static final int total_size = 2131297049;
    public static final int touch_outside = 2131297050;
    public static final int transition_current_scene = 2131297051;
    public static final int transition_layout_save = 2131297052;
    public static final int transition_position = 2131297053;
    public static final int transition_scene_layoutid_cache = 2131297054;
    public static final int transition_transform = 2131297055;
    public static final int trm_menu_item_icon = 2131297056;
    public static final int trm_menu_item_text = 2131297057;
    public static final int trm_recyclerview = 2131297058;
    /**
     * The tv names with an uppercase third letter, from tvAideTitle at 2131297059, precede the tv_
     * names starting at 2131297113. tvposition, at 2131297223, follows both groups because 'p'
     * (112) sorts after '_' (95).
     */
    public static final int tvAideTitle = 2131297059;
    public static final int tvAlltime = 2131297060;
    public static final int tvArrivalRate = 2131297062;
    public static final int tvCancel = 2131297064;
    public static final int tvCommit = 2131297065;
    public static final int tvConfirm = 2131297066;
    public static final int tvContactsGroup = 2131297067;
    public static final int tvContactsName = 2131297068;
    public static final int tvContactsPhone = 2131297069;
    public static final int tvContactsPostName = 2131297070;
    public static final int tvContactsWorkNo = 2131297071;
    public static final int tvContentMarke = 2131297072;
    public static final int tvContentTitle = 2131297073;
    public static final int tvCropName = 2131297074;
    public static final int tvDate = 2131297075;
    public static final int tvDelete = 2131297076;
    public static final int tvDown = 2131297077;
    public static final int tvEditor = 2131297078;
    public static final int tvGroupName = 2131297081;
    public static final int tvHeaderName = 2131297082;
    public static final int tvImageCount = 2131297083;
    public static final int tvLinkName = 2131297084;
    public static final int tvLinkNameFirst = 2131297085;
    public static final int tvLinkNamePostNo = 2131297086;
    public static final int tvLinkTitle = 2131297087;
    public static final int tvLoginOut = 2131297088;
    public static final int tvNaviOther = 2131297089;
    public static final int tvNaviTitle = 2131297090;
    public static final int tvNotrip = 2131297092;
    public static final int tvOperateNum = 2131297093;
    public static final int tvPunctualityRate = 2131297094;
    public static final int tvStatisticnull = 2131297101;
    public static final int tvTemp = 2131297102;
    public static final int tvTime = 2131297103;
    public static final int tvTitle = 2131297104;
    public static final int tvToday = 2131297105;
    public static final int tvTopGroup = 2131297106;
    public static final int tvUp = 2131297107;
    public static final int tvViolation = 2131297108;
    public static final int tvWarning = 2131297109;
    public static final int tvWeather = 2131297110;
    public static final int tvYestrip = 2131297111;
    public static final int tv_IsCompany = 2131297113;
    public static final int tv_IsRealName = 2131297114;
    public static final int tv_action = 2131297115;
    public static final int tv_actionBar_commit = 2131297116;
    public static final int tv_actionBar_title = 2131297117;
    public static final int tv_address = 2131297118;
    public static final int tv_address_num = 2131297119;
    public static final int tv_allgood = 2131297120;
    public static final int tv_appname = 2131297122;
    public static final int tv_approve = 2131297123;
    public static final int tv_attention = 2131297124;
    public static final int tv_balance = 2131297125;
    public static final int tv_bendi = 2131297126;
    public static final int tv_birth = 2131297127;
    public static final int tv_btn = 2131297128;
    public static final int tv_call = 2131297129;
    public static final int tv_camara = 2131297130;
    /**
     * tv_cancel (2131297131) and tv_cancle (2131297132) are adjacent but distinct. Each name must
     * be used exactly as it stands, since neither maps to the other's value.
     */
    public static final int tv_cancel = 2131297131;
    public static final int tv_cancle = 2131297132;
    public static final int tv_car_num = 2131297133;
    public static final int tv_carnum = 2131297134;
    public static final int tv_catagory = 2131297135;
    public static final int tv_code = 2131297136;
    public static final int tv_coll = 2131297137;
    public static final int tv_cometime = 2131297138;
    public static final int tv_count = 2131297139;
    public static final int tv_country = 2131297140;
    public static final int tv_credit = 2131297141;
    public static final int tv_date = 2131297142;
    public static final int tv_delete = 2131297143;
    public static final int tv_department = 2131297144;
    public static final int tv_desc = 2131297145;
    public static final int tv_down = 2131297146;
    public static final int tv_driver_num = 2131297147;
    public static final int tv_editor = 2131297148;
    public static final int tv_forms = 2131297151;
    public static final int tv_goodcount = 2131297153;
    public static final int tv_group = 2131297154;
    public static final int tv_guide_skip = 2131297155;
    public static final int tv_hasno = 2131297156;
    public static final int tv_ignore = 2131297157;
    public static final int tv_image_time = 2131297158;
    public static final int tv_info = 2131297159;
    public static final int tv_isNews = 2131297160;
    public static final int tv_iscome = 2131297161;
    public static final int tv_item_folderName = 2131297162;
    public static final int tv_item_imageSize = 2131297163;
    public static final int tv_item_title = 2131297164;
    public static final int tv_item_videoDuration = 2131297165;
    public static final int tv_level = 2131297166;
    public static final int tv_line = 2131297167;
    public static final int tv_line_num = 2131297168;
    public static final int tv_location = 2131297169;
    public static final int tv_main_imageFolders = 2131297171;
    public static final int tv_message = 2131297173;
    public static final int tv_money = 2131297174;
    public static final int tv_monthcalendar = 2131297175;
    public static final int tv_name = 2131297176;
    public static final int tv_navi_leve = 2131297177;
    public static final int tv_news = 2131297178;
    public static final int tv_no = 2131297179;
    public static final int tv_nodata = 2131297180;
    public static final int tv_operatenull = 2131297182;
    public static final int tv_phone = 2131297183;
    public static final int tv_prompt = 2131297184;
    public static final int tv_remark = 2131297186;
    public static final int tv_rule = 2131297187;
    public static final int tv_save = 2131297188;
    public static final int tv_score = 2131297189;
    public static final int tv_search = 2131297191;
    public static final int tv_see = 2131297192;
    public static final int tv_span_vip = 2131297194;
    public static final int tv_statistcial = 2131297196;
    public static final int tv_statistics_title = 2131297197;
    public static final int tv_subtitle = 2131297199;
    public static final int tv_success = 2131297200;
    public static final int tv_time = 2131297201;
    public static final int tv_timecome = 2131297204;
    public static final int tv_title = 2131297207;
    public static final int tv_todaynull = 2131297210;
    public static final int tv_type = 2131297211;
    public static final int tv_up = 2131297214;
    public static final int tv_update_info = 2131297215;
    public static final int tv_upordown = 2131297216;
    public static final int tv_username = 2131297217;
    public static final int tv_version = 2131297218;
    public static final int tv_weight = 2131297219;
    public static final int tv_yes = 2131297220;
    public static final int tv_yesterday_title = 2131297221;
    public static final int tv_yestodaynull = 2131297222;
    public static final int tvposition = 2131297223;
    public static final int unchecked = 2131297224;
    public static final int uniform = 2131297225;
    public static final int unlabeled = 2131297226;
    public static final int up = 2131297227;
    public static final int url = 2131297228;
    public static final int useLogo = 2131297229;
    public static final int vertical = 2131297230;
    /**
     * viewPager (2131297231), view_offset_helper (2131297232) and viewpager (2131297233) sort by
     * 'P' (80) < '_' (95) < 'p' (112). So the two pager spellings are separate values with another
     * name between them.
     */
    public static final int viewPager = 2131297231;
    public static final int view_offset_helper = 2131297232;
    public static final int viewpager = 2131297233;
    public static final int visible = 2131297234;
    public static final int visible_removing_fragment_view_tag = 2131297235;
    public static final int vpStatisInfo = 2131297236;
    public static final int vp_attention = 2131297237;
    public static final int vp_book = 2131297238;
    public static final int vp_home = 2131297239;
    public static final int vp_main_preImage = 2131297240;
    public static final int vp_month = 2131297241;
    public static final int vp_week = 2131297242;
    public static final int vs_empty = 2131297243;
    public static final int webview = 2131297244;
    public static final int width = 2131297245;
    public static final int withText = 2131297246;
    public static final int worm = 2131297247;
    public static final int wrap = 2131297248;
    /**
     * wrap (2131297248) and wrap_content (2131297249) are consecutive because the shorter name
     * sorts first. The same holds for zoom and the three zoom names that follow it.
     */
    public static final int wrap_content = 2131297249;
    public static final int wv_view = 2131297250;
    public static final int year = 2131297251;
    public static final int zoom = 2131297252;
    public static final int zoomCenter = 2131297253;
    public static final int zoomFade = 2131297254;
    /**
     * This is the largest value, 2131297255. Integer.MAX_VALUE, 2147483647, is 16186392 higher, so
     * every constant here is a positive int and no value overflows.
     */
    public static final int zoomStack = 2131297255;
}
