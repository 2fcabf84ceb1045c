/*
 * Holds integer IDs that name views and layout options, one public static final int per name, with
 * no methods or mutable state. Fields with a literal initializer are compile-time constants
 * inlined into callers. The eleven declared blank, from indication through txt_right_title, get
 * their values in the static block and are read from this class at run time instead. Values rise
 * strictly through the list, which is sorted in ASCII name order with uppercase before lowercase,
 * so scrollIndicatorDown and scrollView come before scrollable and every ID in the class is
 * distinct.
 */
package app.resources;

/** View ID resource IDs. */
public final class Ids {
    /**
     * Every literal here is below Integer.MAX_VALUE, so the IDs stay positive ints. They run from
     * 2131296262 for action0 to 2131296710 for wrap_content, which lies outside the value ranges
     * of the color, image, layout and string classes, so an ID from this class never equals one
     * from those.
     */
    public static final int action0 = 2131296262;
    public static final int action_bar = 2131296263;
    public static final int action_bar_activity_content = 2131296264;
    public static final int action_bar_container = 2131296265;
    public static final int action_bar_root = 2131296266;
    public static final int action_bar_spinner = 2131296267;
    public static final int action_bar_subtitle = 2131296268;
    public static final int action_bar_title = 2131296269;
    public static final int action_container = 2131296270;
    public static final int action_context_bar = 2131296271;
    public static final int action_divider = 2131296272;
    public static final int action_image = 2131296273;
    public static final int action_menu_divider = 2131296274;
    public static final int action_menu_presenter = 2131296275;
    public static final int action_mode_bar = 2131296276;
    public static final int action_mode_bar_stub = 2131296277;
    public static final int action_mode_close_button = 2131296278;
    public static final int action_text = 2131296279;
    /**
     * actions sorts after action_text because '_' has a lower code than 's', and their values
     * 2131296279 and 2131296281 follow the same order.
     */
    public static final int actions = 2131296281;
    public static final int activity_chooser_view_content = 2131296282;
    public static final int add = 2131296284;
    public static final int alertTitle = 2131296285;
    public static final int all = 2131296286;
    public static final int always = 2131296287;
    public static final int auto = 2131296290;
    public static final int beginning = 2131296293;
    public static final int bottom = 2131296303;
    public static final int buttonPanel = 2131296305;
    public static final int cancel_action = 2131296307;
    public static final int center = 2131296309;
    public static final int center_horizontal = 2131296311;
    public static final int center_vertical = 2131296312;
    public static final int checkbox = 2131296316;
    public static final int chronometer = 2131296317;
    public static final int clip_horizontal = 2131296321;
    public static final int clip_vertical = 2131296322;
    public static final int collapseActionView = 2131296324;
    public static final int contentPanel = 2131296328;
    public static final int custom = 2131296337;
    public static final int customPanel = 2131296338;
    public static final int decor_content_parent = 2131296340;
    public static final int default_activity_button = 2131296341;
    public static final int design_bottom_sheet = 2131296343;
    public static final int design_menu_item_action_area = 2131296344;
    public static final int design_menu_item_action_area_stub = 2131296345;
    public static final int design_menu_item_text = 2131296346;
    public static final int design_navigation_view = 2131296347;
    public static final int disableHome = 2131296354;
    public static final int edit_query = 2131296357;
    public static final int end = 2131296359;
    public static final int end_padder = 2131296360;
    public static final int enterAlways = 2131296361;
    public static final int enterAlwaysCollapsed = 2131296362;
    public static final int exitUntilCollapsed = 2131296365;
    public static final int expand_activities_button = 2131296366;
    public static final int expanded_menu = 2131296367;
    public static final int fill = 2131296368;
    public static final int fill_horizontal = 2131296369;
    public static final int fill_vertical = 2131296370;
    public static final int fixed = 2131296373;
    public static final int home = 2131296381;
    public static final int homeAsUp = 2131296382;
    public static final int icon = 2131296384;
    public static final int icon_group = 2131296385;
    public static final int ifRoom = 2131296386;
    public static final int image = 2131296387;
    /**
     * This blank final is assigned 2131296394 in the static block, which fits it between image at
     * 2131296387 and info at 2131296395 and keeps the ascending order. Because it is not a
     * constant expression, a switch over view IDs cannot use it as a case label, whereas a
     * literal-initialized field such as info can.
     */
    public static final int indication;
    public static final int info = 2131296395;
    public static final int item_touch_helper_previous_elevation = 2131296398;
    public static final int largeLabel = 2131296414;
    public static final int left = 2131296431;
    public static final int line1 = 2131296432;
    public static final int line3 = 2131296433;
    public static final int listMode = 2131296436;
    public static final int list_item = 2131296437;
    /**
     * loadView is assigned 2131296439 below and is read through this class wherever it is used.
     * Its value can therefore change here without rebuilding callers, unlike the inlined fields
     * around it.
     */
    public static final int loadView;
    public static final int masked = 2131296450;
    public static final int media_actions = 2131296451;
    public static final int middle = 2131296453;
    public static final int mini = 2131296454;
    public static final int multiply = 2131296456;
    public static final int navigation_header_container = 2131296460;
    public static final int never = 2131296468;
    public static final int none = 2131296469;
    public static final int normal = 2131296470;
    public static final int notification_background = 2131296471;
    public static final int notification_main_column = 2131296472;
    public static final int notification_main_column_container = 2131296473;
    public static final int parallax = 2131296479;
    public static final int parentPanel = 2131296481;
    public static final int pin = 2131296488;
    public static final int progress_circular = 2131296491;
    public static final int progress_horizontal = 2131296492;
    /**
     * promptTV follows the same blank-final pattern and takes 2131296493, one above
     * progress_horizontal and two below radio.
     */
    public static final int promptTV;
    public static final int radio = 2131296495;
    public static final int radio_btn_v5 = 2131296496;
    public static final int radio_btn_v7 = 2131296497;
    public static final int right = 2131296502;
    public static final int right_icon = 2131296508;
    public static final int right_side = 2131296509;
    public static final int screen = 2131296515;
    public static final int scroll = 2131296516;
    public static final int scrollIndicatorDown = 2131296517;
    public static final int scrollIndicatorUp = 2131296518;
    public static final int scrollView = 2131296519;
    public static final int scrollable = 2131296520;
    public static final int search_badge = 2131296521;
    public static final int search_bar = 2131296522;
    public static final int search_button = 2131296523;
    public static final int search_close_btn = 2131296524;
    public static final int search_edit_frame = 2131296525;
    public static final int search_go_btn = 2131296526;
    public static final int search_mag_icon = 2131296527;
    public static final int search_plate = 2131296528;
    public static final int search_src_text = 2131296529;
    public static final int search_voice_btn = 2131296530;
    public static final int select_dialog_listview = 2131296531;
    /**
     * shapeLoadingView is assigned 2131296533, between select_dialog_listview and shortcut. Like
     * the other blank finals, it must be set exactly once in the static block or the class fails
     * to compile.
     */
    public static final int shapeLoadingView;
    public static final int shortcut = 2131296534;
    public static final int showCustom = 2131296535;
    public static final int showHome = 2131296536;
    public static final int showTitle = 2131296537;
    public static final int simple_toolbar = 2131296538;
    public static final int smallLabel = 2131296539;
    public static final int snackbar_action = 2131296540;
    public static final int snackbar_text = 2131296541;
    public static final int snap = 2131296542;
    public static final int spacer = 2131296543;
    public static final int split_action_bar = 2131296546;
    public static final int src_atop = 2131296549;
    public static final int src_in = 2131296550;
    public static final int src_over = 2131296551;
    public static final int start = 2131296553;
    public static final int status_bar_latest_event_content = 2131296555;
    public static final int submenuarrow = 2131296556;
    public static final int submit_area = 2131296557;
    public static final int tabMode = 2131296561;
    public static final int text = 2131296568;
    public static final int text2 = 2131296570;
    public static final int textSpacerNoButtons = 2131296572;
    public static final int textSpacerNoTitle = 2131296573;
    public static final int text_input_password_toggle = 2131296578;
    public static final int textinput_counter = 2131296579;
    public static final int textinput_error = 2131296580;
    public static final int time = 2131296581;
    public static final int title = 2131296582;
    public static final int titleDividerNoCustom = 2131296583;
    public static final int title_template = 2131296597;
    public static final int top = 2131296600;
    public static final int topPanel = 2131296601;
    public static final int touch_outside = 2131296602;
    public static final int transition_current_scene = 2131296603;
    public static final int transition_scene_layoutid_cache = 2131296606;
    /**
     * tv_cancel through txt_right_title form a run of seven blank finals. Their values, from
     * 2131296613 up to 2131296686, fall after transition_scene_layoutid_cache at 2131296606 and
     * before up at 2131296688.
     */
    public static final int tv_cancel;
    public static final int tv_content1;
    public static final int tv_content2;
    public static final int tv_sure;
    public static final int txt_left_title;
    public static final int txt_main_title;
    public static final int txt_right_title;
    public static final int up = 2131296688;
    public static final int useLogo = 2131296689;
    public static final int view_offset_helper = 2131296703;
    public static final int visible = 2131296705;
    public static final int withText = 2131296708;
    public static final int wrap_content = 2131296710;

    static {
        // Until this block runs, each field it assigns reads as 0. Code that reads Ids.indication
        // while the class is still initializing, from an initializer placed above this block,
        // would get 0 instead of 2131296394. The assignments could appear in any order inside the
        // block, because each target is a distinct blank final.
        indication                              = 2131296394;
        loadView                                = 2131296439;
        promptTV                                = 2131296493;
        shapeLoadingView                        = 2131296533;
        // Reading any of these fields, for example Ids.tv_cancel, from another class triggers
        // initialization of Ids if it has not happened yet, and that runs this block first. A read
        // of an inlined field such as Ids.up does not touch the class at all.
        tv_cancel                               = 2131296613;
        tv_content1                             = 2131296615;
        tv_content2                             = 2131296616;
        tv_sure                                 = 2131296654;
        txt_left_title                          = 2131296684;
        txt_main_title                          = 2131296685;
        txt_right_title                         = 2131296686;
    }
}
