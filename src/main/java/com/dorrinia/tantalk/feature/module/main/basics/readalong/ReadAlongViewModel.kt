/*
 * Holds the read-along screen's observable state and its running jobs. The activity observes the
 * LiveData fields; where a field comes in a pair, a mutable source is exposed as a read-only
 * LiveData. The activity cancels scoreJob and playbackJob when it stops playback.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import android.app.Application
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment
import com.dorrinia.tantalk.feature.usecase.appsetting.AppSettingUseCase
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import com.dorrinia.tantalk.model.ReadAlongData
import com.dorrinia.tantalk.model.UploadRecordingResult
import kotlinx.coroutines.Job
import app.media.AudioPlayer
import app.settings.AppSettings

class ReadAlongViewModel @Keep constructor(
    application: Application,
    val readAlongData: ReadAlongData
) :
    BaseAndroidViewModel(application) {

    private val loginUseCase = PolishService()
    val settingsUseCase = AppSettingUseCase()
    val playAudioUseCase = PlayAudioUseCase()

    val finishExercisesNum = MutableLiveData<Int>()
    /**
     * Read-only view of finishExercisesNum; the activity treats each value as the footer's score
     * position.
     */
    val scoreAdapterPosition: LiveData<Int> = finishExercisesNum

    /**
     * Starts loading the finished-exercise count as soon as the model is built. Kotlin assigns
     * properties in declaration order, so fields declared below this block are still unassigned
     * when it runs.
     */
    init {
        launchInViewModelScope {
            loadFinishExerciseCount()
        }
    }

    val followUpId = MutableLiveData<String?>()
    val loadingScore = MutableLiveData<String?>()
    val uploadResult = MutableLiveData<UploadRecordingResult>()

    val settingsSource = MutableLiveData<ReadAlongSettingDialogFragment.FollowUpSettingParams>()
    val settingsRequest: LiveData<ReadAlongSettingDialogFragment.FollowUpSettingParams> = settingsSource

    var scoreJob: Job? = null
    var playbackJob: Job? = null

    fun uploadAndScore(
        activity: AppCompatActivity,
        audioUrl: String,
        sentence: String?,
        audioPlayer: AudioPlayer
    ) {
        // The job is kept so stopPlayback can cancel it; each call overwrites the stored
        // reference.
        scoreJob = launchInViewModelScope {
            PlayAudioCoroutine(this@ReadAlongViewModel, activity, audioUrl, sentence, audioPlayer)()
        }
    }

}
