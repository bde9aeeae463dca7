/*
 * Binds item_grammar_error, whose root is a SelectableTextView. No ids are looked up, and the root
 * is stored twice, as rootView and as correctionText.
 */
package com.dorrinia.tantalk.databinding;

import com.dorrinia.tantalk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorrinia.tantalk.core.widget.SelectableTextView;

public final class ItemGrammarErrorBinding implements ViewBinding {
  public final SelectableTextView rootView;

  public final SelectableTextView correctionText;

  public ItemGrammarErrorBinding(SelectableTextView rootView,
      SelectableTextView correctionText) {
    this.rootView = rootView;
    this.correctionText = correctionText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grammar_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarErrorBinding bind(@NonNull View rootView) {
    // Rejects null before the two casts below, which would otherwise pass it through into both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // correctionText is the root view itself, so the two fields always refer to one object.
    SelectableTextView correctionText = (SelectableTextView) rootView;

    return new ItemGrammarErrorBinding((SelectableTextView) rootView, correctionText);
  }
}
