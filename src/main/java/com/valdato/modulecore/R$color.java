/*
 * Maps 544 color names to distinct int identifiers in the range 0x7f060000 to 0x7f060261. It holds
 * no method and no mutable state: callers read a field by name and pass the number on, so the only
 * contract is that each name keeps the number shown. Each field is a constant variable set from a
 * literal, so Java copies its value into every class that references it when that class is
 * compiled; a change here reaches those callers only after they are recompiled too. Values rise
 * strictly from one field to the next, so no two names share an identifier. Still, 66 values
 * inside the range belong to no field, so one identifier cannot be worked out from another by
 * arithmetic.
 */
package com.valdato.modulecore;

/**
 * Declared final, with only static constant fields and no written constructor, so Java gives it
 * the default public constructor; an instance would carry no data the static fields do not already
 * give.
 */
public final class R$color {
        /**
         * The lowest value in the class, 0x7f060000, sits on the first field. Each later field is
         * larger than the one above it, so sorting these fields by value gives back the order they
         * are written in.
         */
        public static final int abc_background_cache_hint_selector_material_dark=0x7f060000;
        /**
         * Every value is below 0x80000000, so each is a positive int that compares correctly with
         * signed operators. None is 0, so a 0 cannot be mistaken for any of these names.
         */
        public static final int abc_background_cache_hint_selector_material_light=0x7f060001;
        public static final int abc_btn_colored_borderless_text_material=0x7f060002;
        public static final int abc_btn_colored_text_material=0x7f060003;
        public static final int abc_color_highlight_material=0x7f060004;
        public static final int abc_hint_foreground_material_dark=0x7f060005;
        public static final int abc_hint_foreground_material_light=0x7f060006;
        public static final int abc_input_method_navigation_guard=0x7f060007;
        public static final int abc_primary_text_disable_only_material_dark=0x7f060008;
        public static final int abc_primary_text_disable_only_material_light=0x7f060009;
        public static final int abc_primary_text_material_dark=0x7f06000a;
        public static final int abc_primary_text_material_light=0x7f06000b;
        public static final int abc_search_url_text=0x7f06000c;
        public static final int abc_search_url_text_normal=0x7f06000d;
        public static final int abc_search_url_text_pressed=0x7f06000e;
        public static final int abc_search_url_text_selected=0x7f06000f;
        public static final int abc_secondary_text_material_dark=0x7f060010;
        public static final int abc_secondary_text_material_light=0x7f060011;
        public static final int abc_tint_btn_checkable=0x7f060012;
        public static final int abc_tint_default=0x7f060013;
        public static final int abc_tint_edittext=0x7f060014;
        public static final int abc_tint_seek_thumb=0x7f060015;
        public static final int abc_tint_spinner=0x7f060016;
        public static final int abc_tint_switch_track=0x7f060017;
        /**
         * Names are ordered by character code. "abc" and "abo" first differ at the third letter,
         * and 'c' (0x63) comes before 'o' (0x6F), so the abc_ block ends at 0x7f060017 and
         * about_text_color takes 0x7f060018.
         */
        public static final int about_text_color=0x7f060018;
        public static final int accent=0x7f060019;
        public static final int accent_color=0x7f06001a;
        public static final int accent_material_dark=0x7f06001b;
        public static final int accent_material_light=0x7f06001c;
        /**
         * The amber_ group spans fourteen consecutive values, 0x7f06001d to 0x7f06002a. Suffixes
         * compare as text, not as numbers, so amber_50 falls after amber_400 ('5' is above '4')
         * and gets 0x7f060021, the fifth slot. amber_A100 follows amber_900 because 'A' (0x41) is
         * above '9' (0x39).
         */
        public static final int amber_100=0x7f06001d;
        public static final int amber_200=0x7f06001e;
        public static final int amber_300=0x7f06001f;
        public static final int amber_400=0x7f060020;
        public static final int amber_50=0x7f060021;
        public static final int amber_500=0x7f060022;
        public static final int amber_600=0x7f060023;
        public static final int amber_700=0x7f060024;
        public static final int amber_800=0x7f060025;
        public static final int amber_900=0x7f060026;
        public static final int amber_A100=0x7f060027;
        public static final int amber_A200=0x7f060028;
        public static final int amber_A400=0x7f060029;
        public static final int amber_A700=0x7f06002a;
        /**
         * The five androidColor names with letter suffixes take 0x7f06002b to 0x7f06002f, one step
         * apart in letter order.
         */
        public static final int androidColorA=0x7f06002b;
        public static final int androidColorB=0x7f06002c;
        public static final int androidColorC=0x7f06002d;
        public static final int androidColorD=0x7f06002e;
        public static final int androidColorE=0x7f06002f;
        public static final int background_floating_material_dark=0x7f060030;
        public static final int background_floating_material_light=0x7f060031;
        public static final int background_material_dark=0x7f060032;
        public static final int background_material_light=0x7f060033;
        public static final int bgColor_overlay=0x7f060034;
        public static final int black=0x7f060035;
        public static final int black60=0x7f060036;
        public static final int black_de=0x7f060037;
        public static final int black_overlay=0x7f060038;
        public static final int blue=0x7f060039;
        /**
         * blueGrey_ sorts ahead of blue_ because 'G' (0x47) is below '_' (0x5F). So blueGrey_100
         * is 0x7f06003a, and blue_100 comes ten values later at 0x7f060044.
         */
        public static final int blueGrey_100=0x7f06003a;
        public static final int blueGrey_200=0x7f06003b;
        public static final int blueGrey_300=0x7f06003c;
        public static final int blueGrey_400=0x7f06003d;
        public static final int blueGrey_50=0x7f06003e;
        public static final int blueGrey_500=0x7f06003f;
        public static final int blueGrey_600=0x7f060040;
        public static final int blueGrey_700=0x7f060041;
        public static final int blueGrey_800=0x7f060042;
        public static final int blueGrey_900=0x7f060043;
        public static final int blue_100=0x7f060044;
        public static final int blue_200=0x7f060045;
        public static final int blue_300=0x7f060046;
        public static final int blue_400=0x7f060047;
        public static final int blue_50=0x7f060048;
        public static final int blue_500=0x7f060049;
        public static final int blue_600=0x7f06004a;
        public static final int blue_700=0x7f06004b;
        public static final int blue_800=0x7f06004c;
        public static final int blue_900=0x7f06004d;
        public static final int blue_A100=0x7f06004e;
        public static final int blue_A200=0x7f06004f;
        public static final int blue_A400=0x7f060050;
        public static final int blue_A700=0x7f060051;
        /**
         * The lowercase suffixes bright, dark and light follow blue_A700 because 'b' (0x62) is
         * above 'A' (0x41). They take 0x7f060052 to 0x7f060054 in that order.
         */
        public static final int blue_bright=0x7f060052;
        public static final int blue_dark=0x7f060053;
        public static final int blue_light=0x7f060054;
        public static final int bright_foreground_disabled_material_dark=0x7f060055;
        public static final int bright_foreground_disabled_material_light=0x7f060056;
        public static final int bright_foreground_inverse_material_dark=0x7f060057;
        public static final int bright_foreground_inverse_material_light=0x7f060058;
        public static final int bright_foreground_material_dark=0x7f060059;
        public static final int bright_foreground_material_light=0x7f06005a;
        public static final int brown_100=0x7f06005b;
        public static final int brown_200=0x7f06005c;
        public static final int brown_300=0x7f06005d;
        public static final int brown_400=0x7f06005e;
        public static final int brown_50=0x7f06005f;
        public static final int brown_500=0x7f060060;
        public static final int brown_600=0x7f060061;
        public static final int brown_700=0x7f060062;
        public static final int brown_800=0x7f060063;
        public static final int brown_900=0x7f060064;
        public static final int button_material_dark=0x7f060065;
        public static final int button_material_light=0x7f060066;
        public static final int button_text_color=0x7f060067;
        public static final int card_background=0x7f060068;
        public static final int card_shadow=0x7f060069;
        public static final int cardview_dark_background=0x7f06006a;
        public static final int cardview_light_background=0x7f06006b;
        public static final int cardview_shadow_end_color=0x7f06006c;
        public static final int cardview_shadow_start_color=0x7f06006d;
        /**
         * First break in the sequence: cardview_shadow_start_color is 0x7f06006d and this field is
         * 0x7f06006f, so 0x7f06006e has no name here. Adding one to an identifier from this class
         * can land on a value with no field.
         */
        public static final int chuck_colorAccent=0x7f06006f;
        public static final int chuck_colorPrimary=0x7f060070;
        public static final int chuck_colorPrimaryDark=0x7f060071;
        public static final int chuck_status_300=0x7f060072;
        public static final int chuck_status_400=0x7f060073;
        public static final int chuck_status_500=0x7f060074;
        public static final int chuck_status_default=0x7f060075;
        public static final int chuck_status_error=0x7f060076;
        public static final int chuck_status_requested=0x7f060077;
        /**
         * Suffixes after col_ sort as text. col_18AF69 (0x7f060078) precedes col_3 (0x7f060079),
         * and col_3386EF (0x7f06007a) follows col_3 because a name that is a prefix of another
         * sorts first.
         */
        public static final int col_18AF69=0x7f060078;
        public static final int col_3=0x7f060079;
        public static final int col_3386EF=0x7f06007a;
        public static final int col_5DBDEF=0x7f06007b;
        public static final int col_9=0x7f06007c;
        public static final int col_9496A0=0x7f06007d;
        public static final int col_D4D4D4=0x7f06007e;
        public static final int col_F03838=0x7f06007f;
        public static final int col_F1585B=0x7f060080;
        public static final int col_F1BB5E=0x7f060081;
        public static final int col_F3=0x7f060082;
        public static final int col_F9F9FB=0x7f060083;
        public static final int col_FB=0x7f060084;
        public static final int col_FB9445=0x7f060085;
        public static final int col_FF3333=0x7f060086;
        public static final int col_FF8561=0x7f060087;
        public static final int col_orange=0x7f060088;
        /**
         * 0x7f060089 has no field, between col_orange (0x7f060088) and this one. col_ names come
         * before color names because '_' (0x5F) is below 'o' (0x6F).
         */
        public static final int colorControlHighlight=0x7f06008a;
        public static final int colorPrimary=0x7f06008b;
        public static final int colorPrimaryDark=0x7f06008c;
        /**
         * The color_ names follow colorPrimaryDark because 'P' (0x50) is below '_' (0x5F). They
         * form 29 consecutive values, 0x7f06008d to 0x7f0600a9, with no break.
         */
        public static final int color_1E72FF=0x7f06008d;
        public static final int color_23white=0x7f06008e;
        public static final int color_32=0x7f06008f;
        public static final int color_39DFAA=0x7f060090;
        /**
         * Suffixes starting with digits sort by their first differing character. color_50_ffffff
         * (0x7f060091) lands between color_39DFAA and color_6, since '3' < '5' < '6'.
         */
        public static final int color_50_ffffff=0x7f060091;
        public static final int color_6=0x7f060092;
        public static final int color_9=0x7f060093;
        public static final int color_DFF3FD=0x7f060094;
        public static final int color_E9=0x7f060095;
        public static final int color_ED3A3C=0x7f060096;
        public static final int color_F3=0x7f060097;
        public static final int color_F5=0x7f060098;
        public static final int color_F7=0x7f060099;
        public static final int color_F8CA65=0x7f06009a;
        public static final int color_FA=0x7f06009b;
        public static final int color_FB9C4F=0x7f06009c;
        public static final int color_FFEDD4=0x7f06009d;
        public static final int color_blue=0x7f06009e;
        public static final int color_cdd9e6=0x7f06009f;
        public static final int color_dddddd=0x7f0600a0;
        public static final int color_dialog_gray=0x7f0600a1;
        public static final int color_ff888888=0x7f0600a2;
        public static final int color_gray=0x7f0600a3;
        public static final int color_guide_top=0x7f0600a4;
        public static final int color_line=0x7f0600a5;
        public static final int color_mine_top=0x7f0600a6;
        public static final int color_red=0x7f0600a7;
        public static final int color_tab_text_selector=0x7f0600a8;
        public static final int color_yellow=0x7f0600a9;
        /**
         * The cyan_ group repeats the amber_ layout: fourteen values, 0x7f0600aa to 0x7f0600b7.
         * cyan_50 is the fifth, at 0x7f0600ae.
         */
        public static final int cyan_100=0x7f0600aa;
        public static final int cyan_200=0x7f0600ab;
        public static final int cyan_300=0x7f0600ac;
        public static final int cyan_400=0x7f0600ad;
        public static final int cyan_50=0x7f0600ae;
        public static final int cyan_500=0x7f0600af;
        public static final int cyan_600=0x7f0600b0;
        public static final int cyan_700=0x7f0600b1;
        public static final int cyan_800=0x7f0600b2;
        public static final int cyan_900=0x7f0600b3;
        public static final int cyan_A100=0x7f0600b4;
        public static final int cyan_A200=0x7f0600b5;
        public static final int cyan_A400=0x7f0600b6;
        public static final int cyan_A700=0x7f0600b7;
        /**
         * The deepOrange_ and deepPurple_ groups fill 28 consecutive values, 0x7f0600b8 to
         * 0x7f0600d3. Orange comes first because 'O' (0x4F) is below 'P' (0x50).
         */
        public static final int deepOrange_100=0x7f0600b8;
        public static final int deepOrange_200=0x7f0600b9;
        public static final int deepOrange_300=0x7f0600ba;
        public static final int deepOrange_400=0x7f0600bb;
        public static final int deepOrange_50=0x7f0600bc;
        public static final int deepOrange_500=0x7f0600bd;
        public static final int deepOrange_600=0x7f0600be;
        public static final int deepOrange_700=0x7f0600bf;
        public static final int deepOrange_800=0x7f0600c0;
        public static final int deepOrange_900=0x7f0600c1;
        public static final int deepOrange_A100=0x7f0600c2;
        public static final int deepOrange_A200=0x7f0600c3;
        public static final int deepOrange_A400=0x7f0600c4;
        public static final int deepOrange_A700=0x7f0600c5;
        public static final int deepPurple_100=0x7f0600c6;
        public static final int deepPurple_200=0x7f0600c7;
        public static final int deepPurple_300=0x7f0600c8;
        public static final int deepPurple_400=0x7f0600c9;
        public static final int deepPurple_50=0x7f0600ca;
        public static final int deepPurple_500=0x7f0600cb;
        public static final int deepPurple_600=0x7f0600cc;
        public static final int deepPurple_700=0x7f0600cd;
        public static final int deepPurple_800=0x7f0600ce;
        public static final int deepPurple_900=0x7f0600cf;
        public static final int deepPurple_A100=0x7f0600d0;
        public static final int deepPurple_A200=0x7f0600d1;
        public static final int deepPurple_A400=0x7f0600d2;
        public static final int deepPurple_A700=0x7f0600d3;
        /**
         * Names ending in _dark and _light alternate across the three default_ pairs because
         * "dark" sorts before "light". The pressed pair thus takes 0x7f0600d7 and 0x7f0600d8.
         */
        public static final int default_normal_text_color_dark=0x7f0600d4;
        public static final int default_normal_text_color_light=0x7f0600d5;
        public static final int default_page_color=0x7f0600d6;
        public static final int default_pressed_text_color_dark=0x7f0600d7;
        public static final int default_pressed_text_color_light=0x7f0600d8;
        public static final int default_selected_text_color_dark=0x7f0600d9;
        public static final int default_selected_text_color_light=0x7f0600da;
        public static final int default_shadow_color=0x7f0600db;
        public static final int default_shadowback_color=0x7f0600dc;
        /**
         * This field is 0x7f0600dd and the next is 0x7f0600f3. The 21 values from 0x7f0600de to
         * 0x7f0600f2 carry no name here, the longest such run in the range.
         */
        public static final int design_bottom_navigation_shadow_color=0x7f0600dd;
        public static final int design_default_color_primary=0x7f0600f3;
        public static final int design_default_color_primary_dark=0x7f0600f4;
        /**
         * design_error at 0x7f0600f9 leaves four values without a field, 0x7f0600f5 to 0x7f0600f8,
         * after design_default_color_primary_dark (0x7f0600f4).
         */
        public static final int design_error=0x7f0600f9;
        public static final int design_fab_shadow_end_color=0x7f0600fa;
        public static final int design_fab_shadow_mid_color=0x7f0600fb;
        public static final int design_fab_shadow_start_color=0x7f0600fc;
        public static final int design_fab_stroke_end_inner_color=0x7f0600fd;
        public static final int design_fab_stroke_end_outer_color=0x7f0600fe;
        public static final int design_fab_stroke_top_inner_color=0x7f0600ff;
        public static final int design_fab_stroke_top_outer_color=0x7f060100;
        /**
         * 0x7f060101 has no field, so the design_ names are not one unbroken run:
         * design_fab_stroke_top_outer_color is 0x7f060100 and this one is 0x7f060102.
         */
        public static final int design_snackbar_background_color=0x7f060102;
        public static final int dim_foreground_disabled_material_dark=0x7f060103;
        public static final int dim_foreground_disabled_material_light=0x7f060104;
        public static final int dim_foreground_material_dark=0x7f060105;
        public static final int dim_foreground_material_light=0x7f060106;
        public static final int dim_white=0x7f060107;
        public static final int divider=0x7f060108;
        public static final int drawerArrowColor=0x7f060109;
        /**
         * dri_default_color follows drawerArrowColor because the second letters differ, 'r' then
         * 'a' against 'r' then 'i', and 'a' (0x61) is below 'i' (0x69).
         */
        public static final int dri_default_color=0x7f06010a;
        public static final int drivers_selected=0x7f06010b;
        public static final int error_color_material_dark=0x7f06010c;
        public static final int error_color_material_light=0x7f06010d;
        public static final int foreground_material_dark=0x7f06010e;
        public static final int foreground_material_light=0x7f06010f;
        public static final int gray=0x7f060110;
        public static final int gray_bright=0x7f060111;
        public static final int gray_light=0x7f060112;
        /**
         * green_ holds the same fourteen numeric and A-suffixed names as amber_ (0x7f060113 to
         * 0x7f060120), plus green_dark at 0x7f060121 and green_light at 0x7f060122.
         */
        public static final int green_100=0x7f060113;
        public static final int green_200=0x7f060114;
        public static final int green_300=0x7f060115;
        public static final int green_400=0x7f060116;
        public static final int green_50=0x7f060117;
        public static final int green_500=0x7f060118;
        public static final int green_600=0x7f060119;
        public static final int green_700=0x7f06011a;
        public static final int green_800=0x7f06011b;
        public static final int green_900=0x7f06011c;
        public static final int green_A100=0x7f06011d;
        public static final int green_A200=0x7f06011e;
        public static final int green_A400=0x7f06011f;
        public static final int green_A700=0x7f060120;
        public static final int green_dark=0x7f060121;
        public static final int green_light=0x7f060122;
        /**
         * grey_ has no A-suffixed names, so it covers only ten values, 0x7f060123 to 0x7f06012c,
         * against fourteen for green_.
         */
        public static final int grey_100=0x7f060123;
        public static final int grey_200=0x7f060124;
        public static final int grey_300=0x7f060125;
        public static final int grey_400=0x7f060126;
        public static final int grey_50=0x7f060127;
        public static final int grey_500=0x7f060128;
        public static final int grey_600=0x7f060129;
        public static final int grey_700=0x7f06012a;
        public static final int grey_800=0x7f06012b;
        public static final int grey_900=0x7f06012c;
        /**
         * group_green_light (0x7f06012f) comes before group_green_lightg and group_green_lightw
         * (0x7f060130, 0x7f060131) because a name that is a prefix of a longer one sorts first.
         */
        public static final int group_green_bright=0x7f06012d;
        public static final int group_green_dark=0x7f06012e;
        public static final int group_green_light=0x7f06012f;
        public static final int group_green_lightg=0x7f060130;
        public static final int group_green_lightw=0x7f060131;
        public static final int group_white=0x7f060132;
        public static final int highlighted_text_material_dark=0x7f060133;
        public static final int highlighted_text_material_light=0x7f060134;
        public static final int historyview_cirle_color=0x7f060135;
        public static final int historyview_line_color=0x7f060136;
        public static final int historyview_text_color=0x7f060137;
        public static final int home_default_color=0x7f060138;
        public static final int home_selected_color=0x7f060139;
        public static final int icons=0x7f06013a;
        public static final int indigo_100=0x7f06013b;
        public static final int indigo_200=0x7f06013c;
        public static final int indigo_300=0x7f06013d;
        public static final int indigo_400=0x7f06013e;
        public static final int indigo_50=0x7f06013f;
        public static final int indigo_500=0x7f060140;
        public static final int indigo_600=0x7f060141;
        public static final int indigo_700=0x7f060142;
        public static final int indigo_800=0x7f060143;
        public static final int indigo_900=0x7f060144;
        public static final int indigo_A100=0x7f060145;
        public static final int indigo_A200=0x7f060146;
        public static final int indigo_A400=0x7f060147;
        public static final int indigo_A700=0x7f060148;
        public static final int item_color=0x7f060149;
        /**
         * lightBlue_ and lightGreen_ both sort ahead of light_gray, since 'B' and 'G' are below
         * '_'. So light_gray gets 0x7f060166, right after lightGreen_A700 at 0x7f060165.
         */
        public static final int lightBlue_100=0x7f06014a;
        public static final int lightBlue_200=0x7f06014b;
        public static final int lightBlue_300=0x7f06014c;
        public static final int lightBlue_400=0x7f06014d;
        public static final int lightBlue_50=0x7f06014e;
        public static final int lightBlue_500=0x7f06014f;
        public static final int lightBlue_600=0x7f060150;
        public static final int lightBlue_700=0x7f060151;
        public static final int lightBlue_800=0x7f060152;
        public static final int lightBlue_900=0x7f060153;
        public static final int lightBlue_A100=0x7f060154;
        public static final int lightBlue_A200=0x7f060155;
        public static final int lightBlue_A400=0x7f060156;
        public static final int lightBlue_A700=0x7f060157;
        public static final int lightGreen_100=0x7f060158;
        public static final int lightGreen_200=0x7f060159;
        public static final int lightGreen_300=0x7f06015a;
        public static final int lightGreen_400=0x7f06015b;
        public static final int lightGreen_50=0x7f06015c;
        public static final int lightGreen_500=0x7f06015d;
        public static final int lightGreen_600=0x7f06015e;
        public static final int lightGreen_700=0x7f06015f;
        public static final int lightGreen_800=0x7f060160;
        public static final int lightGreen_900=0x7f060161;
        public static final int lightGreen_A100=0x7f060162;
        public static final int lightGreen_A200=0x7f060163;
        public static final int lightGreen_A400=0x7f060164;
        public static final int lightGreen_A700=0x7f060165;
        public static final int light_gray=0x7f060166;
        public static final int lime_100=0x7f060167;
        public static final int lime_200=0x7f060168;
        public static final int lime_300=0x7f060169;
        public static final int lime_400=0x7f06016a;
        public static final int lime_50=0x7f06016b;
        public static final int lime_500=0x7f06016c;
        public static final int lime_600=0x7f06016d;
        public static final int lime_700=0x7f06016e;
        public static final int lime_800=0x7f06016f;
        public static final int lime_900=0x7f060170;
        public static final int lime_A100=0x7f060171;
        public static final int lime_A200=0x7f060172;
        public static final int lime_A400=0x7f060173;
        public static final int lime_A700=0x7f060174;
        /**
         * line_color (0x7f060175) directly follows lime_A700 (0x7f060174): "lim" is below "lin" at
         * the third letter.
         */
        public static final int line_color=0x7f060175;
        public static final int lite_blue=0x7f060176;
        public static final int main_color=0x7f060177;
        public static final int main_default_bg_color=0x7f060178;
        public static final int main_default_color=0x7f060179;
        public static final int main_default_text_color=0x7f06017a;
        public static final int main_edit_color=0x7f06017b;
        public static final int main_line_color=0x7f06017c;
        public static final int main_text_default_color=0x7f06017d;
        /**
         * The material_ colors run from 0x7f06017e to 0x7f060189. The next field,
         * material_relatvelayout_color, is 0x7f060193, which leaves the nine values 0x7f06018a to
         * 0x7f060192 without a name.
         */
        public static final int material_blue_grey_800=0x7f06017e;
        public static final int material_blue_grey_900=0x7f06017f;
        public static final int material_blue_grey_950=0x7f060180;
        public static final int material_deep_teal_200=0x7f060181;
        public static final int material_deep_teal_500=0x7f060182;
        public static final int material_grey_100=0x7f060183;
        public static final int material_grey_300=0x7f060184;
        public static final int material_grey_50=0x7f060185;
        public static final int material_grey_600=0x7f060186;
        public static final int material_grey_800=0x7f060187;
        public static final int material_grey_850=0x7f060188;
        public static final int material_grey_900=0x7f060189;
        public static final int material_relatvelayout_color=0x7f060193;
        /**
         * mc (0x7f060194) follows every material_ name because 'a' is below 'c' at the second
         * letter. message_text_default_color follows mc because 'c' is below 'e'.
         */
        public static final int mc=0x7f060194;
        public static final int message_text_default_color=0x7f060195;
        /**
         * The mtrl_ block has 25 fields spread over 52 values, 0x7f060196 to 0x7f0601c9. The other
         * 27 values have no field: single ones at 0x7f060197, 0x7f060199, 0x7f06019d, 0x7f0601a9
         * and 0x7f0601c8, and runs of 4, 7 and 11 around the chip and fab names.
         */
        public static final int mtrl_bottom_nav_colored_item_tint=0x7f060196;
        public static final int mtrl_bottom_nav_item_tint=0x7f060198;
        public static final int mtrl_btn_bg_color_selector=0x7f06019a;
        public static final int mtrl_btn_ripple_color=0x7f06019b;
        public static final int mtrl_btn_stroke_color_selector=0x7f06019c;
        public static final int mtrl_btn_text_btn_ripple_color=0x7f06019e;
        public static final int mtrl_btn_text_color_disabled=0x7f06019f;
        public static final int mtrl_btn_text_color_selector=0x7f0601a0;
        public static final int mtrl_btn_transparent_bg_color=0x7f0601a1;
        /**
         * Four values, 0x7f0601a2 to 0x7f0601a5, separate mtrl_btn_transparent_bg_color
         * (0x7f0601a1) from this field.
         */
        public static final int mtrl_chip_background_color=0x7f0601a6;
        public static final int mtrl_chip_close_icon_tint=0x7f0601a7;
        public static final int mtrl_chip_ripple_color=0x7f0601a8;
        public static final int mtrl_chip_text_color=0x7f0601aa;
        /**
         * mtrl_fab_ripple_color stands alone at 0x7f0601b2. The values from 0x7f0601ab to
         * 0x7f0601b1 below it and from 0x7f0601b3 to 0x7f0601bd above it carry no name here.
         */
        public static final int mtrl_fab_ripple_color=0x7f0601b2;
        public static final int mtrl_scrim_color=0x7f0601be;
        public static final int mtrl_tabs_colored_ripple_color=0x7f0601bf;
        public static final int mtrl_tabs_icon_color_selector=0x7f0601c0;
        public static final int mtrl_tabs_icon_color_selector_colored=0x7f0601c1;
        public static final int mtrl_tabs_legacy_text_color_selector=0x7f0601c2;
        public static final int mtrl_tabs_ripple_color=0x7f0601c3;
        public static final int mtrl_text_btn_text_color_selector=0x7f0601c4;
        public static final int mtrl_textinput_default_box_stroke_color=0x7f0601c5;
        public static final int mtrl_textinput_disabled_color=0x7f0601c6;
        public static final int mtrl_textinput_filled_box_default_background_color=0x7f0601c7;
        public static final int mtrl_textinput_hovered_box_stroke_color=0x7f0601c9;
        /**
         * navigationBarColor takes 0x7f0601ca, one above the last mtrl_ value, because 'n'
         * directly follows 'm'.
         */
        public static final int navigationBarColor=0x7f0601ca;
        public static final int notification_action_color_filter=0x7f0601cb;
        public static final int notification_icon_bg_color=0x7f0601cc;
        public static final int notification_material_background_media_default_color=0x7f0601cd;
        /**
         * orange_ follows the fourteen-value pattern from 0x7f0601ce to 0x7f0601db, then adds
         * orange_dark and orange_light at 0x7f0601dc and 0x7f0601dd.
         */
        public static final int orange_100=0x7f0601ce;
        public static final int orange_200=0x7f0601cf;
        public static final int orange_300=0x7f0601d0;
        public static final int orange_400=0x7f0601d1;
        public static final int orange_50=0x7f0601d2;
        public static final int orange_500=0x7f0601d3;
        public static final int orange_600=0x7f0601d4;
        public static final int orange_700=0x7f0601d5;
        public static final int orange_800=0x7f0601d6;
        public static final int orange_900=0x7f0601d7;
        public static final int orange_A100=0x7f0601d8;
        public static final int orange_A200=0x7f0601d9;
        public static final int orange_A400=0x7f0601da;
        public static final int orange_A700=0x7f0601db;
        public static final int orange_dark=0x7f0601dc;
        public static final int orange_light=0x7f0601dd;
        /**
         * The nine pickerview_ names are consecutive, 0x7f0601de to 0x7f0601e6. bgColor_ names
         * precede bg_topbar because 'C' (0x43) is below '_'.
         */
        public static final int pickerview_bgColor_default=0x7f0601de;
        public static final int pickerview_bgColor_overlay=0x7f0601df;
        public static final int pickerview_bg_topbar=0x7f0601e0;
        public static final int pickerview_timebtn_nor=0x7f0601e1;
        public static final int pickerview_timebtn_pre=0x7f0601e2;
        public static final int pickerview_topbar_title=0x7f0601e3;
        public static final int pickerview_wheelview_textcolor_center=0x7f0601e4;
        public static final int pickerview_wheelview_textcolor_divider=0x7f0601e5;
        public static final int pickerview_wheelview_textcolor_out=0x7f0601e6;
        public static final int pink_100=0x7f0601e7;
        public static final int pink_200=0x7f0601e8;
        public static final int pink_300=0x7f0601e9;
        public static final int pink_400=0x7f0601ea;
        public static final int pink_50=0x7f0601eb;
        public static final int pink_500=0x7f0601ec;
        public static final int pink_600=0x7f0601ed;
        public static final int pink_700=0x7f0601ee;
        public static final int pink_800=0x7f0601ef;
        public static final int pink_900=0x7f0601f0;
        public static final int pink_A100=0x7f0601f1;
        public static final int pink_A200=0x7f0601f2;
        public static final int pink_A400=0x7f0601f3;
        public static final int pink_A700=0x7f0601f4;
        /**
         * primary itself takes 0x7f0601f5, ahead of every primary_ name, because a prefix sorts
         * first. For the same reason primary_dark (0x7f0601f6) precedes primary_dark_material_dark
         * (0x7f0601f7).
         */
        public static final int primary=0x7f0601f5;
        public static final int primary_dark=0x7f0601f6;
        public static final int primary_dark_material_dark=0x7f0601f7;
        public static final int primary_dark_material_light=0x7f0601f8;
        public static final int primary_light=0x7f0601f9;
        public static final int primary_material_dark=0x7f0601fa;
        public static final int primary_material_light=0x7f0601fb;
        public static final int primary_text=0x7f0601fc;
        public static final int primary_text_default_material_dark=0x7f0601fd;
        public static final int primary_text_default_material_light=0x7f0601fe;
        public static final int primary_text_disabled_material_dark=0x7f0601ff;
        public static final int primary_text_disabled_material_light=0x7f060200;
        /**
         * purple, with no suffix, is 0x7f060201, one below purple_100 at 0x7f060202. It sits apart
         * from the fourteen-value purple_ run.
         */
        public static final int purple=0x7f060201;
        public static final int purple_100=0x7f060202;
        public static final int purple_200=0x7f060203;
        public static final int purple_300=0x7f060204;
        public static final int purple_400=0x7f060205;
        public static final int purple_50=0x7f060206;
        public static final int purple_500=0x7f060207;
        public static final int purple_600=0x7f060208;
        public static final int purple_700=0x7f060209;
        public static final int purple_800=0x7f06020a;
        public static final int purple_900=0x7f06020b;
        public static final int purple_A100=0x7f06020c;
        public static final int purple_A200=0x7f06020d;
        public static final int purple_A400=0x7f06020e;
        public static final int purple_A700=0x7f06020f;
        /**
         * red_ spans sixteen values, 0x7f060210 to 0x7f06021f: the fourteen numeric and A-suffixed
         * names plus red_dark and red_light.
         */
        public static final int red_100=0x7f060210;
        public static final int red_200=0x7f060211;
        public static final int red_300=0x7f060212;
        public static final int red_400=0x7f060213;
        public static final int red_50=0x7f060214;
        public static final int red_500=0x7f060215;
        public static final int red_600=0x7f060216;
        public static final int red_700=0x7f060217;
        public static final int red_800=0x7f060218;
        public static final int red_900=0x7f060219;
        public static final int red_A100=0x7f06021a;
        public static final int red_A200=0x7f06021b;
        public static final int red_A400=0x7f06021c;
        public static final int red_A700=0x7f06021d;
        public static final int red_dark=0x7f06021e;
        public static final int red_light=0x7f06021f;
        public static final int ripple_material_dark=0x7f060220;
        public static final int ripple_material_light=0x7f060221;
        public static final int secondary_text=0x7f060222;
        public static final int secondary_text_default_material_dark=0x7f060223;
        public static final int secondary_text_default_material_light=0x7f060224;
        public static final int secondary_text_disabled_material_dark=0x7f060225;
        public static final int secondary_text_disabled_material_light=0x7f060226;
        public static final int showmethod_end_color=0x7f060227;
        public static final int showmethod_start_color=0x7f060228;
        public static final int snack_alert_bkgnd=0x7f060229;
        public static final int snack_bkgnd=0x7f06022a;
        public static final int start_page_color=0x7f06022b;
        /**
         * statusBarColor (0x7f06022c) follows start_page_color (0x7f06022b): "star" is below
         * "stat" at the fourth letter.
         */
        public static final int statusBarColor=0x7f06022c;
        public static final int switch_thumb_disabled_material_dark=0x7f06022d;
        public static final int switch_thumb_disabled_material_light=0x7f06022e;
        public static final int switch_thumb_material_dark=0x7f06022f;
        public static final int switch_thumb_material_light=0x7f060230;
        public static final int switch_thumb_normal_material_dark=0x7f060231;
        public static final int switch_thumb_normal_material_light=0x7f060232;
        /**
         * teal_ runs from 0x7f060233 to 0x7f060240. The next field, textBlueColor, is 0x7f060243,
         * so 0x7f060241 and 0x7f060242 have no name.
         */
        public static final int teal_100=0x7f060233;
        public static final int teal_200=0x7f060234;
        public static final int teal_300=0x7f060235;
        public static final int teal_400=0x7f060236;
        public static final int teal_50=0x7f060237;
        public static final int teal_500=0x7f060238;
        public static final int teal_600=0x7f060239;
        public static final int teal_700=0x7f06023a;
        public static final int teal_800=0x7f06023b;
        public static final int teal_900=0x7f06023c;
        public static final int teal_A100=0x7f06023d;
        public static final int teal_A200=0x7f06023e;
        public static final int teal_A400=0x7f06023f;
        public static final int teal_A700=0x7f060240;
        /**
         * The camel-case text names come before text_bg_gray because 'B', 'C' and 'G' are all
         * below '_'. textColor (0x7f060244) precedes textColorHint (0x7f060245) because it is a
         * prefix of it.
         */
        public static final int textBlueColor=0x7f060243;
        public static final int textColor=0x7f060244;
        public static final int textColorHint=0x7f060245;
        public static final int textGrayColor=0x7f060246;
        public static final int text_bg_gray=0x7f060247;
        public static final int text_color=0x7f060248;
        public static final int text_color_shape=0x7f060249;
        public static final int text_color_white=0x7f06024a;
        public static final int text_selected=0x7f06024b;
        public static final int tooltip_background_dark=0x7f06024c;
        public static final int tooltip_background_light=0x7f06024d;
        public static final int transparent=0x7f06024e;
        public static final int txttheme=0x7f06024f;
        public static final int white=0x7f060250;
        public static final int window_background=0x7f060251;
        /**
         * xupdate_default_theme_color (0x7f060252) sits between white/window_background and the
         * yellow_ run, which then fills 0x7f060253 to 0x7f060260.
         */
        public static final int xupdate_default_theme_color=0x7f060252;
        public static final int yellow_100=0x7f060253;
        public static final int yellow_200=0x7f060254;
        public static final int yellow_300=0x7f060255;
        public static final int yellow_400=0x7f060256;
        public static final int yellow_50=0x7f060257;
        public static final int yellow_500=0x7f060258;
        public static final int yellow_600=0x7f060259;
        public static final int yellow_700=0x7f06025a;
        public static final int yellow_800=0x7f06025b;
        public static final int yellow_900=0x7f06025c;
        public static final int yellow_A100=0x7f06025d;
        public static final int yellow_A200=0x7f06025e;
        public static final int yellow_A400=0x7f06025f;
        public static final int yellow_A700=0x7f060260;
        /**
         * The highest value in the class, 609 above the first. With 544 fields over those 610
         * values, 66 numbers in the range map to no name. A lookup from number to name over this
         * class must therefore handle a miss, both inside the range and above 0x7f060261.
         */
        public static final int zhcx_colorAccent=0x7f060261;
}
