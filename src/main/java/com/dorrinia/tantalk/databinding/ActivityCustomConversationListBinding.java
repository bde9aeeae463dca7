/*
 * Binds activity_custom_conversation_list under a LinearLayout root. It gives typed access to a
 * button, a LinearLayout holding an EditText and two ImageViews, a RecyclerView, a TextView at
 * tv_num and a TopBarView. The inflate methods build the view tree and pass it to bind, which
 * resolves eight ids in a fixed order. The binding is built only when every id is present;
 * otherwise bind throws a NullPointerException carrying the missing id's resource name.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorrinia.tantalk.core.widget.TopBarView;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_custom_conversation_list.
 */
public final class ActivityCustomConversationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText etTrain;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSend;

  /**
   * etTrain, ivDelete and ivSend are each searched for from the root by id, not through this
   * container, so their lookup does not depend on where they sit in the tree.
   */
  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNum;

  /**
   * Although found at R.id.tv_title, this field is a TopBarView. The layout must use that class at
   * that id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TopBarView tvTitle;

  public ActivityCustomConversationListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreate, @NonNull EditText etTrain, @NonNull ImageView ivDelete, @NonNull ImageView ivSend, @NonNull LinearLayout layoutInput, @NonNull RecyclerView rvList, @NonNull TextView tvNum, @NonNull TopBarView tvTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etTrain = etTrain;
    this.ivDelete = ivDelete;
    this.ivSend = ivSend;
    this.layoutInput = layoutInput;
    this.rvList = rvList;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the root gets no layout params from a parent
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomConversationListBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.et_train;
      EditText etTrain = ViewBindings.findChildViewById(rootView, id);
      if (etTrain == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // tv_title is the last lookup, so a layout missing only that id still runs the seven earlier
      // lookups before the throw.
      id = R.id.tv_title;
      TopBarView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCustomConversationListBinding((LinearLayout) rootView, btnCreate, etTrain, ivDelete, ivSend, layoutInput, rvList, tvNum, tvTitle);
    }
    // If id has no resource name in these resources, getResourceName throws
    // Resources.NotFoundException before the NullPointerException below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
