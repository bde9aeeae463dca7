/*
 * Binds the item_common_vocabulary_follow_up layout: a LinearLayout root with a CardView and three
 * TextViews for title, subtitle and progress. inflate creates the tree unattached, optionally adds
 * it to a parent, and passes it to bind. bind requires all four children and throws a
 * NullPointerException naming the first one missing.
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
 * View binding for R.layout.item_common_vocabulary_follow_up.
 */
public final class ItemCommonVocabularyFollowUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a CardView, so callers can use card methods on it without casting.
   */
  @NonNull
  public final CardView cvFreeTag;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public ItemCommonVocabularyFollowUpBinding(@NonNull LinearLayout rootView, @NonNull CardView cvFreeTag, @NonNull TextView tvProgress, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvFreeTag = cvFreeTag;
    this.tvProgress = tvProgress;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonVocabularyFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonVocabularyFollowUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns this layout's root rather than parent, which is what bind
    // expects; attaching is done manually below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_vocabulary_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonVocabularyFollowUpBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.cv_free_tag;
      // Searches the children of rootView; a view of another class under cv_free_tag throws
      // ClassCastException at this assignment.
      CardView cvFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (cvFreeTag == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemCommonVocabularyFollowUpBinding((LinearLayout) rootView, cvFreeTag, tvProgress, tvSubTitle, tvTitle);
    }
    // For example, if tv_progress is the first absent view, id is R.id.tv_progress and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
