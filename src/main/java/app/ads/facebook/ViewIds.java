/*
 * Holds fixed int view identifiers as compile-time constants. Code that refers to them has the
 * numbers inlined, so an edit here reaches that code only after it is recompiled.
 */
package app.ads.facebook;

public final class ViewIds {
    /**
     * The entries run in ascending numeric order rather than by name, which is why title and top
     * come after the zenletia_ group.
     */
    public static final int action_container = 2131230767;
    public static final int action_divider = 2131230769;
    public static final int action_image = 2131230770;
    public static final int action_text = 2131230776;
    public static final int actions = 2131230777;
    public static final int async = 2131230790;
    public static final int blocking = 2131230793;
    public static final int bottom = 2131230794;
    public static final int chronometer = 2131230812;
    public static final int end = 2131230826;
    public static final int forever = 2131230862;
    /**
     * icon and zenletia_icon are separate ids, so a lookup by one will not find a view tagged with
     * the other.
     */
    public static final int icon = 2131230872;
    public static final int icon_group = 2131230873;
    public static final int info = 2131230876;
    public static final int italic = 2131230877;
    public static final int left = 2131230879;
    public static final int line1 = 2131230880;
    public static final int line3 = 2131230881;
    public static final int none = 2131230896;
    public static final int normal = 2131230897;
    public static final int notification_background = 2131230898;
    public static final int notification_main_column = 2131230899;
    public static final int notification_main_column_container = 2131230900;
    public static final int right = 2131230915;
    public static final int right_icon = 2131230916;
    public static final int right_side = 2131230917;
    public static final int start = 2131230944;
    public static final int tag_transition_group = 2131230958;
    public static final int tag_unhandled_key_event_manager = 2131230959;
    public static final int tag_unhandled_key_listeners = 2131230960;
    public static final int text = 2131230961;
    public static final int text2 = 2131230962;
    public static final int time = 2131230967;
    /**
     * The zenletia_ ids belong to the same fixed numbering as the rest and must change together with
     * the layouts that use them.
     */
    public static final int zenletia_admob_app = 2131230971;
    public static final int zenletia_body = 2131230973;

    public static final int zenletia_bottom = 2131230974;
    public static final int zenletia_cancel = 2131230975;
    public static final int zenletia_confirm = 2131230976;
    public static final int zenletia_desc = 2131230977;
    public static final int zenletia_icon = 2131230978;
    public static final int zenletia_install = 2131230979;
    public static final int zenletia_loading = 2131230980;
    public static final int zenletia_media = 2131230981;
    public static final int zenletia_msg = 2131230982;
    public static final int zenletia_stars = 2131230991;
    public static final int zenletia_store = 2131230992;

    /**
     * zenletia_title and title likewise differ, and title sits right after the zenletia_ group
     * because of its value.
     */
    public static final int zenletia_title = 2131230993;
    public static final int zenletia_top = 2131230994;
    public static final int title = 2131230995;
    /**
     * Every value in this class is distinct, and each must stay so, because two views sharing one
     * id would make a lookup by that id ambiguous.
     */
    public static final int top = 2131231002;
}
