/*
 * Handles clicks on ReadingReviewListActivity, picked by index. Case 0 finishes the activity. Case
 * 1 opens a submissions web page in UrlActivity. Any other value starts AmReadingActivity. The web
 * base is chosen on each click from the current API host setting, so a change to that setting
 * takes effect without recreating the listener.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist;

import android.content.Intent;
import android.view.View;

import androidx.media3.common.util.b_2;
import app.settings.AppSettings;
import java.util.Objects;

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity;
import com.dorrinia.tantalk.feature.module.url.UrlActivity;


public final class ReviewListClickListener implements View.OnClickListener {
    // Selects the click action: 0 closes, 1 opens the submissions page, else starts reading.
    public final int index;
    public final ReadingReviewListActivity activity;

    public ReviewListClickListener(ReadingReviewListActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReadingReviewListActivity activity = this.activity;
        switch (index) {
            case 0:
                int defaultValue = ReadingReviewListActivity.defaultValue;
                activity.finish();
                break;
            case 1:
                int defaultValue2 = ReadingReviewListActivity.defaultValue;
                // Picks the web host by comparing the host setting exactly; any other host
                // gets the production host.
                boolean isDevApi = Objects.equals(AppSettings.Companion.getInstance().getHost(), "https://api.staging.example");
                // The staging web base is kept only when the API host equals the staging string
                // exactly. Any other host, including a trailing slash variant, falls through to
                // the production base.
                String tantalkDir = "https://web.staging.example/projects";
                if (!isDevApi) {
                    tantalkDir = "https://web.example/projects";
                }
                // Passes the chosen base, "/app" and "/activities/submissions" to b_2.c with a new
                // StringBuilder, and hands its result to UrlActivity.start. An empty string goes
                // as the other text argument, with false and true as the flags.
                UrlActivity.start(activity, "", b_2.c(new StringBuilder(), tantalkDir, "/app", "/activities/submissions"), false, true);
                break;
            default:
                int defaultValue3 = ReadingReviewListActivity.defaultValue;
                // When activity is null, this branch does nothing on click.
                if (activity != null) {
                    activity.startActivity(new Intent(activity, AmReadingActivity.class));
                    break;
                }
                break;
        }
    }
}
