/*
 * Lazy supplier whose index picks the result: 0 yields false, and any other index yields the
 * holder's c field as a DialogCaptchaBinding.
 */
package ui.dialog;

import com.blankj.utilcode.util.k_2;
import com.dorrinia.tantalk.core.widget.dialog.CaptchaDialog;
import com.dorrinia.tantalk.databinding.DialogCaptchaBinding;

import kotlin.jvm.functions.Function0;

public final class CaptchaBindingSupplier implements Function0<Object> {
    public final int index;
    public final k_2 holder;

    public CaptchaBindingSupplier(k_2 holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int marker = CaptchaDialog.INIT_MARKER;
                return Boolean.FALSE;
            }
            default: {
                int marker = CaptchaDialog.INIT_MARKER;
                // The cast throws ClassCastException if c holds another type; a null c is returned
                // as null.
                return (DialogCaptchaBinding) this.holder.c;
            }
        }
    }
}
