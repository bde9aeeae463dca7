/*
 * Binds the reading-record layout, whose root must be a LinearLayout, to its action, close,
 * listen, record and share buttons, the sentence and pager titles, a ViewPager2 with a
 * DotsIndicator, and three control containers. inflate creates the tree and delegates to bind.
 * bind resolves every id in alphabetical order before constructing anything, so it either returns
 * a fully populated binding or throws a NullPointerException naming the first missing view.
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
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * View binding for R.layout.fragment_reading_record.
 */
public final class FragmentReadingRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button closeButton;

  /**
   * Only the reference is stored, and nothing here attaches the indicator to viewPager.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Button listenButton;

  @NonNull
  public final TextView pagerTitle;

  /**
   * playerControl, recordControl and voiceController are typed as plain View, so bind accepts any
   * widget class under those ids.
   */
  @NonNull
  public final View playerControl;

  @NonNull
  public final Button recordButton;

  @NonNull
  public final View recordControl;

  @NonNull
  public final TextView sentenceText;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View voiceController;

  /**
   * Parameter order matters: several neighbouring parameters are Buttons or Views, so a reordered
   * call still compiles but wires fields to the wrong views.
   */
  public FragmentReadingRecordBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull Button closeButton, @NonNull DotsIndicator dotsIndicator, @NonNull Button listenButton, @NonNull TextView pagerTitle, @NonNull View playerControl, @NonNull Button recordButton, @NonNull View recordControl, @NonNull TextView sentenceText, @NonNull Button shareButton, @NonNull ViewPager2 viewPager, @NonNull View voiceController) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.dotsIndicator = dotsIndicator;
    this.listenButton = listenButton;
    this.pagerTitle = pagerTitle;
    this.playerControl = playerControl;
    this.recordButton = recordButton;
    this.recordControl = recordControl;
    this.sentenceText = sentenceText;
    this.shareButton = shareButton;
    this.viewPager = viewPager;
    this.voiceController = voiceController;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the return value stays the layout root. Attaching is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reading_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingRecordBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // For a typed field, a view found under the id but of another class throws
      // ClassCastException at the assignment instead of reaching the null check.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.listen_button;
      Button listenButton = ViewBindings.findChildViewById(rootView, id);
      if (listenButton == null) {
        break missingId;
      }

      id = R.id.pager_title;
      TextView pagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitle == null) {
        break missingId;
      }

      id = R.id.player_control;
      View playerControl = ViewBindings.findChildViewById(rootView, id);
      if (playerControl == null) {
        break missingId;
      }

      id = R.id.record_button;
      Button recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_control;
      View recordControl = ViewBindings.findChildViewById(rootView, id);
      if (recordControl == null) {
        break missingId;
      }

      id = R.id.sentence_text;
      TextView sentenceText = ViewBindings.findChildViewById(rootView, id);
      if (sentenceText == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // view_pager must hold a ViewPager2, since any other class fails the implicit cast.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.voice_controller;
      View voiceController = ViewBindings.findChildViewById(rootView, id);
      if (voiceController == null) {
        break missingId;
      }

      // The cast to LinearLayout throws if the layout root is another class.
      return new FragmentReadingRecordBinding((LinearLayout) rootView, actionButton, closeButton, dotsIndicator, listenButton, pagerTitle, playerControl, recordButton, recordControl, sentenceText, shareButton, viewPager, voiceController);
    }
    // e.g. a missing share button gives the message Missing required view with ID:
    // com.dorrinia.tantalk:id/share_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
