/*
 * Holds typed references to eleven child views of the fragment_polish layout under a LinearLayout
 * root. These are three nested LinearLayouts, a retry Button, a LottieAnimationView and six
 * TextViews. inflate creates the tree and passes its root to bind. bind resolves each id in a
 * fixed order, throws a NullPointerException naming the first one missing, and otherwise builds a
 * binding whose fields never change.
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
import com.airbnb.lottie.LottieAnimationView;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_polish.
 */
public final class FragmentPolishBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind fills it by casting the view it receives, so that view must
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  /**
   * layoutContent, layoutFailed and layoutLoading are three separate containers found by id;
   * nothing in this class sets which of them is visible.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFailed;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * bind only finds this Lottie view; it neither starts nor sets up any animation.
   */
  @NonNull
  public final LottieAnimationView lottieLoadingMessage;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPolished;

  @NonNull
  public final TextView tvThoughts;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvTranslations;

  /**
   * Parameters bind by position, so bind must pass the views in exactly this order; several are
   * TextViews, and a swap among them would compile and run unnoticed.
   */
  public FragmentPolishBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutFailed, @NonNull LinearLayout layoutLoading, @NonNull LottieAnimationView lottieLoadingMessage, @NonNull TextView tvCopy, @NonNull TextView tvPlay, @NonNull TextView tvPolished, @NonNull TextView tvThoughts, @NonNull TextView tvTranslate, @NonNull TextView tvTranslations) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.layoutContent = layoutContent;
    this.layoutFailed = layoutFailed;
    this.layoutLoading = layoutLoading;
    this.lottieLoadingMessage = lottieLoadingMessage;
    this.tvCopy = tvCopy;
    this.tvPlay = tvPlay;
    this.tvPolished = tvPolished;
    this.tvThoughts = tvThoughts;
    this.tvTranslate = tvTranslate;
    this.tvTranslations = tvTranslations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the return type to LinearLayout so callers get the concrete root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentPolishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_polish, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolishBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Any null lookup breaks out of this block to the throw below; only after all eleven views are
    // found does the return run.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_failed;
      LinearLayout layoutFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailed == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.lottie_loading_message;
      LottieAnimationView lottieLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingMessage == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_polished;
      TextView tvPolished = ViewBindings.findChildViewById(rootView, id);
      if (tvPolished == null) {
        break missingId;
      }

      id = R.id.tv_thoughts;
      TextView tvThoughts = ViewBindings.findChildViewById(rootView, id);
      if (tvThoughts == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_translations;
      TextView tvTranslations = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslations == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type fails here with ClassCastException
      // even though every child was found.
      return new FragmentPolishBinding((LinearLayout) rootView, btnRetry, layoutContent, layoutFailed, layoutLoading, lottieLoadingMessage, tvCopy, tvPlay, tvPolished, tvThoughts, tvTranslate, tvTranslations);
    }
    // Turns the failing int id into a full name such as com.dorrinia.tantalk:id/tv_polished, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
