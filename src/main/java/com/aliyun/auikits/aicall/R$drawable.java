/*
 * Gives the module's drawable resources integer IDs held in public, non-final static fields;
 * callers read the fields by name and the private constructor rules out instances.
 */
package com.aliyun.auikits.aicall;

public final class R$drawable {
    /**
     * Values rise by one per field from 2131230906 here to 2131230952 at
     * aui_res_animation_waiting, 47 fields in a row, following the alphabetical order of the
     * names.
     */
    public static int aui_bg_entrance_avatar_agent = 2131230906;
    public static int aui_bg_entrance_vision_agent = 2131230907;
    public static int aui_bg_entrance_voice_agent = 2131230908;
    /**
     * Selector and _selected variants, such as aui_bg_function_selector at 2131230909 and
     * aui_bg_function_selector_selected at 2131230910, are separate IDs; which one applies is
     * decided wherever they are used.
     */
    public static int aui_bg_function_selector = 2131230909;
    public static int aui_bg_function_selector_selected = 2131230910;
    public static int aui_bg_in_call_mask = 2131230911;
    public static int aui_bg_reporting_type_selected = 2131230912;
    public static int aui_bg_reporting_type_selector = 2131230913;
    public static int aui_bg_secondary_tips_button = 2131230914;
    public static int aui_bg_secondary_tips_incall = 2131230915;
    public static int aui_bg_voice_print_status = 2131230916;
    public static int aui_btn_conversation_mode_selector = 2131230917;
    public static int aui_btn_entrance_selector = 2131230918;
    public static int aui_btn_function_detail_selector = 2131230919;
    public static int aui_btn_function_detail_selector_selected = 2131230920;
    public static int aui_btn_selector = 2131230921;
    public static int aui_ic_ai_agent = 2131230922;
    public static int aui_ic_audio_tone = 2131230923;
    public static int aui_ic_audio_tone_using = 2131230924;
    public static int aui_ic_back_white = 2131230925;
    public static int aui_ic_camera_direction = 2131230926;
    public static int aui_ic_camera_preview_off = 2131230927;
    public static int aui_ic_camera_preview_on = 2131230928;
    public static int aui_ic_config = 2131230929;
    /**
     * Idle and speaking microphone icons, like the speaker on/off and star blue/gray pairs, are
     * distinct IDs, so showing a change of state means switching which ID is used.
     */
    public static int aui_ic_microphone_idle = 2131230930;
    public static int aui_ic_microphone_speaking = 2131230931;
    public static int aui_ic_more = 2131230932;
    public static int aui_ic_pause_call = 2131230933;
    public static int aui_ic_reporting = 2131230934;
    public static int aui_ic_resume_call = 2131230935;
    public static int aui_ic_scan = 2131230936;
    public static int aui_ic_speaker_off = 2131230937;
    public static int aui_ic_speaker_on = 2131230938;
    public static int aui_ic_star_blue = 2131230939;
    public static int aui_ic_star_gray = 2131230940;
    public static int aui_ic_stop_call = 2131230941;
    public static int aui_ic_stop_call_medium = 2131230942;
    public static int aui_ic_stop_call_small = 2131230943;
    public static int aui_ic_subtitle_robot = 2131230944;
    public static int aui_ic_subtitle_user = 2131230945;
    public static int aui_ic_voice_agent_close = 2131230946;
    public static int aui_ic_voice_mute = 2131230947;
    public static int aui_ic_voice_open = 2131230948;
    public static int aui_layout_base_input_cursor = 2131230949;
    public static int aui_layout_dialog_msg_input_bg = 2131230950;
    public static int aui_layout_dialog_score_bg = 2131230951;
    public static int aui_res_animation_waiting = 2131230952;
    /**
     * The run breaks here: 2131230956 is four above the previous field, so no ID can be computed
     * from a neighbour by adding one.
     */
    public static int beta_tag = 2131230956;

    private R$drawable() {
    }
}
