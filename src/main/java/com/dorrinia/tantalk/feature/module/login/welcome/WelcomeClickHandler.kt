/*
 * Serves as one callable for several welcome-screen callbacks, with the constructor's kind
 * choosing the action. Kinds 0 and 1 open the terms-of-service and privacy-policy pages in
 * UrlActivity, kind 2 opens MainActivity and finishes, kind 3 finishes, and any other kind shows
 * the agreement dialog again. Because it implements (Any?) -> Unit, the same type works as a span
 * click listener and, wrapped in an Observer, as the ready-flag observer.
 */
package com.dorrinia.tantalk.feature.module.login.welcome

import android.content.Intent
import app.dispatch.AdapterCallback
import com.dorrinia.tantalk.feature.module.login.AgreementDialogFragment
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.feature.module.url.UrlActivity
import app.settings.AppSettings

// 欢迎页的点击与回调处理，kind 决定执行哪种动作
class WelcomeClickHandler(
    private val activity: WelcomeActivity,
    private val kind: Int
    ) : (Any?) -> Unit {
    /**
     * Kinds 0 and 1 ignore value; the other branches only cast it.
     */
    override fun invoke(value: Any?) {
        Unit.let {
            when (kind as Int){
                0->{//查看用户协议
                    // The page host is picked by an exact string match on the host setting; any other
                    // value uses the production host.
                    UrlActivity.start(
                        activity,
                        url = "${if (AppSettings.holder.settings.host == "https://api.dev.app.example") "https://dev.app.example/projects" else "https://www.app.example/projects"}/product/terms-of-service"
                    )
                }
                // The host check matches kind 0, so both documents come from the same site.
                1->{//查看隐私政策
                    UrlActivity.start(
                        activity,
                        url = "${if (AppSettings.holder.settings.host == "https://api.dev.app.example") "https://dev.app.example/projects" else "https://www.app.example/projects"}/product/privacy-policy"
                    )
                }

                2->{// 跳转到首页
                    // The cast throws on null or a non-Boolean, and a false value navigates just
                    // as true does.
                    value as Boolean
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }

                3->{//退出app
                    // The alert has no checkbox, so its buttons hand on null.
                    value as Boolean?
                    activity.finish()
                }
                else->{
                    // 弹出隐私协议弹框
                    value as Boolean?
                    val fragment = AgreementDialogFragment()
                    // The dialog gets the same AdapterCallback(activity, 10) wiring as in
                    // WelcomeActivity.navigateNext.
                    fragment._onClickListener = AdapterCallback(activity, 10)
                    fragment.show(activity.supportFragmentManager, null)
                }
            }
        }
    }
}
