/*
 * Holds fixed int layout identifiers as compile-time constants. Code that refers to them has the
 * numbers inlined, so a change here reaches that code only after it is recompiled.
 */
package app.ads.facebook;

public final class LayoutIds {
    public static final int notification_action = 2131427372;
    public static final int notification_action_tombstone = 2131427373;
    public static final int notification_template_custom_big = 2131427380;
    public static final int notification_template_icon_group = 2131427381;
    public static final int notification_template_part_chronometer = 2131427385;
    public static final int notification_template_part_time = 2131427386;
    public static final int zenletia_dialog_like = 2131427395;
    public static final int zenletia_dialog_loading = 2131427396;
    public static final int zenletia_dialog_tips = 2131427397;
    public static final int zenletia_facebook_nad_pyp2 = 2131427398;
}
