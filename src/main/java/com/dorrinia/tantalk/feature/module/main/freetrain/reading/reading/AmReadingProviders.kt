package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import android.widget.RadioGroup
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ActivityAmReadingBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import java.util.Date

/** The reading screen's lazy values and small callbacks; [kind] selects which one. */
class AmReadingProviders(private val activity: AmReadingActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> IntentCompat.getSerializableExtra(activity.intent, "KEY_TARGET_DATE", Date::class.java) ?: Date()
        1 -> activity.intent.getBooleanExtra("KEY_IS_READING_ALONG", false)
        2 -> PagerAdapter(activity)
        3 -> ActivityAmReadingBinding.inflate(activity.layoutInflater)
        4, 5, 6, 7 -> ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
        8 -> RadioGroup.OnCheckedChangeListener { _, checkedId ->
            // The checked order button picks the record order, then the shown list reloads.
            activity.readingViewModel.pagerState.value = when (checkedId) {
                R.id.rb_thumbs_up -> ThumbsUpEvent()
                R.id.rb_score -> ScoreEvent()
                else -> RecordFilterDefaults
            }
            activity.refreshRecords()
        }
        // Retry after a failed load.
        else -> activity.loadSentence()
    }
}
