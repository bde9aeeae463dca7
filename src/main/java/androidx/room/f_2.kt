/*
 * Turns one target and kind pair into a deferred action or a value computed on demand, so a single
 * function type covers screen setup, layout sizing and small side effects across many screens. The
 * kind is read on every invoke, and the target is cast only inside the chosen branch, so a wrong
 * pairing fails when the function is called, not when it is built. Binding kinds inflate a layout
 * with no parent. Three kinds compute a count from the screen width, and the rest build a drawable
 * or a link list, read text, show a toast, launch a coroutine, clear a flag or finish an activity.
 * Nothing is cached, so each call repeats the work and, for example, makes a new binding every
 * time.
 */
package androidx.room

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Placeholder
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVMActivity
import com.dorrinia.tantalk.core.base.LogoutRedirectJob
import com.dorrinia.tantalk.core.webview.BaseWebViewActivity
import com.dorrinia.tantalk.core.widget.SpanPriorityEditText
import com.dorrinia.tantalk.core.widget.WebProgress
import com.dorrinia.tantalk.databinding.ActivityStorageBinding
import com.dorrinia.tantalk.databinding.ActivityWebViewBinding
import com.dorrinia.tantalk.databinding.ActivityWelcomeBinding
import com.dorrinia.tantalk.databinding.FragmentCustomReadEditBinding
import com.dorrinia.tantalk.databinding.FragmentCustomReadPreviewBinding
import com.dorrinia.tantalk.databinding.FragmentDialogChatSettingBinding
import com.dorrinia.tantalk.databinding.FragmentDialogCustomReadHearSettingBinding
import com.dorrinia.tantalk.databinding.FragmentEvaluateGrammarBinding
import com.dorrinia.tantalk.databinding.FragmentEvaluatePronounceBinding
import com.dorrinia.tantalk.databinding.FragmentGlossaryBinding
import com.dorrinia.tantalk.databinding.FragmentMineBinding
import com.dorrinia.tantalk.databinding.FragmentPronounceLoadingBinding
import com.dorrinia.tantalk.databinding.FragmentScoringTipsBinding
import com.dorrinia.tantalk.databinding.ToolbarBinding
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.feature.module.login.AgreementDialogFragment
import com.dorrinia.tantalk.feature.module.login.AgreementLinkHandler
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.SectionAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.ChatSectionsAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessageAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.chatsetting.ChatSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateGrammarFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluatePronounceFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.PronounceLoadingFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.ScoringTipsFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.CustomReadEditFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.CustomReadPreviewFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.readscenes.ReadSectionsAdapter
import com.aliyun.auikits.aicall.AUIAICallInCallActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineFragment
import com.dorrinia.tantalk.feature.module.main.mine.storage.StorageActivity
import com.dorrinia.tantalk.model.DiyPractice
import com.dorrinia.tantalk.model.TextColor


import kotlinx.coroutines.launch

/**
 * Each instance is one zero-argument function whose body is picked by kind, so one class serves
 * many call sites. The target must be the exact type that kind casts it to, or invoke throws
 * ClassCastException. Binding kinds inflate the screen's view binding; any other kind gives null.
 */
class f_2(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {
    /**
     * The result type depends on kind: a ViewBinding, Int, ShapeDrawable, List, String or Unit, or
     * null for an unknown kind. Each caller must cast the result to the type its own kind yields.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Side-effect kinds return Unit rather than null, so their result differs from that of
            // an unmatched kind.
            5 -> Unit.also {
                (target as BaseVMActivity).apply {
                    // Starts LogoutRedirectJob in the activity's lifecycleScope. The coroutine
                    // is cancelled when that lifecycle is destroyed, and this call returns without
                    // waiting for it.
                    lifecycleScope.launch(block = LogoutRedirectJob(this, null))
                }
            }

            // The one-argument inflate uses no parent view, so the binding's root is not attached
            // to anything until the caller installs it.
            6 -> ActivityWebViewBinding.inflate((target as BaseWebViewActivity).layoutInflater)
            7 -> Unit.also {
                // Here the target is the message text itself, not a screen. A target that is not a
                // String throws ClassCastException before any toast appears.
                ToastUtils.showShort(target as String)
            }

            // Builds two underlined, non-bold links in the primary colour. Each link gets its own
            // AgreementLinkHandler over the same dialog, with 0 for the user agreement text and 1
            // for the privacy policy text. asList wraps the array in a fixed-size list, so calling
            // add or remove on it throws.
            8 -> arrayOf(
                Decorate(
                    StringUtils.getString(R.string.label_tantan_user_agreement),
                    isBold = false,
                    isUnderlineActive = true,
                    textColor = TextColor.Resource(R.color.primary),
                    clickListener = AgreementLinkHandler(
                        target as AgreementDialogFragment,
                        0
                    )
                ),
                Decorate(
                    StringUtils.getString(R.string.label_tantan_privacy_policy),
                    isBold = false,
                    isUnderlineActive = true,
                    textColor = TextColor.Resource(R.color.primary),
                    clickListener = AgreementLinkHandler(
                        target as AgreementDialogFragment,
                        1
                    )
                )
            ).asList()

            9 -> ActivityWelcomeBinding.inflate((target as WelcomeActivity).layoutInflater)
            10 -> FragmentGlossaryBinding.inflate((target as GlossaryFragment).layoutInflater)
            11 -> {
                val dimension = (target as ChatSectionsAdapter).context
                    .resources.getDimension(R.dimen.spacing_200)
                // getDimension returns a density-scaled Float in pixels and the screen width is in
                // whole pixels, so both sides of the comparison use the same unit.
                val screenWidth = ScreenUtils.getScreenWidth()
                // Smallest count from 2 up at which screenWidth / count no longer exceeds spacing_200
                var count = 2
                // screenWidth / count is integer division compared against a Float. With a width
                // of 1080 and spacing_200 at 200, the quotients 540, 360, 270 and 216 all exceed
                // it and 180 does not, so the result is 6. The result is never below 2. If
                // spacing_200 resolved to 0, the loop would stop only when the quotient reaches 0,
                // which happens at screenWidth + 1.
                while (screenWidth / count > dimension) count++
                count
            }

            // Uses the same sizing rule as kind 11, read from SectionAdapter's resources. The two
            // copies only agree if both are edited together.
            12 -> {
                val dimension = (target as SectionAdapter).context
                    .resources.getDimension(R.dimen.spacing_200)
                val screenWidth = ScreenUtils.getScreenWidth()
                var count = 2
                while (screenWidth / count > dimension) count++
                count
            }

            13 -> {
                // Each call makes a new circle, spacing_10 pixels across. getDimensionPixelSize
                // rounds that size to whole pixels.
                ShapeDrawable(OvalShape()).also { shape ->
                    (target as ChatMessageAdapter).apply {
                        with(shape) {
                            intrinsicWidth =
                                context.resources.getDimensionPixelSize(R.dimen.spacing_10)
                            intrinsicHeight =
                                context.resources.getDimensionPixelSize(R.dimen.spacing_10)
                            paint.color = Color.WHITE
                            // A ShapeDrawable starts with empty bounds and draws nothing until
                            // bounds are set. Setting them to the intrinsic size lets it be drawn
                            // without a host view sizing it.
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        }
                    }
                }
            }

            // toString takes a snapshot of the TextView's current text and drops any spans. Later
            // edits to the view do not change the returned String.
            14 -> (target as ChatMessageAdapter.SystemHelpVH).binding.tvContent.text.toString()
            // Kinds 15 to 22 follow the pattern of kind 6: cast to the owning screen, then inflate
            // its generated binding from that screen's layoutInflater.
            15 -> FragmentDialogChatSettingBinding.inflate((target as ChatSettingDialogFragment).layoutInflater)
            16 -> FragmentEvaluateGrammarBinding.inflate((target as EvaluateGrammarFragment).layoutInflater)
            17 -> FragmentEvaluatePronounceBinding.inflate((target as EvaluatePronounceFragment).layoutInflater)
            18 -> FragmentPronounceLoadingBinding.inflate((target as PronounceLoadingFragment).layoutInflater)
            19 -> FragmentScoringTipsBinding.inflate((target as ScoringTipsFragment).layoutInflater)
            20 -> FragmentCustomReadEditBinding.inflate((target as CustomReadEditFragment).layoutInflater)
            21 -> FragmentCustomReadPreviewBinding.inflate((target as CustomReadPreviewFragment).layoutInflater)
            22 -> FragmentDialogCustomReadHearSettingBinding.inflate((target as CustomReadHearSettingDialogFragment).layoutInflater)
            // Changes the passed DiyPractice in place, so anything else holding that object sees
            // isNew as false. Nothing in this branch saves the change anywhere.
            23 -> Unit.also {
                (target as DiyPractice).isNew = false
            }

            // A third copy of the column-count rule, here for ReadSectionsAdapter, giving 6 for
            // the same 1080 and 200 inputs.
            24 -> {
                val dimension = (target as ReadSectionsAdapter).context
                    .resources.getDimension(R.dimen.spacing_200)
                val screenWidth = ScreenUtils.getScreenWidth()
                var count = 2
                while (screenWidth / count > dimension) count++
                count
            }

            // finish only asks the activity to close. It returns at once, and the activity's own
            // teardown callbacks run later.
            25 -> Unit.also {
                (target as AUIAICallInCallActivity).finish()
            }

            // As with the other binding kinds, a ClassCastException here means kind and target
            // were paired wrongly where this instance was created.
            26 -> FragmentMineBinding.inflate((target as MineFragment).layoutInflater)
            27 -> ActivityStorageBinding.inflate((target as StorageActivity).layoutInflater)
            else -> null
        }
    }
}
