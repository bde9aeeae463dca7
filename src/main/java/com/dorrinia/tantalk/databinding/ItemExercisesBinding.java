/*
 * Holds typed references to the views of the item_exercises layout so callers avoid repeated id
 * lookups. Either inflate overload creates the view tree and hands its root to bind. bind fetches
 * each required child by id in a fixed order, wraps the item_collapsed and item_expanded subtrees
 * in their own binding classes, and throws if any lookup fails. Fields are fixed at construction,
 * so a binding stays tied to the one tree it was built from.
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
 * View binding for R.layout.item_exercises.
 */
public final class ItemExercisesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvFollowUpExercisesState;

  /**
   * Nested binding for the subtree under item_collapsed; its views are reached through it, not as
   * fields here.
   */
  @NonNull
  public final ItemExercisesCollapsedBinding itemCollapsed;

  @NonNull
  public final ItemExercisesExpandedBinding itemExpanded;

  @NonNull
  public final TextView tvFollowUpExercisesState;

  public ItemExercisesBinding(@NonNull LinearLayout rootView, @NonNull CardView cvFollowUpExercisesState, @NonNull ItemExercisesCollapsedBinding itemCollapsed, @NonNull ItemExercisesExpandedBinding itemExpanded, @NonNull TextView tvFollowUpExercisesState) {
    this.rootView = rootView;
    this.cvFollowUpExercisesState = cvFollowUpExercisesState;
    this.itemCollapsed = itemCollapsed;
    this.itemExpanded = itemExpanded;
    this.tvFollowUpExercisesState = tvFollowUpExercisesState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed with attach false so the inflater builds the root's layout params from it
    // while the tree stays detached. Attaching happens only through addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExercisesBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // The collapsed layout also uses this id and tv_follow_up_exercises_state, and the search
      // covers the whole subtree. The first match in child order is returned, which may be one
      // inside item_collapsed; MaterialCardView extends CardView, so either fits.
      id = R.id.cv_follow_up_exercises_state;
      CardView cvFollowUpExercisesState = ViewBindings.findChildViewById(rootView, id);
      if (cvFollowUpExercisesState == null) {
        break missingId;
      }

      id = R.id.item_collapsed;
      View itemCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (itemCollapsed == null) {
        break missingId;
      }
      // If the collapsed subtree lacks one of its own ids, its bind throws, naming that nested id.
      ItemExercisesCollapsedBinding binding_itemCollapsed = ItemExercisesCollapsedBinding.bind(itemCollapsed);

      id = R.id.item_expanded;
      View itemExpanded = ViewBindings.findChildViewById(rootView, id);
      if (itemExpanded == null) {
        break missingId;
      }
      ItemExercisesExpandedBinding binding_itemExpanded = ItemExercisesExpandedBinding.bind(itemExpanded);

      id = R.id.tv_follow_up_exercises_state;
      TextView tvFollowUpExercisesState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpExercisesState == null) {
        break missingId;
      }

      return new ItemExercisesBinding((LinearLayout) rootView, cvFollowUpExercisesState, binding_itemCollapsed, binding_itemExpanded, tvFollowUpExercisesState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
