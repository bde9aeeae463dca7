/*
 * Handles clicks on PracticeVocTypesActivity using an action code set at construction. Code 0
 * finishes the activity. Any other value starts SpeechExplanationActivity.
 */
package com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype;

import android.content.Intent;
import android.view.View;

import com.dorrinia.tantalk.feature.module.main.basics.speechexplanation.SpeechExplanationActivity;

public final class PracticeVocTypesClickListener implements View.OnClickListener {
    /**
     * Only 0 is distinct; all other values lead to the explanation screen.
     */
    public final int action;
    public final PracticeVocTypesActivity activity;

    public PracticeVocTypesClickListener(PracticeVocTypesActivity practiceVocTypesActivity, int i) {
        this.action = i;
        this.activity = practiceVocTypesActivity;
    }

    @Override
    public final void onClick(View view) {
        PracticeVocTypesActivity practiceVocTypesActivity = this.activity;
        switch (this.action) {
            case 0:
                practiceVocTypesActivity.finish();
                return;
            default:
                // The current activity is not finished here, so it stays in the back stack beneath
                // the explanation screen.
                practiceVocTypesActivity.startActivity(new Intent(practiceVocTypesActivity, SpeechExplanationActivity.class));
                return;
        }
    }
}
