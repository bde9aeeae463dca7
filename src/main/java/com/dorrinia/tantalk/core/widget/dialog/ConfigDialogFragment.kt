/*
 * Fragment showing a title, body and two buttons from a BottomDialogConfig argument. It reports
 * the pressed button through dialogConfig's bottomDialogBuilder callback, passing true for the
 * main button and false for the sub button. Every button, the close icon included, then removes
 * this fragment from its parent manager. The close icon reports nothing.
 */
package com.dorrinia.tantalk.core.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorrinia.tantalk.databinding.FragmentConfigDialogBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.MultiResultCallback
import com.dorrinia.tantalk.model.BottomDialogConfig

class ConfigDialogFragment : Fragment() {

    /**
     * Public so the host can reach its views; inflated once and returned as the root view.
     */
    val binding: FragmentConfigDialogBinding by lazy {
        FragmentConfigDialogBinding.inflate(layoutInflater)
    }
    private val bottomDialogConfig by lazy {
        // The config argument must hold a BottomDialogConfig or this throws.
        requireArguments().getParcelable<BottomDialogConfig>("KEY_DIALOG_CONFIG")!!
    }

    /**
     * Optional; when it or its callback is null, taps only close the fragment.
     */
    var dialogConfig: MultiResultCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // x 按鈕
        binding.ivClose.setOnClickListener {
            // commitAllowingStateLoss lets the removal run even after the host has saved state,
            // where commit would throw.
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }

        val cfg = bottomDialogConfig
        binding.tvTitle.text = cfg.title
        binding.tvContent.text = cfg.content

        binding.btnMain.text = cfg.mainButton.text
        binding.btnSub.text = cfg.subButton.text

        binding.btnMain.setOnClickListener {
            // The result is delivered before the removal is queued.
            dialogConfig?.bottomDialogBuilder?.invoke(true)
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }
        binding.btnSub.setOnClickListener {
            dialogConfig?.bottomDialogBuilder?.invoke(false)
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }
    }
}
