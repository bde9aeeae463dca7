/*
 * Reacts to values delivered to the custom read editor activity, choosing a branch by action code.
 * Code 0 finishes the activity. Code 1 moves containerVp to item 1. Code 2 reports a created
 * practice and returns its id. Code 3 shows a dialog described by a DialogConfig. Any other code
 * enables or disables the action button from a PracticeDraft. Each branch casts the argument to
 * the type it needs, and every branch returns Unit.INSTANCE.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor;

import android.content.Context;
import android.content.Intent;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.model.DialogConfig;
import ui.dialog.DialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CustomReadEditorCallback implements Function1<Object, Object> {

  @Override
  public final Object invoke(Object v) {
    int i = this.action;
    CustomReadEditorActivity editorActivity = this.editorActivity;

    switch (i) {
      case 0:
        editorActivity.finish();
        break;
      case 1:
        // containerVp is moved only when a different item is current, so item 1 is never set again
        // while it is already showing.
        if (editorActivity.getBinding().containerVp.getCurrentItem() != 1) {
          editorActivity.getBinding().containerVp.setCurrentItem(1);
        }
        break;
      case 2:
        String practiceId = (String) v;
        org.slf4j.helpers.f_2.q(
            editorActivity,
            editorActivity.getString(R.string.label_the_collection_has_been_created)
        );

        // -1 is Activity.RESULT_OK. The caller gets the new practice id under NEW_PRACTICE_ID, and
        // the result is set before finish so it is delivered.
        editorActivity.setResult(-1, new Intent().putExtra("NEW_PRACTICE_ID", practiceId));
        editorActivity.finish();
        break;
      case 3:
        DialogConfig dialogConfig = (DialogConfig) v;
        // A null config shows nothing. The single button takes its text from the config's main
        // button and its action from an EditorLazyProvider with code 4.
        if (dialogConfig != null) {
          DialogBuilder dialogBuilder = new DialogBuilder((Context) editorActivity);
          dialogBuilder.setTitle(dialogConfig.getTitle());
          dialogBuilder.setMessage(dialogConfig.getContent());
          dialogBuilder.setPositiveButton(dialogConfig.getMainButton().getText(), null, new EditorLazyProvider(editorActivity, 4));
          dialogBuilder.create().show();
        }
        break;
      default:
        PracticeDraft practiceDraft = (PracticeDraft) v;
        // Enabled only when both title and content are non-blank.
        boolean enabled = false;
        // For example, title "Unit 1" with content "  " leaves the button disabled, while any
        // non-blank content enables it.
        if (!StringsKt.isBlank(practiceDraft.getTitle()) && !StringsKt.isBlank(practiceDraft.getContent())) {
          enabled = true;
        }

        editorActivity.getBinding().tvActionBtn.setEnabled(enabled);
        break;
    }
    return Unit.INSTANCE;
  }

  /**
   * action is not range-checked. Values of 4 or more take the draft branch.
   */
  public CustomReadEditorCallback(CustomReadEditorActivity a, int v) {
    this.action = v;
    this.editorActivity = a;
  }

  public final int action;
  public final CustomReadEditorActivity editorActivity;
}
