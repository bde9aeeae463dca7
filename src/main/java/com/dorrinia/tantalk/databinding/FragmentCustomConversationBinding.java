/*
 * Binds the fragment_custom_conversation layout: a LinearLayout root with a RecyclerView, a save
 * text view, a TopBarView title and a bottom LinearLayout container. inflate builds the tree and
 * calls bind, which finds the four children by id in order. bind either returns a binding holding
 * them or throws a NullPointerException naming the first id it could not find.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;

/**
 * View binding for R.layout.fragment_custom_conversation.
 */
public final class FragmentCustomConversationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TopBarView tvTitle;

  /**
   * Parameters come in lookup order (list, save, title, container), which differs from the field
   * declaration order, so callers must follow this signature rather than the field list.
   */
  public FragmentCustomConversationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList, @NonNull TextView tvSave, @NonNull TopBarView tvTitle, @NonNull LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument leaves attaching to the lines below; with attachToParent true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_custom_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomConversationBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Example: with rv_list and tv_save present but tv_title absent, the break happens at the
    // third lookup. bottom_container is never searched, and the message names tv_title.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TopBarView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentCustomConversationBinding((LinearLayout) rootView, rvList, tvSave, tvTitle, bottomContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
