package com.dorrinia.tantalk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorrinia.tantalk.core.widget.SelectableTextView;

/**
 * Both the root and the correction text are SelectableTextView instances, each kept in its own
 * field.
 */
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
}
