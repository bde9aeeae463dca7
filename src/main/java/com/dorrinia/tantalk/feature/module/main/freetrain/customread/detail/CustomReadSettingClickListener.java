/*
 * Handles clicks in the custom read settings dialog, branching on the action code fixed at
 * construction. Code 0 closes the dialog. Code 1 opens the voice list screen, using the voices
 * from the view model's current settings. Any other code asks for confirmation before clearing
 * read data. In the voice branch, the option list is converted into Voice objects in the same
 * order, and the intent is passed to the fragment's settings launcher. The branches that need a
 * Context or an activity return without doing anything when the fragment has none.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorrinia.tantalk.R$color;
import com.dorrinia.tantalk.R$string;
import com.dorrinia.tantalk.feature.module.main.voicelist.Voice;
import com.dorrinia.tantalk.feature.module.main.voicelist.VoiceListActivity;
import com.dorrinia.tantalk.model.CustomReadSettingsOptions;
import com.dorrinia.tantalk.model.TextColor;
import ui.dialog.AlertDialogBuilder;
import voice.VoiceListIntentFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CustomReadSettingClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View v) {
    int i = this.action;
    CustomReadSettingDialogFragment customReadSettingDialogFragment = this.dialogFragment;
    switch (i) {
      case 0:
        customReadSettingDialogFragment.dismiss();
        return;
      case 1:
        List<CustomReadSettingsOptions.VoiceName> voiceList = customReadSettingDialogFragment
            .getViewModel()
            .getSettings()
            .getOptions()
            .getVoiceNameList();
        int initialCode = VoiceListActivity.initialCode;

        Context context = customReadSettingDialogFragment.getContext();
        // getContext is null while the fragment is not attached. In that case the click is ignored
        // and no intent is built.
        if (context == null) {
          return;
        }

        // Index of the first selected voice, or -1 if none is selected.
        Iterator<CustomReadSettingsOptions.VoiceName> iterator = voiceList.iterator();
        int defaultIndex = 0;
        // For example, with entries [unselected, selected, selected] the loop stops at index 1.
        // With no entry selected, the iterator runs out and defaultIndex becomes -1. An empty list
        // also gives -1.
        while (true) {
          if (!iterator.hasNext()) {
            defaultIndex = -1;
            break;
          }
          if (iterator.next().isSelected()) {
            break;
          }
          defaultIndex++;
        }

        // Each Voice copies the id, title and voice URL, with null as the fourth argument. The
        // order is kept, so defaultIndex still points at the selected voice in the new list.
        ArrayList<Voice> voices = new ArrayList<>(kotlin.collections.w_2.G(voiceList, 10));
        for (CustomReadSettingsOptions.VoiceName it : voiceList) {
          voices.add(new Voice(it.getId(), it.getTitle(), it.getVoiceUrl(), null));
        }

        // When no voice is selected, defaultIndex is passed on as -1 without change.
        Intent intent = VoiceListIntentFactory.createIntent(
            context,
            defaultIndex,
            new ArrayList<>(voices)
        );

        customReadSettingDialogFragment.getSettingsLauncher().launch(intent);
        return;
      default:
        // An AlertDialogBuilder needs the activity, so nothing is shown once the fragment is
        // detached.
        FragmentActivity activity = customReadSettingDialogFragment.getActivity();
        if (activity == null) {
          return;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        alertDialogBuilder.setMessage(customReadSettingDialogFragment.getString(R$string.label_clean_up_current_list_reading_data_tips));
        // The confirm button is tinted with the error colour, and its action is built from this
        // fragment with code 20. The cancel button gets a null colour and a null action.
        alertDialogBuilder.setPositiveButton(R$string.label_cleanup,
            new TextColor.IntColor(com.blankj.utilcode.util.ColorUtils.getColor(R$color.error)),
            new androidx.room.c_2(customReadSettingDialogFragment, 20));
        alertDialogBuilder.setNegativeButton(R$string.label_cancel, null, null);
        alertDialogBuilder.create().show();
        return;
    }
  }

  public CustomReadSettingClickListener(CustomReadSettingDialogFragment a, int v) {
    this.action = v;
    this.dialogFragment = a;
  }

  public final int action;
  public final CustomReadSettingDialogFragment dialogFragment;
  
}
