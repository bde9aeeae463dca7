/*
 * Decides where the app goes on launch: the agreement dialog, the login screen, or a data preload
 * followed by the main screen. initParams runs navigateNext and observes the view model's ready
 * flag with a WelcomeClickHandler of kind 2, which opens MainActivity and finishes this screen.
 * navigateNext checks stored settings in order, policy agreement first and the stored user second,
 * and only the last branch loads data and sets ready.
 */
package com.dorrinia.tantalk.feature.module.login.welcome

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.dispatch.AdapterCallback
import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.databinding.ActivityWelcomeBinding
import com.dorrinia.tantalk.feature.module.login.AgreementDialogFragment
import com.dorrinia.tantalk.feature.module.login.LoginActivity
import com.dorrinia.tantalk.model.TextColor
import kotlinx.coroutines.withTimeoutOrNull
import app.settings.AppSettings

class WelcomeActivity : BaseVBActivity<ActivityWelcomeBinding>() {

    /**
     * Inflated on first use; createBinding hands this same instance to the base activity.
     */
    private val welcomeBinding by lazy { ActivityWelcomeBinding.inflate(layoutInflater) }

    private val welcomeViewModel by viewModels<WelcomeViewModel>()

    // 点击事件处理器
    val linkSpans = listOf(
        Decorate(
            text = StringUtils.getString(R.string.label_tantan_user_agreement),
            isBold = true,
            isUnderlineActive = true,
            textColor = TextColor.Resource(R.color.primary),
            clickListener = WelcomeClickHandler(this, 0)
        ),
        Decorate(
            text = StringUtils.getString(R.string.label_tantan_privacy_policy),
            isBold = true,
            isUnderlineActive = true,
            textColor = TextColor.Resource(R.color.primary),
            clickListener = WelcomeClickHandler(this, 1)
        )
    )

    override fun initParams(bundle: Bundle?) {
        navigateNext()

        // 监听页面是否加载完成
        welcomeViewModel.ready.observe(this, Observer<Boolean>(WelcomeClickHandler(this, 2)))
    }

    /**
     * Public so it can run again after the agreement dialog's callback, not only from initParams.
     */
    fun navigateNext() {
        if (!AppSettings.holder.settings.isAgreePolicy) {
            // 弹出隐私协议弹框
            val fragment = AgreementDialogFragment()
            fragment._onClickListener = AdapterCallback(this, 10)
            fragment.show(this@WelcomeActivity.supportFragmentManager, null)
        } else {
            // With agreement given but no stored user, the login screen replaces this one and the
            // preload is skipped.
            if (AppSettings.holder.settings.getUser() == null) {
                startActivity(Intent(this@WelcomeActivity, LoginActivity::class.java))
                finish()
            } else {
                // 加载数据
                welcomeViewModel.launchInViewModelScope {
                    // 最多等待 1.5s 加载数据，超时后照常进入下一页
                    withTimeoutOrNull(1500L) {
                        // The three loads run one after another, so the 1500 ms limit covers their
                        // sum, not each call.
                        welcomeViewModel.loadDailySentence()
                        welcomeViewModel.loadNotificationCount()
                        welcomeViewModel.userProfileSyncer.syncUserProfile()
                    }
                    // Reached both when the block completes and when the timeout cancels it, so
                    // this branch always ends by firing the ready observer and opening the main
                    // screen.
                    welcomeViewModel.mutableReady.value = true
                }
            }
        }
    }

    override fun getViewModel(): ViewModel {
        return welcomeViewModel
    }

    override fun createBinding(): ViewBinding {
        return welcomeBinding
    }
}
