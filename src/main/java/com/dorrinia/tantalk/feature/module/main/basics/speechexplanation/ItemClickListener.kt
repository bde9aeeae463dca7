/*
 * Routes a row click to an action chosen by type, casting owner and item to the types that branch
 * expects, so callers must pair them correctly or the click throws ClassCastException. For type 0
 * it selects one speech explanation, copies its texts into the activity's binding, may re-anchor
 * the list the first time the player panel appears, then loads and plays its video. Types 1 and 2
 * forward to the chat adapter's listener, and any other type opens TalkReviewActivity for a NORMAL
 * report.
 */
package com.dorrinia.tantalk.feature.module.main.basics.speechexplanation

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessageAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreview.TalkReviewActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.TalkReviewListAdapter
import com.dorrinia.tantalk.model.Report
import com.dorrinia.tantalk.model.ReportStatus
import com.dorrinia.tantalk.model.SpeechExplanation

/**
 * Shared click listener; [type] selects the action: 0 selects a speech explanation,
 * 1 and 2 forward chat help / AI messages, anything else opens a talk review report.
 */
class ItemClickListener(
    val owner: Any,
    val item: Any,
    val position: Int,
    val type: Int,
) : View.OnClickListener {

    /**
     * Reorders the arguments so chat adapters pass position before the message; the adapter
     * becomes owner and the message becomes item.
     */
    constructor(adapter: ChatMessageAdapter, position: Int, message: ChatMessage, type: Int) :
        this(adapter, message, position, type)

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val listener = (owner as SpeechExplanationAdapter).selectionListener ?: return
                val explanation = item as SpeechExplanation
                // A click on the already selected row does nothing, so its video is not restarted.
                if (explanation.isSelect) return

                // listener.target must be the adapter and listener.payload the activity, or these
                // casts throw.
                val adapter = listener.target as SpeechExplanationAdapter
                // Clearing every item before marking the clicked one leaves it the only selected
                // item in the list; notifyDataSetChanged then rebinds all rows to show that.
                adapter.items.forEach { (it as SpeechExplanation).isSelect = false }
                explanation.isSelect = true
                adapter.notifyDataSetChanged()

                val activity = listener.payload as SpeechExplanationActivity
                val speechVideo = explanation

                with(activity.binding) {
                    tvTitle.text = speechVideo.title

                    tvDescription.text = speechVideo.description

                    tvWords.text = speechVideo.wordExample

                    tvSentence.text = speechVideo.sentence

                    val playerParent = playerViewParent
                    // The layout shift below runs only once, on the first selection, while the
                    // player panel is still hidden.
                    if (playerParent.visibility != View.VISIBLE) {
                        playerParent.visibility = View.VISIBLE

                        val linearLayoutManager = rvSpeechExplanation.layoutManager as LinearLayoutManager
                        // findViewByPosition gives null when the row is not laid out, which counts
                        // as offset 0 and skips the shift.
                        val offset = linearLayoutManager.findViewByPosition(position)?.top ?: 0

                        // 16:9 player height plus the top spacing
                        val threshold = ScreenUtils.getScreenWidth() * 9.0 / 16 +
                            activity.resources.getDimensionPixelSize(R.dimen.spacing_72)
                        // Example: on a 1080 px wide screen the player is 607.5 px tall; if
                        // spacing_72 is 189 px the threshold is 796.5, so a row whose top is at
                        // 900 triggers the shift and one at 700 does not.
                        if (offset > threshold) {
                            clRoot.let {
                                val set = ConstraintSet()
                                set.clone(it)
                                // Re-anchors the list's top edge to the toolbar's bottom edge.
                                set.clear(R.id.rv_speech_explanation, ConstraintSet.TOP)
                                set.connect(R.id.rv_speech_explanation, ConstraintSet.TOP, R.id.toolbar,
                                    ConstraintSet.BOTTOM)
                                set.applyTo(it)
                            }

                            // Together with the re-anchoring, list content starts at the threshold
                            // below the toolbar; toInt drops the fraction.
                            rvSpeechExplanation.setPadding(rvSpeechExplanation.paddingLeft, threshold.toInt(),
                                rvSpeechExplanation.paddingRight, rvSpeechExplanation.paddingBottom)
                        }
                    }
                }

                // player is nullable, so when it is null the texts still update but nothing plays.
                val item = MediaItem.fromUri(speechVideo.videoUrl)
                activity.player?.setMediaItem(item)
                activity.player?.prepare()
                activity.player?.play()
            }

            1 -> (owner as ChatMessageAdapter).listener?.onHelpClick(item as ChatMessage.Help)

            2 -> (owner as ChatMessageAdapter).listener?.onAiMessageClick(position, item as ChatMessage.AI)

            else -> if ((owner as Report).status == ReportStatus.NORMAL) {
                // Here owner is the Report and item the list adapter, the reverse of the other
                // branches; reports in any other status ignore the click.
                val listener = (item as TalkReviewListAdapter).itemListener ?: return
                val activity = listener.activity
                // The report is read again from the activity's adapter by position rather than
                // taken from owner, so position must still match the current list.
                val report = activity.adapter.items[position]

                val intent = Intent(activity, TalkReviewActivity::class.java)
                intent.putExtra("report_id", report.id)
                intent.putExtra("title", report.title)
                activity.startActivity(intent)
            }
        }
    }
}
