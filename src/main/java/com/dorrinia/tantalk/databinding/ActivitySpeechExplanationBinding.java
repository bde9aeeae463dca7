/*
 * Binds the speech explanation layout, the largest in this group, with ten child references: a
 * ConstraintLayout section, a media3 PlayerView and its FrameLayout parent, a RecyclerView, four
 * TextViews, an included placeholder and an included toolbar. inflate turns the resource into a
 * view tree and hands it to bind. bind resolves ten ids in a fixed order and wraps the two
 * included layouts in their own bindings as it goes. The first id not found stops binding with a
 * NullPointerException naming it; otherwise every reference is stored once and never changes.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_speech_explanation.
 */
public final class ActivitySpeechExplanationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ConstraintLayout inside the layout, distinct from rootView, which is the outer LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PlaceHolderBinding placeHolder;

  /**
   * Only the view reference is held; this class assigns no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * The container is found by its own id, separately from playerView, and bind does not check that
   * playerView actually lies inside it.
   */
  @NonNull
  public final FrameLayout playerViewParent;

  @NonNull
  public final RecyclerView rvSpeechExplanation;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWords;

  public ActivitySpeechExplanationBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull PlaceHolderBinding placeHolder, @NonNull PlayerView playerView, @NonNull FrameLayout playerViewParent, @NonNull RecyclerView rvSpeechExplanation, @NonNull ToolbarBinding toolbar, @NonNull TextView tvDescription, @NonNull TextView tvSentence, @NonNull TextView tvTitle, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.placeHolder = placeHolder;
    this.playerView = playerView;
    this.playerViewParent = playerViewParent;
    this.rvSpeechExplanation = rvSpeechExplanation;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvSentence = tvSentence;
    this.tvTitle = tvTitle;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent lets the inflater build layout params for the root. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_speech_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechExplanationBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // Ten lookups run in the order cl_root, place_holder, player_view, player_view_parent,
      // rv_speech_explanation, toolbar, tv_description, tv_sentence, tv_title, tv_words. For
      // example, if tv_sentence and tv_words are both absent, tv_sentence is reported because it
      // comes first.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.player_view_parent;
      FrameLayout playerViewParent = ViewBindings.findChildViewById(rootView, id);
      if (playerViewParent == null) {
        break missingId;
      }

      id = R.id.rv_speech_explanation;
      RecyclerView rvSpeechExplanation = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeechExplanation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view becomes a ToolbarBinding before the remaining TextView lookups run.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The four TextViews share a
      // type, so a swap would compile and bind the wrong views.
      return new ActivitySpeechExplanationBinding((LinearLayout) rootView, clRoot, binding_placeHolder, playerView, playerViewParent, rvSpeechExplanation, binding_toolbar, tvDescription, tvSentence, tvTitle, tvWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
