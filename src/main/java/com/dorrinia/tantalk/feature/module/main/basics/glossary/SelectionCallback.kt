package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.view.View

/** The glossary screen's page buttons: kind 0 goes to the previous word, any other kind to the next. */
class SelectionCallback(private val activity: GlossaryActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val pager = activity.binding.viewPager
        // ViewPager2 keeps the page inside its adapter's range.
        pager.currentItem = if (kind == 0) pager.currentItem - 1 else pager.currentItem + 1
    }
}
