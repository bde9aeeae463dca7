/*
 * Runs one of three actions for ReadScenesActivity, picked by index. Case 0 finishes the activity.
 * Case 1 opens CustomReadListActivity. Any other value inflates the activity's layout and binds it
 * by hand. The binding case looks up the RecyclerView and then the TopBarView by id, and builds
 * ActivityReadScenesBinding only when both are found; otherwise it throws, naming the id that
 * failed. Both non-binding cases return Unit.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.readscenes;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;
import com.dorrinia.tantalk.databinding.ActivityReadScenesBinding;
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.CustomReadListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadScenesInitializer implements Function0<Object> {
    // Selects the action: 0 closes, 1 opens the custom read list, else builds the binding.
    public final int index;
    public final ReadScenesActivity activity;

    public ReadScenesInitializer(ReadScenesActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        ReadScenesActivity activity = this.activity;
        switch (index) {
            case 0:
                int defaultValue = ReadScenesActivity.DEFAULT_VALUE;
                activity.finish();
                return unitValue;
            case 1:
                int defaultValue2 = ReadScenesActivity.DEFAULT_VALUE;
                // When activity is null, the custom read list is not opened, but Unit is still
                // returned.
                if (activity != null) {
                    activity.startActivity(new Intent(activity, CustomReadListActivity.class));
                }
                return unitValue;
            default:
                int defaultValue3 = ReadScenesActivity.DEFAULT_VALUE;
                // Inflated with a null parent and attachToRoot false, so the returned root is a
                // detached view.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_read_scenes, null, false);
                // id is reassigned before each lookup, so after a failure it holds the id that was
                // not found. For example, if the RecyclerView is present but the top bar is
                // missing, the exception names top_bar.
                int id = R.id.rv_read_scene;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.top_bar;
                    TopBarView topBarView = (TopBarView) ViewBindings.findChildViewById(view, id);
                    if (topBarView != null) {
                        // The root is cast to ConstraintLayout, so the layout's root element must
                        // be one, or this throws ClassCastException.
                        ActivityReadScenesBinding activityReadScenesBinding = new ActivityReadScenesBinding((ConstraintLayout) view, recyclerView, topBarView);
                        return activityReadScenesBinding;
                    }
                }
                String prefix = "Missing required view with ID: ";
                // getResourceName turns the numeric id into its "package:type/entry" form, so the
                // message ends in something like ":id/rv_read_scene" rather than a raw number.
                throw new NullPointerException(prefix.concat(view.getResources().getResourceName(id)));
        }
    }
}
