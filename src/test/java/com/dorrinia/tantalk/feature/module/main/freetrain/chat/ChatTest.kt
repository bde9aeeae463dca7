package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.settings.AppSettings
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.readalong.Speech
import com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail.ChatDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreview.TalkReviewActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.TalkReviewListActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.model.SpeedId
import com.dorrinia.tantalk.stub.BackendStub
import com.dorrinia.tantalk.stub.ChatRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The AI conversation, from the practice tab's scene through its detail screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ChatTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
    }

    private val chats = mutableListOf<ChatActivity>()

    @After
    fun tearDown() {
        // The activities stay open in the sandbox: their sockets are closed as leaving the chat does.
        chats.forEach { it.chatViewModel.socketManager.close() }
        backend.stop()
    }

    /** Practice tab -> "Ordering coffee" -> its detail screen. */
    private fun openDetail(phone: String): ChatDetailActivity {
        val main = Home.open(backend, phone).get()
        AppState.waitFor { Home.text("Ordering coffee") != null }
        return MineTab.tap(main, Home.text("Ordering coffee")!!)
    }

    /** The detail screen's start button -> the chat for the scene, showing the AI's opening line. */
    private fun openChat(phone: String): ChatActivity {
        val detail = openDetail(phone)
        val chat: ChatActivity = MineTab.tap(detail, detail.binding.btStartAConversation)
        assertEquals("1", chat.intent.getStringExtra("sceneId"))
        chats += chat
        AppState.waitFor { row(chat, "Hello! Welcome to scene 1") != null }
        assertTrue("the opening line: ${Screen.texts()}", row(chat, "Hello! Welcome to scene 1") != null)
        assertFalse("the upgrade panel waits for the quota", chat.binding.layoutQuota.root.isShown)
        return chat
    }

    /** Types the text and sends it with the keyboard's send key. */
    private fun send(chat: ChatActivity, text: String) {
        chat.binding.layoutTextInput.etMessage.setText(text)
        chat.binding.layoutTextInput.etMessage.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    private fun reply(text: String) = "You said: \"$text\" That sounds great. Can you tell me more?"

    /** Sends the text and waits for the AI's whole reply. */
    private fun talk(chat: ChatActivity, text: String) {
        send(chat, text)
        AppState.waitFor { row(chat, reply(text)) != null && chat.chatViewModel.speaker.value == null }
        assertTrue("the reply to $text: ${Screen.texts()}", row(chat, reply(text)) != null)
    }

    /** Five turns (the fewest a recap takes), then the recap button's "Finish and generate recap": the report it opens. */
    private fun recap(chat: ChatActivity): Intent {
        listOf("I like coffee", "I want a latte", "With milk please", "A large one", "Thank you").forEach { talk(chat, it) }
        MineTab.tap(chat.binding.layoutTextInput.btnRecap)
        MineTab.tap(Home.text(chat.getString(R.string.label_finish_and_generate_recap))!!)
        AppState.waitFor { shadowOf(chat).peekNextStartedActivity() != null }
        return shadowOf(chat).nextStartedActivity
    }

    /** The list row whose message text starts with prefix. */
    private fun row(chat: ChatActivity, prefix: String): View? {
        val rv = lay(chat.binding.rvMessages)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.lastOrNull { child ->
            child.findViewById<TextView>(R.id.tv_content)?.text?.toString()?.startsWith(prefix) == true
        }
    }

    /** The paused looper draws no frames: the list is laid out here, as the screen would be, below the top bar. */
    private fun <V : View> lay(list: V): V = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(left, top, left + 1080, top + measuredHeight)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The label's words read (contrast 4.5) on the nearest background behind them. */
    private fun readable(label: TextView): Boolean {
        val bg = generateSequence<View>(label) { it.parent as? View }.firstNotNullOf { it.background }
        val color = (bg as? android.graphics.drawable.ColorDrawable)?.color ?: (bg as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        return androidx.core.graphics.ColorUtils.calculateContrast(label.currentTextColor, color) >= 4.5
    }

    /** Where the view stands in its window. */
    private fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    @Test
    fun theSceneDescriptionIsReadAloudAndStartOpensTheChat() {
        val detail = openDetail("13800002201")
        assertTrue("Ordering coffee" in Screen.texts())
        MineTab.tap(detail.binding.voiceControllerDesc)
        val cache = File(detail.cacheDir, "conversationDesc")
        AppState.waitFor { cache.listFiles()?.any { it.length() > 44 } == true }
        assertTrue("the description's speech was fetched", cache.listFiles()?.any { it.length() > 44 } == true)
        openChat("13800002202")
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp-night")
    fun aTypedMessageGetsTheReplyWhichCanBeTranslatedHeardAndHelpedWith() {
        val chat = openChat("13800002203")
        // The opening line carries the server's id, so it is translated as the replies are.
        MineTab.tap(row(chat, "Hello! Welcome to scene 1")!!.findViewById(R.id.tv_translate))
        AppState.waitFor { row(chat, "Hello! Welcome to scene 1")?.text(R.id.tv_translation)?.startsWith("[translated]") == true }
        assertEquals("[translated] Hello! Welcome to scene 1. How can I help you today?", row(chat, "Hello! Welcome to scene 1")!!.text(R.id.tv_translation))
        talk(chat, "I like coffee")
        assertTrue(row(chat, "I like coffee") != null)
        assertFalse(ShadowToast.showedToast(chat.getString(R.string.label_there_was_an_during_recording)))
        assertEquals("the sent text leaves the input", "", chat.binding.layoutTextInput.etMessage.text.toString())
        Screen.write(File("target/screens/chat/reply"))

        MineTab.tap(row(chat, reply("I like coffee"))!!.findViewById(R.id.tv_translate))
        AppState.waitFor { row(chat, reply("I like coffee"))?.text(R.id.tv_translation)?.startsWith("[translated]") == true }
        assertEquals("[translated] " + reply("I like coffee"), row(chat, reply("I like coffee"))!!.text(R.id.tv_translation))
        // "Translated" and the resting "Play" read on what they stand on, in two colours; so does "Play" while it plays.
        val label = { id: Int -> row(chat, reply("I like coffee"))!!.findViewById<TextView>(id) }
        val rest = label(R.id.tv_play).currentTextColor
        assertTrue(readable(label(R.id.tv_translate)) && readable(label(R.id.tv_play)) && label(R.id.tv_translate).currentTextColor != rest)

        MineTab.tap(row(chat, reply("I like coffee"))!!.findViewById(R.id.tv_play))
        AppState.waitFor { label(R.id.tv_play).currentTextColor != rest }
        assertTrue(label(R.id.tv_play).currentTextColor != rest && readable(label(R.id.tv_play)))
        val spoken = File(chat.cacheDir, "conversation/" + chat.chatViewModel.getCurrentText())
        AppState.waitFor { spoken.listFiles()?.any { it.length() > 44 } == true }
        assertTrue("the reply's speech was fetched", spoken.listFiles()?.any { it.length() > 44 } == true)
        // By night the user's own "Play" and "Evaluate" read on what they stand on; so does "Play" while it plays.
        val mine = { id: Int -> row(chat, "I like coffee")!!.findViewById<TextView>(id) }
        val resting = mine(R.id.tv_play).currentTextColor
        assertTrue(readable(mine(R.id.tv_play)) && readable(mine(R.id.tv_evaluate)))
        MineTab.tap(mine(R.id.tv_play))
        AppState.waitFor { mine(R.id.tv_play).currentTextColor != resting }
        assertTrue(mine(R.id.tv_play).currentTextColor != resting && readable(mine(R.id.tv_play)))

        MineTab.tap(chat.binding.layoutTextInput.btnVoice) // the help button of this layout
        AppState.waitFor { row(chat, "You could answer \"" + reply("I like coffee")) != null }
        assertTrue(Screen.texts().toString(), row(chat, "You could answer \"" + reply("I like coffee")) != null)
    }

    @Test
    fun aFreeUserPastTheQuotaGetsTheUpgradePanel() {
        val chat = openChat("13800002204")
        ChatRoutes.setSent(backend, AppSettings.instance.token, 10)
        send(chat, "One more please")
        AppState.waitFor { chat.binding.layoutQuota.root.isShown }
        assertTrue(chat.binding.layoutQuota.root.isShown)
        assertEquals(chat.getString(R.string.label_upgrade_now), chat.binding.layoutQuota.btnUpgrade.text.toString())
        assertTrue(row(chat, "One more please") == null)
    }

    @Test
    fun aFailedTranslationShowsTheError() {
        val chat = openChat("13800002205")
        talk(chat, "Hello there")
        ChatRoutes.setToolsDown(backend, true)
        MineTab.tap(row(chat, reply("Hello there"))!!.findViewById(R.id.tv_translate))
        val failed = chat.getString(R.string.label_translations_failed_please_try_again_later)
        AppState.waitFor { ShadowToast.showedToast(failed) }
        assertTrue(ShadowToast.showedToast(failed))
        assertEquals(chat.getString(R.string.label_translate), row(chat, reply("Hello there"))!!.text(R.id.tv_translate))
    }

    @Test
    fun aFailedSpeechRequestShowsTheError() {
        val chat = openChat("13800002210")
        ChatRoutes.setToolsDown(backend, true)
        talk(chat, "Hello there") // the stand-in's talk setting has auto play on: the reply is read aloud as it comes
        val failed = chat.getString(R.string.label_pr_failed_please_try_it_later)
        AppState.waitFor { ShadowToast.showedToast(failed) }
        assertTrue(ShadowToast.showedToast(failed))
    }

    /** Starts a take of the microphone's tone at this amplitude (0 is silence) and lets it run 1.5 s. */
    private fun startTake(chat: ChatActivity, amplitude: Double) {
        shadowOf(chat.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Speech.microphone(amplitude)
        MineTab.tap(chat.binding.layoutTextInput.btnOptions) // the microphone button of this layout
        Speech.until { chat.chatViewModel.recognizer.isRecording }
        Speech.pass(1500)
    }

    @Test
    fun aRecordedMessageIsHeardAndAnswered() {
        val chat = openChat("13800002209")
        startTake(chat, 0.1)
        // While it records, the voice panels leave the message list its room.
        AppState.waitFor { !chat.window.decorView.isLayoutRequested }
        val panels = chat.binding.recordingLayout.root.height + chat.binding.layoutVoiceInput.root.height
        assertTrue("voice panels $panels px of ${chat.binding.root.height}", panels in 1 until chat.binding.root.height / 2)
        MineTab.tap(chat.binding.recordingLayout.root) // "Tap to send"
        // The stand-in hears as many words of "I would like ..." as the take is long, and the AI quotes them.
        AppState.waitFor { row(chat, "You said: \"I") != null && chat.chatViewModel.speaker.value == null }
        val said = row(chat, "I")?.text(R.id.tv_content)
        assertTrue(Screen.texts().toString(), said != null && row(chat, reply(said)) != null)
        // The take leaves the chat in view: no settings sheet opens over it.
        assertFalse(Screen.texts().toString(), chat.getString(R.string.label_change_voice) in Screen.texts())
        // Auto evaluation is on: the answered take is checked, and its score (from its loudness) opens the pronunciation page.
        AppState.waitFor { row(chat, said!!)!!.findViewById<View>(R.id.tv_score).isShown }
        assertEquals(Screen.texts().toString(), "Pronunciation: 88.00", row(chat, said!!)!!.text(R.id.tv_score))
        MineTab.tap(row(chat, said!!)!!.findViewById(R.id.tv_score))
        AppState.waitFor { "88.00" in Screen.texts() }
        assertTrue(Screen.texts().toString(), "88.00" in Screen.texts())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels are measured as the screen's font draws them
    @Config(qualifiers = "+xxhdpi")
    fun aSilentTakeIsAnsweredButItsEvaluationFails() {
        val chat = openChat("13800002216")
        startTake(chat, 0.0)
        MineTab.tap(chat.binding.recordingLayout.root) // "Tap to send"
        val failed = chat.getString(R.string.label_evaluate_failed)
        AppState.waitFor { ShadowToast.showedToast(failed) && row(chat, "You said: \"I") != null }
        assertTrue(Screen.texts().toString(), ShadowToast.showedToast(failed) && row(chat, "You said: \"I") != null)
        // Its row reads "Pronunciation assessment", each label of the result on one line.
        val score = { row(chat, "I")?.findViewById<TextView>(R.id.tv_score)?.takeIf { it.isShown } }
        AppState.waitFor { score() != null }
        val labels = listOf(R.id.tv_grammar, R.id.tv_score, R.id.tv_detail).map { row(chat, "I")!!.findViewById<TextView>(it) }
        assertEquals(labels.map { it.text }.toString(), listOf(1, 1, 1), labels.map { it.lineCount })
        // Its pronunciation page says the score could not be had, with a retry.
        MineTab.tap(score()!!)
        val retry = chat.getString(R.string.label_click_try_again)
        AppState.waitFor { retry in Screen.texts() }
        assertTrue(Screen.texts().toString(), chat.getString(R.string.label_pronunciation_score_failed_please_try_again) in Screen.texts() && retry in Screen.texts())
        // Its retry asks for the score again.
        val asked = { backend.requestCount("GET", "/system_tools/evaluate/score") }
        val before = asked()
        MineTab.tap(Home.text(retry)!!)
        AppState.waitFor { asked() > before }
        assertTrue("asked ${asked()} times", asked() > before)
    }

    @Test
    fun withEachTurnUncheckedEvaluateChecksATurnAndASecondTapFoldsIt() {
        val chat = openChat("13800002220")
        // Chat settings: "Check each turn's grammar and pronunciation" off; a turn is then checked by its Evaluate.
        MineTab.tap(chat.binding.btnSettings)
        val setting = chat.getString(R.string.label_chat_auto_evaluate)
        MineTab.tap(Home.text(setting)!!)
        AppState.waitFor { AppSettings.instance.getTalkSetting()?.autoEvaluate == false }
        MineTab.tap(Home.text(chat.getString(R.string.label_close))!!)
        AppState.waitFor { setting !in Screen.texts() }
        talk(chat, "She go to school yesterday")
        val grammar = { row(chat, "She go")!!.findViewById<TextView>(R.id.tv_grammar) }
        assertFalse(grammar().isShown)
        MineTab.tap(row(chat, "She go")!!.findViewById(R.id.tv_evaluate))
        AppState.waitFor { grammar().isShown }
        assertEquals(Screen.texts().toString(), chat.getString(R.string.label_grammar_have_problems), grammar().text.toString())
        // A second tap folds the result.
        MineTab.tap(row(chat, "She go")!!.findViewById(R.id.tv_evaluate))
        AppState.waitFor { !grammar().isShown }
        assertFalse(grammar().isShown)
    }

    @Test
    fun aTurnIsEvaluatedAndItsGrammarShownPerSentence() {
        val chat = openChat("13800002206")
        talk(chat, "i like coffee")
        val grammar = { row(chat, "i like coffee")?.findViewById<TextView>(R.id.tv_grammar)?.takeIf { it.isShown } }
        AppState.waitFor { grammar() != null }
        grammar()!!.performClick()
        AppState.waitFor { Screen.texts().any { "I like coffee." in it } }
        val texts = Screen.texts()
        assertTrue(texts.toString(), texts.any { "I like coffee." in it })
        // The Correction line shows the struck and the inserted words, without their marks.
        assertTrue(texts.toString(), "Correction: i like coffee I like coffee." in texts)
        // The line drawn below each issue stays above the next issue's words.
        val issues = (Home.all(R.id.error_list).single() as ViewGroup).let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
        val line = issues[0].bottom + androidx.core.content.ContextCompat.getDrawable(chat, R.drawable.divider_dotted_line)!!.intrinsicHeight
        val words = issues[1].let { it.top + it.totalPaddingTop + it.layout.getLineBaseline(0) + it.paint.fontMetricsInt.ascent }
        assertTrue("the line ends at $line, the second issue's words start at $words", line <= words)
        Screen.write(File("target/screens/chat/evaluate"))

        // The pronunciation page: the stand-in scores each word by its length (i 100, like 100, coffee 92).
        val evaluate = chat.supportFragmentManager.fragments.filterIsInstance<com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateDialogFragment>().single()
        evaluate.binding.radioGroup.getChildAt(1).performClick()
        AppState.waitFor { "97.00" in Screen.texts() }
        assertTrue(Screen.texts().toString(), "97.00" in Screen.texts())
        // The sheet has a ground of its own: its words read on it, not on the dimmed chat behind.
        assertTrue(readable(Home.text("97.00") as TextView))
        Screen.write(File("target/screens/chat/pronounce"))
        // The polish page: the everyday and the business polish of the turn, one a tab.
        evaluate.binding.radioGroup.getChildAt(2).performClick()
        val polished = listOf("Well, I like coffee.", "I would like to mention that I like coffee.")
        AppState.waitFor { polished.all { p -> Screen.texts().any { p in it } } }
        assertTrue(Screen.texts().toString(), polished.all { p -> Screen.texts().any { p in it } })
        Screen.write(File("target/screens/chat/polish"))

        // The sheet is closed with the back key; a second turn's pronunciation page scores that turn
        // (i 100, want 100, chocolate 80).
        evaluate.requireDialog().onBackPressed()
        talk(chat, "i want chocolate")
        AppState.waitFor { row(chat, "i want chocolate")?.findViewById<TextView>(R.id.tv_grammar)?.isShown == true }
        row(chat, "i want chocolate")!!.findViewById<View>(R.id.tv_grammar).performClick()
        AppState.waitFor { Screen.texts().any { "I want chocolate." in it } }
        val second = chat.supportFragmentManager.fragments.filterIsInstance<com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateDialogFragment>().single()
        second.binding.radioGroup.getChildAt(1).performClick()
        AppState.waitFor { "93.00" in Screen.texts() }
        assertTrue(Screen.texts().toString(), "93.00" in Screen.texts() && "97.00" !in Screen.texts())
    }

    @Test
    fun aFailedReplyIsRetried() {
        val chat = openChat("13800002211")
        ChatRoutes.setAiDown(backend, true)
        send(chat, "Hello there")
        val failed = chat.getString(R.string.label_ai_thinking_fails)
        AppState.waitFor { row(chat, failed) != null && chat.chatViewModel.speaker.value == null }
        ChatRoutes.setAiDown(backend, false)
        MineTab.tap(row(chat, failed)!!.findViewById(R.id.retry_button))
        AppState.waitFor { row(chat, reply("Hello there")) != null && chat.chatViewModel.speaker.value == null }
        assertTrue(Screen.texts().toString(), row(chat, reply("Hello there")) != null && row(chat, failed) == null)
    }

    @Test
    fun endingTheChatMakesAReportWhichTheReviewListShowsAndItsMenuRenamesAndDeletes() {
        val chat = openChat("13800002207")
        val intent = recap(chat)
        assertEquals(com.dorrinia.tantalk.feature.module.main.freetrain.talkreview.TalkReviewActivity::class.java.name, intent.component?.className)
        val review = Robolectric.buildActivity(com.dorrinia.tantalk.feature.module.main.freetrain.talkreview.TalkReviewActivity::class.java, intent)
            .setup().visible().get()
        AppState.waitFor {
            Screen.textsOf(review.window.decorView).let { "Thank you" in it && "I like coffee" in it && "Conversation on scene 1" in it }
        }
        val shown = Screen.textsOf(review.window.decorView)
        assertTrue(shown.toString(), "I like coffee" in shown && "Conversation on scene 1" in shown)

        // The more menu renames the report.
        MineTab.tap(review.binding.ivMore)
        MineTab.tap(Home.text(review.getString(R.string.label_modify_the_title))!!)
        (Home.all(R.id.et_input).single() as EditText).setText("Coffee talk")
        MineTab.tap(Home.all(R.id.tv_confirm).single())
        AppState.waitFor { review.binding.tvTitle.text.toString() == "Coffee talk" }
        assertEquals("Coffee talk", review.binding.tvTitle.text.toString())
        // The report, opened again from the chat's intent, closes by its back.
        val again = Robolectric.buildActivity(com.dorrinia.tantalk.feature.module.main.freetrain.talkreview.TalkReviewActivity::class.java, intent).setup().get()
        MineTab.tap(again.binding.ivBack)
        assertTrue(again.isFinishing)

        // Home's drawer entry lists the report.
        val main = Robolectric.buildActivity(com.dorrinia.tantalk.feature.module.main.MainActivity::class.java).setup().get()
        main.binding.leftNavigationView.linkTalkReview.performClick()
        val list = Robolectric.buildActivity(com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.TalkReviewListActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().visible().get()
        val listed = { lay(list.binding.rvTalkReport); Screen.textsOf(list.window.decorView) }
        AppState.waitFor { "Coffee talk" in listed() }
        assertTrue(listed().toString(), "Coffee talk" in listed())

        // The more menu deletes the report: the report closes and the list no longer has it.
        MineTab.tap(review.binding.ivMore)
        MineTab.tap(Home.text(review.getString(R.string.label_delete))!!)
        MineTab.tap(Home.all(R.id.btn_confirm).single())
        AppState.waitFor { review.isFinishing && "Coffee talk" !in listed() }
        assertTrue(review.isFinishing)
        assertFalse(listed().toString(), "Coffee talk" in listed())
    }

    @Test
    fun aSpeedPickedInTheChatSettingsPlaysTheNextReplyAndIsShownAgain() {
        // On a slow network the voice options (in the system config) are still on their way when Settings is tapped.
        val options = backend.holdBack("/system/config")
        val chat = openChat("13800002212")
        MineTab.tap(chat.binding.btnSettings)
        options.countDown()
        AppState.waitFor { "Fast" in Screen.texts() }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the sheet is laid out
        MineTab.tap(Home.text("Fast")!!)
        MineTab.tap(Home.text(chat.getString(R.string.label_chat_auto_block))!!)
        AppState.waitFor { AppSettings.instance.getTalkSetting()?.autoBlock == true }
        val saved = { kotlinx.coroutines.runBlocking { com.bumptech.glide.c_2.s().getAppSetting().data.appSetting.talkSetting?.speed } }
        AppState.waitFor { saved() == SpeedId.faster }
        assertEquals(SpeedId.faster, saved())
        MineTab.tap(Home.text(chat.getString(R.string.label_close))!!)
        AppState.waitFor { "Fast" !in Screen.texts() }

        // The next reply is read aloud at the picked speed, and the sheet shows it picked again.
        talk(chat, "Hello")
        assertEquals(1.25, chat.chatViewModel.speedSetting.getSpeed(), 0.0)
        // Hidden, as the setting asks, the reply's words are covered until its "Show" is tapped.
        val covered = { row(chat, reply("Hello"))!!.let { r -> r.findViewById<View>(R.id.blur_view).takeIf { it.isShown }?.let { box(it).contains(box(r.findViewById(R.id.tv_content))) } == true } }
        assertTrue(covered())
        MineTab.tap(row(chat, reply("Hello"))!!.findViewById(R.id.tv_block))
        AppState.waitFor { !covered() }
        assertFalse(covered())
        MineTab.tap(chat.binding.btnSettings)
        AppState.waitFor { "Fast" in Screen.texts() }
        assertTrue((Home.text("Fast") as android.widget.RadioButton).isChecked)
    }

    @Test
    fun aVoiceChosenInTheChatSettingsIsSavedAndSpeaksTheNextReply() {
        val chat = openChat("13800002208")
        talk(chat, "Hello")
        MineTab.tap(chat.binding.btnSettings)
        AppState.waitFor { "Emma" in Screen.texts() }
        val settings = chat.supportFragmentManager.fragments
            .filterIsInstance<com.dorrinia.tantalk.feature.module.main.freetrain.chat.chatsetting.ChatSettingDialogFragment>().single()
        settings.requireView().findViewById<View>(R.id.btn_voice).performClick()
        val forResult = shadowOf(chat).nextStartedActivityForResult
        val voices = Robolectric.buildActivity(com.dorrinia.tantalk.feature.module.main.voicelist.VoiceListActivity::class.java, forResult.intent)
            .setup().visible().get()
        val rv = voices.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        Home.tap(Home.text("James")!!)
        AppState.waitFor { backend.requestCount("GET", "/basics_audio/james.wav") == 1 } // its sample plays
        assertEquals(1, backend.requestCount("GET", "/basics_audio/james.wav"))
        voices.onBackPressedDispatcher.onBackPressed()
        shadowOf(chat).receiveResult(forResult.intent, android.app.Activity.RESULT_OK, shadowOf(voices).resultIntent)
        val saved = {
            kotlinx.coroutines.runBlocking { com.bumptech.glide.c_2.s().getAppSetting().data.appSetting.talkSetting?.voiceNameId }
        }
        AppState.waitFor { saved() == "en-US-male" }
        assertEquals("en-US-male", saved())
        AppState.waitFor { "James" in Screen.texts() }
        assertTrue(Screen.texts().toString(), "James" in Screen.texts())
        settings.dismiss()

        // The next reply is spoken in the chosen voice (the stand-in's male voice speaks 1.5 s).
        row(chat, reply("Hello"))!!.findViewById<View>(R.id.tv_play).performClick()
        // The download is written to a temporary file and kept under the reply's id once whole.
        val spoken = { File(chat.cacheDir, "conversation/" + chat.chatViewModel.getCurrentText()).listFiles { f -> f.name.endsWith(".mp3") } }
        AppState.waitFor { spoken()?.isNotEmpty() == true }
        assertEquals(44L + 2 * 16000 * 3 / 2, spoken()!!.single().length())
    }

    @Test
    fun anEmptyTalkReviewListReadsItsMessageUnderItsTitleAndItsBackControlClosesIt() {
        val main = Home.open(backend, "13800002219").get()
        MineTab.tap(main.findViewById(R.id.iv_menu))
        // The drawer slides in as the window draws its frames.
        val root = main.window.decorView
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
        repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); root.draw(frame) }
        val list = MineTab.tap<TalkReviewListActivity>(main, main.binding.leftNavigationView.linkTalkReview)
        val message = list.getString(R.string.label_there_is_no_talk_review_at_this_time)
        AppState.waitFor { lay(list.binding.rvTalkReport); Home.text(message) != null }
        assertTrue(Screen.texts().toString(), Home.text(message) != null)
        assertEquals(listOf<View>(), Home.all(R.id.bt_action) + Home.all(R.id.circular_progress_indicator))
        // The top bar stands above the list: its title first, then the message.
        val title = Home.text(list.getString(R.string.label_talk_review), list.window.decorView)!!
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("title at ${top(title)}, message at ${top(Home.text(message)!!)}", top(title) < top(Home.text(message)!!))
        MineTab.tap(list.findViewById(R.id.iv_back))
        assertTrue(list.isFinishing)
    }

    @Test
    fun translateInAReportShowsTheTranslationAndASecondTapFoldsIt() {
        val review = Robolectric.buildActivity(TalkReviewActivity::class.java, recap(openChat("13800002214"))).setup().get()
        val row = { lay(review.binding.rcvContent).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_content)?.text?.toString() == reply("Thank you") } } }
        AppState.waitFor { row() != null }
        MineTab.tap(row()!!.findViewById(R.id.tv_translate))
        val translation = { row()!!.findViewById<TextView>(R.id.tv_translation) }
        AppState.waitFor { translation().isShown && translation().text.toString() == "[translated] " + reply("Thank you") }
        assertEquals("[translated] " + reply("Thank you"), translation().text.toString())
        assertTrue(translation().isShown)
        MineTab.tap(row()!!.findViewById(R.id.tv_translate))
        assertFalse(translation().isShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theScenesTopBarKeepsItsTitleClearOfMyConversations() {
        val main = Home.open(backend, "13800002215").get()
        AppState.waitFor { Home.all(R.id.more_view).isNotEmpty() }
        val scenes = MineTab.tap<com.dorrinia.tantalk.feature.module.main.freetrain.chatscenes.ChatScenesActivity>(main, Home.all(R.id.more_view)[0])
        val title = scenes.findViewById<TextView>(R.id.title)
        val right = scenes.findViewById<TextView>(R.id.right_text)
        assertEquals(scenes.getString(R.string.label_conversation_practice), title.text.toString())
        assertTrue("the title ends at ${title.right}, \"My conversations\" starts at ${right.left}", title.right <= right.left)
    }
}
