/*
 * Fixes the setup order in a final onCreate: the base observers first, then bindContent,
 * initViews, initParams with the saved state, and initData. As a result, views exist before
 * parameters and data are loaded. releaseResources runs after the base onDestroy.
 */
package com.dorrinia.tantalk.core.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import org.slf4j.helpers.f_2

abstract class BaseViewActivity : BaseVMActivity() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContent()
        initViews()
        initParams(savedInstanceState)
        initData()
    }

    abstract fun bindContent()

    open fun initViews() {

    }

    abstract fun initParams(savedInstanceState: Bundle?)

    open fun initData() {

    }

    open fun releaseResources() {

    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume: left free when f_2.m returns true, otherwise locked to portrait.
        requestedOrientation = if (f_2.m(this)) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    }
}
