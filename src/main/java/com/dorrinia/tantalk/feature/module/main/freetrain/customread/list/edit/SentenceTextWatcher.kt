/*
 * Keeps a sentence row and its list item in step. After each edit it shows the clear icon only
 * while the field is focused and not blank, copies the text into the adapter item at the holder's
 * bound position, then calls the adapter's itemCallback if one is set. The other two TextWatcher
 * callbacks do nothing.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

class SentenceTextWatcher(
    val holder: PracticeSentenceAdapter.VH,
    val editText: EditText,
    val adapter: PracticeSentenceAdapter
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val ivClear: View = holder.binding.ivClear
        // Whitespace-only text counts as blank, so it hides the icon.
        val showClear = editText.isFocused && !editText.text.isBlank()
        ivClear.visibility = if (showClear) View.VISIBLE else View.GONE
        // bindingAdapterPosition is NO_POSITION (-1) while the holder is unbound, which would
        // index out of range here, so the write is skipped then.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.items[position].sentence = editText.text.toString()
        adapter.itemCallback?.invoke()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
