/*
 * Shows a list of items in a grid RecyclerView whose span count and item width come from
 * rowCountToItemWidth, which must be set before the view is created. Margin and padding for the
 * list can be set at any time: applyMargins and applyPadding store the values and apply them only
 * once the binding exists. onViewCreated then replays the stored values after the adapter is
 * attached and given the items.
 */
package com.dorrinia.tantalk.feature.module.main.basics.phonics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrinia.tantalk.databinding.FragmentPhonicsBinding

class PhonicsFragment(private val items: List<Any>): Fragment() {

    // first: grid span count, second: item width
    lateinit var rowCountToItemWidth: Pair<Int, Int>


    private lateinit var binding: FragmentPhonicsBinding


    private var paddingLeft = 0
    private var paddingTop = 0

    private var paddingRight = 0
    private var paddingBottom = 0

    private var marginLeft = 0
    private var marginTop = 0

    private var marginRight = 0
    private var marginBottom = 0

    /**
     * Lazy, so one adapter is built per fragment instance and reused if the view is recreated.
     */
    private val adapter = lazy {
        PhonicAdapter()
    }
    var selectedIndex = 0

    /**
     * Each argument defaults to the stored value, so applyMargins(top = 8) changes only the top
     * margin; the RecyclerView's layout params must be MarginLayoutParams or the cast fails.
     */
    fun applyMargins(
        left: Int = marginLeft,
        top: Int = marginTop,
        right: Int = marginRight,
        bottom: Int = marginBottom,
    ) {
        if (::binding.isInitialized) {
            binding.rvPhonics.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(left, top, right, bottom)
                layoutParams = params
            }
        }
        this.marginLeft = left
        this.marginTop = top
        this.marginRight = right
        this.marginBottom = bottom
    }

    private var analyticsListener: androidx.media3.exoplayer.analytics.a_2? = null

    fun applyPadding(
        left: Int = paddingLeft,
        top: Int = paddingTop,
        right: Int = paddingRight,
        bottom: Int = paddingBottom,
    ) {
        if (::binding.isInitialized) {
            binding.rvPhonics.setPadding(left, top, right, bottom)
        }
        this.paddingLeft = left
        this.paddingTop = top

        this.paddingRight = right
        this.paddingBottom = bottom


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPhonicsBinding.inflate(layoutInflater).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            rvPhonics.setHasFixedSize(true)

            rvPhonics.layoutManager = GridLayoutManager(rvPhonics.context, rowCountToItemWidth.first)



            rvPhonics.adapter = adapter.value.apply {
                itemMargin = selectedIndex
                itemWidth = rowCountToItemWidth.second
                itemClick = itemClick@{ view, type ->


                }
            }

            adapter.value.submitList(items)
            applyMargins(marginLeft, marginTop, marginRight, marginBottom)
            applyPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)


        }


    }

}
