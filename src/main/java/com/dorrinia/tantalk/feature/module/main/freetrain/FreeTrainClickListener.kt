/*
 * Routes a click to one of four actions picked by the func code fixed when the listener is built.
 * The actions open the user guide with a scene transition, open the subscription page in
 * UrlActivity, toggle the start drawer of MainActivity, or open the notification screen. Each
 * button gets its own instance, so func alone decides the action and the clicked view is never
 * read.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.GravityCompat
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.feature.module.main.MainCallback
import com.dorrinia.tantalk.feature.module.main.freetrain.notification.NotificationActivity
import com.dorrinia.tantalk.feature.module.url.UrlActivity
import com.dorrinia.tantalk.feature.module.userguide.UserGuideActivity
import app.settings.AppSettings

/**
 * FreeTrain 模块按钮点击监听器。
 *
 * 每个实例对应一个按钮，
 * [func] 数值决定点击后的行为。
 *
 * @param fragment 目标 [FreeTrainFragment] 实例，用于获取上下文与导航。
 * @param func 按钮功能标识：
 *   * `0` — “如何使用” → [UserGuideActivity]
 *   * `1` — “+” → [UrlActivity] 订阅页
 *   * `2` — 左上角菜单 → 抽屉
 *   * 其他 — 右上角通知 → [com.dorrinia.tantalk.feature.module.main.freetrain.notification.NotificationActivity]
 *
 * @see FreeTrainFragment
 */
class FreeTrainClickListener(private val fragment: FreeTrainFragment, private val func: Int) : View.OnClickListener {

    override fun onClick(v: View) {

        // Any func outside 0..2 falls through to the notification screen, not only the top-right
        // button's code.
        when (func) {
            // Uses fragment.activity with a safe call, so a click after the fragment is detached
            // does nothing.
            0 -> {
                // “如何使用”
                fragment.activity?.let { ctx ->

                    fragment.startActivity(
                        Intent(ctx, UserGuideActivity::class.java),
                        ActivityOptionsCompat.makeSceneTransitionAnimation(ctx).toBundle()
                    )
                }
            }
            // The web base is chosen by comparing AppSettings.instance.host with one fixed backend
            // address: a match uses the first base, any other host uses the second, and either way
            // /app/subscription is appended; requireActivity throws if the fragment is detached.
            1 -> {
                // “+”
                UrlActivity.start(
                    fragment.requireActivity(), url = "${
                        when (AppSettings.instance.host == "https://backend.dev.example") {
                            true -> "https://web.dev.example/projects"
                            false -> "https://web.prod.example/projects"
                        }

                    }/app/subscription"
                )
            }
            // Toggles the start drawer: takeIf yields the activity only while the drawer is open,
            // and run then closes it and returns a non-null Unit, so the elvis branch runs only
            // when the drawer was closed and opens it.
            2 -> {
                // 抽屉
                if (fragment.requireActivity() is MainCallback) {
                    (fragment.requireActivity() as MainCallback)
                        .takeIf {
                            (it as MainActivity).binding.drawerLayout.isDrawerOpen(
                                GravityCompat.START
                            )
                        }
                        ?.run { (this as MainActivity).binding.drawerLayout.closeDrawer(GravityCompat.START) }
                        ?: (fragment.requireActivity() as MainActivity).binding.drawerLayout
                            .openDrawer(GravityCompat.START)
                }
            }
            else -> {
                // 通知
                fragment.activity?.let { activity ->
                    activity.startActivity(
                        Intent(
                            activity,
                            NotificationActivity::class.java
                        )
                    )
                }
            }
        }
    }
}
