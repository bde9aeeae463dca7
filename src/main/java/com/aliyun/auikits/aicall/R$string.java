/*
 * Gives the module's string resources integer IDs in public, non-final static fields; values
 * follow the alphabetical order of the names with gaps, so related messages share a prefix and
 * often a consecutive run. The private constructor keeps the class to statics only.
 */
package com.aliyun.auikits.aicall;

public final class R$string {
    /**
     * The four ai_agent_ fields run 2132017184 to 2132017187 without gaps.
     */
    public static int ai_agent_human_takeover_connect = 2132017184;
    public static int ai_agent_human_takeover_will_start = 2132017185;
    public static int ai_agent_leave_notify_default = 2132017186;
    public static int ai_agent_leave_notify_long_time_idle = 2132017187;
    public static int ai_audio_call = 2132017188;
    public static int ambient_noise_handling = 2132017189;
    public static int audio_tone_selector = 2132017203;
    public static int call_connection_tips = 2132017244;
    public static int call_delay = 2132017245;
    /**
     * The eight call_error_ fields run without gaps from 2132017246 to 2132017253;
     * call_error_default is one ID among them, not a base value to offset from.
     */
    public static int call_error_agent_not_found = 2132017246;
    public static int call_error_agent_subscription_required = 2132017247;
    public static int call_error_connection_failed = 2132017248;
    public static int call_error_default = 2132017249;
    public static int call_error_kicked_by_system = 2132017250;
    public static int call_error_kicked_by_user_replace = 2132017251;
    public static int call_error_local_device_exception = 2132017252;
    public static int call_error_start_failed = 2132017253;
    public static int call_error_token_expired = 2132017254;
    public static int call_over_tips = 2132017262;
    /**
     * camera_off and camera_on, like speaker_off/speaker_on and
     * debug_mode_disable/debug_mode_enable, are separate IDs; picking the one matching the current
     * state is up to the reader.
     */
    public static int camera_off = 2132017264;
    public static int camera_on = 2132017265;
    public static int complete_rating_tips = 2132017298;
    /**
     * The six config_ fields run 2132017299 to 2132017304, with separate open and close toast IDs
     * for the interrupt setting.
     */
    public static int config_audio_tone_tips = 2132017299;
    public static int config_audio_tone_title = 2132017300;
    public static int config_interrupt_tips = 2132017301;
    public static int config_interrupt_title = 2132017302;
    public static int config_interrupt_title_close_toast = 2132017303;
    public static int config_interrupt_title_open_toast = 2132017304;
    /**
     * copied at 2132017307 sorts before copy at 2132017308 because the names are compared
     * character by character.
     */
    public static int copied = 2132017307;
    public static int copy = 2132017308;
    public static int custom_agent = 2132017309;
    public static int debug_mode_disable = 2132017312;
    public static int debug_mode_enable = 2132017313;
    public static int delete_voiceprint = 2132017317;
    public static int dialog_robot_cancel = 2132017327;
    public static int dialog_robot_confirm = 2132017328;
    public static int dialog_robot_id_tips = 2132017329;
    public static int dialog_robot_title = 2132017330;
    public static int digital_human_call = 2132017334;
    public static int entry_title = 2132017345;
    /**
     * The four error_tips_ fields run 2132017365 to 2132017368.
     */
    public static int error_tips_asr_unavailable = 2132017365;
    public static int error_tips_avatar_agent_unavailable = 2132017366;
    public static int error_tips_avatar_leave_join = 2132017367;
    public static int error_tips_avatar_subscribe_fail = 2132017368;
    public static int et_token_hints = 2132017369;
    public static int foreground_service_tips = 2132017432;
    public static int in_call_text = 2132017505;
    public static int interaction_experience = 2132017514;
    /**
     * After interaction_experience at 2132017514 the values jump to 2132018237, so the numeric
     * distance between IDs carries no meaning.
     */
    public static int layout_base_load_complete = 2132018237;
    public static int layout_base_load_end = 2132018238;
    public static int layout_base_load_failed = 2132018239;
    public static int layout_base_loading = 2132018240;
    public static int main_speaker_not_recognized = 2132018302;
    public static int mode_natural_conversation = 2132018340;
    public static int mode_push_to_talk = 2132018341;
    public static int mute_call = 2132018409;
    public static int official_agent = 2132018428;
    public static int overall_rating = 2132018439;
    /**
     * pause_call and resume_call, 2132018447 and 2132018538, are far apart; toggling between them
     * means holding both fields, not computing one from the other.
     */
    public static int pause_call = 2132018447;
    public static int permission_tips = 2132018453;
    public static int push_to_talk = 2132018503;
    public static int release_to_send = 2132018517;
    public static int reporting_desc_hint = 2132018519;
    public static int reporting_id_display = 2132018520;
    public static int reporting_title = 2132018521;
    /**
     * reporting_type through reporting_type_tips are eight consecutive values, 2132018522 to
     * 2132018529, with six type labels between the heading and the tips.
     */
    public static int reporting_type = 2132018522;
    public static int reporting_type_function_bugs = 2132018523;
    public static int reporting_type_function_unavailable = 2132018524;
    public static int reporting_type_media_quality = 2132018525;
    public static int reporting_type_others = 2132018526;
    public static int reporting_type_response_inaccurate = 2132018527;
    public static int reporting_type_response_slow = 2132018528;
    public static int reporting_type_tips = 2132018529;
    public static int reset_voiceprint = 2132018531;
    public static int resume_call = 2132018538;
    /**
     * The six robot_ tips fields are consecutive, 2132018540 to 2132018545, with the speaking tip
     * split into two IDs, with and without voice interrupt.
     */
    public static int robot_listening_tips = 2132018540;
    public static int robot_pause_tips = 2132018541;
    public static int robot_speaking_tips = 2132018542;
    public static int robot_speaking_tips_without_voice_interrupt = 2132018543;
    public static int robot_thinking_tips = 2132018544;
    public static int robot_waiting_tips = 2132018545;
    public static int room_entrance_text = 2132018546;
    public static int setting_title = 2132018575;
    public static int skip = 2132018581;
    public static int speaker_off = 2132018608;
    public static int speaker_on = 2132018609;
    public static int stop_call = 2132018635;
    public static int submit = 2132018640;
    public static int submitted = 2132018641;
    public static int tantan_speaking_officer = 2132018648;
    public static int temporary_experience_token = 2132018652;
    public static int tips_authorization_invalidate = 2132018654;
    public static int tips_exit = 2132018655;
    public static int tips_notice_before_connected = 2132018656;
    /**
     * The three token_ fields run 2132018667 to 2132018669.
     */
    public static int token_expired_tips = 2132018667;
    public static int token_resource_exhausted = 2132018668;
    public static int token_time_lit_tips = 2132018669;
    /**
     * unmute_call at 2132018679 and mute_call at 2132018409 are unrelated numbers despite naming
     * opposite actions.
     */
    public static int unmute_call = 2132018679;
    public static int user_mute_tips = 2132018682;
    public static int vision_agent_call = 2132018698;
    public static int voice_quality_realism = 2132018700;
    public static int voice_recognition_accuracy = 2132018701;
    /**
     * voiceprint_disable and voiceprint_enable are adjacent, 2132018702 and 2132018703.
     */
    public static int voiceprint_disable = 2132018702;
    public static int voiceprint_enable = 2132018703;
    public static int voiceprint_recognition_test_desc = 2132018704;
    public static int voiceprint_recognition_test_title = 2132018705;
    /**
     * Last and largest ID here, 2132018706.
     */
    public static int voiceprint_recognized = 2132018706;

    private R$string() {
    }
}
