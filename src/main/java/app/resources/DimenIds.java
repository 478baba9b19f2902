/*
 * Holds integer identifiers for dimension resources as public static final int fields, one per
 * name, for other code to pass wherever a dimension id is wanted. The class has no methods and no
 * state beyond these constants. Most fields get their value in the declaration, so they are
 * compile-time constants that javac copies into each class that names them. Twelve are blank
 * finals filled in by the static initializer at the end, so a read of one of those goes through
 * this class at run time and first runs that initializer.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, but an instance would hold nothing because every field is static.
 */
public final class DimenIds {
	/**
	 * Values rise with declaration order, 2131165844 here and 2131165845 on the next field;
	 * numbers skipped in the run, such as 2131165853 and 2131165854, belong to blank finals set in
	 * the static block, so the declarations alone do not show every value.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165844;

	public static final int abc_action_bar_content_inset_with_nav = 2131165845;

	public static final int abc_action_bar_default_height_material = 2131165846;

	public static final int abc_action_bar_default_padding_end_material = 2131165847;

	public static final int abc_action_bar_default_padding_start_material = 2131165848;

	public static final int abc_action_bar_elevation_material = 2131165849;

	public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;

	public static final int abc_action_bar_overflow_padding_end_material = 2131165851;

	public static final int abc_action_bar_overflow_padding_start_material = 2131165852;

	/**
	 * Blank final: with no value at the declaration, Java requires the static block to assign it
	 * exactly once, and because it is never a constant expression it cannot be a switch case label
	 * and is not inlined into callers.
	 */
	public static final int abc_action_bar_stacked_max_height;

	/**
	 * Paired with the field above; the static block gives them 2131165853 and 2131165854, filling
	 * the gap between 2131165852 above and 2131165855 below.
	 */
	public static final int abc_action_bar_stacked_tab_max_width;

	/**
	 * The inline run resumes at 2131165855, one past the value the static block gives the field
	 * before.
	 */
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;

	public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;

	public static final int abc_action_button_min_height_material = 2131165857;

	public static final int abc_action_button_min_width_material = 2131165858;

	public static final int abc_action_button_min_width_overflow_material = 2131165859;

	public static final int abc_alert_dialog_button_bar_height = 2131165860;

	public static final int abc_alert_dialog_button_dimen = 2131165861;

	public static final int abc_button_inset_horizontal_material = 2131165862;

	public static final int abc_button_inset_vertical_material = 2131165863;

	public static final int abc_button_padding_horizontal_material = 2131165864;

	public static final int abc_button_padding_vertical_material = 2131165865;

	/**
	 * Another blank-final pair; the static block assigns 2131165866 here and 2131165867 to the
	 * next field, between 2131165865 above and 2131165868 below.
	 */
	public static final int abc_cascading_menus_min_smallest_width;

	public static final int abc_config_prefDialogWidth;

	public static final int abc_control_corner_material = 2131165868;

	public static final int abc_control_inset_material = 2131165869;

	public static final int abc_control_padding_material = 2131165870;

	public static final int abc_dialog_corner_radius_material = 2131165871;

	public static final int abc_dialog_fixed_height_major = 2131165872;

	public static final int abc_dialog_fixed_height_minor = 2131165873;

	public static final int abc_dialog_fixed_width_major = 2131165874;

	public static final int abc_dialog_fixed_width_minor = 2131165875;

	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;

	public static final int abc_dialog_list_padding_top_no_title = 2131165877;

	public static final int abc_dialog_min_width_major = 2131165878;

	public static final int abc_dialog_min_width_minor = 2131165879;

	public static final int abc_dialog_padding_material = 2131165880;

	public static final int abc_dialog_padding_top_material = 2131165881;

	public static final int abc_dialog_title_divider_material = 2131165882;

	public static final int abc_disabled_alpha_material_dark = 2131165883;

	public static final int abc_disabled_alpha_material_light = 2131165884;

	/**
	 * Blank finals again, taking 2131165885 and 2131165886, while the next field's 2131165887 is
	 * inline; a value change here reaches compiled callers without recompiling them, unlike a
	 * change on the inline line.
	 */
	public static final int abc_dropdownitem_icon_width;

	public static final int abc_dropdownitem_text_padding_left;

	public static final int abc_dropdownitem_text_padding_right = 2131165887;

	public static final int abc_edit_text_inset_bottom_material = 2131165888;

	public static final int abc_edit_text_inset_horizontal_material = 2131165889;

	public static final int abc_edit_text_inset_top_material = 2131165890;

	public static final int abc_floating_window_z = 2131165891;

	public static final int abc_list_item_height_large_material = 2131165892;

	public static final int abc_list_item_height_material = 2131165893;

	public static final int abc_list_item_height_small_material = 2131165894;

	public static final int abc_list_item_padding_horizontal_material = 2131165895;

	public static final int abc_panel_menu_list_width = 2131165896;

	public static final int abc_progress_bar_height_material = 2131165897;

	/**
	 * The static block gives this pair 2131165898 and 2131165899, between the inline 2131165897
	 * above and 2131165900 below.
	 */
	public static final int abc_search_view_preferred_height;

	public static final int abc_search_view_preferred_width;

	public static final int abc_seekbar_track_background_height_material = 2131165900;

	public static final int abc_seekbar_track_progress_height_material = 2131165901;

	public static final int abc_select_dialog_padding_start_material = 2131165902;

	public static final int abc_switch_padding = 2131165903;

	public static final int abc_text_size_body_1_material = 2131165904;

	public static final int abc_text_size_body_2_material = 2131165905;

	public static final int abc_text_size_button_material = 2131165906;

	public static final int abc_text_size_caption_material = 2131165907;

	public static final int abc_text_size_display_1_material = 2131165908;

	public static final int abc_text_size_display_2_material = 2131165909;

	public static final int abc_text_size_display_3_material = 2131165910;

	public static final int abc_text_size_display_4_material = 2131165911;

	public static final int abc_text_size_headline_material = 2131165912;

	public static final int abc_text_size_large_material = 2131165913;

	public static final int abc_text_size_medium_material = 2131165914;

	public static final int abc_text_size_menu_header_material = 2131165915;

	public static final int abc_text_size_menu_material = 2131165916;

	public static final int abc_text_size_small_material = 2131165917;

	public static final int abc_text_size_subhead_material = 2131165918;

	public static final int abc_text_size_subtitle_material_toolbar = 2131165919;

	public static final int abc_text_size_title_material = 2131165920;

	public static final int abc_text_size_title_material_toolbar = 2131165921;

	/**
	 * The run breaks here: 2131165921 above jumps to 2131165927, and later jumps come before
	 * 2131165981, 2131165986 and 2131166146; no field in this class holds the skipped numbers.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165927;

	public static final int compat_button_inset_vertical_material = 2131165928;

	public static final int compat_button_padding_horizontal_material = 2131165929;

	public static final int compat_button_padding_vertical_material = 2131165930;

	public static final int compat_control_corner_material = 2131165931;

	public static final int compat_notification_large_icon_max_height = 2131165932;

	public static final int compat_notification_large_icon_max_width = 2131165933;

	public static final int disabled_alpha_material_dark = 2131165981;

	public static final int disabled_alpha_material_light = 2131165982;

	public static final int highlight_alpha_material_colored = 2131165986;

	public static final int highlight_alpha_material_dark = 2131165987;

	public static final int highlight_alpha_material_light = 2131165988;

	public static final int hint_alpha_material_dark = 2131165989;

	public static final int hint_alpha_material_light = 2131165990;

	public static final int hint_pressed_alpha_material_dark = 2131165991;

	public static final int hint_pressed_alpha_material_light = 2131165992;

	public static final int notification_action_icon_size = 2131166146;

	public static final int notification_action_text_size = 2131166147;

	public static final int notification_big_circle_margin = 2131166148;

	public static final int notification_content_margin_start = 2131166149;

	public static final int notification_large_icon_height = 2131166150;

	public static final int notification_large_icon_width = 2131166151;

	public static final int notification_main_column_padding_top = 2131166152;

	public static final int notification_media_narrow_margin = 2131166153;

	public static final int notification_right_icon_size = 2131166154;

	public static final int notification_right_side_padding_top = 2131166155;

	public static final int notification_small_icon_background_padding = 2131166156;

	public static final int notification_small_icon_size_as_large = 2131166157;

	public static final int notification_subtext_size = 2131166158;

	public static final int notification_top_pad = 2131166159;

	public static final int notification_top_pad_large_text = 2131166160;

	public static final int tooltip_corner_radius = 2131166166;

	public static final int tooltip_horizontal_padding = 2131166167;

	public static final int tooltip_margin = 2131166168;

	/**
	 * This pair and the two tooltip_y_offset fields below are blank finals, set in the static
	 * block to 2131166169, 2131166170, 2131166172 and 2131166173, around the inline 2131166171 of
	 * tooltip_vertical_padding.
	 */
	public static final int tooltip_precise_anchor_extra_offset;

	public static final int tooltip_precise_anchor_threshold;

	public static final int tooltip_vertical_padding = 2131166171;

	public static final int tooltip_y_offset_non_touch;

	public static final int tooltip_y_offset_touch;

	static {
		// Runs once, when the class is first initialized, for example on the first read of any of
		// these twelve fields; reading an inline constant never triggers it because callers hold
		// their own copy. None of the assignments reads another field, so their order does not
		// change any value.
		abc_action_bar_stacked_max_height = 2131165853;
		abc_action_bar_stacked_tab_max_width = 2131165854;
		abc_cascading_menus_min_smallest_width = 2131165866;
		abc_config_prefDialogWidth = 2131165867;
		abc_dropdownitem_icon_width = 2131165885;
		abc_dropdownitem_text_padding_left = 2131165886;
		abc_search_view_preferred_height = 2131165898;
		abc_search_view_preferred_width = 2131165899;
		tooltip_precise_anchor_extra_offset = 2131166169;
		tooltip_precise_anchor_threshold = 2131166170;
		tooltip_y_offset_non_touch = 2131166172;
		tooltip_y_offset_touch = 2131166173;
	}
}
