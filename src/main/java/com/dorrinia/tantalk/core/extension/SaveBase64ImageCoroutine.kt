/*
 * Decodes a base64 string into a bitmap and saves it as a JPEG in the shared images collection,
 * then shows a success or failure toast. The decode and MediaStore writes run on the IO
 * dispatcher, and the toasts run on the caller's context after withContext returns.
 */
package com.dorrinia.tantalk.core.extension

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.util2.MenuBuilderFactory
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun String.saveBase64ImageInBackground(context: Context) {
    kotlin.runCatching {
        val base64 = this
        withContext(Dispatchers.IO) {
            val bitmap = MenuBuilderFactory.decodeBase64(base64)
            val values = ContentValues()
            val date = Date()
            // The display name is IMG_ plus the current local time as yyyyMMdd_HHmmss, so two
            // saves within one second get the same name.
            values.put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date) + ".jpg"
            )
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from Android 10; older versions keep the MediaStore
            // default folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val contentResolver = context.contentResolver
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // A null uri or stream skips the write and throws, so the failure toast is shown.
            uri?.let { contentResolver.openOutputStream(it) }?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            } ?: error("Image not written")
        }
        ToastUtils.showShort(R.string.label_image_is_saved)
    }.onFailure {
        // Cancellation is rethrown so the coroutine still cancels and no failure toast shows.
        if (it is CancellationException) throw it
        ToastUtils.showShort(R.string.label_image_save_failed)
    }
}
