/*
 * Maps color resource names to fixed int identifiers, as 539 public static final int constants on
 * one final class with an empty public constructor. Nothing here runs or holds state: there are no
 * methods, and every field is a compile-time constant, so javac copies each value into any class
 * that reads it instead of reading this class at run time. The values rise down the listing,
 * mostly by one and with some skipped numbers. Code should therefore name a color by its field and
 * never derive one identifier from another by arithmetic.
 */
package com.valdato.modulemessage;

/**
 * Holds only static constants, and final prevents subclassing. Referring code reads the fields
 * through the class name, so no instance is ever needed to get a value.
 */
public final class R$color {
    /**
     * First and smallest value in the listing, 2131099648; every later field holds a larger
     * number. Any check that an int came from this class can use 2131099648 through 2131100257 as
     * the bounds, but not every number in between belongs to a field.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    /**
     * Exactly one more than the field above (2131099649 = 2131099648 + 1). Most neighbours in this
     * listing differ by one, but the step is not fixed everywhere, so adding an offset to one
     * field does not reliably give the next one.
     */
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_hint_foreground_material_dark = 2131099653;
    public static final int abc_hint_foreground_material_light = 2131099654;
    public static final int abc_input_method_navigation_guard = 2131099655;
    public static final int abc_primary_text_disable_only_material_dark = 2131099656;
    public static final int abc_primary_text_disable_only_material_light = 2131099657;
    public static final int abc_primary_text_material_dark = 2131099658;
    public static final int abc_primary_text_material_light = 2131099659;
    /**
     * The four abc_search_url_text fields hold 2131099660 through 2131099663 in name order, so the
     * plain name comes first, followed by _normal, _pressed and _selected. The order of the values
     * follows the spelling of the names, not any meaning in them.
     */
    public static final int abc_search_url_text = 2131099660;
    public static final int abc_search_url_text_normal = 2131099661;
    public static final int abc_search_url_text_pressed = 2131099662;
    public static final int abc_search_url_text_selected = 2131099663;
    public static final int abc_secondary_text_material_dark = 2131099664;
    public static final int abc_secondary_text_material_light = 2131099665;
    public static final int abc_tint_btn_checkable = 2131099666;
    public static final int abc_tint_default = 2131099667;
    public static final int abc_tint_edittext = 2131099668;
    public static final int abc_tint_seek_thumb = 2131099669;
    public static final int abc_tint_spinner = 2131099670;
    public static final int abc_tint_switch_track = 2131099671;
    /**
     * The order switches from abc_ to about_ because 'c' sorts before 'o' at the third character,
     * which gives about_text_color the next value, 2131099672. The whole listing keeps this
     * character order.
     */
    public static final int about_text_color = 2131099672;
    public static final int accent = 2131099673;
    public static final int accent_color = 2131099674;
    public static final int accent_material_dark = 2131099675;
    public static final int accent_material_light = 2131099676;
    /**
     * Shade names sort as text, not as numbers, so amber_100 (2131099677) comes before amber_50.
     * For the same reason, a loop from one shade field to the next by adding one would not visit
     * the shades in light-to-dark order.
     */
    public static final int amber_100 = 2131099677;
    public static final int amber_200 = 2131099678;
    public static final int amber_300 = 2131099679;
    public static final int amber_400 = 2131099680;
    /**
     * Worked case of the text ordering: "amber_50" sorts after "amber_400" and before "amber_500"
     * because '5' follows '4', and "_50" runs out before "_500". So amber_400 = 2131099680,
     * amber_50 = 2131099681 and amber_500 = 2131099682.
     */
    public static final int amber_50 = 2131099681;
    public static final int amber_500 = 2131099682;
    public static final int amber_600 = 2131099683;
    public static final int amber_700 = 2131099684;
    public static final int amber_800 = 2131099685;
    public static final int amber_900 = 2131099686;
    /**
     * The A-prefixed shades follow amber_900 because the character 'A' sorts after every digit. So
     * amber_A100 holds 2131099687, the next value after amber_900 at 2131099686.
     */
    public static final int amber_A100 = 2131099687;
    public static final int amber_A200 = 2131099688;
    public static final int amber_A400 = 2131099689;
    public static final int amber_A700 = 2131099690;
    /**
     * The five androidColor fields, A through E, hold the unbroken run 2131099691 to 2131099695.
     * Within that run, one letter later in the name means one higher in the value.
     */
    public static final int androidColorA = 2131099691;
    public static final int androidColorB = 2131099692;
    public static final int androidColorC = 2131099693;
    public static final int androidColorD = 2131099694;
    public static final int androidColorE = 2131099695;
    public static final int background_floating_material_dark = 2131099696;
    public static final int background_floating_material_light = 2131099697;
    public static final int background_material_dark = 2131099698;
    public static final int background_material_light = 2131099699;
    public static final int bgColor_overlay = 2131099700;
    /**
     * The black fields hold 2131099701 through 2131099704. black60 sorts before black_de because
     * the digit '6' is below '_', and the shorter name black comes first of all.
     */
    public static final int black = 2131099701;
    public static final int black60 = 2131099702;
    public static final int black_de = 2131099703;
    public static final int black_overlay = 2131099704;
    public static final int blue = 2131099705;
    /**
     * The blueGrey fields come before blue_100 because uppercase 'G' sorts below '_'. Mixed case
     * in a name moves it within the listing, so the blue palette's values are split across two
     * runs, 2131099706–2131099715 and 2131099716–2131099729.
     */
    public static final int blueGrey_100 = 2131099706;
    public static final int blueGrey_200 = 2131099707;
    public static final int blueGrey_300 = 2131099708;
    public static final int blueGrey_400 = 2131099709;
    public static final int blueGrey_50 = 2131099710;
    public static final int blueGrey_500 = 2131099711;
    public static final int blueGrey_600 = 2131099712;
    public static final int blueGrey_700 = 2131099713;
    public static final int blueGrey_800 = 2131099714;
    public static final int blueGrey_900 = 2131099715;
    public static final int blue_100 = 2131099716;
    public static final int blue_200 = 2131099717;
    public static final int blue_300 = 2131099718;
    public static final int blue_400 = 2131099719;
    public static final int blue_50 = 2131099720;
    public static final int blue_500 = 2131099721;
    public static final int blue_600 = 2131099722;
    public static final int blue_700 = 2131099723;
    public static final int blue_800 = 2131099724;
    public static final int blue_900 = 2131099725;
    public static final int blue_A100 = 2131099726;
    public static final int blue_A200 = 2131099727;
    public static final int blue_A400 = 2131099728;
    public static final int blue_A700 = 2131099729;
    /**
     * Lowercase suffixes come after the uppercase A shades, so blue_bright, blue_dark and
     * blue_light take 2131099730 to 2131099732. The same layout repeats for the other families
     * that mix shade numbers with lowercase suffixes.
     */
    public static final int blue_bright = 2131099730;
    public static final int blue_dark = 2131099731;
    public static final int blue_light = 2131099732;
    public static final int bright_foreground_disabled_material_dark = 2131099733;
    public static final int bright_foreground_disabled_material_light = 2131099734;
    public static final int bright_foreground_inverse_material_dark = 2131099735;
    public static final int bright_foreground_inverse_material_light = 2131099736;
    public static final int bright_foreground_material_dark = 2131099737;
    public static final int bright_foreground_material_light = 2131099738;
    public static final int brown_100 = 2131099739;
    public static final int brown_200 = 2131099740;
    public static final int brown_300 = 2131099741;
    public static final int brown_400 = 2131099742;
    public static final int brown_50 = 2131099743;
    public static final int brown_500 = 2131099744;
    public static final int brown_600 = 2131099745;
    public static final int brown_700 = 2131099746;
    public static final int brown_800 = 2131099747;
    public static final int brown_900 = 2131099748;
    /**
     * Each _material_dark field sits directly before its _material_light partner ('d' before 'l').
     * For example, button_material_dark is 2131099749 and button_material_light is 2131099750, but
     * nothing here ties the two values together beyond their position.
     */
    public static final int button_material_dark = 2131099749;
    public static final int button_material_light = 2131099750;
    public static final int button_text_color = 2131099751;
    public static final int card_background = 2131099752;
    public static final int card_shadow = 2131099753;
    public static final int cardview_dark_background = 2131099754;
    public static final int cardview_light_background = 2131099755;
    public static final int cardview_shadow_end_color = 2131099756;
    /**
     * Last value of the first unbroken run: 2131099757. The next field, chuck_colorAccent, holds
     * 2131099759, and no field here holds 2131099758, so a loop from the first field up to this
     * point ends here.
     */
    public static final int cardview_shadow_start_color = 2131099757;
    public static final int chuck_colorAccent = 2131099759;
    public static final int chuck_colorPrimary = 2131099760;
    public static final int chuck_colorPrimaryDark = 2131099761;
    public static final int chuck_status_300 = 2131099762;
    public static final int chuck_status_400 = 2131099763;
    public static final int chuck_status_500 = 2131099764;
    public static final int chuck_status_default = 2131099765;
    public static final int chuck_status_error = 2131099766;
    public static final int chuck_status_requested = 2131099767;
    /**
     * The col_ fields mix hex-style digits and letters, sorted by character code. No field holds
     * 2131099769, which falls between col_18AF69 at 2131099768 and col_3386EF at 2131099770.
     */
    public static final int col_18AF69 = 2131099768;
    public static final int col_3386EF = 2131099770;
    public static final int col_5DBDEF = 2131099771;
    /**
     * col_9496A0 holds 2131099773, two above col_5DBDEF at 2131099771, so this is another place
     * where the step is two rather than one.
     */
    public static final int col_9496A0 = 2131099773;
    public static final int col_D4D4D4 = 2131099774;
    public static final int col_F03838 = 2131099775;
    public static final int col_F1585B = 2131099776;
    public static final int col_F1BB5E = 2131099777;
    public static final int col_F9F9FB = 2131099779;
    /**
     * col_FB (2131099780) sorts before col_FB9445 (2131099781) because a name that is a prefix of
     * another sorts first. These are two separate constants with unrelated meanings despite the
     * shared prefix.
     */
    public static final int col_FB = 2131099780;
    public static final int col_FB9445 = 2131099781;
    /**
     * The int stored, 2131099782, has no relation to the hex digits in the name. The color the
     * name describes cannot be read back from this value.
     */
    public static final int col_FF3333 = 2131099782;
    public static final int col_FF8561 = 2131099783;
    public static final int col_orange = 2131099784;
    /**
     * colorControlHighlight follows col_orange because '_' sorts below 'o' at the fourth
     * character. Its value, 2131099786, skips 2131099785, which no field in this listing holds.
     */
    public static final int colorControlHighlight = 2131099786;
    public static final int colorPrimary = 2131099787;
    public static final int colorPrimaryDark = 2131099788;
    /**
     * color_1E72FF follows colorPrimaryDark because '_' (95) sorts above 'P' (80), so the color_
     * block begins at 2131099789, after the camelCase color names.
     */
    public static final int color_1E72FF = 2131099789;
    public static final int color_23white = 2131099790;
    public static final int color_32 = 2131099791;
    public static final int color_39DFAA = 2131099792;
    /**
     * The name mixes digits and an underscore, but its position comes only from character order.
     * It falls between color_39DFAA at 2131099792 and color_6 at 2131099794, taking 2131099793.
     */
    public static final int color_50_ffffff = 2131099793;
    public static final int color_6 = 2131099794;
    public static final int color_9 = 2131099795;
    public static final int color_DFF3FD = 2131099796;
    public static final int color_E9 = 2131099797;
    public static final int color_ED3A3C = 2131099798;
    public static final int color_F3 = 2131099799;
    /**
     * color_F7 holds 2131099801, two above color_F3 at 2131099799. Code that lists the color_
     * block by counting up from one field would step onto a number that no field in this listing
     * holds.
     */
    public static final int color_F7 = 2131099801;
    public static final int color_F8CA65 = 2131099802;
    public static final int color_FA = 2131099803;
    public static final int color_FB9C4F = 2131099804;
    public static final int color_FFEDD4 = 2131099805;
    public static final int color_blue = 2131099806;
    public static final int color_cdd9e6 = 2131099807;
    public static final int color_dddddd = 2131099808;
    public static final int color_dialog_gray = 2131099809;
    /**
     * This is another name shaped like a color code whose value (2131099810) comes only from its
     * sorted position. Changing the name would change which number it is given relative to its
     * neighbours.
     */
    public static final int color_ff888888 = 2131099810;
    public static final int color_gray = 2131099811;
    public static final int color_guide_top = 2131099812;
    public static final int color_line = 2131099813;
    public static final int color_mine_top = 2131099814;
    public static final int color_red = 2131099815;
    public static final int color_tab_text_selector = 2131099816;
    public static final int color_yellow = 2131099817;
    public static final int cyan_100 = 2131099818;
    public static final int cyan_200 = 2131099819;
    public static final int cyan_300 = 2131099820;
    public static final int cyan_400 = 2131099821;
    public static final int cyan_50 = 2131099822;
    public static final int cyan_500 = 2131099823;
    public static final int cyan_600 = 2131099824;
    public static final int cyan_700 = 2131099825;
    public static final int cyan_800 = 2131099826;
    public static final int cyan_900 = 2131099827;
    public static final int cyan_A100 = 2131099828;
    public static final int cyan_A200 = 2131099829;
    public static final int cyan_A400 = 2131099830;
    public static final int cyan_A700 = 2131099831;
    public static final int deepOrange_100 = 2131099832;
    public static final int deepOrange_200 = 2131099833;
    public static final int deepOrange_300 = 2131099834;
    public static final int deepOrange_400 = 2131099835;
    public static final int deepOrange_50 = 2131099836;
    public static final int deepOrange_500 = 2131099837;
    public static final int deepOrange_600 = 2131099838;
    public static final int deepOrange_700 = 2131099839;
    public static final int deepOrange_800 = 2131099840;
    public static final int deepOrange_900 = 2131099841;
    public static final int deepOrange_A100 = 2131099842;
    public static final int deepOrange_A200 = 2131099843;
    public static final int deepOrange_A400 = 2131099844;
    public static final int deepOrange_A700 = 2131099845;
    public static final int deepPurple_100 = 2131099846;
    public static final int deepPurple_200 = 2131099847;
    public static final int deepPurple_300 = 2131099848;
    public static final int deepPurple_400 = 2131099849;
    public static final int deepPurple_50 = 2131099850;
    public static final int deepPurple_500 = 2131099851;
    public static final int deepPurple_600 = 2131099852;
    public static final int deepPurple_700 = 2131099853;
    public static final int deepPurple_800 = 2131099854;
    public static final int deepPurple_900 = 2131099855;
    public static final int deepPurple_A100 = 2131099856;
    public static final int deepPurple_A200 = 2131099857;
    public static final int deepPurple_A400 = 2131099858;
    public static final int deepPurple_A700 = 2131099859;
    /**
     * The default_ text colors come in _dark/_light pairs on consecutive values, for example
     * normal_text_color_dark = 2131099860 and _light = 2131099861. The pressed and selected pairs
     * follow the same layout.
     */
    public static final int default_normal_text_color_dark = 2131099860;
    public static final int default_normal_text_color_light = 2131099861;
    public static final int default_page_color = 2131099862;
    public static final int default_pressed_text_color_dark = 2131099863;
    public static final int default_pressed_text_color_light = 2131099864;
    public static final int default_selected_text_color_dark = 2131099865;
    public static final int default_selected_text_color_light = 2131099866;
    public static final int default_shadow_color = 2131099867;
    public static final int default_shadowback_color = 2131099868;
    /**
     * design_bottom_navigation_shadow_color holds 2131099869. The next field,
     * design_default_color_primary, jumps to 2131099891, so the 21 values from 2131099870 to
     * 2131099890 match no field in this listing.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099869;
    public static final int design_default_color_primary = 2131099891;
    public static final int design_default_color_primary_dark = 2131099892;
    /**
     * design_error holds 2131099897, four values past design_default_color_primary_dark at
     * 2131099892. This is one of several gaps inside the design_ block.
     */
    public static final int design_error = 2131099897;
    public static final int design_fab_shadow_end_color = 2131099898;
    public static final int design_fab_shadow_mid_color = 2131099899;
    public static final int design_fab_shadow_start_color = 2131099900;
    public static final int design_fab_stroke_end_inner_color = 2131099901;
    public static final int design_fab_stroke_end_outer_color = 2131099902;
    public static final int design_fab_stroke_top_inner_color = 2131099903;
    public static final int design_fab_stroke_top_outer_color = 2131099904;
    /**
     * design_snackbar_background_color holds 2131099906 and skips 2131099905. After it, the values
     * run without a break through material_grey_900 at 2131100041.
     */
    public static final int design_snackbar_background_color = 2131099906;
    public static final int dim_foreground_disabled_material_dark = 2131099907;
    public static final int dim_foreground_disabled_material_light = 2131099908;
    public static final int dim_foreground_material_dark = 2131099909;
    public static final int dim_foreground_material_light = 2131099910;
    public static final int dim_white = 2131099911;
    public static final int divider = 2131099912;
    public static final int drawerArrowColor = 2131099913;
    public static final int dri_default_color = 2131099914;
    public static final int drivers_selected = 2131099915;
    public static final int error_color_material_dark = 2131099916;
    public static final int error_color_material_light = 2131099917;
    public static final int foreground_material_dark = 2131099918;
    public static final int foreground_material_light = 2131099919;
    /**
     * The gray_ fields (2131099920–2131099922) and the grey_ fields (2131099939–2131099948) are
     * separate constants with different values. One spelling cannot be swapped for the other in
     * referring code.
     */
    public static final int gray = 2131099920;
    public static final int gray_bright = 2131099921;
    public static final int gray_light = 2131099922;
    public static final int green_100 = 2131099923;
    public static final int green_200 = 2131099924;
    public static final int green_300 = 2131099925;
    public static final int green_400 = 2131099926;
    public static final int green_50 = 2131099927;
    public static final int green_500 = 2131099928;
    public static final int green_600 = 2131099929;
    public static final int green_700 = 2131099930;
    public static final int green_800 = 2131099931;
    public static final int green_900 = 2131099932;
    public static final int green_A100 = 2131099933;
    public static final int green_A200 = 2131099934;
    public static final int green_A400 = 2131099935;
    public static final int green_A700 = 2131099936;
    public static final int green_dark = 2131099937;
    public static final int green_light = 2131099938;
    /**
     * The grey_ family runs from grey_100 to grey_900 plus grey_50, ten fields in all, and has no
     * A-prefixed shades. Code that loops over family suffixes must not expect A shades here.
     */
    public static final int grey_100 = 2131099939;
    public static final int grey_200 = 2131099940;
    public static final int grey_300 = 2131099941;
    public static final int grey_400 = 2131099942;
    public static final int grey_50 = 2131099943;
    public static final int grey_500 = 2131099944;
    public static final int grey_600 = 2131099945;
    public static final int grey_700 = 2131099946;
    public static final int grey_800 = 2131099947;
    public static final int grey_900 = 2131099948;
    /**
     * Six group_ fields take 2131099949 through 2131099954. group_green_lightg and
     * group_green_lightw are distinct constants that sort after group_green_light because the
     * shorter prefix comes first.
     */
    public static final int group_green_bright = 2131099949;
    public static final int group_green_dark = 2131099950;
    public static final int group_green_light = 2131099951;
    public static final int group_green_lightg = 2131099952;
    public static final int group_green_lightw = 2131099953;
    public static final int group_white = 2131099954;
    public static final int highlighted_text_material_dark = 2131099955;
    public static final int highlighted_text_material_light = 2131099956;
    public static final int historyview_cirle_color = 2131099957;
    public static final int historyview_line_color = 2131099958;
    public static final int historyview_text_color = 2131099959;
    public static final int home_default_color = 2131099960;
    public static final int home_selected_color = 2131099961;
    public static final int icons = 2131099962;
    public static final int indigo_100 = 2131099963;
    public static final int indigo_200 = 2131099964;
    public static final int indigo_300 = 2131099965;
    public static final int indigo_400 = 2131099966;
    public static final int indigo_50 = 2131099967;
    public static final int indigo_500 = 2131099968;
    public static final int indigo_600 = 2131099969;
    public static final int indigo_700 = 2131099970;
    public static final int indigo_800 = 2131099971;
    public static final int indigo_900 = 2131099972;
    public static final int indigo_A100 = 2131099973;
    public static final int indigo_A200 = 2131099974;
    public static final int indigo_A400 = 2131099975;
    public static final int indigo_A700 = 2131099976;
    public static final int item_color = 2131099977;
    /**
     * lightBlue_ and lightGreen_ come before light_gray because uppercase letters sort below '_'.
     * That places light_gray at 2131100006, after lightGreen_A700 at 2131100005.
     */
    public static final int lightBlue_100 = 2131099978;
    public static final int lightBlue_200 = 2131099979;
    public static final int lightBlue_300 = 2131099980;
    public static final int lightBlue_400 = 2131099981;
    public static final int lightBlue_50 = 2131099982;
    public static final int lightBlue_500 = 2131099983;
    public static final int lightBlue_600 = 2131099984;
    public static final int lightBlue_700 = 2131099985;
    public static final int lightBlue_800 = 2131099986;
    public static final int lightBlue_900 = 2131099987;
    public static final int lightBlue_A100 = 2131099988;
    public static final int lightBlue_A200 = 2131099989;
    public static final int lightBlue_A400 = 2131099990;
    public static final int lightBlue_A700 = 2131099991;
    public static final int lightGreen_100 = 2131099992;
    public static final int lightGreen_200 = 2131099993;
    public static final int lightGreen_300 = 2131099994;
    public static final int lightGreen_400 = 2131099995;
    public static final int lightGreen_50 = 2131099996;
    public static final int lightGreen_500 = 2131099997;
    public static final int lightGreen_600 = 2131099998;
    public static final int lightGreen_700 = 2131099999;
    /**
     * The value grows from ten to ... only digits change; lightGreen_700 at 2131099999 and
     * lightGreen_800 at 2131100000 still differ by exactly one. Code that handles these ints as
     * text must not assume they all share a prefix.
     */
    public static final int lightGreen_800 = 2131100000;
    public static final int lightGreen_900 = 2131100001;
    public static final int lightGreen_A100 = 2131100002;
    public static final int lightGreen_A200 = 2131100003;
    public static final int lightGreen_A400 = 2131100004;
    public static final int lightGreen_A700 = 2131100005;
    public static final int light_gray = 2131100006;
    public static final int lime_100 = 2131100007;
    public static final int lime_200 = 2131100008;
    public static final int lime_300 = 2131100009;
    public static final int lime_400 = 2131100010;
    public static final int lime_50 = 2131100011;
    public static final int lime_500 = 2131100012;
    public static final int lime_600 = 2131100013;
    public static final int lime_700 = 2131100014;
    public static final int lime_800 = 2131100015;
    public static final int lime_900 = 2131100016;
    public static final int lime_A100 = 2131100017;
    public static final int lime_A200 = 2131100018;
    public static final int lime_A400 = 2131100019;
    public static final int lime_A700 = 2131100020;
    public static final int line_color = 2131100021;
    public static final int lite_blue = 2131100022;
    public static final int main_color = 2131100023;
    public static final int main_default_bg_color = 2131100024;
    public static final int main_default_color = 2131100025;
    public static final int main_default_text_color = 2131100026;
    public static final int main_edit_color = 2131100027;
    public static final int main_line_color = 2131100028;
    public static final int main_text_default_color = 2131100029;
    /**
     * The material_ fields cover only certain shade numbers, such as 800, 900 and 950 for
     * blue_grey. These are separate constants from the blueGrey_ family above, with their own
     * values.
     */
    public static final int material_blue_grey_800 = 2131100030;
    public static final int material_blue_grey_900 = 2131100031;
    public static final int material_blue_grey_950 = 2131100032;
    public static final int material_deep_teal_200 = 2131100033;
    public static final int material_deep_teal_500 = 2131100034;
    public static final int material_grey_100 = 2131100035;
    public static final int material_grey_300 = 2131100036;
    public static final int material_grey_50 = 2131100037;
    public static final int material_grey_600 = 2131100038;
    public static final int material_grey_800 = 2131100039;
    public static final int material_grey_850 = 2131100040;
    public static final int material_grey_900 = 2131100041;
    /**
     * Holds 2131100051, ten above material_grey_900 at 2131100041. The nine values in between
     * match no field in this listing.
     */
    public static final int material_relatvelayout_color = 2131100051;
    public static final int mc = 2131100052;
    public static final int message_text_default_color = 2131100053;
    /**
     * The mtrl_ block has the most gaps in the listing. After 2131100054 it steps by two to
     * 2131100056 and 2131100058, and later by two again at 2131100060 to 2131100062.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100054;
    public static final int mtrl_bottom_nav_item_tint = 2131100056;
    public static final int mtrl_btn_bg_color_selector = 2131100058;
    public static final int mtrl_btn_ripple_color = 2131100059;
    public static final int mtrl_btn_stroke_color_selector = 2131100060;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100062;
    public static final int mtrl_btn_text_color_disabled = 2131100063;
    public static final int mtrl_btn_text_color_selector = 2131100064;
    public static final int mtrl_btn_transparent_bg_color = 2131100065;
    /**
     * mtrl_chip_background_color holds 2131100070, five above mtrl_btn_transparent_bg_color at
     * 2131100065. The mtrl_chip_ fields then run 2131100070, 2131100071, 2131100072 and
     * 2131100074.
     */
    public static final int mtrl_chip_background_color = 2131100070;
    public static final int mtrl_chip_close_icon_tint = 2131100071;
    public static final int mtrl_chip_ripple_color = 2131100072;
    public static final int mtrl_chip_text_color = 2131100074;
    /**
     * mtrl_fab_ripple_color holds 2131100082 and mtrl_scrim_color below it holds 2131100094. These
     * are the two widest steps inside the mtrl_ block, 8 and 12.
     */
    public static final int mtrl_fab_ripple_color = 2131100082;
    public static final int mtrl_scrim_color = 2131100094;
    public static final int mtrl_tabs_colored_ripple_color = 2131100095;
    public static final int mtrl_tabs_icon_color_selector = 2131100096;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100097;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100098;
    public static final int mtrl_tabs_ripple_color = 2131100099;
    public static final int mtrl_text_btn_text_color_selector = 2131100100;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100101;
    public static final int mtrl_textinput_disabled_color = 2131100102;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100103;
    /**
     * mtrl_textinput_hovered_box_stroke_color holds 2131100105, two above the filled-box
     * background field at 2131100103. From here the values run unbroken up to teal_A700.
     */
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100105;
    /**
     * camelCase names sort by their first differing character like any other, so
     * navigationBarColor ('n') comes after every mtrl_ name and before notification_.
     */
    public static final int navigationBarColor = 2131100106;
    public static final int notification_action_color_filter = 2131100107;
    public static final int notification_icon_bg_color = 2131100108;
    public static final int notification_material_background_media_default_color = 2131100109;
    public static final int orange_100 = 2131100110;
    public static final int orange_200 = 2131100111;
    public static final int orange_300 = 2131100112;
    public static final int orange_400 = 2131100113;
    public static final int orange_50 = 2131100114;
    public static final int orange_500 = 2131100115;
    public static final int orange_600 = 2131100116;
    public static final int orange_700 = 2131100117;
    public static final int orange_800 = 2131100118;
    public static final int orange_900 = 2131100119;
    public static final int orange_A100 = 2131100120;
    public static final int orange_A200 = 2131100121;
    public static final int orange_A400 = 2131100122;
    public static final int orange_A700 = 2131100123;
    public static final int orange_dark = 2131100124;
    public static final int orange_light = 2131100125;
    /**
     * The nine pickerview_ fields form the unbroken run 2131100126 to 2131100134. bgColor_default
     * sorts before bg_topbar because uppercase 'C' is below '_'.
     */
    public static final int pickerview_bgColor_default = 2131100126;
    public static final int pickerview_bgColor_overlay = 2131100127;
    public static final int pickerview_bg_topbar = 2131100128;
    public static final int pickerview_timebtn_nor = 2131100129;
    public static final int pickerview_timebtn_pre = 2131100130;
    public static final int pickerview_topbar_title = 2131100131;
    public static final int pickerview_wheelview_textcolor_center = 2131100132;
    public static final int pickerview_wheelview_textcolor_divider = 2131100133;
    public static final int pickerview_wheelview_textcolor_out = 2131100134;
    public static final int pink_100 = 2131100135;
    public static final int pink_200 = 2131100136;
    public static final int pink_300 = 2131100137;
    public static final int pink_400 = 2131100138;
    public static final int pink_50 = 2131100139;
    public static final int pink_500 = 2131100140;
    public static final int pink_600 = 2131100141;
    public static final int pink_700 = 2131100142;
    public static final int pink_800 = 2131100143;
    public static final int pink_900 = 2131100144;
    public static final int pink_A100 = 2131100145;
    public static final int pink_A200 = 2131100146;
    public static final int pink_A400 = 2131100147;
    public static final int pink_A700 = 2131100148;
    /**
     * primary comes before primary_dark and the _material fields because a name that is a prefix
     * of another sorts first. The primary group spans 2131100149 through 2131100160.
     */
    public static final int primary = 2131100149;
    public static final int primary_dark = 2131100150;
    public static final int primary_dark_material_dark = 2131100151;
    public static final int primary_dark_material_light = 2131100152;
    public static final int primary_light = 2131100153;
    public static final int primary_material_dark = 2131100154;
    public static final int primary_material_light = 2131100155;
    public static final int primary_text = 2131100156;
    public static final int primary_text_default_material_dark = 2131100157;
    public static final int primary_text_default_material_light = 2131100158;
    public static final int primary_text_disabled_material_dark = 2131100159;
    public static final int primary_text_disabled_material_light = 2131100160;
    /**
     * purple (2131100161) precedes purple_100 (2131100162) because the bare name is a prefix of
     * the rest. This separate constant is not the same value as purple_500 or any other shade.
     */
    public static final int purple = 2131100161;
    public static final int purple_100 = 2131100162;
    public static final int purple_200 = 2131100163;
    public static final int purple_300 = 2131100164;
    public static final int purple_400 = 2131100165;
    public static final int purple_50 = 2131100166;
    public static final int purple_500 = 2131100167;
    public static final int purple_600 = 2131100168;
    public static final int purple_700 = 2131100169;
    public static final int purple_800 = 2131100170;
    public static final int purple_900 = 2131100171;
    public static final int purple_A100 = 2131100172;
    public static final int purple_A200 = 2131100173;
    public static final int purple_A400 = 2131100174;
    public static final int purple_A700 = 2131100175;
    public static final int red_100 = 2131100176;
    public static final int red_200 = 2131100177;
    public static final int red_300 = 2131100178;
    public static final int red_400 = 2131100179;
    public static final int red_50 = 2131100180;
    public static final int red_500 = 2131100181;
    public static final int red_600 = 2131100182;
    public static final int red_700 = 2131100183;
    public static final int red_800 = 2131100184;
    public static final int red_900 = 2131100185;
    public static final int red_A100 = 2131100186;
    public static final int red_A200 = 2131100187;
    public static final int red_A400 = 2131100188;
    public static final int red_A700 = 2131100189;
    public static final int red_dark = 2131100190;
    public static final int red_light = 2131100191;
    /**
     * ripple_material_dark and _light take consecutive values, 2131100192 and 2131100193, in the
     * same dark-then-light order used by the other _material_ pairs.
     */
    public static final int ripple_material_dark = 2131100192;
    public static final int ripple_material_light = 2131100193;
    public static final int secondary_text = 2131100194;
    public static final int secondary_text_default_material_dark = 2131100195;
    public static final int secondary_text_default_material_light = 2131100196;
    public static final int secondary_text_disabled_material_dark = 2131100197;
    public static final int secondary_text_disabled_material_light = 2131100198;
    /**
     * showmethod_end_color (2131100199) sorts before showmethod_start_color (2131100200) because
     * 'e' comes before 's'. The order of the values does not follow start-then-end meaning.
     */
    public static final int showmethod_end_color = 2131100199;
    public static final int showmethod_start_color = 2131100200;
    public static final int snack_alert_bkgnd = 2131100201;
    public static final int snack_bkgnd = 2131100202;
    public static final int start_page_color = 2131100203;
    public static final int statusBarColor = 2131100204;
    /**
     * The switch_thumb fields take six consecutive values, 2131100205 through 2131100210, as three
     * dark/light pairs: disabled, then plain, then normal.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100205;
    public static final int switch_thumb_disabled_material_light = 2131100206;
    public static final int switch_thumb_material_dark = 2131100207;
    public static final int switch_thumb_material_light = 2131100208;
    public static final int switch_thumb_normal_material_dark = 2131100209;
    public static final int switch_thumb_normal_material_light = 2131100210;
    public static final int teal_100 = 2131100211;
    public static final int teal_200 = 2131100212;
    public static final int teal_300 = 2131100213;
    public static final int teal_400 = 2131100214;
    public static final int teal_50 = 2131100215;
    public static final int teal_500 = 2131100216;
    public static final int teal_600 = 2131100217;
    public static final int teal_700 = 2131100218;
    public static final int teal_800 = 2131100219;
    public static final int teal_900 = 2131100220;
    public static final int teal_A100 = 2131100221;
    public static final int teal_A200 = 2131100222;
    public static final int teal_A400 = 2131100223;
    public static final int teal_A700 = 2131100224;
    /**
     * textBlueColor holds 2131100227, three above teal_A700 at 2131100224. The two values between
     * them match no field in this listing.
     */
    public static final int textBlueColor = 2131100227;
    public static final int textColor = 2131100228;
    public static final int textColorHint = 2131100229;
    public static final int textGrayColor = 2131100230;
    public static final int text_bg_gray = 2131100231;
    public static final int text_color = 2131100232;
    /**
     * text_color_white holds 2131100234, two above text_color at 2131100232. The rest of the
     * listing, through the last field, is unbroken.
     */
    public static final int text_color_white = 2131100234;
    public static final int text_selected = 2131100235;
    public static final int tooltip_background_dark = 2131100236;
    public static final int tooltip_background_light = 2131100237;
    public static final int transparent = 2131100238;
    public static final int txttheme = 2131100239;
    /**
     * white is a separate constant from group_white and text_color_white; each has its own value
     * (2131100240, 2131099954 and 2131100234).
     */
    public static final int white = 2131100240;
    public static final int window_background = 2131100241;
    public static final int xupdate_default_theme_color = 2131100242;
    /**
     * yellow_ is the last shade family in the listing. It follows the same order as the others:
     * 100 to 400, then 50, then 500 to 900, then the A shades, from 2131100243 to 2131100256.
     */
    public static final int yellow_100 = 2131100243;
    public static final int yellow_200 = 2131100244;
    public static final int yellow_300 = 2131100245;
    public static final int yellow_400 = 2131100246;
    public static final int yellow_50 = 2131100247;
    public static final int yellow_500 = 2131100248;
    public static final int yellow_600 = 2131100249;
    public static final int yellow_700 = 2131100250;
    public static final int yellow_800 = 2131100251;
    public static final int yellow_900 = 2131100252;
    public static final int yellow_A100 = 2131100253;
    public static final int yellow_A200 = 2131100254;
    public static final int yellow_A400 = 2131100255;
    public static final int yellow_A700 = 2131100256;
    /**
     * Last and largest value, 2131100257, which is 609 above the first field. Across that span of
     * 610 numbers, 539 fields hold a value and 71 numbers match no field, so the count of fields
     * cannot be worked out from the first and last values.
     */
    public static final int zhcx_colorAccent = 2131100257;

    /**
     * Has an empty body and takes no arguments. Since every field is static, an instance made
     * through it carries no data that the class name does not already give.
     */
    public R$color() {
    }
}
