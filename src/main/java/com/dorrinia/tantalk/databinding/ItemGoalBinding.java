/*
 * Wraps the item_goal layout, a LinearLayout root with a MaterialCardView and a TextView found by
 * id, in one object whose fields are final. inflate creates the tree and passes its root to bind.
 * bind looks up card_identity and then tv_title, and either builds the binding or throws an
 * exception naming the first id not found.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_goal.
 */
public final class ItemGoalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardIdentity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the three references as given; only bind checks that the views exist.
   */
  public ItemGoalBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardIdentity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardIdentity = cardIdentity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.card_identity;
      MaterialCardView cardIdentity = ViewBindings.findChildViewById(rootView, id);
      if (cardIdentity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ItemGoalBinding((LinearLayout) rootView, cardIdentity, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
