/*
 * Click handler for AlertDialogBuilder dialogs: it passes the checkbox state to the optional
 * callback, then dismisses the builder's dialog. Both index branches run the same steps, so index
 * does not change what a click does.
 */
package ui.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatDialog;

import com.dorrinia.tantalk.R;

import kotlin.jvm.functions.Function1;

public final class DialogClickListener implements View.OnClickListener {
    public final int index;
    /**
     * May be null; a click then skips the callback but still dismisses the dialog.
     */
    public final Function1 callback;
    public final AlertDialogBuilder builder;

    public DialogClickListener(Function1 callback, AlertDialogBuilder builder, int n) {
        this.index = n;
        this.callback = callback;
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                Function1 callback = this.callback;
                AlertDialogBuilder builder = this.builder;
                // With showCheckBox set, contentView must contain a CheckBox with id cb_check, or
                // the cast or isChecked call throws; otherwise the callback receives null.
                if (callback != null) {
                    callback.invoke(builder.showCheckBox ? Boolean.valueOf(((CheckBox) builder.contentView.findViewById(R.id.cb_check)).isChecked()) : null);
                }
                // Dismissal runs after the callback returns; a null dialog is skipped.
                AppCompatDialog dialog = builder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                Function1 callback = this.callback;
                AlertDialogBuilder builder = this.builder;
                if (callback != null) {
                    callback.invoke(builder.showCheckBox ? Boolean.valueOf(((CheckBox) builder.contentView.findViewById(R.id.cb_check)).isChecked()) : null);
                }
                AppCompatDialog dialog = builder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
