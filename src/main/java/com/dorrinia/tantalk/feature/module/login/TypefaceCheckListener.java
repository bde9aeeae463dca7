/*
 * Makes a RadioButton's text bold while it is checked and normal when unchecked. Both kinds behave
 * the same way, using style 1 (Typeface.BOLD) and style 0 (Typeface.NORMAL).
 */
package com.dorrinia.tantalk.feature.module.login;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.CorrectionsActivity;

public final class TypefaceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final RadioButton button;

    public TypefaceCheckListener(RadioButton radioButton, int kind) {
        this.kind = kind;
        this.button = radioButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The stored button is restyled, not the compoundButton passed in.
        RadioButton radioButton = this.button;
        switch (this.kind) {
            case 0:
                if (isChecked) {
                    // With a null typeface and a nonzero style, TextView falls back to the default
                    // typeface in that style.
                    radioButton.setTypeface(null, 1);
                    return;
                } else {
                    radioButton.setTypeface(null, 0);
                    return;
                }
            default:
                int code = CorrectionsActivity.DEFAULT_CODE;
                if (isChecked) {
                    radioButton.setTypeface(null, 1);
                    return;
                } else {
                    radioButton.setTypeface(null, 0);
                    return;
                }
        }
    }
}
