package ui.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Index 0 gives null, 1 the builder's cancelable flag, 2 false, and any other index the builder's content
 * view.
 */
public final class ConfirmCancelSupplier implements Function0<Object> {
    public final int index;
    public final AlertDialogBuilder builder;

    public ConfirmCancelSupplier(AlertDialogBuilder builder, int n) {
        this.index = n;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return null;
            }
            case 1: {
                return this.builder.getCancelable();
            }
            case 2: {
                return Boolean.FALSE;
            }
            default: {
                return this.builder.contentView;
            }
        }
    }
}
