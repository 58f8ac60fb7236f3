/*
 * Holds a flat table of named int constants that other code uses to refer to text entries by a
 * fixed number instead of by name. Every value shares the high half 0x7f11. The low half counts up
 * by one, in ascending character-code order of the field names, from 0x7f110000 for the first
 * field to 0x7f1100d8 for the last. That gives 217 distinct values with no gaps. The class holds
 * no state and no behavior; it is only read.
 */
package com.cyvitec.online_store;

/**
 * Final with a private constructor, so it can only be used through its static fields. Each field
 * is a constant variable in the Java sense, so classes that read one have the number compiled into
 * them. An edited value here reaches those classes only when they are recompiled. The fields can
 * also serve directly as switch case labels.
 */
public final class R$string {
    /**
     * Fields sharing a name prefix sort next to each other, so each prefix group occupies one
     * unbroken run of values. The abc_ group fills low halves 0x00 to 0x1a, 27 entries.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    /**
     * Worked index: abc_capital_off is the seventh field, so its low half is 0x0006, six steps
     * after 0x7f110000.
     */
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * The five activity_main_menu_ entries take 0x1b to 0x1f. They come after the abc_ group
     * because the second characters differ and 'b' precedes 'c'.
     */
    public static final int activity_main_menu_category = 0x7f11001b;
    public static final int activity_main_menu_eating = 0x7f11001c;
    public static final int activity_main_menu_home = 0x7f11001d;
    public static final int activity_main_menu_my = 0x7f11001e;
    public static final int activity_main_menu_shoppingCart = 0x7f11001f;
    /**
     * app_name (0x20) precedes appbar_scrolling_view_behavior (0x21) because the underscore, code
     * 0x5f, sorts below the letter b, code 0x62. Ordering is by character code, not by whole
     * words.
     */
    public static final int app_name = 0x7f110020;
    public static final int appbar_scrolling_view_behavior = 0x7f110021;
    public static final int available = 0x7f110022;
    /**
     * Names sharing a word are not necessarily adjacent: background_downloading is 0x23,
     * continue_downloading is 0x35 and start_downloading is 0xc9, because sorting starts from the
     * first character.
     */
    public static final int background_downloading = 0x7f110023;
    public static final int banner_adapter_null_error = 0x7f110024;
    public static final int bottom_sheet_behavior = 0x7f110025;
    /**
     * The four brvah_ entries form the block 0x26 to 0x29.
     */
    public static final int brvah_app_name = 0x7f110026;
    public static final int brvah_load_end = 0x7f110027;
    public static final int brvah_load_failed = 0x7f110028;
    public static final int brvah_loading = 0x7f110029;
    public static final int character_counter_content_description = 0x7f11002a;
    public static final int character_counter_overflowed_content_description = 0x7f11002b;
    public static final int character_counter_pattern = 0x7f11002c;
    public static final int chip_text = 0x7f11002d;
    public static final int clear_text_end_icon_content_description = 0x7f11002e;
    public static final int click_hint = 0x7f11002f;
    public static final int click_to_restart = 0x7f110030;
    public static final int common_rmb = 0x7f110031;
    public static final int common_sold_out = 0x7f110032;
    public static final int common_txt = 0x7f110033;
    public static final int company_partner_protocol = 0x7f110034;
    public static final int continue_downloading = 0x7f110035;
    public static final int default_decimal_separator = 0x7f110036;
    public static final int default_format = 0x7f110037;
    public static final int dialog_new = 0x7f110038;
    public static final int dialog_new_size = 0x7f110039;
    public static final int download_completed = 0x7f11003a;
    public static final int download_error = 0x7f11003b;
    public static final int empty_tip = 0x7f11003c;
    public static final int error_config = 0x7f11003d;
    public static final int error_icon_content_description = 0x7f11003e;
    public static final int error_tip = 0x7f11003f;
    public static final int exposed_dropdown_menu_content_description = 0x7f110040;
    public static final int fab_transformation_scrim_behavior = 0x7f110041;
    public static final int fab_transformation_sheet_behavior = 0x7f110042;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110043;
    public static final int icon_content_description = 0x7f110044;
    public static final int indicator_color_error = 0x7f110045;
    /**
     * The four jg_channel_name_p_ entries take 0x46 to 0x49, ordered default, high, low, min
     * purely by the spelling of their suffixes.
     */
    public static final int jg_channel_name_p_default = 0x7f110046;
    public static final int jg_channel_name_p_high = 0x7f110047;
    public static final int jg_channel_name_p_low = 0x7f110048;
    public static final int jg_channel_name_p_min = 0x7f110049;
    public static final int latest_version = 0x7f11004a;
    public static final int load_more_text = 0x7f11004b;
    public static final int loading_tip = 0x7f11004c;
    /**
     * The mtrl_ group is the second largest block, 34 values from 0x4d to 0x6e. Of these, the
     * mtrl_picker_ run alone takes 31 values, from 0x50 to 0x6e.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f11004d;
    public static final int mtrl_chip_close_icon_content_description = 0x7f11004e;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11004f;
    public static final int mtrl_picker_a11y_next_month = 0x7f110050;
    public static final int mtrl_picker_a11y_prev_month = 0x7f110051;
    public static final int mtrl_picker_announce_current_selection = 0x7f110052;
    public static final int mtrl_picker_cancel = 0x7f110053;
    public static final int mtrl_picker_confirm = 0x7f110054;
    public static final int mtrl_picker_date_header_selected = 0x7f110055;
    public static final int mtrl_picker_date_header_title = 0x7f110056;
    public static final int mtrl_picker_date_header_unselected = 0x7f110057;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f110058;
    public static final int mtrl_picker_invalid_format = 0x7f110059;
    public static final int mtrl_picker_invalid_format_example = 0x7f11005a;
    public static final int mtrl_picker_invalid_format_use = 0x7f11005b;
    public static final int mtrl_picker_invalid_range = 0x7f11005c;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f11005d;
    public static final int mtrl_picker_out_of_range = 0x7f11005e;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f11005f;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110060;
    public static final int mtrl_picker_range_header_selected = 0x7f110061;
    public static final int mtrl_picker_range_header_title = 0x7f110062;
    public static final int mtrl_picker_range_header_unselected = 0x7f110063;
    public static final int mtrl_picker_save = 0x7f110064;
    public static final int mtrl_picker_text_input_date_hint = 0x7f110065;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110066;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110067;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f110068;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f110069;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f11006a;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11006b;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f11006c;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11006d;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f11006e;
    /**
     * no_network_tip at 0x6f directly follows the last mtrl_ value, 0x6e, showing that no numbers
     * are skipped between groups.
     */
    public static final int no_network_tip = 0x7f11006f;
    public static final int no_url = 0x7f110070;
    public static final int order_address_change = 0x7f110071;
    public static final int order_quantity_lack = 0x7f110072;
    public static final int password_toggle_content_description = 0x7f110073;
    public static final int path_password_eye = 0x7f110074;
    public static final int path_password_eye_mask_strike_through = 0x7f110075;
    public static final int path_password_eye_mask_visible = 0x7f110076;
    public static final int path_password_strike_through = 0x7f110077;
    /**
     * The eight pickerview_ entries take 0x78 to 0x7f. The next group starts at 0x80, so the
     * numbering crosses a hex-digit boundary without a gap.
     */
    public static final int pickerview_cancel = 0x7f110078;
    public static final int pickerview_day = 0x7f110079;
    public static final int pickerview_hours = 0x7f11007a;
    public static final int pickerview_minutes = 0x7f11007b;
    public static final int pickerview_month = 0x7f11007c;
    public static final int pickerview_seconds = 0x7f11007d;
    public static final int pickerview_submit = 0x7f11007e;
    public static final int pickerview_year = 0x7f11007f;
    /**
     * The picture_ group is the largest block, 50 values from 0x80 to 0xb1. Its last field,
     * picture_warning, has low half 0xb1 = 177, making it the 178th field of the class.
     */
    public static final int picture_all_audio = 0x7f110080;
    public static final int picture_audio = 0x7f110081;
    public static final int picture_audio_empty = 0x7f110082;
    public static final int picture_audio_error = 0x7f110083;
    public static final int picture_camera = 0x7f110084;
    public static final int picture_camera_roll = 0x7f110085;
    public static final int picture_camera_roll_num = 0x7f110086;
    public static final int picture_cancel = 0x7f110087;
    public static final int picture_completed = 0x7f110088;
    public static final int picture_confirm = 0x7f110089;
    public static final int picture_done = 0x7f11008a;
    public static final int picture_done_front_num = 0x7f11008b;
    public static final int picture_empty = 0x7f11008c;
    public static final int picture_empty_audio_title = 0x7f11008d;
    public static final int picture_empty_title = 0x7f11008e;
    public static final int picture_error = 0x7f11008f;
    public static final int picture_gif_tag = 0x7f110090;
    public static final int picture_jurisdiction = 0x7f110091;
    public static final int picture_long_chart = 0x7f110092;
    public static final int picture_message_audio_max_num = 0x7f110093;
    public static final int picture_message_max_num = 0x7f110094;
    public static final int picture_message_video_max_num = 0x7f110095;
    public static final int picture_min_img_num = 0x7f110096;
    public static final int picture_min_video_num = 0x7f110097;
    public static final int picture_not_crop_data = 0x7f110098;
    public static final int picture_original_image = 0x7f110099;
    public static final int picture_pause_audio = 0x7f11009a;
    public static final int picture_photograph = 0x7f11009b;
    public static final int picture_play_audio = 0x7f11009c;
    public static final int picture_please = 0x7f11009d;
    public static final int picture_please_select = 0x7f11009e;
    public static final int picture_preview = 0x7f11009f;
    public static final int picture_preview_image_num = 0x7f1100a0;
    public static final int picture_preview_num = 0x7f1100a1;
    public static final int picture_prompt = 0x7f1100a2;
    public static final int picture_prompt_content = 0x7f1100a3;
    public static final int picture_quit_audio = 0x7f1100a4;
    public static final int picture_record_video = 0x7f1100a5;
    public static final int picture_rule = 0x7f1100a6;
    public static final int picture_save_error = 0x7f1100a7;
    public static final int picture_save_success = 0x7f1100a8;
    public static final int picture_select = 0x7f1100a9;
    public static final int picture_send = 0x7f1100aa;
    public static final int picture_send_num = 0x7f1100ab;
    public static final int picture_stop_audio = 0x7f1100ac;
    public static final int picture_take_picture = 0x7f1100ad;
    public static final int picture_tape = 0x7f1100ae;
    public static final int picture_video_error = 0x7f1100af;
    public static final int picture_video_toast = 0x7f1100b0;
    public static final int picture_warning = 0x7f1100b1;
    public static final int read_readme = 0x7f1100b2;
    public static final int replay = 0x7f1100b3;
    public static final int retry_tip = 0x7f1100b4;
    public static final int search_menu_title = 0x7f1100b5;
    /**
     * The 17 srl_ entries run from 0xb6 to 0xc6. The footer entries come before the header entries
     * because 'f' sorts before 'h'.
     */
    public static final int srl_component_falsify = 0x7f1100b6;
    public static final int srl_content_empty = 0x7f1100b7;
    public static final int srl_footer_failed = 0x7f1100b8;
    public static final int srl_footer_finish = 0x7f1100b9;
    public static final int srl_footer_loading = 0x7f1100ba;
    public static final int srl_footer_nothing = 0x7f1100bb;
    public static final int srl_footer_pulling = 0x7f1100bc;
    public static final int srl_footer_refreshing = 0x7f1100bd;
    public static final int srl_footer_release = 0x7f1100be;
    public static final int srl_header_failed = 0x7f1100bf;
    public static final int srl_header_finish = 0x7f1100c0;
    public static final int srl_header_loading = 0x7f1100c1;
    public static final int srl_header_pulling = 0x7f1100c2;
    public static final int srl_header_refreshing = 0x7f1100c3;
    public static final int srl_header_release = 0x7f1100c4;
    public static final int srl_header_secondary = 0x7f1100c5;
    public static final int srl_header_update = 0x7f1100c6;
    /**
     * start_download (0xc7) precedes start_download_hint (0xc8), since a name that is a prefix of
     * another sorts first. start_download_hint then precedes start_downloading (0xc9) because '_'
     * (0x5f) is below 'i' (0x69).
     */
    public static final int start_download = 0x7f1100c7;
    public static final int start_download_hint = 0x7f1100c8;
    public static final int start_downloading = 0x7f1100c9;
    public static final int status_bar_notification_info_overflow = 0x7f1100ca;
    public static final int time_out_tip = 0x7f1100cb;
    /**
     * tips_not_wifi (0xcc) comes before its _cancel (0xcd) and _confirm (0xce) extensions. _cancel
     * precedes _confirm because 'a' sorts before 'o'.
     */
    public static final int tips_not_wifi = 0x7f1100cc;
    public static final int tips_not_wifi_cancel = 0x7f1100cd;
    public static final int tips_not_wifi_confirm = 0x7f1100ce;
    public static final int titlebar_search_hint = 0x7f1100cf;
    /**
     * The six ucrop_ entries take 0xd0 to 0xd5.
     */
    public static final int ucrop_error_input_data_is_absent = 0x7f1100d0;
    public static final int ucrop_gif_tag = 0x7f1100d1;
    public static final int ucrop_label_edit_photo = 0x7f1100d2;
    public static final int ucrop_label_original = 0x7f1100d3;
    public static final int ucrop_menu_crop = 0x7f1100d4;
    public static final int ucrop_mutate_exception_hint = 0x7f1100d5;
    /**
     * un_available (0xd6) sorts before update (0xd7) because, after the shared 'u', 'n' precedes
     * 'p'.
     */
    public static final int un_available = 0x7f1100d6;
    public static final int update = 0x7f1100d7;
    /**
     * The last low half is 0xd8 = 216. Counting from zero, that puts 217 constants in the class.
     */
    public static final int video_loading_faild = 0x7f1100d8;

    /**
     * This is the only constructor, and it is private, so no code outside the class can create an
     * instance.
     */
    private R$string() {}
}
