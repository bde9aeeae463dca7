/*
 * Binds the sentence-tips layout, a LinearLayout root with two TextViews. inflate builds the
 * layout and calls bind, while bind checks phonetic_view and then rhythms_view. It throws a
 * NullPointerException naming the first absent id, so a returned instance always holds both views.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_sentence_tips.
 */
public final class FragmentSentenceTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView phoneticView;

  @NonNull
  public final TextView rhythmsView;

  /**
   * phoneticView and rhythmsView are both TextViews, so their order here and in bind's call must
   * match or each field gets the other view.
   */
  public FragmentSentenceTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneticView, @NonNull TextView rhythmsView) {
    this.rootView = rootView;
    this.phoneticView = phoneticView;
    this.rhythmsView = rhythmsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentenceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentenceTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always off during inflation, so the result is the layout root itself; parent, if
    // given, only shapes its layout parameters, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sentence_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentenceTipsBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // A missing view breaks to the error path with id still naming it; finding both returns from
    // inside the block.
    missingId: {
      id = R.id.phonetic_view;
      TextView phoneticView = ViewBindings.findChildViewById(rootView, id);
      if (phoneticView == null) {
        break missingId;
      }

      id = R.id.rhythms_view;
      TextView rhythmsView = ViewBindings.findChildViewById(rootView, id);
      if (rhythmsView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentSentenceTipsBinding((LinearLayout) rootView, phoneticView, rhythmsView);
    }
    // If phonetic_view is missing, rhythms_view is never looked up, so the message names only
    // com.dorrinia.tantalk:id/phonetic_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
