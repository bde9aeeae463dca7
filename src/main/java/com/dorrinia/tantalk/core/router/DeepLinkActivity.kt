package com.dorrinia.tantalk.core.router

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorrinia.tantalk.feature.module.main.MainActivity
import routing.RouteRegistry

class DeepLinkActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent.data

        // An if, not ?.let ... ?: run: a link whose page is not in the table must not fall to main.
        if (uri != null) uri.let {
            if (it.scheme == "tantalk" && it.host == "apppage") {
                val pageName = it.getQueryParameter("page")
                val extras = Bundle()

                // Collect all params into extras
                for (key in it.queryParameterNames) {
                    // Every query parameter is copied as a string, including "page" itself, so the
                    // target receives the full parameter set.
                    extras.putString(key, it.getQueryParameter(key))
                }

                if (pageName != null) {
                    // An unregistered page name starts nothing, so the link just closes without
                    // falling back to the main screen.
                    val targetClass = RouteRegistry.map[pageName]
                    targetClass?.let {
                        val targetIntent = Intent(this, it).apply {
                            putExtras(extras)
                            // NEW_TASK is added only on this branch; the main-screen fallbacks
                            // launch without it.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(targetIntent)
                    }
                } else {
                    // No page param — default to main
                    val defaultIntent = Intent(this, MainActivity::class.java)
                    startActivity(defaultIntent)
                }
            } else {
                // Unknown scheme/host — default to main
                Intent(this, MainActivity::class.java).let { startActivity(it) }
            }
        } else run {
            // No data at all — default to main
            Intent(this, MainActivity::class.java).let { startActivity(it) }
        }

        // Always finish so this activity doesn't remain
        finish()
    }
}
