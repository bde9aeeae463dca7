/*
 * Bottom-sheet dialog that shows the agreement statement with tappable titles and sends its two
 * buttons through DialogClickListener: action 0 for disagree, action 1 for agree. Both actions
 * reach the hosting screen through _onClickListener, so that field must be set before any button
 * is tapped.
 */
package com.dorrinia.tantalk.feature.module.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.databinding.FragmentAgreementBinding
import com.dorrinia.tantalk.model.TextColor
import app.dispatch.AdapterCallback
import androidx.room.f_2
import textspan.decodeLinkSpanData

class AgreementDialogFragment : BaseBottomDialogFragment() {

    /**
     * DialogClickListener reads its activity and casts it to WelcomeActivity; if it is left unset,
     * the first button tap throws UninitializedPropertyAccessException.
     */
    lateinit var _onClickListener: AdapterCallback

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogStyle
    }

    lateinit var binding: FragmentAgreementBinding

    // Highlighted agreement titles inside the statement text
    // (without click listeners: the statement takes f_2 kind 8's titles, which open their pages)
    private val linkSpans: List<Decorate> by lazy {
        listOf(
            Decorate(
                "《${getString(R.string.label_tantan_user_agreement)}》",
                false,
                false,
                textColor = TextColor.Resource(R.color.primary),
            ),

            Decorate(
                "《${getString(R.string.label_tantan_privacy_policy)}》",
                false,
                false,
                textColor = TextColor.Resource(R.color.primary),
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching to container, because a fragment's returned
        // root is attached by the framework.
        binding = FragmentAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvStatement.apply {
            // Without LinkMovementMethod the title spans would still be drawn, but taps on them
            // would never reach their click handlers.
            movementMethod = LinkMovementMethod.getInstance()
            // The titles as f_2 kind 8 gives them: each opens its page through AgreementLinkHandler.
            @Suppress("UNCHECKED_CAST")
            text = getString(R.string.label_you_can_read_fully_service_agreement_and_privacy_terms)
                .decodeLinkSpanData(f_2(this@AgreementDialogFragment, 8)() as List<Decorate>)
        }

        // Disagree is not debounced, so each tap runs action 0 again.
        binding.btDisagree.setOnClickListener(DialogClickListener(this, 0))

        // Agree is debounced, so quick repeated taps run action 1 only once.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(binding.btAgree, DialogClickListener(this, 1))

    }

}
