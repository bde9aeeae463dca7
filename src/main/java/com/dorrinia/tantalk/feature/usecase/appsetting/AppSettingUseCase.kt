/*
 * Reads and writes the user's app settings, which come in five sections: daily sentence speech,
 * talk, custom read, pronunciation and custom read translation. Each getter first tries the JSON
 * string cached in AppSettings.defaultAppSettings(). On a miss it calls cacheAppSetting(null),
 * which fetches the full settings remotely and rewrites all five cached strings. The option
 * getters pair a current setting with option lists from SystemConfigRepository and mark the
 * matching entries as selected. Every update method sends a body with a single field set through
 * tantalkApi().updateAppSetting, then caches the returned data, so later getters read the server's
 * result.
 */
package com.dorrinia.tantalk.feature.usecase.appsetting

import app.media.fromJson
import app.media.toJson
import com.dorrinia.tantalk.ServiceLocator
import app.settings.AppSettings
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.model.AccentType
import com.dorrinia.tantalk.model.CustomReadSetting
import com.dorrinia.tantalk.model.CustomReadSettings
import com.dorrinia.tantalk.model.CustomReadTranslationSetting
import com.dorrinia.tantalk.model.CustomReadTranslationSettings
import com.dorrinia.tantalk.model.DailySentenceSpeechOptions
import com.dorrinia.tantalk.model.DailySentenceSpeechSetting
import com.dorrinia.tantalk.model.FetchAppSettingResult
import com.dorrinia.tantalk.model.NullableCustomReadSetting
import com.dorrinia.tantalk.model.NullableCustomReadTranslationSetting
import com.dorrinia.tantalk.model.NullableDailySentenceSpeechSetting
import com.dorrinia.tantalk.model.NullablePronunciationSetting
import com.dorrinia.tantalk.model.NullableTalkSetting
import com.dorrinia.tantalk.model.PronunciationSetting
import com.dorrinia.tantalk.model.SpeedId
import com.dorrinia.tantalk.model.TalkSetting
import com.dorrinia.tantalk.model.TalkSettingOption
import com.dorrinia.tantalk.model.UpdateAppSettingBody

class AppSettingUseCase {


    /**
     * Used only by cacheAppSetting when it is called with null, so every cache miss in a getter
     * leads to this fetch.
     */
    private val remoteSource = AppSettingsRemoteSource()

    /**
     * Supplies the selectable option lists that the combined getters pair with, or mark against,
     * the current setting.
     */
    private val optionsSource = SystemConfigRepository()

    /**
     * Resolves the current setting first, which may trigger a remote fetch, then asks for the
     * option list.
     */
    suspend fun getCustomReadSettings() = CustomReadSettings(getCustomReadSetting(),optionsSource.getCustomReadSettingsOptions2())

    suspend fun getCustomReadTranslationSettings() = CustomReadTranslationSettings(getCustomReadTranslationSetting(),optionsSource.getCustomReadTranslationOptions2())

    /**
     * Marks each voice and each speed whose id equals the stored one. For example, with
     * voiceNameId "v2" and voices v1, v2, v3, only v2 ends up selected and the others are set to
     * false.
     */
    suspend fun getDailySentenceSpeechOptions(): DailySentenceSpeechOptions {
        val setting = getDailySentenceSpeechSetting()
        val dailySentenceSpeechOptions = optionsSource.getDailySentenceSpeechOptions2()
        // Assigns isSelect on every entry, not just the match, so no stale true flag from the
        // option source survives.
        dailySentenceSpeechOptions.voiceNames.forEach {
            it.isSelect = setting.voiceNameId == it.id
        }
        // Speeds are matched against slowSpeedId, not any other speed field.
        dailySentenceSpeechOptions.speeds.forEach {
            it.isSelect = setting.slowSpeedId == it.id
        }
        return dailySentenceSpeechOptions
    }

    /**
     * A voice is selected when its voiceNameId matches, and within it a speed when its speedId
     * equals setting.speed.
     */
    suspend fun getTalkSettingOptions(): List<TalkSettingOption> {
        val setting = getTalkSetting()
        val talkSettingOptions = optionsSource.getTalkSettingOptions2()
        talkSettingOptions.forEach {
            it.isSelect = it.voiceNameId == setting.voiceNameId
            // Runs for every voice, selected or not, so each voice's speed list marks the same
            // speed.
            it.speedList.forEach { option ->
                option.isSelect = option.speedId == setting.speed
            }
        }
        return talkSettingOptions
    }

    suspend fun getTalkSetting() : TalkSetting {
        // Uses the settings object's own nullable getTalkSetting and falls back to a remote fetch,
        // which refreshes all five cached sections, not only talk.
        return AppSettings.defaultAppSettings().getTalkSetting() ?: cacheAppSetting(null).appSetting.talkSetting
    }

    suspend fun getCustomReadSetting(): CustomReadSetting {
        AppSettings.defaultAppSettings().run {
            // A null or empty string skips parsing and goes straight to the remote fetch.
            if (!_customReadSetting.isNullOrEmpty()){
                // The let only returns when fromJson yields a value, so an unparseable string also
                // falls through to the fetch below.
                _customReadSetting.fromJson<CustomReadSetting>()?.let {
                    return it
                }
            }

            // Reached on any miss; the fetched result has already been written back to the cache
            // by cacheAppSetting.
            return cacheAppSetting(null).appSetting.customReadSetting
        }
    }

    /**
     * Same cache-then-fetch order as getCustomReadSetting, applied to the translation section.
     */
    suspend fun getCustomReadTranslationSetting():CustomReadTranslationSetting{
        AppSettings.defaultAppSettings().run {
            if (!_customReadTranslationSetting.isNullOrEmpty()){
                _customReadTranslationSetting.fromJson<CustomReadTranslationSetting>()?.let {
                    return it
                }
            }
            return cacheAppSetting(null).appSetting.customReadTranslationSetting
        }
    }

    /**
     * Same cache-then-fetch order, applied to the daily sentence speech section.
     */
    suspend fun getDailySentenceSpeechSetting() : DailySentenceSpeechSetting {
        AppSettings.defaultAppSettings().run {
            if (!_dailySentenceSpeechSetting.isNullOrEmpty()){
                _dailySentenceSpeechSetting.fromJson<DailySentenceSpeechSetting>()?.let {
                    return it
                }
            }
            return cacheAppSetting(null).appSetting.dailySentenceSpeechSetting
        }

    }

    suspend fun getPronunciationSetting() : PronunciationSetting {
        AppSettings.defaultAppSettings().run {
            // Inside run the settings object is the innermost receiver, so a
            // getPronunciationSetting it declares is called here in preference to this method. A
            // null result triggers the remote fetch.
            return getPronunciationSetting() ?: cacheAppSetting(null).appSetting.pronunciationSetting
        }

    }

    // Stores each part of the given (or freshly fetched) app setting as JSON in the local settings.
    suspend fun cacheAppSetting(data: FetchAppSettingResult?): FetchAppSettingResult {
        // A non-null argument is cached as given, with no network call. Null means a fresh remote
        // fetch.
        val settings = data?:remoteSource.fetchAppSettings()

        // All five sections are overwritten together, so the cache always mirrors one complete
        // response rather than a mix of old and new sections.
        settings.appSetting.run {
            AppSettings.defaultAppSettings()._dailySentenceSpeechSetting = dailySentenceSpeechSetting.toJson()
            AppSettings.defaultAppSettings()._talkSetting = talkSetting.toJson()
            AppSettings.defaultAppSettings()._customReadSetting = customReadSetting.toJson()
            AppSettings.defaultAppSettings()._pronunciationSetting = pronunciationSetting.toJson()
            AppSettings.defaultAppSettings()._customReadTranslationSetting = customReadTranslationSetting.toJson()
        }

        return settings
    }




    /**
     * Only the dialect id is set on the builder. The body's other sections are not passed and keep
     * their constructor defaults.
     */
    suspend fun updateDialectId(value: String){
        ServiceLocator.tantalkApi().updateAppSetting(
            UpdateAppSettingBody(
            UpdateAppSettingBody.AppSetting(
                customReadSetting = NullableCustomReadSetting
                    .builder()
                    .setDialectId(value)
                    .build(),
                )
            )
        ).data.also {
            // The returned data replaces every cached section. If data arrives as null,
            // cacheAppSetting falls back to a full remote fetch.
            cacheAppSetting(it)
        }
    }


    /**
     * Same request shape as updateDialectId, carrying the hide-English flag instead.
     */
    suspend fun updateHideEnglish(value: Boolean){
        ServiceLocator.tantalkApi().updateAppSetting(
            UpdateAppSettingBody(
            UpdateAppSettingBody.AppSetting(
                customReadSetting = NullableCustomReadSetting
                    .builder()
                    .setHideEnglish(value)
                    .build(),
                )
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }

    /**
     * Sets only hideEnglishReading, which is separate from the hideEnglish flag above.
     */
    suspend fun updateHideEnglishReading(value: Boolean){
        ServiceLocator.tantalkApi().updateAppSetting(
            UpdateAppSettingBody(
            UpdateAppSettingBody.AppSetting(
                customReadSetting = NullableCustomReadSetting
                    .builder()
                    .setHideEnglishReading(value)
                    .build(),
                )
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }

    /**
     * newSpeedId and speedId are distinct builder fields, each with its own update method.
     */
    suspend fun updateNewSpeedId(value: String){
        ServiceLocator.tantalkApi().updateAppSetting(
            UpdateAppSettingBody(
            UpdateAppSettingBody.AppSetting(
                customReadSetting = NullableCustomReadSetting
                    .builder()
                    .setNewSpeedId(value)
                    .build(),
                )
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }

    /**
     * Sets speedId on the custom read section.
     */
    suspend fun updateSpeedId(value: String){
        ServiceLocator.tantalkApi().updateAppSetting(
            UpdateAppSettingBody(
            UpdateAppSettingBody.AppSetting(
                customReadSetting = NullableCustomReadSetting
                    .builder()
                    .setSpeedId(value)
                    .build(),
                )
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }

    /**
     * Both arguments may be null and are passed positionally into
     * NullableCustomReadTranslationSetting, so a caller can send just one of them.
     */
    suspend fun updateCustomReadTranslation(on:Boolean?,robotId:String?){
        ServiceLocator.tantalkApi().updateAppSetting(
            UpdateAppSettingBody(
                appSetting = UpdateAppSettingBody.AppSetting(
                    customReadTranslationSetting = NullableCustomReadTranslationSetting(on,robotId)
                )
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }

    /**
     * The robotId argument goes to the builder's setVoiceId, within the custom read section.
     */
    suspend fun updateVoiceId(robotId:String){
        ServiceLocator.tantalkApi().updateAppSetting(
            updateAppSettingBody = UpdateAppSettingBody(
                appSetting = UpdateAppSettingBody.AppSetting(
                    customReadSetting = NullableCustomReadSetting
                        .builder()
                        .setVoiceId(robotId)
                        .build(),

                    )
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }

    /**
     * Updates the value that getDailySentenceSpeechOptions later compares against each speed's id.
     */
    suspend fun updateSlowSpeedId(speedId:String){
        ServiceLocator.tantalkApi().updateAppSetting(
            updateAppSettingBody = UpdateAppSettingBody(
                appSetting = UpdateAppSettingBody.AppSetting(
                    dailySentenceSpeechSetting = NullableDailySentenceSpeechSetting(
                        slowSpeedId = speedId
                    )
                )
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }

    /**
     * Updates the value matched against each voice id in getDailySentenceSpeechOptions.
     */
    suspend fun updateVoiceNameId(voiceNameId:String){
        ServiceLocator.tantalkApi().updateAppSetting(
            updateAppSettingBody = UpdateAppSettingBody(
                appSetting = UpdateAppSettingBody.AppSetting(
                    dailySentenceSpeechSetting = NullableDailySentenceSpeechSetting(
                        voiceNameId = voiceNameId
                    )
                )
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }

    /**
     * Only the pronunciation type is named; the other constructor parameters keep their defaults.
     */
    suspend fun updatePronunciationAccent(accent: AccentType){
        ServiceLocator.tantalkApi().updateAppSetting(
            updateAppSettingBody = UpdateAppSettingBody(
                appSetting = UpdateAppSettingBody.AppSetting(pronunciationSetting = NullablePronunciationSetting(type = accent))
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }

    /**
     * The enabled argument is sent as the pronunciation section's autoBlock field.
     */
    suspend fun updatePronunciationEnabled(enabled: Boolean){
        ServiceLocator.tantalkApi().updateAppSetting(
            updateAppSettingBody = UpdateAppSettingBody(
                appSetting = UpdateAppSettingBody.AppSetting(pronunciationSetting = NullablePronunciationSetting(autoBlock = enabled))
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }


   /**
    * Sets the talk section's autoBlock field.
    */
   suspend fun updateTalkFlagTwo(on:Boolean){
       ServiceLocator.tantalkApi().updateAppSetting(
            UpdateAppSettingBody(
                UpdateAppSettingBody.AppSetting(
                    talkSetting = NullableTalkSetting(
                        autoBlock = on
                    )
                )
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }
    /**
     * Sets the talk section's autoEvaluate field.
     */
    suspend fun updateTalkFlagThree(on:Boolean){
        ServiceLocator.tantalkApi().updateAppSetting(
            UpdateAppSettingBody(
                UpdateAppSettingBody.AppSetting(
                    talkSetting = NullableTalkSetting(
                        autoEvaluate = on
                    )
                )
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }
    /**
     * Sets the talk section's autoPlay field.
     */
    suspend fun updateTalkFlagOne(on:Boolean){
        ServiceLocator.tantalkApi().updateAppSetting(
            UpdateAppSettingBody(
                UpdateAppSettingBody.AppSetting(
                    talkSetting = NullableTalkSetting(
                        autoPlay = on
                    )
                )
            )
        ).data.also {
            cacheAppSetting(it)
        }

    }


    /**
     * Sets the speed that getTalkSettingOptions compares with each option's speedId.
     */
    suspend fun updateTalkSpeedId(id: SpeedId){
        ServiceLocator.tantalkApi().updateAppSetting(
            UpdateAppSettingBody(
                UpdateAppSettingBody.AppSetting(
                    talkSetting = NullableTalkSetting(
                        speed = id
                    )
                )
            )
        ).data.also {
            cacheAppSetting(it)
        }
    }

    /**
     * Sets the voiceNameId that getTalkSettingOptions uses to pick the selected voice.
     */
    suspend fun updateTalkVoiceId(id: String){
        ServiceLocator.tantalkApi().updateAppSetting(
            UpdateAppSettingBody(
                UpdateAppSettingBody.AppSetting(
                    talkSetting = NullableTalkSetting(
                        voiceNameId = id
                    )
                )
            )
        ).data.also {
            cacheAppSetting(it)
        }

    }
}
