/*
 * Holds named int constants behind a private constructor, so the class serves only its static
 * fields. Every name here also appears in PermissionStrings with the same value. PermissionStrings
 * also has further fields that are absent here.
 */
package ui.strings;

public final class StringResources {
    /**
     * The fields are public static and not final, so an assignment anywhere changes the value
     * every reader sees. This class and PermissionStrings keep separate copies, and changing one
     * does not change the other.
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
     * The abc_ fields above are consecutive. These three are consecutive too, but sit far above
     * the abc_ run.
     */
    public static int permission_not_available_message = 2131952031;
    public static int permission_not_available_open_settings_option = 2131952032;
    public static int permission_not_available_title = 2131952033;
    /**
     * These last two are not adjacent to each other or to the fields before them.
     */
    public static int search_menu_title = 2131952060;
    public static int status_bar_notification_info_overflow = 2131952073;

    /**
     * Private and empty, which blocks instantiation from outside the class.
     */
    private StringResources() {
    }
}
