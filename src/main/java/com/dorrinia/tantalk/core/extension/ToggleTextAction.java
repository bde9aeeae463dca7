/*
 * Kotlin no-argument function that flips a DecorateClickSpan's toggled flag and makes the TextView
 * redraw, but only when it was created with enabled set to true.
 */
package com.dorrinia.tantalk.core.extension;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleTextAction implements Function0<Unit> {
    public final boolean enabled;
    public final DecorateClickSpan toggleState;
    public final TextView textView;

    public ToggleTextAction(boolean enabled, DecorateClickSpan toggleState, TextView textView) {
        this.enabled = enabled;
        this.toggleState = toggleState;
        this.textView = textView;
    }

    @Override
    public final Unit invoke() {
        boolean z = this.enabled;
        DecorateClickSpan toggleState = this.toggleState;
        TextView textView = this.textView;
        // When not enabled, the span and the text stay unchanged, and Unit is still returned.
        if (z) {
            toggleState.toggled = !toggleState.toggled;
            // Setting the same text again makes the view redraw it with the new state
            textView.setText(textView.getText());
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
