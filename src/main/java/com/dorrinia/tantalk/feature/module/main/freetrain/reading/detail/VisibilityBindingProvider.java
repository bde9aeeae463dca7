/*
 * Produces one of two values for a VisibilityFragment, chosen by the type fixed at construction.
 * Type 0 inflates fragment_visibility and wraps it in a FragmentVisibilityBinding. Any other type
 * reads the KEY_IS_PUBLIC flag from the fragment's arguments.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import android.os.BaseBundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R$id;
import com.dorrinia.tantalk.R$layout;
import com.dorrinia.tantalk.databinding.FragmentVisibilityBinding;

public final class VisibilityBindingProvider implements e9.a_2 {
    public final int type;
    public final VisibilityFragment fragment;

    public VisibilityBindingProvider(VisibilityFragment visibilityFragment, int i) {
        this.type = i;
        this.fragment = visibilityFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // The layout is inflated without a parent, so the returned view is the root
                // itself, and the later cast needs that root to be a LinearLayout.
                View view = this.fragment.getLayoutInflater().inflate(R$layout.fragment_visibility, null, false);
                // id always holds the last ID looked up, so the exception names the first missing
                // view. For example, a layout with bt_private but no bt_public reports bt_public.
                int id = R$id.bt_private;
                AppCompatButton privateButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (privateButton != null) {
                    id = R$id.bt_public;
                    AppCompatButton publicButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                    if (publicButton != null) {
                        id = R$id.ll_visibility;
                        // ll_visibility is only checked for presence, and the binding stores the
                        // root view rather than this child.
                        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                            return new FragmentVisibilityBinding((LinearLayout) view, privateButton, publicButton);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                BaseBundle arguments = this.fragment.getArguments();
                // Returns false when there are no arguments; getBoolean also gives false when the
                // key is absent.
                return arguments != null ? arguments.getBoolean("KEY_IS_PUBLIC") : false;
            }
        }
    }

}
