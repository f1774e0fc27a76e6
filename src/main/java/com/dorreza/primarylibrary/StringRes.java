/*
 * Holds named int constants that identify string resources, so UI code can fetch labels, hints,
 * prompts, error and status messages by name. Each field is a public static final int initialised
 * from a literal, so the Java compiler inlines its value into each reading class, and callers see
 * a changed value only after they are recompiled. There are no methods and no state. Fields are
 * sorted by name in character order, where an underscore comes before any lowercase letter. Values
 * span 2131165184 (abc_action_bar_home_description) to 2131165405 (year), a range separate from
 * the ids in DimenRes.
 */
package com.dorreza.primarylibrary;

/**
 * String resource ids.
 */
public final class StringRes {

    /**
     * The nineteen abc_ fields are numbered in step with their names, from 2131165184 up to
     * abc_toolbar_collapse_description at 2131165202.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_capital_off = 2131165192;
    public static final int abc_capital_on = 2131165193;
    public static final int abc_search_hint = 2131165194;
    public static final int abc_searchview_description_clear = 2131165195;
    public static final int abc_searchview_description_query = 2131165196;
    public static final int abc_searchview_description_search = 2131165197;
    public static final int abc_searchview_description_submit = 2131165198;
    public static final int abc_searchview_description_voice = 2131165199;
    public static final int abc_shareactionprovider_share_with = 2131165200;
    public static final int abc_shareactionprovider_share_with_application = 2131165201;
    public static final int abc_toolbar_collapse_description = 2131165202;
    /**
     * These fields are plain int like every id in DimenRes, so a dimension id placed here would
     * still compile. Only its value, outside 2131165184 to 2131165405, would give it away.
     */
    public static final int action_settings = 2131165261;
    public static final int activate_audit_tip = 2131165262;
    public static final int activate_card = 2131165263;
    /**
     * alias_hint (2131165250) starts a run through 2131165260 that is spread across names far
     * apart: the error_ fields take 251 to 255, hello 256, logining 257, setting_su 258,
     * style_hint 259 and tag_hint 260, counting from 2131165000.
     */
    public static final int alias_hint = 2131165250;
    /**
     * This value is the id of a string, not a multiplier. Any factor lies in the text of the
     * resource the id names, and the same holds for the other _multiplier fields here.
     */
    public static final int ampm_circle_radius_multiplier = 2131165224;
    public static final int app_name = 2131165264;
    public static final int appbar_scrolling_view_behavior = 2131165265;
    public static final int back_app_tip = 2131165266;
    public static final int book_recommend = 2131165267;
    public static final int book_report = 2131165268;
    public static final int bottom_sheet_behavior = 2131165269;
    public static final int capture_error_tip = 2131165270;
    public static final int character_counter_pattern = 2131165271;
    /**
     * circle_radius_multiplier and its _24HourMode variant hold 2131165225 and 2131165226,
     * following ampm_circle_radius_multiplier at 2131165224 rather than their name neighbours.
     */
    public static final int circle_radius_multiplier = 2131165225;
    public static final int circle_radius_multiplier_24HourMode = 2131165226;
    public static final int code_get_fail = 2131165272;
    public static final int code_get_fail_from_code = 2131165273;
    public static final int code_hint = 2131165274;
    public static final int collect = 2131165275;
    public static final int comment = 2131165276;
    public static final int comment_back = 2131165277;
    public static final int comment_test = 2131165278;
    public static final int comment_tip_parents = 2131165279;
    /**
     * commit_ comes before common_ here because commi sorts before commo. Numbers do not follow
     * that order: the two commit_ fields are 2131165280 and 2131165281, while the common_ fields
     * below are lower.
     */
    public static final int commit_agin_task = 2131165280;
    public static final int commit_task = 2131165281;
    /**
     * The common_ fields from here through common_signin_button_text_long hold the consecutive
     * values 2131165203 to 2131165222, directly after the abc_ run.
     */
    public static final int common_google_play_services_enable_button = 2131165203;
    public static final int common_google_play_services_enable_text = 2131165204;
    public static final int common_google_play_services_enable_title = 2131165205;
    public static final int common_google_play_services_install_button = 2131165206;
    public static final int common_google_play_services_install_text_phone = 2131165207;
    public static final int common_google_play_services_install_text_tablet = 2131165208;
    public static final int common_google_play_services_install_title = 2131165209;
    public static final int common_google_play_services_notification_ticker = 2131165210;
    public static final int common_google_play_services_unknown_issue = 2131165211;
    public static final int common_google_play_services_unsupported_text = 2131165212;
    public static final int common_google_play_services_unsupported_title = 2131165213;
    public static final int common_google_play_services_update_button = 2131165214;
    public static final int common_google_play_services_update_text = 2131165215;
    public static final int common_google_play_services_update_title = 2131165216;
    public static final int common_google_play_services_updating_text = 2131165217;
    public static final int common_google_play_services_updating_title = 2131165218;
    public static final int common_google_play_services_wear_update_text = 2131165219;
    public static final int common_open_on_phone = 2131165220;
    public static final int common_signin_button_text = 2131165221;
    public static final int common_signin_button_text_long = 2131165222;
    public static final int contact = 2131165282;
    public static final int current_version = 2131165283;
    public static final int day = 2131165284;
    /**
     * day_of_week_label_typeface (2131165227) and day_picker_description (2131165228) belong to
     * the 2131165224 to 2131165249 run. That run also takes deleted_key, done_label,
     * hour_picker_description, item_is_selected, minute_picker_description and the numbers_,
     * radial_, sans_serif, select_, selection_, text_size_, time_ and year_picker_ fields.
     */
    public static final int day_of_week_label_typeface = 2131165227;
    public static final int day_picker_description = 2131165228;
    public static final int delete = 2131165285;
    public static final int deleted_key = 2131165229;
    public static final int detail = 2131165286;
    public static final int done_label = 2131165230;
    public static final int edit = 2131165287;
    public static final int error_alias_empty = 2131165251;
    public static final int error_network = 2131165252;
    public static final int error_style_empty = 2131165253;
    public static final int error_tag_empty = 2131165254;
    public static final int error_tag_gs_empty = 2131165255;
    public static final int exercises = 2131165288;
    public static final int exit_login = 2131165289;
    public static final int father = 2131165290;
    public static final int folder_all = 2131165291;
    public static final int get_code = 2131165293;
    public static final int head_title = 2131165294;
    public static final int hello = 2131165256;
    public static final int hello_blank_fragment = 2131165295;
    public static final int hello_world = 2131165296;
    public static final int help_center = 2131165297;
    public static final int hour_picker_description = 2131165231;
    /**
     * The eleven input_ fields hold 2131165298 to 2131165308 in name order, so input_pwd_tip_show
     * (306) sits between input_pwd_tip (305) and input_search_content_tip (307).
     */
    public static final int input_class_not_null = 2131165298;
    public static final int input_code_tip = 2131165299;
    public static final int input_level_not_null = 2131165300;
    public static final int input_name_not_null = 2131165301;
    public static final int input_phone_error_tip = 2131165302;
    public static final int input_phone_tip = 2131165303;
    public static final int input_pwd_error_tip = 2131165304;
    public static final int input_pwd_tip = 2131165305;
    public static final int input_pwd_tip_show = 2131165306;
    public static final int input_search_content_tip = 2131165307;
    public static final int input_sex_not_null = 2131165308;
    public static final int item_is_selected = 2131165232;
    public static final int jianjie = 2131165309;
    /**
     * The thirteen kind_ fields hold 2131165310 to 2131165322 in name order, right after jianjie
     * at 2131165309.
     */
    public static final int kind_birthday = 2131165310;
    public static final int kind_boy = 2131165311;
    public static final int kind_class = 2131165312;
    public static final int kind_commit = 2131165313;
    public static final int kind_girl = 2131165314;
    public static final int kind_height = 2131165315;
    public static final int kind_info = 2131165316;
    public static final int kind_infos = 2131165317;
    public static final int kind_kind = 2131165318;
    public static final int kind_relation = 2131165319;
    public static final int kind_school = 2131165320;
    public static final int kind_select_input = 2131165321;
    public static final int kind_weight = 2131165322;
    public static final int liketoyou = 2131165323;
    /**
     * load_tag_null sorts before loading_txt because the underscore after load comes before the
     * letter i. The values still rise, 2131165324 then 2131165325.
     */
    public static final int load_tag_null = 2131165324;
    public static final int loading_txt = 2131165325;
    public static final int location_book = 2131165326;
    public static final int login_forgetpwd = 2131165327;
    public static final int login_login = 2131165328;
    public static final int login_register = 2131165329;
    /**
     * logining, though listed after the login_ fields, holds 2131165257, far below login_register
     * at 2131165329.
     */
    public static final int logining = 2131165257;
    public static final int mark_default_kind = 2131165330;
    public static final int minute_picker_description = 2131165233;
    public static final int month = 2131165331;
    public static final int msg = 2131165332;
    public static final int msg_amount_limit = 2131165333;
    public static final int msg_center = 2131165334;
    public static final int msg_no_camera = 2131165335;
    public static final int my_collect = 2131165336;
    public static final int my_comment = 2131165337;
    public static final int networkerror = 2131165338;
    public static final int nick_name = 2131165339;
    /**
     * numbers_radius_multiplier_inner, _normal and _outer hold 2131165234 to 2131165236 and follow
     * minute_picker_description (2131165233) in value.
     */
    public static final int numbers_radius_multiplier_inner = 2131165234;
    public static final int numbers_radius_multiplier_normal = 2131165235;
    public static final int numbers_radius_multiplier_outer = 2131165236;
    public static final int operate_fail = 2131165342;
    public static final int operate_success = 2131165343;
    public static final int order = 2131165344;
    public static final int order_end_time = 2131165345;
    public static final int order_start_time = 2131165346;
    /**
     * ordered follows order_start_time because the underscore in order_ sorts before the letter e,
     * yet its value 2131165347 still follows 2131165346.
     */
    public static final int ordered = 2131165347;
    public static final int ordering = 2131165348;
    public static final int ordering_cancel = 2131165349;
    public static final int phone_hint = 2131165350;
    public static final int play_task = 2131165351;
    public static final int praise = 2131165352;
    public static final int preview = 2131165353;
    public static final int proctocol = 2131165354;
    public static final int prof_recommand_title = 2131165355;
    public static final int pwd_hint = 2131165356;
    public static final int radial_numbers_typeface = 2131165237;
    public static final int read_plan = 2131165357;
    public static final int recomand = 2131165358;
    public static final int recomand_interest_select = 2131165359;
    public static final int recomand_like = 2131165360;
    public static final int recomand_me_title = 2131165361;
    public static final int record_books = 2131165362;
    public static final int record_study = 2131165363;
    public static final int record_title = 2131165364;
    public static final int register = 2131165365;
    public static final int replys_receiver = 2131165366;
    public static final int rule = 2131165367;
    public static final int sans_serif = 2131165238;
    public static final int score = 2131165368;
    public static final int search_null = 2131165369;
    public static final int search_title_content = 2131165370;
    public static final int select = 2131165371;
    /**
     * The select_day to select_year fields hold 2131165239 to 2131165242, but
     * select_tag_out_index_tip between them jumps to 2131165372. selection_radius_multiplier comes
     * last by name and takes 2131165243.
     */
    public static final int select_day = 2131165239;
    public static final int select_hours = 2131165240;
    public static final int select_minutes = 2131165241;
    public static final int select_tag_out_index_tip = 2131165372;
    public static final int select_year = 2131165242;
    public static final int selection_radius_multiplier = 2131165243;
    public static final int send = 2131165373;
    public static final int setting = 2131165374;
    public static final int setting_su = 2131165258;
    public static final int sex = 2131165375;
    public static final int share_read_feel = 2131165376;
    public static final int short_comment = 2131165377;
    public static final int skip = 2131165378;
    public static final int sort = 2131165379;
    public static final int sort_level = 2131165380;
    public static final int sort_subject = 2131165381;
    /**
     * At 2131165223 this id sits between common_signin_button_text_long (222) and
     * ampm_circle_radius_multiplier (224), counting from 2131165000.
     */
    public static final int status_bar_notification_info_overflow = 2131165223;
    public static final int strategy = 2131165382;
    public static final int style_hint = 2131165259;
    public static final int sure = 2131165383;
    public static final int tag_hint = 2131165260;
    /**
     * From task_complete at 2131165387 the values climb by one per field through task_title_need3
     * (399) and on through update_pwd (400) to year (405). The text_size_, time_ and year_picker_
     * fields break into that run with lower values.
     */
    public static final int task_complete = 2131165387;
    public static final int task_end_time_title = 2131165388;
    public static final int task_lend_book_title = 2131165389;
    public static final int task_library_more = 2131165390;
    public static final int task_library_title = 2131165391;
    public static final int task_read_days = 2131165392;
    public static final int task_recommend = 2131165393;
    public static final int task_sign_in = 2131165394;
    public static final int task_start_time_title = 2131165395;
    public static final int task_title_need = 2131165396;
    public static final int task_title_need1 = 2131165397;
    public static final int task_title_need2 = 2131165398;
    public static final int task_title_need3 = 2131165399;
    /**
     * text_size_multiplier_inner, _normal and _outer hold 2131165244 to 2131165246, and
     * time_placeholder and time_separator continue with 247 and 248, counting from 2131165000.
     */
    public static final int text_size_multiplier_inner = 2131165244;
    public static final int text_size_multiplier_normal = 2131165245;
    public static final int text_size_multiplier_outer = 2131165246;
    public static final int time_placeholder = 2131165247;
    public static final int time_separator = 2131165248;
    public static final int update_pwd = 2131165400;
    public static final int update_pwd_setting = 2131165401;
    public static final int user_protocol = 2131165402;
    public static final int userinfo_update = 2131165403;
    public static final int version_get_exception = 2131165404;
    public static final int year = 2131165405;
    /**
     * year_picker_description, the last field by name, holds 2131165249, well below year just
     * above it at 2131165405.
     */
    public static final int year_picker_description = 2131165249;

}
