/*
 * Packs many unrelated one-argument callbacks into one class: an integer kind picks a branch, and
 * three untyped captured values (second, first, third) are cast inside that branch to the types it
 * needs. Most branches take a producer function as the argument and check that a word has
 * phonetics, detail and an IPA list. They then build a word scoring dialog from a score's input
 * and ShengTong flag, attach a ReadAlongDismissListener wrapping the producer, and show the dialog
 * on a fragment manager taken from the captured host. The other branches play an audio file,
 * recolor a sentence row by position, or act on a menu choice for a practice item. Every cast runs
 * only when invoke is called, so a caller must pair each kind with captured values of exactly the
 * runtime types its branch expects.
 */
package androidx.room.support

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.databinding.ItemHearSentenceBinding
import com.dorrinia.tantalk.feature.module.main.basics.glossary.StateActionHandler
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ReadAlongAdapter
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ReadAlongDismissListener
import com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring.SentenceScoringDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenAdapter
import com.dorrinia.tantalk.feature.module.main.common.WordScoringDialogFactory
import com.dorrinia.tantalk.feature.module.main.common.WordScoringDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.CustomReadDetailAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.CustomReadScoringFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.CustomReadListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.MenuItem2
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.PinDiyPracticeCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.UnpinDiyPracticeCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit.EditPracticeFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore.ExploreMrrsAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record.CorrectedAmReadingsAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.ReadingReleaseFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.model.CorrectedSentence
import com.dorrinia.tantalk.model.DailySentenceDetail
import com.dorrinia.tantalk.model.DiyPractice
import com.dorrinia.tantalk.model.MorningReadingRecord
import com.dorrinia.tantalk.model.ScoreInfo
import com.dorrinia.tantalk.model.TextColor
import com.dorrinia.tantalk.model.WordDetail
import app.customread.DispatchLambda
import app.media.AudioPlayer
import app.media.AudioPlayerManager
import app.media.PlayParams
import java.io.File
import ui.dialog.AlertDialogBuilder

/**
 * Implements the function type (Any?) -> Any?, so an instance can be passed wherever a
 * one-argument lambda is expected. The primary constructor order is second, kind, first, third,
 * not first, second, third. Values put in the wrong slots are not caught at construction; they
 * surface as a ClassCastException when invoke reaches that branch's cast.
 */
class ScoringClickHandler(
    second: Any?, val kind: Int,
    first: Any?,
    third: Any?
) : (Any?) -> Any? {

    /**
     * The three slots have no fixed meaning; their types depend on kind. For example, second is a
     * ReadAlongAdapter for kind 1 but a ScoreInfo for kind 2. None of them is reassigned after
     * init.
     */
    val second: Any?
    val first: Any?
    val third: Any?

    init {
        // The constructor parameters shadow the properties of the same name, so each assignment
        // needs the explicit this to reach the property.
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Convenience constructor for the audio branch. It always sets kind 4 and routes the activity
     * to first, the string to second and the handler to third, which are exactly the slots branch
     * 4 casts.
     */
    constructor(first: AppCompatActivity, second: String, third: StateActionHandler) : this(
        second,
        4,
        first,
        third
    )

    /**
     * Every branch returns Unit, including the ones that quietly skip showing anything. Kind 0
     * (Room's own SQL callback, unreachable from the app) is left out.
     */
    override fun invoke(arg: Any?): Any? {
        // kind selects the handler; second, first and third hold the values it captured
        return when (kind) {
            // Read-along word tap: second is the ReadAlongAdapter, first the sentence ScoreInfo
            // and third the tapped WordDetail. The dialog appears only when the adapter has a
            // listener and the word carries phonetics, detail and an IPA list; if any of these is
            // missing the branch does nothing.
            1 -> {
                // The argument is the producer that the dismiss listener will wrap. A non-function
                // argument fails this cast before any null check runs.
                val producerFunction = arg as () -> Any?
                val adapter = second as ReadAlongAdapter
                // The listener is read once into a local, so the null check and the later activity
                // lookup both use the same reference.
                val target = adapter.listener
                if (target == null) {
                    Unit
                } else {
                    val info = first as ScoreInfo
                    val input = info.input
                    val isShengTong = info.isShengTong
                    val data = third as WordDetail
                    val vocabulary = data.vocabulary
                    val phonetics = data.phonetics
                    // The word fields are checked in the order phonetics, detail, then ipaList,
                    // and the first null stops the branch. For instance, a word with phonetics and
                    // detail but a null ipaList passes two checks and still shows nothing.
                    // Vocabulary is passed on without any check.
                    if (phonetics == null) {
                        Unit
                    } else {
                        val detail = data.detail
                        if (detail == null) {
                            Unit
                        } else {
                            val ipaList = data.ipaList
                            if (ipaList == null) {
                                Unit
                            } else {
                                // The factory receives the input and flag from the score plus the
                                // word's four fields. Every dialog branch below uses this same
                                // argument order.
                                val dialog = WordScoringDialogFactory.newInstance(
                                    WordScoringDialogFragment.ScoreInfo(
                                        input,
                                        vocabulary,
                                        phonetics,
                                        detail,
                                        ipaList,
                                        isShengTong
                                    )
                                ).apply {
                                    // Each dialog branch gives ReadAlongDismissListener its own
                                    // first argument: 0 here, then 1 through 8 in the later
                                    // branches, always paired with that branch's producer.
                                    dismissListener = ReadAlongDismissListener(0, producerFunction)
                                }
                                // The dialog is shown on the host activity's support fragment
                                // manager with a null tag. Nothing here checks whether a dialog is
                                // already showing, and the dialog cannot be looked up by tag
                                // afterwards.
                                dialog.show(target.activity.supportFragmentManager, null)
                                Unit
                            }
                        }
                    }
                }
            }

            // Variant hosted by a SentenceScoringDialogFragment: second is the ScoreInfo, first
            // the WordDetail and third the host fragment. No adapter listener is consulted, so
            // only the three word fields decide whether the dialog appears.
            2 -> {
                val producerFunction = arg as () -> Any?
                val info = second as ScoreInfo
                val input = info.input
                val data = first as WordDetail
                val vocabulary = data.vocabulary
                val phonetics = data.phonetics
                if (phonetics == null) {
                    Unit
                } else {
                    val detail = data.detail
                    if (detail == null) {
                        Unit
                    } else {
                        val ipaList = data.ipaList
                        if (ipaList == null) {
                            Unit
                        } else {
                            // Unlike kinds 1 and 3, this branch reads the flag only after all null
                            // checks have passed.
                            val isShengTong = info.isShengTong
                            val dialog = WordScoringDialogFactory.newInstance(
                                WordScoringDialogFragment.ScoreInfo(
                                    input,
                                    vocabulary,
                                    phonetics,
                                    detail,
                                    ipaList,
                                    isShengTong
                                )
                            ).apply {
                                dismissListener = ReadAlongDismissListener(1, producerFunction)
                            }
                            val fragment = third as SentenceScoringDialogFragment
                            // The dialog goes on the host fragment's child fragment manager, so it
                            // belongs to that sentence dialog rather than to the activity. The
                            // branch's value is the Unit that show returns.
                            dialog.show(fragment.childFragmentManager, null)
                        }
                    }
                }
            }

            // Same flow as kind 1, but for a SpokenAdapter. Here the dialog is hosted on a
            // fragment taken from the adapter's listener instead of an activity.
            3 -> {
                val producerFunction = arg as () -> Any?
                val adapter = second as SpokenAdapter
                val target = adapter.listener
                if (target == null) {
                    Unit
                } else {
                    val info = first as ScoreInfo
                    val input = info.input
                    val isShengTong = info.isShengTong
                    val data = third as WordDetail
                    val vocabulary = data.vocabulary
                    val phonetics = data.phonetics
                    if (phonetics == null) {
                        Unit
                    } else {
                        val detail = data.detail
                        if (detail == null) {
                            Unit
                        } else {
                            val ipaList = data.ipaList
                            if (ipaList == null) {
                                Unit
                            } else {
                                val dialog = WordScoringDialogFactory.newInstance(
                                    WordScoringDialogFragment.ScoreInfo(
                                        input,
                                        vocabulary,
                                        phonetics,
                                        detail,
                                        ipaList,
                                        isShengTong
                                    )
                                ).apply {
                                    dismissListener = ReadAlongDismissListener(2, producerFunction)
                                }
                                // The dialog is shown on the listener's fragment's child fragment
                                // manager, not an activity's.
                                dialog.show(target.fragment.childFragmentManager, null)
                                Unit
                            }
                        }
                    }
                }
            }

            // Plays the File passed as the argument, using its absolute path. The activity, string
            // and handler come from the slots filled by the secondary constructor. There is no
            // guard here: a null or non-File argument makes the cast throw.
            4 -> {
                AudioPlayerManager.playFile(
                    first as AppCompatActivity,
                    (arg as File).absolutePath,
                    1.0,
                    second as String,
                    third as StateActionHandler,
                )
                Unit
            }

            // Custom-read detail variant: the host comes from the CustomReadDetailAdapter's
            // adapterActivity, and nothing is shown while that is null.
            5 -> {
                val producerFunction = arg as () -> Any?
                val adapter = second as CustomReadDetailAdapter
                val target = adapter.adapterActivity
                if (target == null) {
                    Unit
                } else {
                    val info = first as ScoreInfo
                    val input = info.input
                    val isShengTong = info.isShengTong
                    val data = third as WordDetail
                    val vocabulary = data.vocabulary
                    val phonetics = data.phonetics
                    if (phonetics == null) {
                        Unit
                    } else {
                        val detail = data.detail
                        if (detail == null) {
                            Unit
                        } else {
                            val ipaList = data.ipaList
                            if (ipaList == null) {
                                Unit
                            } else {
                                val dialog = WordScoringDialogFactory.newInstance(
                                    WordScoringDialogFragment.ScoreInfo(
                                        input,
                                        vocabulary,
                                        phonetics,
                                        detail,
                                        ipaList,
                                        isShengTong
                                    )
                                ).apply {
                                    dismissListener = ReadAlongDismissListener(3, producerFunction)
                                }
                                dialog.show(target.activity.supportFragmentManager, null)
                                Unit
                            }
                        }
                    }
                }
            }

            // Like kind 2, but for a CustomReadScoringFragment host. The argument is never read,
            // and no dismiss listener is set on this dialog.
            6 -> {
                val info = second as ScoreInfo
                val input = info.input
                val data = first as WordDetail
                val vocabulary = data.vocabulary
                val phonetics = data.phonetics
                if (phonetics == null) {
                    Unit
                } else {
                    val detail = data.detail
                    if (detail == null) {
                        Unit
                    } else {
                        val ipaList = data.ipaList
                        if (ipaList == null) {
                            Unit
                        } else {
                            val isShengTong = info.isShengTong
                            val dialog = WordScoringDialogFactory.newInstance(
                                WordScoringDialogFragment.ScoreInfo(
                                    input,
                                    vocabulary,
                                    phonetics,
                                    detail,
                                    ipaList,
                                    isShengTong
                                )
                            )
                            val fragment = third as CustomReadScoringFragment
                            // Shown on the scoring fragment's child fragment manager.
                            dialog.show(fragment.childFragmentManager, null)
                        }
                    }
                }
            }

            // Recolors one sentence row. The argument is a nullable index, second is the
            // CustomReadHearAdapter supplying the context, first is the row's holder, and third is
            // its binding.
            7 -> {
                val index = arg as Int?
                val adapter = second as CustomReadHearAdapter
                // A row is highlighted when the index equals the holder's absoluteAdapterPosition.
                // For example, index 2 on the holder at position 2 gives R.color.primary to both
                // texts. Index 5, or a null index, gives on_surface_main to the original and
                // on_surface_unavailable to the translation.
                val outColor = ContextCompat.getColor(
                    adapter.context,
                    if (index == (first as CustomReadHearAdapter.VH).absoluteAdapterPosition) R.color.primary else R.color.on_surface_main,
                )
                (third as ItemHearSentenceBinding).tvOriginal.setTextColor(outColor)
                (third as ItemHearSentenceBinding).tvTranslation.setTextColor(
                    ContextCompat.getColor(
                        adapter.context,
                        if (index == (first as CustomReadHearAdapter.VH).absoluteAdapterPosition) R.color.primary else R.color.on_surface_unavailable
                    )
                )
                Unit
            }

            // Menu choice for a practice item. The argument is the tapped position in the
            // MenuItem2 list held in second, and a position outside that list throws
            // IndexOutOfBoundsException. The item's title is compared with string resource ids,
            // and a title matching none of them does nothing.
            8 -> {
                val position = arg as Int
                val item = second as List<MenuItem2>
                val actionResId = item[position].title
                val activity = first as CustomReadListActivity
                val practice = third as DiyPractice
                when (actionResId) {
                    R.string.label_unpin -> {
                        // Pin and unpin both build a coroutine object from the activity's view
                        // model and the practice, then pass it to BaseUtils.launchInViewModelScope
                        // with that same view model.
                        val model = activity.viewModel
                        val coroutine = UnpinDiyPracticeCoroutine(model, practice)
                        BaseUtils.launchInViewModelScope(model) { coroutine() }
                    }

                    R.string.label_edit -> {
                        // Only the practice id goes to the edit sheet, under the key
                        // KEY_PRACTICE_ID, which the receiving fragment has to read by that exact
                        // name.
                        val practiceId = practice.id
                        EditPracticeFragment().apply {
                            arguments = Bundle().apply { putString("KEY_PRACTICE_ID", practiceId) }
                            show(activity.supportFragmentManager, null)
                        }
                    }

                    R.string.label_pin -> {
                        val model = activity.viewModel
                        val coroutine = PinDiyPracticeCoroutine(model, practice)
                        BaseUtils.launchInViewModelScope(model) { coroutine() }
                    }

                    R.string.label_delete -> {
                        // Delete does not act immediately; it opens a confirmation dialog. The
                        // positive button, drawn in the error color, carries a DispatchLambda
                        // built from the activity, the practice and 8. The negative button has
                        // only its label.
                        AlertDialogBuilder(activity).apply {
                            setMessage(activity.getString(R.string.label_delete_diy_practice_tips))
                            setPositiveButton(
                                R.string.label_delete,
                                TextColor.Resource(R.color.error),
                                DispatchLambda(
                                    activity,
                                    practice,
                                    8,
                                )
                            )
                            setNegativeButton(R.string.label_cancel)
                        }.create().show()
                    }

                    else -> Unit
                }
                // The value of the inner when is discarded, so this branch always returns Unit.
                Unit
            }

            // Explore variant: the adapter's primaryListener must be non-null, and first is a
            // MorningReadingRecord instead of a bare ScoreInfo.
            9 -> {
                val producerFunction = arg as () -> Any?
                val adapter = second as ExploreMrrsAdapter
                val listener = adapter.primaryListener
                if (listener == null) {
                    Unit
                } else {
                    val record = first as MorningReadingRecord
                    // The input and flag come from the record's own scoreInfo, so first must be
                    // the same record whose word is being scored.
                    val input = record.scoreInfo.input
                    val isShengTong = record.scoreInfo.isShengTong
                    val data = third as WordDetail
                    val vocabulary = data.vocabulary
                    val phonetics = data.phonetics
                    if (phonetics == null) {
                        Unit
                    } else {
                        val detail = data.detail
                        if (detail == null) {
                            Unit
                        } else {
                            val ipaList = data.ipaList
                            if (ipaList == null) {
                                Unit
                            } else {
                                val dialog = WordScoringDialogFactory.newInstance(
                                    WordScoringDialogFragment.ScoreInfo(
                                        input,
                                        vocabulary,
                                        phonetics,
                                        detail,
                                        ipaList,
                                        isShengTong
                                    )
                                ).apply {
                                    dismissListener = ReadAlongDismissListener(4, producerFunction)
                                }
                                dialog.show(listener.fragment.childFragmentManager, null)
                                Unit
                            }
                        }
                    }
                }
            }

            // Corrections variant: the adapter's itemCallback must be non-null, and the score is
            // taken from the CorrectedSentence in first.
            10 -> {
                val producerFunction = arg as () -> Any?
                val adapter = second as CorrectedAmReadingsAdapter
                val callback = adapter.itemCallback
                if (callback == null) {
                    Unit
                } else {
                    val sentence = first as CorrectedSentence
                    val input = sentence.scoreInfo.input
                    val isShengTong = sentence.scoreInfo.isShengTong
                    val data = third as WordDetail
                    val vocabulary = data.vocabulary
                    val phonetics = data.phonetics
                    if (phonetics == null) {
                        Unit
                    } else {
                        val detail = data.detail
                        if (detail == null) {
                            Unit
                        } else {
                            val ipaList = data.ipaList
                            if (ipaList == null) {
                                Unit
                            } else {
                                val dialog = WordScoringDialogFactory.newInstance(
                                    WordScoringDialogFragment.ScoreInfo(
                                        input,
                                        vocabulary,
                                        phonetics,
                                        detail,
                                        ipaList,
                                        isShengTong
                                    )
                                ).apply {
                                    dismissListener = ReadAlongDismissListener(5, producerFunction)
                                }
                                // Shown on the callback's fragment's child fragment manager.
                                dialog.show(callback.fragment.childFragmentManager, null)
                                Unit
                            }
                        }
                    }
                }
            }

            // Same checks as kind 2, but third is an AmReadingDetailActivity, and the dialog goes
            // on that activity's support fragment manager.
            11 -> {
                val producerFunction = arg as () -> Any?
                val info = second as ScoreInfo
                val input = info.input
                val data = first as WordDetail
                val vocabulary = data.vocabulary
                val phonetics = data.phonetics
                if (phonetics == null) {
                    Unit
                } else {
                    val detail = data.detail
                    if (detail == null) {
                        Unit
                    } else {
                        val ipaList = data.ipaList
                        if (ipaList == null) {
                            Unit
                        } else {
                            val isShengTong = info.isShengTong
                            val dialog = WordScoringDialogFactory.newInstance(
                                WordScoringDialogFragment.ScoreInfo(
                                    input,
                                    vocabulary,
                                    phonetics,
                                    detail,
                                    ipaList,
                                    isShengTong
                                )
                            ).apply {
                                dismissListener = ReadAlongDismissListener(6, producerFunction)
                            }
                            val fragment = third as AmReadingDetailActivity
                            dialog.show(fragment.supportFragmentManager, null)
                        }
                    }
                }
            }

            // Same checks as kind 2, but hosted by a ReadingReleaseFragment.
            12 -> {
                val producerFunction = arg as () -> Any?
                val info = second as ScoreInfo
                val input = info.input
                val data = first as WordDetail
                val vocabulary = data.vocabulary
                val phonetics = data.phonetics
                if (phonetics == null) {
                    Unit
                } else {
                    val detail = data.detail
                    if (detail == null) {
                        Unit
                    } else {
                        val ipaList = data.ipaList
                        if (ipaList == null) {
                            Unit
                        } else {
                            val isShengTong = info.isShengTong
                            val dialog = WordScoringDialogFactory.newInstance(
                                WordScoringDialogFragment.ScoreInfo(
                                    input,
                                    vocabulary,
                                    phonetics,
                                    detail,
                                    ipaList,
                                    isShengTong
                                )
                            ).apply {
                                dismissListener = ReadAlongDismissListener(7, producerFunction)
                            }
                            val fragment = third as ReadingReleaseFragment
                            // Uses the host fragment's parent fragment manager, so the word dialog
                            // sits beside that fragment rather than inside it.
                            dialog.show(fragment.parentFragmentManager, null)
                        }
                    }
                }
            }

            // Daily-sentence variant: second is a DailySentenceDetail and third an
            // AmReadingActivity.
            13 -> {
                val producerFunction = arg as () -> Any?
                val code = AmReadingActivity.DEFAULT_TAB
                val record = second as DailySentenceDetail
                // scoreInfo is nullable here and is forced with !!. A record without a score
                // therefore throws NullPointerException before any word field is checked.
                val input = record.scoreInfo!!.input
                // The four word fields are copied into a local anonymous object, and the checks
                // and the dialog read them from that object. The values are the same as reading
                // the WordDetail directly.
                val data = (first as WordDetail).let {
                    object {
                        val vocabulary = it.vocabulary
                        val phonetics = it.phonetics
                        val detail = it.detail
                        val ipaList = it.ipaList
                    }
                }
                if (data.phonetics == null) {
                    Unit
                } else {
                    if (data.detail == null) {
                        Unit
                    } else {
                        if (data.ipaList == null) {
                            Unit
                        } else {
                            val isShengTong = record.scoreInfo!!.isShengTong
                            val dialog = WordScoringDialogFactory.newInstance(
                                WordScoringDialogFragment.ScoreInfo(
                                    input,
                                    data.vocabulary,
                                    data.phonetics,
                                    data.detail,
                                    data.ipaList,
                                    isShengTong
                                )
                            ).apply {
                                dismissListener = ReadAlongDismissListener(8, producerFunction)
                            }
                            val activity = third as AmReadingActivity
                            // Shown on the activity's support fragment manager. Its dismiss
                            // listener carries 8, the last number used by the dialog branches.
                            dialog.show(activity.supportFragmentManager, null)
                        }
                    }
                }
            }

            else -> {
                // Catches every kind not matched above, including 0 and any negative or larger
                // value. An unexpected kind therefore lands here, and it fails at this cast unless
                // second happens to be a Sentence.
                val record = second as DailySentenceDetail.Sentence
                // The sentence's id becomes the audio id, and the AudioPlayer in first receives
                // play events. Every other PlayParams field keeps its default.
                val playParams = PlayParams(audioId = record.id, onPlayListener = first as AudioPlayer)
                // The activity in third hosts playback of the argument File, which is passed by
                // its absolute path.
                AudioPlayerManager.playWithParams(
                    third as AppCompatActivity,
                    (arg as File).absolutePath,
                    playParams
                )
                Unit
            }
        }
    }
}
