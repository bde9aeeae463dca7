/*
 * Assigns the module's layout resources integer IDs through public, non-final static fields; the
 * private constructor leaves only the statics to use.
 */
package com.aliyun.auikits.aicall;

public final class R$layout {
    public static int activity_auiaicall = 2131623969;
    public static int activity_auiaicall_in_call = 2131623970;
    public static int card_audio_tone = 2131624035;
    public static int dialog_aicall_common_tips = 2131624064;
    public static int dialog_aicall_entrance_setting = 2131624065;
    public static int dialog_aicall_rating = 2131624066;
    public static int dialog_aicall_reporting = 2131624067;
    public static int dialog_aicall_setting = 2131624068;
    /**
     * The four action layouts run 2131624238 to 2131624241; they share suffixes with the
     * action_layer_ view IDs in R$id but are different numbers, so a layout ID cannot stand in for
     * a view ID.
     */
    public static int layout_auiaicall_in_call_action_push_to_talk_video = 2131624238;
    public static int layout_auiaicall_in_call_action_push_to_talk_voice = 2131624239;
    public static int layout_auiaicall_in_call_action_video = 2131624240;
    public static int layout_auiaicall_in_call_action_voice = 2131624241;
    public static int layout_base_loading_more_view = 2131624242;
    public static int layout_fragment_aicall_preview = 2131624243;
    public static int layout_function_detail_custom = 2131624244;
    public static int layout_function_detail_official = 2131624245;
    /**
     * The two sub_layout_score_ IDs, 2131624418 and 2131624419, are adjacent.
     */
    public static int sub_layout_score_big = 2131624418;
    public static int sub_layout_score_small = 2131624419;

    private R$layout() {
    }
}
