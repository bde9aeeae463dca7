/*
 * Hosts the online dictionary search screen: a ViewPager2 holds one web page per dictionary, and
 * each tab is named from the adapter's items. ActivityLazyInitializer builds the binding, adapter,
 * keyword and flags on first read. The typed word becomes the search keyword when the field loses
 * focus, when the search IME action fires or when the search button is tapped, and applySearchWord
 * then reloads every page. Returning from the edit screen with RESULT_FIRST_USER reloads the
 * dictionary list.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.room.CallbackDispatcher
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityOnlineDictBinding
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PlaceHolder
import com.prinebex.momolist.android.core.widget.TextWatcherAdapter
import app.settings.AppSettings

class OnlineDictActivity : BaseVBActivity<ActivityOnlineDictBinding>() {
    /**
     * The adapter is built with keyword.value, so reading it also resolves the keyword lazy.
     */
    private val adapterLazy = lazy(ActivityLazyInitializer(this, ActivityLazyInitializer.TYPE_ADAPTER))
    private val bindingLazy = lazy(ActivityLazyInitializer(this, ActivityLazyInitializer.TYPE_BINDING))

    /**
     * The initializer's invoke returns Any?, hence the cast to a factory type; the view model is
     * created on the first read of value.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(
        OnlineDictViewModel::class,
        { viewModelStore },
        ActivityLazyInitializer(
            this, ActivityLazyInitializer.TYPE_VIEWMODEL_FACTORY
        ) as () -> ViewModelProvider.Factory,
        { defaultViewModelCreationExtras }
    )
    val keyword = lazy(ActivityLazyInitializer(this, ActivityLazyInitializer.TYPE_KEYWORD))
    val showKeyboard = lazy(ActivityLazyInitializer(this, ActivityLazyInitializer.TYPE_SHOW_KEYBOARD))
    lateinit var placeHolder: PlaceHolder

    override fun initParams(bundle: Bundle?) {
        binding.tvWord.text = keyword.value as String

        // With the flag set, the field stays empty and gets focus and the soft keyboard after a
        // 250 ms delay; otherwise it is prefilled with the keyword.
        if (showKeyboard.value as Boolean) {
            binding.etWord.postDelayed({
                binding.etWord.requestFocus()
                val imm =
                    this@OnlineDictActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etWord, 0)
            }, 250)
        } else {
            binding.etWord.setText(keyword.value as String)
        }

        placeHolder = PlaceHolder(binding.placeHolder)
        binding.viewPager2.adapter = adapter

        // Tab titles are read from adapter items by position, so the adapter must be set on the
        // pager before attach.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, TabSetupCallback(this)).attach()

        binding.tvMomo.setOnClickListener(ToolbarClickListener(this, ToolbarClickListener.TYPE_IB_OPEN_MOMO))
        binding.ivBack.setOnClickListener(ToolbarClickListener(this, ToolbarClickListener.TYPE_IV_BACK))
        binding.ivMore.setOnClickListener(ToolbarClickListener(this, ToolbarClickListener.TYPE_IV_MORE))

        // When the keyboard hides, TabSetupCallback clears the field's focus, and the focus
        // listener below then applies the typed word.
        KeyboardUtils.registerSoftInputChangedListener(this, TabSetupCallback(this))

        binding.etWord.addTextChangedListener(TextWatcherAdapter(this, 1))
        binding.etWord.setOnFocusChangeListener { _, focused ->
            if (focused) {
                updateClearButton()
            } else {
                applySearchWord()
            }
        }
        // Returning false leaves the action unconsumed, so default IME handling still runs.
        binding.etWord.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                applySearchWord()
            }
            false
        }
        binding.ibSearch.setOnClickListener(ToolbarClickListener(this, ToolbarClickListener.TYPE_IB_SEARCH))
        viewModelLazy.value.results.observe(this, Observer {
            // Loading and failure show the placeholder (failure with a retry); a loaded list
            // fills the tabs.
            CallbackDispatcher(this, 7).invoke(it)
            // After the dispatcher call, an empty successful list also sets and shows the no-data
            // placeholder.
            if (it is LoadStatus.Success && it.data.isEmpty()) {
                placeHolder.setLoadEmpty(this, getString(R.string.label_no_data))
                placeHolder.show()
            }
        })

    }

    override fun createBinding(): ViewBinding {
        return binding
    }

    /**
     * Hides the keyboard and, only if the typed word is not empty and differs from the adapter's
     * keyword, saves it as the recent query and reloads every page.
     */
    fun applySearchWord() {
        KeyboardUtils.hideSoftInput(binding.etWord)
        val keyword = binding.etWord.text.toString()
        if (keyword.isEmpty() || adapter.keyword == keyword) {
            return
        }
        AppSettings.holder.get().recentQueryWord = keyword
        binding.tvWord.text = keyword
        adapter.keyword = keyword
        // Rebinding every page makes onBindViewHolder build a fresh WebView with the new keyword.
        adapter.notifyDataSetChanged()
    }

    fun updateClearButton() {
        // Enabled only while the field has focus and is non-empty.
        binding.ibSearch.isEnabled = binding.etWord.isFocused && binding.etWord.text.toString().isNotEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request started by the more button; only RESULT_FIRST_USER from the edit
        // screen triggers a reload of the dictionary list.
        if (requestCode == TabSetupCallback.RC_EDIT_DICT && resultCode == Activity.RESULT_FIRST_USER) {
            // 刷新数据
            val viewModel = viewModelLazy.value
            BaseUtils.launchInViewModelScope(viewModel, LoadVisibleDictionaries(viewModel, null))
        }
    }

    /**
     * Both getters go through their lazies, so the first read creates the adapter or the binding.
     */
    val adapter: OnlineDictAdapter get() = adapterLazy.value as OnlineDictAdapter

    val binding: ActivityOnlineDictBinding get() = bindingLazy.value as ActivityOnlineDictBinding

    override fun getViewModel(): ViewModel = viewModelLazy.value

}
