/*
 * Entrance screen for an AI voice call. Tapping start asks for permission, then the view model
 * fetches authorization. That result reaches ActionCallback through a FunctionObserver, and
 * ActionCallback launches the in-call screen with request code 100. When that screen returns OK
 * with data, its instanceId is forwarded to the rating screen. Two API error codes for usage
 * limits are turned into dialogs, and all other errors go to the base handler.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.entrance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.settings.AppSettings
import com.blankj.utilcode.util.BarUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.FunctionObserver
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.databinding.ActivityRtcEntranceBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.rating.RTCRatingActivity
import com.dorrinia.tantalk.model.NetworkException
import ui.dialog.DialogBuilder

/**
 * RTC 进入 Activity
 */
class RTCEntranceActivity : BaseVBActivity<ActivityRtcEntranceBinding>() {

    /**
     * The factory is needed because RTCEntranceViewModel takes an Application in its constructor.
     */
    internal val viewModel by viewModels<RTCEntranceViewModel> {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Only the two limit codes are handled here, and the else branch passes the rest to the base
     * activity.
     */
    override fun onApiError(netWorkException: NetworkException.ApiError) {
        when (netWorkException.body.code) {
            "ai_call_free_user_limit" -> {
                // With no stored config, the method returns without showing anything and without
                // calling the base handler.
                val config = AppSettings.getInstance().getFreeUserAiCallLimit() ?: return
                val fragment = ConfigBottomDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean("KEY_IS_SKIP_ENABLE", true)
                fragment.arguments = bundle
                // The bottom sheet's content is built by WebViewCallTask from the stored config
                // and the fragment itself.
                fragment.configDialogFragmentFactory = WebViewCallTask(config, fragment, 7)
                fragment.show(supportFragmentManager, null)
            }

            "ai_call_plus_user_limit" -> {
                val config = AppSettings.getInstance().getPlusUserAiCallLimit() ?: return
                // As a Context: the title, message and button dialog (an activity alone picks the menu one).
                DialogBuilder(this as android.content.Context).run {
                    setTitle(config.title)
                    setMessage(config.content)
                    // A null listener means the button only closes the dialog.
                    setPositiveButton(config.mainButton.text, null, null)
                    create()
                }.show()
            }

            else -> super.onApiError(netWorkException)
        }

    }

    override fun getViewModel(): ViewModel = viewModel

    /**
     * Lazily inflated with no parent, so createBinding and the rest of this class share one
     * instance.
     */
    val binding: ActivityRtcEntranceBinding by lazy {
        ActivityRtcEntranceBinding.inflate(layoutInflater, null, false)
    }

    override fun createBinding() = binding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                // A cancelled call or a result without data opens no rating screen.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val instanceId = data.getStringExtra("instanceId")
                    //跳转到评分页面
                    val intent = Intent(this, RTCRatingActivity::class.java)
                    intent.putExtra("instanceId", instanceId)
                    startActivity(intent)
                }
            }

            else -> {

            }
        }
    }


    override fun initParams(savedInstanceState: Bundle?) {
        // The AI-call kit's own settings storage was opened here; the kit is a stand-in, so
        // that step is left out.
        BarUtils.setStatusBarLightMode(this, false)

        binding.ivBack.setOnClickListener(ClickHandler(this, 0))
        binding.btStartExperience.setOnClickListener(ClickHandler(this, 1))

        // The observer is registered here, before any click can call loadData, so that no result
        // is missed.
        viewModel.result.observe(this, FunctionObserver(ActionCallback(this), 21))
    }

}
