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
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_diy_scene.
 */
public final class ActivityDiySceneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etTopic;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvScenes;

  @NonNull
  public final TextView tvRandomScene;

  public ActivityDiySceneBinding(@NonNull LinearLayout rootView, @NonNull Button btSure, @NonNull EditText etTopic, @NonNull ImageView ivDelete, @NonNull RecyclerView rvScenes, @NonNull TextView tvRandomScene) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etTopic = etTopic;
    this.ivDelete = ivDelete;
    this.rvScenes = rvScenes;
    this.tvRandomScene = tvRandomScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiySceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiySceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diy_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiySceneBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_topic;
      EditText etTopic = ViewBindings.findChildViewById(rootView, id);
      if (etTopic == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_scenes;
      RecyclerView rvScenes = ViewBindings.findChildViewById(rootView, id);
      if (rvScenes == null) {
        break missingId;
      }

      id = R.id.tv_random_scene;
      TextView tvRandomScene = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomScene == null) {
        break missingId;
      }

      return new ActivityDiySceneBinding((LinearLayout) rootView, btSure, etTopic, ivDelete, rvScenes, tvRandomScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
