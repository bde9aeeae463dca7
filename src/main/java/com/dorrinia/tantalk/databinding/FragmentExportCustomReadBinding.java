/*
 * Binds the fragment_export_custom_read layout: a RadioGroup and four TextViews, under a
 * LinearLayout root. inflate creates the view tree and bind resolves the five children. bind
 * returns a binding only when every child is present; otherwise it throws a NullPointerException
 * with the name of the first id not found.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_export_custom_read.
 */
public final class FragmentExportCustomReadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgScore;

  @NonNull
  public final TextView tvCopyPinyin;

  @NonNull
  public final TextView tvCopyText;

  @NonNull
  public final TextView tvExportAudio;

  @NonNull
  public final TextView tvExportScore;

  public FragmentExportCustomReadBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgScore, @NonNull TextView tvCopyPinyin, @NonNull TextView tvCopyText, @NonNull TextView tvExportAudio, @NonNull TextView tvExportScore) {
    this.rootView = rootView;
    this.rgScore = rgScore;
    this.tvCopyPinyin = tvCopyPinyin;
    this.tvCopyText = tvCopyText;
    this.tvExportAudio = tvExportAudio;
    this.tvExportScore = tvExportScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static FragmentExportCustomReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportCustomReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only layout params come from parent; the return value stays this layout's root, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_export_custom_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run rg_score, tv_copy_pinyin, tv_copy_text, tv_export_audio, tv_export_score; with
   * tv_copy_text and tv_export_score both absent, only tv_copy_text is reported.
   */
  @NonNull
  public static FragmentExportCustomReadBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.rg_score;
      RadioGroup rgScore = ViewBindings.findChildViewById(rootView, id);
      if (rgScore == null) {
        break missingId;
      }

      id = R.id.tv_copy_pinyin;
      TextView tvCopyPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPinyin == null) {
        break missingId;
      }

      id = R.id.tv_copy_text;
      TextView tvCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyText == null) {
        break missingId;
      }

      id = R.id.tv_export_audio;
      TextView tvExportAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvExportAudio == null) {
        break missingId;
      }

      id = R.id.tv_export_score;
      TextView tvExportScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExportScore == null) {
        break missingId;
      }

      // Every field is non-null here; the cast requires the root to be a LinearLayout.
      return new FragmentExportCustomReadBinding((LinearLayout) rootView, rgScore, tvCopyPinyin, tvCopyText, tvExportAudio, tvExportScore);
    }
    // getResourceName maps id to a package:type/name string, for example one ending in
    // :id/rg_score when that group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
