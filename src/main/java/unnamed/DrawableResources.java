/*
 * Holds a flat table of named int constants and no instance state. Some fields get their value
 * where declared, and the rest are blank finals filled by the static block, which runs once when
 * the class is initialized. Across the whole class the values rise strictly in declaration order,
 * so no two names share a value.
 */
package unnamed;

public final class DrawableResources {

	  /**
	   * A blank final like this one must be assigned exactly once in the static block; leaving out
	   * its assignment, or assigning it twice, stops the class from compiling.
	   */
	  public static final int abc_ab_share_pack_mtrl_alpha;

	  /**
	   * Fields initialized here with a literal are compile-time constants, so javac copies the
	   * value into every class that reads them; after changing one, those classes must be
	   * recompiled to see the new value.
	   */
	  public static final int abc_action_bar_item_background_material = 2131230780;

	  /**
	   * Fields assigned in the static block are not constant expressions, so unlike the
	   * literal-initialized ones they cannot serve as case labels in a switch or as annotation
	   * arguments, and reads go through the field at run time.
	   */
	  public static final int abc_btn_borderless_material;

	  public static final int abc_btn_check_material;

	  public static final int abc_btn_check_material_anim;

	  /**
	   * Paired frames sit on neighbouring values: the 000 entry is 2131230784 and the 015 entry
	   * right after it is 2131230785.
	   */
	  public static final int abc_btn_check_to_on_mtrl_000 = 2131230784;

	  public static final int abc_btn_check_to_on_mtrl_015 = 2131230785;

	  public static final int abc_btn_colored_material;

	  public static final int abc_btn_default_mtrl_shape;

	  public static final int abc_btn_radio_material;

	  public static final int abc_btn_radio_material_anim;

	  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230790;

	  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230791;

	  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230792;

	  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230793;

	  public static final int abc_cab_background_internal_bg;

	  public static final int abc_cab_background_top_material;

	  public static final int abc_cab_background_top_mtrl_alpha;

	  /**
	   * The two kinds of fields interleave in one numbering: abc_cab_background_top_mtrl_alpha,
	   * set to 2131230796 in the static block, is followed here by 2131230797.
	   */
	  public static final int abc_control_background_material = 2131230797;

	  public static final int abc_dialog_material_background;

	  public static final int abc_edit_text_material;

	  public static final int abc_ic_ab_back_material = 2131230800;

	  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230801;

	  public static final int abc_ic_clear_material = 2131230802;

	  public static final int abc_ic_commit_search_api_mtrl_alpha;

	  public static final int abc_ic_go_search_api_material = 2131230804;

	  public static final int abc_ic_menu_copy_mtrl_am_alpha;

	  public static final int abc_ic_menu_cut_mtrl_alpha;

	  public static final int abc_ic_menu_overflow_material = 2131230807;

	  public static final int abc_ic_menu_paste_mtrl_am_alpha;

	  public static final int abc_ic_menu_selectall_mtrl_alpha;

	  public static final int abc_ic_menu_share_mtrl_alpha;

	  public static final int abc_ic_search_api_material = 2131230811;

	  public static final int abc_ic_star_black_16dp = 2131230812;

	  public static final int abc_ic_star_black_36dp = 2131230813;

	  public static final int abc_ic_star_black_48dp = 2131230814;

	  public static final int abc_ic_star_half_black_16dp = 2131230815;

	  public static final int abc_ic_star_half_black_36dp = 2131230816;

	  public static final int abc_ic_star_half_black_48dp = 2131230817;

	  public static final int abc_ic_voice_search_api_material = 2131230818;

	  public static final int abc_item_background_holo_dark = 2131230819;

	  public static final int abc_item_background_holo_light = 2131230820;

	  public static final int abc_list_divider_material = 2131230821;

	  public static final int abc_list_divider_mtrl_alpha;

	  public static final int abc_list_focused_holo = 2131230823;

	  public static final int abc_list_longpressed_holo = 2131230824;

	  public static final int abc_list_pressed_holo_dark = 2131230825;

	  public static final int abc_list_pressed_holo_light = 2131230826;

	  public static final int abc_list_selector_background_transition_holo_dark = 2131230827;

	  public static final int abc_list_selector_background_transition_holo_light = 2131230828;

	  public static final int abc_list_selector_disabled_holo_dark = 2131230829;

	  public static final int abc_list_selector_disabled_holo_light = 2131230830;

	  public static final int abc_list_selector_holo_dark = 2131230831;

	  public static final int abc_list_selector_holo_light = 2131230832;

	  /**
	   * The static-block fields from here through abc_ratingbar_small_material take the five
	   * consecutive values 2131230833 to 2131230837.
	   */
	  public static final int abc_menu_hardkey_panel_mtrl_mult;

	  public static final int abc_popup_background_mtrl_mult;

	  public static final int abc_ratingbar_indicator_material;

	  public static final int abc_ratingbar_material;

	  public static final int abc_ratingbar_small_material;

	  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230838;

	  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230839;

	  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230840;

	  public static final int abc_scrubber_primary_mtrl_alpha = 2131230841;

	  public static final int abc_scrubber_track_mtrl_alpha = 2131230842;

	  public static final int abc_seekbar_thumb_material;

	  public static final int abc_seekbar_tick_mark_material;

	  public static final int abc_seekbar_track_material;

	  public static final int abc_spinner_mtrl_am_alpha;

	  public static final int abc_spinner_textfield_background_material;

	  public static final int abc_switch_thumb_material;

	  public static final int abc_switch_track_mtrl_alpha;

	  public static final int abc_tab_indicator_material;

	  public static final int abc_tab_indicator_mtrl_alpha = 2131230851;

	  public static final int abc_text_cursor_material;

	  public static final int abc_text_select_handle_left_mtrl_dark;

	  public static final int abc_text_select_handle_left_mtrl_light;

	  public static final int abc_text_select_handle_middle_mtrl_dark;

	  public static final int abc_text_select_handle_middle_mtrl_light;

	  public static final int abc_text_select_handle_right_mtrl_dark;

	  public static final int abc_text_select_handle_right_mtrl_light;

	  public static final int abc_textfield_activated_mtrl_alpha;

	  public static final int abc_textfield_default_mtrl_alpha;

	  public static final int abc_textfield_search_activated_mtrl_alpha;

	  public static final int abc_textfield_search_default_mtrl_alpha;

	  public static final int abc_textfield_search_material;

	  /**
	   * After this entry the numbering jumps from 2131230864 to 2131230941, so values are unique
	   * and ascending but not contiguous across groups.
	   */
	  public static final int abc_vector_test = 2131230864;

	  public static final int btn_checkbox_checked_mtrl = 2131230941;

	  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230942;

	  public static final int btn_checkbox_unchecked_mtrl = 2131230943;

	  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230944;

	  /**
	   * Another one-step gap sits here: the previous field holds 2131230944 and this one
	   * 2131230946, and nothing in the class uses 2131230945.
	   */
	  public static final int btn_radio_off_mtrl = 2131230946;

	  public static final int btn_radio_off_to_on_mtrl_animation = 2131230947;

	  public static final int btn_radio_on_mtrl = 2131230948;

	  public static final int btn_radio_on_to_off_mtrl_animation = 2131230949;

	  /**
	   * The notification group runs without gaps from 2131231906 to 2131231917, twelve fields.
	   */
	  public static final int notification_action_background = 2131231906;

	  public static final int notification_bg = 2131231907;

	  public static final int notification_bg_low = 2131231908;

	  public static final int notification_bg_low_normal = 2131231909;

	  public static final int notification_bg_low_pressed = 2131231910;

	  public static final int notification_bg_normal = 2131231911;

	  public static final int notification_bg_normal_pressed = 2131231912;

	  public static final int notification_icon_background = 2131231913;

	  public static final int notification_template_icon_bg = 2131231914;

	  public static final int notification_template_icon_low_bg = 2131231915;

	  public static final int notification_tile_bg = 2131231916;

	  public static final int notify_panel_notification_icon_bg = 2131231917;

	  /**
	   * The dark and light tooltip entries hold the last two values, 2131232183 and 2131232184,
	   * the largest in the class.
	   */
	  public static final int tooltip_frame_dark = 2131232183;

	  public static final int tooltip_frame_light = 2131232184;

	  static {
	    // Assignments follow the field order and the same ascending numbering, so each blank final
	    // above gets the value that falls between its neighbours' literals; for example this one,
	    // 2131230779, sits just below the 2131230780 given inline to the next declared field.
	    abc_ab_share_pack_mtrl_alpha = 2131230779;
	    abc_btn_borderless_material = 2131230781;
	    abc_btn_check_material = 2131230782;
	    abc_btn_check_material_anim = 2131230783;
	    abc_btn_colored_material = 2131230786;
	    abc_btn_default_mtrl_shape = 2131230787;
	    abc_btn_radio_material = 2131230788;
	    abc_btn_radio_material_anim = 2131230789;
	    // All assignments are plain literals, so the block cannot fail, and the fields are set
	    // before any other class can read them.
	    abc_cab_background_internal_bg = 2131230794;
	    abc_cab_background_top_material = 2131230795;
	    abc_cab_background_top_mtrl_alpha = 2131230796;
	    abc_dialog_material_background = 2131230798;
	    abc_edit_text_material = 2131230799;
	    abc_ic_commit_search_api_mtrl_alpha = 2131230803;
	    abc_ic_menu_copy_mtrl_am_alpha = 2131230805;
	    abc_ic_menu_cut_mtrl_alpha = 2131230806;
	    abc_ic_menu_paste_mtrl_am_alpha = 2131230808;
	    abc_ic_menu_selectall_mtrl_alpha = 2131230809;
	    abc_ic_menu_share_mtrl_alpha = 2131230810;
	    abc_list_divider_mtrl_alpha = 2131230822;
	    abc_menu_hardkey_panel_mtrl_mult = 2131230833;
	    abc_popup_background_mtrl_mult = 2131230834;
	    abc_ratingbar_indicator_material = 2131230835;
	    abc_ratingbar_material = 2131230836;
	    abc_ratingbar_small_material = 2131230837;
	    abc_seekbar_thumb_material = 2131230843;
	    abc_seekbar_tick_mark_material = 2131230844;
	    abc_seekbar_track_material = 2131230845;
	    abc_spinner_mtrl_am_alpha = 2131230846;
	    abc_spinner_textfield_background_material = 2131230847;
	    abc_switch_thumb_material = 2131230848;
	    abc_switch_track_mtrl_alpha = 2131230849;
	    abc_tab_indicator_material = 2131230850;
	    // The text cursor and the six select-handle fields take 2131230852 to 2131230858, with the
	    // dark and light entries for each side on neighbouring values.
	    abc_text_cursor_material = 2131230852;
	    abc_text_select_handle_left_mtrl_dark = 2131230853;
	    abc_text_select_handle_left_mtrl_light = 2131230854;
	    abc_text_select_handle_middle_mtrl_dark = 2131230855;
	    abc_text_select_handle_middle_mtrl_light = 2131230856;
	    abc_text_select_handle_right_mtrl_dark = 2131230857;
	    abc_text_select_handle_right_mtrl_light = 2131230858;
	    abc_textfield_activated_mtrl_alpha = 2131230859;
	    abc_textfield_default_mtrl_alpha = 2131230860;
	    abc_textfield_search_activated_mtrl_alpha = 2131230861;
	    abc_textfield_search_default_mtrl_alpha = 2131230862;
	    // This last assignment, 2131230863, sits right below abc_vector_test's inline 2131230864,
	    // closing the abc group without a gap.
	    abc_textfield_search_material = 2131230863;
	  }
	}
