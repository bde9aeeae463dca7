/*
 * Shows one page of spelling letters in a grid, reading that page's letters out of the
 * activity-scoped view model's Success status. Before binding the list, it sizes the cells from
 * the widest measured text and searches for a column count and cell width whose row fits the
 * screen width. The list's outer margins and the adapter's per-cell margins are set together so
 * that the gap at each screen edge comes out as the spacing dimension. After setup it keeps
 * observing the shared status, so later reloads or selection changes reach this page too.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spelling

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.CallbackDispatcher
import com.blankj.utilcode.util.ScreenUtils
import app.aicall.SwitchListener
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentPhonicsBinding
import com.dorrinia.tantalk.model.FetchSpellingsResult
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.ScreenType
import org.slf4j.helpers.f_2
import kotlin.math.max

class SpellingFragment: Fragment() {
    lateinit var binding: FragmentPhonicsBinding
    val viewModel by activityViewModels<SpellingViewModel>()
    private val spacing by lazy { requireContext().resources.getDimensionPixelSize(R.dimen.spacing_16) }
    val adapter by lazy { SpellingAdapter() }

    /**
     * The page index comes from the fragment arguments and is -1 when the key or the arguments are
     * absent.
     */
    val position by lazy { arguments?.getInt("KEY_PAGE_INDEX", -1) ?: -1 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhonicsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each cell gets this horizontal margin on both sides: spacing_6 on XL screens, spacing_4
        // otherwise, and 0 without a context.
        val margin = context?.resources?.getDimensionPixelSize(if (ScreenType.type == ScreenType.XL) R.dimen.spacing_6 else R.dimen.spacing_4) ?: 0
        // get data
        val spellings = viewModel.status.value.let { if (it is LoadStatus.Success<*>) {
            (it.data as List<FetchSpellingsResult.Spelling>?)?.get(position)?.letters
        } else null }.orEmpty().toList()
        // calculate cell size
        val isFont18 = context?.let { f_2.m(it) }
        val resources = context?.resources
        val phoneticsTextPaint = Paint().apply {
            // When the f_2 check returns true, both paints use the larger font dimensions, and the
            // column search below starts at 9 instead of 6.
            textSize = if (true == isFont18) resources?.getDimension(R.dimen.font_17) ?: 0f else resources?.getDimension(R.dimen.font_16) ?: 0f
        }
        val phoneticSymbolsTextPaint = Paint().apply {
            textSize = if (true == isFont18) resources?.getDimension(R.dimen.font_14) ?: 0f else resources?.getDimension(R.dimen.font_12) ?: 0f
        }
        // The cell must hold the widest measured text among this page's letters, and it is 0 when
        // the page has no letters.
        val cellSize = max(spellings.maxOfOrNull { phoneticsTextPaint.measureText(it.phoneticSymbols) }?.toInt() ?: 0, spellings.maxOfOrNull { phoneticSymbolsTextPaint.measureText(it.letter) }?.toInt() ?: 0)

        val screenWidth = ScreenUtils.getScreenWidth()
        val sideSpacing = context?.resources?.getDimension(R.dimen.spacing_16) ?: 0f
        // Cell widths are tried between these bounds, each raised to at least the measured cell
        // size.
        val minWidth = max(context?.resources?.getDimensionPixelSize(R.dimen.spacing_64) ?: 0, cellSize)
        val maxWidth = max(context?.resources?.getDimensionPixelSize(R.dimen.spacing_88) ?: 0, cellSize)
        // try the most columns and the widest cells first until a row fits the screen
        var columnCount = 0
        var cellWidth = 0
        // If no pair fits, the loop runs out with 3 columns at the minimum width, and those values
        // are used anyway.
        search@ for (count in (if (true == isFont18) 9 else 6) downTo 3) {
            columnCount = count
            for (width in maxWidth downTo minWidth) {
                cellWidth = width
                // For example, with screen 1080, sideSpacing 48, margin 12 and 6 columns: width
                // 150 gives 72 + 174·6 = 1116 and width 144 gives exactly 1080, so neither fits;
                // width 143 gives 1074 < 1080 and is chosen.
                if ((sideSpacing - margin) * 2 + (margin * 2 + width) * count < screenWidth) break@search
            }
        }
        val columns = columnCount to cellWidth

        binding.phonicsList.apply list@{
            setHasFixedSize(true)
            // The list margin plus each cell's margin adds up to spacing at the screen edges.
            val sideMargin = spacing - margin
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply { setMargins(sideMargin, 0, sideMargin, 0) }
            layoutManager = GridLayoutManager(context, columns.first)
            adapter = this@SpellingFragment.adapter.apply {
                horizontalMargin = margin
                itemWidth = columns.second
                selectListener = SwitchListener(this@SpellingFragment, this@list, 0)
            }
        }
        // Each status change resubmits this page's letters, read again from the new status.
        viewModel.status.observe(viewLifecycleOwner) {
            CallbackDispatcher(this, 14).invoke(it)
        }
    }
}
