/*
 * Bottom-sheet dialog that reads a DialogConfig and a skip flag from its arguments. It fills the
 * title, the content and two button labels from the config and wires both buttons to it. The skip
 * flag turns cancel, outside-touch cancel, dragging and hiding on or off together. The close icon
 * dismisses the sheet whatever the flag is.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentFreeUserQuotaReachedBinding
import com.dorrinia.tantalk.model.DialogConfig

class ConfigDialogFragment private constructor() : BaseBottomDialogFragment() {
    /**
     * All four bottom-sheet switches read the same lazy value, so one argument controls all of
     * them. The value is computed on first use, from the arguments present at that time.
     */
    override fun isCancelableEnabled() = skipEnableLazy.value


    override fun isCanceledOnTouchOutsideEnabled() = skipEnableLazy.value

    override fun isDraggableEnabled() = skipEnableLazy.value


    override fun isHideableEnabled() = skipEnableLazy.value

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }


    /**
     * Both missing arguments and a missing key fall back to true, so the sheet stays dismissible
     * unless the caller passes false.
     */
    private val skipEnableLazy = lazy {
        arguments?.getBoolean("KEY_IS_SKIP_ENABLE", true) ?: true
    }


    /**
     * BundleCompat reads the Parcelable with an explicit class on every API level. If there are no
     * arguments or no config, this yields null, and the texts and button listeners are left as the
     * layout defines them.
     */
    private val dialogConfigLazy by lazy {
        arguments?.run {
            BundleCompat.getParcelable(this, "KEY_DIALOG_CONFIG", DialogConfig::class.java)
        }
    }


    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFreeUserQuotaReachedBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFreeUserQuotaReachedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        dialogConfigLazy?.let { config ->
            binding.tvTitle.text = config.title
            binding.tvContent.text = config.content
            binding.btMain.text = config.mainButton.text
            binding.btSecond.text = config.subButton.text
            // Both buttons run the config's shared click first and then their own optional
            // callback; neither handler dismisses the dialog itself.
            binding.btMain.setOnClickListener {
                config.click()
                config.mainButton.click?.invoke()
            }

            binding.btSecond.setOnClickListener {
                config.click()
                config.subButton.click?.invoke()

            }
        }
    }
}
