/*
 * Hosts the notification list screen. Each lazy field wraps a NotificationViewFactory whose kind
 * number picks what it builds, so the binding, placeholder, adapters and view model are each
 * created on first access. initParams wires the divider, the toolbar buttons and three LiveData
 * observers. Each observer is backed by a NotificationStateHandler kind that updates the adapter,
 * the placeholder or the load-more footer. The view model starts loading when it is created, and
 * results reach the screen only through those observers.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.notification

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.extension.DividerItemDecorator
import com.dorrinia.tantalk.databinding.ActivityNotificationBinding
import com.dorrinia.tantalk.feature.module.login.FunctionObserverAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.MultiResultCallback

class NotificationActivity : BaseVBActivity<ActivityNotificationBinding>() {

    /**
     * Kind 2 wraps the placeholder view inside the binding, so reading it inflates the binding
     * first.
     */
    val placeHolderLazy: Lazy<Any> = lazy(NotificationViewFactory(this, 2))

    private val bindingLazy: Lazy<Any> = lazy(NotificationViewFactory(this, 3))

    @Suppress("UNCHECKED_CAST")
    @get:JvmName("getNotificationViewModel")
    val viewModel: NotificationViewModel by viewModels(
        factoryProducer = NotificationViewFactory(this, 4) as () -> ViewModelProvider.Factory
    )

    private val adapterLazy: Lazy<Any> = lazy(NotificationViewFactory(this, 5))

    val loadMoreAdapterLazy: Lazy<Any> = lazy(NotificationViewFactory(this, 6))

    val concatAdapterLazy: Lazy<Any> = lazy(NotificationViewFactory(this, 0))

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; registering later would throw.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiResultCallback(this, 1))

    /**
     * Inflated once on first read; createBinding and every later access share this instance.
     */
    val binding: ActivityNotificationBinding
        get() = bindingLazy.value as ActivityNotificationBinding

    val adapter: NotificationAdapter
        get() = adapterLazy.value as NotificationAdapter

    /**
     * Returns the delegated instance, so the base class and this screen work with one view model.
     */
    override fun getViewModel(): ViewModel {
        return viewModel
    }

    override fun initParams(extras: Bundle?) {

        // getDrawable may return null, and in that case the list is simply shown without dividers.
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.shape_line_horizontal)
        if (dividerDrawable != null) {
            binding.rvNotice.addItemDecoration(DividerItemDecorator(dividerDrawable))
        }

        binding.ivBack.setOnClickListener(NotificationToolbarClickListener(this, 0))
        binding.ibClearNotification.setOnClickListener(NotificationToolbarClickListener(this, 1))

        // All three observers use this activity as lifecycle owner; handler kinds 0, 2 and 3 cover
        // mark-all-read, item selection and paging status.
        viewModel.markAllReadResult.observe(this, FunctionObserverAdapter(NotificationStateHandler(this, 0), 26))
        viewModel.selectedNotification.observe(this, FunctionObserverAdapter(NotificationStateHandler(this, 2), 26))
        viewModel.loadStatus.observe(this, FunctionObserverAdapter(NotificationStateHandler(this, 3), 26))
    }

    override fun createBinding(): ViewBinding {
        return binding
    }
}
