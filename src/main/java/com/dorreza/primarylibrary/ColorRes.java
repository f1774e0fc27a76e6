/*
 * Holds a flat table of public static final int values, one per color name, with no methods and no
 * other state, for other code to read by name. Most fields get their value where they are
 * declared. Nine are blank finals filled in by the static block at the end, which changes how the
 * compiler treats them, as noted on those fields.
 */
package com.dorreza.primarylibrary;

/**
 * Declared final, so the class cannot be subclassed.
 */
public final class ColorRes {
	/**
	 * Each field given a literal here is a compile-time constant, so javac copies its value into
	 * every class that reads it. Changing such a value therefore needs those readers recompiled,
	 * and such fields may also serve as switch case labels.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 2131493042;
	public static final int abc_background_cache_hint_selector_material_light = 2131493043;
	public static final int abc_color_highlight_material = 2131493044;
	/**
	 * Fields are ordered by name, not by value. For example, this one holds 2131492881, which is
	 * lower than the 2131493044 two lines above, so a field's place in the list says nothing about
	 * its number.
	 */
	public static final int abc_input_method_navigation_guard = 2131492881;
	public static final int abc_primary_text_disable_only_material_dark = 2131493045;
	public static final int abc_primary_text_disable_only_material_light = 2131493046;
	public static final int abc_primary_text_material_dark = 2131493047;
	public static final int abc_primary_text_material_light = 2131493048;
	public static final int abc_search_url_text = 2131493049;
	public static final int abc_search_url_text_normal = 2131492882;
	public static final int abc_search_url_text_pressed = 2131492883;
	public static final int abc_search_url_text_selected = 2131492884;
	public static final int abc_secondary_text_material_dark = 2131493050;
	public static final int abc_secondary_text_material_light = 2131493051;
	public static final int accent_material_dark = 2131492885;
	public static final int accent_material_light = 2131492886;
	public static final int ampm_text_color = 2131492864;
	public static final int background_floating_material_dark = 2131492887;
	public static final int background_floating_material_light = 2131492888;
	public static final int background_material_dark = 2131492889;
	public static final int background_material_light = 2131492890;
	public static final int black = 2131492865;
	public static final int blue = 2131492866;
	public static final int bright_foreground_disabled_material_dark = 2131492891;
	public static final int bright_foreground_disabled_material_light = 2131492892;
	public static final int bright_foreground_inverse_material_dark = 2131492893;
	public static final int bright_foreground_inverse_material_light = 2131492894;
	public static final int bright_foreground_material_dark = 2131492895;
	public static final int bright_foreground_material_light = 2131492896;
	public static final int btn_login_txt = 2131492897;
	public static final int btn_right_yellow = 2131492898;
	public static final int btn_yellow = 2131492899;
	public static final int btn_yellow_bg = 2131492900;
	/**
	 * bule_2 and bule_3 below are inlined constants, but bule_1 between them is not, because it
	 * has no initializer here.
	 */
	public static final int bule = 2131492901;
	/**
	 * Blank final with no value here, so it is not a constant variable. Reads go through the field
	 * at run time and trigger class initialization, and it cannot be a switch case label. Its
	 * value is assigned in the static block.
	 */
	public static final int bule_1;
	public static final int bule_2 = 2131492903;
	public static final int bule_3 = 2131492904;
	public static final int button_material_dark = 2131492905;
	public static final int button_material_light = 2131492906;
	public static final int calendar_header = 2131492867;
	public static final int cardview_dark_background = 2131492907;
	public static final int cardview_light_background = 2131492908;
	public static final int cardview_shadow_end_color = 2131492909;
	public static final int cardview_shadow_start_color = 2131492910;
	public static final int circle_background = 2131492868;
	public static final int colorAccent = 2131492911;
	public static final int colorPrimaryDark = 2131492912;
	public static final int common_google_signin_btn_text_dark = 2131493052;
	public static final int common_google_signin_btn_text_dark_default = 2131492913;
	public static final int common_google_signin_btn_text_dark_disabled = 2131492914;
	public static final int common_google_signin_btn_text_dark_focused = 2131492915;
	public static final int common_google_signin_btn_text_dark_pressed = 2131492916;
	public static final int common_google_signin_btn_text_light = 2131493053;
	public static final int common_google_signin_btn_text_light_default = 2131492917;
	public static final int common_google_signin_btn_text_light_disabled = 2131492918;
	public static final int common_google_signin_btn_text_light_focused = 2131492919;
	public static final int common_google_signin_btn_text_light_pressed = 2131492920;
	public static final int common_plus_signin_btn_text_dark = 2131493054;
	public static final int common_plus_signin_btn_text_dark_default = 2131492921;
	public static final int common_plus_signin_btn_text_dark_disabled = 2131492922;
	public static final int common_plus_signin_btn_text_dark_focused = 2131492923;
	public static final int common_plus_signin_btn_text_dark_pressed = 2131492924;
	public static final int common_plus_signin_btn_text_light = 2131493055;
	public static final int common_plus_signin_btn_text_light_default = 2131492925;
	public static final int common_plus_signin_btn_text_light_disabled = 2131492926;
	public static final int common_plus_signin_btn_text_light_focused = 2131492927;
	public static final int common_plus_signin_btn_text_light_pressed = 2131492928;
	public static final int common_title_background = 2131492929;
	public static final int darker_blue = 2131492869;
	public static final int darker_blue1 = 2131492870;
	public static final int date_picker_text_normal = 2131492871;
	public static final int date_picker_view_animator = 2131492872;
	public static final int default_circle_indicator_fill_color = 2131492930;
	public static final int default_circle_indicator_page_color = 2131492931;
	public static final int default_circle_indicator_stroke_color = 2131492932;
	public static final int default_line_indicator_selected_color = 2131492933;
	public static final int default_line_indicator_unselected_color = 2131492934;
	public static final int default_title_indicator_footer_color = 2131492935;
	public static final int default_title_indicator_selected_color = 2131492936;
	public static final int default_title_indicator_text_color = 2131492937;
	public static final int default_underline_indicator_selected_color = 2131492938;
	public static final int design_fab_shadow_end_color = 2131492939;
	public static final int design_fab_shadow_mid_color = 2131492940;
	public static final int design_fab_shadow_start_color = 2131492941;
	public static final int design_fab_stroke_end_inner_color = 2131492942;
	public static final int design_fab_stroke_end_outer_color = 2131492943;
	public static final int design_fab_stroke_top_inner_color = 2131492944;
	public static final int design_fab_stroke_top_outer_color = 2131492945;
	public static final int design_snackbar_background_color = 2131492946;
	public static final int design_textinput_error_color_dark = 2131492947;
	public static final int design_textinput_error_color_light = 2131492948;
	public static final int dialog_bg = 2131492949;
	public static final int dim_foreground_disabled_material_dark = 2131492950;
	public static final int dim_foreground_disabled_material_light = 2131492951;
	public static final int dim_foreground_material_dark = 2131492952;
	public static final int dim_foreground_material_light = 2131492953;
	public static final int done_text_color_disabled = 2131492873;
	public static final int done_text_color_normal = 2131492874;
	public static final int et_text_color = 2131492954;
	public static final int ff_font_dark_gray = 2131492955;
	public static final int ff_font_deep_gray = 2131492956;
	public static final int ff_line_out = 2131492957;
	public static final int ff_orange = 2131492958;
	public static final int font_color_dark = 2131492959;
	public static final int font_color_white = 2131492960;
	public static final int foreground_material_dark = 2131492961;
	public static final int foreground_material_light = 2131492962;
	/**
	 * Assigned only in the static block, while its neighbours gray_2, gray_4 and gray_5 are
	 * literal constants, so the gray_ fields come in two kinds.
	 */
	public static final int gray_1;
	public static final int gray_2 = 2131492964;
	/**
	 * Blank final set in the static block, so it is not inlined into readers.
	 */
	public static final int gray_3;
	public static final int gray_4 = 2131492966;
	public static final int gray_5 = 2131492967;
	/**
	 * Blank final set in the static block, so it is read at run time like gray_1 and gray_3.
	 */
	public static final int gray_6;
	public static final int gray_dan = 2131492969;
	public static final int gray_school = 2131492970;
	public static final int gray_text = 2131492971;
	public static final int green = 2131492972;
	public static final int green_1 = 2131492973;
	public static final int green_dialog_qian = 2131492974;
	public static final int highlighted_text_material_dark = 2131492975;
	public static final int highlighted_text_material_light = 2131492976;
	public static final int hint_foreground_material_dark = 2131492977;
	public static final int hint_foreground_material_light = 2131492978;
	public static final int line_background = 2131492875;
	public static final int login_bg = 2131492979;
	public static final int material_blue_grey_800 = 2131492980;
	public static final int material_blue_grey_900 = 2131492981;
	public static final int material_blue_grey_950 = 2131492982;
	public static final int material_deep_teal_200 = 2131492983;
	public static final int material_deep_teal_500 = 2131492984;
	public static final int material_grey_100 = 2131492985;
	public static final int material_grey_300 = 2131492986;
	public static final int material_grey_50 = 2131492987;
	public static final int material_grey_600 = 2131492988;
	public static final int material_grey_800 = 2131492989;
	public static final int material_grey_850 = 2131492990;
	public static final int material_grey_900 = 2131492991;
	public static final int numbers_text_color = 2131492876;
	public static final int possible_result_points = 2131492992;
	public static final int primary_dark_material_dark = 2131492993;
	public static final int primary_dark_material_light = 2131492994;
	public static final int primary_material_dark = 2131492995;
	public static final int primary_material_light = 2131492996;
	public static final int primary_text_default_material_dark = 2131492997;
	public static final int primary_text_default_material_light = 2131492998;
	public static final int primary_text_disabled_material_dark = 2131492999;
	public static final int primary_text_disabled_material_light = 2131493000;
	public static final int pro_bg = 2131493001;
	/**
	 * Blank final; its value comes from the static block, not from this line.
	 */
	public static final int province_line_border;
	public static final int red = 2131493002;
	/**
	 * red and red_2 around it are inlined constants; only red_1 is assigned later, in the static
	 * block.
	 */
	public static final int red_1;
	public static final int red_2 = 2131493004;
	public static final int result_image_border = 2131493005;
	public static final int result_minor_text = 2131493006;
	public static final int result_points = 2131493007;
	public static final int result_text = 2131493008;
	public static final int result_view = 2131493009;
	public static final int ripple_material_dark = 2131493010;
	public static final int ripple_material_light = 2131493011;
	public static final int secondary_text_default_material_dark = 2131493012;
	public static final int secondary_text_default_material_light = 2131493013;
	public static final int secondary_text_disabled_material_dark = 2131493014;
	public static final int secondary_text_disabled_material_light = 2131493015;
	public static final int status_titlebar_background = 2131493016;
	public static final int switch_thumb_disabled_material_dark = 2131493017;
	public static final int switch_thumb_disabled_material_light = 2131493018;
	public static final int switch_thumb_material_dark = 2131493056;
	public static final int switch_thumb_material_light = 2131493057;
	public static final int switch_thumb_normal_material_dark = 2131493019;
	public static final int switch_thumb_normal_material_light = 2131493020;
	public static final int t_white = 2131493021;
	public static final int tab_font_color_defalut = 2131493022;
	public static final int task_detail_bg = 2131493023;
	public static final int test_bule_color = 2131493024;
	/**
	 * Blank final, unlike transparent_black and transparent_code below, which carry literal values
	 * and are inlined.
	 */
	public static final int transparent;
	public static final int transparent_black = 2131492879;
	public static final int transparent_code = 2131493025;
	public static final int userinfo_main = 2131492880;
	public static final int viewfinder_border = 2131493026;
	public static final int viewfinder_frame = 2131493027;
	public static final int viewfinder_laser = 2131493028;
	public static final int viewfinder_mask = 2131493029;
	public static final int vpi__background_holo_dark = 2131493030;
	public static final int vpi__background_holo_light = 2131493031;
	public static final int vpi__bright_foreground_disabled_holo_dark = 2131493032;
	public static final int vpi__bright_foreground_disabled_holo_light = 2131493033;
	public static final int vpi__bright_foreground_holo_dark = 2131493034;
	public static final int vpi__bright_foreground_holo_light = 2131493035;
	public static final int vpi__bright_foreground_inverse_holo_dark = 2131493036;
	public static final int vpi__bright_foreground_inverse_holo_light = 2131493037;
	public static final int vpi__dark_theme = 2131493058;
	public static final int vpi__light_theme = 2131493059;
	/**
	 * Blank final filled in by the static block, so it is not a compile-time constant.
	 */
	public static final int white;
	/**
	 * Blank final; yellow_3 and yellow_order_check after it are literal constants.
	 */
	public static final int yellow_1;
	public static final int yellow_3 = 2131493040;
	public static final int yellow_order_check = 2131493041;

	static {
		// Runs once when the class is initialized. Each blank final above must be assigned exactly
		// once here, so dropping a line, or also giving that field an initializer, fails to
		// compile.
		bule_1 = 2131492902;
		gray_1 = 2131492963;
		gray_3 = 2131492965;
		gray_6 = 2131492968;
		province_line_border = 2131492877;
		red_1 = 2131493003;
		transparent = 2131492878;
		white = 2131493038;
		// The order of these assignments has no effect, since none of them reads another field.
		yellow_1 = 2131493039;
	}
}
