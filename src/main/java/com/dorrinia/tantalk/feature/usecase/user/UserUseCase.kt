/*
 * Reads and updates the user's profile through c_2.s() and copies the results into AppSettings.
 * The password and phone updates share one path. A non-null response replaces the stored user, and
 * a returned token is saved before ServiceLocator.reset() is called.
 */
package com.dorrinia.tantalk.feature.usecase.user

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.model.FetchUserProfileResult
import com.dorrinia.tantalk.model.UpdateUserProfileBody
import app.settings.AppSettings

/**
 * 用户刷新和更新的用例类
 *
 * 此类负责获取用户最新资料并更新本地存储的用户设置。
 */
class UserUseCase {

    /**
     * 拉取用户最新的个人资料信息
     *
     * @return 返回用户资料数据类型[FetchUserProfileResult]
     */
    suspend fun fetchProfile(): FetchUserProfileResult {
        val result = c_2.s()
            .getUserProfile().data
        return result
    }

    /**
     * 更新用户密码
     * @param password 新密码
     */
    suspend fun updatePassword(password: String) {
        val result =  c_2.s()
            .updateUserProfile(UpdateUserProfileBody(password = password)).data
        // If data is null, settings stay unchanged; a response without a token updates the user
        // but keeps the current token.
        if (result != null) {
            AppSettings.instance.setUser(result.userProfile)
            result.tokenObject?.token?.let {
                AppSettings.instance.token = it
                // Runs only after the new token is stored, and not at all when no token came back.
                ServiceLocator.reset()
            }
        }
    }

    /**
     * 更新用户手机号
     * @param phone 新手机号
     */
    suspend fun updatePhone(phone: String) {
        val result = c_2.s()
            .updateUserProfile(UpdateUserProfileBody(phone = phone)).data
        if (result != null) {
            AppSettings.instance.setUser(result.userProfile)
            // Same token handling as updatePassword. Keep the two in step.
            result.tokenObject?.token?.let {
                AppSettings.instance.token = it
                ServiceLocator.reset()
            }
        }
    }

    /**
     * 刷新用户资料
     *
     * 该函数用于从远程获取最新的用户信息，并更新本地存储的用户设置。
     */
    suspend fun refreshUserProfile() {
        val result = fetchProfile()
        // If fetchProfile fails, it throws before either setting is written.
        AppSettings.instance.isPlus = result.plus.isPlus
        AppSettings.instance.setUser(result.userProfile)
    }

}
