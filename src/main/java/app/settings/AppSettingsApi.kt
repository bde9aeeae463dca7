/*
 * Declares the settings contract that callers use in place of the store. Plain values are
 * read-write properties. Structured model data goes through get and set methods. The glossary,
 * slang, plus and night-mode getters return non-null values, and the other getters are nullable.
 */
package app.settings

import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.FetchGlossaryResult
import com.dorrinia.tantalk.model.FetchSlangResult
import com.dorrinia.tantalk.model.NightMode
import com.dorrinia.tantalk.model.Plus
import com.dorrinia.tantalk.model.PronunciationSetting
import com.dorrinia.tantalk.model.SceneData
import com.dorrinia.tantalk.model.TalkSettingOption
import com.dorrinia.tantalk.model.TalkSetting
import com.dorrinia.tantalk.model.UserProfile

/** The settings AppSettings keeps in MMKV, as its callers read and write them. */
interface AppSettingsApi {
    var universalPassword: String
    var latestVersion: String
    var vocabularyTypeId: String
    var cumulativeDays: Int
    var host: String
    var isAgreePolicy: Boolean
    var token: String
    var isPlus: Boolean
    var isExpandReading: Boolean

    /**
     * Each setter takes the same result type that its getter returns.
     */
    fun getGlossaryData(): FetchGlossaryResult
    fun setGlossaryData(result: FetchGlossaryResult)
    fun getSlangData(): FetchSlangResult
    fun setSlangData(result: FetchSlangResult)
    fun getPronunciationSetting(): PronunciationSetting?
    fun getTalkSetting(): TalkSetting?
    fun getTalkSettingOptions(): List<TalkSettingOption>?
    fun getFreeUserAiCallLimit(): BottomDialogConfig?
    fun getPlusUserAiCallLimit(): BottomDialogConfig?
    fun getSceneData(): SceneData?
    fun getPlus(): Plus
    /**
     * setUser accepts null, which matches the nullable getUser.
     */
    fun getUser(): UserProfile?
    fun setUser(user: UserProfile?)
    fun getNightMode(): NightMode
    fun setPlus(plus: Plus)
}
