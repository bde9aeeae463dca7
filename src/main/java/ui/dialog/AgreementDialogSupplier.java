package ui.dialog;

import android.view.View;

import com.dorrinia.tantalk.core.widget.dialog.AgreementDialog;

import functions.ProducerFunction;

/**
 * One class serves several lazy values; index picks which: 0 gives null, 1 the builder content, 2
 * false, anything else the content view.
 */
public final class AgreementDialogSupplier implements ProducerFunction {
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
                // The read only touches AgreementDialog, which loads that class before the value
                // is returned.
                int marker = AgreementDialog.INIT_MARKER;
                return null;
            }
            case 1: {
                int marker = AgreementDialog.INIT_MARKER;
                return this.builder.content;
            }
            case 2: {
                int marker = AgreementDialog.INIT_MARKER;
                return Boolean.FALSE;
            }
            default: {
                int marker = AgreementDialog.INIT_MARKER;
                return (View) this.builder.contentView;
            }
        }
    }
}
