/*
 * Sets a Chip's stroke width from the owning fragment's dimension resources each time its checked
 * state changes. Both types use spacing_1 when checked. They differ only in the unchecked width:
 * spacing_0 for type 0 and spacing_05 for every other type.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.dorrinia.tantalk.R;

import kotlin.NoWhenBranchMatchedException;

// Thickens the chip stroke while checked.
public final class PronounceChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Chip chip;
    public final PronounceLoadedFragment fragment;

    public PronounceChipCheckListener(Chip chip, PronounceLoadedFragment pronounceLoadedFragment, int type) {
        this.type = type;
        this.chip = chip;
        this.fragment = pronounceLoadedFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                {
                    Chip chip = this.chip;
                    // The width follows the stored chip's isChecked() rather than the isChecked
                    // argument, so it tracks this chip even if the listener is attached to another
                    // button.
                    boolean checked = chip.isChecked();
                    int strokeWidth;
                    if (checked) {
                        strokeWidth = R.dimen.spacing_1;
                    } else {
                        if (checked) {
                            throw new NoWhenBranchMatchedException();
                        }
                        strokeWidth = R.dimen.spacing_0;
                    }
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so this must only fire while the fragment is attached.
                    chip.setChipStrokeWidth(fragment.requireContext().getResources().getDimension(strokeWidth));
                    return;
                }
            default:
                {
                    Chip chip = this.chip;
                    boolean checked = chip.isChecked();
                    int strokeWidth;
                    if (checked) {
                        strokeWidth = R.dimen.spacing_1;
                    } else {
                        if (checked) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Only the unchecked width separates this branch from type 0.
                        strokeWidth = R.dimen.spacing_05;
                    }
                    chip.setChipStrokeWidth(fragment.requireContext().getResources().getDimension(strokeWidth));
                    return;
                }
        }
    }
}
