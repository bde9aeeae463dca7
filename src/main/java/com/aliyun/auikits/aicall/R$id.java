/*
 * Holds the module's view IDs as public, non-final static int fields. Values grow with the
 * alphabetical order of the names but skip numbers, so adjacency in the list says nothing about
 * the gap between two IDs. The private constructor leaves the class with statics only.
 */
package com.aliyun.auikits.aicall;

public final class R$id {
    /**
     * The five action_layer fields are consecutive, 2131427413 to 2131427417, one for the plain
     * layer and one each for the push_to_talk_video, push_to_talk_voice, video and voice variants.
     */
    public static int action_layer = 2131427413;
    public static int action_layer_push_to_talk_video = 2131427414;
    public static int action_layer_push_to_talk_voice = 2131427415;
    public static int action_layer_video = 2131427416;
    public static int action_layer_voice = 2131427417;
    public static int avatar_layer = 2131427451;
    public static int btn_back = 2131427574;
    public static int btn_call_secondary_tips = 2131427575;
    public static int btn_camera = 2131427576;
    public static int btn_camera_direction = 2131427577;
    public static int btn_cancel = 2131427578;
    public static int btn_close_full_screen_subtitle = 2131427579;
    public static int btn_confirm = 2131427580;
    public static int btn_create_room = 2131427581;
    public static int btn_delete_voiceprint = 2131427582;
    /**
     * btn_more at 2131427584 sits two above btn_delete_voiceprint at 2131427582, an example of the
     * skipped numbers; code must not rely on a step of one.
     */
    public static int btn_more = 2131427584;
    public static int btn_mute_call = 2131427585;
    public static int btn_push_to_talk = 2131427586;
    public static int btn_speaker = 2131427588;
    public static int btn_stop_call = 2131427589;
    public static int divider = 2131427808;
    /**
     * The four et_ fields, 2131427848, 2131427852, 2131427861 and 2131427862, keep name order but
     * not even spacing.
     */
    public static int et_boot_user_data = 2131427848;
    public static int et_experience_token = 2131427852;
    public static int et_reporting_desc = 2131427861;
    public static int et_robot_id = 2131427862;
    public static int function_bar = 2131427965;
    /**
     * The five stars run 2131428024 to 2131428028, so ic_starN equals 2131428023 plus N here, e.g.
     * ic_star3 is 2131428026; the fields, not the sum, stay valid if values change.
     */
    public static int ic_star1 = 2131428024;
    public static int ic_star2 = 2131428025;
    public static int ic_star3 = 2131428026;
    public static int ic_star4 = 2131428027;
    public static int ic_star5 = 2131428028;
    /**
     * iv_audio_tone and iv_audio_tone_tag are consecutive, 2131428076 and 2131428077, yet name two
     * different views.
     */
    public static int iv_audio_tone = 2131428076;
    public static int iv_audio_tone_tag = 2131428077;
    public static int iv_camera = 2131428082;
    public static int iv_entrance_preview = 2131428094;
    public static int iv_mute_call = 2131428108;
    public static int iv_push_to_talk = 2131428122;
    public static int iv_speaker = 2131428129;
    public static int iv_stop_call = 2131428132;
    public static int iv_subtitle = 2131428133;
    /**
     * The six layer_ fields run 2131428145 to 2131428150 without gaps; the function-detail group
     * shares a prefix but each view is looked up by its own ID.
     */
    public static int layer_function_detail = 2131428145;
    public static int layer_function_detail_agent_id = 2131428146;
    public static int layer_function_detail_custom = 2131428147;
    public static int layer_function_detail_official = 2131428148;
    public static int layer_reporting_detail = 2131428149;
    public static int layer_score_detail = 2131428150;
    /**
     * Each sv_ field further down has an ll_ field with the same suffix, such as ll_deposit and
     * sv_deposit, and most also have a tv_ partner; they remain separate IDs.
     */
    public static int ll_ai_agent_logo = 2131428200;
    public static int ll_audio_dump = 2131428203;
    public static int ll_audio_tip = 2131428204;
    public static int ll_audio_tone_config = 2131428205;
    public static int ll_audio_tone_list = 2131428206;
    public static int ll_boot_push_to_talk = 2131428214;
    public static int ll_boot_use_voice_print = 2131428215;
    public static int ll_boot_user_data = 2131428216;
    public static int ll_call_secondary_tips = 2131428219;
    public static int ll_deposit = 2131428223;
    public static int ll_full_screen_subtitle = 2131428229;
    public static int ll_interrupt_config = 2131428235;
    public static int ll_parent = 2131428248;
    public static int ll_robot_id = 2131428266;
    /**
     * The five ll_score_ fields and ll_sum_score are separate IDs; ll_score_call_delay at
     * 2131428267 and ll_score_interaction_experience at 2131428269 again skip a number.
     */
    public static int ll_score_call_delay = 2131428267;
    public static int ll_score_interaction_experience = 2131428269;
    public static int ll_score_noise_handling = 2131428270;
    public static int ll_score_voice_quality_realism = 2131428271;
    public static int ll_score_voice_recognition_accuracy = 2131428272;
    public static int ll_server_type = 2131428274;
    public static int ll_share_boot_use_demo_app_server = 2131428275;
    public static int ll_subtitle = 2131428281;
    public static int ll_sum_score = 2131428283;
    public static int ll_use_rtc_pre_env = 2131428291;
    public static int ll_voiceprint = 2131428298;
    public static int ll_voiceprint_status = 2131428299;
    public static int ll_voiceprint_title = 2131428300;
    public static int llay_bottom_bar = 2131428305;
    /**
     * The four load_more_ fields are consecutive, 2131428306 to 2131428309, with loading_text two
     * further on at 2131428311.
     */
    public static int load_more_load_complete_view = 2131428306;
    public static int load_more_load_end_view = 2131428307;
    public static int load_more_load_fail_view = 2131428308;
    public static int load_more_loading_view = 2131428309;
    public static int loading_text = 2131428311;
    public static int progress_bar = 2131428499;
    public static int rv_audio_tone_list = 2131428581;
    public static int small_avatar_layer = 2131428688;
    public static int small_avatar_layer_container = 2131428689;
    public static int speech_animation_view = 2131428698;
    public static int srl_audio_tone_list = 2131428711;
    /**
     * All eleven sv_ fields run without gaps from 2131428736 to 2131428746, in the alphabetical
     * order of their suffixes.
     */
    public static int sv_audio_dump = 2131428736;
    public static int sv_audio_tip = 2131428737;
    public static int sv_boot_push_to_talk = 2131428738;
    public static int sv_boot_use_voice_print = 2131428739;
    public static int sv_deposit = 2131428740;
    public static int sv_full_screen_subtitle = 2131428741;
    public static int sv_interrupt_config = 2131428742;
    public static int sv_server_type = 2131428743;
    public static int sv_share_boot_use_demo_app_server = 2131428744;
    public static int sv_use_rtc_pre_env = 2131428745;
    public static int sv_voiceprint = 2131428746;
    /**
     * tab_function_detail_call_type and viewpager_function_detail_call_type share a suffix but lie
     * far apart, 2131428756 and 2131429151, because their names sort far apart.
     */
    public static int tab_function_detail_call_type = 2131428756;
    /**
     * title is a plain, unprefixed name; its ID 2131428803 is unrelated to tv_ai_call_title or
     * tv_dialog_title.
     */
    public static int title = 2131428803;
    public static int top_bar = 2131428815;
    public static int tv_ai_agent = 2131428838;
    public static int tv_ai_call_title = 2131428839;
    public static int tv_audio_dump = 2131428845;
    public static int tv_audio_tip = 2131428846;
    public static int tv_audio_tone_selector = 2131428847;
    public static int tv_audio_tone_title = 2131428848;
    public static int tv_boot_push_to_talk = 2131428855;
    public static int tv_boot_use_voice_print = 2131428856;
    public static int tv_call_duration = 2131428857;
    public static int tv_call_secondary_tips = 2131428859;
    public static int tv_call_tips = 2131428860;
    public static int tv_camera = 2131428861;
    public static int tv_config_audio_tone_tips = 2131428871;
    public static int tv_config_audio_tone_title = 2131428872;
    public static int tv_deposit = 2131428888;
    public static int tv_dialog_content = 2131428898;
    public static int tv_dialog_title = 2131428899;
    public static int tv_experience_token_hints = 2131428918;
    public static int tv_experience_token_scan = 2131428919;
    public static int tv_full_screen_subtitle = 2131428933;
    public static int tv_function_custom = 2131428934;
    public static int tv_function_official = 2131428935;
    public static int tv_interrupt_config_tips = 2131428945;
    public static int tv_interrupt_config_title = 2131428946;
    /**
     * tv_mode_natural_conversation and tv_mode_push_to_talk are adjacent, 2131428970 and
     * 2131428971, one ID per mode label.
     */
    public static int tv_mode_natural_conversation = 2131428970;
    public static int tv_mode_push_to_talk = 2131428971;
    public static int tv_mute_call = 2131428975;
    public static int tv_prompt = 2131428999;
    public static int tv_push_to_talk = 2131429005;
    public static int tv_reporting_desc_counting = 2131429015;
    public static int tv_reporting_desc_hints = 2131429016;
    public static int tv_reporting_title = 2131429017;
    /**
     * The six tv_reporting_type_ fields are consecutive, 2131429018 to 2131429023, ordered by
     * suffix rather than by any ranking of the report types.
     */
    public static int tv_reporting_type_function_bugs = 2131429018;
    public static int tv_reporting_type_function_unavailable = 2131429019;
    public static int tv_reporting_type_media_quality = 2131429020;
    public static int tv_reporting_type_others = 2131429021;
    public static int tv_reporting_type_response_inaccurate = 2131429022;
    public static int tv_reporting_type_response_slow = 2131429023;
    public static int tv_robot_id = 2131429027;
    /**
     * tv_score_ fields run 2131429033 to 2131429039 with gaps, and each is a separate ID from the
     * ll_score_ field on the same topic.
     */
    public static int tv_score_call_delay = 2131429033;
    public static int tv_score_interaction_experience = 2131429034;
    public static int tv_score_noise_handling = 2131429035;
    public static int tv_score_vocal_recognition_accuracy = 2131429038;
    public static int tv_score_voice_quality_realism = 2131429039;
    public static int tv_server_type = 2131429048;
    public static int tv_share_boot_use_demo_app_server = 2131429049;
    public static int tv_skip = 2131429051;
    public static int tv_speaker = 2131429056;
    public static int tv_stop_call = 2131429065;
    public static int tv_submit = 2131429067;
    public static int tv_subtitle = 2131429068;
    public static int tv_use_rtc_pre_env = 2131429098;
    public static int tv_voiceprint_status = 2131429104;
    public static int tv_voiceprint_tips = 2131429105;
    public static int tv_voiceprint_title = 2131429106;
    /**
     * Last and largest ID in the class, 2131429151.
     */
    public static int viewpager_function_detail_call_type = 2131429151;

    private R$id() {
    }
}
