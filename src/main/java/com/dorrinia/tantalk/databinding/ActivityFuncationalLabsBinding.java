/*
 * Binds activity_funcational_labs, exposing a back button, a menu button and a RecyclerView.
 * inflate builds the view tree from the layout, and bind finds the three children by id in the
 * order back_button, menu_button, recycler_view. If one is absent, bind stops there and throws
 * NullPointerException naming that id. Otherwise it returns a binding whose root is the inflated
 * LinearLayout.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_funcational_labs.
 */
public final class ActivityFuncationalLabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityFuncationalLabsBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull Button menuButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuncationalLabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only for the root's layout params, since attachToRoot is false
   * there. Attaching, when asked, is a separate addView call, which needs a non-null parent.
   */
  @NonNull
  public static ActivityFuncationalLabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_funcational_labs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuncationalLabsBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityFuncationalLabsBinding((LinearLayout) rootView, backButton, menuButton, recyclerView);
    }
    // getResourceName turns the numeric id into its resource name. For example, an absent
    // menu_button gives a name ending in id/menu_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
