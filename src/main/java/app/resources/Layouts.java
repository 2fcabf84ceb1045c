/*
 * Holds integer IDs for layout resources, one public static final int per name, with no methods or
 * state. Most fields carry a literal and are compile-time constants copied into callers.
 * dialog_custom_base, layout_dialog and load_view are blank finals assigned in the static block,
 * so they are read from this class at run time and cannot serve as switch case labels. Values
 * increase strictly in declaration order, which is ASCII name order, so no two layouts share an
 * ID.
 */
package app.resources;

/** Layout resource IDs. */
public final class Layouts {
    public static final int abc_action_bar_title_item = 2131427328;
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int abc_action_menu_item_layout = 2131427330;
    public static final int abc_action_menu_layout = 2131427331;
    public static final int abc_action_mode_bar = 2131427332;
    public static final int abc_action_mode_close_item_material = 2131427333;
    public static final int abc_activity_chooser_view = 2131427334;
    public static final int abc_activity_chooser_view_list_item = 2131427335;
    public static final int abc_alert_dialog_button_bar_material = 2131427336;
    public static final int abc_alert_dialog_material = 2131427337;
    public static final int abc_alert_dialog_title_material = 2131427338;
    public static final int abc_dialog_title_material = 2131427339;
    public static final int abc_expanded_menu_layout = 2131427340;
    public static final int abc_list_menu_item_checkbox = 2131427341;
    public static final int abc_list_menu_item_icon = 2131427342;
    public static final int abc_list_menu_item_layout = 2131427343;
    public static final int abc_list_menu_item_radio = 2131427344;
    public static final int abc_popup_menu_header_item_layout = 2131427345;
    public static final int abc_popup_menu_item_layout = 2131427346;
    public static final int abc_screen_content_include = 2131427347;
    public static final int abc_screen_simple = 2131427348;
    public static final int abc_screen_simple_overlay_action_mode = 2131427349;
    public static final int abc_screen_toolbar = 2131427350;
    public static final int abc_search_dropdown_item_icons_2line = 2131427351;
    public static final int abc_search_view = 2131427352;
    public static final int abc_select_dialog_material = 2131427353;
    public static final int design_bottom_navigation_item = 2131427377;
    public static final int design_bottom_sheet_dialog = 2131427378;
    public static final int design_layout_snackbar = 2131427379;
    public static final int design_layout_snackbar_include = 2131427380;
    public static final int design_layout_tab_icon = 2131427381;
    public static final int design_layout_tab_text = 2131427382;
    public static final int design_menu_item_action_area = 2131427383;
    public static final int design_navigation_item = 2131427384;
    public static final int design_navigation_item_header = 2131427385;
    public static final int design_navigation_item_separator = 2131427386;
    public static final int design_navigation_item_subheader = 2131427387;
    public static final int design_navigation_menu = 2131427388;
    public static final int design_navigation_menu_item = 2131427389;
    public static final int design_text_input_password_icon = 2131427390;
    /**
     * dialog_custom_base is left blank here and set to 2131427391 below, one less than
     * dialog_custom_base1 at 2131427392. The shorter name sorts first because it is a prefix of
     * the longer one.
     */
    public static final int dialog_custom_base;
    /**
     * This field is a literal constant even though its neighbour dialog_custom_base is not, so the
     * two behave differently for callers when values change. This one is inlined at compile time,
     * while the other is read when used.
     */
    public static final int dialog_custom_base1 = 2131427392;
    public static final int include_simple_toolbar = 2131427411;
    public static final int include_view_loading = 2131427414;
    /**
     * layout_dialog and load_view take 2131427418 and 2131427419, which fits them between
     * include_view_loading at 2131427414 and notification_action at 2131427434.
     */
    public static final int layout_dialog;
    public static final int load_view;
    public static final int notification_action = 2131427434;
    public static final int notification_action_tombstone = 2131427435;
    public static final int notification_media_action = 2131427436;
    public static final int notification_media_cancel_action = 2131427437;
    public static final int notification_template_big_media = 2131427438;
    public static final int notification_template_big_media_custom = 2131427439;
    public static final int notification_template_big_media_narrow = 2131427440;
    public static final int notification_template_big_media_narrow_custom = 2131427441;
    public static final int notification_template_custom_big = 2131427442;
    public static final int notification_template_icon_group = 2131427443;
    public static final int notification_template_lines_media = 2131427444;
    public static final int notification_template_media = 2131427445;
    public static final int notification_template_media_custom = 2131427446;
    public static final int notification_template_part_chronometer = 2131427447;
    public static final int notification_template_part_time = 2131427448;
    public static final int select_dialog_item_material = 2131427449;
    public static final int select_dialog_multichoice_material = 2131427450;
    public static final int select_dialog_singlechoice_material = 2131427451;
    public static final int support_simple_spinner_dropdown_item = 2131427452;

    static {
        // The fields this block assigns read 0 until it runs, and each must be assigned here
        // exactly once for the class to compile.
        dialog_custom_base                  = 2131427391;
        layout_dialog                       = 2131427418;
        load_view                           = 2131427419;
    }
}
