/*
 * Lets the user edit their nickname: binding.b is prefilled from the cached user, given a
 * 20-character filter, and the right action of binding.c is enabled only while its text is
 * non-empty. Tapping that action calls NameViewModel.updateName. When updateName sets its result
 * LiveData, the observer here passes the success label to f_2.q and finishes the screen.
 */
package com.dorrinia.tantalk.feature.module.main.mine.name

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.slf4j.helpers.f_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityNameBinding
import app.text.MaxLengthFilter
import app.settings.AppSettings

class NameActivity : BaseVBActivity<ActivityNameBinding>() {

    val viewModel: NameViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
    /**
     * Read from AppSettings once, on first use; when no user is cached it is an empty string.
     */
    val nickname by lazy {
        AppSettings.instance.getUser()?.name ?: ""
    }

    val binding: ActivityNameBinding by lazy {
        ActivityNameBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): ViewModel = viewModel

    override fun createBinding(): ActivityNameBinding = binding

    override fun initParams(savedInstanceState: Bundle?) {
        binding.b.run {
            setHorizontallyScrolling(true)
            // The filters are installed before setText, so the prefilled name goes through them
            // too. The lambda passes the over-length label to f_2.q.
            filters = arrayOf(MaxLengthFilter(20) {
                f_2.q(this@NameActivity, getString(R.string.label_nickname_cannot_exceed_20_characters_in_length))
            })
            setText(nickname)
        }
        // 延迟等待输入框完成布局后再移动光标
        binding.b.postDelayed(Runnable {
            binding.b.setSelection(binding.b.text?.length ?: 0)
        }, 250)
        // Registered after setText, so the prefilled name does not fire it. The action therefore
        // stays disabled from initViews until the user edits the text.
        binding.b.addTextChangedListener(afterTextChanged = {
            binding.c.setRightTextEnable(!it.isNullOrEmpty())
        })
        viewModel.resultEvents.observe(this) {
            f_2.q(this, getString(R.string.label_the_modify_was_successful))
            finish()
        }
    }

    override fun initViews() {
        binding.c.run {
            setOnLeftClickListener {
                finish()
            }
            setOnRightClickListener {
                viewModel.updateName(binding.b.text.toString())
            }
            setRightTextEnable(false)
        }
    }

}
