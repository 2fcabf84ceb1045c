/*
 * Holds integer IDs for color resources as public static final int fields that callers read by
 * name, with no methods and no other state. Most fields are initialized with a literal, which
 * makes them compile-time constants that javac copies into every class that reads them. circle,
 * rect and triangle are instead declared blank and get their values in the static block at the
 * end. Within the class the values rise strictly along the declaration order, which follows the
 * ASCII order of the names, so no two fields share an ID.
 */
package app.resources;

/** Color resource IDs. */
public final class Colors {
    /**
     * Literal initializers make these constant variables: a class compiled against this one holds
     * the number itself, so changing a value here has no effect on that class until it is rebuilt
     * too.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099655;
    public static final int abc_background_cache_hint_selector_material_light = 2131099656;
    public static final int abc_btn_colored_borderless_text_material = 2131099657;
    public static final int abc_btn_colored_text_material = 2131099658;
    public static final int abc_color_highlight_material = 2131099659;
    public static final int abc_hint_foreground_material_dark = 2131099660;
    public static final int abc_hint_foreground_material_light = 2131099661;
    public static final int abc_input_method_navigation_guard = 2131099662;
    public static final int abc_primary_text_disable_only_material_dark = 2131099663;
    public static final int abc_primary_text_disable_only_material_light = 2131099664;
    /**
     * The _dark and _light variants sit next to each other with consecutive values, for example
     * 2131099665 for this field and 2131099666 for the light one below. A new field has to go
     * where its name sorts, with a value between its neighbours, for the ascending order to hold.
     */
    public static final int abc_primary_text_material_dark = 2131099665;
    public static final int abc_primary_text_material_light = 2131099666;
    public static final int abc_search_url_text = 2131099667;
    public static final int abc_search_url_text_normal = 2131099668;
    public static final int abc_search_url_text_pressed = 2131099669;
    public static final int abc_search_url_text_selected = 2131099670;
    public static final int abc_secondary_text_material_dark = 2131099671;
    public static final int abc_secondary_text_material_light = 2131099672;
    public static final int abc_tint_btn_checkable = 2131099673;
    public static final int abc_tint_default = 2131099674;
    public static final int abc_tint_edittext = 2131099675;
    public static final int abc_tint_seek_thumb = 2131099676;
    public static final int abc_tint_spinner = 2131099677;
    public static final int abc_tint_switch_track = 2131099678;
    public static final int accent_material_dark = 2131099679;
    public static final int accent_material_light = 2131099680;
    public static final int background_floating_material_dark = 2131099681;
    public static final int background_floating_material_light = 2131099682;
    public static final int background_material_dark = 2131099683;
    public static final int background_material_light = 2131099684;
    public static final int black = 2131099685;
    public static final int bright_foreground_disabled_material_dark = 2131099686;
    public static final int bright_foreground_disabled_material_light = 2131099687;
    public static final int bright_foreground_inverse_material_dark = 2131099688;
    public static final int bright_foreground_inverse_material_light = 2131099689;
    public static final int bright_foreground_material_dark = 2131099690;
    public static final int bright_foreground_material_light = 2131099691;
    public static final int button_material_dark = 2131099693;
    public static final int button_material_light = 2131099694;
    /**
     * Declared without an initializer, so this is a blank final that the static block must assign
     * exactly once; javac rejects the class if that assignment is missing or repeated. Because it
     * is not a constant variable, it cannot be used as a switch case label or an annotation value,
     * and each read goes through the field at run time.
     */
    public static final int circle;
    public static final int design_bottom_navigation_shadow_color = 2131099702;
    public static final int design_error = 2131099703;
    public static final int design_fab_shadow_end_color = 2131099704;
    public static final int design_fab_shadow_mid_color = 2131099705;
    public static final int design_fab_shadow_start_color = 2131099706;
    public static final int design_fab_stroke_end_inner_color = 2131099707;
    public static final int design_fab_stroke_end_outer_color = 2131099708;
    public static final int design_fab_stroke_top_inner_color = 2131099709;
    public static final int design_fab_stroke_top_outer_color = 2131099710;
    public static final int design_snackbar_background_color = 2131099711;
    public static final int design_tint_password_toggle = 2131099712;
    public static final int dialog_bg = 2131099713;
    public static final int dim_foreground_disabled_material_dark = 2131099714;
    public static final int dim_foreground_disabled_material_light = 2131099715;
    public static final int dim_foreground_material_dark = 2131099716;
    public static final int dim_foreground_material_light = 2131099717;
    public static final int foreground_material_dark = 2131099719;
    public static final int foreground_material_light = 2131099720;
    public static final int gray = 2131099721;
    public static final int highlighted_text_material_dark = 2131099723;
    public static final int highlighted_text_material_light = 2131099724;
    public static final int material_blue_grey_800 = 2131099727;
    public static final int material_blue_grey_900 = 2131099728;
    public static final int material_blue_grey_950 = 2131099729;
    public static final int material_deep_teal_200 = 2131099730;
    public static final int material_deep_teal_500 = 2131099731;
    public static final int material_grey_100 = 2131099732;
    public static final int material_grey_300 = 2131099733;
    public static final int material_grey_50 = 2131099734;
    public static final int material_grey_600 = 2131099735;
    public static final int material_grey_800 = 2131099736;
    public static final int material_grey_850 = 2131099737;
    public static final int material_grey_900 = 2131099738;
    public static final int notification_action_color_filter = 2131099740;
    public static final int notification_icon_bg_color = 2131099741;
    public static final int notification_material_background_media_default_color = 2131099742;
    public static final int primary_dark_material_dark = 2131099743;
    public static final int primary_dark_material_light = 2131099744;
    public static final int primary_material_dark = 2131099745;
    public static final int primary_material_light = 2131099746;
    public static final int primary_text_default_material_dark = 2131099747;
    public static final int primary_text_default_material_light = 2131099748;
    public static final int primary_text_disabled_material_dark = 2131099749;
    public static final int primary_text_disabled_material_light = 2131099750;
    /**
     * Like circle, this is a blank final. Its value 2131099751 still falls between
     * primary_text_disabled_material_light at 2131099750 and ripple_material_dark at 2131099752,
     * so the ascending order holds across both kinds of declaration.
     */
    public static final int rect;
    public static final int ripple_material_dark = 2131099752;
    public static final int ripple_material_light = 2131099753;
    public static final int secondary_text_default_material_dark = 2131099754;
    public static final int secondary_text_default_material_light = 2131099755;
    public static final int secondary_text_disabled_material_dark = 2131099756;
    public static final int secondary_text_disabled_material_light = 2131099757;
    public static final int shadow = 2131099759;
    public static final int switch_thumb_disabled_material_dark = 2131099769;
    public static final int switch_thumb_disabled_material_light = 2131099770;
    public static final int switch_thumb_material_dark = 2131099771;
    public static final int switch_thumb_material_light = 2131099772;
    public static final int switch_thumb_normal_material_dark = 2131099773;
    public static final int switch_thumb_normal_material_light = 2131099774;
    /**
     * Another blank final, set to 2131099779 in the static block, which places it between
     * switch_thumb_normal_material_light and view_bg.
     */
    public static final int triangle;
    public static final int view_bg = 2131099780;
    public static final int white = 2131099781;

    static {
        // Static initializers run in source order, so until this block executes the three blank
        // finals hold 0. A qualified read such as Colors.circle from initializer code placed above
        // this block would see 0 rather than the ID.
        circle                                          = 2131099695;
        rect                                            = 2131099751;
        triangle                                        = 2131099779;
    }
}
