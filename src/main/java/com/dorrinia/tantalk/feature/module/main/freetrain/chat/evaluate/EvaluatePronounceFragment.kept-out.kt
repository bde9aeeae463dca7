// First-commit text of EvaluatePronounceFragment.kt that the build no longer uses, moved here verbatim and
// kept out of the build: the score's observer that showed only a result page, so a failed or loading score
// left the page empty (CallbackDispatcher kind 17 shows each now). Line numbers are the first commit's.

// from line 36
        // Otherwise evaluation starts, and nothing is shown until a result is posted.

// from line 60
        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver {
                // Only PronounceLoadedFragment values are shown. This assumes scoreState is
                // already Success when one is posted, otherwise !! throws.
                if (it is PronounceLoadedFragment) {
                    val result = (viewModel.chatMessage.evaluateData.scoreState as? ScoreState.Success)?.scoringResult!!
                    showChildFragment(
                        it.also {
                            it.arguments = Bundle().apply { putParcelable("KEY_SCORING_RESULT", result) }
                        }
                    )
                }
            }
        )
