// First-commit text of CustomReadDetailAdapter.kt that the build no longer uses, moved here verbatim and kept out
// of the build: calls since rewritten to names that exist (Decorate, decodeLinkSpanData, PlayState, ScreenType.isXL, WordDetail.colorInt, VoiceControllerView.onClick).
// Line numbers are those before the mend.

// from line 22
import com.dorrinia.tantalk.core.extension.ClickableWordItem

// from line 25
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceLayoutState

// from line 32
import spans.clickable

// from line 114
        expandedBinding.voiceControllerAi.setOnClick {

// from line 119
        expandedBinding.voiceControllerMine.setOnClick {

// from line 147
                    if (ScreenType.isXL()) {

// from line 171
                            null,

// from line 178
                val isAiAudioPronouncing = data.isAiAudioPronouncing

// from line 182
                        if (ScreenType.isXL()) {

// from line 188
                    val padding = if (ScreenType.isXL()) {

// from line 208
                    VoiceLayoutState.Notice -> {

// from line 212
                    VoiceLayoutState.Prepare -> {

// from line 216
                    VoiceLayoutState.Recording -> {

// from line 220
                val isPronouncing = data.isRecordingPronouncing

// from line 229
                    VoiceLayoutState.Notice -> {

// from line 233
                    VoiceLayoutState.Prepare -> {

// from line 237
                    VoiceLayoutState.Recording -> {

// from line 395
                            val color = item.highlightColor

// from line 407
                                    null,
                                    TextColor.IntColor(colorInt),

// from line 451
                                data.isAiAudioPronouncing -> {

// from line 454
                                data.isRecordingPronouncing -> {

// from line 548
                            if (ScreenType.isXL()) {

// from line 577
                            if (ScreenType.isXL()) {
