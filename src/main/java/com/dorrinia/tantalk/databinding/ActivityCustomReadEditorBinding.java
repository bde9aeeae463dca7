/*
 * Binds activity_custom_read_editor: a ConstraintLayout section, a ViewPager2, a RadioGroup with
 * two RadioButtons and a TextView, all under a LinearLayout root. inflate produces the tree and
 * passes it to bind, which resolves six ids in a fixed order. The binding is built only once all
 * six are present. An absent id ends bind with a NullPointerException carrying its resource name.
 * Nothing here connects the radio group to the pager.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_custom_read_editor.
 */
public final class ActivityCustomReadEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound as a ConstraintLayout, so the layout must use that class at cl_go_to_practice; a
   * different view type at that id fails with ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout clGoToPractice;

  @NonNull
  public final ViewPager2 containerVp;

  @NonNull
  public final RadioButton rbPreview;

  @NonNull
  public final RadioButton rbResult;

  @NonNull
  public final RadioGroup rgRead;

  @NonNull
  public final TextView tvActionBtn;

  public ActivityCustomReadEditorBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clGoToPractice, @NonNull ViewPager2 containerVp, @NonNull RadioButton rbPreview, @NonNull RadioButton rbResult, @NonNull RadioGroup rgRead, @NonNull TextView tvActionBtn) {
    this.rootView = rootView;
    this.clGoToPractice = clGoToPractice;
    this.containerVp = containerVp;
    this.rbPreview = rbPreview;
    this.rbResult = rbResult;
    this.rgRead = rgRead;
    this.tvActionBtn = tvActionBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomReadEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomReadEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, because parent.addView is called on it here.
    View root = inflater.inflate(R.layout.activity_custom_read_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomReadEditorBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.cl_go_to_practice;
      ConstraintLayout clGoToPractice = ViewBindings.findChildViewById(rootView, id);
      if (clGoToPractice == null) {
        break missingId;
      }

      id = R.id.container_vp;
      ViewPager2 containerVp = ViewBindings.findChildViewById(rootView, id);
      if (containerVp == null) {
        break missingId;
      }

      // The radio buttons are found by their own ids from the root, before their group, so a
      // missing group is reported only after both buttons are found.
      id = R.id.rb_preview;
      RadioButton rbPreview = ViewBindings.findChildViewById(rootView, id);
      if (rbPreview == null) {
        break missingId;
      }

      id = R.id.rb_result;
      RadioButton rbResult = ViewBindings.findChildViewById(rootView, id);
      if (rbResult == null) {
        break missingId;
      }

      id = R.id.rg_read;
      RadioGroup rgRead = ViewBindings.findChildViewById(rootView, id);
      if (rgRead == null) {
        break missingId;
      }

      id = R.id.tv_action_btn;
      TextView tvActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above.
      return new ActivityCustomReadEditorBinding((LinearLayout) rootView, clGoToPractice, containerVp, rbPreview, rbResult, rgRead, tvActionBtn);
    }
    // getResourceName turns the numeric id back into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
