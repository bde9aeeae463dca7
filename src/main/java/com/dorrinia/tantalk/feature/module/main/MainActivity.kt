/*
 * Runs the app's main screen: a ViewPager2 whose pages are built from the tabs list, a bottom
 * navigation bar kept in step with the pager, and a left drawer holding feedback, review, lite-app
 * and version links. initParams does all setup. It first tags the GrowthBook client and the crash
 * reporter with the current user. It then sizes the drawer by screen type, wires the pager and
 * listeners, and subscribes to MainViewModel's hasUpdate, loading and versionName LiveData. The
 * pager index is saved in onSaveInstanceState and restored on recreation. Each page change
 * reselects the matching nav item and locks or unlocks the drawer.
 */
package com.dorrinia.tantalk.feature.module.main

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AppUtils
import com.dorrinia.tantalk.BuildConfig
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.extension.setDisabledSwipe
import com.dorrinia.tantalk.databinding.ActivityMainBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.feature.module.main.basics.basics.BasicsFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.FreeTrainFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.FreeTrainViewModel
import com.dorrinia.tantalk.feature.module.main.mine.MineFragment
import com.dorrinia.tantalk.feature.module.main.mine.MineViewModel
import com.dorrinia.tantalk.feature.usecase.update.UpdateChecker
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.ScreenType
import com.tencent.bugly.crashreport.CrashReport
import app.settings.AppSettings
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder

/**
 * Main activity that hosts the bottom navigation bar and main content pages
 */
class MainActivity : BaseVBActivity<ActivityMainBinding>(),
    MainCallback {

    /**
     * KEY_TAG_POSITION is the Bundle key for the saved pager index. defaultPosition 0 (the first
     * entry in tabs) applies when nothing was saved.
     */
    companion object {
        private const val defaultPosition = 0
        private const val KEY_TAG_POSITION = "KEY_TAG_POSITION"
    }

    /**
     * ViewBinding for main activity
     */
    val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * ViewModels for each tab
     */
    val mainViewModel by viewModels<MainViewModel>()
    val freeTrainViewModel by viewModels<FreeTrainViewModel>()
    val mineViewModel by viewModels<MineViewModel>()
    override fun getViewModels(): List<ViewModel>? =
        listOf(mainViewModel, freeTrainViewModel, mineViewModel)

    /**
     * List of pager items for the view pager
     */
    val tabs =
        listOf(
            Pair(
                R.id.item_free_train,
                FreeTrainFragment::class.java
            ),
            Pair(
                R.id.item_mine,
                MineFragment::class.java
            ),
            Pair(
                R.id.item_base_speech,
                BasicsFragment::class.java
            )
        )

    // Adapter for ViewPager2 integration
    private val pagerAdapter: PagerAdapter
            by lazy {
                // One page per tab, in tab order, so pager position i matches tab i.
                PagerAdapter(this).apply {
                    // Each page is created by reflection through a no-argument constructor, so
                    // every class listed in tabs must declare one or newInstance throws; each
                    // fragment is paired with an empty string.
                    addFragments(tabs.map { it.second.getDeclaredConstructor().newInstance() as Fragment to "" })
                }
            }


    private val updateUseCase = UpdateChecker()

    override fun onNetworkError(netWorkException: NetworkException.UnknownHostError) {
    }

    /**
     * An open start drawer takes the first back press and only closes itself; the default back
     * handling runs only when the drawer is already closed.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        return super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save current page position so we can restore after config changes
        outState.putInt(KEY_TAG_POSITION, binding.page.viewPager.currentItem)
    }

    override fun initParams(savedInstanceState: Bundle?) {
        // checkNotNull throws IllegalStateException with this message when the global client is
        // still null, so it must be set up before this activity's initParams runs.
        val growthBook = checkNotNull(app.util2.growthBook) {
            "If you use GrowthBookSDK in Application, you should initialize first."
        }
        val profile = AppSettings.settings.getUser()
        // With no stored user profile, setAttributes is skipped entirely.
        if (profile != null) {
            growthBook.setAttributes(
                mapOf(
                    "user_id" to profile.id,
                    "deviceType" to "Android",
                    "version" to AppUtils.getAppVersionName()
                )
            )
        }

        val application = BaseUtils.getApplicationInstance()
        // With no user, `?.id` yields null and toString() turns it into the four-letter text
        // "null", which is what the crash reporter receives as the user id.
        val userId = AppSettings.settings.getUser()?.id.toString()
        // The third argument makes the crash reporter run in its debug mode only when the app
        // build is debuggable.
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", AppUtils.isAppDebug())
        CrashReport.setUserId(application, userId)

        // 设置 DrawerLayout 的侧边栏宽度
        val drawerLayoutParams =
            binding.leftNavigationView.root
                .layoutParams as DrawerLayout.LayoutParams
        // 使用ScreenType获取不同屏幕尺寸的宽度
        drawerLayoutParams.width =
            when (ScreenType.type) {
                // Worked widths: XL on a 1600 px wide screen gives 960 px (60%), S uses the fixed
                // spacing_256 dimension, and any other type on a 1080 px screen gives 864 px
                // (80%).
                ScreenType.XL ->
                    (resources.displayMetrics.widthPixels * 0.6).toInt()

                ScreenType.S ->
                    resources.getDimensionPixelSize(R.dimen.spacing_256)

                else ->
                    (resources.displayMetrics.widthPixels * 0.8).toInt()
            }
        // Assigning layoutParams back, even the same mutated object, makes the view request a new
        // layout so the new width takes effect.
        binding.leftNavigationView.root.layoutParams = drawerLayoutParams

        // ViewPager2 configuration
        binding.page.viewPager.setDisabledSwipe()
        // With user input off, swipes cannot change pages, so the page changes only through
        // setCurrentItem calls.
        binding.page.viewPager.isUserInputEnabled = false
        binding.page.viewPager.setAdapter(pagerAdapter)

        // Restore selected position if available; otherwise default to 0
        val position =
            savedInstanceState?.getInt(
                KEY_TAG_POSITION,
                defaultPosition
            )
                ?: defaultPosition
        // Posting defers the jump to a later main-thread message, after initParams returns.
        // Passing false jumps straight to the page without animating through the pages in between.
        binding.page.viewPager.post {
            binding.page.viewPager.setCurrentItem(position, false)
        }

        // The feedback link opens a mail chooser through openEmailClient, with the send-button
        // string as the chooser title.
        binding.leftNavigationView.linkMails.setOnClickListener {
            this.openEmailClient(
                recipients = listOf("feedback@mail.example"),
                subject = "TanTalk Email ",
                context = this,
                activityLabel =
                    getString(
                        R.string.dialog_button_send
                    )
            )
        }

        // Both review links share one listener class and differ only in the second argument: 0 for
        // the talk link, 1 for the reading link.
        binding.leftNavigationView.linkTalkReview.setOnClickListener(MainReviewClickListener(this, 0))
        binding.leftNavigationView.linkReadingReview.setOnClickListener(MainReviewClickListener(this, 1))

        binding.leftNavigationView.linkLite.setOnClickListener {
            this.navigateToLite()
        }

        // Bottom navigation selection listener
        binding.page.bottomNavigation.setOnItemSelectedListener(
            MainNavigationListener(
                this
            )
        )

        // ViewPager changes should update bottom nav.
        binding.page.viewPager.registerOnPageChangeCallback(
            object :
                    ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Position i selects tabs[i]'s menu id, e.g. position 1 selects
                    // R.id.item_mine. A position with no matching tab leaves the selection
                    // unchanged.
                    tabs
                        .withIndex()
                        .firstOrNull { it.index == position }
                        ?.let { (_, value) ->
                            binding.page.bottomNavigation.selectedItemId = value.first
                        }

                    // 侧边栏只在自由练习页可以打开
                    if (binding.page.bottomNavigation.selectedItemId == R.id.item_free_train) {
                        // The check reads the selection just updated above. So only the free-train
                        // page (position 0) unlocks the drawer, and every other page forces it
                        // closed and locked so it cannot be swiped open.
                        binding.drawerLayout.setDrawerLockMode(
                            DrawerLayout.LOCK_MODE_UNLOCKED
                        )
                    } else {
                        binding.drawerLayout.setDrawerLockMode(
                            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                        )
                    }
                }
            }
        )
        // A true value shows the dialog only if a fresh UpdateChecker also reports
        // isUpdateAvailable. A false value does nothing, so a dialog already on screen stays open.
        mainViewModel.hasUpdate.observe(this) { hasNew ->
            if (hasNew) {
                // 只在检查到有新版本后才显示更新对话框
                val checker = UpdateChecker()
                if (checker.isUpdateAvailable()) {
                    showUpdateDialog()
                }
            }
        }
        // true shows the loading view with the preparing-session text; false dismisses it.
        mainViewModel.loading.observe(this) { show ->
            if (show) {
                showLoading(getString(R.string.loading_preparing_session))
            } else {
                dismissLoading()
            }
        }
        // A null version falls back to the build's own VERSION_NAME.
        mainViewModel.versionName.observe(this) { version ->
            binding.leftNavigationView.txtVersionName.text =
                version ?: BuildConfig.VERSION_NAME
        }
    }

    /**
     * The binding is lazy, so the first call here is what inflates the layout.
     */
    override fun createBinding(): ViewBinding = binding

    /**
     * The update prompt: "update now" opens this app's store page.
     */
    private fun showUpdateDialog() {
        // Cancel has no action of its own. Only the primary-coloured positive button acts, opening
        // the store page for this app's own package name.
        AlertDialogBuilder(this).apply {
            setTitle(R.string.label_version_update)
            setMessage(getString(R.string.label_update_app_tips))
            setNegativeButton(R.string.label_cancel)
            setPositiveButton(
                R.string.label_update_now,
                TextColor.IntColor(ContextCompat.getColor(this@MainActivity, R.color.primary))
            ) {
                openMarket(packageName)
            }
        }.create().show()
    }

    /**
     * Opens a mail app addressed to the recipients; the chooser carries the given label.
     */
    private fun openEmailClient(
        recipients: List<String>,
        subject: String,
        context: android.content.Context,
        activityLabel: String
    ) {
        // ACTION_SENDTO with a bare mailto: URI resolves only to apps that handle mailto links.
        // EXTRA_EMAIL takes the recipients as a String array.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        // resolveActivity returns null when no app can handle the intent. In that case a toast is
        // shown instead of starting an activity no app can handle.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, activityLabel))
        } else {
            ToastUtils.showShort(R.string.label_can_not_find_mailbox)
        }
    }

    /**
     * The lite app's store page.
     */
    private fun navigateToLite() {
        openMarket("com.prinebex.android.momo")
    }

    private fun openMarket(appPackage: String) {
        ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage")))
    }

    /**
     * The empty body keeps the base class's implementation from running for this activity.
     */
    override fun fitSystemWindows() {
    }

    /**
     * 为 MainActivity 设置系统栏颜色
     */
    override fun applyStatusBarColor() {
        // 获取需要的背景色
        val navBarColor = ContextCompat.getColor(this, R.color.surface_bright)

        // 对于 Android API 35 及以上
        if (Build.VERSION.SDK_INT >= 35) {
            // 为根视图设置窗口插入监听器
            window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                view.setBackgroundColor(navBarColor)
                // On API 35 and up, the decor view is repainted on every inset dispatch. The
                // insets are returned unchanged so child views still receive them.
                insets
            }
        } else {
            // 对于 API 35 以下版本，使用传统方法
            val window = window

            // 清除导航栏和状态栏透明标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // 添加标志，允许绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // 提取根布局的背景色作为状态栏颜色
            val backgroundDrawable = binding.root.background
            // The status bar takes the root's colour only when its background is a plain
            // ColorDrawable; otherwise statusBarColor is left as it was.
            if (backgroundDrawable is ColorDrawable) {
                window.statusBarColor = backgroundDrawable.color
            }

            // 设置导航栏颜色
            window.navigationBarColor = navBarColor
        }
    }
}
