/*
 * Defines a fixed table of named int constants so that code can refer to each value by name
 * instead of by its number. The class holds no behavior and no state beyond these compile-time
 * constants, so no call order matters, and the private constructor keeps it from being
 * instantiated. Every field is static final and set from a literal, so javac inlines the values
 * into any class that reads them. Changing a value here therefore only reaches that code once it
 * is recompiled too.
 */
package com.android.cast.dlna.dmc;

/**
 * Declared final with only static members and a private constructor, so it can be neither
 * subclassed nor instantiated and works purely as a namespace for the constants below.
 */
public final class R$drawable
{

    /**
     * All values share the upper half 0x7f07 and differ only in the low 16 bits, from 0x7f070006
     * here up to 0x7f0703ad in the last field. No two fields in this table share a value, so a new
     * field needs a number not already listed.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * The _000 and _015 suffixes belong to the names only; these two fields take the consecutive
     * values 0x7f07000b and 0x7f07000c, which have nothing to do with those digits.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_voice_search_api_material = 0x7f070027;
    public static final int abc_item_background_holo_dark = 0x7f070028;
    public static final int abc_item_background_holo_light = 0x7f070029;
    public static final int abc_list_divider_material = 0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
    public static final int abc_list_focused_holo = 0x7f07002c;
    public static final int abc_list_longpressed_holo = 0x7f07002d;
    public static final int abc_list_pressed_holo_dark = 0x7f07002e;
    public static final int abc_list_pressed_holo_light = 0x7f07002f;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
    public static final int abc_list_selector_holo_dark = 0x7f070034;
    public static final int abc_list_selector_holo_light = 0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
    public static final int abc_popup_background_mtrl_mult = 0x7f070037;
    public static final int abc_ratingbar_indicator_material = 0x7f070038;
    public static final int abc_ratingbar_material = 0x7f070039;
    public static final int abc_ratingbar_small_material = 0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
    public static final int abc_seekbar_thumb_material = 0x7f070040;
    public static final int abc_seekbar_tick_mark_material = 0x7f070041;
    public static final int abc_seekbar_track_material = 0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
    public static final int abc_spinner_textfield_background_material = 0x7f070044;
    /**
     * The low part jumps from 0x44 in the previous field to 0x47 here, so the values are not
     * contiguous. Adding to a neighbour's value, as in 0x7f070044 + 1, does not give this field;
     * look each one up by its name.
     */
    public static final int abc_switch_thumb_material = 0x7f070047;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
    public static final int abc_tab_indicator_material = 0x7f070049;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
    public static final int abc_text_cursor_material = 0x7f07004b;
    /**
     * Another jump, from 0x4b to 0x4f, skips three values between this field and the one above.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_material = 0x7f070053;
    public static final int abc_vector_test = 0x7f070054;
    /**
     * Fields are listed in name order, and their values rise in that same order. This makes a
     * misplaced or duplicated entry easy to spot when reading, but the order has no effect at
     * runtime.
     */
    public static final int avd_hide_password = 0x7f07005e;
    public static final int avd_show_password = 0x7f07005f;
    public static final int btn_checkbox_checked_mtrl = 0x7f07007d;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007e;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07007f;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070080;
    public static final int btn_radio_off_mtrl = 0x7f070081;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070082;
    public static final int btn_radio_on_mtrl = 0x7f070083;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070084;
    public static final int design_fab_background = 0x7f0700a1;
    public static final int design_ic_visibility = 0x7f0700a2;
    public static final int design_ic_visibility_off = 0x7f0700a3;
    public static final int design_password_eye = 0x7f0700a4;
    public static final int design_snackbar_background = 0x7f0700a5;
    /**
     * The step from the previous field, 0x7f0700a5 to 0x7f0700fa, is 85. The numbers follow name
     * order, not the position of a field in this list.
     */
    public static final int ic_clock_black_24dp = 0x7f0700fa;
    public static final int ic_keyboard_black_24dp = 0x7f07010c;
    public static final int ic_mtrl_checked_circle = 0x7f070115;
    public static final int ic_mtrl_chip_checked_black = 0x7f070116;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070117;
    public static final int ic_mtrl_chip_close_circle = 0x7f070118;
    /**
     * The value jumps from 0x7f070118 in the previous field to 0x7f070314 here, a gap of 508. So
     * even neighbouring names can be far apart numerically.
     */
    public static final int material_cursor_drawable = 0x7f070314;
    public static final int material_ic_calendar_black_24dp = 0x7f070315;
    public static final int material_ic_clear_black_24dp = 0x7f070316;
    public static final int material_ic_edit_black_24dp = 0x7f070317;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070318;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070319;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07031a;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07031b;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07031c;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07031d;
    public static final int mtrl_dialog_background = 0x7f07031f;
    public static final int mtrl_dropdown_arrow = 0x7f070320;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070321;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070322;
    public static final int mtrl_ic_cancel = 0x7f070323;
    public static final int mtrl_ic_error = 0x7f070324;
    public static final int mtrl_popupmenu_background = 0x7f070326;
    public static final int mtrl_popupmenu_background_dark = 0x7f070327;
    public static final int mtrl_tabs_default_indicator = 0x7f070328;
    public static final int navigation_empty_icon = 0x7f070329;
    public static final int notification_action_background = 0x7f07032a;
    public static final int notification_bg = 0x7f07032b;
    public static final int notification_bg_low = 0x7f07032c;
    public static final int notification_bg_low_normal = 0x7f07032d;
    public static final int notification_bg_low_pressed = 0x7f07032e;
    public static final int notification_bg_normal = 0x7f07032f;
    public static final int notification_bg_normal_pressed = 0x7f070330;
    public static final int notification_icon_background = 0x7f070331;
    public static final int notification_template_icon_bg = 0x7f070332;
    public static final int notification_template_icon_low_bg = 0x7f070333;
    public static final int notification_tile_bg = 0x7f070334;
    public static final int notify_panel_notification_icon_bg = 0x7f070335;
    /**
     * The step from 0x7f070335 above to 0x7f0703aa is 117, the second-largest gap in the table.
     */
    public static final int test_custom_background = 0x7f0703aa;
    public static final int tooltip_frame_dark = 0x7f0703ac;
    /**
     * This is the largest value in the table. The two tooltip fields differ by one, while
     * 0x7f0703ab, between test_custom_background and tooltip_frame_dark, is not used by any field
     * here.
     */
    public static final int tooltip_frame_light = 0x7f0703ad;

    /**
     * Private and empty, so no code outside the class can create an instance. The fields are
     * static and need no object, and nothing in this class calls the constructor, so it never
     * runs.
     */
    private R$drawable()
    {
    }
}
