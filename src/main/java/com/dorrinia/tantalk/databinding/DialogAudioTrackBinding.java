/*
 * Binds the dialog_audio_track layout, whose LinearLayout root must contain two AudioTrackView
 * children, two TextViews, an ImageView and a RecyclerView. Inflating goes through bind, which
 * finds the six children in a fixed order. Any missing child aborts the whole binding with an
 * exception naming it, so no partly filled instance exists.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorrinia.tantalk.core.widget.AudioTrackView;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.dialog_audio_track.
 */
public final class DialogAudioTrackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AudioTrackView audioTrackView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AudioTrackView trackView;

  @NonNull
  public final TextView tvDuration;

  /**
   * Parameter order matches the lookup order in bind; the two AudioTrackView arguments share a
   * type, so swapping them compiles but binds the wrong views.
   */
  public DialogAudioTrackBinding(@NonNull LinearLayout rootView, @NonNull AudioTrackView audioTrackView, @NonNull TextView durationText, @NonNull ImageView ivPlay, @NonNull RecyclerView recyclerView, @NonNull AudioTrackView trackView, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.audioTrackView = audioTrackView;
    this.durationText = durationText;
    this.ivPlay = ivPlay;
    this.recyclerView = recyclerView;
    this.trackView = trackView;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root. Attaching happens
    // afterwards, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_audio_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioTrackBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // Each step records the id before searching, so breaking out leaves id pointing at exactly
      // the view that was absent.
      id = R.id.audio_track_view;
      AudioTrackView audioTrackView = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackView == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Found separately from audio_track_view above; the two AudioTrackView fields come from
      // different ids.
      id = R.id.track_view;
      AudioTrackView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Only reached after six successful lookups; the cast requires the root view to be a
      // LinearLayout.
      return new DialogAudioTrackBinding((LinearLayout) rootView, audioTrackView, durationText, ivPlay, recyclerView, trackView, tvDuration);
    }
    // Example: if only tv_duration is missing, the first five lookups pass and the exception names
    // tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
