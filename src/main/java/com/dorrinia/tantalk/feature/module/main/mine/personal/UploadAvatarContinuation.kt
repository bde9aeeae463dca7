package com.dorrinia.tantalk.feature.module.main.mine.personal

import com.dorrinia.tantalk.core.base.launchInViewModelScope
import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传头像
 */
internal fun PersonalViewModel.uploadAvatar(file: File) {
  // A failed request closes the loading dialog with its error, as the view model's handler does.
  launchInViewModelScope {
    // A random UUID is used as the multipart boundary, so the delimiter is very unlikely to appear
    // inside the file bytes.
    val requestBody = MultipartBody.Builder(UUID.randomUUID().toString()).run {
      setType(MultipartBody.FORM)
      addFormDataPart("category", "AVATAR")
      addFormDataPart("file", file.getName(), file.asRequestBody("multipart/form-data".toMediaType()))
      build()
    }
    // Only the parts are passed on, so the builder's boundary and FORM type are not part of what
    // the repository receives.
    repository.uploadAvatar(requestBody.parts)
    // This is set only if the upload returns without throwing; a thrown error skips it.
    profileData.value = true
    hideLoading()
  }
}
