/*
 * Routes a click on a row in one of several lists to the screen that owns that list, choosing the
 * branch by kind. Each instance holds an untyped target, the row's position and a kind code.
 * onClick casts target to the adapter that kind expects, then reaches the owning fragment,
 * activity or view model through that adapter's listener, which carries its own target, payload,
 * position or kind. The branches select an IPA or spelling item with playback and scrolling, open
 * a chat scene, add or remove custom-conversation topic rows, remove a practice sentence, or fetch
 * a talk report. If kind and target don't match, the `as` cast throws a ClassCastException at
 * click time.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa

import android.view.View
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import app.util.MiscUtils
import com.dorrinia.tantalk.feature.module.main.basics.spelling.SpellingActivity
import com.dorrinia.tantalk.feature.module.main.basics.spelling.SpellingAdapter
import com.dorrinia.tantalk.feature.module.main.basics.spelling.SpellingFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.ChatSectionsAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.CustomConversationFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.CustomConversationConfigAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.CustomConversationSettingActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.CustomConversationSettingSubItemAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit.EditPracticeFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit.PracticeSentenceAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.TalkReviewListAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.fetchReportCoroutine
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.FetchSpellingsResult
import com.dorrinia.tantalk.model.IpaEntity
import com.dorrinia.tantalk.model.SectionItem
import com.dorrinia.tantalk.model.scene.CustomConversationSetting

/**
 * The position is fixed when the listener is built, so rows whose index shifts must be rebound to
 * get listeners with the new index.
 */
class ClickActionListener(val target: Any, val position: Int, val kind : Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // A kind outside 0 to 6 matches no branch, so the click does nothing.
        when(kind) {
            // The outer listener's target is the IpaAdapter holding the sections, and its position
            // is the section row; the inner listener's payload is the IpaActivity. Clicking an
            // item that is already selected does nothing.
            0 -> {
                ((target as PrAdapter).clickListener ?: return).let { adapter ->
                    val item = (target as PrAdapter).items[position]
                    ((adapter.target as IpaAdapter).clickListener ?: return).let { li ->
                        if (!item.isSelect) {
                            (li.target as IpaAdapter).let {
                                // Clears every item in every section, so after the next step
                                // exactly one item across the whole list is selected.
                                it.items.filterIsInstance<IpaEntity.Item>().forEach { item ->
                                    item.sectionItems.forEach { prItem ->
                                        prItem.isSelect = false
                                    }
                                }
                            }
                            item.isSelect = true
                            (li.payload as IpaActivity).let {
                                it.viewModel.currentItem = item
                                (li.target as IpaAdapter).notifyDataSetChanged()
                                // The player panel may be shown for the first time here, which
                                // triggers a new layout of the screen.
                                if (it.binding.layoutPlayer.visibility != View.VISIBLE) {
                                    it.binding.layoutPlayer.visibility = View.VISIBLE
                                }
                                // Scrolls at once only when no layout is pending. Otherwise the
                                // scroll to the section row waits for the layout change, so that
                                // it uses the final sizes.
                                if (it.binding.layoutPlayer.isLaidOut && !it.binding.layoutPlayer.isLayoutRequested) {
                                    it.binding.recyclerView.scrollToPosition(adapter.position)
                                } else {
                                    it.binding.layoutPlayer.addOnLayoutChangeListener(IpaScrollOnLayoutChange(it, adapter.position, 0))
                                }
                                it.binding.tvSuggestion.text = item.suggestion
                                it.binding.playButton.setOnClickListener(com.google.android.material.snackbar.a_2(it, item, 6))
                                // The new media item replaces the current one. prepare is called
                                // before play so the new URL is loaded.
                                it.player.setMediaItem(MediaItem.fromUri(item.videoUrl))
                                it.player.prepare()
                                it.player.play()
                            }
                        }
                    }
                }
            }

            // The listener's target is the SpellingFragment and its payload is that fragment's
            // RecyclerView. As in kind 0, clicking the letter that is already selected does
            // nothing.
            1 -> {
                ((target as SpellingAdapter).selectListener ?: return).let { adapter ->
                    val letter = (target as SpellingAdapter).items[position]
                    if (!letter.isSelect) {
                        (adapter.target as SpellingFragment).let {
                            it.viewModel.selectedLetter = letter
                            (it.activity as? SpellingActivity)?.let { activity ->
                                activity.playAudio(letter.videoUrl)
                                // The selected index is keyed by the fragment's own position,
                                // paired with the letter's position. It is stored, and the audio
                                // played, only when the fragment is attached to a
                                // SpellingActivity.
                                it.viewModel.setSelectedIndex(it.position, position)
                            }
                            val binding = it.binding
                            val recyclerView = adapter.payload as RecyclerView
                            // Same rule as the IPA branch: scroll the letter list now if its
                            // layout is settled, otherwise after the next layout.
                            if (binding.phonicsList.isLaidOut && !binding.phonicsList.isLayoutRequested) {
                                recyclerView.scrollToPosition(position)
                            } else {
                                binding.phonicsList.addOnLayoutChangeListener(IpaScrollOnLayoutChange(recyclerView, position, 1))
                            }
                        }
                    }
                }
            }

            // Uses only the first scene of the clicked section. first() throws
            // NoSuchElementException if the section has no scenes.
            2 -> {
                (target as ChatSectionsAdapter).items[position].chatScenes.first().let { scene ->
                    com.bumptech.glide.e_2.d((target as ChatSectionsAdapter).context, scene.id, scene.name, scene.englishDescription, scene.description)
                }
            }

            3 -> {
                (target as CustomConversationConfigAdapter).itemListener?.let { l ->
                    when (l.kind) {
                        // Listener kind 16 means the list lives in CustomConversationFragment. Any
                        // other kind means CustomConversationSettingActivity. Both branches add an
                        // empty topic to the group at this position.
                        16 -> {
                            (l.target as CustomConversationFragment).let { f ->
                                val viewModel = f.viewModel
                                val add = CustomConversationSetting.SubItem("", 50, StringUtils.getString(R.string.label_please_input_topic))
                                viewModel.saveEnabled.value?.get(position)?.let { s ->
                                    (s.subItems as MutableList).add(add)
                                }
                                // The group's list was changed in place, so the current value is
                                // written back to its holder; this write is the only update the
                                // holder gets after the add.
                                viewModel.saveEnabled.value = viewModel.saveEnabled.value
                            }
                        } else -> {
                            (l.target as CustomConversationSettingActivity).let { a ->
                                val viewModel = a.sceneViewModel
                                (viewModel.uiState.value?.items?.get(position)?.subItems as? MutableList)?.add(CustomConversationSetting.SubItem("", 50, StringUtils.getString(R.string.label_please_input_topic)))
                                // Same write-back as above, applied to the activity's ui state
                                // after the in-place add.
                                viewModel.uiState.value = viewModel.uiState.value
                            }
                        }
                    }
                }
            }

            4 -> {
                (target as CustomConversationSettingSubItemAdapter).changeListener?.let { l ->
                    l.adapter.itemListener?.let { ll ->
                        val groupIndex: Int = l.position
                        // The group index comes from the parent row's listener, and this
                        // listener's own position is the topic row inside that group.
                        val subItemIndex: Int = position
                        when(ll.kind) {
                            // The same kind-16 split as kind 3, here removing one topic from its
                            // group.
                            16 -> {
                                (ll.target as CustomConversationFragment).let { f ->
                                    MiscUtils.clearFocusRecursive((f.binding.root))
                                    f.viewModel.let { viewModel ->
                                        (viewModel.saveEnabled.value?.get(groupIndex)?.subItems as? MutableList)?.removeAt(subItemIndex)
                                        // Written back after the in-place removal, as in kind 3.
                                        viewModel.saveEnabled.value = viewModel.saveEnabled.value
                                    }
                                }
                            } else -> {
                                (ll.target as CustomConversationSettingActivity).let { a ->
                                    MiscUtils.clearFocusRecursive((a.binding.root))
                                    a.sceneViewModel.let { viewModel ->
                                        (viewModel.uiState.value?.items?.get(groupIndex)?.subItems as? MutableList)?.removeAt(subItemIndex)
                                        // Same write-back as above, applied to the activity's ui
                                        // state after the removal.
                                        viewModel.uiState.value = viewModel.uiState.value
                                    }
                                }
                            }
                        }
                    }
                }
            }

            5 -> {
                (target as PracticeSentenceAdapter).let { adapter ->
                    if (adapter.items.size <= 1) {
                        // Keeps at least one sentence. With one item left, the click only shows a
                        // toast.
                        ToastUtils.showShort(R.string.label_at_least_one_sentence)
                    } else {
                        adapter.removeAt(position)
                        // Rebinds the rows from the removed index onward, so their click listeners
                        // get their shifted positions. For example, removing index 1 of 4 moves
                        // the old row 2 to index 1.
                        adapter.notifyItemRangeChanged(position, adapter.itemCount)
                        // The fragment refreshes its finish button after the list shrinks.
                        adapter.itemCallback?.let { (it.target as EditPracticeFragment).updateFinishButton() }
                    }
                }
            }

            // Reads the conversation id from the activity's adapter at this position and fetches
            // its report in the view model's coroutine scope.
            6 -> {
                (target as TalkReviewListAdapter).itemListener?.let { l ->
                    l.activity.viewModel.let { viewModel ->
                        launchInViewModelScope(viewModel) { viewModel.fetchReportCoroutine(l.activity.adapter.items[position].conversationId) }
                    }
                }
            }
            // Kinds 7 and up were the dots indicator library's own page clicks; nothing in the app
            // passes them, so they are left out.
        }
    }
}
