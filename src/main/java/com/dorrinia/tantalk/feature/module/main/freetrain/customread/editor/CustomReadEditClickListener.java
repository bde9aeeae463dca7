/*
 * Handles two clicks in the custom read edit fragment. Code 0 empties the Editable from
 * getBinding().e. Any other code opens the custom-read help page in UrlActivity, passing an empty
 * first argument and the flags false and true.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.settings.AppSettings;
import java.util.Objects;

import com.dorrinia.tantalk.feature.module.url.UrlActivity;

public final class CustomReadEditClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View v) {
    int i = this.action;
    CustomReadEditFragment customReadEditFragment = this.editFragment;
    switch (i) {
      case 0:
        Editable text = customReadEditFragment.getBinding().e.getText();
        // getText can return null, and then there is nothing to clear. clear() edits the existing
        // Editable in place and does not replace it.
        if (text != null) {
          text.clear();
        }
        return;
      default:
        // The help address is joined from the chosen base and the segments "/app" and
        // "/custom-read-help".
        FragmentActivity activity = customReadEditFragment.getActivity();
        // Without an attached activity, UrlActivity cannot be started, so the click is dropped.
        if (activity == null) {
          return;
        }
        // The help page host depends on whether the app points at the development server.
        UrlActivity.start(activity, "",
            androidx.media3.common.util.b_2.c(new StringBuilder(),
                Objects.equals(AppSettings.Companion.getInstance().getHost(), "https://api.dev.example")
                    ? "https://dev.example/projects" : "https://www.example/projects",
                "/app", "/custom-read-help"),
            false, true);
        return;
    }
  }

  public CustomReadEditClickListener(CustomReadEditFragment a, int v) {
    this.action = v;
    this.editFragment = a;
  }

  public final int action;
  public final CustomReadEditFragment editFragment;
}
