/*
 * Binds the reading-release layout, rooted in a LinearLayout, giving typed access to its
 * navigation frames, a release TextView, a ViewPager2 with dots, a public/private RadioGroup,
 * score lists and texts, a record button and three VoiceControllerView instances. The static
 * inflate methods build the tree and call bind. bind resolves each required id in turn and
 * constructs the binding only when all are found, so fields are never null. The first absent id
 * ends the lookup and is reported by name in a NullPointerException.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.core.widget.VoiceControllerView;
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * View binding for R.layout.fragment_reading_release.
 */
public final class FragmentReadingReleaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A FrameLayout, not a Button: bind requires the view under back_button to be castable to
   * FrameLayout, and nextButton follows the same rule.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final TextView btReleaseAndPunchIn;

  @NonNull
  public final CardView cvReleasing;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * firstControl, secondControl and thirdControl share one type, so the compiler cannot catch them
   * being swapped in the constructor call. Only the id each came from tells them apart.
   */
  @NonNull
  public final VoiceControllerView firstControl;

  @NonNull
  public final FrameLayout nextButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rbPrivate and rbPublic are found from rootView directly, not through radioGroup, because the
   * search covers every descendant.
   */
  @NonNull
  public final RadioButton rbPrivate;

  @NonNull
  public final RadioButton rbPublic;

  @NonNull
  public final Button recordButton;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final RecyclerView rvScoreBar;

  @NonNull
  public final VoiceControllerView secondControl;

  @NonNull
  public final VoiceControllerView thirdControl;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvReRead;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSentence;

  /**
   * Assigns each argument to the field of the same name. With this many same-typed parameters, the
   * call in bind must keep exactly this order.
   */
  public FragmentReadingReleaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backButton, @NonNull TextView btReleaseAndPunchIn, @NonNull CardView cvReleasing, @NonNull DotsIndicator dotsIndicator, @NonNull VoiceControllerView firstControl, @NonNull FrameLayout nextButton, @NonNull ViewPager2 pager, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbPrivate, @NonNull RadioButton rbPublic, @NonNull Button recordButton, @NonNull RecyclerView rvScore, @NonNull RecyclerView rvScoreBar, @NonNull VoiceControllerView secondControl, @NonNull VoiceControllerView thirdControl, @NonNull TextView titleText, @NonNull TextView tvReRead, @NonNull TextView tvScore, @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btReleaseAndPunchIn = btReleaseAndPunchIn;
    this.cvReleasing = cvReleasing;
    this.dotsIndicator = dotsIndicator;
    this.firstControl = firstControl;
    this.nextButton = nextButton;
    this.pager = pager;
    this.radioGroup = radioGroup;
    this.rbPrivate = rbPrivate;
    this.rbPublic = rbPublic;
    this.recordButton = recordButton;
    this.rvScore = rvScore;
    this.rvScoreBar = rvScoreBar;
    this.secondControl = secondControl;
    this.thirdControl = thirdControl;
    this.titleText = titleText;
    this.tvReRead = tvReRead;
    this.tvScore = tvScore;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_reading_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingReleaseBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // Ids are checked in alphabetical order from back_button to tv_sentence, so a layout missing
      // several views reports only the earliest in that order.
      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bt_release_and_punch_in;
      TextView btReleaseAndPunchIn = ViewBindings.findChildViewById(rootView, id);
      if (btReleaseAndPunchIn == null) {
        break missingId;
      }

      id = R.id.cv_releasing;
      CardView cvReleasing = ViewBindings.findChildViewById(rootView, id);
      if (cvReleasing == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      // dots_indicator and record_button are also ids in the reading-record layout. The search is
      // confined to this rootView, so the shared constants do not clash.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.first_control;
      VoiceControllerView firstControl = ViewBindings.findChildViewById(rootView, id);
      if (firstControl == null) {
        break missingId;
      }

      id = R.id.next_button;
      FrameLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pager;
      // A view under pager that is not a ViewPager2 throws ClassCastException at this assignment
      // instead of reaching the null check.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_private;
      RadioButton rbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivate == null) {
        break missingId;
      }

      id = R.id.rb_public;
      RadioButton rbPublic = ViewBindings.findChildViewById(rootView, id);
      if (rbPublic == null) {
        break missingId;
      }

      id = R.id.record_button;
      Button recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.rv_score;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.rv_score_bar;
      RecyclerView rvScoreBar = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreBar == null) {
        break missingId;
      }

      id = R.id.second_control;
      VoiceControllerView secondControl = ViewBindings.findChildViewById(rootView, id);
      if (secondControl == null) {
        break missingId;
      }

      id = R.id.third_control;
      VoiceControllerView thirdControl = ViewBindings.findChildViewById(rootView, id);
      if (thirdControl == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_re_read;
      TextView tvReRead = ViewBindings.findChildViewById(rootView, id);
      if (tvReRead == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast needs the layout root to be a
      // LinearLayout.
      return new FragmentReadingReleaseBinding((LinearLayout) rootView, backButton, btReleaseAndPunchIn, cvReleasing, dotsIndicator, firstControl, nextButton, pager, radioGroup, rbPrivate, rbPublic, recordButton, rvScore, rvScoreBar, secondControl, thirdControl, titleText, tvReRead, tvScore, tvSentence);
    }
    // e.g. without the private radio button, the message ends with
    // com.dorrinia.tantalk:id/rb_private.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
