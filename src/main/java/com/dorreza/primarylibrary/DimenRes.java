/*
 * Holds named int constants that identify dimension resources, so layout and drawing code can
 * refer to sizes, paddings, margins, elevations, alpha levels and text sizes by name rather than
 * by raw number. Each field is a public static final int initialised from a literal, which makes
 * it a compile-time constant: the Java compiler copies the value into every class that reads it,
 * so a changed value reaches a caller only after that caller is recompiled. The class has no
 * methods and no mutable state. Fields are listed in character order of their names, not in
 * numeric order of their values.
 */
package com.dorreza.primarylibrary;

/**
 * Dimension resource ids.
 */
public final class DimenRes {

    /**
     * The abc_ fields run from here down to abc_text_size_title_material_toolbar. Because the list
     * follows name order, values jump about: this field is 2131296272 while the next one is
     * 2131296257. Find an id by its name; scanning for a value gives no ordering to rely on.
     */
    public static final int abc_action_bar_content_inset_material = 2131296272;
    /**
     * The ids here and those in StringRes are all plain int, so the compiler will not object if a
     * dimension id is passed where a string id is expected. Only the value range tells them apart:
     * every field in this class lies between 2131296256 and 2131296421.
     */
    public static final int abc_action_bar_default_height_material = 2131296257;
    public static final int abc_action_bar_default_padding_end_material = 2131296273;
    public static final int abc_action_bar_default_padding_start_material = 2131296274;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296312;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296313;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296314;
    public static final int abc_action_bar_progress_bar_size = 2131296258;
    public static final int abc_action_bar_stacked_max_height = 2131296315;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296316;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296317;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296318;
    public static final int abc_action_button_min_height_material = 2131296319;
    public static final int abc_action_button_min_width_material = 2131296320;
    public static final int abc_action_button_min_width_overflow_material = 2131296321;
    /**
     * At 2131296256 this is the smallest value in the class, even though its name places it in the
     * middle of the abc_ block.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_button_inset_horizontal_material = 2131296322;
    public static final int abc_button_inset_vertical_material = 2131296323;
    public static final int abc_button_padding_horizontal_material = 2131296324;
    public static final int abc_button_padding_vertical_material = 2131296325;
    /**
     * The mixed-case part of this name stands as written. Java names are case-sensitive, so a
     * caller must use the same capitals.
     */
    public static final int abc_config_prefDialogWidth = 2131296261;
    public static final int abc_control_corner_material = 2131296326;
    public static final int abc_control_inset_material = 2131296327;
    public static final int abc_control_padding_material = 2131296328;
    /**
     * The four abc_dialog_fixed_ fields hold consecutive values, 2131296262 to 2131296265. The two
     * abc_dialog_min_width_ fields that follow continue the run with 2131296266 and 2131296267.
     */
    public static final int abc_dialog_fixed_height_major = 2131296262;
    public static final int abc_dialog_fixed_height_minor = 2131296263;
    public static final int abc_dialog_fixed_width_major = 2131296264;
    public static final int abc_dialog_fixed_width_minor = 2131296265;
    public static final int abc_dialog_list_padding_vertical_material = 2131296329;
    public static final int abc_dialog_min_width_major = 2131296266;
    public static final int abc_dialog_min_width_minor = 2131296267;
    public static final int abc_dialog_padding_material = 2131296330;
    public static final int abc_dialog_padding_top_material = 2131296331;
    /**
     * Only the abc_ prefix sets these two fields apart from disabled_alpha_material_dark and
     * disabled_alpha_material_light further down. They hold different values (2131296332 and
     * 2131296333 here, against 2131296402 and 2131296403 there), so the two pairs are separate ids
     * and swapping one for the other changes which resource is read.
     */
    public static final int abc_disabled_alpha_material_dark = 2131296332;
    public static final int abc_disabled_alpha_material_light = 2131296333;
    public static final int abc_dropdownitem_icon_width = 2131296334;
    public static final int abc_dropdownitem_text_padding_left = 2131296335;
    public static final int abc_dropdownitem_text_padding_right = 2131296336;
    public static final int abc_edit_text_inset_bottom_material = 2131296337;
    public static final int abc_edit_text_inset_horizontal_material = 2131296338;
    public static final int abc_edit_text_inset_top_material = 2131296339;
    public static final int abc_floating_window_z = 2131296340;
    public static final int abc_list_item_padding_horizontal_material = 2131296341;
    public static final int abc_panel_menu_list_width = 2131296342;
    public static final int abc_search_view_preferred_width = 2131296343;
    public static final int abc_search_view_text_min_width = 2131296268;
    public static final int abc_seekbar_track_background_height_material = 2131296344;
    public static final int abc_seekbar_track_progress_height_material = 2131296345;
    public static final int abc_select_dialog_padding_start_material = 2131296346;
    public static final int abc_switch_padding = 2131296283;
    /**
     * From abc_text_size_body_1_material to abc_text_size_title_material the values run 2131296347
     * to 2131296361 in step with the names. The exception is the two _toolbar fields, which sit
     * far lower at 2131296259 and 2131296260.
     */
    public static final int abc_text_size_body_1_material = 2131296347;
    public static final int abc_text_size_body_2_material = 2131296348;
    public static final int abc_text_size_button_material = 2131296349;
    public static final int abc_text_size_caption_material = 2131296350;
    public static final int abc_text_size_display_1_material = 2131296351;
    public static final int abc_text_size_display_2_material = 2131296352;
    public static final int abc_text_size_display_3_material = 2131296353;
    public static final int abc_text_size_display_4_material = 2131296354;
    public static final int abc_text_size_headline_material = 2131296355;
    public static final int abc_text_size_large_material = 2131296356;
    public static final int abc_text_size_medium_material = 2131296357;
    public static final int abc_text_size_menu_material = 2131296358;
    public static final int abc_text_size_small_material = 2131296359;
    public static final int abc_text_size_subhead_material = 2131296360;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296259;
    public static final int abc_text_size_title_material = 2131296361;
    public static final int abc_text_size_title_material_toolbar = 2131296260;
    /**
     * The abc_ block ends here. The remaining fields are mostly consecutive within short name
     * groups.
     */
    public static final int activity_horizontal_margin = 2131296285;
    public static final int activity_vertical_margin = 2131296362;
    /**
     * ampm_label_size and ampm_left_padding hold 2131296286 and 2131296287, just past
     * activity_horizontal_margin at 2131296285. activity_vertical_margin, in between by name,
     * jumps to 2131296362.
     */
    public static final int ampm_label_size = 2131296286;
    public static final int ampm_left_padding = 2131296287;
    public static final int app_bar_height = 2131296363;
    public static final int btn_radius = 2131296364;
    public static final int cardview_compat_inset_shadow = 2131296365;
    public static final int cardview_default_elevation = 2131296366;
    public static final int cardview_default_radius = 2131296367;
    public static final int cardview_margin = 2131296284;
    /**
     * The date_picker_, day_number_, month_, selected_date_ and year_label_ fields all fall
     * between 2131296288 and 2131296311, alongside done_label_size, extra_time_label_margin,
     * header_height, minimum_margin_ fields, picker_dimen, separator_padding and time_label_size.
     */
    public static final int date_picker_component_width = 2131296288;
    public static final int date_picker_header_height = 2131296289;
    public static final int date_picker_header_text_size = 2131296290;
    public static final int date_picker_view_animator_height = 2131296291;
    public static final int day_number_select_circle_radius = 2131296292;
    public static final int day_number_size = 2131296293;
    /**
     * The thirteen default_*_indicator_ fields hold the unbroken run 2131296368 to 2131296380. An
     * added field in this group could not take a value inside that run without matching an
     * existing one.
     */
    public static final int default_circle_indicator_radius = 2131296368;
    public static final int default_circle_indicator_stroke_width = 2131296369;
    public static final int default_line_indicator_gap_width = 2131296370;
    public static final int default_line_indicator_line_width = 2131296371;
    public static final int default_line_indicator_stroke_width = 2131296372;
    public static final int default_title_indicator_clip_padding = 2131296373;
    public static final int default_title_indicator_footer_indicator_height = 2131296374;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131296375;
    public static final int default_title_indicator_footer_line_height = 2131296376;
    public static final int default_title_indicator_footer_padding = 2131296377;
    public static final int default_title_indicator_text_size = 2131296378;
    public static final int default_title_indicator_title_padding = 2131296379;
    public static final int default_title_indicator_top_padding = 2131296380;
    /**
     * The design_ fields mix two ranges. Most sit from 2131296381 upward, but
     * design_navigation_max_width, the design_snackbar_ width, corner-radius and two-line padding
     * fields, and design_tab_scrollable_min_width sit between 2131296275 and 2131296282.
     */
    public static final int design_appbar_elevation = 2131296381;
    public static final int design_bottom_sheet_modal_elevation = 2131296382;
    public static final int design_bottom_sheet_modal_peek_height = 2131296383;
    public static final int design_fab_border_width = 2131296384;
    public static final int design_fab_elevation = 2131296385;
    public static final int design_fab_image_size = 2131296386;
    public static final int design_fab_size_mini = 2131296387;
    public static final int design_fab_size_normal = 2131296388;
    public static final int design_fab_translation_z_pressed = 2131296389;
    public static final int design_navigation_elevation = 2131296390;
    public static final int design_navigation_icon_padding = 2131296391;
    public static final int design_navigation_icon_size = 2131296392;
    public static final int design_navigation_max_width = 2131296275;
    public static final int design_navigation_padding_bottom = 2131296393;
    public static final int design_navigation_separator_vertical_padding = 2131296394;
    public static final int design_snackbar_action_inline_max_width = 2131296276;
    public static final int design_snackbar_background_corner_radius = 2131296277;
    public static final int design_snackbar_elevation = 2131296395;
    public static final int design_snackbar_extra_spacing_horizontal = 2131296278;
    public static final int design_snackbar_max_width = 2131296279;
    public static final int design_snackbar_min_width = 2131296280;
    public static final int design_snackbar_padding_horizontal = 2131296396;
    public static final int design_snackbar_padding_vertical = 2131296397;
    public static final int design_snackbar_padding_vertical_2lines = 2131296281;
    public static final int design_snackbar_text_size = 2131296398;
    public static final int design_tab_max_width = 2131296399;
    public static final int design_tab_scrollable_min_width = 2131296282;
    public static final int design_tab_text_size = 2131296400;
    public static final int design_tab_text_size_2line = 2131296401;
    /**
     * These unprefixed alpha fields are distinct ids from the abc_disabled_alpha_ pair above; see
     * that pair for their values.
     */
    public static final int disabled_alpha_material_dark = 2131296402;
    public static final int disabled_alpha_material_light = 2131296403;
    public static final int done_label_size = 2131296294;
    public static final int et_margin_top = 2131296404;
    public static final int et_padding = 2131296405;
    public static final int et_work_padding = 2131296406;
    public static final int extra_time_label_margin = 2131296295;
    public static final int fab_margin = 2131296407;
    /**
     * folder_cover_size, image_size and space_size hold 2131296269, 2131296270 and 2131296271, a
     * small run set apart from their alphabetical neighbours.
     */
    public static final int folder_cover_size = 2131296269;
    public static final int header_height = 2131296296;
    public static final int highlight_alpha_material_colored = 2131296408;
    public static final int highlight_alpha_material_dark = 2131296409;
    public static final int highlight_alpha_material_light = 2131296410;
    public static final int image_size = 2131296270;
    /**
     * The three item_touch_helper_ fields hold consecutive values, 2131296411 to 2131296413.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296411;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131296412;
    public static final int item_touch_helper_swipe_escape_velocity = 2131296413;
    public static final int minimum_margin_sides = 2131296297;
    public static final int minimum_margin_top_bottom = 2131296298;
    public static final int month_day_label_text_size = 2131296299;
    public static final int month_label_size = 2131296300;
    public static final int month_list_item_header_height = 2131296301;
    public static final int month_select_circle_radius = 2131296302;
    /**
     * The notification_, padding_ and tab_ fields that follow continue upward from 2131296414 to
     * 2131296419.
     */
    public static final int notification_large_icon_height = 2131296414;
    public static final int notification_large_icon_width = 2131296415;
    public static final int notification_subtext_size = 2131296416;
    public static final int padding_content = 2131296417;
    public static final int padding_input = 2131296418;
    public static final int picker_dimen = 2131296303;
    public static final int selected_calendar_layout_height = 2131296304;
    public static final int selected_date_day_size = 2131296305;
    public static final int selected_date_month_size = 2131296306;
    public static final int selected_date_year_size = 2131296307;
    public static final int separator_padding = 2131296308;
    public static final int space_size = 2131296271;
    public static final int tab_font_size = 2131296419;
    public static final int time_label_size = 2131296309;
    /**
     * At 2131296421 this is the largest value in the class, though tab_font_size just above it
     * holds only 2131296419.
     */
    public static final int titlebar_height = 2131296421;
    public static final int year_label_height = 2131296310;
    /**
     * The final fields return to the low range, with year_label_height and year_label_text_size at
     * 2131296310 and 2131296311.
     */
    public static final int year_label_text_size = 2131296311;

}
