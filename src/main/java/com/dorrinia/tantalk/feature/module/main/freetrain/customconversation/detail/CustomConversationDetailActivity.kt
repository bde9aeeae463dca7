package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.databinding.ActivityCustomConversationDetailBinding
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.scene.SceneDescription

class CustomConversationDetailActivity :
    BaseVBActivity<ActivityCustomConversationDetailBinding>() {
    val binding by lazy {
        ActivityCustomConversationDetailBinding.inflate(layoutInflater)
    }
    /**
     * The factory is built lazily on first access, so sceneId is read from the intent only then;
     * the view model survives rotation with the id it was first given.
     */
    val viewModel: CustomConversationDetailViewModel by viewModels {
        CustomConversationDetailViewModel.CustomConversationDetailViewModelFactory(
            application,
            sceneId
        )
    }
    lateinit var placeHolder: PlaceHolder

    override fun createBinding(): ViewBinding {
        return binding
    }

    private val adapter by lazy {
        CustomConversationDetailAdapter()
    }
    val sceneTitle by lazy {
        intent.getStringExtra("scene_title") ?: ""
    }
    /**
     * Missing extra becomes an empty id; it is still passed to the view model factory and sent to
     * the detail request.
     */
    private val sceneId by lazy {
        intent.getStringExtra("scene_id") ?: ""
    }

    /**
     * Reloads whenever the user comes back to this screen, so edits made on the settings screen
     * show up here.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.launchInViewModelScope {
            viewModel.loadDetail()
        }
    }
    override fun initParams(savedInstanceState: Bundle?) {
        placeHolder = PlaceHolder(binding.base)
        binding.topBar.setTitle(sceneTitle)
        binding.recyclerView.adapter = adapter
        viewModel.detail.observe(this, Observer { status ->
            // Loading and failure show the placeholder; a retry loads the detail again.
            when (status) {
                is LoadStatus.Loading -> placeHolder.setLoading(this)
                is LoadStatus.Failure -> placeHolder.setFailure(this) {
                    viewModel.launchInViewModelScope { viewModel.loadDetail() }
                }
                is LoadStatus.Success -> status.data.let {
                binding.child.isVisible = true
                binding.bottomBtn.setOnClickListener(ActionClickListener(this@CustomConversationDetailActivity, it))
                // Same listener type as the bottom button, but the swapped argument order selects
                // the secondary constructor, which opens settings instead of the chat.
                binding.bottomBtnSetting.setOnClickListener(ActionClickListener(it, this@CustomConversationDetailActivity))
                // The scene's own Chinese/English description is inserted as the first row, ahead
                // of the per-item descriptions; the source list is copied first so it is left
                // unchanged.
                adapter.submitList(it.description.descriptions.toMutableList().also { list ->
                    list.add(0, SceneDescription.Description(
                        chinese = it.description.descriptionChinese,
                        english = it.description.descriptionEnglish
                    ))
                })
                placeHolder.hide()
            }
            }
        })
    }

    override fun initViews() {
        binding.topBar.setOnLeftClickListener {
            finish()
        }
    }
}
