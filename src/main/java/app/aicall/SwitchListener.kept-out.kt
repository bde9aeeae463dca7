// First-commit text of SwitchListener.kt that the build no longer uses, moved here verbatim and kept out
// of the build: library-internal branches nothing in the app reaches, view-binding code the minifier
// inlined (the binding classes do that work now) and calls since rewritten to names that exist.
// Line numbers are the first commit's.

// from line 10
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

// from line 101
) : PopupClickListener,
    ListenerSet.Event<AnalyticsListener>,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    ItemClickListener,

// from line 157
                        val basicsFragment = holder.fragment as BasicsFragment
                        val ctx = basicsFragment.activity
                        // If the fragment has no activity, the click is dropped.
                        if (ctx != null) {

// from line 178
                BaseUtils.launchInViewModelScope(
                    viewModel,
                    PlaySentenceAudioCoroutine(viewModel, activity, sentenceItem, sentenceItem.sentence, SentenceActionHandler(adapter, position, sentenceItem, glossaryFragment, 0), null)
                )

// from line 191
                BaseUtils.launchInViewModelScope(
                    viewModel,
                    PlaySentenceAudio(viewModel, activity, sentenceItem, sentenceItem.sentence, SentenceActionHandler(adapter, position, sentenceItem, slangFragment, 1), null)
                )

// from line 202
                    val listViewModel = activity.viewModel
                    BaseUtils.launchInViewModelScope(
                        listViewModel,
                        DialogConfigLoader(listViewModel, null)
                    )

// from line 249
                            title(fragment.getString(string.label_update_the_version))
                            message(fragment.getString(string.label_update_the_version_tips))
                            negative(string.label_cancel)
                            positive(string.label_to_update, TextColor.Resource(color.primary), onClick = androidx.room.i_2(6))
                        }.build()

// from line 334
    override fun onDialogClick(dialog: PopupDialog, view: View) {
        val fragment = this.target as AUIAICallEntranceActivity
        // Only confirm writes settings. Cancel closes the dialog and drops every edit made in it.
        if (view.id == R.id.btn_confirm) {
            val robotId = fragment.findViewById<EditText>(R.id.et_robot_id).text.toString()
            val settings = AppSettingsHolder.store
            // The robot id and the user data are written straight to the SharedPreferences with
            // apply(). That write finishes in the background, while the switch values go through
            // the holder's putBoolean.
            val editor = (settings.instance as SharedPreferences).edit()
            editor.putString("KEY_ROBOT_ID", robotId)
            editor.apply()
            val dialogView = payload as View
            val showAudioDump = dialogView.findViewById<Switch>(R.id.sv_audio_dump).isChecked
            settings.putBoolean("KEY_AUDIO_DUMP_SWITCH", showAudioDump)
            val showAudioTips = dialogView.findViewById<Switch>(R.id.sv_audio_tip).isChecked
            settings.putBoolean("KEY_AUDIO_TIPS_SWITCH", showAudioTips)
            val appServerType = dialogView.findViewById<Switch>(R.id.sv_server_type).isChecked
            settings.putBoolean("KEY_APP_SERVER_TYPE", appServerType)
            val depositEnabled = dialogView.findViewById<Switch>(R.id.sv_deposit).isChecked
            settings.putBoolean("KEY_DEPOSIT_SWITCH", depositEnabled)
            val useRtcPreEnv = dialogView.findViewById<Switch>(R.id.sv_use_rtc_pre_env).isChecked
            settings.putBoolean("KEY_USE_RTC_PRE_ENV_SWITCH", useRtcPreEnv)
            val bootEnablePushToTalk = dialogView.findViewById<Switch>(R.id.sv_boot_push_to_talk).isChecked
            settings.putBoolean("KEY_BOOT_ENABLE_PUSH_TO_TALK", bootEnablePushToTalk)
            val bootEnableVoicePrint = dialogView.findViewById<Switch>(R.id.sv_boot_use_voice_print).isChecked
            settings.putBoolean("KEY_BOOT_ENABLE_VOICE_PRINT", bootEnableVoicePrint)
            val bootUseDemoAppServer = dialogView.findViewById<Switch>(R.id.sv_share_boot_use_demo_app_server).isChecked
            settings.putBoolean("KEY_SHARE_BOOT_USE_DEMO_APP_SERVER", bootUseDemoAppServer)
            val bootUserData = dialogView.findViewById<EditText>(R.id.et_boot_user_data).text.toString()
            val userDataEditor = (settings.instance as SharedPreferences).edit()
            userDataEditor.putString("KEY_BOOT_USER_EXTEND_DATA", bootUserData)
            userDataEditor.apply()
        }
        // A title click neither saves nor closes the dialog. It only forwards to the activity.
        if (view.id == R.id.btn_confirm || view.id == R.id.btn_cancel) {
            dialog.dismiss()
        }
        if (view.id == R.id.tv_dialog_title) {
            fragment.onDialogTitleClick()
        }
    }

// from line 400
                val vocTypeId = fragment.args.vocTypeId
                val vocId = fragment.args.vocId
                val sentenceId = fragment.args.sentenceId
                BaseUtils.launchInViewModelScope(
                    scoringViewModel,

// from line 410
                        path,
                        null
                    )
                )

// from line 426
                BaseUtils.launchInViewModelScope(
                    viewModel,
                    UploadRecordingAction(viewModel, sentenceId, vocTypeId, vocabularyId, path, spokenTag, null)
                )

// from line 432
    }
    /**
     * Kinds 1–3 and 5–10 pick the event type. Any other kind, including 4, is treated as a
     * CueGroup. target is always the event time shared by all listeners.
     */
    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            1 -> DefaultAnalyticsCollector.I(
                target as AnalyticsListener.EventTime,
                payload as PlaybackParameters,
                listener
            )
            2 -> DefaultAnalyticsCollector.a(
                target as AnalyticsListener.EventTime,
                payload as TrackSelectionParameters,
                listener
            )
            3 -> DefaultAnalyticsCollector.d0(
                target as AnalyticsListener.EventTime,
                payload as Player.Commands,
                listener
            )
            5 -> DefaultAnalyticsCollector.h(
                target as AnalyticsListener.EventTime,
                payload as AudioAttributes,
                listener
            )
            6 -> DefaultAnalyticsCollector.E(
                target as AnalyticsListener.EventTime,
                payload as Metadata,
                listener
            )
            7 -> DefaultAnalyticsCollector.v(target as AnalyticsListener.EventTime, payload as Tracks, listener)
            8 -> DefaultAnalyticsCollector.M(target as AnalyticsListener.EventTime, payload as List<*>, listener)
            9 -> DefaultAnalyticsCollector.w(target as AnalyticsListener.EventTime, payload as DeviceInfo, listener)
            10 -> DefaultAnalyticsCollector.o(target as AnalyticsListener.EventTime, payload as VideoSize, listener)
            else -> DefaultAnalyticsCollector.l0(target as AnalyticsListener.EventTime, payload as CueGroup, listener)

// from line 486
                    ReadAlongActivity.showRecordingResult(
                        payload as ReadAlongActivity,
                        ref,
                        false
                    )

// from line 503
    /**
     * Runs after each round of listener events, with the player and the flags of the events that
     * fired.
     */
    override fun invoke(listener: AnalyticsListener, flags: FlagSet) {
        DefaultAnalyticsCollector.A(
            target as DefaultAnalyticsCollector,
            payload as Player,
            listener,
            flags
        )
