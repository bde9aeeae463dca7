/*
 * Bottom-sheet confirmation with two separate title links, for the user agreement and the privacy
 * policy, plus agree and close controls. Each title is the whole text of its view and is decorated
 * over its full length. ConfirmLinkHandler is told which page to open by index 0 or 1. Results
 * leave through fragmentCallback, which the host sets; while it is null, agree and close taps do
 * nothing.
 */
package com.dorrinia.tantalk.feature.module.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.ConfirmFragmentCallback
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.databinding.FragmentConfirmBinding
import com.dorrinia.tantalk.model.TextColor
import textspan.decodeLinkSpanData

class ConfirmFragment : BaseBottomDialogFragment() {

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogStyle
    }


    lateinit var binding: FragmentConfirmBinding

    /**
     * This is nullable, and the safe calls below turn a missing callback into a silent no-op
     * rather than a crash.
     */
    var fragmentCallback: ConfirmFragmentCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfirmBinding.inflate(inflater, container, false)

        // This is needed so the clickable span that decodeLinkSpanData builds can receive taps.
        binding.tvUserAgreement.movementMethod = LinkMovementMethod.getInstance()
        // The text and the Decorate label come from the same format_book_name call, so the span
        // covers the entire label; the two strings must stay identical.
        binding.tvUserAgreement.text = getString(R.string.format_book_name,
            getString(R.string.label_tantan_user_agreement))
            .decodeLinkSpanData(
                listOf(
                    Decorate(
                        getString(R.string.format_book_name,
                            getString(R.string.label_tantan_user_agreement)),
                        false,
                        false,
                        textColor = TextColor.Resource(R.color.primary),
                        clickListener = ConfirmLinkHandler(this, 0)
                    )
                )
            )

        // This block mirrors the user-agreement view, with index 1 passed to ConfirmLinkHandler.
        binding.tvPrivacyTerms.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = getString(R.string.format_book_name,
                getString(R.string.label_tantan_privacy_policy))
                .decodeLinkSpanData(
                    listOf(
                        Decorate(
                            getString(R.string.format_book_name,
                                getString(R.string.label_tantan_privacy_policy)),
                            false,
                            false,
                            textColor = TextColor.Resource(R.color.primary),
                            clickListener = ConfirmLinkHandler(this@ConfirmFragment, 1)
                        )
                    )
                )
        }

        // Debounced, so quick repeated taps call onNext once.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(binding.btAgree) {
            fragmentCallback?.onNext()
        }

        binding.tvDisagree.setOnClickListener {
        }

        // Close is not debounced, so onClose can fire once for every tap.
        binding.ivClose.setOnClickListener {
            fragmentCallback?.onClose()
        }
        return binding.root
    }
}
