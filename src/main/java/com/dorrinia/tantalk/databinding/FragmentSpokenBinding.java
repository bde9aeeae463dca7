/*
 * Binds R.layout.fragment_spoken: a LinearLayout root, an included layout wrapped in its own
 * PlaceHolderBinding, and the RecyclerView rv_scene. inflate builds the tree and calls bind. bind
 * checks each id in turn and throws, naming the first one it cannot find.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_spoken.
 */
public final class FragmentSpokenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView rvScene;

  public FragmentSpokenBinding(@NonNull LinearLayout rootView, @NonNull PlaceHolderBinding placeHolder, @NonNull RecyclerView rvScene) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
    this.rvScene = rvScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_spoken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpokenBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      // The included layout is found by its include id and then bound as a whole, so its inner
      // views are reached through placeHolder rather than as fields of this class. This step runs
      // before rv_scene is checked.
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      id = R.id.rv_scene;
      RecyclerView rvScene = ViewBindings.findChildViewById(rootView, id);
      if (rvScene == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSpokenBinding((LinearLayout) rootView, binding_placeHolder, rvScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
