/*
 * Wraps a layout whose only view is a TextView that serves as both the root and the content text.
 * inflate builds that view, and bind checks it for null and wraps it.
 */
package com.dorrinia.tantalk.databinding;

import com.dorrinia.tantalk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSentenceRhythmsBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView contentText;

  public FragmentSentenceRhythmsBinding(@NonNull TextView root, @NonNull TextView contentText) {
    this.root = root;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSentenceRhythmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentenceRhythmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sentence_rhythms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentenceRhythmsBinding bind(@NonNull View rootView) {
    // The check runs even though the parameter is marked NonNull, because the annotation alone
    // does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is done, because the root is itself the content view. As a result, root and
    // contentText refer to the same TextView, and a root of any other type fails this cast.
    TextView contentText = (TextView) rootView;

    return new FragmentSentenceRhythmsBinding((TextView) rootView, contentText);
  }
}
