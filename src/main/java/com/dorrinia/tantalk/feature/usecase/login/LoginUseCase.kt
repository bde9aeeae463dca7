package com.dorrinia.tantalk.feature.usecase.login

import app.settings.AppSettings

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.feature.usecase.abtest.UserProfileSyncer
import com.dorrinia.tantalk.feature.usecase.appsetting.AppSettingUseCase
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.feature.usecase.user.UserUseCase
import com.dorrinia.tantalk.model.LoginRegisterBody
import com.dorrinia.tantalk.model.UserAndToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginUseCase {
    val userRepository = UserUseCase()
    val appSettings = AppSettingUseCase()
    val dialogConfig = SystemConfigRepository()
    val abTestConfig = UserProfileSyncer()

    /** Code login; the server registers a new phone on first use. */
    fun fetchLoginFinish(body: LoginRegisterBody): Flow<UserAndToken> = flow {
        emit(c_2.s().loginAndRegister(body).data)
    }

    /** Password login. */
    fun fetchLoginFinishFallback(body: LoginRegisterBody): Flow<UserAndToken> = flow {
        emit(c_2.s().login(body).data)
    }

    /** Persist user session after login. */
    suspend fun saveUserSession(token: UserAndToken) {
        val settings = AppSettings.appSession.getInstance()
        settings.setUser(token.userProfile)
        // A missing token object stores empty strings for token and expiry, not null.
        settings.token = token.tokenObject?.token ?: ""
        settings.expireTime = token.tokenObject?.expireTime ?: ""
        // An absent phone is saved as an empty string.
        settings.historyPhone = token.userProfile.phone?.toString() ?: ""

        // Refresh system config, app settings, user profile and A/B test config
        dialogConfig.refreshSystemConfig()
        // These calls run one after another, after the session fields are saved; if one throws,
        // the rest are skipped and the saved fields remain.
        appSettings.cacheAppSetting(null)
        userRepository.refreshUserProfile()
        abTestConfig.syncUserProfile()
    }

    /** Clear the session: log out, drop the built API client and the saved user and token (the host stays). */
    suspend fun clearSession() {
        c_2.s().logout()
        ServiceLocator.reset()
        AppSettings.clearSession()
    }
}
