/*
 * Hosts the custom-read editor and shares CustomReadEditorViewModel with its activity. A
 * SpanHighlighter is built over binding.e from the rule's checkRegex in onViewCreated. It is
 * dropped in onSaveInstanceState and rebuilt in onStart, which then highlights unmatched text.
 * Text watchers and click listeners are registered with index arguments, and two LiveData
 * observers on the view model are bound to the view lifecycle.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import org.slf4j.helpers.f_2
import com.blankj.utilcode.util.ColorUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentCustomReadEditBinding
import app.text.MaxLengthFilter

class CustomReadEditFragment : Fragment() {

    /**
     * Inflated lazily on first access and then kept for the fragment's lifetime, so every
     * onCreateView call returns the same root view instance.
     */
    val binding by lazy { FragmentCustomReadEditBinding.inflate(layoutInflater) }

    val viewModel by activityViewModels<CustomReadEditorViewModel>()

    /**
     * Null between onSaveInstanceState and the next onStart; the callers here use ?. so they do
     * nothing during that gap.
     */
    var editHelper: SpanHighlighter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = binding.root


    /**
     * The watcher, touch listener, highlights and any posted highlight runnable are detached
     * before state is saved, and the controller is dropped, so no callback runs against the
     * EditText until onStart builds a new controller.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        editHelper?.let {
            val textWatcher = it.textWatcher
            val editText = it.editText
            editText.removeTextChangedListener(textWatcher)
            editText.setOnTouchListener(null)
            it.clearHighlights()
            it.pendingHighlight?.let { pendingHighlight ->
                editText.handler?.removeCallbacks(pendingHighlight)
            }
        }
        editHelper = null
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The null check keeps the helper made in onViewCreated on the first start, and view !=
        // null skips the rebuild when the fragment has no view.
        if (editHelper == null && view != null) {
            createEditHelper()
            editHelper?.highlightUnmatched()
        }
    }

    private fun createEditHelper() {
        // 转换用户输入富文本语音标记-> 高亮标记
        val voiceMarkerRegex = viewModel.customListRule.checkRegex
        editHelper =
            SpanHighlighter(voiceMarkerRegex, binding.e).apply {
                highlightColor = ColorUtils.getColor(R.color.color_red_alpha_20)
                backgroundColor = ColorUtils.getColor(R.color.color_red)
                textScale = binding.e.context.resources.getDimension(R.dimen.spacing_1)
                // The tapped span's state shows in the snack bar.
                selectionCallback = EditFragmentCallback(this@CustomReadEditFragment, 2)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 阻止标题换行
        binding.f.apply {
            setHorizontallyScrolling(true)
            // 限制最大50个字符
            filters = arrayOf(MaxLengthFilter(50) { f_2.p(context, R.string.hint_title_too_long) })
        }

        // Built before savedInstanceState is checked, so the delayed highlight below finds a
        // helper.
        createEditHelper()

        // 恢复实例状态后延迟刷新
        savedInstanceState?.run {
            // Runs highlightUnmatched 250 ms later on the main looper; this runnable is not the
            // helper's pendingHighlight, so onSaveInstanceState leaves it queued, and ?. turns it
            // into a no-op while the helper is null.
            Handler(Looper.getMainLooper()).postDelayed({
                editHelper?.highlightUnmatched()
            }, 250)
        }

        binding.f.addTextChangedListener(CustomReadEditTextWatcher(this, 0))

        binding.e.addTextChangedListener(CustomReadEditTextWatcher(this, 1))

        binding.b.setOnClickListener(CustomReadEditClickListener(this, 0))

        binding.c.setOnClickListener(CustomReadEditClickListener(this, 1))

        // Oversized sentences are highlighted in the content.
        viewModel.oversizedEvent.observe(viewLifecycleOwner, EditFragmentCallback(this, 0))

        // A single over-long line shows the length tip.
        viewModel.editorState.observe(viewLifecycleOwner, EditFragmentCallback(this, 1))
    }
}
