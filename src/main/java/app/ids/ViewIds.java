/*
 * Collects named int view ids as compile-time constants in an abstract class with no other
 * members, so it only holds static values. Each field is static final with a constant initializer,
 * so Java copies the number into any class that reads it when that class is compiled. A change
 * here therefore reaches a reader only once that reader is recompiled. Names appear in character
 * order, and values rise strictly from first to last in the same order, so no two names share a
 * value.
 */
package app.ids;

public abstract class ViewIds {
    /**
     * Values leave gaps rather than counting up by one. For example, action_image is 2131361869
     * and the next entry, action_menu_divider, is 2131361872.
     */
    public static final int action0 = 2131361853;
    public static final int action_bar = 2131361859;
    public static final int action_bar_activity_content = 2131361860;
    public static final int action_bar_container = 2131361861;
    public static final int action_bar_root = 2131361862;
    public static final int action_bar_spinner = 2131361863;
    public static final int action_bar_subtitle = 2131361864;
    public static final int action_bar_title = 2131361865;
    public static final int action_container = 2131361866;
    public static final int action_context_bar = 2131361867;
    public static final int action_divider = 2131361868;
    public static final int action_image = 2131361869;
    public static final int action_menu_divider = 2131361872;
    public static final int action_menu_presenter = 2131361873;
    public static final int action_mode_bar = 2131361874;
    public static final int action_mode_bar_stub = 2131361875;
    public static final int action_mode_close_button = 2131361876;
    public static final int action_text = 2131361878;
    public static final int actions = 2131361880;
    public static final int activity_chooser_view_content = 2131361881;
    /**
     * A new id has to be placed by its name and given a value between its neighbours, or the
     * rising order of values breaks.
     */
    public static final int add = 2131361893;
    public static final int alertTitle = 2131361898;
    public static final int async = 2131361913;
    public static final int blocking = 2131361925;
    public static final int bottom = 2131361926;
    public static final int box_count = 2131361932;
    public static final int button = 2131361939;
    public static final int buttonPanel = 2131361940;
    public static final int cancel_action = 2131361944;
    public static final int cancel_button = 2131361945;
    public static final int center = 2131361949;
    public static final int checkbox = 2131361958;
    public static final int chronometer = 2131361960;
    public static final int com_facebook_device_auth_instructions = 2131361972;
    public static final int com_facebook_fragment_container = 2131361973;
    public static final int com_facebook_login_fragment_progress_bar = 2131361974;
    public static final int com_facebook_smart_instructions_0 = 2131361975;
    public static final int com_facebook_smart_instructions_or = 2131361976;
    public static final int confirmation_code = 2131361995;
    public static final int contentPanel = 2131362000;
    public static final int custom = 2131362009;
    public static final int customPanel = 2131362012;
    public static final int decor_content_parent = 2131362020;
    public static final int default_activity_button = 2131362021;
    public static final int edit_query = 2131362054;
    public static final int end_padder = 2131362098;
    public static final int expand_activities_button = 2131362103;
    public static final int expanded_menu = 2131362104;
    public static final int forever = 2131362129;
    public static final int home = 2131362156;
    public static final int icon = 2131362160;
    public static final int icon_group = 2131362175;
    public static final int image = 2131362189;
    public static final int info = 2131362221;
    public static final int inline = 2131362222;
    public static final int italic = 2131362227;
    public static final int left = 2131362310;
    public static final int line1 = 2131362317;
    public static final int line3 = 2131362318;
    public static final int listMode = 2131362400;
    public static final int list_item = 2131362402;
    public static final int media_actions = 2131362444;
    public static final int message = 2131362445;
    public static final int multiply = 2131362480;
    public static final int none = 2131362497;
    public static final int normal = 2131362498;
    public static final int notification_background = 2131362500;
    public static final int notification_main_column = 2131362501;
    public static final int notification_main_column_container = 2131362502;
    public static final int open_graph = 2131362513;
    public static final int page = 2131362532;
    public static final int parentPanel = 2131362536;
    public static final int progress_bar = 2131362553;
    public static final int progress_circular = 2131362554;
    public static final int progress_horizontal = 2131362555;
    public static final int radio = 2131362562;
    public static final int right = 2131362691;
    public static final int right_icon = 2131362694;
    public static final int right_side = 2131362695;
    public static final int screen = 2131362714;
    public static final int scrollIndicatorDown = 2131362716;
    public static final int scrollIndicatorUp = 2131362717;
    public static final int scrollView = 2131362718;
    /**
     * The search_ entries take consecutive values from 2131362720 to 2131362729, one per name.
     */
    public static final int search_badge = 2131362720;
    public static final int search_bar = 2131362721;
    public static final int search_button = 2131362722;
    public static final int search_close_btn = 2131362723;
    public static final int search_edit_frame = 2131362724;
    public static final int search_go_btn = 2131362725;
    public static final int search_mag_icon = 2131362726;
    public static final int search_plate = 2131362727;
    public static final int search_src_text = 2131362728;
    public static final int search_voice_btn = 2131362729;
    public static final int select_dialog_listview = 2131362730;
    public static final int shortcut = 2131362737;
    public static final int spacer = 2131362754;
    public static final int split_action_bar = 2131362758;
    /**
     * src_atop, src_in and src_over take three consecutive values, 2131362763 to 2131362765.
     */
    public static final int src_atop = 2131362763;
    public static final int src_in = 2131362764;
    public static final int src_over = 2131362765;
    public static final int standard = 2131362766;
    public static final int status_bar_latest_event_content = 2131362774;
    public static final int submenuarrow = 2131362780;
    public static final int submit_area = 2131362781;
    public static final int tabMode = 2131362795;
    public static final int tag_transition_group = 2131362806;
    public static final int text = 2131362810;
    public static final int text2 = 2131362811;
    public static final int textSpacerNoButtons = 2131362813;
    public static final int textSpacerNoTitle = 2131362814;
    public static final int time = 2131362827;
    public static final int title = 2131362831;
    public static final int titleDividerNoCustom = 2131362840;
    public static final int title_template = 2131362867;
    public static final int top = 2131362872;
    public static final int topPanel = 2131362873;
    /**
     * uniform at 2131363071 follows topPanel at 2131362873, a gap of 198 and the largest between
     * neighbours here.
     */
    public static final int uniform = 2131363071;
    public static final int unknown = 2131363072;
    public static final int up = 2131363074;
    /**
     * wrap_content holds the highest value, 2131363100, so any name sorting after it needs a
     * larger number.
     */
    public static final int wrap_content = 2131363100;
}
