package com.dorrinia.tantalk.feature.module.main.mine.personal

import compress.CompressListener
import java.io.File

/**
 * Hands the avatar's compression on to PersonalActivity's upload steps: the start, the written
 * file, or a failure, which also closes the loading dialog the start opened.
 */
class AvatarCompressListener(
    private val start: () -> Unit,
    private val activity: PersonalActivity,
    private val success: (File) -> Unit,
    private val error: () -> Unit,
) : CompressListener {
    override fun onStart() = start()

    override fun onSuccess(file: File) = success(file)

    override fun onError(error: Throwable) {
        activity.dismissLoading()
        this.error()
    }
}
