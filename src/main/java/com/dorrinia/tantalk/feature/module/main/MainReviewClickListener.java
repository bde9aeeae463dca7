/*
 * Click handler for MainActivity. Mode 0 starts TalkReviewListActivity, any other mode starts
 * ReadingReviewListActivity, and both then close the activity's drawer layout. It keeps no state
 * besides the mode and the activity.
 */
package com.dorrinia.tantalk.feature.module.main;

import android.content.Intent;
import android.view.View;

import com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist.ReadingReviewListActivity;
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.TalkReviewListActivity;

public final class MainReviewClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainReviewClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                if (activity != null) {
                    Intent intent = new Intent(activity, TalkReviewListActivity.class);
                    activity.startActivity(intent);
                }

                // Runs after startActivity in both branches, so the drawer is closed whichever
                // list is launched.
                activity.getBinding().drawerLayout.close();
                break;
            }
            default: {
                if (activity != null) {
                    Intent intent = new Intent(activity, ReadingReviewListActivity.class);
                    activity.startActivity(intent);
                }

                activity.getBinding().drawerLayout.close();
                break;
            }
        }
    }
}
