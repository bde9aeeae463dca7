/*
 * Shows the signed-in user's profile and sends each row to the screen that edits it.
 * refreshProfile draws the fields from AppSettings on every resume and whenever profileData emits.
 * Changing the avatar is a chain of activity results: an image pick with request code 1, then a
 * square UCrop crop with request code 69 into a fixed cache file. The cropped file is then
 * compressed through ImageCropHandler, whose success callback hands it to viewModel.uploadAvatar.
 * The view model's message, profile and logout LiveData are all observed in initParams.
 */
package com.dorrinia.tantalk.feature.module.main.mine.personal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityPersonalBinding
import com.dorrinia.tantalk.feature.module.main.mine.name.NameActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import androidx.lifecycle.ViewModel
import com.dorrinia.tantalk.feature.module.main.mine.setting.SettingActivity
import com.dorrinia.tantalk.feature.module.main.mine.verify.VerifyActivity
import com.dorrinia.tantalk.model.AuthenticationType
import compress.ImageCropHandler
import compress.ImageFile
import compress.ImageSource
import org.slf4j.helpers.f_2
import app.settings.AppSettings
import java.io.File

class PersonalActivity : BaseVBActivity<ActivityPersonalBinding>() {

    val binding: ActivityPersonalBinding by lazy {
        ActivityPersonalBinding.inflate(layoutInflater)
    }

    /**
     * The JVM name keeps this getter from clashing with the getViewModel override below, which has
     * the same JVM name and parameters but a different return type.
     */
    @get:JvmName("getPersonalViewModel")
    val viewModel: PersonalViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    /**
     * Returns the lazy instance, so every call gives back the same binding that initParams and
     * refreshProfile configure.
     */
    override fun createBinding(): ActivityPersonalBinding = binding

    override fun getViewModel(): ViewModel = viewModel

    override fun initParams(savedInstanceState: Bundle?) {
        binding.i.tvTitle.setText(getString(R.string.label_personal_data))

        binding.b.setOnClickListener {
            // Request code 1 is matched in onActivityResult, which then starts the crop.
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 1)
        }
        binding.i.ivBack.setOnClickListener {
            finish()
        }
        // The phone row checks a code before the new phone is bound.
        binding.e.setOnClickListener {
            startActivity(Intent(this, VerifyActivity::class.java).putExtra("KEY_TYPE", AuthenticationType.ChangePhone))
        }
        // With a bound password the code is checked before changing it; otherwise a new one is set.
        binding.f.setOnClickListener {
            if (AppSettings.instance.getUser()?.passwordBind == true) {
                startActivity(Intent(this, VerifyActivity::class.java).putExtra("KEY_TYPE", AuthenticationType.AlertPwd))
            } else {
                // Started by a class-name string, so renaming that class is not caught at compile
                // time.
                startActivity(Intent().setClassName(this, "com.dorrinia.tantalk.feature.module.main.mine.setpassword.SetPasswordActivity"))
            }
        }
        binding.h.setOnClickListener {
            startActivity(Intent(this, NameActivity::class.java))
        }
        binding.g.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        // Log out (asks first) and account cancellation.
        binding.btLogout.setOnClickListener(PersonalClickListener(this, 0))
        binding.llAccountCancellation.setOnClickListener(PersonalClickListener(this, 6))
        viewModel.loggedOut.observe(this) { PersonalResultHandler(this, 0).invoke(it) }


        viewModel.messageEvents.observe(this) { f_2.q(this, it) }


        // The emitted value is ignored; any emission just redraws the fields from the cached user.
        viewModel.profileData.observe(this) { refreshProfile() }

    }

    override fun onResume() {
        super.onResume()
        // Re-reads AppSettings each time the screen comes back, so a nickname saved by
        // NameActivity shows as soon as that screen finishes.
        refreshProfile()
    }

    @SuppressLint("SetTextI18n")
    fun refreshProfile() {
        AppSettings.instance.getUser()?.let {
            Glide.with(this)
                .load(it.avatar)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(binding.c)
            binding.j.text = it.name
            binding.m.text = it.getMaskedPhone()
            binding.l.text = if (it.passwordBind) getString(R.string.label_alert_password) else getString(R.string.label_password_of_login)
            binding.k.text = if (it.passwordBind) "" else getString(R.string.label_not_set)
        }
    }

    /**
     * Wraps the file as the only ImageSource and wires the three callbacks into an
     * AvatarCompressListener on a new ImageCropHandler. It then queues the compression on a
     * background executor.
     */
    private fun uploadAvatar(file: File, onStart: () -> Unit, onSuccess: (File) -> Unit, onError: () -> Unit) {
        val lists = mutableListOf<ImageSource>().apply {
            this.add(ImageFile(file))
        }
        val listener = AvatarCompressListener(onStart, this, onSuccess, onError)
        val cropHandler = ImageCropHandler()
        cropHandler.targetDir = null
        cropHandler.listener = listener
        // The handler is bound to the main looper with cropHandler as its callback, so the
        // messages it handles run on the main thread.
        cropHandler.handler = Handler(Looper.getMainLooper(), cropHandler)
        if (lists.size == 0) {
            onError()
        }
        val iterator = lists.iterator()
        while (iterator.hasNext()) {
            val source = iterator.next()
            // SERIAL_EXECUTOR runs tasks one at a time in the order they were queued, so several
            // sources would be compressed in sequence. Removing each entry leaves the list empty
            // afterwards.
            AsyncTask.SERIAL_EXECUTOR.execute { cropHandler.compress(this, source) }
            iterator.remove()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    val selectedImageUri = data?.data
                    if (selectedImageUri != null) {
                        // Every crop uses the same cache file, so each new crop overwrites the
                        // previous result.
                        val dest = Uri.fromFile(File(cacheDir, "CropImage.jpg"))
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, selectedImageUri)
                        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, dest)
                        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1F)
                        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1F)
                        // The option extras are built in a separate bundle and merged into the
                        // main one, so all of them travel on the single crop intent.
                        bundle.putAll(Bundle().run {
                            putString(
                                UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME,
                                Bitmap.CompressFormat.JPEG.name
                            ) // 裁剪完后的图像压缩格式
                            putInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 30) // 图片质量30%
                            putBoolean(UCrop.Options.EXTRA_HIDE_BOTTOM_CONTROLS, true) // 隐藏底部操作栏
                            putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, false) // 禁用自由裁剪
                            this
                        })
                        intent.setClass(this, UCropActivity::class.java)
                        intent.putExtras(bundle as Bundle)
                        startActivityForResult(intent, 69)
                    } else {
                        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                    }
                }
                69 -> if (data != null) {
                    val resultUri = UCrop.getOutput(data)
                    if (resultUri != null) {
                        val path = resultUri.path
                        if (path != null) {
                            // onStart shows loading through the view model, onSuccess uploads the
                            // compressed file, and onError passes the generic error label to
                            // f_2.q.
                            uploadAvatar(
                                File(path),
                                { viewModel.showLoading() },
                                { viewModel.uploadAvatar(it) },
                                { f_2.q(this, getString(R.string.toast_unexpected_error)) }
                            )
                        } else {
                            f_2.q(this, getString(R.string.toast_cannot_retrieve_cropped_image))
                        }
                    } else {
                        f_2.q(this, getString(R.string.toast_cannot_retrieve_cropped_image))
                    }
                }
            }
        }
        // This check sits outside the RESULT_OK branch, so it applies to any request code. The
        // crop error's own message is used first; the generic label is used when that message is
        // null or no error can be read.
        if (resultCode == UCrop.RESULT_ERROR && data != null) {
            val cropError = UCrop.getError(data)
            if (cropError != null) {
                f_2.q(this, cropError.message ?: getString(R.string.toast_unexpected_error))
                return
            }
            f_2.q(this, getString(R.string.toast_unexpected_error))
        }
    }

    companion object {
        /**
         * Builds the explicit intent for callers, who start it themselves.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, PersonalActivity::class.java)
        }
    }
}
