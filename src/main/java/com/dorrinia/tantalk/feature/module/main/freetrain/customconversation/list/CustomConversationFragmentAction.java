/*
 * Groups three fragment callbacks behind one ProducerFunction, with actionId choosing the branch.
 * Case 0 inflates the custom conversation fragment layout into a
 * FragmentCustomConversationBinding. Case 1 builds a config adapter whose item listener points
 * back at the fragment. Any other value asks the fragment to check for unsaved changes and returns
 * Unit.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;
import com.dorrinia.tantalk.databinding.FragmentCustomConversationBinding;
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.CustomConversationConfigAdapter;

import common.UnitValue;
import functions.ProducerFunction;
import app.dispatch.AdapterCallback;

public final class CustomConversationFragmentAction implements ProducerFunction {
  // Selects which action invoke() performs.
  public final int actionId;
  public final CustomConversationFragment fragment;

  public CustomConversationFragmentAction(CustomConversationFragment customConversationFragment, int i) {
    this.actionId = i;
    this.fragment = customConversationFragment;
  }

  @Override // functions.ProducerFunction
  public final Object invoke() {
    switch (this.actionId) {
      case 0:
        View inflate = this.fragment.getLayoutInflater().inflate(R.layout.fragment_custom_conversation, (ViewGroup) null, false);
        // Holds the ID being looked up, so the exception reports the first missing view, e.g.
        // R.id.rv_custom_conversation.
        int i = R.id.bottom_card;
        // bottom_card is only checked for presence and is not kept in the binding.
        if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_card)) != null) {
          i = R.id.bt_create;
          MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_create);
          if (materialButton != null) {
            i = R.id.rv_custom_conversation;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_custom_conversation);
            if (recyclerView != null) {
              i = R.id.top_bar;
              TopBarView topBarView = (TopBarView) ViewBindings.findChildViewById(inflate, R.id.top_bar);
              if (topBarView != null) {
                // Casts the root to ConstraintLayout, so the layout's root element must stay one.
                return new FragmentCustomConversationBinding((ConstraintLayout) inflate, materialButton, recyclerView, topBarView);
              }
            }
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
      case 1:
        // A fresh adapter is built on every invoke(), so callers that need one shared adapter must
        // keep the first result.
        final CustomConversationConfigAdapter customConversationConfigAdapter = new CustomConversationConfigAdapter(true);
        final CustomConversationFragment customConversationFragment = this.fragment;
        // The listener is attached before the adapter is returned, so no caller ever receives it
        // without one.
        customConversationConfigAdapter.itemListener = new AdapterCallback(customConversationFragment, 16);
        return customConversationConfigAdapter;
      default:
        // Runs as a side effect only; the Unit returned carries no result of the check.
        this.fragment.checkUnsavedChanges();
        return UnitValue.INSTANCE;
    }
  }
}
