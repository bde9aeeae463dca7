package ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Index selects the value: 0 null, 1 the builder's cancelable flag, 2 false, anything else the content view.
 */
public final class MenuSupplier implements Function0<Object> {
    /**
     * Fixed per instance, so a given supplier always takes the same branch.
     */
    public final int index;
    /**
     * Read at each invoke rather than captured at construction, so results follow later changes to
     * the builder.
     */
    public final DialogBuilder builder;

    public MenuSupplier(DialogBuilder builder, int n) {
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
                return this.builder.cancelable;
            }
            case 2: {
                return Boolean.FALSE;
            }
            default: {
                // A non-View contentView makes this cast throw ClassCastException.
                return (View) this.builder.contentView;
            }
        }
    }
}
