/*
 * Shows one DIY scene's detail: the topic comes from the launching intent, descriptions go into a
 * list adapter, and the view model's load status is handed to StatusHandler. The view model is
 * built with the scene id through BaseViewModelFactory and starts its own first load, and this
 * screen asks for a new load each time it restarts. The lazily inflated binding is the one
 * returned by getViewBinding, so initView, the listeners and the companion helper all work on the
 * same views.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.diyscene.scenedetail

import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.databinding.ActivitySceneDetailBinding
import com.dorrinia.tantalk.model.PlaceHolder

class SceneDetailActivity : BaseVBActivity<ActivitySceneDetailBinding>() {

    val binding by lazy { ActivitySceneDetailBinding.inflate(layoutInflater) }

    /**
     * A missing extra gives an empty string rather than null.
     */
    val topic: String by lazy {
        intent.getStringExtra("KEY_TOPIC") ?: ""
    }

    /**
     * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var placeHolder: PlaceHolder

    val sceneId: String by lazy {
        intent.getStringExtra("KEY_SCENE_ID") ?: ""
    }

    /**
     * Reading the view model first reads sceneId, so the intent must already be set; an empty id
     * is passed on unchanged.
     */
    private val viewModel: SceneDetailViewModel by viewModels {
        BaseViewModelFactory(application, sceneId)
    }

    private val adapter by lazy {
        SceneDescAdapter()
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun onRestart() {
        super.onRestart()
        // The first load runs in the view model's init, so this only reloads when the screen comes
        // back from being stopped.
        viewModel.launchInViewModelScope { viewModel.fetchDetail() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        placeHolder = PlaceHolder(binding.placeHolder)
        binding.apply {
            tvTopic.text = topic
            rvSceneDesc.adapter = adapter
        }

        viewModel.status.observe(this, StatusHandler(this))
    }

    override fun initListeners() {
        binding.apply {
            toolbar.backButton.setOnClickListener {
                finish()
            }
            toolbar.titleText.text = getString(R.string.label_scene_detail)
        }
    }

    companion object {
        /**
         * The icon animates only if it is an AnimationDrawable, but the primary-colour tint for
         * the icon and text is applied either way.
         */
        fun startIconAnimation(context: SceneDetailActivity) {
            (context.binding.btDesc.icon as? AnimationDrawable)?.start()
            val color = ContextCompat.getColor(context, R.color.primary)
            context.binding.btDesc.setIconTint(ColorStateList.valueOf(color))
            context.binding.btDesc.setTextColor(color)
        }
    }
}
