package ui.dialog;

import android.view.View;

import com.dorrinia.tantalk.core.widget.dialog.MenuDialog;

import functions.ProducerFunction;

/**
 * Index selects the value: 0 null, 1 the builder content, 2 false, anything else the content view.
 */
public final class MenuSupplier implements ProducerFunction {
    public final int index;
    public final DialogBuilder builder;

    public MenuSupplier(DialogBuilder builder, int n) {
        this.index = n;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int marker = MenuDialog.INIT_MARKER;
                return null;
            }
            case 1: {
                int marker = MenuDialog.INIT_MARKER;
                return this.builder.content;
            }
            case 2: {
                int marker = MenuDialog.INIT_MARKER;
                return Boolean.FALSE;
            }
            default: {
                int marker = MenuDialog.INIT_MARKER;
                return (View) this.builder.contentView;
            }
        }
    }
}
