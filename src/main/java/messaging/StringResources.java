/*
 * Holds named int ids as public static fields, grouped by name prefix, with values increasing in
 * declaration order. Callers read them directly through the class name; the class has no behaviour
 * of its own.
 */
package messaging;

/**
 * The fields are static but not final, so they are not compile-time constants: a switch cannot use
 * them as case labels, and any code can reassign one, which every later reader would then see.
 */
public final class StringResources {
    /**
     * The abc_ group runs in steps of one, from 2131951616 here to 2131951642 for
     * abc_toolbar_collapse_description, so its 27 fields are contiguous.
     */
    public static int abc_action_bar_home_description = 2131951616;
    public static int abc_action_bar_up_description = 2131951617;
    public static int abc_action_menu_overflow_description = 2131951618;
    public static int abc_action_mode_done = 2131951619;
    public static int abc_activity_chooser_view_see_all = 2131951620;
    public static int abc_activitychooserview_choose_application = 2131951621;
    public static int abc_capital_off = 2131951622;
    public static int abc_capital_on = 2131951623;
    public static int abc_menu_alt_shortcut_label = 2131951624;
    public static int abc_menu_ctrl_shortcut_label = 2131951625;
    public static int abc_menu_delete_shortcut_label = 2131951626;
    public static int abc_menu_enter_shortcut_label = 2131951627;
    public static int abc_menu_function_shortcut_label = 2131951628;
    public static int abc_menu_meta_shortcut_label = 2131951629;
    public static int abc_menu_shift_shortcut_label = 2131951630;
    public static int abc_menu_space_shortcut_label = 2131951631;
    public static int abc_menu_sym_shortcut_label = 2131951632;
    public static int abc_prepend_shortcut_label = 2131951633;
    public static int abc_search_hint = 2131951634;
    public static int abc_searchview_description_clear = 2131951635;
    public static int abc_searchview_description_query = 2131951636;
    public static int abc_searchview_description_search = 2131951637;
    public static int abc_searchview_description_submit = 2131951638;
    public static int abc_searchview_description_voice = 2131951639;
    public static int abc_shareactionprovider_share_with = 2131951640;
    public static int abc_shareactionprovider_share_with_application = 2131951641;
    public static int abc_toolbar_collapse_description = 2131951642;
    /**
     * The value jumps from 2131951642 to 2131951645 here, so the two numbers in between are not
     * assigned in this class.
     */
    public static int androidx_startup = 2131951645;
    /**
     * The common_ group is contiguous again, 2131951700 through 2131951717, eighteen fields.
     */
    public static int common_google_play_services_enable_button = 2131951700;
    public static int common_google_play_services_enable_text = 2131951701;
    public static int common_google_play_services_enable_title = 2131951702;
    public static int common_google_play_services_install_button = 2131951703;
    public static int common_google_play_services_install_text = 2131951704;
    public static int common_google_play_services_install_title = 2131951705;
    public static int common_google_play_services_notification_channel_name = 2131951706;
    public static int common_google_play_services_notification_ticker = 2131951707;
    public static int common_google_play_services_unknown_issue = 2131951708;
    public static int common_google_play_services_unsupported_text = 2131951709;
    public static int common_google_play_services_update_button = 2131951710;
    public static int common_google_play_services_update_text = 2131951711;
    public static int common_google_play_services_update_title = 2131951712;
    public static int common_google_play_services_updating_text = 2131951713;
    public static int common_google_play_services_wear_update_text = 2131951714;
    public static int common_open_on_phone = 2131951715;
    public static int common_signin_button_text = 2131951716;
    public static int common_signin_button_text_long = 2131951717;
    /**
     * Gaps also sit between later groups: 2131951717 to 2131951720 here, then on to 2131951810 for
     * the fallback_ entries.
     */
    public static int copy_toast_msg = 2131951720;
    public static int fallback_menu_item_copy_link = 2131951810;
    public static int fallback_menu_item_open_in_browser = 2131951811;
    public static int fallback_menu_item_share_link = 2131951812;
    public static int fcm_fallback_notification_channel_label = 2131951813;
    /**
     * Message and title pairs sit on adjacent values, 2131951838 and 2131951839 here.
     */
    public static int location_permission_missing_message = 2131951838;
    public static int location_permission_missing_title = 2131951839;
    public static int notification_permission_name_for_title = 2131952006;
    public static int notification_permission_settings_message = 2131952007;
    /**
     * The permission_not_available_ trio is contiguous, 2131952031 to 2131952033.
     */
    public static int permission_not_available_message = 2131952031;
    public static int permission_not_available_open_settings_option = 2131952032;
    public static int permission_not_available_title = 2131952033;
    public static int search_menu_title = 2131952060;
    public static int status_bar_notification_info_overflow = 2131952073;

    /**
     * The private constructor blocks instantiation outside this class, leaving the static fields
     * as the only way in.
     */
    private StringResources() {
    }
}
