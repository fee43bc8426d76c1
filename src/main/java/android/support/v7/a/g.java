/*
 * Holds only public static final int constants, one per named id, with no methods and no instance
 * state; other code reads them as plain numbers. Each field is a compile-time constant set from a
 * literal, so the compiler copies its value into every class that reads it. Editing a number here
 * therefore takes effect only in classes compiled again against the new value.
 */
package android.support.v7.a;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the default one
 * exists, but every field is static and an instance would carry no state of its own.
 */
public final class g {
    /**
     * Fields are kept in alphabetical order of name, not numeric order. For example, action0 holds
     * 2131624114 while the next field, action_bar, holds the smaller 2131624066, so a lookup by
     * value has to scan the fields rather than rely on their position.
     */
    public static final int action0 = 2131624114;
    public static final int action_bar = 2131624066;
    /**
     * This is the smallest value in the class, 2131623936, and message at 2131624135 is the
     * largest. That is a spread of 199 for 99 fields, so the values are not one unbroken run from
     * one end to the other.
     */
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624065;
    public static final int action_bar_root = 2131624061;
    public static final int action_bar_spinner = 2131623937;
    public static final int action_bar_subtitle = 2131624033;
    public static final int action_bar_title = 2131624032;
    public static final int action_container = 2131624111;
    public static final int action_context_bar = 2131624067;
    public static final int action_divider = 2131624118;
    public static final int action_image = 2131624112;
    public static final int action_menu_divider = 2131623938;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_mode_bar = 2131624063;
    public static final int action_mode_bar_stub = 2131624062;
    public static final int action_mode_close_button = 2131624034;
    public static final int action_text = 2131624113;
    public static final int actions = 2131624127;
    public static final int activity_chooser_view_content = 2131624035;
    public static final int add = 2131623984;
    /**
     * Names keep their exact spelling and mix styles, such as alertTitle beside action_bar, so
     * code that refers to a field must match that spelling.
     */
    public static final int alertTitle = 2131624054;
    public static final int async = 2131624006;
    public static final int blocking = 2131624007;
    public static final int buttonPanel = 2131624041;
    public static final int cancel_action = 2131624115;
    public static final int checkbox = 2131624057;
    public static final int chronometer = 2131624123;
    public static final int contentPanel = 2131624044;
    public static final int custom = 2131624051;
    public static final int customPanel = 2131624050;
    public static final int decor_content_parent = 2131624064;
    public static final int default_activity_button = 2131624038;
    public static final int edit_query = 2131624068;
    public static final int end_padder = 2131624129;
    public static final int expand_activities_button = 2131624036;
    public static final int expanded_menu = 2131624056;
    public static final int forever = 2131624008;
    public static final int home = 2131623941;
    public static final int icon = 2131624040;
    public static final int icon_group = 2131624128;
    public static final int image = 2131624037;
    public static final int info = 2131624124;
    public static final int italic = 2131624009;
    public static final int line1 = 2131623943;
    public static final int line3 = 2131623944;
    public static final int listMode = 2131623964;
    public static final int list_item = 2131624039;
    public static final int media_actions = 2131624117;
    public static final int message = 2131624135;
    public static final int multiply = 2131623979;
    public static final int none = 2131623969;
    public static final int normal = 2131623965;
    public static final int notification_background = 2131624126;
    public static final int notification_main_column = 2131624120;
    public static final int notification_main_column_container = 2131624119;
    public static final int parentPanel = 2131624043;
    public static final int progress_circular = 2131623946;
    public static final int progress_horizontal = 2131623947;
    public static final int radio = 2131624059;
    public static final int right_icon = 2131624125;
    public static final int right_side = 2131624121;
    public static final int screen = 2131623980;
    public static final int scrollIndicatorDown = 2131624049;
    public static final int scrollIndicatorUp = 2131624045;
    public static final int scrollView = 2131624046;
    public static final int search_badge = 2131624070;
    public static final int search_bar = 2131624069;
    public static final int search_button = 2131624071;
    public static final int search_close_btn = 2131624076;
    public static final int search_edit_frame = 2131624072;
    public static final int search_go_btn = 2131624078;
    public static final int search_mag_icon = 2131624073;
    public static final int search_plate = 2131624074;
    public static final int search_src_text = 2131624075;
    public static final int search_voice_btn = 2131624079;
    public static final int select_dialog_listview = 2131624080;
    public static final int shortcut = 2131624058;
    public static final int spacer = 2131624042;
    public static final int split_action_bar = 2131623951;
    public static final int src_atop = 2131623981;
    public static final int src_in = 2131623982;
    public static final int src_over = 2131623983;
    public static final int status_bar_latest_event_content = 2131624116;
    public static final int submenuarrow = 2131624060;
    public static final int submit_area = 2131624077;
    public static final int tabMode = 2131623966;
    public static final int text = 2131623952;
    public static final int text2 = 2131623953;
    public static final int textSpacerNoButtons = 2131624048;
    public static final int textSpacerNoTitle = 2131624047;
    public static final int time = 2131624122;
    public static final int title = 2131623956;
    public static final int titleDividerNoCustom = 2131624055;
    public static final int title_template = 2131624053;
    public static final int topPanel = 2131624052;
    public static final int uniform = 2131623985;
    public static final int up = 2131623962;
    public static final int wrap_content = 2131623986;
}
