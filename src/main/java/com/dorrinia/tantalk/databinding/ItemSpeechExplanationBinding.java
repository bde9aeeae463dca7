/*
 * Binds the item_speech_explanation layout: a LinearLayout root with a CardView and title and
 * subtitle TextViews. inflate builds the tree and bind fetches cv_speech_explanation, tv_sub_title
 * and tv_title in that order, so the TextViews are found even if they sit inside the card.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_speech_explanation.
 */
public final class ItemSpeechExplanationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvSpeechExplanation;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Accepts the views as given; only bind guarantees they came from one item_speech_explanation
   * tree.
   */
  public ItemSpeechExplanationBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSpeechExplanation, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvSpeechExplanation = cvSpeechExplanation;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params on the
    // root while making attachment optional; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_speech_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechExplanationBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.cv_speech_explanation;
      CardView cvSpeechExplanation = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeechExplanation == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      // Found by id anywhere under rootView, not only among its direct children.
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSpeechExplanationBinding((LinearLayout) rootView, cvSpeechExplanation, tvSubTitle, tvTitle);
    }
    // Only a break reaches here; if the card exists but tv_sub_title is missing, the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
