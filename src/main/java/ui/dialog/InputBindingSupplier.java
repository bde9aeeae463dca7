/*
 * Lazy supplier selected by index: 0 gives false, and every other index gives the holder's c field
 * cast to DialogInputBinding.
 */
package ui.dialog;

import com.blankj.utilcode.util.k_2;
import com.dorrinia.tantalk.core.widget.dialog.InputDialog;
import com.dorrinia.tantalk.databinding.DialogInputBinding;

import functions.ProducerFunction;

public final class InputBindingSupplier implements ProducerFunction {
    public final int index;
    public final k_2 holder;

    public InputBindingSupplier(k_2 holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int marker = InputDialog.INIT_MARKER;
                return Boolean.FALSE;
            }
            default: {
                int marker = InputDialog.INIT_MARKER;
                // A c of another type throws ClassCastException; null passes through unchanged.
                return (DialogInputBinding) this.holder.c;
            }
        }
    }
}
