/*
 * Fragment page that lists a fixed set of four scoring criteria, each a title with an explanation,
 * and hands control back to its host when Next is tapped. The list lives in tips and is submitted
 * once to a TipsAdapter in onViewCreated. Each row binds the two strings into an item layout.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.databinding.FragmentScoringTipsBinding
import com.dorrinia.tantalk.databinding.ItemScoringTipsBinding

class ScoringTipsFragment : Fragment() {

    private val binding by lazy {
        FragmentScoringTipsBinding.inflate(layoutInflater)
    }
    /**
     * Set by the host to move on and invoked with no arguments from tvNext; while it is null, the
     * tap does nothing.
     */
    var tipsListener: ViewPagerAction? = null

    private val tips: List<Tips> = listOf<Tips>(
        Tips("完整度", "用户准确发音内容占测试内容的比例，判断是否读完、漏读、跳读等"),
        Tips("准确度", "用户发音内容的准确程度， 包括语音、语调、重音、重读是否清晰准确"),
        Tips("流利度", "用户发音部分的流畅程度，包括节奏把握、停顿控制等"),
        Tips("韵律度", "用户发音是否自然流利，有节奏感"),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTips.adapter = TipsAdapter().apply {
            submitList(tips)
        }
        binding.tvNext.setOnClickListener {
            tipsListener?.invoke()
        }
    }


    /**
     * Single view type: every row uses VH, and binding only copies the title and message.
     */
    class TipsAdapter : BaseQuickAdapter<Tips, TipsAdapter.VH>() {

        override fun onBindViewHolder(holder: VH, position: Int, item: Tips?) {
            // A null item leaves the row's views unchanged.
            item ?: return
            holder.binding.tvTitle.text = item.title
            holder.binding.tvMessage.text = item.message
        }

        /**
         * The private primary constructor forces creation through the parent-taking constructor,
         * which inflates with attachToRoot false because RecyclerView attaches the row itself.
         */
        class VH private constructor(val binding: ItemScoringTipsBinding) : RecyclerView.ViewHolder(binding.root) {
            constructor(parent: ViewGroup) : this(
                ItemScoringTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): VH {
            return VH(parent)
        }

    }
}
