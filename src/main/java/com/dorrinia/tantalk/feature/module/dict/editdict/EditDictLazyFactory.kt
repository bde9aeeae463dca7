/*
 * Supplies values for EditDictActivity's lazy properties and callbacks, picked by the id given at
 * construction. Id 0 builds the adapter from the view model's current listType, 1 inflates the
 * binding, and 2 returns the application-level AndroidViewModelFactory. Any other id starts a
 * reload and returns Unit. The result is cast to T without a check, so each call site must pair
 * its id with the matching type, or a ClassCastException appears where the value is used.
 */
package com.dorrinia.tantalk.feature.module.dict.editdict

import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.databinding.ActivityEditDictBinding

/**
 * 编辑词典页面的延迟初始化工厂
 */
class EditDictLazyFactory<T>(
    private val activity: EditDictActivity,
    private val id: Int
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return with(activity) {
            when (id) {

                //适配器
                0 -> {
                    // Reading dictViewModel here creates the view model on first use, so the
                    // adapter starts in whatever mode the view model holds.
                    with(dictViewModel.listType) {
                        EditDictAdapter(0).apply {
                            listType = this@with
                            listener = EditDictActivityHolder(activity)
                        }
                    }
                }

                //布局实例化
                1 -> {
                    ActivityEditDictBinding.inflate(layoutInflater)
                }

                //模型工厂
                2 -> {
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                }

                //重新加载
                else -> with(dictViewModel) {
                    launchInViewModelScope {
                        loadDictionaries()
                    }
                    Unit
                }
            }
        } as T

    }
}
