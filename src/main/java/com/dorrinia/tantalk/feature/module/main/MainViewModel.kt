/*
 * Holds the main screen's shared state as LiveData and starts an update check in the view-model
 * scope when created. checkUpdate refreshes remote pre-check results through UpdateChecker. It
 * then derives versionName, hasUpdate and updateDialogState from version strings read from
 * AppSettings. MainActivity observes hasUpdate, loading and versionName.
 */
package com.dorrinia.tantalk.feature.module.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.usecase.appsetting.AppSettingUseCase
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.feature.usecase.eventtracking.EventTracker
import com.dorrinia.tantalk.feature.usecase.inputvalidation.InputValidationUseCase
import com.dorrinia.tantalk.feature.usecase.update.UpdateChecker
import app.settings.AppSettings
import com.dorrinia.tantalk.model.FetchSystemConfigResponse
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.SpellingHomePageSection

/**
 * ViewModel for the main activity, handling general tasks
 */
class MainViewModel(
    application: Application
) : BaseAndroidViewModel(application) {

    // App settings handler
    val appSettings = AppSettingUseCase()

    // Input validation handler
    val inputValidator = InputValidationUseCase()

    // LiveData for update information
    val versionName = MutableLiveData<String>()
    /**
     * hasUpdate holds isVersionNewer applied to checkedVersion and latestVersion.
     * updateDialogState holds the checker's isUpdateAvailable result.
     */
    val hasUpdate = MutableLiveData<Boolean>()
    val updateDialogState = MutableLiveData<Boolean>()

    // Loading state
    val loading = MutableLiveData<Boolean>()

    // Home sections and the banner, set by FetchSystemConfigCoroutine
    val sectionsStatus = MutableLiveData<LoadStatus<List<SpellingHomePageSection>>>()
    val bannerNotification = MutableLiveData<FetchSystemConfigResponse.BannerNotificationInfo?>()

    // Update state
    val updateState = MutableLiveData<Any?>()
    /**
     * updateStatus refers to the same LiveData object as updateState, so both names see the same
     * values.
     */
    val updateStatus = updateState

    /**
     * Starting the check here means it begins as soon as the view model is constructed, with no
     * call needed from the activity.
     */
    init {
        BaseUtils.launchInViewModelScope(
            model = this,
            block = { initializeOnStartup() },
        )
    }

    // Dialog configuration
    val dialogConfig = SystemConfigRepository()

    // Version update use case
    val updateChecker = UpdateChecker()

    // Event tracker for analytics
    val eventTracker = EventTracker()

    private suspend inline fun initializeOnStartup() {
        checkUpdate(this@MainViewModel)
    }

    /**
     * 检查版本更新并刷新更新相关的状态
     */
    suspend fun checkUpdate(vm: MainViewModel) {
        // On any failure, hasUpdate and updateDialogState are still set from the values
        // AppSettings holds, and the error is then rethrown to the caller.
        try {
            // 执行预检查获取远程配置
            vm.updateChecker.fetchPreCheckResult()

            // 按最低支持版本比较当前版本，决定是否发布最新版本号
            val settings = AppSettings.settings
            // latest is non-null only when isVersionNewer(current version,
            // minimumSupportedVersion) holds. Otherwise versionName keeps its previous value, and
            // the activity shows BuildConfig.VERSION_NAME until a value arrives.
            val latest =
                if (UpdateChecker.isVersionNewer(AppUtils.getAppVersionName(), settings.minimumSupportedVersion)
                ) {
                    settings.latestVersion
                } else {
                    null
                }
            if (latest != null) {
                vm.versionName.value = latest
            }

            // Assigning .value is LiveData.setValue, which must run on the main thread. So after
            // fetchPreCheckResult suspends, this code has to resume on the main thread.
            vm.hasUpdate.value =
                UpdateChecker.isVersionNewer(settings.checkedVersion, settings.latestVersion)

            vm.updateDialogState.value =
                vm.updateChecker.isUpdateAvailable()
        } catch (e: Throwable) {
            vm.hasUpdate.value =
                UpdateChecker.isVersionNewer(AppSettings.settings.checkedVersion, AppSettings.settings.latestVersion)

            vm.updateDialogState.value =
                vm.updateChecker.isUpdateAvailable()
            throw e
        }
    }
}
