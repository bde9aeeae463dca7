/*
 * Runs a bottom-sheet dialog for reporting a content error, which closes on a tap outside or on
 * the cancel button. Pressing report only shows a confirmation toast and leaves the sheet open.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentReportCorrectionBinding
import com.blankj.utilcode.util.ToastUtils

class ReportCorrectionFragment : BaseBottomDialogFragment() {
    private lateinit var binding: FragmentReportCorrectionBinding

    var customReadList: (() -> Unit)? = null


    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogStyle
    }

    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportCorrectionBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btCancel.setOnClickListener {
            // Dismissing while allowing state loss lets the sheet close even after the host
            // activity has saved its state.
            dismissAllowingStateLoss()
        }

        // Nothing is sent and nothing is dismissed here; the toast is the only effect.
        binding.btReport.setOnClickListener {
            ToastUtils.showShort("内容纠错已提交，我们会尽快处理！")
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
