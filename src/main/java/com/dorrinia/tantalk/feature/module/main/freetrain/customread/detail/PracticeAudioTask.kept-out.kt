// First-commit text of PracticeAudioTask.kt that the build no longer uses, moved here verbatim and kept out
// of the build: calls since rewritten to the parameter names of reading.reading.AudioPlayer.play and the view model's appSettingUseCase.
// Line numbers are those before the mend.

// from line 24
        val settings = model.settingsRepository.getCustomReadSettings()

// from line 34
            playParams.audioId,

// from line 36
            fetchSpeech = PracticeAudioTask.FetchSpeechTask(

// from line 41
            playAudio = { playParams.play(activity, it) },
            onPlayListener = playParams.onPlayListener
