/*
 * Builds one dependency of the reading detail screen per call, chosen by the integer passed at
 * construction, reading what it needs from the activity at call time. Each call creates a new
 * object. Kind 7 starts a record load and returns Unit, and any kind outside 0–7 inflates the
 * layout binding.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.os.Looper
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.databinding.ActivityAmReadingDetailBinding
import com.dorrinia.tantalk.model.PlaceHolder
import app.aicall.TaggedHandler
import app.customread.AdapterCallbackHandler

class DetailComponentProvider(private val activity: AmReadingDetailActivity, private val kind: Int) : ()-> Any?{
    override fun invoke(): Any? {
        return when(kind){
            0-> BaseViewModelFactory(activity.application,activity.recordId)
            1-> PlaceHolder(activity.binding.placeHolder)
            // Reads activity.recordResult and activity.viewModel at call time, so both must
            // already be available before kind 2 is requested.
            2-> AmReadingCorrectionsAdapter(activity.recordResult.isMine(), activity.recordResult.isTheBestEvent()).apply {
                playingItem=activity.viewModel.playerState
                loadJob= AmReadingCorrectionsHolder(this,activity)
                audioController=AdapterCallbackHandler(activity,this,6)
            }
            3-> TaggedHandler(activity, Looper.getMainLooper(), 5)
            // A missing string extra yields null, and a missing boolean extra yields false.
            4->activity.intent.getStringExtra("KEY_RECORD_ID")
            5->activity.intent.getBooleanExtra("KEY_IS_CORRECT", false)
            6->activity.intent.getStringExtra("KEY_READ_CORRECTION_ID")
            7-> {
                val item=activity.viewModel
                // Starts the load in the view model's scope and returns Unit, so callers get no
                // value.
                BaseUtils.launchInViewModelScope(item,LoadRecordCoroutine(true,item,null))
                Unit
            }
            else->ActivityAmReadingDetailBinding.inflate(activity.layoutInflater)
        }
    }
}
