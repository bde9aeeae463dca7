package com.dorrinia.tantalk.feature.module.main.freetrain

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemChatSectionsBinding
import com.dorrinia.tantalk.databinding.ItemFreeChatBinding
import com.dorrinia.tantalk.feature.module.main.basics.ipa.ClickActionListener
import com.dorrinia.tantalk.model.ChatSection
import app.aicall.SwitchListener
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.dorrinia.tantalk.model.SectionType

/** Binds a chat section row of the home list: title, "more" tap and the grid of scenes. */
class ChatSectionProvider(private val sectionAdapter: SectionAdapter) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<SectionType, SectionAdapter.ChatSectionViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
        SectionAdapter.ChatSectionViewHolder(parent)

    override fun onBind(holder: SectionAdapter.ChatSectionViewHolder, position: Int, item: SectionType?) {
        // The same adapter holds other section types; a mismatched item leaves the row unchanged.
        if (item !is SectionType.ChatSectionType) return
        val binding = holder.binding
        binding.tvTitle.text = item.chatSection.title
        binding.moreView.setOnClickListener { sectionAdapter.listener?.onSectionClick(item) }
        val recyclerView = binding.rvScenes
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, sectionAdapter.spanCount.value as Int)
        // A fresh scene adapter on each bind replaces the previous scenes completely.
        val sceneAdapter = ChatSceneAdapter()
        sceneAdapter.setOnItemClickListener { adapter, view, position -> SwitchListener(sceneAdapter, sectionAdapter, 26).onItemClick(adapter, view, position) }
        recyclerView.adapter = sceneAdapter
        sceneAdapter.submitList(item.chatSection.chatScenes)
    }
}

/** Binds a read section row of the home list: title, "more" tap and the grid of scenes. */
class ReadSectionProvider(private val sectionAdapter: SectionAdapter) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<SectionType, SectionAdapter.ReadSectionViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
        SectionAdapter.ReadSectionViewHolder(parent)

    override fun onBind(holder: SectionAdapter.ReadSectionViewHolder, position: Int, item: SectionType?) {
        if (item !is SectionType.ReadSectionType) return
        val binding = holder.binding
        binding.tvTitle.text = item.readSection.tag
        binding.moreView.setOnClickListener { sectionAdapter.listener?.onSectionClick(item) }
        val recyclerView = binding.rvScenes
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, sectionAdapter.spanCount.value as Int)
        val sceneAdapter = ReadSceneAdapter()
        sceneAdapter.setOnItemClickListener { adapter, view, position -> SwitchListener(sceneAdapter, sectionAdapter, 27).onItemClick(adapter, view, position) }
        recyclerView.adapter = sceneAdapter
        sceneAdapter.submitList(item.readSection.readScenes)
    }
}

/** Binds the free-chat row of the chat scenes list: the first scene's name and its start button. */
class FreeChatItemListener(private val sectionsAdapter: ChatSectionsAdapter) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatSection, ChatSectionsAdapter.FreeChatViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
        ChatSectionsAdapter.FreeChatViewHolder(ItemFreeChatBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBind(holder: ChatSectionsAdapter.FreeChatViewHolder, position: Int, item: ChatSection?) {
        // A null item leaves the holder as it was.
        val section = item ?: return
        holder.binding.tvName.text = section.chatScenes.first().name
        holder.binding.btStart.setOnClickListener(ClickActionListener(sectionsAdapter, position, 2))
    }
}

/** Binds a chat section of the chat scenes list: its title over a grid of scenes. */
class ChatSectionsItemListener(private val sectionsAdapter: ChatSectionsAdapter) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatSection, ChatSectionsAdapter.ChatSectionsViewHolder> {

    /** One pool for all nested grids, so scene views are reused between section rows. */
    private val recycledPool = lazy { RecyclerView.RecycledViewPool() }

    /** As many columns as fit spacing_200 wide columns, at least 2. */
    private val spanCount = lazy {
        val dimension = sectionsAdapter.context.resources.getDimension(R.dimen.spacing_200)
        val screenWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())
        var count = 2
        while (screenWidth / count > dimension) count++
        count
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
        ChatSectionsAdapter.ChatSectionsViewHolder(ItemChatSectionsBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBind(holder: ChatSectionsAdapter.ChatSectionsViewHolder, position: Int, item: ChatSection?) {
        val section = item ?: return
        holder.binding.tvTitle.text = section.title
        val recyclerView = holder.binding.rvChatScene
        recyclerView.setRecycledViewPool(recycledPool.value)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount.value)
        val sceneAdapter = ChatSceneAdapter()
        sceneAdapter.setOnItemClickListener { adapter, view, position -> SwitchListener(sceneAdapter, recyclerView, 24).onItemClick(adapter, view, position) }
        recyclerView.adapter = sceneAdapter
        sceneAdapter.submitList(section.chatScenes)
    }
}
