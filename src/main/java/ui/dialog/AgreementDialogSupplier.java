package ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * One class serves several lazy values; index picks which: 0 gives null, 1 the builder's cancelable flag, 2
 * false, anything else the content view.
 */
public final class AgreementDialogSupplier implements Function0<Object> {
    public final int index;
    public final DialogBuilder builder;

    public AgreementDialogSupplier(DialogBuilder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return null;
            }
            case 1: {
                return this.builder.cancelable;
            }
            case 2: {
                return Boolean.FALSE;
            }
            default: {
                return (View) this.builder.contentView;
            }
        }
    }
}
