/*
 * Declares a table of named int constants and nothing else: there are no methods to call, no state
 * that changes, and no call order to respect. Other code reads a field by name, such as
 * R$drawable.ic_launcher, instead of writing its number as a literal. The values start at
 * 0x7f080013 and rise by exactly one per declaration up to 0x7f080323, so the 785 fields fill a
 * range with no gaps and no repeats. Each field is a static final int with a literal initializer,
 * which makes it a compile-time constant that Java copies into every class that reads it.
 */
package com.cyvitec.online_store;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside, and every member is reached through the class name. The '$' is an
 * ordinary legal character in a Java identifier, so source code writes R$drawable literally rather
 * than using dotted nested-class syntax. Because the fields are compile-time constants, a class
 * that reads one keeps the copied number until that class is itself recompiled. Changing a value
 * here does not update such readers on its own.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the table. Any later field equals this value plus its zero-based
   * position. For example, abc_btn_radio_material is the tenth field, so its value is 0x7f080013 +
   * 9 = 0x7f08001c. Because no two fields share a value, any of them can label cases in the same
   * switch statement without a duplicate-label compile error.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080013;

  public static final int abc_action_bar_item_background_material = 0x7f080014;

  public static final int abc_btn_borderless_material = 0x7f080015;

  public static final int abc_btn_check_material = 0x7f080016;

  /**
   * This name sorts directly after abc_btn_check_material because the names run in ascending
   * character-code order, and a name that is a prefix of a longer one comes first. The values
   * follow the same order: 0x7f080016, then this field at 0x7f080017.
   */
  public static final int abc_btn_check_material_anim = 0x7f080017;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080018;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080019;

  public static final int abc_btn_colored_material = 0x7f08001a;

  public static final int abc_btn_default_mtrl_shape = 0x7f08001b;

  public static final int abc_btn_radio_material = 0x7f08001c;

  public static final int abc_btn_radio_material_anim = 0x7f08001d;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001e;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001f;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080020;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080021;

  public static final int abc_cab_background_internal_bg = 0x7f080022;

  public static final int abc_cab_background_top_material = 0x7f080023;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080024;

  public static final int abc_control_background_material = 0x7f080025;

  public static final int abc_dialog_material_background = 0x7f080026;

  public static final int abc_edit_text_material = 0x7f080027;

  public static final int abc_ic_ab_back_material = 0x7f080028;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080029;

  public static final int abc_ic_clear_material = 0x7f08002a;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002b;

  public static final int abc_ic_go_search_api_material = 0x7f08002c;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002d;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002e;

  public static final int abc_ic_menu_overflow_material = 0x7f08002f;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080030;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080031;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080032;

  public static final int abc_ic_search_api_material = 0x7f080033;

  public static final int abc_ic_star_black_16dp = 0x7f080034;

  public static final int abc_ic_star_black_36dp = 0x7f080035;

  public static final int abc_ic_star_black_48dp = 0x7f080036;

  public static final int abc_ic_star_half_black_16dp = 0x7f080037;

  public static final int abc_ic_star_half_black_36dp = 0x7f080038;

  public static final int abc_ic_star_half_black_48dp = 0x7f080039;

  public static final int abc_ic_voice_search_api_material = 0x7f08003a;

  public static final int abc_item_background_holo_dark = 0x7f08003b;

  public static final int abc_item_background_holo_light = 0x7f08003c;

  public static final int abc_list_divider_material = 0x7f08003d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08003e;

  public static final int abc_list_focused_holo = 0x7f08003f;

  public static final int abc_list_longpressed_holo = 0x7f080040;

  public static final int abc_list_pressed_holo_dark = 0x7f080041;

  public static final int abc_list_pressed_holo_light = 0x7f080042;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080043;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080044;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080045;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080046;

  public static final int abc_list_selector_holo_dark = 0x7f080047;

  public static final int abc_list_selector_holo_light = 0x7f080048;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080049;

  public static final int abc_popup_background_mtrl_mult = 0x7f08004a;

  public static final int abc_ratingbar_indicator_material = 0x7f08004b;

  public static final int abc_ratingbar_material = 0x7f08004c;

  public static final int abc_ratingbar_small_material = 0x7f08004d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080050;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080051;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080052;

  public static final int abc_seekbar_thumb_material = 0x7f080053;

  public static final int abc_seekbar_tick_mark_material = 0x7f080054;

  public static final int abc_seekbar_track_material = 0x7f080055;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080056;

  public static final int abc_spinner_textfield_background_material = 0x7f080057;

  public static final int abc_switch_thumb_material = 0x7f080058;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080059;

  public static final int abc_tab_indicator_material = 0x7f08005a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005b;

  public static final int abc_text_cursor_material = 0x7f08005c;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005d;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08005e;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08005f;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080060;

  /**
   * The select_handle names end in _dark or _light, and each _dark entry sits just before its
   * _light partner because 'd' (0x64) is below 'l' (0x6C). For example, right_mtrl_dark is
   * 0x7f080061 and right_mtrl_light is 0x7f080062.
   */
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080061;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080062;

  /**
   * This field follows abc_text_select_handle_right_mtrl_light (0x7f080062) and takes 0x7f080063.
   * Comparing "abc_text_" with "abc_textf", the '_' (0x5F) sorts below 'f' (0x66), so every
   * abc_text_ name comes before every abc_textfield name.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080063;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080064;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080065;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080066;

  public static final int abc_textfield_search_material = 0x7f080067;

  /**
   * This is the last of the 86 abc_ fields, which cover 0x7f080013 through 0x7f080068. The count
   * comes from 0x68 − 0x13 = 0x55 = 85, plus one for the first entry.
   */
  public static final int abc_vector_test = 0x7f080068;

  /**
   * The four app_loading fields are adjacent, from 0x7f080069 to 0x7f08006c, so app_loading0 + 3
   * equals app_loading3 in this table. That arithmetic is true only for these exact declarations,
   * and the single-digit suffixes keep their numeric order the same as their name order.
   */
  public static final int app_loading0 = 0x7f080069;

  public static final int app_loading1 = 0x7f08006a;

  public static final int app_loading2 = 0x7f08006b;

  public static final int app_loading3 = 0x7f08006c;

  /**
   * The two avd_ fields take 0x7f08006d and 0x7f08006e. "avd" sorts after "app" because 'v' is
   * above 'p', and before "bg" because 'a' is below 'b'.
   */
  public static final int avd_hide_password = 0x7f08006d;

  public static final int avd_show_password = 0x7f08006e;

  /**
   * This opens the 115 bg_ fields, which run from 0x7f08006f to bg_zeng_red at 0x7f0800e1. The
   * count comes from 0xe1 − 0x6f = 0x72 = 114, plus one for the first entry.
   */
  public static final int bg_add_cart = 0x7f08006f;

  public static final int bg_address_tag = 0x7f080070;

  public static final int bg_address_tag_stroke = 0x7f080071;

  public static final int bg_btn_rounded = 0x7f080072;

  public static final int bg_btn_rounded_address = 0x7f080073;

  public static final int bg_cate_right = 0x7f080074;

  public static final int bg_category_tab = 0x7f080075;

  public static final int bg_category_tab_c = 0x7f080076;

  public static final int bg_co_10_pink_left = 0x7f080077;

  public static final int bg_co_10_so_gray_st_gray_rb = 0x7f080078;

  public static final int bg_co_10_so_gray_st_gray_rt = 0x7f080079;

  public static final int bg_co_10_so_white_st_white = 0x7f08007a;

  public static final int bg_co_10_so_white_st_white_bottom = 0x7f08007b;

  public static final int bg_co_10_so_white_st_white_l = 0x7f08007c;

  public static final int bg_co_10_so_white_st_white_lb = 0x7f08007d;

  public static final int bg_co_10_so_white_st_white_lt = 0x7f08007e;

  public static final int bg_co_10_so_white_st_white_rt = 0x7f08007f;

  public static final int bg_co_10_so_white_st_white_top = 0x7f080080;

  public static final int bg_co_10_white_right = 0x7f080081;

  public static final int bg_co_20_so_white_st_white = 0x7f080082;

  /**
   * bg_co_20_st_red (0x7f080083) comes before bg_co_2_gr_yellow (0x7f080084) even though "2" reads
   * as smaller than "20". The comparison is by character: at the seventh character, '0' (0x30) is
   * below '_' (0x5F). Numbers inside names therefore do not control where a field falls.
   */
  public static final int bg_co_20_st_red = 0x7f080083;

  public static final int bg_co_2_gr_yellow = 0x7f080084;

  public static final int bg_co_2_so_tra_st_red = 0x7f080085;

  public static final int bg_co_50_black_alpha = 0x7f080086;

  public static final int bg_co_50_so_black_st_27_red = 0x7f080087;

  public static final int bg_co_50_so_black_st_black = 0x7f080088;

  public static final int bg_co_50_so_gray_st_gray = 0x7f080089;

  public static final int bg_co_50_so_gray_st_gray_dark = 0x7f08008a;

  public static final int bg_co_50_so_green_st_green = 0x7f08008b;

  public static final int bg_co_50_so_green_st_green_2 = 0x7f08008c;

  public static final int bg_co_50_so_red_st_red = 0x7f08008d;

  public static final int bg_co_50_so_tra_st_gray = 0x7f08008e;

  public static final int bg_co_50_so_trans_st_green = 0x7f08008f;

  public static final int bg_co_50_so_white_st_gray = 0x7f080090;

  public static final int bg_co_50_so_white_st_gray2 = 0x7f080091;

  /**
   * The same character rule puts this bg_co_50 field, 0x7f080092, ahead of
   * bg_co_5_so_gray_st_gray_dark at 0x7f080093. After the shared "bg_co_5", the next characters
   * are '0' and '_', and '0' is lower.
   */
  public static final int bg_co_50_so_white_st_white = 0x7f080092;

  public static final int bg_co_5_so_gray_st_gray_dark = 0x7f080093;

  public static final int bg_co_5_so_green_st_green = 0x7f080094;

  public static final int bg_co_5_so_green_st_green_dark = 0x7f080095;

  public static final int bg_co_5_so_pink_st_red = 0x7f080096;

  public static final int bg_co_5_so_pink_st_red_right = 0x7f080097;

  public static final int bg_co_5_so_red_left = 0x7f080098;

  public static final int bg_co_5_so_red_st_red = 0x7f080099;

  public static final int bg_co_5_so_red_st_red_ff5733 = 0x7f08009a;

  public static final int bg_co_5_so_white_st_gray = 0x7f08009b;

  public static final int bg_co_5_so_white_st_white = 0x7f08009c;

  public static final int bg_co_5_translucent = 0x7f08009d;

  public static final int bg_cool = 0x7f08009e;

  public static final int bg_corners_btn_dark = 0x7f08009f;

  public static final int bg_corners_btn_green = 0x7f0800a0;

  public static final int bg_coupon_green = 0x7f0800a1;

  public static final int bg_default_address_tag = 0x7f0800a2;

  public static final int bg_dialog = 0x7f0800a3;

  public static final int bg_dialog_cart = 0x7f0800a4;

  public static final int bg_dialog_cicle = 0x7f0800a5;

  public static final int bg_dialog_round = 0x7f0800a6;

  public static final int bg_dialog_round_10 = 0x7f0800a7;

  public static final int bg_dialog_round_bottom = 0x7f0800a8;

  public static final int bg_dialog_round_top = 0x7f0800a9;

  public static final int bg_dian_red = 0x7f0800aa;

  public static final int bg_edit_kuang = 0x7f0800ab;

  public static final int bg_gr_white_gray = 0x7f0800ac;

  public static final int bg_gray = 0x7f0800ad;

  public static final int bg_gray_radius4 = 0x7f0800ae;

  public static final int bg_green_radius4 = 0x7f0800af;

  public static final int bg_image_cover = 0x7f0800b0;

  public static final int bg_input_bubble = 0x7f0800b1;

  public static final int bg_invoice_green = 0x7f0800b2;

  public static final int bg_invoice_hui = 0x7f0800b3;

  public static final int bg_invoice_yellow = 0x7f0800b4;

  public static final int bg_juan_close = 0x7f0800b5;

  public static final int bg_juan_open = 0x7f0800b6;

  public static final int bg_key_normal = 0x7f0800b7;

  public static final int bg_key_pressed = 0x7f0800b8;

  public static final int bg_label = 0x7f0800b9;

  public static final int bg_label_green = 0x7f0800ba;

  public static final int bg_line_grey = 0x7f0800bb;

  public static final int bg_line_orange = 0x7f0800bc;

  public static final int bg_loading = 0x7f0800bd;

  public static final int bg_location = 0x7f0800be;

  public static final int bg_no_shop = 0x7f0800bf;

  public static final int bg_order_label_eee = 0x7f0800c0;

  public static final int bg_play_time = 0x7f0800c1;

  public static final int bg_product_white_corner = 0x7f0800c2;

  public static final int bg_recipe_item = 0x7f0800c3;

  public static final int bg_red_8 = 0x7f0800c4;

  public static final int bg_round_3 = 0x7f0800c5;

  public static final int bg_round_6 = 0x7f0800c6;

  public static final int bg_round_xsqg_green = 0x7f0800c7;

  public static final int bg_rounded_corners = 0x7f0800c8;

  public static final int bg_search_edit = 0x7f0800c9;

  public static final int bg_search_label_eee = 0x7f0800ca;

  public static final int bg_search_label_gray = 0x7f0800cb;

  public static final int bg_search_label_green = 0x7f0800cc;

  public static final int bg_search_label_yellow = 0x7f0800cd;

  public static final int bg_shop_gray = 0x7f0800ce;

  public static final int bg_shop_green = 0x7f0800cf;

  public static final int bg_shop_null = 0x7f0800d0;

  public static final int bg_shopping_cart_top = 0x7f0800d1;

  public static final int bg_sold_out = 0x7f0800d2;

  public static final int bg_stroke_gray = 0x7f0800d3;

  public static final int bg_tag_green = 0x7f0800d4;

  public static final int bg_tag_green_radius2 = 0x7f0800d5;

  public static final int bg_text_send = 0x7f0800d6;

  public static final int bg_time_limit_green = 0x7f0800d7;

  public static final int bg_time_limit_red = 0x7f0800d8;

  public static final int bg_tips_kuang = 0x7f0800d9;

  public static final int bg_title = 0x7f0800da;

  public static final int bg_user_avatar = 0x7f0800db;

  public static final int bg_user_top = 0x7f0800dc;

  public static final int bg_video_play = 0x7f0800dd;

  public static final int bg_vip_card = 0x7f0800de;

  public static final int bg_white_radius_6 = 0x7f0800df;

  public static final int bg_white_rounded_rectangle_border_radius_50 = 0x7f0800e0;

  /**
   * This is the last of the bg_ run. "bg_zeng" is the highest bg_ name because 'z' is the highest
   * lowercase letter, and the next field, broken_network_icon, continues at 0x7f0800e2.
   */
  public static final int bg_zeng_red = 0x7f0800e1;

  public static final int broken_network_icon = 0x7f0800e2;

  public static final int brown_border_icon = 0x7f0800e3;

  public static final int brvah_sample_footer_loading = 0x7f0800e4;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800e5;

  /**
   * This opens the 27 btn_ fields, 0x7f0800e6 through btn_write_cicle at 0x7f080100. The count
   * comes from 0x100 − 0xe6 = 0x1a = 26, plus one.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800e6;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e7;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e8;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e9;

  public static final int btn_green_round = 0x7f0800ea;

  public static final int btn_green_round_radius_50 = 0x7f0800eb;

  public static final int btn_icon_search = 0x7f0800ec;

  public static final int btn_juan_round_gray = 0x7f0800ed;

  public static final int btn_juan_round_green = 0x7f0800ee;

  public static final int btn_keyboard_key = 0x7f0800ef;

  public static final int btn_order_fill_gray = 0x7f0800f0;

  public static final int btn_order_fill_green = 0x7f0800f1;

  public static final int btn_order_fill_green_ok = 0x7f0800f2;

  public static final int btn_order_frame_gray = 0x7f0800f3;

  public static final int btn_radio_off_mtrl = 0x7f0800f4;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800f5;

  public static final int btn_radio_on_mtrl = 0x7f0800f6;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800f7;

  public static final int btn_round_close = 0x7f0800f8;

  public static final int btn_sale_frame_gray = 0x7f0800f9;

  public static final int btn_sale_frame_green = 0x7f0800fa;

  public static final int btn_shop_null = 0x7f0800fb;

  public static final int btn_success_left = 0x7f0800fc;

  public static final int btn_success_right = 0x7f0800fd;

  public static final int btn_sure_state = 0x7f0800fe;

  /**
   * btn_update holds 0x7f0800ff, and the next field holds 0x7f080100. The low two hex digits roll
   * over from ff to 00 with a carry into the next digit, so the sequence stays consecutive across
   * that boundary rather than skipping or repeating a value.
   */
  public static final int btn_update = 0x7f0800ff;

  public static final int btn_write_cicle = 0x7f080100;

  /**
   * button_ fields follow all btn_ fields because "btn" and "but" differ at the second character,
   * where 't' (0x74) is below 'u' (0x75). That is why button_green_co_5 takes 0x7f080101, right
   * after btn_write_cicle.
   */
  public static final int button_green_co_5 = 0x7f080101;

  public static final int button_green_co_50 = 0x7f080102;

  public static final int button_red_co_50_gra = 0x7f080103;

  public static final int button_refresh_green = 0x7f080104;

  public static final int button_yellow = 0x7f080105;

  public static final int cb_green_on = 0x7f080106;

  public static final int checkbox_select = 0x7f080107;

  public static final int circle_blue = 0x7f080108;

  public static final int circle_red = 0x7f080109;

  public static final int circle_red_zt = 0x7f08010a;

  public static final int combined_shape = 0x7f08010b;

  /**
   * This opens the 11 comm_titlebar_ fields, 0x7f08010c through 0x7f080116. The count comes from
   * 0x116 − 0x10c = 0xa = 10, plus one.
   */
  public static final int comm_titlebar_back_normal = 0x7f08010c;

  public static final int comm_titlebar_bottom_shadow = 0x7f08010d;

  public static final int comm_titlebar_delete_normal = 0x7f08010e;

  public static final int comm_titlebar_layout_selector = 0x7f08010f;

  public static final int comm_titlebar_progress_circular = 0x7f080110;

  public static final int comm_titlebar_progress_draw = 0x7f080111;

  public static final int comm_titlebar_reback_selector = 0x7f080112;

  public static final int comm_titlebar_search_gray_shape = 0x7f080113;

  public static final int comm_titlebar_search_normal = 0x7f080114;

  public static final int comm_titlebar_search_white_shape = 0x7f080115;

  public static final int comm_titlebar_voice = 0x7f080116;

  public static final int cursor_transparent_color_bg = 0x7f080117;

  public static final int default_image_green = 0x7f080118;

  public static final int default_model_02_right = 0x7f080119;

  /**
   * The six design_ fields occupy 0x7f08011a to 0x7f08011f, and the nine dialog_ fields that
   * follow take 0x7f080120 to 0x7f080128. "des" sorts below "dia" because 'e' is below 'i'.
   */
  public static final int design_bottom_navigation_item_background = 0x7f08011a;

  public static final int design_fab_background = 0x7f08011b;

  public static final int design_ic_visibility = 0x7f08011c;

  public static final int design_ic_visibility_off = 0x7f08011d;

  public static final int design_password_eye = 0x7f08011e;

  public static final int design_snackbar_background = 0x7f08011f;

  public static final int dialog_app_left = 0x7f080120;

  public static final int dialog_app_right = 0x7f080121;

  public static final int dialog_background = 0x7f080122;

  public static final int dialog_btn_close_left = 0x7f080123;

  public static final int dialog_btn_close_right = 0x7f080124;

  public static final int dialog_btn_open_left = 0x7f080125;

  public static final int dialog_btn_open_right = 0x7f080126;

  public static final int dialog_btn_select_left = 0x7f080127;

  public static final int dialog_btn_select_right = 0x7f080128;

  /**
   * This is one of the single fields between dialog_ and ic_, each taking the next value:
   * gift_icon is 0x7f080129, then group_adapter_empty_view_image, has_next_content and home_bg, up
   * to 0x7f08012c.
   */
  public static final int gift_icon = 0x7f080129;

  public static final int group_adapter_empty_view_image = 0x7f08012a;

  public static final int has_next_content = 0x7f08012b;

  public static final int home_bg = 0x7f08012c;

  /**
   * This opens the largest group, 143 ic_ fields, from 0x7f08012d to ic_ying at 0x7f0801bb. The
   * count comes from 0x1bb − 0x12d = 0x8e = 142, plus one.
   */
  public static final int ic_add_cart_enable = 0x7f08012d;

  public static final int ic_address = 0x7f08012e;

  public static final int ic_app = 0x7f08012f;

  public static final int ic_arrow_back_white_24dp = 0x7f080130;

  public static final int ic_arrow_down = 0x7f080131;

  public static final int ic_arrow_down_green_small = 0x7f080132;

  public static final int ic_arrow_down_green_small_solid = 0x7f080133;

  public static final int ic_arrow_down_white = 0x7f080134;

  public static final int ic_arrow_pull_white = 0x7f080135;

  /**
   * ic_arrow_right_balck (0x7f080136) comes directly before ic_arrow_right_balck_22x22
   * (0x7f080137) because a name that is a prefix of a longer one sorts first.
   */
  public static final int ic_arrow_right_balck = 0x7f080136;

  public static final int ic_arrow_right_balck_22x22 = 0x7f080137;

  public static final int ic_arrow_right_green = 0x7f080138;

  public static final int ic_arrow_up_green_small = 0x7f080139;

  public static final int ic_arrow_up_green_small_solid = 0x7f08013a;

  public static final int ic_avatar = 0x7f08013b;

  public static final int ic_back_arrow = 0x7f08013c;

  public static final int ic_back_circle_white = 0x7f08013d;

  public static final int ic_back_white = 0x7f08013e;

  public static final int ic_balck = 0x7f08013f;

  public static final int ic_bg_back = 0x7f080140;

  public static final int ic_bg_share = 0x7f080141;

  public static final int ic_bg_shopping_cart = 0x7f080142;

  public static final int ic_calendar_black_24dp = 0x7f080143;

  public static final int ic_check = 0x7f080144;

  public static final int ic_checked = 0x7f080145;

  public static final int ic_clear_black_24dp = 0x7f080146;

  public static final int ic_close = 0x7f080147;

  public static final int ic_close_gray = 0x7f080148;

  public static final int ic_code_round = 0x7f080149;

  public static final int ic_color_green_line = 0x7f08014a;

  public static final int ic_commodity_new = 0x7f08014b;

  public static final int ic_coupon_green = 0x7f08014c;

  public static final int ic_cp_shoppingcart = 0x7f08014d;

  public static final int ic_delete_key_normal = 0x7f08014e;

  public static final int ic_delete_key_pressed = 0x7f08014f;

  public static final int ic_delete_menu = 0x7f080150;

  public static final int ic_detail_share_black = 0x7f080151;

  public static final int ic_dialog_close = 0x7f080152;

  public static final int ic_dialog_default = 0x7f080153;

  public static final int ic_double_arrow_down = 0x7f080154;

  public static final int ic_edit_black_24dp = 0x7f080155;

  public static final int ic_enshrine = 0x7f080156;

  public static final int ic_enshrine_no = 0x7f080157;

  public static final int ic_expand_down = 0x7f080158;

  public static final int ic_expired = 0x7f080159;

  public static final int ic_friends = 0x7f08015a;

  public static final int ic_friends_circle = 0x7f08015b;

  public static final int ic_go_top = 0x7f08015c;

  public static final int ic_green_bg_arrow_up = 0x7f08015d;

  public static final int ic_has_been_used = 0x7f08015e;

  public static final int ic_home_coupons_line = 0x7f08015f;

  public static final int ic_icon_arrow = 0x7f080160;

  public static final int ic_icon_back = 0x7f080161;

  public static final int ic_icon_cart = 0x7f080162;

  public static final int ic_icon_close = 0x7f080163;

  /**
   * The prefix rule applies inside ic_icon_ too: ic_icon_d is 0x7f080164 and ic_icon_delete
   * follows at 0x7f080165. The same happens later with ic_icon_u (0x7f080171) and ic_icon_up
   * (0x7f080172).
   */
  public static final int ic_icon_d = 0x7f080164;

  public static final int ic_icon_delete = 0x7f080165;

  public static final int ic_icon_down = 0x7f080166;

  public static final int ic_icon_gray_bar = 0x7f080167;

  public static final int ic_icon_juan = 0x7f080168;

  public static final int ic_icon_line = 0x7f080169;

  public static final int ic_icon_loading = 0x7f08016a;

  public static final int ic_icon_net_null = 0x7f08016b;

  public static final int ic_icon_new_label = 0x7f08016c;

  public static final int ic_icon_red_bar = 0x7f08016d;

  public static final int ic_icon_search = 0x7f08016e;

  public static final int ic_icon_shop_cart = 0x7f08016f;

  public static final int ic_icon_success = 0x7f080170;

  public static final int ic_icon_u = 0x7f080171;

  public static final int ic_icon_up = 0x7f080172;

  public static final int ic_icon_write_back = 0x7f080173;

  public static final int ic_index_more = 0x7f080174;

  public static final int ic_ix_hot = 0x7f080175;

  public static final int ic_ix_love = 0x7f080176;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f080177;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080178;

  /**
   * A field's position in the whole table is its value minus 0x7f080013, plus one. Here 0x179 −
   * 0x13 = 0x166 = 358, so ic_launcher is the 359th field.
   */
  public static final int ic_launcher = 0x7f080179;

  public static final int ic_location = 0x7f08017a;

  public static final int ic_location_arrow = 0x7f08017b;

  public static final int ic_location_green = 0x7f08017c;

  public static final int ic_location_white = 0x7f08017d;

  public static final int ic_main = 0x7f08017e;

  /**
   * The menu arrow fields sort by spelling, not by direction or colour. "arrow_d" < "arrow_g" <
   * "arrow_u" gives down_black at 0x7f08017f, green_down at 0x7f080180, green_up at 0x7f080181 and
   * up_black at 0x7f080182, so each green pair sits between the two black ones.
   */
  public static final int ic_menu_arrow_down_black_24dp = 0x7f08017f;

  public static final int ic_menu_arrow_green_down = 0x7f080180;

  public static final int ic_menu_arrow_green_up = 0x7f080181;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f080182;

  public static final int ic_menu_category = 0x7f080183;

  public static final int ic_menu_category_c = 0x7f080184;

  public static final int ic_menu_code = 0x7f080185;

  public static final int ic_menu_eating = 0x7f080186;

  public static final int ic_menu_eating_c = 0x7f080187;

  public static final int ic_menu_home = 0x7f080188;

  public static final int ic_menu_home_c = 0x7f080189;

  public static final int ic_menu_my = 0x7f08018a;

  public static final int ic_menu_my_c = 0x7f08018b;

  public static final int ic_menu_shoppingcart = 0x7f08018c;

  public static final int ic_menu_shoppingcart_c = 0x7f08018d;

  public static final int ic_menu_vip_card = 0x7f08018e;

  public static final int ic_msg_black = 0x7f08018f;

  public static final int ic_msg_green = 0x7f080190;

  public static final int ic_msg_white = 0x7f080191;

  public static final int ic_mtrl_checked_circle = 0x7f080192;

  public static final int ic_mtrl_chip_checked_black = 0x7f080193;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080194;

  public static final int ic_mtrl_chip_close_circle = 0x7f080195;

  public static final int ic_my_collection = 0x7f080196;

  public static final int ic_navi = 0x7f080197;

  public static final int ic_orange_arrow_down = 0x7f080198;

  public static final int ic_orange_arrow_up = 0x7f080199;

  public static final int ic_order_aftersale = 0x7f08019a;

  public static final int ic_order_comment = 0x7f08019b;

  public static final int ic_order_pay = 0x7f08019c;

  public static final int ic_order_receive = 0x7f08019d;

  public static final int ic_phone = 0x7f08019e;

  public static final int ic_play = 0x7f08019f;

  public static final int ic_progress_more = 0x7f0801a0;

  public static final int ic_pwd_round = 0x7f0801a1;

  public static final int ic_qrcode_green = 0x7f0801a2;

  public static final int ic_recipe_details_init = 0x7f0801a3;

  public static final int ic_refresh = 0x7f0801a4;

  public static final int ic_relocation = 0x7f0801a5;

  public static final int ic_right = 0x7f0801a6;

  public static final int ic_right_arrow = 0x7f0801a7;

  public static final int ic_scan = 0x7f0801a8;

  public static final int ic_search_gray = 0x7f0801a9;

  public static final int ic_search_green = 0x7f0801aa;

  public static final int ic_share_circle_white = 0x7f0801ab;

  public static final int ic_shop = 0x7f0801ac;

  public static final int ic_shop_closs = 0x7f0801ad;

  public static final int ic_signature_green = 0x7f0801ae;

  public static final int ic_sjx = 0x7f0801af;

  public static final int ic_sort_default = 0x7f0801b0;

  public static final int ic_sort_down = 0x7f0801b1;

  public static final int ic_sort_up = 0x7f0801b2;

  public static final int ic_tag_new = 0x7f0801b3;

  public static final int ic_top_cart = 0x7f0801b4;

  public static final int ic_un_enable = 0x7f0801b5;

  public static final int ic_user_menu_address = 0x7f0801b6;

  public static final int ic_user_menu_service = 0x7f0801b7;

  public static final int ic_user_menu_setting = 0x7f0801b8;

  public static final int ic_warning_gray = 0x7f0801b9;

  public static final int ic_wx_round = 0x7f0801ba;

  /**
   * This is the last ic_ field. The next field, icon_add, is 0x7f0801bc. Every ic_ name sorts
   * before every icon_ name because at the third character '_' (0x5F) is below 'o' (0x6F).
   */
  public static final int ic_ying = 0x7f0801bb;

  /**
   * This opens the 44 icon_ fields, which run to icon_yunpay at 0x7f0801e7. The count comes from
   * 0x1e7 − 0x1bc = 0x2b = 43, plus one.
   */
  public static final int icon_add = 0x7f0801bc;

  public static final int icon_add_an = 0x7f0801bd;

  public static final int icon_add_img = 0x7f0801be;

  public static final int icon_alipay = 0x7f0801bf;

  public static final int icon_back = 0x7f0801c0;

  public static final int icon_close = 0x7f0801c1;

  public static final int icon_contact = 0x7f0801c2;

  public static final int icon_courier = 0x7f0801c3;

  public static final int icon_data_error = 0x7f0801c4;

  public static final int icon_data_null = 0x7f0801c5;

  public static final int icon_dialog_close = 0x7f0801c6;

  public static final int icon_dingwei = 0x7f0801c7;

  public static final int icon_edit = 0x7f0801c8;

  public static final int icon_empty = 0x7f0801c9;

  public static final int icon_foot_line = 0x7f0801ca;

  public static final int icon_help = 0x7f0801cb;

  public static final int icon_init = 0x7f0801cc;

  public static final int icon_init_cart = 0x7f0801cd;

  public static final int icon_init_min = 0x7f0801ce;

  public static final int icon_juan_left_one = 0x7f0801cf;

  public static final int icon_juan_left_two = 0x7f0801d0;

  public static final int icon_kefu = 0x7f0801d1;

  public static final int icon_line_xu = 0x7f0801d2;

  public static final int icon_liwu = 0x7f0801d3;

  public static final int icon_logo_location = 0x7f0801d4;

  public static final int icon_main = 0x7f0801d5;

  public static final int icon_map = 0x7f0801d6;

  public static final int icon_map_center = 0x7f0801d7;

  public static final int icon_more_net = 0x7f0801d8;

  public static final int icon_net = 0x7f0801d9;

  public static final int icon_open = 0x7f0801da;

  public static final int icon_select = 0x7f0801db;

  public static final int icon_shop_cart = 0x7f0801dc;

  public static final int icon_sign = 0x7f0801dd;

  /**
   * icon_sort_def, icon_sort_down and icon_sort_up take 0x7f0801de, 0x7f0801df and 0x7f0801e0.
   * "def" sorts before "down" because 'e' is below 'o'.
   */
  public static final int icon_sort_def = 0x7f0801de;

  public static final int icon_sort_down = 0x7f0801df;

  public static final int icon_sort_up = 0x7f0801e0;

  public static final int icon_subtract = 0x7f0801e1;

  public static final int icon_subtract_no = 0x7f0801e2;

  public static final int icon_unselect = 0x7f0801e3;

  public static final int icon_unselect_disabled = 0x7f0801e4;

  public static final int icon_wx = 0x7f0801e5;

  public static final int icon_yinlian = 0x7f0801e6;

  public static final int icon_yunpay = 0x7f0801e7;

  public static final int im_detail_bg = 0x7f0801e8;

  public static final int im_order_list_bg = 0x7f0801e9;

  public static final int im_search_list_bg = 0x7f0801ea;

  public static final int im_time_list_bg = 0x7f0801eb;

  /**
   * The field named img takes 0x7f0801ec, after im_time_list_bg at 0x7f0801eb, because '_' (0x5F)
   * is below 'g' (0x67). The four img_default_ fields then follow in suffix order, 1 to 4, from
   * 0x7f0801ed to 0x7f0801f0.
   */
  public static final int img = 0x7f0801ec;

  public static final int img_default_1 = 0x7f0801ed;

  public static final int img_default_2 = 0x7f0801ee;

  public static final int img_default_3 = 0x7f0801ef;

  public static final int img_default_4 = 0x7f0801f0;

  public static final int ipc_bg_circle_white = 0x7f0801f1;

  public static final int item_divider = 0x7f0801f2;

  /**
   * This opens the 22 iu_ fields, 0x7f0801f3 through 0x7f080208. The count comes from 0x208 −
   * 0x1f3 = 0x15 = 21, plus one.
   */
  public static final int iu_address = 0x7f0801f3;

  public static final int iu_card_btn_bg = 0x7f0801f4;

  public static final int iu_ercode = 0x7f0801f5;

  public static final int iu_into = 0x7f0801f6;

  public static final int iu_jian_tou = 0x7f0801f7;

  public static final int iu_kefu = 0x7f0801f8;

  public static final int iu_line_left = 0x7f0801f9;

  public static final int iu_line_right = 0x7f0801fa;

  public static final int iu_message = 0x7f0801fb;

  /**
   * The iu_order_ fields are ordered by spelling: all (0x7f0801fc), four, one, three, two
   * (0x7f080200), then yin (0x7f080201). Their values do not follow the counting order the words
   * might suggest.
   */
  public static final int iu_order_all = 0x7f0801fc;

  public static final int iu_order_four = 0x7f0801fd;

  public static final int iu_order_one = 0x7f0801fe;

  public static final int iu_order_three = 0x7f0801ff;

  public static final int iu_order_two = 0x7f080200;

  public static final int iu_order_yin = 0x7f080201;

  public static final int iu_red_point = 0x7f080202;

  public static final int iu_setting = 0x7f080203;

  public static final int iu_sign_in = 0x7f080204;

  public static final int iu_test_bottom_bg = 0x7f080205;

  public static final int iu_toux = 0x7f080206;

  public static final int iu_user_f_bg = 0x7f080207;

  public static final int iu_write_round_10 = 0x7f080208;

  /**
   * The seven iv_ fields take 0x7f080209 to 0x7f08020f. The six ix_ fields that follow take
   * 0x7f080210 to 0x7f080215, and the step from 0x20f to 0x210 again carries into the next hex
   * digit without leaving a gap.
   */
  public static final int iv_bg_restart = 0x7f080209;

  public static final int iv_bg_start = 0x7f08020a;

  public static final int iv_bg_stop = 0x7f08020b;

  public static final int iv_play_start = 0x7f08020c;

  public static final int iv_play_stop = 0x7f08020d;

  public static final int iv_sound_close = 0x7f08020e;

  public static final int iv_sound_open = 0x7f08020f;

  public static final int ix_activity = 0x7f080210;

  public static final int ix_add = 0x7f080211;

  public static final int ix_add_f = 0x7f080212;

  public static final int ix_delete = 0x7f080213;

  public static final int ix_sub = 0x7f080214;

  public static final int ix_sub_f = 0x7f080215;

  /**
   * The eight jpush_ fields occupy 0x7f080216 to 0x7f08021d. The eight juan_ fields follow,
   * 0x7f08021e to 0x7f080225, because 'p' is below 'u' at the second character.
   */
  public static final int jpush_btn_bg_green_playable = 0x7f080216;

  public static final int jpush_ic_action_cancle = 0x7f080217;

  public static final int jpush_ic_action_close = 0x7f080218;

  public static final int jpush_ic_action_close2 = 0x7f080219;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f08021a;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f08021b;

  public static final int jpush_richpush_btn_selector = 0x7f08021c;

  public static final int jpush_richpush_progressbar = 0x7f08021d;

  public static final int juan_hui_one = 0x7f08021e;

  public static final int juan_hui_two = 0x7f08021f;

  public static final int juan_kuang_center = 0x7f080220;

  public static final int juan_kuang_center_green = 0x7f080221;

  public static final int juan_kuang_top = 0x7f080222;

  public static final int juan_kuang_top_green = 0x7f080223;

  public static final int juan_kuang_zhi = 0x7f080224;

  public static final int juan_select = 0x7f080225;

  /**
   * This opens the 45 jz_ fields, 0x7f080226 through 0x7f080252. The count comes from 0x252 −
   * 0x226 = 0x2c = 44, plus one.
   */
  public static final int jz_add_volume = 0x7f080226;

  public static final int jz_back_normal = 0x7f080227;

  public static final int jz_back_pressed = 0x7f080228;

  public static final int jz_back_tiny_normal = 0x7f080229;

  public static final int jz_back_tiny_pressed = 0x7f08022a;

  public static final int jz_backward_icon = 0x7f08022b;

  /**
   * The battery-level values do not rise with the number in the name. jz_battery_level_10 is
   * 0x7f08022c, _100 is 0x7f08022d and _30 is 0x7f08022e, because "10" is a prefix of "100" and
   * '1' sorts below '3'. A level number therefore cannot be turned into one of these values by
   * arithmetic.
   */
  public static final int jz_battery_level_10 = 0x7f08022c;

  public static final int jz_battery_level_100 = 0x7f08022d;

  public static final int jz_battery_level_30 = 0x7f08022e;

  public static final int jz_battery_level_50 = 0x7f08022f;

  public static final int jz_battery_level_70 = 0x7f080230;

  public static final int jz_battery_level_90 = 0x7f080231;

  public static final int jz_bottom_bg = 0x7f080232;

  public static final int jz_bottom_progress = 0x7f080233;

  public static final int jz_bottom_seek_progress = 0x7f080234;

  public static final int jz_bottom_seek_thumb = 0x7f080235;

  public static final int jz_brightness_video = 0x7f080236;

  public static final int jz_clarity_popwindow_bg = 0x7f080237;

  public static final int jz_click_back_selector = 0x7f080238;

  public static final int jz_click_back_tiny_selector = 0x7f080239;

  public static final int jz_click_pause_selector = 0x7f08023a;

  public static final int jz_click_play_selector = 0x7f08023b;

  public static final int jz_click_replay_selector = 0x7f08023c;

  public static final int jz_click_share_selector = 0x7f08023d;

  public static final int jz_close_volume = 0x7f08023e;

  public static final int jz_dialog_progress = 0x7f08023f;

  public static final int jz_dialog_progress_bg = 0x7f080240;

  public static final int jz_enlarge = 0x7f080241;

  public static final int jz_forward_icon = 0x7f080242;

  public static final int jz_loading = 0x7f080243;

  public static final int jz_loading_bg = 0x7f080244;

  public static final int jz_pause_normal = 0x7f080245;

  public static final int jz_pause_pressed = 0x7f080246;

  public static final int jz_play_normal = 0x7f080247;

  public static final int jz_play_pressed = 0x7f080248;

  public static final int jz_restart_normal = 0x7f080249;

  public static final int jz_restart_pressed = 0x7f08024a;

  public static final int jz_seek_thumb_normal = 0x7f08024b;

  public static final int jz_seek_thumb_pressed = 0x7f08024c;

  public static final int jz_share_normal = 0x7f08024d;

  public static final int jz_share_pressed = 0x7f08024e;

  public static final int jz_shrink = 0x7f08024f;

  public static final int jz_title_bg = 0x7f080250;

  public static final int jz_volume_icon = 0x7f080251;

  public static final int jz_volume_progress_bg = 0x7f080252;

  /**
   * The ten label_ fields take 0x7f080253 to 0x7f08025c. The next ones, layer_loading and the
   * line_ entries, follow because "lab" sorts below "lay", with 'b' below 'y'.
   */
  public static final int label_new_blue = 0x7f080253;

  public static final int label_new_green = 0x7f080254;

  public static final int label_new_red = 0x7f080255;

  public static final int label_new_yellow = 0x7f080256;

  public static final int label_red_round = 0x7f080257;

  public static final int label_red_round_kuang = 0x7f080258;

  public static final int label_search_fire_hot = 0x7f080259;

  public static final int label_search_select = 0x7f08025a;

  public static final int label_search_select_hot = 0x7f08025b;

  public static final int label_shop_red = 0x7f08025c;

  public static final int layer_loading = 0x7f08025d;

  public static final int line_gray = 0x7f08025e;

  public static final int line_margin_left = 0x7f08025f;

  public static final int line_tab_green = 0x7f080260;

  public static final int line_transparent = 0x7f080261;

  /**
   * loadding_category (0x7f080262) and loadding_commodity (0x7f080263) come before loading
   * (0x7f080264). After "load", the next characters are 'd' and 'i', and 'd' is lower, so the
   * doubled letter changes the order.
   */
  public static final int loadding_category = 0x7f080262;

  public static final int loadding_commodity = 0x7f080263;

  public static final int loading = 0x7f080264;

  public static final int location = 0x7f080265;

  /**
   * This opens the 19 lonn_ fields, 0x7f080266 through 0x7f080278. The count comes from 0x278 −
   * 0x266 = 0x12 = 18, plus one. "lonn" follows "location" because 'n' is above 'c' at the third
   * character.
   */
  public static final int lonn_alert_bg = 0x7f080266;

  public static final int lonn_button_circle_white = 0x7f080267;

  public static final int lonn_cb_yellow = 0x7f080268;

  public static final int lonn_cb_yellow_on = 0x7f080269;

  public static final int lonn_checkbox_yellow = 0x7f08026a;

  public static final int lonn_dot_gray_current = 0x7f08026b;

  public static final int lonn_dot_gray_normal = 0x7f08026c;

  public static final int lonn_ic_arrow_nextpage = 0x7f08026d;

  public static final int lonn_ic_rotate = 0x7f08026e;

  public static final int lonn_loading_progress = 0x7f08026f;

  /**
   * lonn_progressdialog_anim1 through anim9 are consecutive, from 0x7f080270 to 0x7f080278, so
   * anim1 + 8 equals anim9. That holds only because the suffixes are single digits; a suffix such
   * as 10 would sort between 1 and 2.
   */
  public static final int lonn_progressdialog_anim1 = 0x7f080270;

  public static final int lonn_progressdialog_anim2 = 0x7f080271;

  public static final int lonn_progressdialog_anim3 = 0x7f080272;

  public static final int lonn_progressdialog_anim4 = 0x7f080273;

  public static final int lonn_progressdialog_anim5 = 0x7f080274;

  public static final int lonn_progressdialog_anim6 = 0x7f080275;

  public static final int lonn_progressdialog_anim7 = 0x7f080276;

  public static final int lonn_progressdialog_anim8 = 0x7f080277;

  public static final int lonn_progressdialog_anim9 = 0x7f080278;

  public static final int mapview_corner = 0x7f080279;

  /**
   * The nine mtrl_ fields cover 0x7f08027a to 0x7f080282. The count comes from 0x282 − 0x27a = 8,
   * plus one.
   */
  public static final int mtrl_dialog_background = 0x7f08027a;

  public static final int mtrl_dropdown_arrow = 0x7f08027b;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08027c;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08027d;

  public static final int mtrl_ic_cancel = 0x7f08027e;

  public static final int mtrl_ic_error = 0x7f08027f;

  public static final int mtrl_popupmenu_background = 0x7f080280;

  public static final int mtrl_popupmenu_background_dark = 0x7f080281;

  public static final int mtrl_tabs_default_indicator = 0x7f080282;

  public static final int my_list_divider = 0x7f080283;

  public static final int my_qm_card = 0x7f080284;

  public static final int navigation_empty_icon = 0x7f080285;

  /**
   * The 11 notification_ fields run from 0x7f080286 to 0x7f080290.
   * notify_panel_notification_icon_bg follows at 0x7f080291 because "notifi" sorts below "notify",
   * with 'i' below 'y'.
   */
  public static final int notification_action_background = 0x7f080286;

  public static final int notification_bg = 0x7f080287;

  public static final int notification_bg_low = 0x7f080288;

  public static final int notification_bg_low_normal = 0x7f080289;

  public static final int notification_bg_low_pressed = 0x7f08028a;

  public static final int notification_bg_normal = 0x7f08028b;

  public static final int notification_bg_normal_pressed = 0x7f08028c;

  public static final int notification_icon_background = 0x7f08028d;

  public static final int notification_template_icon_bg = 0x7f08028e;

  public static final int notification_template_icon_low_bg = 0x7f08028f;

  public static final int notification_tile_bg = 0x7f080290;

  public static final int notify_panel_notification_icon_bg = 0x7f080291;

  public static final int pay_btn_select = 0x7f080292;

  public static final int pay_btn_select_bottom = 0x7f080293;

  public static final int pay_btn_select_top = 0x7f080294;

  /**
   * This opens the 65 picture_ fields, 0x7f080295 through picture_wechat_select_cb at 0x7f0802d5.
   * The count comes from 0x2d5 − 0x295 = 0x40 = 64, plus one.
   */
  public static final int picture_album_bg = 0x7f080295;

  public static final int picture_anim_progress = 0x7f080296;

  public static final int picture_audio_placeholder = 0x7f080297;

  public static final int picture_btn_left_bottom_selector = 0x7f080298;

  public static final int picture_btn_left_false = 0x7f080299;

  public static final int picture_btn_left_true = 0x7f08029a;

  public static final int picture_btn_music_shape = 0x7f08029b;

  public static final int picture_btn_right_bottom_selector = 0x7f08029c;

  public static final int picture_btn_right_false = 0x7f08029d;

  public static final int picture_btn_right_true = 0x7f08029e;

  public static final int picture_check_green = 0x7f08029f;

  public static final int picture_checkbox_selector = 0x7f0802a0;

  public static final int picture_dialog_custom_bg = 0x7f0802a1;

  public static final int picture_dialog_shadow = 0x7f0802a2;

  public static final int picture_gif_tag = 0x7f0802a3;

  public static final int picture_icon_arrow_down = 0x7f0802a4;

  public static final int picture_icon_arrow_up = 0x7f0802a5;

  public static final int picture_icon_audio = 0x7f0802a6;

  public static final int picture_icon_audio_bg = 0x7f0802a7;

  public static final int picture_icon_back = 0x7f0802a8;

  public static final int picture_icon_black_delete = 0x7f0802a9;

  public static final int picture_icon_blue_org_normal = 0x7f0802aa;

  public static final int picture_icon_camera = 0x7f0802ab;

  public static final int picture_icon_check = 0x7f0802ac;

  public static final int picture_icon_checked = 0x7f0802ad;

  public static final int picture_icon_close = 0x7f0802ae;

  public static final int picture_icon_def = 0x7f0802af;

  public static final int picture_icon_def_qq = 0x7f0802b0;

  public static final int picture_icon_delete = 0x7f0802b1;

  public static final int picture_icon_delete_photo = 0x7f0802b2;

  public static final int picture_icon_grey_org_normal = 0x7f0802b3;

  public static final int picture_icon_more = 0x7f0802b4;

  public static final int picture_icon_org_normal = 0x7f0802b5;

  public static final int picture_icon_org_selected = 0x7f0802b6;

  public static final int picture_icon_placeholder = 0x7f0802b7;

  public static final int picture_icon_progress = 0x7f0802b8;

  public static final int picture_icon_sel = 0x7f0802b9;

  public static final int picture_icon_sel_qq = 0x7f0802ba;

  public static final int picture_icon_shadow_bg = 0x7f0802bb;

  public static final int picture_icon_video = 0x7f0802bc;

  public static final int picture_icon_video_play = 0x7f0802bd;

  public static final int picture_icon_warning = 0x7f0802be;

  public static final int picture_icon_wechat_check = 0x7f0802bf;

  public static final int picture_icon_wechat_down = 0x7f0802c0;

  public static final int picture_icon_wechat_up = 0x7f0802c1;

  public static final int picture_image_placeholder = 0x7f0802c2;

  public static final int picture_item_select_bg = 0x7f0802c3;

  public static final int picture_layer_progress = 0x7f0802c4;

  public static final int picture_num_oval = 0x7f0802c5;

  public static final int picture_orange_oval = 0x7f0802c6;

  public static final int picture_original_blue_checkbox = 0x7f0802c7;

  public static final int picture_original_checkbox = 0x7f0802c8;

  public static final int picture_original_wechat_checkbox = 0x7f0802c9;

  public static final int picture_original_wechat_normal = 0x7f0802ca;

  public static final int picture_original_wechat_selected = 0x7f0802cb;

  public static final int picture_preview_gallery_border_bg = 0x7f0802cc;

  public static final int picture_sb_thumb = 0x7f0802cd;

  public static final int picture_seek_bar_thumb_normal = 0x7f0802ce;

  public static final int picture_seek_bar_thumb_pressed = 0x7f0802cf;

  public static final int picture_send_button_bg = 0x7f0802d0;

  public static final int picture_send_button_default_bg = 0x7f0802d1;

  public static final int picture_wechat_num_oval_normal = 0x7f0802d2;

  public static final int picture_wechat_num_oval_selected = 0x7f0802d3;

  public static final int picture_wechat_num_selector = 0x7f0802d4;

  public static final int picture_wechat_select_cb = 0x7f0802d5;

  public static final int progress_green = 0x7f0802d6;

  public static final int qm_card_bg = 0x7f0802d7;

  public static final int qm_card_list_bg = 0x7f0802d8;

  public static final int qm_card_list_unenable_bg = 0x7f0802d9;

  public static final int recipt_icon = 0x7f0802da;

  public static final int rect_dark = 0x7f0802db;

  public static final int red_border = 0x7f0802dc;

  public static final int red_round_bottom = 0x7f0802dd;

  public static final int retry_bg = 0x7f0802de;

  public static final int rounded_edges_gray = 0x7f0802df;

  public static final int rounded_edges_green = 0x7f0802e0;

  public static final int search_close_tab = 0x7f0802e1;

  public static final int search_open_tab = 0x7f0802e2;

  /**
   * select_checkbox (0x7f0802e3), selected_radius (0x7f0802e4) and selector_address_tag_color
   * (0x7f0802e5) show the three-way split after "select": '_' (0x5F) < 'e' (0x65) < 'o' (0x6F).
   */
  public static final int select_checkbox = 0x7f0802e3;

  public static final int selected_radius = 0x7f0802e4;

  public static final int selector_address_tag_color = 0x7f0802e5;

  public static final int selector_pickerview_btn = 0x7f0802e6;

  public static final int shadow_white_left = 0x7f0802e7;

  public static final int shape_corner_bottom_white = 0x7f0802e8;

  public static final int shape_gray_corners_button = 0x7f0802e9;

  public static final int shape_red_corners_button = 0x7f0802ea;

  public static final int shape_red_radian = 0x7f0802eb;

  public static final int shape_stroke_gray = 0x7f0802ec;

  public static final int share_code_img_bg = 0x7f0802ed;

  public static final int share_dialog_bg = 0x7f0802ee;

  public static final int share_dialog_img_bg = 0x7f0802ef;

  public static final int share_img_bg = 0x7f0802f0;

  /**
   * The six shop_round_ fields take 0x7f0802f1 to 0x7f0802f6. Each _hui name directly follows the
   * name it extends, for example shop_round_bottom then shop_round_bottom_hui.
   */
  public static final int shop_round_bottom = 0x7f0802f1;

  public static final int shop_round_bottom_hui = 0x7f0802f2;

  public static final int shop_round_center = 0x7f0802f3;

  public static final int shop_round_center_hui = 0x7f0802f4;

  public static final int shop_round_top = 0x7f0802f5;

  public static final int shop_round_write = 0x7f0802f6;

  public static final int shopping_cart_empty_icon = 0x7f0802f7;

  public static final int sl_bg_co_10_white = 0x7f0802f8;

  /**
   * The 12 tab_ fields occupy 0x7f0802f9 to 0x7f080304. As with the iu_order_ fields, four, one,
   * three and two appear in spelling order, and each _f entry precedes its _t partner.
   */
  public static final int tab_background = 0x7f0802f9;

  public static final int tab_four_f = 0x7f0802fa;

  public static final int tab_four_t = 0x7f0802fb;

  public static final int tab_one_f = 0x7f0802fc;

  public static final int tab_one_t = 0x7f0802fd;

  public static final int tab_select_bottom = 0x7f0802fe;

  public static final int tab_selected = 0x7f0802ff;

  public static final int tab_three_f = 0x7f080300;

  public static final int tab_three_t = 0x7f080301;

  public static final int tab_two_f = 0x7f080302;

  public static final int tab_two_t = 0x7f080303;

  public static final int tab_unselected = 0x7f080304;

  public static final int tag_color_red = 0x7f080305;

  public static final int test_custom_background = 0x7f080306;

  public static final int theme_bg_btn_rounded = 0x7f080307;

  public static final int tooltip_frame_dark = 0x7f080308;

  public static final int tooltip_frame_light = 0x7f080309;

  /**
   * top_8 takes 0x7f08030a, after tooltip_frame_light at 0x7f080309, because at the third
   * character 'o' is below 'p'.
   */
  public static final int top_8 = 0x7f08030a;

  public static final int txt_order_frame_round = 0x7f08030b;

  /**
   * The 15 ucrop_ fields run from 0x7f08030c to 0x7f08031a. The count comes from 0x31a − 0x30c =
   * 0xe = 14, plus one.
   */
  public static final int ucrop_gif_bg = 0x7f08030c;

  public static final int ucrop_ic_angle = 0x7f08030d;

  public static final int ucrop_ic_crop = 0x7f08030e;

  public static final int ucrop_ic_cross = 0x7f08030f;

  public static final int ucrop_ic_delete_photo = 0x7f080310;

  public static final int ucrop_ic_done = 0x7f080311;

  public static final int ucrop_ic_next = 0x7f080312;

  public static final int ucrop_ic_reset = 0x7f080313;

  public static final int ucrop_ic_rotate = 0x7f080314;

  public static final int ucrop_ic_scale = 0x7f080315;

  public static final int ucrop_oval_true = 0x7f080316;

  public static final int ucrop_shadow_upside = 0x7f080317;

  public static final int ucrop_vector_ic_crop = 0x7f080318;

  public static final int ucrop_vector_loader = 0x7f080319;

  public static final int ucrop_vector_loader_animated = 0x7f08031a;

  public static final int underline = 0x7f08031b;

  public static final int underline_no = 0x7f08031c;

  public static final int underline_select = 0x7f08031d;

  public static final int unselected_radius = 0x7f08031e;

  public static final int user_header_bg = 0x7f08031f;

  public static final int vip_card_bg = 0x7f080320;

  public static final int weixin_icon = 0x7f080321;

  public static final int white_transparent_bg = 0x7f080322;

  /**
   * This is the highest value. 0x323 − 0x13 = 0x310 = 784, so counting the first field, the table
   * holds 785 constants, one for each value in the range.
   */
  public static final int yun_anim = 0x7f080323;

  /**
   * The constructor is empty and private, so no instance can be created from outside the class.
   * Nothing here keeps instance state, so callers only ever read the static fields.
   */
  private R$drawable() {}
}
