// First-commit text of a_2.kt that the build no longer uses, moved here verbatim and kept out
// of the build: library-internal branches nothing in the app reaches, view-binding code the minifier
// inlined (the binding classes do that work now) and calls since rewritten to names that exist.
// Line numbers are the first commit's.

// from line 37
import com.dorrinia.tantalk.feature.module.main.basics.ipa.PlayAudioCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype.LoadFirstLiveDataCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype.LoadSecondLiveDataCoroutine

// from line 185
                        activity.adapter.q(index, dictionary.copy(visible = !dictionary.visible))
                        val model = activity.viewModel
                        val dictionaries = activity.adapter.a

// from line 246
                val listener = target.onItemClickListener
                if(listener != null){
                    argument as VocabularyType
                    val plus = argument.isPlus
                    val activity = listener.owner as PracticeVocTypesActivity
                    // Plus-only types for a user without Plus reload the data for the current
                    // practice type instead of opening the list.
                    if(plus && !AppSettings.getInstance().currentUser().isPlus){
                        if(activity.practiceType == PracticeType.common){
                            val model = activity.viewModel
                            BaseUtils.launch(model, LoadFirstLiveDataCoroutine(model, null))
                        }else{
                            val model = activity.viewModel
                            BaseUtils.launch(model, LoadSecondLiveDataCoroutine(model, null))
                        }
                    }else{
                        when(activity.practiceType){
                            PracticeType.common ->{
                                val i = Intent(activity, GlossaryListActivity::class.java)
                                i.putExtra("KEY_VOCABULARY_TYPE",argument)
                                activity.startActivity(i)
                            }
                            PracticeType.slang ->{
                                val i = Intent(activity, SlangListActivity::class.java)
                                i.putExtra("KEY_VOCABULARY_TYPE",argument)
                                activity.startActivity(i)
                            }
                            else -> {
                            }
                        }
                    }
                }

// from line 317
                val listener = target.onItemClickListener
                if (listener != null) {
                    val sentence = (argument as CorrectedSentence)
                    val fragment: CorrectedAmReadingFragment = listener.fragment
                    val activity = fragment.activity
                    if (activity != null) {
                        fragment.detailLauncher.launch(IntentFactory.newReadingDetailIntent(activity, 12, sentence.id, null))
                    }
                }

// from line 334
                    val index = vh.absoluteAdapterPosition
                    val play = vh.binding.ivPlay
                    (listener.adapter.getItem(index) as CorrectedSentence?)?.apply {
                        val input = scoreInfo.input
                        with(listener.fragment) {
                            // 根据当前的状态
                            if (this.playingItem.position == index) {
                                when (this.playingItem.state) {
                                    PlaybackState.IDLE, PlaybackState.COMPLETED-> {
                                        // If the cached file for this input is missing, it is
                                        // downloaded instead of played; playback is launched only
                                        // when the file already exists.
                                        if (!AudioCache.getAudioFile(input).exists()) {
                                            this.audioDownloader.download(AudioCache.getAudioFile(input), input)
                                        } else {
                                            playJob = this.lifecycleScope.launch(block =
                                                RestartAudioCoroutine(this, input, index, null)
                                            )
                                        }
                                    }
                                    // Resuming from PAUSED sets STARTED and refreshes the row
                                    // before the player restarts, so the row shows the playing
                                    // state as audio resumes.
                                    PlaybackState.PAUSED -> {
                                        playingItem.updateState(PlaybackState.STARTED)
                                        adapter.notifyItemChanged(playingItem.position)
                                        mediaPlayer.start()
                                        startProgressUpdates()
                                    }
                                    PlaybackState.STARTED -> {
                                        this.pausePlayback()
                                    }
                                    // A tap while LOADING is ignored, so repeated taps do not
                                    // start a second download or playback.
                                    PlaybackState.LOADING -> {
                                    }
                                }
                            } else {
                                // 停止其他动画
                                stopAnimations()
                                // Any pending restart or play coroutine for the previous row is
                                // cancelled so it cannot start audio after the new row is
                                // selected.
                                playJob?.cancel()
                                // 停止正在播放的音频
                                if (mediaPlayer.isPlaying) {
                                    mediaPlayer.stop()
                                    // Clearing all handler callbacks stops the progress updates
                                    // that were scheduled for the stopped item.
                                    handler.removeCallbacksAndMessages(null)
                                }
                                // Only LOADING, STARTED and PAUSED are reset to IDLE here; an IDLE
                                // or COMPLETED item keeps its state so its row is not redrawn
                                // needlessly.
                                if (playingItem.state in  arrayListOf(PlaybackState.LOADING, PlaybackState.STARTED, PlaybackState.PAUSED)) {
                                    playingItem.updateState(PlaybackState.IDLE)
                                    adapter.notifyItemChanged(playingItem.position)
                                }
                                // When the audio file is not cached yet, the tracked position
                                // moves to the new row with progress 0 before downloading, so the
                                // row can show its loading state while playback waits for the
                                // file.
                                if (!AudioCache.getAudioFile(input).exists()) {
                                    val p = playingItem
                                    p.position = index
                                    p.progress = 0f
                                    adapter.notifyItemChanged(p.position)
                                    audioDownloader.download(AudioCache.getAudioFile(input), input)
                                } else {
                                    playJob = this.lifecycleScope.launch(block =
                                        PlayPositionCoroutine(this, input, index, null)
                                    )
                                }
                            }
                        }
                    }
                }

// from line 437
                // playExplanation runs.
                target.isExplanationRequested = true
                target.viewModel.playExplanation(target,TextTintAction(target,1),(argument as ReadingData).dailySentenceDetail.sentence.explanationAudio)

// from line 454
                    (argument as VoiceControllerView).onClickAction?.invoke()
                }
            }
            23 -> {
                target as RecyclerView.ViewHolder
                argument as BaseQuickAdapter<*,*>
                val position = target.bindingAdapterPosition
                // A holder no longer bound to an adapter position reports NO_POSITION, and its
                // click is dropped.
                if (position != RecyclerView.NO_POSITION){
                    argument.b?.onItemClick(argument,vp,position)
