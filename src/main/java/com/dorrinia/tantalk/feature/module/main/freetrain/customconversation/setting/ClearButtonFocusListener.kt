/*
 * Shows a row's clear icon only while its EditText has focus and holds non-blank text. The holder
 * is untyped, and the type code picks which class it is cast to and which binding icon is toggled;
 * SettingTextWatcher applies the same visibility rule when the text changes, so together they keep
 * the icon current.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit.EditPracticeFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit.PracticeSentenceAdapter

class ClearButtonFocusListener(
    private val holder: Any,
    private val editText: EditText,
    private val type:Int = 0
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Types 0 to 2 each name one holder class; any other value falls to
        // PracticeSentenceAdapter.VH, and a holder of another class makes the cast throw.
        when(type){
            0->{ //CustomConversationConfigAdapter.SingleVH
                (holder as CustomConversationConfigAdapter.SingleVH).binding.ivClear.isVisible = hasFocus && editText.text.isNotBlank()
            }
            1->{ //CustomConversationSettingSubItemAdapter.VH
                (holder as CustomConversationSettingSubItemAdapter.VH).binding.ivClear.isVisible = hasFocus && editText.text.isNotBlank()
            }
            2->{ //EditPracticeFragment
                (holder as EditPracticeFragment).binding.ivClearTitle.isVisible = hasFocus && editText.text.isNotBlank()
            }
            else->{//PracticeSentenceAdapter.VH
                (holder as PracticeSentenceAdapter.VH).binding.ivClear.isVisible = hasFocus && editText.text.isNotBlank()
            }
        }
    }
}
