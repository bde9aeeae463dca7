/*
 * Lets the user change a reading record's visibility with two buttons, all or private. At
 * creation, a check icon marks the choice that came in the fragment's arguments. A click calls
 * updateVisibility, which works through host's activity. A record with corrections cannot be made
 * private. Members then send the request in the view model's scope, and non-members get the
 * free-user limit config posted to messageData instead.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.settings.AppSettings
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentVisibilityBinding

/**
 * 修改朗读记录的可见范围
 *
 */
class VisibilityFragment : Fragment() {

    /**
     * 根据是否公开，发起修改请求
     *
     * @param isPublic true=公开，false=私有
     */
    fun updateVisibility(isPublic: Boolean) {

        // When host has not been set, a click does nothing.
        host?.let {
            // Choosing public skips the correction check. Choosing private on a record with
            // corrections shows a message and returns early, so no request is sent.
            if (!isPublic) {
                //改为私有
                if (it.activity.recordResult.isCorrection) {
                    //有纠错的不能私有
                    org.slf4j.helpers.f_2.p(it.activity, R.string.label_update_private_failed_because_of_correction)
                    return
                }
            }

            host?.let {
                // Only members send the chosen visibility; non-members get the update-private
                // limit dialog instead.
                if (AppSettings.get().isPlus) {
                    //会员
                    it.activity.viewModel.let { model ->
                        model.launchInViewModelScope { model.updateVisibility(isPublic) }
                    }
                } else {
                    it.activity.viewModel.let { model ->
                        model.launchInViewModelScope {
                            model.messageData.value = model.dialogConfigUseCase.getFreeUserUpdatePrivateLimit2()
                        }
                    }
                }
            }
        }

    }

    /**
     * The caller must assign host before the buttons are clicked.
     */
    var host: ActivityPositionHolder? = null

    private val binding: FragmentVisibilityBinding by lazy { FragmentVisibilityBinding.inflate(layoutInflater) }
    /**
     * requireArguments throws if the fragment was created without arguments. A missing key reads
     * as false, which means private.
     */
    val initialVisibility: Boolean by lazy { requireArguments().getBoolean("KEY_IS_PUBLIC") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the button that matches initialVisibility gets the trailing check icon. For
        // example, false puts it on bPrivate. The icons do not change after a click.
        binding.bAll.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_lock_open,
            0,
            if (initialVisibility) R.drawable.ic_check_small_primary else 0,
            0
        )
        binding.bPrivate.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_lock,
            0,
            if (initialVisibility) 0 else R.drawable.ic_check_small_primary,
            0
        )

        binding.bAll.setOnClickListener { updateVisibility(true) }
        binding.bPrivate.setOnClickListener { updateVisibility(false) }
    }

}
