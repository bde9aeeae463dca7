/*
 * Renders a two-type list of IpaEntity rows, header rows and section rows, each bound by its own
 * binder registered in init. Both view holders inflate their layouts and build the generated
 * bindings by hand. Each child is looked up by ID, and a missing one fails at holder creation.
 * viewTypeCache keeps per-section PrAdapters keyed by section name. clickListener lives on the
 * adapter, which is passed to both binders.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemPrHeaderBinding
import com.dorrinia.tantalk.databinding.ItemPrSectionsBinding
import com.dorrinia.tantalk.model.IpaEntity
import app.aicall.SwitchListener

class IpaAdapter(data: List<IpaEntity>) :
    BaseMultiItemAdapter<IpaEntity>(data) {
    internal var clickListener: SwitchListener? = null
    /**
     * Section PrAdapters by section name; insertion order is kept.
     */
    internal val viewTypeCache = LinkedHashMap<String?, PrAdapter>()

    init {
        addItemType(0, IpaHeaderBinder(this))
        addItemType(1, IpaSectionBinder(this))
        // Type 0 is used only for IpaEntity.Header. Every other entity is bound as a section.
        onItemViewType { position, list -> if (list[position] is IpaEntity.Header) 0 else 1 }
    }

    class ItemVH(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_pr_sections,
                parent,
                false
            )
        ) {
        val binding: ItemPrSectionsBinding

        init {
            val rootView = this.itemView
            val view = rootView
            // Arguments must follow the binding's constructor order: root, rv_pr, tv_count,
            // tv_title. A wrong ID or type fails here with an exception.
            this.binding = ItemPrSectionsBinding(
                view as ConstraintLayout,
                requireChildView(view, R.id.rv_pr) as RecyclerView,
                requireChildView(view, R.id.tv_count) as TextView,
                requireChildView(view, R.id.tv_title) as TextView
            )
        }
    }

    class HeaderVH(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_pr_header,
                parent,
                false
            )
        ) {
        val binding: ItemPrHeaderBinding

        init {
            val rootView = this.itemView
            val view = rootView
            // Order is root, divider, tv_count, tv_title, view_decoration. divider and
            // view_decoration are passed as plain Views.
            this.binding = ItemPrHeaderBinding(
                view as ConstraintLayout,
                requireChildView(view, R.id.divider),
                requireChildView(view, R.id.tv_count) as TextView,
                requireChildView(view, R.id.tv_title) as TextView,
                requireChildView(view, R.id.view_decoration)
            )
        }
    }

    companion object {
        /**
         * Throws NullPointerException naming the resource when the ID isn't found under view, so a
         * layout mismatch surfaces at inflation.
         */
        private fun requireChildView(view: View, id: Int): View {
            val childView = ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            return childView
        }
    }
}
