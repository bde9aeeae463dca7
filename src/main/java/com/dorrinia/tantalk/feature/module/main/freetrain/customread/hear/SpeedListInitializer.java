/*
 * Lazily supplies objects for CustomReadSpeedListFragment by a kind fixed at construction: the
 * speed list view binding or a speed list adapter whose b field is wired to the fragment. Each
 * invoke creates a new object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R$id;
import com.dorrinia.tantalk.R$layout;
import com.dorrinia.tantalk.databinding.FragmentCustomReadSpeedListBinding;

import app.aicall.SwitchListener;

public final class SpeedListInitializer implements e9.a_2 {
    public final int kind;
    public final CustomReadSpeedListFragment fragment;

    public SpeedListInitializer(CustomReadSpeedListFragment customReadSpeedListFragment, int i) {
        this.kind = i;
        this.fragment = customReadSpeedListFragment;
    }

    // kind 0 builds the view binding, any other kind builds the speed list adapter.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Inflated with no parent and not attached, so the result is the layout root,
                // which is cast to ConstraintLayout below.
                View inflate = this.fragment.getLayoutInflater().inflate(R$layout.fragment_custom_read_speed_list, null, false);
                // i is updated before each lookup, so the exception names whichever of rv_speed or
                // tv_cancel was missing.
                int i = R$id.rv_speed;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (recyclerView != null) {
                    i = R$id.tv_cancel;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        return new FragmentCustomReadSpeedListBinding((ConstraintLayout) inflate, recyclerView, textView);
                    }
                }
                // Reached when either view is absent; for example, a missing tv_cancel yields a
                // message ending in that id's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            default:
                CustomReadSpeedListAdapter customReadSpeedListAdapter = new CustomReadSpeedListAdapter();
                // Unlike the show type dialog, the fragment comes first among the SwitchListener
                // arguments, and 28 is passed.
                customReadSpeedListAdapter.b = new SwitchListener(this.fragment, customReadSpeedListAdapter, 28);
                return customReadSpeedListAdapter;
        }
    }
}
