/*
 * Binds the item_finish_exercises layout: inflate builds the tree, and bind collects four required
 * children before the binding is constructed. A missing id aborts with a NullPointerException
 * carrying that id's resource name. A root that is not a LinearLayout fails the final cast.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_finish_exercises.
 */
public final class ItemFinishExercisesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btFinishFollowUpExercises;

  /**
   * Typed as plain View, so any view class under R.id.container satisfies the lookup; only the id
   * is checked.
   */
  @NonNull
  public final View container;

  /**
   * The binding holds only this LinearLayout, not its children, so callers reach the children
   * through it.
   */
  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final TextView tvFinishedFollowUpExercisesNum;

  public ItemFinishExercisesBinding(@NonNull LinearLayout rootView, @NonNull Button btFinishFollowUpExercises, @NonNull View container, @NonNull LinearLayout llStars, @NonNull TextView tvFinishedFollowUpExercisesNum) {
    this.rootView = rootView;
    this.btFinishFollowUpExercises = btFinishFollowUpExercises;
    this.container = container;
    this.llStars = llStars;
    this.tvFinishedFollowUpExercisesNum = tvFinishedFollowUpExercisesNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // after inflation has already happened.
    View root = inflater.inflate(R.layout.item_finish_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishExercisesBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_finish_follow_up_exercises;
      Button btFinishFollowUpExercises = ViewBindings.findChildViewById(rootView, id);
      if (btFinishFollowUpExercises == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Because the search covers nested children too, ll_stars may sit at any depth under the
      // root, not only as a direct child.
      id = R.id.ll_stars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.tv_finished_follow_up_exercises_num;
      TextView tvFinishedFollowUpExercisesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedFollowUpExercisesNum == null) {
        break missingId;
      }

      return new ItemFinishExercisesBinding((LinearLayout) rootView, btFinishFollowUpExercises, container, llStars, tvFinishedFollowUpExercisesNum);
    }
    // For a missing ll_stars, id holds R.id.ll_stars here even though the button and container
    // were already found, so the message names ll_stars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
