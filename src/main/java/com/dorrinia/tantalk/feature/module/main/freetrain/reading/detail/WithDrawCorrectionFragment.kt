/*
 * Bottom sheet that asks the user to confirm withdrawing a correction. Cancel and a touch outside
 * only dismiss it. Withdraw dismisses it and then calls analyticsListener if one is set.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentWithdrawCorrectionBinding

/**
 * 确认是否撤回纠错的BottomSheetDialog
 */
class WithDrawCorrectionFragment : BaseBottomDialogFragment() {

    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: FragmentWithdrawCorrectionBinding

    /**
     * 点击确认撤回后的回调
     */
    var analyticsListener: (() -> Unit)? = null


    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWithdrawCorrectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bCancel.setOnClickListener { dismiss() }
        // The dialog closes before the listener runs. With a null listener, withdraw behaves just
        // like cancel.
        binding.bWithdraw.setOnClickListener {
            dismiss()

            analyticsListener?.invoke()
        }
    }

    override fun isCanceledOnTouchOutside(): Boolean = true
}
