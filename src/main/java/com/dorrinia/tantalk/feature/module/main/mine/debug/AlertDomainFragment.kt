/*
 * Bottom-sheet dialog for editing the server host. It prefills the host from AppSettings, has two
 * buttons that put the build's test or formal host into the field, and on each edit turns the
 * confirm button on or off by whether the text is blank. Confirm goes to AlertDomainClickListener
 * and cancel only dismisses. Its DebugViewModel is scoped to the hosting activity, so it is the
 * same instance the debug preference screens use.
 */
package com.dorrinia.tantalk.feature.module.main.mine.debug

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.settings.AppSettings
import com.dorrinia.tantalk.BuildConfig
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentAlertDomainBinding

class AlertDomainFragment : BaseBottomDialogFragment() {

    lateinit var binding: FragmentAlertDomainBinding
    lateinit var viewModel: DebugViewModel

    //    禁止关闭
    override fun isDraggable(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is the owner, so this dialog gets the DebugViewModel that DebugActivity and
        // its fragments share; requireActivity is valid once attached.
        viewModel = ViewModelProvider(requireActivity()).get(DebugViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.InputDialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlertDomainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }
            // Saves the typed host (logging out of the old one) and closes the sheet.
            tvAlert.setOnClickListener(AlertDomainClickListener(this@AlertDomainFragment, 3))
            btTestEnvironment.setOnClickListener {
                etHost.setText(BuildConfig.TEST_HOST)
            }
            btFormalEnvironment.setOnClickListener {
                etHost.setText(BuildConfig.FORMAL_HOST)
            }
            // The prefill runs before the text watcher is added, so it does not toggle tvAlert;
            // the test and formal buttons set text later and do.
            etHost.setText(AppSettings.current().host)
            etHost.requestFocus()
            // Puts the cursor after the prefilled host; null text gives position 0.
            etHost.setSelection(etHost.text?.length ?: 0)
            etHost.doAfterTextChanged {
                tvAlert.isEnabled = !it.isNullOrBlank()
            }
        }
    }
}
