/*
 * Serves server-supplied settings such as option lists, dialog and bottom-dialog texts, function
 * entrances and lab info from a session cache, and reloads all of them when one is missing. Each
 * getter reads one field from AppSettings.appSession.get(), parses it with fromJsonOrNull, and
 * calls refreshSystemConfig only when that yields null. refreshSystemConfig gets the full
 * FetchSystemConfigResponse from DialogConfigLoader.loadConfigData, writes each field back to the
 * session as JSON, and returns the response. A single miss therefore refills every cached field,
 * and later getters read from the cache without loading again.
 */
package com.dorrinia.tantalk.feature.usecase.dialogconfig

import app.media.fromJsonOrNull
import app.settings.AppSettings
import app.media.toJson
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.CustomReadSettingsOptions
import com.dorrinia.tantalk.model.CustomReadTranslationOptions
import com.dorrinia.tantalk.model.DailySentenceSpeechOptions
import com.dorrinia.tantalk.model.DialogConfig
import com.dorrinia.tantalk.model.FetchSystemConfigResponse
import com.dorrinia.tantalk.model.FunctionEntrance
import com.dorrinia.tantalk.model.FunctionalLabInfo
import com.dorrinia.tantalk.model.TalkSettingOption

/**
 * The getters do not coordinate with each other, so two misses at the same time each call
 * refreshSystemConfig.
 */
class SystemConfigRepository {

    /**
     * Every refresh goes through this one instance's loadConfigData, and the class holds no other
     * state of its own.
     */
    val lock = DialogConfigLoader()

    /**
     * Unlike the other getters, this one asks the session for already-typed options through
     * getTalkSettingOptions() rather than parsing a JSON string here.
     */
    suspend fun getTalkSettingOptions2(): List<TalkSettingOption> {
        // The session is fetched once here; the other getters call get() inline each time.
        val settingsStorage = AppSettings.appSession.get()
        return settingsStorage.getTalkSettingOptions()
            ?: refreshSystemConfig().talkSettingOptions
    }

    suspend fun getCustomReadSettingsOptions2(): CustomReadSettingsOptions {
        // On a cache hit, no load happens. When fromJsonOrNull yields null, the whole config is
        // refreshed and only this property is taken from the returned response. The result comes
        // from memory, not from the session.
        return AppSettings.appSession.get().customReadSettingOptions.fromJsonOrNull()
            ?: refreshSystemConfig().customReadSettingsOptions
    }

    suspend fun getCustomReadTranslationOptions2(): CustomReadTranslationOptions {
        return AppSettings.appSession.get().customReadTranslationOptions.fromJsonOrNull()
            ?: refreshSystemConfig().customReadTranslationOptions
    }

    suspend fun getDailySentenceSpeechOptions2(): DailySentenceSpeechOptions {
        // The session field has a leading underscore, and refreshSystemConfig writes that same
        // field, so the two names must change together.
        return AppSettings.appSession.get()._dailySentenceSpeechOptions.fromJsonOrNull()
            ?: refreshSystemConfig().dailySentenceSpeechOptions
    }

    suspend fun getPracticeCustomListSentenceInfoEnglishCheck2(): DialogConfig {
        return AppSettings.appSession.get().practiceCustomListSentenceInfoEnglishCheck.fromJsonOrNull()
            ?: refreshSystemConfig().practiceCustomListSentenceInfoEnglishCheck
    }

    /**
     * 自定义句单 - 句子说明字数检测
     *
     * 返回非null
     */
    suspend fun getPracticeCustomListSentenceLengthLimit2(): DialogConfig {
        return AppSettings.appSession.get().practiceCustomListSentenceLengthLimit.fromJsonOrNull()
            ?: refreshSystemConfig().practiceCustomListSentenceLengthLimit
    }

    /**
     * 自定义句单-导出提示（单次导出限制）
     *
     * 返回非null
     */
    suspend fun getPracticeCustomListFreeUserExportLimit2(): BottomDialogConfig {
        return AppSettings.appSession.get().practiceCustomListFreeUserExportLimit.fromJsonOrNull()
            ?: refreshSystemConfig().practiceCustomListFreeUserExportLimit
    }

    /**
     * 自定义句单 - 创建句单次数限制
     *
     *  返回非null
     */
    suspend fun getPracticeCustomListFreeUserCreateLimit2(): BottomDialogConfig {
        return AppSettings.appSession.get().practiceCustomListFreeUserCreateLimit.fromJsonOrNull()
            ?: refreshSystemConfig().practiceCustomListFreeUserCreateLimit
    }

    suspend fun getLifePracticeFreeUserLimit2(): BottomDialogConfig {
        return AppSettings.appSession.get().lifePracticeFreeUserLimit.fromJsonOrNull()
            ?: refreshSystemConfig().lifePracticeFreeUserLimit
    }

    suspend fun getFreeUserUpdatePrivateLimit2(): BottomDialogConfig {
        return AppSettings.appSession.get().freeUserUpdatePrivateLimit.fromJsonOrNull()
            ?: refreshSystemConfig().freeUserUpdatePrivateLimit
    }

    suspend fun getFreeUserLeaveMessageLimit2(): BottomDialogConfig {
        return AppSettings.appSession.get().freeUserLeaveMessageLimit.fromJsonOrNull()
            ?: refreshSystemConfig().freeUserLeaveMessageLimit
    }

    suspend fun getFreeUserRecordReleaseLimit2(): BottomDialogConfig {
        return AppSettings.appSession.get().freeUserRecordReleaseLimit.fromJsonOrNull()
            ?: refreshSystemConfig().freeUserRecordReleaseLimit
    }

    suspend fun getFreeUserQuotaReached2(): BottomDialogConfig {
        return AppSettings.appSession.get().freeUserQuotaReached.fromJsonOrNull()
            ?: refreshSystemConfig().freeUserQuotaReached
    }

    suspend fun getCommonPracticeFreeUserLimit2(): BottomDialogConfig {
        return AppSettings.appSession.get().commonPracticeFreeUserLimit.fromJsonOrNull()
            ?: refreshSystemConfig().commonPracticeFreeUserLimit
    }

    suspend fun getSlangPracticeFreeUserLimit2(): BottomDialogConfig {
        return AppSettings.appSession.get().slangPracticeFreeUserLimit.fromJsonOrNull()
            ?: refreshSystemConfig().slangPracticeFreeUserLimit
    }

    suspend fun getFreeUserDailyReadingLimit2(): BottomDialogConfig {
        return AppSettings.appSession.get().freeUserDailyReadingLimit.fromJsonOrNull()
            ?: refreshSystemConfig().freeUserDailyReadingLimit
    }

    suspend fun getFreeUserCreateSceneLimit2(): BottomDialogConfig {
        return AppSettings.appSession.get().freeUserCreateSceneLimit.fromJsonOrNull()
            ?: refreshSystemConfig().freeUserCreateSceneLimit
    }

    suspend fun getFreeUserUpdateSceneLimit2(): BottomDialogConfig {
        return AppSettings.appSession.get().freeUserUpdateSceneLimit.fromJsonOrNull()
            ?: refreshSystemConfig().freeUserUpdateSceneLimit
    }

    suspend fun getFunctionEntrances2(): List<FunctionEntrance> {
        return AppSettings.appSession.get().functionEntrances.fromJsonOrNull()
            ?: refreshSystemConfig().functionEntrances
    }

    suspend fun getLabInfoList2(): List<FunctionalLabInfo> {
        // The session field functionalLabInfos is filled from the response property labInfoList in
        // refreshSystemConfig. The names differ but refer to the same data.
        return AppSettings.appSession.get().functionalLabInfos.fromJsonOrNull()
            ?: refreshSystemConfig().labInfoList
    }

    /**
     * The Plus-user correction limit is a DialogConfig, while the free-user version below returns
     * a BottomDialogConfig.
     */
    suspend fun getPlusUserCorrectionLimit2(): DialogConfig {
        return AppSettings.appSession.get().plusUserCorrectionLimit.fromJsonOrNull()
            ?: refreshSystemConfig().plusUserCorrectionLimit
    }

    suspend fun getFreeUserCorrectionLimit2(): BottomDialogConfig {
        return AppSettings.appSession.get().freeUserCorrectionLimit.fromJsonOrNull()
            ?: refreshSystemConfig().freeUserCorrectionLimit
    }

    /**
     * Any exception from loadConfigData propagates to the getter that triggered the refresh, and
     * nothing is cached in that case. Writes then happen in four groups: the flag, two runCatching
     * blocks, and the two entrance and lab lists. A failure inside one block skips only the rest
     * of that block.
     */
    suspend fun refreshSystemConfig(): FetchSystemConfigResponse {
        val config = lock.loadConfigData()
        // This flag is assigned directly outside any runCatching, so a failure here propagates and
        // every later write is skipped.
        AppSettings.appSession.get().isSolicitationIsOpen = config.solicitationIsOpen
        // 缓存失败时忽略
        runCatching {
            AppSettings.appSession.get().talkSettingOptions = config.talkSettingOptions.toJson()
            AppSettings.appSession.get().customReadSettingOptions = config.customReadSettingsOptions.toJson()
            AppSettings.appSession.get().customReadTranslationOptions = config.customReadTranslationOptions.toJson()
        }
        // 缓存失败时忽略
        runCatching {
            // This block runs even if the first block failed, because each runCatching catches on
            // its own. A failure partway leaves the earlier fields in this block updated and the
            // later ones unchanged.
            AppSettings.appSession.get()._dailySentenceSpeechOptions = config.dailySentenceSpeechOptions.toJson()

            AppSettings.appSession.get().practiceCustomListSentenceInfoEnglishCheck =
                config.practiceCustomListSentenceInfoEnglishCheck.toJson()
            AppSettings.appSession.get().practiceCustomListSentenceLengthLimit =
                config.practiceCustomListSentenceLengthLimit.toJson()

            AppSettings.appSession.get().practiceCustomListFreeUserExportLimit =
                config.practiceCustomListFreeUserExportLimit.toJson()
            AppSettings.appSession.get().practiceCustomListFreeUserCreateLimit =
                config.practiceCustomListFreeUserCreateLimit.toJson()

            AppSettings.appSession.get().lifePracticeFreeUserLimit =
                config.lifePracticeFreeUserLimit.toJson()


            AppSettings.appSession.get().freeUserUpdatePrivateLimit =
                config.freeUserUpdatePrivateLimit.toJson()

            AppSettings.appSession.get().freeUserLeaveMessageLimit =
                config.freeUserLeaveMessageLimit.toJson()

            AppSettings.appSession.get().freeUserRecordReleaseLimit =
                config.freeUserRecordReleaseLimit.toJson()

            AppSettings.appSession.get().freeUserQuotaReached =
                config.freeUserQuotaReached.toJson()
            // This field, along with the two AI-call limits below, is written to the session but
            // has no matching getter in this class.
            AppSettings.appSession.get().freeUserPracticeLimit =
                config.freeUserPracticeLimit.toJson()

            AppSettings.appSession.get().commonPracticeFreeUserLimit =
                config.commonPracticeFreeUserLimit.toJson()
            AppSettings.appSession.get().slangPracticeFreeUserLimit =
                config.slangPracticeFreeUserLimit.toJson()

            AppSettings.appSession.get().freeUserDailyReadingLimit =
                config.freeUserDailyReadingLimit.toJson()

            AppSettings.appSession.get().freeUserCreateSceneLimit =
                config.freeUserCreateSceneLimit.toJson()
            AppSettings.appSession.get().freeUserUpdateSceneLimit =
                config.freeUserUpdateSceneLimit.toJson()
            AppSettings.appSession.get().freeUserAiCallLimit =
                config.freeUserAiCallLimit.toJson()
            AppSettings.appSession.get().plusUserAiCallLimit =
                config.plusUserAiCallLimit.toJson()
            AppSettings.appSession.get().freeUserCorrectionLimit =
                config.freeUserCorrectionLimit.toJson()
            AppSettings.appSession.get().plusUserCorrectionLimit =
                config.plusUserCorrectionLimit.toJson()
        }

        // These two writes sit outside runCatching, so an exception here escapes
        // refreshSystemConfig. The calling getter then fails even though the fields before it were
        // already cached.
        AppSettings.appSession.get().functionEntrances = config.functionEntrances.toJson()
        AppSettings.appSession.get().functionalLabInfos = config.labInfoList.toJson()

        // The loaded response is returned itself, so the calling getter gets its value even when
        // caching in the runCatching blocks failed.
        return config
    }
}
