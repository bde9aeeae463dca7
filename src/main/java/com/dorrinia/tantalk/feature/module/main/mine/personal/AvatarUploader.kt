/*
 * Uploads the avatar parts, sends the returned URL as the avatar in a profile update, then copies
 * that URL into the cached user if one exists.
 */
package com.dorrinia.tantalk.feature.module.main.mine.personal

import com.dorrinia.tantalk.core.base.BaseRepository
import okhttp3.MultipartBody
import com.dorrinia.tantalk.model.UpdateUserProfileBody
import app.settings.AppSettings

class AvatarUploader : BaseRepository() {
    suspend fun uploadAvatar(parts: List<MultipartBody.Part>) {
        val result = com.bumptech.glide.c_2.s().uploadFile(parts)
        // A response without data throws here, before any profile update is sent.
        val url = result.data!!.url
        com.bumptech.glide.c_2.s()
            .updateUserProfile(
                UpdateUserProfileBody(
                    avatar = url
                )
            )
        // 更新本地 profile 缓存
        val settings = AppSettings.appSession
        settings.getInstance().getUser()?.let {
            it.avatar = url
            settings.getInstance().setUser(it)
        }
    }
}
