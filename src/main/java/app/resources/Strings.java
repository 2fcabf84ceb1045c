/*
 * Holds integer IDs for string resources as public static final int fields, with no methods or
 * state. Fields with a literal initializer are compile-time constants inlined into callers. The
 * fifteen declared blank, among them dialog_cancel, net_error and web_user_agent, are assigned in
 * the static block and read from this class at run time. Values rise strictly in ASCII name order,
 * which puts LoadContent, with its uppercase first letter, ahead of every abc_ name, so each ID is
 * distinct.
 */
package app.resources;

/** String resource IDs. */
public final class Strings {
    /**
     * At 2131689472 this is the lowest string ID in the class, one below
     * abc_action_bar_home_description at 2131689473.
     */
    public static final int LoadContent = 2131689472;
    public static final int abc_action_bar_home_description = 2131689473;
    public static final int abc_action_bar_up_description = 2131689474;
    public static final int abc_action_menu_overflow_description = 2131689475;
    public static final int abc_action_mode_done = 2131689476;
    public static final int abc_activity_chooser_view_see_all = 2131689477;
    public static final int abc_activitychooserview_choose_application = 2131689478;
    public static final int abc_capital_off = 2131689479;
    public static final int abc_capital_on = 2131689480;
    public static final int abc_font_family_body_1_material = 2131689481;
    public static final int abc_font_family_body_2_material = 2131689482;
    public static final int abc_font_family_button_material = 2131689483;
    public static final int abc_font_family_caption_material = 2131689484;
    public static final int abc_font_family_display_1_material = 2131689485;
    public static final int abc_font_family_display_2_material = 2131689486;
    public static final int abc_font_family_display_3_material = 2131689487;
    public static final int abc_font_family_display_4_material = 2131689488;
    public static final int abc_font_family_headline_material = 2131689489;
    public static final int abc_font_family_menu_material = 2131689490;
    public static final int abc_font_family_subhead_material = 2131689491;
    public static final int abc_font_family_title_material = 2131689492;
    public static final int abc_search_hint = 2131689493;
    public static final int abc_searchview_description_clear = 2131689494;
    public static final int abc_searchview_description_query = 2131689495;
    public static final int abc_searchview_description_search = 2131689496;
    public static final int abc_searchview_description_submit = 2131689497;
    public static final int abc_searchview_description_voice = 2131689498;
    public static final int abc_shareactionprovider_share_with = 2131689499;
    public static final int abc_shareactionprovider_share_with_application = 2131689500;
    public static final int abc_toolbar_collapse_description = 2131689501;
    public static final int action_get_code = 2131689503;
    public static final int action_sign_in = 2131689504;
    public static final int action_sign_in_short = 2131689505;
    public static final int app_name = 2131689514;
    public static final int appbar_scrolling_view_behavior = 2131689515;
    public static final int bottom_sheet_behavior = 2131689524;
    public static final int character_counter_pattern = 2131689532;
    /**
     * dialog_cancel, dialog_ok and dialog_title are blank finals given the consecutive values
     * 2131689540 to 2131689542 in the static block. Because they are not constants, they cannot
     * appear as case labels or annotation element values.
     */
    public static final int dialog_cancel;
    public static final int dialog_ok;
    public static final int dialog_title;
    public static final int download_error;
    public static final int download_error_sdcard;
    public static final int download_title;
    /**
     * downloading_tip sorts after download_title because '_' has a lower code than 'i', and its
     * value 2131689547 follows 2131689546 to match.
     */
    public static final int downloading_tip;
    public static final int error = 2131689549;
    public static final int loadTitle = 2131689583;
    public static final int net_error;
    public static final int other = 2131689653;
    public static final int parse_error;
    public static final int password_toggle_content_description = 2131689656;
    public static final int path_password_eye = 2131689657;
    public static final int path_password_eye_mask_strike_through = 2131689658;
    public static final int path_password_eye_mask_visible = 2131689659;
    public static final int path_password_strike_through = 2131689660;
    public static final int prompt_password = 2131689661;
    public static final int prompt_phone = 2131689662;
    public static final int search_menu_title = 2131689672;
    public static final int server_error = 2131689675;
    /**
     * service_error is a blank final, while server_error just above it is a literal constant. Only
     * service_error therefore reflects a changed value in callers that were already compiled.
     */
    public static final int service_error;
    public static final int status_bar_notification_info_overflow = 2131689842;
    public static final int time_out;
    public static final int update_button;
    public static final int update_message;
    public static final int url_check_version;
    public static final int web_user_agent;

    static {
        // The assignments follow declaration order, and until this block runs the fifteen fields
        // read as 0. A reference such as Strings.net_error from another class runs this
        // initialization first, so it sees 2131689645.
        dialog_cancel                               = 2131689540;
        dialog_ok                                   = 2131689541;
        dialog_title                                = 2131689542;
        download_error                              = 2131689544;
        download_error_sdcard                       = 2131689545;
        download_title                              = 2131689546;
        downloading_tip                             = 2131689547;
        net_error                                   = 2131689645;
        parse_error                                 = 2131689655;
        service_error                               = 2131689676;
        time_out                                    = 2131689855;
        update_button                               = 2131689882;
        update_message                              = 2131689883;
        url_check_version                           = 2131689885;
        // web_user_agent is the last assignment and takes 2131689933, the highest value in the
        // class.
        web_user_agent                              = 2131689933;
    }
}
