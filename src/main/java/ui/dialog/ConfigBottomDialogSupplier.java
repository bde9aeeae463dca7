/*
 * Supplies one of two lazy values for a ConfigBottomDialogFragment, chosen by index: 0 inflates
 * the fragment's layout into a new binding, and any other index reads the skip-enabled flag from
 * the fragment's arguments.
 */
package ui.dialog;

import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrinia.tantalk.R$layout;
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment;
import com.dorrinia.tantalk.databinding.FragmentConfigBottomDialogBinding;

import functions.ProducerFunction;

public final class ConfigBottomDialogSupplier implements ProducerFunction {
    public final int index;
    public final ConfigBottomDialogFragment fragment;

    public ConfigBottomDialogSupplier(ConfigBottomDialogFragment configBottomDialogFragment, int n) {
        this.index = n;
        this.fragment = configBottomDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // A null parent and attachToRoot false leave the view detached; the root must be a
                // FrameLayout, which fills both binding arguments.
                View view = this.fragment.getLayoutInflater().inflate(R$layout.fragment_config_bottom_dialog, null, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                FrameLayout layout = (FrameLayout) view;
                return new FragmentConfigBottomDialogBinding(layout, layout);
            }
            default: {
                BaseBundle arguments = this.fragment.getArguments();
                // Falls back to true both when the fragment has no arguments and when the key is
                // absent.
                return arguments != null ? arguments.getBoolean("KEY_IS_SKIP_ENABLE", true) : true;
            }
        }
    }
}
