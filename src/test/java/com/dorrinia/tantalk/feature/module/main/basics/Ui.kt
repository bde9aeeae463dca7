/*
 * Helpers for the Basics tests. They find a visible TextView by exact text across the window roots
 * and click it the way a user would. Other helpers open the vocabulary types screen from an
 * intent, fetch a RecyclerView holder after scrolling to it, and walk from the types screen to the
 * first word card. tap waits for its text through shown, then climbs the view's parents to the
 * first one with a click listener. firstWordCard chains openTypes, tap, a list built from the
 * started intent, and a tap on its first row, waiting for loading at each step.
 */
package com.dorrinia.tantalk.feature.module.main.basics

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryActivity
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryFragment
import com.dorrinia.tantalk.feature.module.main.basics.glossarylist.GlossaryListActivity
import com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype.PracticeVocTypesActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.model.PracticeType
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Finds shown texts in every window and taps them as a user does (the nearest clickable view). */
object Ui {
    /**
     * The roots are searched from last to first. If two roots show the same text, the view in the
     * later root is returned.
     */
    fun shown(text: String): TextView? = Screen.roots().reversed().firstNotNullOfOrNull { find(it, text) }

    /**
     * A depth-first search that skips any view that is not shown, together with everything under
     * it. Only the whole text matches, so "IPA" does not match "IPA chart".
     */
    private fun find(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Waits until text is shown, then clicks it or its nearest ancestor with a click listener. */
    fun tap(text: String) {
        AppState.waitFor { shown(text) != null }
        // If the text still is not shown after the wait, the test fails and lists the texts that
        // are on screen.
        var view: View? = shown(text) ?: error("\"$text\" is not shown; the screen shows ${Screen.texts()}")
        // Climbs from the text to an ancestor that can take the click, for example a row that
        // holds the label. The climb ends at null once a parent is not a View.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: error("nothing handles a tap on \"$text\"")).performClick()
    }

    /** The vocabulary or slang types, opened as the Basics tab's entries open them (c_2.c). */
    fun openTypes(type: PracticeType, title: String): PracticeVocTypesActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The type is cast to Parcelable so the Parcelable overload of putExtra is chosen.
        val intent = Intent().setClassName(context, PracticeVocTypesActivity::class.java.name)
            .putExtra("KEY_FOLLOW_UP_TYPE", type as Parcelable).putExtra("KEY_TITLE", title)
        // setup() takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(PracticeVocTypesActivity::class.java, intent).setup().get()
    }

    fun holderAt(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list scrolls first and the wait lets layout happen.
        list.scrollToPosition(position)
        AppState.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** The card of the first everyday word ("apple"), reached from the vocabulary types through the word list. */
    fun firstWordCard(): GlossaryFragment {
        val types = openTypes(PracticeType.common, "Vocabulary")
        tap("Everyday common words")
        // Robolectric records the intent but does not start the activity, so the list is built
        // from the intent the types screen started.
        val list = Robolectric.buildActivity(GlossaryListActivity::class.java, shadowOf(types).nextStartedActivity).setup().get()
        // The holder for position 0 is requested only after loading finishes.
        AppState.waitFor { list.viewModel.loadFinished.value == true }
        val card = MineTab.tap<GlossaryActivity>(list, holderAt(list.binding.rvGlossary, 0).itemView.findViewById(R.id.container))
        AppState.waitFor { card.supportFragmentManager.fragments.any { it is GlossaryFragment && it.isResumed } }
        // first throws if no page holds "apple", which fails the test.
        return card.supportFragmentManager.fragments.filterIsInstance<GlossaryFragment>().first { it.glossary.word == "apple" }
    }
}
