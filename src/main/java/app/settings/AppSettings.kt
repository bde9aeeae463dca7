/*
 * Keeps the app's local configuration, from the server host and login token to feature limits and
 * cached lookup data, on an AppSettings object that opens the MMKV store with ID "AppConfig".
 * Plain flags, strings and times are declared through the stringPref, booleanPref, longPref and
 * PreferenceProperty delegates. Structured values are held as JSON strings, and the get/set
 * methods turn them into model objects with fromJson and toJson. One lazily created instance is
 * shared, and every companion alias routes to getInstance. clearSession wipes the store while
 * carrying a few values across, then drops the cached instance so the next access builds a new
 * object.
 */
package app.settings

import app.media.fromJson
import app.media.toJson
import app.preference.PreferenceProperty
import app.util2.booleanPref
import app.util2.longPref
import app.util2.stringPref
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
import com.tencent.mmkv.MMKV

/**
 * 应用配置,通过 MMKV 保存到本地
 */
class AppSettings : AppSettingsApi {

    /**
     * 配置项
     */
    val prefs: MMKV = MMKV.mmkvWithID("AppConfig")

    /**
     * 万能密码
     */
    override var universalPassword by stringPref(

        defaultValue = "",
    )

    /**
     * 是否始终开启调试
     */
    var isDebugAlwaysOn by booleanPref(

        defaultValue = false,
    )

    /**
     * 历史手机号码
     */
    var historyPhone by stringPref(

        defaultValue = "",
    )

    /**
     * 最小支持版本
     */
    var minimumSupportedVersion by stringPref(

        defaultValue = "",
    )

    /**
     * 最新版本
     */
    override var latestVersion by stringPref(

        defaultValue = "",
    )

    /**
     * 检查的版本
     */
    var checkedVersion by stringPref(

        defaultValue = "",
    )

    /**
     * 生词表类型Id
     */
    override var vocabularyTypeId by stringPref(

        defaultValue = "",
    )

    /**
     * 累计天数
     */
    // 整数值直接通过 prefs 读写
    override var cumulativeDays by PreferenceProperty(
        { key -> prefs.decodeInt(key, 1) },
        { key, value -> prefs.encode(key, value) },
        3,
    )

    /**
     * 通知数量
     */
    var _notificationNum by stringPref(

        defaultValue = "",
    )

    /**
     * 词汇表数据
     */
    private var _glossaryData by stringPref(

        defaultValue = "",
    )

    /**
     * 选中的词汇表项
     */
    var _selectedGlossaryItem by stringPref(

        defaultValue = "",
    )

    /**
     * 俚语数据
     */
    private var _slangData by stringPref(

        defaultValue = "",
    )

    /**
     * 选中的俚语
     */
    var _selectedSlangItem by stringPref(

        defaultValue = "",
    )

    /**
     * 跟读
     */
    var _readAlong by stringPref(

        defaultValue = "",
    )

    /**
     * Plus 会员信息
     */
    private var _plus by stringPref(

        defaultValue = "",
    )

    /**
     * 发音设置
     */
    var _pronunciationSetting by stringPref(

        defaultValue = "",
    )

    /**
     * 每日一句朗读设置
     */
    var _dailySentenceSpeechSetting by stringPref(

        defaultValue = "",
    )

    /**
     * 对话设置
     */
    var _talkSetting by stringPref(

        defaultValue = "",
    )

    //自定义阅读设置
    var _customReadSetting by stringPref(

        defaultValue = ""
    )

    //自定义阅读翻译设置
    var _customReadTranslationSetting by stringPref(

        defaultValue = ""
    )


    /**
     * 对话设置选项
     */
    var talkSettingOptions by stringPref(

        defaultValue = "",
    )

    /**
     * 免费用户额度已满
     */
    var freeUserQuotaReached by stringPref(

        defaultValue = "",
    )

    /**
     * 免费用户练习限制
     */
    var freeUserPracticeLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 免费用户更新私密内容限制
     */
    var freeUserUpdatePrivateLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 免费用户留言限制
     */
    var freeUserLeaveMessageLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 每日一句朗读选项
     */
    var _dailySentenceSpeechOptions by stringPref(

        defaultValue = "",
    )

    /**
     * 自定义阅读设置选项
     */
    var customReadSettingOptions by stringPref(

        defaultValue = "",
    )

    /**
     * 自定义阅读翻译选项
     */
    var customReadTranslationOptions by stringPref(

        defaultValue = "",
    )

    /**
     * 练习自定义列表句子信息英文检查
     */
    var practiceCustomListSentenceInfoEnglishCheck by stringPref(

        defaultValue = "",
    )

    /**
     * 练习自定义列表句子信息长度限制
     */
    var practiceCustomListSentenceLengthLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 练习自定义列表免费用户导出限制
     */
    var practiceCustomListFreeUserExportLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 练习自定义列表免费用户创建限制
     */
    var practiceCustomListFreeUserCreateLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 日常练习免费用户限制
     */
    var lifePracticeFreeUserLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 免费用户录音释放限制
     */
    var freeUserRecordReleaseLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 普通练习免费用户限制
     */
    var commonPracticeFreeUserLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 俚语练习免费用户限制
     */
    var slangPracticeFreeUserLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 免费用户每日阅读限制
     */
    var freeUserDailyReadingLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 免费用户创建场景限制
     */
    var freeUserCreateSceneLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 免费用户更新场景限制
     */
    var freeUserUpdateSceneLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 免费用户 AI 通话限制
     */
    var freeUserAiCallLimit by stringPref(

        defaultValue = ""
    )

    /**
     * 免费用户纠错限制
     */
    var freeUserCorrectionLimit by stringPref(

        defaultValue = "",
    )

    /**
     * Plus 用户纠错限制
     */
    var plusUserCorrectionLimit by stringPref(

        defaultValue = "",
    )

    /**
     * Plus 用户 AI 通话限制
     */
    var plusUserAiCallLimit by stringPref(

        defaultValue = "",
    )

    /**
     * 功能实验室信息
     */
    var functionalLabInfos by stringPref(

        defaultValue = "",
    )

    /**
     * 功能入口
     */
    var functionEntrances by stringPref(

        defaultValue = "",
    )

    /**
     * 征集是否开启
     */
    var isSolicitationIsOpen by booleanPref(

        defaultValue = false,
    )

    /**
     * 服务器地址.
     */
    override var host by stringPref(

        defaultValue = "https://app.example",
    )

    /**
     * 是否同意协议
     */
    override var isAgreePolicy by booleanPref(

        defaultValue = false,
    )

    /**
     * 夜间模式
     */
    var _nightMode by stringPref(

        defaultValue = "System",
    )

    /**
     * 令牌
     */
    override var token by stringPref(

        defaultValue = ""
    )

    /**
     * 过期时间
     */
    var expireTime by stringPref(

        defaultValue = "",
    )

    /**
     * 是否为 Plus 用户
     */
    override var isPlus by booleanPref(

        defaultValue = false,
    )

    /**
     * 用户信息
     */
    private var _user by stringPref(

        defaultValue = "",
    )

    /**
     * 敏感词
     */
    var sensitiveWords by stringPref(

        defaultValue = "",
    )

    /**
     * 是否展开阅读
     */
    override var isExpandReading by booleanPref(

        defaultValue = true,
    )

    /**
     * 获取每日一句的时间
     */
    var getDailySentenceMills by longPref()

    /**
     * 获取每日一句结果
     */
    var fetchDailySentenceResult by stringPref(

        defaultValue = "",
    )

    /**
     * 获取日历的时间
     */
    var getCalendarTimeMills by longPref()

    /**
     * 本月的句子
     */
    var currentMonthSentences by stringPref(

        defaultValue = "",
    )

    /**
     * 上个月的句子
     */
    var lastMonthSentences by stringPref(

        defaultValue = "",
    )

    /**
     * 是否显示用户指南
     */
    var isShowUserGuide by booleanPref(

        defaultValue = true,
    )

    /**
     * 是否显示实验室
     */
    var isShowLaboratory by booleanPref(

        defaultValue = true,
    )

    /**
     * 最近查询词
     */
    var recentQueryWord by stringPref(

        defaultValue = "Hello",
    )

    /**
     * 资料报告
     */
    var profileReport by stringPref(

        defaultValue = "",
    )

    /**
     * 场景数据
     */
    var _sceneData by stringPref(

        defaultValue = "",
    )

    /**
     * Whether the online dictionary caches its pages
     */
    var isEnableDictCache by booleanPref(

        defaultValue = false,
    )

    /**
     * 是否显示练习编辑将清除数据对话框
     */
    var showEditPracticeWillClearDataDialog by booleanPref(

        defaultValue = true,
    )

    /**
     * Decodes the JSON text that setGlossaryData stored. The !! turns any null from fromJson into
     * a NullPointerException, so a caller gets either a FetchGlossaryResult or an exception, never
     * null.
     */
    override fun getGlossaryData(): FetchGlossaryResult {
        return _glossaryData.fromJson<FetchGlossaryResult>()!!
    }

    /**
     * Replaces the whole stored glossary string with the new result's JSON. Nothing is merged with
     * the previous value.
     */
    override fun setGlossaryData(result: FetchGlossaryResult) {

        _glossaryData = result.toJson()
    }

    /**
     * Mirrors getGlossaryData for slang data: any null from fromJson becomes a
     * NullPointerException through !!.
     */
    override fun getSlangData(): FetchSlangResult {
        return _slangData.fromJson<FetchSlangResult>()!!
    }

    /**
     * Overwrites the stored slang JSON in full. getSlangData reads it back.
     */
    override fun setSlangData(result: FetchSlangResult) {

        _slangData = result.toJson()
    }

    /**
     * Nullable getters such as this one return fromJson's result unchanged, so an absent or
     * undecodable value reaches the caller as null.
     */
    override fun getPronunciationSetting(): PronunciationSetting? {
        return _pronunciationSetting.fromJson<PronunciationSetting>()
    }

    override fun getTalkSetting(): TalkSetting? {
        return _talkSetting.fromJson<TalkSetting>()
    }


    /**
     * Decodes the options string as a whole list of TalkSettingOption rather than a single object.
     * A null from fromJson is passed on as is.
     */
    override fun getTalkSettingOptions(): List<TalkSettingOption>? {
        return talkSettingOptions.fromJson<List<TalkSettingOption>>()
    }

    /**
     * The free and Plus AI call limits decode the same BottomDialogConfig type from two separate
     * stored strings. Choosing between them is left to the caller.
     */
    override fun getFreeUserAiCallLimit(): BottomDialogConfig? {
        return freeUserAiCallLimit.fromJson<BottomDialogConfig>()
    }

    override fun getPlusUserAiCallLimit(): BottomDialogConfig? {
        return plusUserAiCallLimit.fromJson<BottomDialogConfig>()
    }

    /**
     * Returns null rather than throwing when fromJson yields null, unlike the glossary and slang
     * getters.
     */
    override fun getSceneData(): SceneData? {
        return _sceneData.fromJson<SceneData>()
    }

    /**
     * When fromJson yields null, this falls back to a default-constructed Plus(). Callers
     * therefore always receive an object, even before setPlus has ever run.
     */
    override fun getPlus(): Plus {
        return _plus.fromJson<Plus>() ?: Plus()
    }

    override fun getUser(): UserProfile? {
        return _user.fromJson<UserProfile>()
    }

    /**
     * A null argument leaves the stored user untouched. Only a non-null profile overwrites _user,
     * so removing the user relies on clearSession wiping the store.
     */
    override fun setUser(user: UserProfile?) {
        user?.let { _user = it.toJson() }
    }

    /**
     * The stored string must equal an entry's name exactly, and the comparison is case-sensitive.
     * If no NightMode entry matches, first throws NoSuchElementException.
     */
    override fun getNightMode(): NightMode {
        return NightMode.entries.first { it.name == _nightMode }
    }

    /**
     * Stores the whole Plus object as JSON. getPlus reads it back or substitutes Plus() when
     * decoding gives null.
     */
    override fun setPlus(plus: Plus) {
        this._plus = plus.toJson()
    }

    /**
     * Every accessor here ends in getInstance, so all of them share the same cached object until
     * localReset clears it.
     */
    companion object {

        /**
         * Volatile makes an instance assigned inside the synchronized block visible to the
         * unlocked first read in getInstance on other threads.
         */
        @Volatile
        var sInstance: AppSettings? = null

        /** The one instance, as callers reach it: AppSettings.instance, AppSettings.holder.settings. */
        val instance: AppSettings
            /**
             * JvmName renames the generated getter, so Java code calls instanceOf() instead of
             * getInstance(). Without it, the getter would clash with the companion's own
             * getInstance function.
             */
            @JvmName("instanceOf") get() = getInstance()
        /**
         * holder and appSession both return the companion itself. That lets chains such as
         * AppSettings.holder.settings reach the same shared instance.
         */
        val holder: Companion get() = this
        val appSession: Companion get() = this
        val settings: AppSettings get() = getInstance()

        /**
         * These three functions are plain aliases with no logic of their own beyond calling
         * getInstance.
         */
        fun get(): AppSettings = getInstance()
        fun current(): AppSettings = getInstance()
        fun defaultAppSettings(): AppSettings = getInstance()

        /**
         * Ends the local session (logout, deleted account): clears the stored user, token and the
         * rest, keeping the last phone, host, agreement and debug settings.
         */
        fun clearSession() {
            // run makes the shared instance the receiver, so the names below read and write its
            // properties.
            getInstance().run {
                // The five values to keep are read before clearAll, because after the wipe they
                // could no longer be recovered from the store. universalPassword is kept too.
                val rememberPhone = historyPhone
                val currentHost = host
                val agreePolicy = isAgreePolicy
                val debugFlag = isDebugAlwaysOn
                val universalPwd = universalPassword
                // clearAll removes every key in this MMKV store, which includes the integer that
                // cumulativeDays writes through prefs.
                prefs.clearAll()
                // The captured values are written back through the same instance, after the wipe
                // and before the instance is dropped.
                historyPhone = rememberPhone
                host = currentHost
                isAgreePolicy = agreePolicy
                isDebugAlwaysOn = debugFlag
                universalPassword = universalPwd
            }
            // The reset comes last, after the restore, so the restored values were already written
            // when the next getInstance builds a new AppSettings.
            localReset()
        }

        /** Drops the cached instance after a logout, so the next read starts fresh from the store. */
        fun localReset() {
            // Callers that still hold the old reference keep using it. Only later calls to
            // getInstance create a new object.
            sInstance = null
        }

        /** 获取全局配置实例 */
        fun getInstance(): AppSettings {
            // Double-checked locking: the first check avoids taking the lock once an instance
            // exists, and the lock is held on the companion object.
            return sInstance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from each
                // constructing their own AppSettings.
                sInstance ?: AppSettings().also { sInstance = it }
            }
        }
    }
}
