package ui.dialog;

import com.dorrinia.tantalk.core.widget.dialog.ConfirmCancelDialog;

import functions.ProducerFunction;

/**
 * Index 0 gives null, 1 the builder content, 2 false, and any other index the builder's content
 * view.
 */
public final class ConfirmCancelSupplier implements ProducerFunction {
    public final int index;
    public final ConfirmCancelBuilder builder;

    public ConfirmCancelSupplier(ConfirmCancelBuilder builder, int n) {
        this.index = n;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int marker = ConfirmCancelDialog.INIT_MARKER;
                return null;
            }
            case 1: {
                int marker = ConfirmCancelDialog.INIT_MARKER;
                return this.builder.content;
            }
            case 2: {
                int marker = ConfirmCancelDialog.INIT_MARKER;
                return Boolean.FALSE;
            }
            default: {
                int marker = ConfirmCancelDialog.INIT_MARKER;
                return this.builder.contentView;
            }
        }
    }
}
