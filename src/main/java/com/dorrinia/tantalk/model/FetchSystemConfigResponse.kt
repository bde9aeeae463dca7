/*
 * Gson-mapped system configuration returned by the server. Most fields are dialog configs that the
 * app shows when a free or subscribed user reaches a limit. The rest are option lists for the
 * settings screens, random chat tags, per-store version strings, an optional banner, home
 * entrances and lab info. Each Kotlin property is bound to a snake_case JSON key through
 * @SerializedName, so renaming a property is safe but changing a key is not. Gson fills the fields
 * by reflection. A key missing from the payload can therefore leave a non-null Kotlin type holding
 * null.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/**
 * Compares the status's name to the exact, case-sensitive string "NORMAL", so any other spelling
 * or value counts as not normal.
 */
val FunctionalLabInfoStatus.isNormal get() = name == "NORMAL"

// The class itself, built here from FetchSystemConfigResponse.2.kt (kept out as a repeat).
/**
 * FetchSystemConfigResponse
 *
 * @property chatSceneRandomTags 聊天场景随机标签
 * @property freeUserPracticeLimit 免费用户练习上限提示
 * @property freeUserQuotaReached 免费用户额度上限提示
 * @property commonPracticeFreeUserLimit 普通句子练习上限提示
 * @property slangPracticeFreeUserLimit 黑话句子练习上限提示
 * @property freeUserDailyReadingLimit 免费用户每日听读次数上限提示
 * @property freeUserCreateSceneLimit 免费用户创建场景上限提示
 * @property freeUserUpdateSceneLimit 免费用户更新场景上限提示
 * @property freeUserAiCallLimit 免费用户 AI 调用上限提示
 * @property plusUserAiCallLimit 订阅用户 AI 调用上限提示
 * @property freeUserCorrectionLimit 免费用户纠错上限提示
 * @property plusUserCorrectionLimit 订阅用户纠错上限提示
 * @property freeUserUpdatePrivateLimit 免费用户更新私有场景上限提示
 * @property freeUserLeaveMessageLimit 免费用户留言上限提示
 * @property lifePracticeFreeUserLimit 生活练习句子练习上限提示
 * @property freeUserRecordReleaseLimit 免费用户录制发布上限提示
 * @property customReadSettingsOptions 自定义阅读设置选项
 * @property customReadTranslationOptions 自定义阅读翻译选项
 * @property practiceCustomListFreeUserCreateLimit 免费用户创建自定义列表上限提示
 * @property practiceCustomListFreeUserExportLimit 免费用户导出自定义列表上限提示
 * @property practiceCustomListSentenceLengthLimit 自定义列表句子长度上限提示
 * @property practiceCustomListSentenceInfoEnglishCheck 自定义列表句子信息英文检查提示
 * @property learnSettingItems 学习设置项列表
 * @property spellingHomePageSections 拼写首页学习部分列表
 * @property talkSettingOptions 谈话设置选项列表
 * @property dailySentenceSpeechOptions 每日一句语音设置选项
 */

data class FetchSystemConfigResponse(
    @SerializedName("chat_scene_random_tags")
    val chatSceneRandomTags: List<String>,
    @SerializedName("free_user_quota_reached")
    val freeUserQuotaReached: BottomDialogConfig,
    @SerializedName("free_user_practice_limit")
    val freeUserPracticeLimit: BottomDialogConfig,
    @SerializedName("common_practice_free_user_limit")
    val commonPracticeFreeUserLimit: BottomDialogConfig,
    @SerializedName("slang_practice_free_user_limit")
    val slangPracticeFreeUserLimit: BottomDialogConfig,
    @SerializedName("free_user_daily_reading_limit")
    val freeUserDailyReadingLimit: BottomDialogConfig,
    @SerializedName("free_user_create_scene_limit")
    val freeUserCreateSceneLimit: BottomDialogConfig,
    @SerializedName("free_user_update_scene_limit")
    val freeUserUpdateSceneLimit: BottomDialogConfig,
    @SerializedName("free_user_ai_call_limit")
    val freeUserAiCallLimit: BottomDialogConfig,
    @SerializedName("plus_user_ai_call_limit")
    val plusUserAiCallLimit: BottomDialogConfig,
    @SerializedName("free_user_correction_limit")
    val freeUserCorrectionLimit: BottomDialogConfig,
    @SerializedName("plus_user_correction_limit")
    val plusUserCorrectionLimit: DialogConfig,
    @SerializedName("free_user_update_private_limit")
    val freeUserUpdatePrivateLimit: BottomDialogConfig,
    @SerializedName("free_user_leave_message_limit")
    val freeUserLeaveMessageLimit: BottomDialogConfig,
    @SerializedName("life_practice_free_user_limit")
    val lifePracticeFreeUserLimit: BottomDialogConfig,
    @SerializedName("free_user_record_release_limit")
    val freeUserRecordReleaseLimit: BottomDialogConfig,
    @SerializedName("practice_custom_list_free_user_create_limit")
    val practiceCustomListFreeUserCreateLimit: BottomDialogConfig,
    @SerializedName("practice_custom_list_sentence_length_limit")
    val practiceCustomListSentenceLengthLimit: DialogConfig,
    @SerializedName("practice_custom_list_sentence_info_english_check")
    val practiceCustomListSentenceInfoEnglishCheck: DialogConfig,
    @SerializedName("practice_custom_list_free_user_export_limit")
    val practiceCustomListFreeUserExportLimit: BottomDialogConfig,
    @SerializedName("learn_setting_items")
    val learnSettingItems: List<LearnSettingItem>,
    @SerializedName("spelling_home_page_items")
    val spellingHomePageSections: List<SpellingHomePageSection>,
    @SerializedName("talk_setting")
    val talkSettingOptions: List<TalkSettingOption>,
    @SerializedName("practice_custom_list_setting")
    val customReadSettingsOptions: CustomReadSettingsOptions,
    @SerializedName("custom_list_translation_setting")
    val customReadTranslationOptions: CustomReadTranslationOptions,
    @SerializedName("reviewing_versions")
    val reviewingVersions: ReviewingVersions,
    @SerializedName("bannerConfig")
    val bannerConfig: BannerConfig? = null,
    @SerializedName("solicitation_is_open")
    val solicitationIsOpen: Boolean = false,
    @SerializedName("home_entrance")
    val functionEntrances: List<FunctionEntrance>,
    @SerializedName("functional_laboratory_info")
    val labInfoList: List<FunctionalLabInfo>,
    @SerializedName("daily_sentence_speech_setting")
    val dailySentenceSpeechOptions: DailySentenceSpeechOptions,
) {
    // Holds one version string for each of the four store keys in the JSON object. All four are
    // declared non-null, but Gson puts null in any key the server leaves out.
    data class ReviewingVersions(
        @SerializedName("huawei")
        val huawei: String,
        @SerializedName("vivo")
        val vivo: String,
        @SerializedName("oppo")
        val oppo: String,
        @SerializedName("xiaomi")
        val xiaomi: String
    )

    // Wraps the single banner_notification_info object. The parent reads it from the camelCase key
    // "bannerConfig", unlike the snake_case keys around it, and defaults it to null. With Gson's
    // usual construction that default is not run, but a missing key gives null anyway. The same
    // holds for solicitationIsOpen, where a missing key gives false.
    data class BannerConfig(
        @SerializedName("banner_notification_info")
        val bannerNotificationInfo: BannerNotificationInfo,
    )

    // Describes one banner: a flag, its text, whether to show it, and whether the user may close
    // it.
    data class BannerNotificationInfo(
        @SerializedName("flag")
        val flag: String,
        @SerializedName("info")
        val info: String,
        @SerializedName("is_show")
        val isShow: Boolean,
        /**
         * 是否可关闭该 banner
         */
        @SerializedName("is_possible_close")
        val isPossibleClose: Boolean,
    )
}
