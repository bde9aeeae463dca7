/*
 * Screen where the user types a topic or asks for a random one, confirms, and browses the
 * resulting scenes in a list with a load-more footer. The activity connects views to
 * DiySceneViewModel through LiveData. items replaces the list and sceneList appends to it, status
 * drives the footer, refreshLive rebinds one row, and messageLive and buttonLive drive the
 * placeholder. All adapters are lazy and are first created when initView assigns the concat
 * adapter.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.diyscene.diyscene

import app.ui.adapter.ConcatLoadMoreHelper
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityDiySceneBinding
import com.dorrinia.tantalk.databinding.PlaceHolderBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.PlaceHolder
import app.text.MaxLengthFilter
import windowinsets.fitsSystemWindowsInsetsB

class DiySceneActivity : BaseVBActivity<ActivityDiySceneBinding>() {
    /**
     * AndroidViewModelFactory lets the ViewModel receive the Application, and viewModels scopes it
     * to this activity so it outlives configuration changes.
     */
    val viewModel by viewModels<DiySceneViewModel> {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
    override fun provideBinding() = binding
    override fun initToolbar() {
        binding.apply {
            toolbar.btnBack.setOnClickListener {
                finish()
            }
            toolbar.tvTitle.text = getString(R.string.label_diy_scenes)
        }
    }

    override fun initView(bundle: Bundle?) {
        viewModel.apply {
            // Reading concatAdapter here builds scenesAdapter and loadMoreAdapter. Building
            // scenesAdapter assigns placeHolder, so the buttonLive observer below finds it set.
            binding.rvScenes.adapter = concatAdapter.adapter
            // A height of zero or less means the keyboard has closed, so focus is dropped from the
            // topic field.
            KeyboardUtils.registerSoftInputChangedListener(this@DiySceneActivity) { height ->
                if (height <= 0) {
                    binding.etTopic.clearFocus()
                }
            }
            binding.root.fitsSystemWindowsInsetsB()
            // Runs on every edit, including the setText("") from the delete icon.
            binding.etTopic.addTextChangedListener {
                viewModel.resetItem()
            }
            binding.etTopic.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    animator?.start()
                } else
                    animator?.cancel()
            }

            // The filter gets 200 and a callback that hides the keyboard and clears focus.
            binding.etTopic.filters = arrayOf<InputFilter>(MaxLengthFilter(200) {
                clearSearchFocus()
            })
            // Keeps the parent from stealing touches so the field can scroll its own text;
            // returning false lets the EditText still handle the event.
            binding.etTopic.setOnTouchListener { _, _ ->
                binding.etTopic.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
            binding.ivDelete.setOnClickListener {
                binding.etTopic.setText("")
            }
            binding.btSure.setOnClickListener {
                showLoading()
                initLoad()
            }
            binding.tvRandomScene.setOnClickListener {
                viewModel.randomTopic()
            }

            // Touching the list hides the keyboard; returning false keeps the list's own scrolling
            // and clicks working.
            binding.rvScenes.setOnTouchListener { v, event ->
                clearSearchFocus()
                false
            }
            // A negative position means there is no row to update; otherwise the row is rebound
            // and scrolled into view.
            refreshLive.observe(this@DiySceneActivity) {
                if (it.position >= 0) {
                    scenesAdapter.notifyItemChanged(it.position)
                    binding.rvScenes.scrollToPosition(it.position)
                }
            }
            status.observe(this@DiySceneActivity) {
                loadMoreAdapter.loadState = it
            }
            // items replaces the whole list through submitList, while sceneList below appends to
            // whatever list is shown.
            this.items.observe(this@DiySceneActivity) {
                scenesAdapter.submitList(it)
            }

            sceneList.observe(this@DiySceneActivity) {
                scenesAdapter.addAll(it)
            }
            messageLive.observe(this@DiySceneActivity) {
                showOrHidePlaceHolder(it)
            }
            buttonLive.observe(this@DiySceneActivity) {
                // The retry action matches the confirm button: show loading, then initLoad.
                placeHolder?.apply {
                    showButton(it) {
                        showLoading()
                        viewModel.initLoad()
                    }
                }
            }

        }
    }

    private fun clearSearchFocus() {
        KeyboardUtils.hideSoftInput(binding.etTopic)
        binding.etTopic.clearFocus()
    }

    override fun onRestart() {
        super.onRestart()
        // Called when the user returns to this activity; it passes the adapter's current count to
        // the ViewModel.
        viewModel.refreshScenes(scenesAdapter.itemCount)
    }


    override fun onApiError(netWorkException: NetworkException.ApiError) {
        // Only the free-user create-limit code is handled here, by asking for the create quota;
        // every other code goes to the base handler.
        when (netWorkException.body.code) {
            "scene_free_user_create_limit" -> {
                viewModel.queryFreeTrainChatSceneCreateQuota()
            }

            else -> super.onApiError(netWorkException)
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var placeHolder: PlaceHolder? = null
    private var animator: ValueAnimator? = null
    private val scenesAdapter by lazy {
        DiyScenesAdapter().apply {
            // The placeholder is inflated with binding.root for layout params but is not attached
            // to it.
            placeHolder = PlaceHolderBinding.inflate(
                layoutInflater, binding.root, false
            ).let { holder ->
                o(holder.root)
                return@let PlaceHolder(holder)
            }
            p(true)
            // A tapped scene is forwarded to the ViewModel's openScene.
            this.listener = { scene ->
                viewModel.openScene(scene)
            }
        }
    }
    private val loadMoreAdapter: CustomLoadMoreAdapter by lazy {
        // The three strings are the loading, failure and end texts, and both a new page and a
        // retry after failure call load().
        CustomLoadMoreAdapter(
            getString(R.string.label_loading),
            getString(R.string.label_fail_to_load_please_try_again),
            getString(R.string.label_it_is_the_end),
            false
        ).apply {
            setOnLoadMoreListener(
                onLoad = { viewModel.load() },
                onFailRetry = { viewModel.load() }
            )
        }

    }
    private val concatAdapter by lazy {
        ConcatLoadMoreHelper(scenesAdapter, loadMoreAdapter, ConcatAdapter.Config.DEFAULT)
    }
    val binding by lazy {
        // Inflated with no parent, and only when first read.
        ActivityDiySceneBinding.inflate(layoutInflater, null, false)
    }
    override fun provideViewModel() = viewModel


}
