/*
 * Loads the profile screen's membership, report and settings state. Each refresh launches one
 * coroutine that runs fetchPlus, fetchProfileReport and loadAppSettings in that order. The first
 * two publish the value cached in AppSettings, then replace it with the server result and write
 * that back to the cache. Each step catches every Throwable itself, so a failed request leaves the
 * earlier value shown and does not stop the later steps. Refresh runs once on construction and
 * again on each fragment resume.
 */
package com.dorrinia.tantalk.feature.module.main.mine

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.feature.usecase.appsetting.AppSettingUseCase
import com.dorrinia.tantalk.feature.usecase.user.UserUseCase
import com.dorrinia.tantalk.model.Plus
import com.dorrinia.tantalk.model.ProfileReport
import app.media.GsonHolder
import app.settings.AppSettings
import app.settings.ProfileReportTypeToken

class MineViewModel(
    application: Application,
) : BaseAndroidViewModel(application) {
    private val profileRepository = ServiceLocator.tantalkApi()
    private val userUseCase = UserUseCase()
    private val appSettingUseCase = AppSettingUseCase()

    private val _plus = MutableLiveData<Plus?>()
    val plus: LiveData<Plus?> = _plus

    val loading = MutableLiveData<Boolean>()

    private val _profileReport = MutableLiveData<ProfileReport?>()
    val profileReport: LiveData<ProfileReport?> = _profileReport

    init {
        refresh()
    }

    fun refresh() {
        BaseUtils.launchInViewModelScope(this) {
            fetchPlus()
            fetchProfileReport()
            loadAppSettings()
        }
    }

    suspend fun fetchPlus() {
        try {
            _plus.value = AppSettings.instance.getPlus()
            val data = profileRepository.getUserProfile().data
            val newValue = data.plus
            // The cache is written before the LiveData so the next refresh starts from this value;
            // if getUserProfile throws, neither one changes.
            AppSettings.instance.setPlus(newValue)
            _plus.value = newValue
        } catch (e: Throwable) {
        }
    }

    suspend fun fetchProfileReport() {
        try {
            // 先展示缓存的看板
            _profileReport.value = AppSettings.instance.profileReport.let {
                // An empty cached string publishes null without attempting a parse.
                if (it.isEmpty()) return@let null
                try {
                    // A parse failure is handled here and yields null, so a corrupt cache does not
                    // skip the network fetch below.
                    GsonHolder.gson.fromJson<ProfileReport>(it, ProfileReportTypeToken().type)
                } catch (e: Throwable) {
                    c_2.x(e)
                    null
                }
            }

            val data = profileRepository.getProfileReport().data
            val newValue = data.profileReport
            // The report is stored with the same Gson instance so the read above can parse it back
            // on the next refresh.
            AppSettings.instance.profileReport = GsonHolder.gson.toJson(newValue)
            _profileReport.value = newValue
        } catch (e: Throwable) {
        }
    }

    suspend fun loadAppSettings() {
        try {
            // If refreshUserProfile throws, cacheAppSetting is skipped and loading keeps the true
            // set here.
            loading.value = true
            userUseCase.refreshUserProfile()
            loading.value = true
            appSettingUseCase.cacheAppSetting(null)
        } catch (e: Throwable) {
        }
    }
}
