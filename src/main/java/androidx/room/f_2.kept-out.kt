// First-commit text of f_2.kt that the build no longer uses, moved here verbatim and kept out
// of the build: library-internal branches nothing in the app reaches, view-binding code the minifier
// inlined (the binding classes do that work now) and calls since rewritten to names that exist.
// Line numbers are the first commit's.

// from line 96
            0 -> RoomDatabase.d(target as Runnable)
            1 -> RoomDatabase.b(target as Callable<*>)
            2 -> SharedSQLiteStatement.a(target as SharedSQLiteStatement)
            3 -> AndroidSQLiteDriverConnectionPool.c(target as AndroidSQLiteDriverConnectionPool)
            4 -> FrameworkSQLiteOpenHelper.c(target as FrameworkSQLiteOpenHelper)

// from line 110
            6 -> {
                // Inflating with a null parent and attachToRoot false leaves the root detached.
                // The caller decides where to attach it.
                val rootView = (target as BaseWebViewActivity).getLayoutInflater()
                    .inflate(R.layout.activity_web_view, null, false)
                val root = rootView as ConstraintLayout
                // The id is reassigned before each lookup, so when one fails, the exception names
                // the view that was actually missing. Keep each assignment directly before its
                // lookup, or the message will name the wrong view.
                var id = R.id.ll_web_view
                // Any missing view makes the run block return null, which turns into the
                // NullPointerException below. A binding is therefore built only when every listed
                // view exists.
                run {
                    val llWebView = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run null
                    id = R.id.overlay
                    val overlay = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run null
                    id = R.id.progress
                    val progress = ViewBindings.findChildViewById<WebProgress>(rootView, id) ?: return@run null
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, id) ?: return@run null
                    id = R.id.tvError
                    val tvError = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    // The arguments follow the constructor's parameter order. Swapping two views
                    // of the same type would still compile but would bind the wrong view.
                    ActivityWebViewBinding(
                        root,
                        llWebView,
                        overlay,
                        progress,
                        toolbar,
                        tvError,
                        tvTitle
                    )
                } ?: throw NullPointerException("Missing required view with ID: ${(rootView.resources.getResourceName(id))}")
            }

// from line 160
                    underline = true,
                    color = TextColor.Resource(R.color.primary),
                    onClick = AgreementLinkHandler(

// from line 170
                    underline = true,
                    color = TextColor.Resource(R.color.primary),
                    onClick = AgreementLinkHandler(

// from line 179
            9 -> {
                val rootView = (target as WelcomeActivity).getLayoutInflater()
                    .inflate(R.layout.activity_welcome, null, false)
                // Both lookups here only check that the view exists. Neither result is kept, yet
                // removing either view from the layout makes this branch throw.
                var id = R.id.iv_logo
                run {
                    ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run null
                    id = R.id.ll_title
                    ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run null
                    ActivityWelcomeBinding(
                        (rootView as ConstraintLayout)
                    )
                } ?: throw NullPointerException("Missing required view with ID: ${(rootView.resources.getResourceName(id))}")
            }
            10 -> {
                val rootView = (target as GlossaryFragment).getLayoutInflater()
                    .inflate(R.layout.fragment_glossary, null, false)
                var id = R.id.bt_follow_up
                run {
                    val btFollowUp = ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: return@run null
                    id = R.id.bt_phonetic
                    val btPhonetic = ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: return@run null
                    id = R.id.bt_play_split_phonetic_video
                    val btPlaySplitPhoneticVideo =
                        ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: return@run null
                    id = R.id.chip_group_phonetics
                    val chipGroupPhonetics = ViewBindings.findChildViewById<ChipGroup>(rootView, id) ?: return@run null
                    id = R.id.cl_bottom
                    // Lookups whose result is discarded, like this one, still make the view
                    // mandatory in fragment_glossary.
                    ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run null
                    id = R.id.cl_glossary
                    val clGlossary = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run null
                    id = R.id.cl_vocabulary
                    ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run null
                    id = R.id.cl_vocabulary_content
                    val clVocabularyContent =
                        ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run null
                    id = R.id.cv_phonetic
                    ViewBindings.findChildViewById<CardView>(rootView, id) ?: return@run null
                    id = R.id.divider
                    val divider = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run null
                    id = R.id.flow_phonetic
                    ViewBindings.findChildViewById<Flow>(rootView, id) ?: return@run null
                    id = R.id.horizontal_scroll_view
                    // The custom scroll view class must match the tag in the layout, or the
                    // generic lookup fails at the point of use.
                    val horizontalScrollView =
                        ViewBindings.findChildViewById<DisallowInterceptHorizontalScrollView>(rootView, id)
                            ?: return@run null
                    id = R.id.iv_vocabulary_image
                    val ivVocabularyImage =
                        ViewBindings.findChildViewById<ShapeableImageView>(rootView, id) ?: return@run null
                    id = R.id.ll_stars
                    val llStars = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run null
                    id = R.id.nested_scroll_view
                    val nestedScrollView =
                        ViewBindings.findChildViewById<NestedScrollView>(rootView, id) ?: return@run null
                    id = R.id.rv_examples_of_sentences
                    val rvExamplesOfSentences =
                        ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run null
                    id = R.id.tv_scroll_tips
                    ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_spelling
                    val tvSpelling = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    FragmentGlossaryBinding(
                        (rootView as ConstraintLayout),
                        btFollowUp,
                        btPhonetic,
                        btPlaySplitPhoneticVideo,
                        chipGroupPhonetics,
                        clGlossary,
                        clVocabularyContent,
                        divider,
                        horizontalScrollView,
                        ivVocabularyImage,
                        llStars,
                        nestedScrollView,
                        rvExamplesOfSentences,
                        tvSpelling
                    )
                } ?: throw NullPointerException("Missing required view with ID: ${(rootView.resources.getResourceName(id))}")
            }

// from line 315
            14 -> (target as ChatMessageAdapter.SystemHelpVH).binding.textView.text.toString()
            15 -> {
                val rootView = (target as ChatSettingDialogFragment).getLayoutInflater()
                    .inflate(R.layout.fragment_dialog_chat_setting, null, false)
                var id = R.id.iv_close
                run {
                    // In this branch and the ones after it, views fetched only for existence
                    // (ll_auto_*, rl_speed, tv_title and similar) are still required. Their
                    // absence aborts the whole binding.
                    val ivClose = ViewBindings.findChildViewById<ShapeableImageView>(rootView, id) ?: return@run null
                    id = R.id.ll_auto_block
                    ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run null
                    id = R.id.ll_auto_evaluate
                    ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run null
                    id = R.id.ll_auto_play
                    ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run null
                    id = R.id.rg_ai_speed
                    val rgAiSpeed = ViewBindings.findChildViewById<RadioGroup>(rootView, id) ?: return@run null
                    id = R.id.rg_pronunciation_evaluation
                    val rgPronunciationEvaluation =
                        ViewBindings.findChildViewById<RadioGroup>(rootView, id) ?: return@run null
                    id = R.id.rl_pronunciation_evaluation
                    ViewBindings.findChildViewById<RelativeLayout>(rootView, id) ?: return@run null
                    id = R.id.rl_speed
                    ViewBindings.findChildViewById<RelativeLayout>(rootView, id) ?: return@run null
                    id = R.id.rl_voice
                    val rlVoice = ViewBindings.findChildViewById<RelativeLayout>(rootView, id) ?: return@run null
                    id = R.id.switch_auto_block
                    val switchAutoBlock =
                        ViewBindings.findChildViewById<SwitchMaterial>(rootView, id) ?: return@run null
                    id = R.id.switch_auto_evaluate
                    val switchAutoEvaluate =
                        ViewBindings.findChildViewById<SwitchMaterial>(rootView, id) ?: return@run null
                    id = R.id.switch_auto_play
                    val switchAutoPlay =
                        ViewBindings.findChildViewById<SwitchMaterial>(rootView, id) ?: return@run null
                    id = R.id.tv_auto_block
                    ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_auto_evaluate
                    ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_auto_play
                    ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_pronunciation_evaluation
                    ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_pronunciation_evaluation_message
                    val tvPronunciationEvaluationMessage =
                        ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_title
                    ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_voice_name
                    val tvVoiceName = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    // The root is a LinearLayout here, unlike most screens in this class. Changing
                    // the root type in the layout breaks this cast.
                    FragmentDialogChatSettingBinding(
                        (rootView as LinearLayout),
                        ivClose,
                        rgAiSpeed,
                        rgPronunciationEvaluation,
                        rlVoice,
                        switchAutoBlock,
                        switchAutoEvaluate,
                        switchAutoPlay,
                        tvPronunciationEvaluationMessage,
                        tvVoiceName
                    )
                } ?: throw NullPointerException("Missing required view with ID: ${(rootView.resources.getResourceName(id))}")
            }
            16 -> {
                val rootView = (target as EvaluateGrammarFragment).getLayoutInflater()
                    .inflate(R.layout.fragment_evaluate_grammar, null, false)
                var id = R.id.ll_grammar_error
                run {
                    val llGrammarError = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run null
                    id = R.id.rv_grammar_error
                    val rvGrammarError = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run null
                    id = R.id.tv_correct_grammar
                    val tvCorrectGrammar =
                        ViewBindings.findChildViewById<SelectableTextView>(rootView, id) ?: return@run null
                    id = R.id.tv_grammar_correction
                    val tvGrammarCorrection =
                        ViewBindings.findChildViewById<SelectableTextView>(rootView, id) ?: return@run null
                    id = R.id.tv_no_grammar_error
                    val tvNoGrammarError = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_original
                    val tvOriginal =
                        ViewBindings.findChildViewById<SelectableTextView>(rootView, id) ?: return@run null
                    // The root is passed as a plain View with no cast, so any root type is
                    // accepted for this layout.
                    FragmentEvaluateGrammarBinding(
                        rootView,
                        llGrammarError,
                        rvGrammarError,
                        tvCorrectGrammar,
                        tvGrammarCorrection,
                        tvNoGrammarError,
                        tvOriginal
                    )
                } ?: throw NullPointerException("Missing required view with ID: ${(rootView.resources.getResourceName(id))}")
            }
            17 -> {
                val rootView = (target as EvaluatePronounceFragment).getLayoutInflater()
                    .inflate(R.layout.fragment_evaluate_pronounce, null, false)
                // The inflater returns the root even with no parent, so this check guards only
                // against a null result. The layout has no required children to look up.
                if (rootView == null) {
                    throw NullPointerException("rootView")
                }
                FragmentEvaluatePronounceBinding(
                    (rootView as FrameLayout)
                )
            }
            18 -> {
                val rootView = (target as PronounceLoadingFragment).getLayoutInflater()
                    .inflate(R.layout.fragment_pronounce_loading, null, false)
                // The root is cast before the child lookup. A wrong root type therefore throws
                // ClassCastException before the missing-view check runs.
                val root = rootView as LinearLayout
                val id = R.id.ll_loading_overall_score
                // The child is only required to exist. The binding itself holds just the root.
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, id) == null) {
                    throw NullPointerException("Missing required view with ID: ${(rootView.resources.getResourceName(id))}")
                }
                FragmentPronounceLoadingBinding(root)
            }
            19 -> {
                val rootView = (target as ScoringTipsFragment).getLayoutInflater()
                    .inflate(R.layout.fragment_scoring_tips, null, false)
                var id = R.id.rv_scoring_tips
                run {
                    val rvScoringTips = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run null
                    id = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    FragmentScoringTipsBinding(
                        (rootView as NestedScrollView),
                        rvScoringTips,
                        tvTitle
                    )
                } ?: throw NullPointerException("Missing required view with ID: ${(rootView.resources.getResourceName(id))}")
            }
            20 -> {
                val rootView = (target as CustomReadEditFragment).getLayoutInflater()
                    .inflate(R.layout.fragment_custom_read_edit, null, false)
                var id = R.id.bt_cleanup
                run {
                    val btCleanup = ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: return@run null
                    id = R.id.bt_help
                    val btHelp = ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: return@run null
                    id = R.id.cv_snack_bar
                    val cvSnackBar = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run null
                    id = R.id.et_content
                    val etContent =
                        ViewBindings.findChildViewById<SpanPriorityEditText>(rootView, id) ?: return@run null
                    id = R.id.et_title
                    val etTitle = ViewBindings.findChildViewById<EditText>(rootView, id) ?: return@run null
                    id = R.id.tv_content_title
                    ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_error_tips
                    val tvErrorTips = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_wrap_tips
                    val tvWrapTips = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    FragmentCustomReadEditBinding(
                        (rootView as ConstraintLayout),
                        btCleanup,
                        btHelp,
                        cvSnackBar,
                        etContent,
                        etTitle,
                        tvErrorTips,
                        tvWrapTips
                    )
                } ?: throw NullPointerException("Missing required view with ID: ${(rootView.resources.getResourceName(id))}")
            }
            21 -> {
                val rootView = (target as CustomReadPreviewFragment).getLayoutInflater()
                    .inflate(R.layout.fragment_custom_read_preview, null, false)
                // There is a single required view, so no running id is needed. The message uses
                // this fixed id.
                val id = R.id.rv_preview
                val rvPreview = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
                    ?: throw NullPointerException("Missing required view with ID: ${(rootView.resources.getResourceName(id))}")
                FragmentCustomReadPreviewBinding(
                    (rootView as LinearLayout),
                    rvPreview
                )
            }
            22 -> {
                val rootView = (target as CustomReadHearSettingDialogFragment).getLayoutInflater()
                    .inflate(R.layout.fragment_dialog_custom_read_hear_setting, null, false)
                var id = R.id.iv_close
                run {
                    val ivClose = ViewBindings.findChildViewById<ShapeableImageView>(rootView, id) ?: return@run null
                    id = R.id.rl_voice
                    val rlVoice = ViewBindings.findChildViewById<RelativeLayout>(rootView, id) ?: return@run null
                    id = R.id.tv_clear_read_data
                    val tvClearReadData = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_title
                    ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_voice_name
                    val tvVoiceName = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    FragmentDialogCustomReadHearSettingBinding(
                        (rootView as LinearLayout),
                        ivClose,
                        rlVoice,
                        tvClearReadData,
                        tvVoiceName
                    )
                } ?: throw NullPointerException("Missing required view with ID: ${(rootView.resources.getResourceName(id))}")
            }

// from line 552
            26 -> {
                val rootView = (target as MineFragment).getLayoutInflater()
                    .inflate(R.layout.fragment_mine, null, false)
                // This is the longest chain of lookups. Every id listed, whether kept or not, must
                // exist in fragment_mine, and the id reported on failure is the first one missing
                // in this order.
                var id = R.id.bt_plus_state
                run {
                    val btPlusState = ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: return@run null
                    id = R.id.cl_lifetime
                    ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run null
                    id = R.id.cl_lifetime_state
                    val clLifetimeState =
                        ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run null
                    id = R.id.cl_plus_state
                    val clPlusState = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run null
                    id = R.id.cl_plus_state_parent
                    val clPlusStateParent =
                        ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run null
                    id = R.id.cv_debug
                    val cvDebug = ViewBindings.findChildViewById<CardView>(rootView, id) ?: return@run null
                    id = R.id.cv_expired
                    val cvExpired = ViewBindings.findChildViewById<CardView>(rootView, id) ?: return@run null
                    id = R.id.cv_user
                    val cvUser = ViewBindings.findChildViewById<CardView>(rootView, id) ?: return@run null
                    id = R.id.fl_reading_correction
                    val flReadingCorrection =
                        ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run null
                    id = R.id.fl_reading_review
                    val flReadingReview = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run null
                    id = R.id.iv_avatar
                    val ivAvatar = ViewBindings.findChildViewById<ShapeableImageView>(rootView, id) ?: return@run null
                    id = R.id.iv_lifetime
                    ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run null
                    id = R.id.iv_plus_state
                    ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run null
                    id = R.id.iv_plus_state_more
                    val ivPlusStateMore = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run null
                    id = R.id.iv_setting
                    val ivSetting = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run null
                    id = R.id.iv_welfare
                    val ivWelfare = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run null
                    id = R.id.ll_about
                    val llAbout = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, id) ?: return@run null
                    id = R.id.ll_complaint
                    val llComplaint =
                        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, id) ?: return@run null
                    id = R.id.ll_help_and_feedback
                    val llHelpAndFeedback =
                        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, id) ?: return@run null
                    id = R.id.ll_more_products
                    val llMoreProducts =
                        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, id) ?: return@run null
                    id = R.id.ll_reading_correction
                    ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run null
                    id = R.id.ll_reading_review
                    ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run null
                    id = R.id.place_holder
                    ViewBindings.findChildViewById<Placeholder>(rootView, id) ?: return@run null
                    id = R.id.place_holder_lifetime
                    ViewBindings.findChildViewById<Placeholder>(rootView, id) ?: return@run null
                    id = R.id.rv_am_corr
                    val rvAmCorr = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run null
                    id = R.id.rv_am_rev
                    val rvAmRev = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run null
                    id = R.id.top_bar
                    ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run null
                    id = R.id.tv_message
                    ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_mine
                    val tvMine = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_new_version_is_ready
                    val tvNewVersionIsReady = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_plus_remaining_days
                    val tvPlusRemainingDays = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_plus_state_message
                    val tvPlusStateMessage = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_plus_state_title
                    ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_user_name
                    val tvUserName = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_version
                    val tvVersion = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    FragmentMineBinding(
                        (rootView as ConstraintLayout),
                        btPlusState,
                        clLifetimeState,
                        clPlusState,
                        clPlusStateParent,
                        cvDebug,
                        cvExpired,
                        cvUser,
                        flReadingCorrection,
                        flReadingReview,
                        ivAvatar,
                        ivPlusStateMore,
                        ivSetting,
                        ivWelfare,
                        llAbout,
                        llComplaint,
                        llHelpAndFeedback,
                        llMoreProducts,
                        rvAmCorr,
                        rvAmRev,
                        tvMine,
                        tvNewVersionIsReady,
                        tvPlusRemainingDays,
                        tvPlusStateMessage,
                        tvUserName,
                        tvVersion
                    )
                } ?: throw NullPointerException("Missing required view with ID: ${(rootView.resources.getResourceName(id))}")
            }
            27 -> {
                val rootView = (target as StorageActivity).getLayoutInflater()
                    .inflate(R.layout.activity_storage, null, false)
                var id = R.id.iv_audios_cache
                run {
                    val ivAudiosCache = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run null
                    id = R.id.iv_image_cache
                    val ivImageCache = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run null
                    id = R.id.ll_audios_cache
                    val llAudiosCache = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run null
                    id = R.id.ll_image_cache
                    val llImageCache = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run null
                    id = R.id.toolbar
                    // The toolbar is found as a plain View and handed to ToolbarBinding.bind. That
                    // call checks the included layout's own children, so a fault inside the
                    // include surfaces from bind, not from this message.
                    val toolbar = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run null
                    val toolbarBinding = ToolbarBinding.bind(toolbar)
                    id = R.id.tv_audios_cache
                    ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_audios_cache_size
                    val tvAudiosCacheSize = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_image_cache
                    ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    id = R.id.tv_image_cache_size
                    val tvImageCacheSize = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run null
                    ActivityStorageBinding(
                        (rootView as ConstraintLayout),
                        ivAudiosCache,
                        ivImageCache,
                        llAudiosCache,
                        llImageCache,
                        toolbarBinding,
                        tvAudiosCacheSize,
                        tvImageCacheSize
                    )
                } ?: throw NullPointerException("Missing required view with ID: ${(rootView.resources.getResourceName(id))}")
            }
            // Kinds 28 and above share the bounds hook. 28 maps to the month view and everything
            // else to the week view.
            28 -> SimpleMonthView.hookBounds(target as SimpleMonthView)
            else -> SimpleWeekView.hookBounds(target as SimpleWeekView)
