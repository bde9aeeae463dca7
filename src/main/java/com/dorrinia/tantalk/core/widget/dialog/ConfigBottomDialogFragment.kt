/*
 * Bottom-sheet dialog that hosts another fragment: once its view exists, it puts the fragment
 * returned by configDialogFragmentFactory into the dialogContent container. A Boolean argument
 * drives the base-class hooks. When it is true, the sheet can be hidden and cancelled by an
 * outside touch. When it is false, the sheet reports itself as an agreement dialog.
 */
package com.dorrinia.tantalk.core.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentConfigBottomDialogBinding

class ConfigBottomDialogFragment : BaseBottomDialogFragment() {

    /**
     * Must be assigned before the view is created, or reading it throws. It must return a
     * Fragment, or the cast throws.
     */
    lateinit var configDialogFragmentFactory: () -> Any?

    private val binding: FragmentConfigBottomDialogBinding by lazy {
        FragmentConfigBottomDialogBinding.inflate(layoutInflater)
    }
    /**
     * requireArguments throws when no arguments were set; a missing key reads as false.
     */
    private val flag: Boolean by lazy { requireArguments().getBoolean("KEY_IS_SKIP_ENABLE") }

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogStyle
    }

    override fun isHideable(): Boolean {
        return flag
    }

    override fun isAgreementDialog(): Boolean {
        return !flag
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return flag
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child manager ties the hosted fragment to this dialog's lifecycle, and replace
        // clears anything already in the container first.
        childFragmentManager.beginTransaction()
            .replace(binding.dialogContent.id, configDialogFragmentFactory() as Fragment)
            .commit()
    }
}
