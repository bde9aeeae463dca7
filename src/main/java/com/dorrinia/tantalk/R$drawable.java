/*
 * Maps each drawable name to an int resource ID through public static int fields that receive
 * their values when the class initializes; the class holds only data and has no behaviour. Code
 * elsewhere reads a field such as R$drawable.logo and passes the int on, and since nothing here
 * calls anything there is no call order to keep. Every value fits the standard Android resource ID
 * layout 0xPPTTEEEE, and every field here shares the high half 0x7F08, so the fields differ only
 * in the low 16-bit entry index. In this listing the values grow from top to bottom, so no two
 * fields hold the same ID.
 */
package com.dorrinia.tantalk;

/**
 * Being final, the class cannot be subclassed, and with the private constructor below no instance
 * can exist, so every access goes through the class name. The fields are not declared final, so
 * they are not compile-time constants. Javac does not inline them into callers, and each use reads
 * the field's current value, so a write to one is seen by every later reader. They also cannot
 * serve as switch case labels or annotation values, which require constant expressions.
 */
public final class R$drawable {
    /**
     * Private and empty so that no code outside this class can create an instance; there is no
     * per-instance state to set up.
     */
    private R$drawable() {}
    /**
     * A name made of an underscore and digits is still a legal Java identifier. Worked value:
     * 2131230825 is 0x7F080069, so the package byte is 0x7F, the type byte is 0x08 and the entry
     * index is 0x69, which is 105; it is the smallest value in the class.
     */
    public static int _86 = 2131230825;
    /**
     * Every value lies between 0x7F080000 (2131230720) and 0x7F08FFFF, well below
     * Integer.MAX_VALUE (2147483647), so no ID here is negative or overflows an int. For this
     * field, 2131230905 − 2131230720 = 185, which is entry 0xB9.
     */
    public static int applause = 2131230905;
    /**
     * This field is 2131230955 (entry 0xEB) and the next is 2131230957 (entry 0xED), so
     * neighbouring names do not always hold neighbouring IDs; code must not derive one drawable's
     * ID by adding an offset to another's.
     */
    public static int award = 2131230955;
    /**
     * From here through btn_add the values run without a gap, from 2131230957 to 2131231032, which
     * is 76 IDs for 76 fields. The field after that, correct, jumps to 2131231060, so the run is
     * not a rule a caller can rely on.
     */
    public static int bg_briefly = 2131230957;
    public static int bg_challenge_r14 = 2131230958;
    public static int bg_chat_scene_r8 = 2131230959;
    public static int bg_chat_system = 2131230960;
    public static int bg_chat_user = 2131230961;
    public static int bg_end_prompt = 2131230962;
    public static int bg_every_day_reading = 2131230963;
    public static int bg_every_day_reading_arrow = 2131230964;
    public static int bg_expand_collapse_bar = 2131230965;
    public static int bg_finish_follow_up_exercises = 2131230966;
    public static int bg_free_talk = 2131230967;
    public static int bg_functional_labs_tips = 2131230968;
    public static int bg_glossary_card_tab_layout = 2131230969;
    public static int bg_help_center = 2131230970;
    public static int bg_item_setting = 2131230971;
    public static int bg_lifetime_tag = 2131230972;
    public static int bg_line_bottom = 2131230973;
    public static int bg_login_type = 2131230974;
    public static int bg_membership_status = 2131230975;
    /**
     * 2131230976 is 0x7F080100, entry 256, the first entry here that does not fit in the low byte;
     * the previous field, 2131230975, is entry 0xFF. The type byte stays 0x08 because the entry
     * index owns all 16 low bits, and it would change only after 0xFFFF.
     */
    public static int bg_membership_status_lifetime = 2131230976;
    public static int bg_order = 2131230977;
    public static int bg_phonic_tab_layout = 2131230978;
    public static int bg_pick = 2131230979;
    public static int bg_picked = 2131230980;
    public static int bg_preview_practices_tips = 2131230981;
    public static int bg_radio_button_evaluate = 2131230982;
    public static int bg_radio_button_practice_setting = 2131230983;
    public static int bg_radio_button_primary_r12 = 2131230984;
    public static int bg_radio_button_r4 = 2131230985;
    public static int bg_radio_button_r5 = 2131230986;
    public static int bg_radio_button_r6 = 2131230987;
    public static int bg_radio_button_r7 = 2131230988;
    public static int bg_radio_button_r8 = 2131230989;
    public static int bg_radio_group_corrections_type = 2131230990;
    public static int bg_radio_group_r8 = 2131230991;
    public static int bg_random_scene = 2131230992;
    public static int bg_rating_dialog = 2131230993;
    public static int bg_record_seekbar = 2131230994;
    public static int bg_record_tips = 2131230995;
    public static int bg_ripple = 2131230996;
    public static int bg_round_rect_divider_r4 = 2131230997;
    public static int bg_solid_gray_r12 = 2131230998;
    public static int bg_solid_green_alpha_10_r12 = 2131230999;
    public static int bg_solid_on_surface_r4 = 2131231000;
    public static int bg_solid_primary_r16 = 2131231001;
    public static int bg_solid_surface_bright_bottom_r24 = 2131231002;
    public static int bg_solid_surface_bright_r10 = 2131231003;
    public static int bg_solid_surface_bright_r12 = 2131231004;
    public static int bg_solid_surface_bright_r12_top = 2131231005;
    public static int bg_solid_surface_bright_r14 = 2131231006;
    public static int bg_solid_surface_bright_r20 = 2131231007;
    public static int bg_solid_surface_bright_r24_top = 2131231008;
    public static int bg_solid_surface_container_r10 = 2131231009;
    public static int bg_solid_surface_container_r12 = 2131231010;
    public static int bg_solid_surface_container_r16 = 2131231011;
    public static int bg_solid_surface_container_r20 = 2131231012;
    public static int bg_solid_surface_container_r4 = 2131231013;
    public static int bg_solid_surface_container_r6 = 2131231014;
    public static int bg_solid_surface_container_r8 = 2131231015;
    public static int bg_solid_surface_container_second_round = 2131231016;
    public static int bg_solid_surface_container_top_r4 = 2131231017;
    public static int bg_solid_surface_delete_r12 = 2131231018;
    public static int bg_solid_surface_delete_r12_right = 2131231019;
    public static int bg_solid_surface_dim_r10 = 2131231020;
    public static int bg_solid_surface_dim_r16 = 2131231021;
    public static int bg_solid_surface_dim_r18 = 2131231022;
    public static int bg_solid_surface_dim_r24 = 2131231023;
    public static int bg_solid_surface_dim_r24_top = 2131231024;
    public static int bg_solid_surface_dim_r6 = 2131231025;
    public static int bg_solid_surface_dim_r8 = 2131231026;
    public static int bg_solid_surface_surface_round = 2131231027;
    public static int bg_solid_surface_transparent_r10 = 2131231028;
    public static int bg_spoken = 2131231029;
    public static int bg_talk_review = 2131231030;
    public static int bg_web_view_progressbar = 2131231031;
    public static int btn_add = 2131231032;
    public static int correct = 2131231060;
    public static int cumulative_days = 2131231061;
    public static int cursor = 2131231062;
    public static int default_avatar = 2131231063;
    public static int default_dot = 2131231064;
    public static int divider_dotted_line = 2131231071;
    public static int divider_notification = 2131231072;
    public static int dotted_line = 2131231074;
    public static int emoji_bulb = 2131231075;
    public static int flowers = 2131231157;
    public static int glossary_card_tab_layout_indicator = 2131231158;
    public static int hi = 2131231161;
    /**
     * Tracing the layout: 2131231162 − 2131230720 = 442 = 0x1BA, so the ID reads 0x7F0801BA, and
     * adding 0x7F080000 back recovers the stored value exactly.
     */
    public static int ic_about = 2131231162;
    public static int ic_accented_pronunciation = 2131231163;
    public static int ic_add_primary_16 = 2131231164;
    public static int ic_am_reading_setting = 2131231165;
    public static int ic_analyze = 2131231166;
    public static int ic_answer = 2131231167;
    public static int ic_answer_unable = 2131231168;
    public static int ic_app = 2131231169;
    public static int ic_arrow = 2131231170;
    public static int ic_arrow_16_on_surface_variant = 2131231171;
    public static int ic_arrow_8_on_surface_variant = 2131231172;
    public static int ic_arrow_collapse = 2131231174;
    public static int ic_arrow_down_16 = 2131231175;
    public static int ic_arrow_expand = 2131231177;
    public static int ic_arrow_go_to_reading = 2131231178;
    public static int ic_arrow_last = 2131231179;
    public static int ic_arrow_next = 2131231180;
    public static int ic_arrow_punch_in = 2131231181;
    public static int ic_arrow_right = 2131231182;
    public static int ic_arrow_right_16 = 2131231183;
    public static int ic_arrow_up_16 = 2131231184;
    public static int ic_attension = 2131231185;
    public static int ic_award_16 = 2131231186;
    public static int ic_back = 2131231187;
    public static int ic_base_off = 2131231188;
    public static int ic_base_on = 2131231189;
    public static int ic_block = 2131231190;
    public static int ic_bulletin = 2131231191;
    public static int ic_calendar = 2131231192;
    public static int ic_calendar30 = 2131231193;
    public static int ic_calendar_24 = 2131231194;
    public static int ic_cancel_record = 2131231201;
    public static int ic_chat_16 = 2131231202;
    public static int ic_check_circle_filled = 2131231203;
    public static int ic_check_circle_outline = 2131231204;
    public static int ic_check_small_primary = 2131231205;
    public static int ic_clear_circle_fill = 2131231207;
    public static int ic_clear_notification = 2131231208;
    public static int ic_close_black_8 = 2131231210;
    public static int ic_close_circle_gray_line_transparent_18 = 2131231211;
    public static int ic_close_dialog = 2131231212;
    public static int ic_close_evaluate = 2131231213;
    public static int ic_close_on_surface_16 = 2131231214;
    public static int ic_close_on_surface_variant_24 = 2131231215;
    public static int ic_close_white_16 = 2131231216;
    public static int ic_closed_eye = 2131231217;
    public static int ic_collapse_36 = 2131231218;
    public static int ic_complaint = 2131231219;
    public static int ic_config = 2131231220;
    public static int ic_correction_16 = 2131231221;
    public static int ic_correction_24 = 2131231222;
    public static int ic_correction_on_surface_main_16 = 2131231223;
    public static int ic_correction_on_surface_variant_16 = 2131231224;
    public static int ic_delete_16 = 2131231225;
    public static int ic_delete_16_on_surface_main = 2131231226;
    public static int ic_delete_24 = 2131231227;
    public static int ic_delete_disable = 2131231228;
    public static int ic_delete_enable = 2131231229;
    public static int ic_delete_practice = 2131231230;
    public static int ic_delete_remediation = 2131231231;
    public static int ic_dice = 2131231232;
    public static int ic_display = 2131231233;
    public static int ic_doing = 2131231234;
    public static int ic_dot = 2131231235;
    public static int ic_dot_10 = 2131231236;
    public static int ic_dot_8 = 2131231237;
    public static int ic_download = 2131231238;
    public static int ic_edit_16 = 2131231239;
    public static int ic_edit_bold_16 = 2131231240;
    public static int ic_end_on_surface_main = 2131231241;
    public static int ic_error = 2131231242;
    public static int ic_export_16 = 2131231243;
    public static int ic_export_24 = 2131231244;
    public static int ic_eye_off = 2131231245;
    public static int ic_eye_on = 2131231246;
    public static int ic_feedback_16_on_surface_main = 2131231247;
    public static int ic_finish_record = 2131231248;
    public static int ic_flag_white = 2131231249;
    public static int ic_flower_16 = 2131231250;
    public static int ic_generate_failed = 2131231251;
    public static int ic_generating = 2131231252;
    public static int ic_gesture_bar = 2131231253;
    public static int ic_gift = 2131231254;
    public static int ic_group = 2131231255;
    public static int ic_hear_mode_click_original = 2131231256;
    public static int ic_hear_mode_click_translation = 2131231257;
    public static int ic_hear_mode_hide_translation = 2131231258;
    public static int ic_hear_mode_robot = 2131231259;
    public static int ic_hear_mode_show_translation = 2131231260;
    public static int ic_help = 2131231261;
    public static int ic_hint = 2131231262;
    public static int ic_hourglass = 2131231263;
    public static int ic_info = 2131231264;
    public static int ic_keyboard_on_surface_main = 2131231266;
    /**
     * This value and the next differ by 1 (2131231268 and 2131231269), yet each names its own
     * resource; treat every ID as an opaque label and compare IDs only for equality, never by
     * order or distance.
     */
    public static int ic_launcher_background = 2131231268;
    public static int ic_launcher_foreground = 2131231269;
    public static int ic_learn_setting = 2131231270;
    public static int ic_lifetime = 2131231271;
    public static int ic_lifetime_card_tag = 2131231272;
    public static int ic_like_11 = 2131231273;
    public static int ic_like_16 = 2131231274;
    public static int ic_like_on_surface_variant_16 = 2131231275;
    public static int ic_load_error = 2131231276;
    public static int ic_load_failed_simple = 2131231277;
    public static int ic_load_null = 2131231278;
    public static int ic_load_record = 2131231279;
    public static int ic_loading = 2131231280;
    public static int ic_loading_on_surface_variant = 2131231281;
    public static int ic_lock = 2131231282;
    public static int ic_lock_24 = 2131231283;
    public static int ic_lock_open = 2131231284;
    public static int ic_lock_small_second = 2131231285;
    public static int ic_menu = 2131231289;
    public static int ic_mic = 2131231290;
    public static int ic_mic_16 = 2131231291;
    public static int ic_mine_off = 2131231292;
    public static int ic_mine_on = 2131231293;
    public static int ic_more_16 = 2131231294;
    public static int ic_more_24 = 2131231295;
    public static int ic_more_with_padding_16 = 2131231296;
    public static int ic_move_16_on_surface_variant = 2131231297;
    public static int ic_next_36 = 2131231302;
    public static int ic_notification_on_surface_main_24 = 2131231303;
    public static int ic_opened_eye = 2131231304;
    public static int ic_pass = 2131231305;
    public static int ic_pause_36 = 2131231306;
    public static int ic_pause_record = 2131231307;
    public static int ic_pause_remediation = 2131231308;
    public static int ic_pending = 2131231309;
    public static int ic_perfect = 2131231310;
    public static int ic_permissions_16_on_surface_main = 2131231311;
    public static int ic_phone_24 = 2131231312;
    public static int ic_pin_16 = 2131231313;
    public static int ic_play = 2131231314;
    public static int ic_play_36 = 2131231315;
    public static int ic_play_fill = 2131231316;
    public static int ic_play_record = 2131231317;
    public static int ic_play_remediation = 2131231318;
    public static int ic_plus = 2131231319;
    public static int ic_plus_tag = 2131231320;
    public static int ic_polish_large = 2131231321;
    public static int ic_pound_24 = 2131231322;
    public static int ic_previous_36 = 2131231323;
    public static int ic_pronounce = 2131231324;
    public static int ic_query_16 = 2131231325;
    public static int ic_rec_32 = 2131231326;
    public static int ic_recoding_26_primary = 2131231327;
    public static int ic_record = 2131231328;
    public static int ic_recording_on_surface_main = 2131231329;
    public static int ic_refresh = 2131231330;
    public static int ic_report_error = 2131231331;
    public static int ic_reread_on_surface_variant = 2131231332;
    public static int ic_reread_theme = 2131231333;
    public static int ic_rest = 2131231334;
    public static int ic_retry_16 = 2131231335;
    public static int ic_retry_24 = 2131231336;
    public static int ic_retry_36 = 2131231337;
    public static int ic_score = 2131231338;
    public static int ic_search_16_on_surface_variant = 2131231339;
    public static int ic_search_24_on_surface_variant = 2131231340;
    public static int ic_setting = 2131231342;
    public static int ic_small_blemishes = 2131231343;
    public static int ic_sort_24_on_surface_main = 2131231344;
    public static int ic_sort_24_on_surface_variant = 2131231345;
    /**
     * The ic_sound_ fields take 18 consecutive IDs, 2131231346 to 2131231363, in name order, so
     * ic_sound_1_20 (2131231347) sits between ic_sound_1 and ic_sound_1_ai, and ic_sound_2
     * (2131231352) is six above ic_sound_1. Code that picks one of these from a number must map
     * through the fields explicitly rather than by arithmetic.
     */
    public static int ic_sound_1 = 2131231346;
    public static int ic_sound_1_20 = 2131231347;
    public static int ic_sound_1_ai = 2131231348;
    public static int ic_sound_1_on_surface_main = 2131231349;
    public static int ic_sound_1_on_surface_variant = 2131231350;
    public static int ic_sound_1_theme = 2131231351;
    public static int ic_sound_2 = 2131231352;
    public static int ic_sound_2_20 = 2131231353;
    public static int ic_sound_2_ai = 2131231354;
    public static int ic_sound_2_on_surface_main = 2131231355;
    public static int ic_sound_2_on_surface_variant = 2131231356;
    public static int ic_sound_2_theme = 2131231357;
    public static int ic_sound_3 = 2131231358;
    public static int ic_sound_3_20 = 2131231359;
    public static int ic_sound_3_ai = 2131231360;
    public static int ic_sound_3_on_surface_main = 2131231361;
    public static int ic_sound_3_on_surface_variant = 2131231362;
    public static int ic_sound_3_theme = 2131231363;
    public static int ic_switch_on_surface_variant_16 = 2131231364;
    public static int ic_talk_review = 2131231365;
    public static int ic_talk_setting = 2131231366;
    public static int ic_theme = 2131231367;
    public static int ic_thumb_up = 2131231368;
    public static int ic_time = 2131231369;
    public static int ic_to_be_improved = 2131231370;
    public static int ic_train_off = 2131231371;
    public static int ic_train_on = 2131231372;
    public static int ic_translate = 2131231373;
    public static int ic_translated = 2131231374;
    public static int ic_triangle = 2131231375;
    public static int ic_unchecked_disable = 2131231376;
    public static int ic_view_polish = 2131231377;
    public static int ic_view_polish_16_on_surface = 2131231378;
    public static int ic_voice = 2131231379;
    public static int ic_welfare = 2131231380;
    public static int icn_hook = 2131231381;
    public static int icn_hook_varient = 2131231382;
    public static int icon_diy_scene = 2131231383;
    public static int icon_free_talk = 2131231384;
    public static int icon_functional_labs = 2131231385;
    public static int icon_phone_call = 2131231386;
    /**
     * Paired fields such as this one (2131231387) and icon_star_on (2131231388) hold separate IDs;
     * switching between them means passing the other field's value, since each int stands for
     * exactly one resource.
     */
    public static int icon_star_off = 2131231387;
    public static int icon_star_on = 2131231388;
    public static int icon_wish = 2131231389;
    public static int img_dialogue_review = 2131231390;
    /**
     * introduce1 through introduce3 hold 2131231392 to 2131231394, while introduce_1 through
     * introduce_5 hold 2131231395 to 2131231399. Swapping introduce1 for introduce_1 still
     * compiles but selects a different resource, because the underscore makes them distinct fields
     * with distinct values.
     */
    public static int introduce1 = 2131231392;
    public static int introduce2 = 2131231393;
    public static int introduce3 = 2131231394;
    public static int introduce_1 = 2131231395;
    public static int introduce_2 = 2131231396;
    public static int introduce_3 = 2131231397;
    public static int introduce_4 = 2131231398;
    public static int introduce_5 = 2131231399;
    public static int iv_copy_16 = 2131231400;
    public static int iv_navigate_24 = 2131231401;
    /**
     * 2131231452 − 2131230720 = 732 = 0x2DC, so the ID reads 0x7F0802DC; it lies 51 above
     * iv_navigate_24 (2131231401), another step that is far larger than 1.
     */
    public static int loading = 2131231452;
    public static int logo = 2131231453;
    public static int logo_about = 2131231454;
    public static int logo_aliyun = 2131231455;
    /**
     * 2131231553 is 98 above logo_aliyun (2131231455), the widest step between neighbouring fields
     * in this class; entry 833 = 0x341. A field's place in the listing says nothing about how far
     * its value is from its neighbours.
     */
    public static int momo_logo = 2131231553;
    public static int not_activated_plus = 2131231592;
    public static int online_dict_tab_layout_indicator = 2131231606;
    /**
     * 2131231613 − 2131230720 = 893 = 0x37D. not_activated_plus (2131231592) and plus_bg_texture
     * (2131231614) are separate fields with their own IDs, so a shared word in their names does
     * not link their values.
     */
    public static int plus = 2131231613;
    public static int plus_bg_texture = 2131231614;
    public static int practice_vocabulary_image_place_holder = 2131231615;
    public static int reading_tab_layout_indicator = 2131231617;
    public static int real_time_calls_card = 2131231618;
    public static int real_time_calls_title = 2131231619;
    public static int record_thumb = 2131231620;
    public static int ripple_r10_bottom = 2131231621;
    public static int ripple_r14_bottom = 2131231622;
    public static int ripple_r14_bottom_left = 2131231623;
    public static int ripple_r14_bottom_right = 2131231624;
    public static int rtc_rating_title = 2131231625;
    public static int selected_dot = 2131231626;
    public static int selector_answer = 2131231627;
    public static int selector_base_speech = 2131231628;
    public static int selector_cb = 2131231629;
    public static int selector_delete = 2131231630;
    public static int selector_eye = 2131231631;
    public static int selector_free_train = 2131231632;
    public static int selector_mine = 2131231633;
    public static int selector_radio_btn_login_type = 2131231634;
    public static int selector_radio_btn_r12 = 2131231635;
    public static int selector_radio_btn_r4 = 2131231636;
    public static int selector_radio_btn_r5 = 2131231637;
    public static int selector_radio_btn_r6 = 2131231638;
    public static int selector_radio_btn_r7 = 2131231639;
    public static int selector_radio_btn_r8 = 2131231640;
    public static int selector_tab_polish_type = 2131231641;
    /**
     * Only the name marks this as a drawable entry; its value, 2131231642 (entry 0x3BA), carries
     * the same 0x7F08 high half as every other field here, so code can't tell one kind of field
     * from another by inspecting the int.
     */
    public static int shadow_width = 2131231642;
    public static int shape_line_bottom_05 = 2131231643;
    public static int shape_line_horizontal = 2131231644;
    public static int shape_line_horizontal_padding_start_48 = 2131231645;
    public static int shape_line_left_05 = 2131231646;
    public static int shape_line_left_2 = 2131231647;
    public static int shape_line_top_05 = 2131231648;
    public static int shape_r10_dialog_background = 2131231649;
    public static int shape_r12_primary_container_alpha_10 = 2131231650;
    public static int shape_r12_surface_bright = 2131231651;
    public static int single_sentence = 2131231653;
    public static int speak = 2131231654;
    public static int speaker_animation_ai_16 = 2131231655;
    public static int speaker_animation_on_surface_main_16 = 2131231656;
    public static int speaker_animation_on_surface_variant_16 = 2131231657;
    public static int speaker_animation_theme_16 = 2131231658;
    public static int speaker_animation_theme_20 = 2131231659;
    public static int spoken_tag_tab_layout_indicator = 2131231660;
    /**
     * The eight star_ fields occupy 2131231663 to 2131231670 in name order, so star_half_fg
     * (2131231668) falls between star_half (2131231667) and star_half_gradient (2131231670); pick
     * each by field, not by position in the run.
     */
    public static int star_all = 2131231663;
    public static int star_all_gradient = 2131231664;
    public static int star_empty = 2131231665;
    public static int star_empty_gradient = 2131231666;
    public static int star_half = 2131231667;
    public static int star_half_fg = 2131231668;
    public static int star_half_fg_gradient = 2131231669;
    public static int star_half_gradient = 2131231670;
    /**
     * switch_thumb (2131231671) and switch_track (2131231672) are adjacent IDs for two separate
     * resources; code that needs both must read both fields, because neither value can be obtained
     * from the other.
     */
    public static int switch_thumb = 2131231671;
    public static int switch_track = 2131231672;
    public static int system_avatar = 2131231673;
    public static int tab_layout_indicator = 2131231674;
    public static int tab_selector = 2131231675;
    public static int talk_feature_group_1 = 2131231676;
    public static int talk_feature_group_2 = 2131231677;
    public static int talk_feature_group_3 = 2131231678;
    public static int talk_feature_group_4 = 2131231679;
    /**
     * 2131231681 is 0x7F0803C1, entry 961, the largest value in the class. ic_thumb_up
     * (2131231368) is a different field with a different ID, so the similar names do not mean the
     * two values can be used in place of each other.
     */
    public static int thumbs_up = 2131231681;
}
