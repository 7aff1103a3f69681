/*
 * Defines integer resource identifiers as named compile-time constants: one public static final
 * int per name, in a final class with no methods and no mutable state. Every value starts with
 * 0x7f09. In Android's package-type-entry resource ID layout, that places them all in one package
 * (0x7f) and one resource type (0x09), so only the low 16 bits, the entry index, differ. Values
 * rise strictly as the field names rise in ASCII order, so no two fields share a value. Callers
 * read the fields directly; no setup or call order is involved.
 */
package com.valdato.modulecommon;

/**
 * Since no constructor is declared, Java supplies an implicit public no-argument one, but an
 * instance holds nothing because every field is static. Each field is a constant variable (static
 * final primitive with a constant initializer), so javac copies its number into every class that
 * reads it. A class compiled against an older value keeps that older number until it is itself
 * recompiled. The same property lets these fields serve as case labels in a switch statement.
 */
public final class R$id {
    /**
     * Lowest value here, worked out: 0x7f000000 is 2130706432, 0x090000 adds 589824, and entry 3
     * adds 3, giving 2131296259. Because the top byte is 0x7f and below 0x80, the int is positive,
     * so comparisons and printing show no negative numbers.
     */
    public static final int BaseQuickAdapter_databinding_support=0x7f090003;
    public static final int BaseQuickAdapter_dragging_support=0x7f090004;
    public static final int BaseQuickAdapter_swiping_support=0x7f090005;
    public static final int BaseQuickAdapter_viewholder_support=0x7f090006;
    /**
     * Entry indexes jump here from 0x06 to 0x09, and similar jumps recur later, for example 0xb8
     * to 0xcd. Values are not consecutive, so one ID must never be derived by adding an offset to
     * another. Always refer to the named field.
     */
    public static final int FixedBehind=0x7f090009;
    public static final int FixedFront=0x7f09000a;
    /**
     * Names that begin with a capital letter come first because 'A' to 'Z' (0x41 to 0x5A) sort
     * below 'a' to 'z' (0x61 to 0x7A). That is why this block holds the smallest entries, 0x03 up
     * to 0x15, ahead of every lowercase name.
     */
    public static final int Grivity_Center=0x7f09000b;
    public static final int Grivity_Fill=0x7f09000c;
    public static final int MatchLayout=0x7f09000e;
    /**
     * Java names are case-sensitive, so this field and the lowercase scale further down are
     * separate constants. They have clearly different values, 0x7f090012 here and 0x7f09029c
     * there. Mixing them up compiles without error but yields a different ID.
     */
    public static final int Scale=0x7f090012;
    public static final int Translate=0x7f090015;
    /**
     * This entry, 0x16, precedes the custom-action run because "action" compares below "custom" at
     * their first letters, 'a' against 'c'.
     */
    public static final int accessibility_action_clickable_span=0x7f090016;
    /**
     * The custom-action names run from 0 through 31: thirty-two names on thirty-two consecutive
     * values, 0x17 to 0x36, since 0x36 minus 0x17 is 31. They are ordered as strings, not as
     * numbers, so base plus N fails. For suffix 2, 0x7f090017 + 2 gives 0x7f090019, which is
     * actually suffix 10, while suffix 2 sits at 0x7f090023.
     */
    public static final int accessibility_custom_action_0=0x7f090017;
    public static final int accessibility_custom_action_1=0x7f090018;
    /**
     * Suffix 10 directly follows suffix 1: a name that is a prefix of a longer one sorts first, so
     * every 1x name lands between 1 and 2.
     */
    public static final int accessibility_custom_action_10=0x7f090019;
    public static final int accessibility_custom_action_11=0x7f09001a;
    public static final int accessibility_custom_action_12=0x7f09001b;
    public static final int accessibility_custom_action_13=0x7f09001c;
    public static final int accessibility_custom_action_14=0x7f09001d;
    public static final int accessibility_custom_action_15=0x7f09001e;
    public static final int accessibility_custom_action_16=0x7f09001f;
    public static final int accessibility_custom_action_17=0x7f090020;
    public static final int accessibility_custom_action_18=0x7f090021;
    public static final int accessibility_custom_action_19=0x7f090022;
    /**
     * Suffix 2 comes only after suffix 19, since its first differing character '2' (0x32) is above
     * '1' (0x31). That places it eleven entries past suffix 1, at 0x23 rather than 0x19.
     */
    public static final int accessibility_custom_action_2=0x7f090023;
    public static final int accessibility_custom_action_20=0x7f090024;
    public static final int accessibility_custom_action_21=0x7f090025;
    public static final int accessibility_custom_action_22=0x7f090026;
    public static final int accessibility_custom_action_23=0x7f090027;
    public static final int accessibility_custom_action_24=0x7f090028;
    public static final int accessibility_custom_action_25=0x7f090029;
    public static final int accessibility_custom_action_26=0x7f09002a;
    public static final int accessibility_custom_action_27=0x7f09002b;
    public static final int accessibility_custom_action_28=0x7f09002c;
    public static final int accessibility_custom_action_29=0x7f09002d;
    /**
     * Suffix 3 follows the 2x names, at 0x2e, and suffixes 30 and 31 then fill 0x2f and 0x30 by
     * the same prefix rule.
     */
    public static final int accessibility_custom_action_3=0x7f09002e;
    public static final int accessibility_custom_action_30=0x7f09002f;
    public static final int accessibility_custom_action_31=0x7f090030;
    /**
     * Single-digit suffixes 4 to 9 occupy the final six slots, 0x31 to 0x36, because no two-digit
     * name starts with a digit above 3.
     */
    public static final int accessibility_custom_action_4=0x7f090031;
    public static final int accessibility_custom_action_5=0x7f090032;
    public static final int accessibility_custom_action_6=0x7f090033;
    public static final int accessibility_custom_action_7=0x7f090034;
    public static final int accessibility_custom_action_8=0x7f090035;
    public static final int accessibility_custom_action_9=0x7f090036;
    public static final int accordion=0x7f090037;
    /**
     * This name sorts before action_bar because the digit '0' (0x30) is below the underscore '_'
     * (0x5F), giving it entry 0x38 ahead of 0x39.
     */
    public static final int action0=0x7f090038;
    public static final int action_bar=0x7f090039;
    public static final int action_bar_activity_content=0x7f09003a;
    public static final int action_bar_container=0x7f09003b;
    public static final int action_bar_root=0x7f09003c;
    public static final int action_bar_spinner=0x7f09003d;
    public static final int action_bar_subtitle=0x7f09003e;
    public static final int action_bar_title=0x7f09003f;
    public static final int action_container=0x7f090040;
    public static final int action_context_bar=0x7f090041;
    public static final int action_divider=0x7f090042;
    public static final int action_image=0x7f090043;
    public static final int action_menu_divider=0x7f090044;
    public static final int action_menu_presenter=0x7f090045;
    public static final int action_mode_bar=0x7f090046;
    public static final int action_mode_bar_stub=0x7f090047;
    public static final int action_mode_close_button=0x7f090048;
    public static final int action_text=0x7f090049;
    /**
     * This name comes after every action_ name: at the seventh character, '_' (0x5F) is below 's'
     * (0x73). So entries 0x39 through 0x49 all precede this 0x4a.
     */
    public static final int actions=0x7f09004a;
    public static final int activity_chooser_view_content=0x7f09004b;
    public static final int add=0x7f09004c;
    public static final int alertTitle=0x7f09004e;
    public static final int all=0x7f09004f;
    public static final int alpha=0x7f090050;
    public static final int always=0x7f090051;
    public static final int anchored=0x7f090052;
    public static final int appbar=0x7f090053;
    public static final int async=0x7f090054;
    public static final int auto=0x7f090055;
    public static final int avi=0x7f090056;
    public static final int banner_indicatorId=0x7f090059;
    public static final int beginning=0x7f09005b;
    public static final int bezierBannerView=0x7f09005c;
    public static final int blocking=0x7f09005e;
    public static final int body=0x7f09005f;
    public static final int both_month_week_view=0x7f090061;
    public static final int bottom=0x7f090062;
    public static final int bottom_to_top=0x7f090064;
    public static final int browse_sql=0x7f090065;
    /**
     * bt_true (0x67) precedes btn (0x68) for the same reason: '_' at 0x5F sorts below 'n' at 0x6E.
     */
    public static final int bt_true=0x7f090067;
    public static final int btn=0x7f090068;
    public static final int btnCancel=0x7f090069;
    public static final int btnSubmit=0x7f09006b;
    public static final int btnVideo=0x7f09006c;
    public static final int btn_background_update=0x7f09006e;
    public static final int btn_update=0x7f090071;
    public static final int buttonPanel=0x7f090072;
    public static final int cancel_action=0x7f090075;
    /**
     * Uppercase letters sort below the underscore and lowercase letters sort above it. So
     * cbLoopViewPager ('L', 0x4C) gets 0x78 before cb_item_tab at 0x79, and the same ordering
     * decides many later neighbours.
     */
    public static final int cbLoopViewPager=0x7f090078;
    public static final int cb_item_tab=0x7f090079;
    public static final int cb_item_tag=0x7f09007a;
    public static final int cb_yes=0x7f09007e;
    public static final int center=0x7f09007f;
    public static final int center_horizontal=0x7f090080;
    public static final int center_vertical=0x7f090081;
    public static final int checkbox=0x7f090083;
    public static final int checked=0x7f090084;
    public static final int chronometer=0x7f090087;
    public static final int circle=0x7f090088;
    public static final int clear=0x7f090089;
    public static final int clip_horizontal=0x7f09008d;
    public static final int clip_vertical=0x7f09008e;
    public static final int code=0x7f09008f;
    public static final int collapseActionView=0x7f090090;
    public static final int collapsed=0x7f090091;
    public static final int color=0x7f090092;
    public static final int container=0x7f090094;
    public static final int content=0x7f090095;
    public static final int contentPanel=0x7f090096;
    public static final int content_container=0x7f090097;
    public static final int coordinator=0x7f090099;
    public static final int cube=0x7f09009a;
    public static final int custom=0x7f09009b;
    public static final int customPanel=0x7f09009c;
    public static final int dataBinding=0x7f09009e;
    public static final int day=0x7f0900a0;
    public static final int decor_content_parent=0x7f0900a1;
    public static final int defaultEffect=0x7f0900a2;
    /**
     * default_activity_button follows defaultEffect because 'E' (0x45) is below '_' (0x5F), so its
     * entry is 0xa3 after 0xa2.
     */
    public static final int default_activity_button=0x7f0900a3;
    public static final int default_mode=0x7f0900a4;
    public static final int depth=0x7f0900a6;
    public static final int design_bottom_sheet=0x7f0900a7;
    public static final int design_menu_item_action_area=0x7f0900a8;
    public static final int design_menu_item_action_area_stub=0x7f0900a9;
    public static final int design_menu_item_text=0x7f0900aa;
    public static final int design_navigation_view=0x7f0900ab;
    public static final int dialog_button=0x7f0900ac;
    public static final int disableHome=0x7f0900af;
    public static final int disabled=0x7f0900b0;
    public static final int drop=0x7f0900b1;
    public static final int duration=0x7f0900b3;
    public static final int edSearchKeyWord=0x7f0900b8;
    public static final int edit_query=0x7f0900cd;
    public static final int empty=0x7f0900d7;
    public static final int end=0x7f0900d8;
    public static final int end_padder=0x7f0900d9;
    public static final int enterAlways=0x7f0900da;
    public static final int enterAlwaysCollapsed=0x7f0900db;
    public static final int exitUntilCollapsed=0x7f0900e1;
    public static final int expand=0x7f0900e2;
    public static final int expand_activities_button=0x7f0900e3;
    public static final int expanded=0x7f0900e4;
    public static final int expanded_menu=0x7f0900e5;
    public static final int expendable_list=0x7f0900e6;
    public static final int fade=0x7f0900e7;
    public static final int fill=0x7f0900e8;
    public static final int fill_horizontal=0x7f0900e9;
    public static final int fill_vertical=0x7f0900ea;
    public static final int filled=0x7f0900eb;
    public static final int first_day_of_month=0x7f0900ed;
    public static final int fitXY=0x7f0900ef;
    public static final int fixed=0x7f0900f0;
    public static final int fl_content=0x7f0900f2;
    public static final int flip=0x7f0900f3;
    public static final int forever=0x7f0900f5;
    public static final int fragment_container_view_tag=0x7f0900f6;
    public static final int frameContent=0x7f0900f8;
    public static final int ghost_view=0x7f0900f9;
    public static final int glide_custom_view_target_tag=0x7f0900fb;
    public static final int gone=0x7f0900fc;
    public static final int gpVideo=0x7f0900fd;
    public static final int group_divider=0x7f0900ff;
    public static final int headers=0x7f090101;
    public static final int height=0x7f090102;
    public static final int hidden=0x7f090103;
    public static final int home=0x7f090105;
    public static final int homeAsUp=0x7f090106;
    public static final int horizontal=0x7f090107;
    public static final int host=0x7f090108;
    public static final int hour=0x7f090109;
    public static final int icon=0x7f09010a;
    public static final int icon_group=0x7f09010b;
    public static final int id_tag_autolayout_margin=0x7f09010c;
    public static final int id_tag_autolayout_padding=0x7f09010d;
    public static final int id_tag_autolayout_size=0x7f09010e;
    public static final int id_tv_loadingmsg=0x7f09010f;
    public static final int ifRoom=0x7f090110;
    public static final int im_updown=0x7f090112;
    /**
     * image (0x113) follows im_updown (0x112): at the third character, '_' compares below 'a'.
     */
    public static final int image=0x7f090113;
    public static final int image_network=0x7f090118;
    public static final int img_country=0x7f09011e;
    public static final int immersion_fits_layout_overlap=0x7f09012a;
    public static final int immersion_navigation_bar_view=0x7f09012b;
    public static final int immersion_status_bar_view=0x7f09012c;
    public static final int indicator_container=0x7f09012d;
    public static final int info=0x7f09012e;
    public static final int invisible=0x7f09012f;
    public static final int italic=0x7f090130;
    public static final int item_image_key=0x7f090131;
    public static final int item_touch_helper_previous_elevation=0x7f090132;
    /**
     * A name that is a whole prefix of others sorts before them, so iv takes 0x133 ahead of the
     * ivNavi and iv_ names at 0x13e and above.
     */
    public static final int iv=0x7f090133;
    public static final int ivNaviBack=0x7f09013e;
    public static final int ivNaviOther=0x7f09013f;
    public static final int iv_actionBar_back=0x7f090146;
    public static final int iv_cancel=0x7f090148;
    public static final int iv_close=0x7f09014b;
    public static final int iv_item_check=0x7f09014f;
    public static final int iv_item_gif=0x7f090150;
    public static final int iv_item_image=0x7f090151;
    public static final int iv_item_imageCover=0x7f090152;
    public static final int iv_item_video=0x7f090153;
    public static final int iv_main_play=0x7f090156;
    public static final int iv_navi_updown=0x7f090158;
    public static final int iv_top=0x7f090161;
    public static final int labeled=0x7f090163;
    public static final int largeLabel=0x7f090164;
    public static final int last_select_day=0x7f090165;
    public static final int last_select_day_ignore_current=0x7f090166;
    public static final int lay_down=0x7f090167;
    public static final int layout_actionBar=0x7f090168;
    public static final int layout_msg=0x7f090169;
    public static final int left=0x7f09016a;
    public static final int left_to_right=0x7f09016b;
    public static final int line=0x7f090171;
    public static final int line1=0x7f090172;
    public static final int line3=0x7f090173;
    public static final int linear_nav=0x7f09017c;
    public static final int linear_negative=0x7f09017f;
    public static final int linear_pop=0x7f090180;
    public static final int linear_positive=0x7f090181;
    public static final int linear_web=0x7f090185;
    public static final int list=0x7f090186;
    public static final int listMode=0x7f090187;
    public static final int list_item=0x7f090188;
    public static final int llBkg=0x7f090189;
    public static final int llContent=0x7f09018a;
    /**
     * llBkg, llContent, llEmpty and the llLevel names all come before ll_actionbar because their
     * third characters are capitals. The llyt_ names come after every ll_ name because 'y' is
     * above '_'.
     */
    public static final int llEmpty=0x7f09018b;
    public static final int llLevel=0x7f090190;
    public static final int llLevelContent=0x7f090191;
    public static final int llLevelSearch=0x7f090192;
    public static final int ll_actionbar=0x7f090199;
    public static final int ll_actionbar_center=0x7f09019a;
    public static final int ll_actionbar_left=0x7f09019b;
    public static final int ll_actionbar_right=0x7f09019c;
    public static final int ll_close=0x7f09019f;
    public static final int ll_department=0x7f0901a1;
    public static final int ll_organization=0x7f0901a6;
    public static final int ll_pre_select=0x7f0901a7;
    public static final int ll_progress=0x7f0901a8;
    public static final int ll_serch=0x7f0901aa;
    public static final int ll_top=0x7f0901ac;
    public static final int ll_true=0x7f0901ad;
    public static final int ll_week=0x7f0901ae;
    public static final int llyt_level=0x7f0901ca;
    public static final int llyt_root=0x7f0901ce;
    public static final int loPageTurningPoint=0x7f0901d3;
    public static final int load_more_load_complete_view=0x7f0901d4;
    public static final int load_more_load_end_view=0x7f0901d5;
    public static final int load_more_load_fail_view=0x7f0901d6;
    public static final int load_more_loading_view=0x7f0901d7;
    public static final int loading=0x7f0901d8;
    public static final int loading_progress=0x7f0901d9;
    public static final int loading_text=0x7f0901da;
    public static final int ltAddDot=0x7f0901de;
    public static final int lunar_day=0x7f0901df;
    public static final int mLlBg=0x7f0901e1;
    public static final int main_content=0x7f0901e7;
    public static final int margin=0x7f0901e9;
    public static final int marginBottom=0x7f0901ea;
    public static final int marginLeft=0x7f0901eb;
    public static final int marginRight=0x7f0901ec;
    public static final int marginTop=0x7f0901ed;
    public static final int masked=0x7f0901ee;
    public static final int maxHeight=0x7f0901ef;
    public static final int maxWidth=0x7f0901f0;
    public static final int media_actions=0x7f0901f1;
    public static final int message=0x7f0901f2;
    public static final int meta=0x7f0901f3;
    public static final int method=0x7f0901f4;
    public static final int middle=0x7f0901f5;
    public static final int min=0x7f0901f6;
    public static final int minHeight=0x7f0901f7;
    public static final int minWidth=0x7f0901f8;
    public static final int mini=0x7f0901f9;
    public static final int mode_all=0x7f0901fa;
    public static final int mode_fix=0x7f0901fb;
    public static final int mode_only_current=0x7f0901fc;
    public static final int mon=0x7f0901fd;
    public static final int month=0x7f0901fe;
    public static final int msg=0x7f090205;
    public static final int mtrl_child_content_container=0x7f090211;
    public static final int mtrl_internal_children_alpha_tag=0x7f090212;
    public static final int multi=0x7f09021c;
    public static final int multi_mode=0x7f09021d;
    public static final int multiply=0x7f09021e;
    public static final int nav_controller_view_tag=0x7f090220;
    public static final int nav_host_fragment_container=0x7f090221;
    public static final int nav_text_title=0x7f090222;
    public static final int navigationBar=0x7f090223;
    public static final int navigation_header_container=0x7f090224;
    public static final int navigationbar_image_back=0x7f090225;
    public static final int never=0x7f090228;
    public static final int none=0x7f09022a;
    public static final int normal=0x7f09022b;
    public static final int notification_background=0x7f09022c;
    public static final int notification_main_column=0x7f09022d;
    public static final int notification_main_column_container=0x7f09022e;
    public static final int npb_progress=0x7f09022f;
    public static final int off=0x7f090230;
    public static final int on=0x7f090231;
    public static final int onAttachStateChangeListener=0x7f090232;
    public static final int onDateChanged=0x7f090233;
    public static final int only_month_view=0x7f090234;
    public static final int only_week_view=0x7f090235;
    public static final int options1=0x7f090236;
    public static final int options2=0x7f090237;
    public static final int options3=0x7f090238;
    public static final int optionspicker=0x7f090239;
    public static final int outline=0x7f09023a;
    public static final int outmost_container=0x7f09023b;
    public static final int packed=0x7f09023d;
    public static final int padding=0x7f09023e;
    public static final int paddingBottom=0x7f09023f;
    public static final int paddingLeft=0x7f090240;
    public static final int paddingRight=0x7f090241;
    public static final int paddingTop=0x7f090242;
    public static final int parallax=0x7f090243;
    public static final int parent=0x7f090244;
    public static final int parentPanel=0x7f090245;
    public static final int parent_matrix=0x7f090246;
    public static final int path=0x7f090248;
    public static final int percent=0x7f09024c;
    public static final int photoView=0x7f09024d;
    public static final int pin=0x7f09024e;
    /**
     * progressBar, progress_Bar and progressbar differ only by case or underscore, yet they are
     * distinct fields with distinct values: 0x24f, 0x250 and 0x253. The underscore sorts between
     * the capital and the lowercase 'b', and the progress_ names fill the gap.
     */
    public static final int progressBar=0x7f09024f;
    public static final int progress_Bar=0x7f090250;
    public static final int progress_circular=0x7f090251;
    public static final int progress_horizontal=0x7f090252;
    public static final int progressbar=0x7f090253;
    public static final int protocol=0x7f090254;
    public static final int pull_out=0x7f090255;
    public static final int radio=0x7f090256;
    public static final int range_mode=0x7f090257;
    public static final int rbMoon=0x7f09025f;
    public static final int rbNormal=0x7f090260;
    public static final int rectangle=0x7f090261;
    public static final int recycle_search=0x7f090265;
    public static final int redPoint=0x7f090266;
    public static final int request_size=0x7f090269;
    public static final int request_time=0x7f09026a;
    public static final int response=0x7f09026b;
    public static final int response_size=0x7f09026c;
    public static final int response_time=0x7f09026d;
    public static final int rg=0x7f09026e;
    public static final int right=0x7f09026f;
    public static final int right_icon=0x7f090270;
    public static final int right_side=0x7f090271;
    public static final int right_to_left=0x7f090272;
    public static final int rlNaviTop=0x7f090274;
    public static final int rl_bg=0x7f090276;
    public static final int rl_item_bg=0x7f090278;
    public static final int rl_main_bottom=0x7f090279;
    /**
     * rootView (0x282) precedes rotate (0x283): the third characters are 'o' and 't', and 'o' is
     * lower.
     */
    public static final int rootView=0x7f090282;
    public static final int rotate=0x7f090283;
    public static final int rv=0x7f090285;
    public static final int rvChoice=0x7f09028a;
    public static final int rvLevel=0x7f09028f;
    public static final int rvSearch=0x7f090290;
    public static final int rv_main_imageFolders=0x7f090294;
    public static final int rv_main_images=0x7f090295;
    public static final int rv_topbar=0x7f090296;
    public static final int sat=0x7f090299;
    public static final int save_non_transition_alpha=0x7f09029a;
    public static final int scale=0x7f09029c;
    public static final int scale_down=0x7f09029d;
    public static final int screen=0x7f09029e;
    public static final int scroll=0x7f09029f;
    public static final int scrollIndicatorDown=0x7f0902a0;
    public static final int scrollIndicatorUp=0x7f0902a1;
    /**
     * scrollView, scroll_view and scrollable are three separate constants, 0x2a2, 0x2a3 and 0x2a4,
     * ordered capital, underscore, then lowercase. A typo between them still compiles.
     */
    public static final int scrollView=0x7f0902a2;
    public static final int scroll_view=0x7f0902a3;
    public static final int scrollable=0x7f0902a4;
    public static final int search=0x7f0902a5;
    public static final int search_badge=0x7f0902a6;
    public static final int search_bar=0x7f0902a7;
    public static final int search_button=0x7f0902a8;
    public static final int search_close_btn=0x7f0902a9;
    public static final int search_edit_frame=0x7f0902aa;
    public static final int search_go_btn=0x7f0902ab;
    public static final int search_mag_icon=0x7f0902ac;
    public static final int search_plate=0x7f0902ad;
    public static final int search_src_text=0x7f0902ae;
    public static final int search_voice_btn=0x7f0902af;
    public static final int second=0x7f0902b0;
    public static final int selectLayout=0x7f0902b1;
    public static final int select_dialog_listview=0x7f0902b2;
    public static final int selected=0x7f0902b3;
    public static final int share_curl=0x7f0902b5;
    public static final int share_text=0x7f0902b6;
    public static final int shortcut=0x7f0902b7;
    public static final int showCustom=0x7f0902b8;
    public static final int showHome=0x7f0902b9;
    public static final int showTitle=0x7f0902ba;
    public static final int shrink=0x7f0902bb;
    public static final int single=0x7f0902bc;
    public static final int single_mode=0x7f0902bd;
    public static final int size=0x7f0902be;
    public static final int slide=0x7f0902c0;
    public static final int smallLabel=0x7f0902c1;
    public static final int snackbar_action=0x7f0902c2;
    public static final int snackbar_text=0x7f0902c3;
    public static final int snap=0x7f0902c4;
    public static final int solar_day=0x7f0902c6;
    public static final int spacer=0x7f0902c7;
    public static final int split_action_bar=0x7f0902c8;
    public static final int spread=0x7f0902c9;
    public static final int spread_inside=0x7f0902ca;
    public static final int src_atop=0x7f0902cb;
    public static final int src_in=0x7f0902cc;
    public static final int src_over=0x7f0902cd;
    public static final int srlRefresh=0x7f0902ce;
    public static final int srl_classics_arrow=0x7f0902cf;
    public static final int srl_classics_center=0x7f0902d0;
    public static final int srl_classics_progress=0x7f0902d1;
    public static final int srl_classics_title=0x7f0902d2;
    public static final int srl_classics_update=0x7f0902d3;
    public static final int srl_item=0x7f0902d4;
    public static final int ssl=0x7f0902d5;
    public static final int stack=0x7f0902d6;
    public static final int start=0x7f0902d8;
    public static final int status=0x7f0902db;
    public static final int status_bar_latest_event_content=0x7f0902dc;
    public static final int stretch=0x7f0902de;
    public static final int subMsg=0x7f0902df;
    public static final int submenuarrow=0x7f0902e0;
    public static final int submit_area=0x7f0902e2;
    public static final int sun=0x7f0902e3;
    public static final int swap=0x7f0902e4;
    public static final int tabMode=0x7f0902e5;
    public static final int tabs=0x7f0902e6;
    public static final int tag_accessibility_actions=0x7f0902e7;
    public static final int tag_accessibility_clickable_spans=0x7f0902e8;
    public static final int tag_accessibility_heading=0x7f0902e9;
    public static final int tag_accessibility_pane_title=0x7f0902ea;
    public static final int tag_screen_reader_focusable=0x7f0902eb;
    public static final int tag_transition_group=0x7f0902ec;
    public static final int tag_unhandled_key_event_manager=0x7f0902ed;
    public static final int tag_unhandled_key_listeners=0x7f0902ee;
    /**
     * Names that are prefixes of longer ones come first here too: text at 0x2f1 precedes text2,
     * textSize and text_content.
     */
    public static final int text=0x7f0902f1;
    public static final int text2=0x7f0902f2;
    public static final int textSize=0x7f0902f5;
    public static final int textSpacerNoButtons=0x7f0902f6;
    public static final int textSpacerNoTitle=0x7f0902f7;
    public static final int textWatcher=0x7f0902f9;
    public static final int text_content=0x7f0902fa;
    public static final int text_negative=0x7f090302;
    public static final int text_positive=0x7f090304;
    public static final int textinput_counter=0x7f090308;
    public static final int textinput_error=0x7f090309;
    public static final int textinput_helper_text=0x7f09030a;
    public static final int thinWorm=0x7f09030b;
    public static final int time=0x7f09030c;
    public static final int timepicker=0x7f09030d;
    public static final int title=0x7f09030e;
    public static final int titleDividerNoCustom=0x7f09030f;
    public static final int title_container=0x7f090310;
    public static final int title_icon=0x7f090311;
    public static final int title_template=0x7f090312;
    public static final int toolbar=0x7f090313;
    public static final int toolbar_title=0x7f090314;
    public static final int top=0x7f090315;
    public static final int topPanel=0x7f090316;
    public static final int top_to_bottom=0x7f090317;
    public static final int total_size=0x7f090319;
    public static final int touch_outside=0x7f09031a;
    public static final int transition_current_scene=0x7f09031b;
    public static final int transition_layout_save=0x7f09031c;
    public static final int transition_position=0x7f09031d;
    public static final int transition_scene_layoutid_cache=0x7f09031e;
    public static final int transition_transform=0x7f09031f;
    public static final int tvCancel=0x7f090328;
    public static final int tvConfirm=0x7f09032a;
    public static final int tvImageCount=0x7f09033b;
    public static final int tvNaviOther=0x7f090341;
    public static final int tvNaviTitle=0x7f090342;
    public static final int tvTitle=0x7f090350;
    public static final int tv_actionBar_commit=0x7f09035c;
    public static final int tv_actionBar_title=0x7f09035d;
    public static final int tv_approve=0x7f090363;
    public static final int tv_bendi=0x7f090366;
    public static final int tv_camara=0x7f09036a;
    public static final int tv_cancel=0x7f09036b;
    public static final int tv_country=0x7f090374;
    public static final int tv_date=0x7f090376;
    public static final int tv_department=0x7f090378;
    public static final int tv_forms=0x7f09037f;
    public static final int tv_hasno=0x7f090384;
    public static final int tv_ignore=0x7f090385;
    public static final int tv_image_time=0x7f090386;
    public static final int tv_item_folderName=0x7f09038a;
    public static final int tv_item_imageSize=0x7f09038b;
    public static final int tv_item_title=0x7f09038c;
    public static final int tv_item_videoDuration=0x7f09038d;
    public static final int tv_level=0x7f09038e;
    public static final int tv_location=0x7f090391;
    public static final int tv_main_imageFolders=0x7f090393;
    public static final int tv_message=0x7f090395;
    public static final int tv_name=0x7f090398;
    public static final int tv_navi_leve=0x7f090399;
    public static final int tv_no=0x7f09039b;
    public static final int tv_prompt=0x7f0903a0;
    public static final int tv_statistcial=0x7f0903ac;
    public static final int tv_subtitle=0x7f0903af;
    public static final int tv_title=0x7f0903b7;
    public static final int tv_type=0x7f0903bb;
    public static final int tv_update_info=0x7f0903bf;
    public static final int tv_version=0x7f0903c2;
    public static final int tv_weight=0x7f0903c3;
    public static final int tv_yes=0x7f0903c4;
    public static final int unchecked=0x7f0903c8;
    public static final int uniform=0x7f0903c9;
    public static final int unlabeled=0x7f0903ca;
    public static final int up=0x7f0903cb;
    public static final int url=0x7f0903cc;
    public static final int useLogo=0x7f0903cd;
    public static final int vertical=0x7f0903ce;
    /**
     * viewPager at 0x3cf and viewpager at 0x3d1 differ only in the case of one letter. Code must
     * name the exact field because the two values are not interchangeable.
     */
    public static final int viewPager=0x7f0903cf;
    public static final int view_offset_helper=0x7f0903d0;
    public static final int viewpager=0x7f0903d1;
    public static final int visible=0x7f0903d2;
    public static final int visible_removing_fragment_view_tag=0x7f0903d3;
    public static final int vp_main_preImage=0x7f0903d8;
    public static final int vp_month=0x7f0903d9;
    public static final int vp_week=0x7f0903da;
    public static final int vs_empty=0x7f0903db;
    public static final int webview=0x7f0903dc;
    public static final int width=0x7f0903dd;
    public static final int withText=0x7f0903de;
    public static final int worm=0x7f0903df;
    public static final int wrap=0x7f0903e0;
    public static final int wrap_content=0x7f0903e1;
    public static final int year=0x7f0903e3;
    public static final int zoom=0x7f0903e4;
    public static final int zoomCenter=0x7f0903e5;
    public static final int zoomFade=0x7f0903e6;
    /**
     * Highest value here, worked out: 0x7f000000 is 2130706432, 0x090000 adds 589824, and entry
     * 0x3e7 is 999, giving 2131297255. That is still well below Integer.MAX_VALUE, 2147483647, so
     * every constant in the class fits a positive int.
     */
    public static final int zoomStack=0x7f0903e7;
}
