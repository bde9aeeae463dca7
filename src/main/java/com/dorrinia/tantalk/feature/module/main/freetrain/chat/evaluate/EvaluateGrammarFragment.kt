/*
 * The screen renders a grammar evaluation from the activity-scoped EvaluateViewModel, and only
 * when the message's grammarState is GrammarState.Success. It shows the original text, and when
 * errors exist it also shows the corrected text, a diff and a numbered list of errors; otherwise
 * it shows only a no-error view. Each block is a formatted string turned into a
 * SpannableStringBuilder, then styled by regex matches. The diff uses ~~deleted~~ and **inserted**
 * markers: these are first colored with their delimiters included, then the delimiters are
 * stripped, and the spans shift with the deletions.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.DividerItemDecorator
import com.dorrinia.tantalk.databinding.FragmentEvaluateGrammarBinding
import com.dorrinia.tantalk.databinding.ItemGrammarErrorBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.GrammarState
import java.util.regex.Pattern

class EvaluateGrammarFragment : Fragment() {
    private val binding by lazy { FragmentEvaluateGrammarBinding.inflate(layoutInflater) }

    private val viewModel by activityViewModels<EvaluateViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root


    /**
     * Each row is built from a format string with a 1-based issue label; every literal occurrence
     * of the error text is then colored.
     */
    private inner class GrammarErrorAdapter : BaseQuickAdapter<String, GrammarErrorAdapter.VH>() {
        inner class VH(group: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(group.context).inflate(
                R.layout.item_grammar_error,
                group,
                false
            )
        ) {
            val binding = ItemGrammarErrorBinding.bind(itemView)
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ) = VH(parent)

        override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
            item ?: return
            val issueLabel = context.getString(R.string.format_issue, holder.absoluteAdapterPosition + 1)
            val content = context.getString(
                R.string.format_grammar_error,
                issueLabel,
                item
            )

            val spannable = SpannableStringBuilder(content)
            spannable.highlightMatches(context, issueLabel)
            // Pattern.quote makes the error text match literally, so regex characters in it cannot
            // break the pattern.
            val pattern = Pattern.compile(Pattern.quote(item))
            val matcher = pattern.matcher(spannable)

            while (matcher.find()) {
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_notice
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            holder.binding.correctionText.text = spannable
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any state other than Success leaves every view unchanged.
        val evaluateGrammarResult =
            (viewModel.chatMessage.evaluateData.grammarState as? GrammarState.Success)?.evaluateGrammarResult

        if (evaluateGrammarResult != null) {
            val originalContent = getString(
                R.string.format_grammar_original,
                evaluateGrammarResult.grammar.original
            )

            binding.originalText.text = SpannableStringBuilder(originalContent).apply {
                // Because apply is inline, this return exits onViewCreated itself, so the text
                // assignment and everything after it are skipped.
                val labelContext = context ?: return

                val typeLabel = getString(R.string.label_your_expression)

                highlightMatches(
                    labelContext,
                    typeLabel
                )

            }

            // With no errors, the method returns before the corrected text, diff and list are
            // built.
            if (!evaluateGrammarResult.grammar.hasErrors) {
                binding.errorSection.visibility = View.GONE
                binding.noErrorView.visibility = View.VISIBLE
                return
            } else {
                binding.errorSection.visibility = View.VISIBLE
                binding.noErrorView.visibility = View.GONE
            }

            val correctedContent = getString(
                R.string.format_grammar_correct,
                evaluateGrammarResult.grammar.corrected
            )

            binding.correctedText.text = SpannableStringBuilder(correctedContent).apply {
                val labelContext = context ?: return

                val typeLabel = getString(R.string.label_correct_grammar)

                highlightMatches(
                    labelContext,
                    typeLabel
                )
                val ctx = context ?: return
                val corrected = evaluateGrammarResult.grammar.corrected
                // Every literal occurrence of the corrected sentence inside the formatted string
                // gets the primary color.
                val correctedPattern = Pattern.compile(Pattern.quote(corrected))
                val correctedMatcher = correctedPattern.matcher(this)

                while (correctedMatcher.find()) {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                ctx,
                                R.color.primary
                            )
                        ),
                        correctedMatcher.start(),
                        correctedMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            val diffContent = getString(
                R.string.format_grammar_diff,
                evaluateGrammarResult.grammar.diff
            )

            binding.diffText.text = SpannableStringBuilder(diffContent).apply {
                val labelContext = context ?: return

                val typeLabel = getString(R.string.label_correction)

                highlightMatches(
                    labelContext,
                    typeLabel
                )
                // The non-greedy group pairs each ~~ with the nearest closing ~~. The span
                // includes the delimiters, which are removed later.
                val patternDelete = "~~(.*?)~~".toPattern()
                val matcherDelete = patternDelete.matcher(this)
                while (matcherDelete.find()) {
                    val start = matcherDelete.start()
                    val end = matcherDelete.end()

                    setSpan(
                        ForegroundColorSpan(
                            ColorUtils.getColor(R.color.color_attention)
                        ),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    setSpan(
                        StrikethroughSpan(),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // The same approach is used for **inserted** text, which is colored and
                // underlined.
                val patternInsert = "\\*\\*(.*?)\\*\\*".toPattern()
                val matcherInsert = patternInsert.matcher(this)
                while (matcherInsert.find()) {
                    val start = matcherInsert.start()
                    val end = matcherInsert.end()

                    setSpan(
                        ForegroundColorSpan(
                            ColorUtils.getColor(R.color.color_excellent)
                        ),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        UnderlineSpan(),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Stripping after styling works because deleting from a SpannableStringBuilder
                // shifts span bounds. For "a ~~b~~ c", the span at 2..7 ends up covering only "b".
                stripDelimiters("\\*\\*(.*?)\\*\\*")
                stripDelimiters("~~(.*?)~~")
            }

            binding.errorList.apply {
                // The binding is created once per fragment instance, so the same RecyclerView can
                // pass through onViewCreated again; this check stops dividers from being added
                // more than once.
                if (itemDecorationCount == 0) ContextCompat.getDrawable(
                    context,
                    R.drawable.divider_dotted_line
                )?.let {
                    addItemDecoration(DividerItemDecorator(it))
                }
                val errorAdapter = GrammarErrorAdapter()
                adapter = errorAdapter
                errorAdapter.submitList(evaluateGrammarResult.grammar.errorList)
            }
        }
    }

    /** Removes the two-character delimiters around every match of [regex], keeping the enclosed text. */
    private fun SpannableStringBuilder.stripDelimiters(regex: String) {
        // For "x **ab** y", the match spans 2..8. delete(2,4) gives "x ab** y". The stored end of
        // 8 is now 2 too far, so delete(4,6) removes the closing pair and leaves "x ab y".
        val p = Pattern.compile(regex)
        var matcher = p.matcher(this)
        while (matcher.find()) {
            delete(matcher.start(), matcher.start() + 2)
            delete(matcher.end() - 4, matcher.end() - 2)
            // The text changed, so a fresh matcher rescans from the start. Each pass removes four
            // characters, so the loop ends.
            matcher = p.matcher(this)
        }
    }

}
