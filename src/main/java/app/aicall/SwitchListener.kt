/*
 * Routes three kinds of callback (list-item clicks, a finished recording and a dialog dismissal)
 * through one class whose integer kind picks the branch, while target and payload are cast to
 * whatever that branch expects. Item clicks open activities, play sentence audio, update
 * custom-read settings, or check an entrance's version before opening its link. A recording result
 * uploads the file, and for the scoring dialog also plays it back. A dismissal forwards a stored
 * upload result. Every cast is unchecked, so building a listener whose kind does not match its
 * objects fails with ClassCastException on the first callback.
 */
package app.aicall

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrinia.tantalk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R.color
import com.dorrinia.tantalk.R.string
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.DismissListener
import com.dorrinia.tantalk.core.webview.BaseWebViewActivity
import com.dorrinia.tantalk.core.webview.WeakFinishableHolder
import com.dorrinia.tantalk.feature.module.main.basics.basics.BasicsAdapter
import com.dorrinia.tantalk.feature.module.main.basics.basics.BasicsFragment
import com.dorrinia.tantalk.feature.module.main.basics.basics.BasicsSectionAdapter
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryFragment
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossarySentenceAdapter
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryViewModel
import com.dorrinia.tantalk.feature.module.main.basics.glossary.SentenceActionHandler
import com.dorrinia.tantalk.feature.module.main.basics.glossary.PlaySentenceAudioCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.ipa.IpaActivity
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ReadAlongActivity
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RecordingDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RecordingResultListener
import com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring.SentenceScoringDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring.SentenceScoringStateHandler
import com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring.UploadRecordingCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.slang.SlangFragment
import com.dorrinia.tantalk.feature.module.main.basics.slang.SlangSentenceAdapter
import com.dorrinia.tantalk.feature.module.main.basics.slang.SlangViewModel
import com.dorrinia.tantalk.feature.module.main.basics.slang.PlaySentenceAudio
import com.dorrinia.tantalk.feature.module.main.basics.spelling.SpellingActivity
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenActivity
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenFragment
import com.dorrinia.tantalk.feature.module.main.basics.spoken.UploadRecordingAction
import com.dorrinia.tantalk.feature.module.main.basics.spokenlist.SpokenListActivity
import com.dorrinia.tantalk.feature.module.main.basics.spokenlist.SpokenListAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.ChatSceneAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.FreeTrainFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.FunctionsAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.ReadSceneAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.SectionAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadSpeedListAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadSpeedListFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.SaveSpeedCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.SaveShowTypeCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.ShowTypeAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.ShowTypeDialogFragment
import com.dorrinia.tantalk.feature.usecase.update.UpdateChecker
import com.dorrinia.tantalk.model.ChatScene
import com.dorrinia.tantalk.model.CustomReadSettingsOptions
import com.dorrinia.tantalk.model.FunctionEntrance
import com.dorrinia.tantalk.model.PracticeType
import com.dorrinia.tantalk.model.ReadScene
import com.dorrinia.tantalk.model.Sentence
import com.dorrinia.tantalk.model.ShowType
import com.dorrinia.tantalk.model.SpeakType
import com.dorrinia.tantalk.model.SpokenSentence
import com.dorrinia.tantalk.model.TextColor
import com.dorrinia.tantalk.model.UploadRecordingResult
import com.dorrinia.tantalk.model.VocabularyType
import app.media.AudioPlayerManager
import app.cache.AppRecordUtils
import org.json.JSONObject
import ui.dialog.AlertDialogBuilder
import kotlin.jvm.internal.Ref

/**
 * Shared callback whose behaviour is selected by [kind]; [target] and [payload] hold the objects the chosen case works on.
 */
class SwitchListener(
    val target: Any,
    val payload: Any,
    val kind: Int
) : BaseQuickAdapter.OnItemClickListener<Any?>,
    DismissListener,
    RecordingResultListener {

    /**
     * Passes it to the page function named by payload as one quoted string argument:
     * JSONObject.quote escapes it and wraps it in double quotes, so payload onToken with it ab
     * gives javascript:onToken("ab"). When the held activity reference or its web view is null,
     * the ?. chain skips the call without any error.
     */
    fun callJs(it: String) {
        val activity = (target as WeakFinishableHolder).finishableRef as BaseWebViewActivity?
        val webView = activity?.webView
        webView?.evaluateJavascript("javascript:${payload as String}(${JSONObject.quote(it)})", null)
    }

    /**
     * Delegates to onItemClick, which takes a star-projected adapter so the same body serves the
     * interface method.
     */
    override fun onClick(adapter: BaseQuickAdapter<Any?, *>, view: View, position: Int) =
        onItemClick(adapter, view, position)

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any kind other than 13, 14, 18 and 23 to 28 falls to the else branch, which treats
        // target as a ShowTypeAdapter.
        when (kind) {
            13 -> {
                // getItem yields null for a position outside the list, so such a click returns
                // quietly.
                val item = (target as BasicsAdapter).getItem(position) ?: return
                val basicsSection = payload as BasicsSectionAdapter
                // Without a callback on the section adapter no navigation happens; the callback is
                // only checked here, never invoked.
                basicsSection.callback ?: return
                // The item id is matched against SpeakType values; an id matching none of the five
                // cases does nothing.
                when (item.id) {
                    SpeakType.IPA.value -> {
                        val context = basicsSection.context
                        val intent = Intent(context, IpaActivity::class.java).apply {
                            putExtra("KEY_ITEM", item)
                        }
                        context.startActivity(intent)
                    }

                    SpeakType.PHONETICS.value -> {
                        val context = basicsSection.context
                        val intent = Intent(context, SpellingActivity::class.java).apply {
                            putExtra("KEY_TITLE", item.title)
                        }
                        context.startActivity(intent)
                    }

                    SpeakType.VOC.value -> {
                        // The VOC and SLANG cases differ only in the PracticeType passed with the
                        // item title.
                        com.bumptech.glide.c_2.c(basicsSection.context, PracticeType.common, item.title)
                    }

                    SpeakType.SLANG.value -> {
                        com.bumptech.glide.c_2.c(basicsSection.context, PracticeType.slang, item.title)
                    }

                    SpeakType.SPOKEN.value -> {
                        val ctx = basicsSection.context
                        val intent = Intent(ctx, SpokenListActivity::class.java)
                        ctx.startActivity(intent)
                    }
                }
            }

            14 -> {
                val adapter = target as GlossarySentenceAdapter
                // Unlike getItem in kind 13, indexing items directly throws for an out-of-range
                // position.
                val sentenceItem = adapter.items[position] as Sentence
                val glossaryFragment = payload as GlossaryFragment
                val viewModel = glossaryFragment.viewModel
                val activity = glossaryFragment.activity as? AppCompatActivity
                // A detached fragment has no activity, so the click plays nothing.
                if (activity == null) return
                BaseUtils.launchInViewModelScope(viewModel) {
                    // The trailing 0 here and 1 in the slang branch are the only difference
                    // between the two handlers built for the sentence lists.
                    PlaySentenceAudioCoroutine(viewModel, activity, sentenceItem, sentenceItem.sentence, SentenceActionHandler(adapter, position, sentenceItem, glossaryFragment, 0))()
                }
            }

            18 -> {
                val adapter = target as SlangSentenceAdapter
                val sentenceItem = adapter.items[position] as Sentence
                val slangFragment = payload as SlangFragment
                val viewModel = slangFragment.viewModel
                val activity = slangFragment.activity as? AppCompatActivity
                if (activity == null) return
                BaseUtils.launchInViewModelScope(viewModel) {
                    PlaySentenceAudio(viewModel, activity, sentenceItem, sentenceItem.sentence, SentenceActionHandler(adapter, position, sentenceItem, slangFragment, 1))()
                }
            }

            23 -> {
                val item = (target as SpokenListAdapter).items[position] as VocabularyType
                // Locked items never open the spoken screen; the click only asks the list
                // activity's view model to load its dialog configuration.
                if (item.isLock) {
                    val activity = payload as SpokenListActivity
                    activity.viewModel.loadDialogConfig()
                } else {
                    val typeId = item.typeId
                    val typeTitle = item.title
                    // Null tags become an empty list so the tag extra is always present, copied
                    // into an ArrayList because Intent extras need a Serializable list.
                    val tags = item.tags ?: emptyList()
                    val activity = payload as SpokenListActivity
                    val intent = Intent(activity, SpokenActivity::class.java).apply {
                        putExtra("KEY_TYPE_ID", typeId)
                        putExtra("KEY_SPOKEN_TITLE", typeTitle)
                        putExtra("KEY_TAG_LIST", ArrayList(tags))
                    }
                    activity.startActivity(intent)
                }
            }

            24 -> {
                val chatScene = (target as ChatSceneAdapter).items[position] as ChatScene
                // The context comes from the RecyclerView held in payload, not from the adapter.
                val context = (payload as RecyclerView).context
                com.bumptech.glide.e_2.d(
                    context,
                    chatScene.id,
                    chatScene.name,
                    chatScene.englishDescription,
                    chatScene.description
                )
            }

            25 -> {
                val entrance = (target as FunctionsAdapter.HomeEntranceAdapter).items[position] as FunctionEntrance
                val adapter = payload as FunctionsAdapter
                // If the functions adapter has no listener, the click does nothing.
                val listener = adapter.listener ?: return
                val appVersion = entrance.version
                val link = entrance.link
                val fragment = listener.fragment
                val viewModel = fragment.viewModel
                // The entrance's version decides the path: an update prompt when an update is
                // required, otherwise opening the link.
                if (UpdateChecker.isUpdateRequired(appVersion)) {
                    val ctx = fragment.activity
                    // With the fragment detached, neither the dialog nor the link is shown.
                    if (ctx != null) {
                        val dialog = AlertDialogBuilder(ctx).apply {
                            setTitle(fragment.getString(string.label_update_the_version))
                            setMessage(fragment.getString(string.label_update_the_version_tips))
                            setNegativeButton(string.label_cancel)
                            setPositiveButton(string.label_to_update, TextColor.Resource(color.primary), onClick = androidx.room.i_2(6))
                        }.create()
                        dialog.show()
                    }
                } else {
                    // Uri.parse does not validate the link; if no installed app handles
                    // ACTION_VIEW for it, startActivity throws ActivityNotFoundException.
                    val uri = Uri.parse(link)
                    fragment.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
                }
            }

            26 -> {
                val scene = (target as ChatSceneAdapter).items[position] as ChatScene
                val section = payload as SectionAdapter
                val listener = section.listener ?: return
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                val ctx = (listener.target as FreeTrainFragment).requireContext()
                com.bumptech.glide.e_2.d(
                    ctx,
                    scene.id,
                    scene.name,
                    scene.englishDescription,
                    scene.description
                )
            }

            27 -> {
                val scene = (target as ReadSceneAdapter).items[position] as ReadScene
                val section = payload as SectionAdapter
                val listener = section.listener ?: return
                val freeTrainFragment = listener.target as FreeTrainFragment
                // The practice intent is built from the scene's title and id; requireActivity
                // throws if the fragment is detached.
                val intent = AppRecordUtils.createPracticeIntent(freeTrainFragment.requireActivity(), scene.title, scene.id)
                freeTrainFragment.requireActivity().startActivity(intent)
            }

            28 -> {
                // This branch reverses the usual roles: payload is the adapter and target is the
                // fragment.
                val newSpeed = (payload as CustomReadSpeedListAdapter).items[position] as CustomReadSettingsOptions.NewSpeed
                val fragment = target as CustomReadSpeedListFragment
                val viewModel = fragment.viewModel
                val speed = newSpeed.id
                // Changes the selected speed inside the current settings object, then assigns the
                // same object back, because mutating it in place does not by itself notify
                // observers.
                viewModel._settings.apply {
                    value?.setNewSpeedSelected(speed)
                    value = value
                }
                // Flags the settings as changed before the save starts, so the flag is set even if
                // the save later fails.
                viewModel.isSettingsChanged.value = true
                // The save runs in the view model's scope and outlives the fragment dismissed on
                // the next line.
                BaseUtils.launchInViewModelScope(viewModel, SaveSpeedCoroutine(viewModel, speed, null))
                // Dismissal comes last so the state updates above still reach the view model.
                fragment.dismiss()
            }

            else -> {
                val item = (target as ShowTypeAdapter).getItem(position)
                val itemData = item ?: return
                val fragment = payload as ShowTypeDialogFragment
                val viewModel = fragment.viewModel
                val id = itemData.id
                // An id that matches no ShowType returns before anything is changed or saved.
                val showType = ShowType.entries.firstOrNull { it.value == id } ?: return
                // The new show type is written into the current settings object in place and
                // published on the self-assignment further down.
                viewModel.translationSettings.value?.setNewShowType(showType)
                viewModel._hearSentences.apply {
                    // Clears isShowing on every loaded sentence and then reassigns the list, so
                    // observers receive the reset state before the new show type is published.
                    value?.forEach { item ->
                        item.isShowing = false
                    }
                    value = value
                }
                // Publishes the mutated translation settings by setting the same object again.
                viewModel.translationSettings.value = viewModel.translationSettings.value
                // Persists the chosen show type asynchronously; the local state is already updated
                // whatever the save returns.
                BaseUtils.launchInViewModelScope(viewModel, SaveShowTypeCoroutine(viewModel, showType, null))
            }
        }
    }

    // The call kit's own settings dialog (robot id, audio dump and server switches) was merged in
    // here and dropped as a kit internal.

    override fun onResult(path: String) {
        // Kind 17 handles a recording made from the sentence-scoring dialog; every other kind
        // treats target as a SpokenFragment.
        when (kind) {
            17 -> {
                val fragment = target as SentenceScoringDialogFragment
                val binding = fragment.binding
                // Hides the recording status in the scoring dialog's binding before playback
                // starts.
                binding.recordingStatus.visibility = View.GONE
                val viewModel = fragment.viewModel
                val dialog = payload as RecordingDialogFragment
                // If the recording dialog has no AppCompatActivity, the branch returns before both
                // the playback and the upload.
                val context = dialog.activity as? AppCompatActivity ?: return
                // Plays the recorded file at speed 1.0 under the tag mine, with a
                // SentenceScoringStateHandler built with 3; the upload below is launched straight
                // away and does not wait for playback to end.
                AudioPlayerManager.playFile(
                    context,
                    path,
                    1.0,
                    "mine",
                    SentenceScoringStateHandler(fragment, 3)
                )
                val scoringViewModel = fragment.viewModel
                // The vocabulary type, vocabulary and sentence ids for the upload all come from
                // the dialog's launch parameters.
                val vocTypeId = fragment.launchParams.vocabularyTypeId
                val vocId = fragment.launchParams.vocabularyId
                val sentenceId = fragment.launchParams.sentenceId
                BaseUtils.launchInViewModelScope(scoringViewModel) {
                    UploadRecordingCoroutine(
                        scoringViewModel,
                        sentenceId,
                        vocTypeId,
                        vocId,
                        path
                    )()
                }
            }

            else -> {
                val fragment = target as SpokenFragment
                val viewModel = fragment.viewModel
                val spokenTag = fragment.spokenTag
                // The type id comes from the fragment's view model, while the vocabulary and
                // sentence ids come from the SpokenSentence in payload.
                val vocTypeId = fragment.viewModel.spokenTypeId
                val spokenSentence = payload as SpokenSentence
                val vocabularyId = spokenSentence.vocabularyId
                val sentenceId = spokenSentence.sentenceId
                BaseUtils.launchInViewModelScope(viewModel) {
                    // Runs the upload action with the fragment's spoken tag inside the view
                    // model's coroutine scope.
                    UploadRecordingAction(viewModel, sentenceId, vocTypeId, vocabularyId, path, spokenTag).run()
                }
            }
        }
    }

    override fun onDismiss() {
        // Kind 16 forwards to a ReadAlongActivity; every other kind forwards to a SpokenFragment.
        when (kind) {
            16 -> {
                // target is a Kotlin Ref.ObjectRef shared with the code that stores the upload
                // result; while its element is still null, dismissing forwards nothing.
                val ref = (target as Ref.ObjectRef<*>).element as UploadRecordingResult?
                if (ref != null) {
                    (payload as ReadAlongActivity).onUploadResult(ref, false)
                }
            }

            else -> {
                // Same null check as kind 16, but the stored result updates the sentence score in
                // the SpokenFragment, again with false as the second argument.
                val ref = (target as Ref.ObjectRef<*>).element as UploadRecordingResult?
                if (ref != null) {
                    (payload as SpokenFragment).updateSentenceScore(ref, false)
                }
            }
        }
    }

}
