package com.dorrinia.tantalk.core.extension;

import android.widget.TextView;

import e9.a_2;
import q8.f0_2;

public final class ToggleTextAction implements a_2 {
    public final boolean enabled;
    public final ToggleState toggleState;
    public final TextView textView;

    public ToggleTextAction(boolean enabled, ToggleState toggleState, TextView textView) {
        this.enabled = enabled;
        this.toggleState = toggleState;
        this.textView = textView;
    }

    @Override
    public final Object invoke() {
        boolean z = this.enabled;
        ToggleState toggleState = this.toggleState;
        TextView textView = this.textView;
        if (z) {
            toggleState.toggled = !toggleState.toggled;
            // Setting the same text again makes the view redraw it with the new state
            textView.setText(textView.getText());
            return f0_2.a;
        }
        return f0_2.a;
    }
}
