/*
 * Lazily supplies objects for ShowTypeDialogFragment, chosen by a kind fixed at construction: the
 * dialog's view binding, a helper built from the fragment, or a show type adapter wired to the
 * fragment. Each invoke builds a fresh object, so caching is up to the caller.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorrinia.tantalk.R$id;
import com.dorrinia.tantalk.R$layout;
import com.dorrinia.tantalk.databinding.FragmentDialogShowTypeBinding;

import app.aicall.SwitchListener;

public final class ShowTypeDialogInitializer implements e9.a_2 {
    public final int kind;
    public final ShowTypeDialogFragment fragment;

    public ShowTypeDialogInitializer(ShowTypeDialogFragment showTypeDialogFragment, int i) {
        this.kind = i;
        this.fragment = showTypeDialogFragment;
    }

    // kind 0 builds the view binding, kind 1 a material helper, any other kind the show type adapter.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Inflated with no parent and not attached, so the returned view is the layout's
                // own root, which is later cast to LinearLayout.
                View inflate = this.fragment.getLayoutInflater().inflate(R$layout.fragment_dialog_show_type, null, false);
                // i is set to the id being looked up before every lookup, so a failed lookup
                // reports exactly that id.
                int i = R$id.iv_close;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
                if (shapeableImageView != null) {
                    i = R$id.ll_show_type;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                    if (linearLayout != null) {
                        i = R$id.ll_switch;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                        if (linearLayout2 != null) {
                            i = R$id.rv_show_type;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                            if (recyclerView != null) {
                                i = R$id.switch_show_type;
                                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(inflate, i);
                                if (switchMaterial != null) {
                                    // All five lookups must succeed before the binding is made,
                                    // and the first null falls through to the exception.
                                    return new FragmentDialogShowTypeBinding((LinearLayout) inflate, shapeableImageView, linearLayout, recyclerView, switchMaterial);
                                }
                            }
                        }
                    }
                }
                // For example, if rv_show_type is absent, i still holds its id and the message
                // ends with that resource's name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 1:
                return new com.google.android.material.chip.a_2(this.fragment, 2);
            default:
                ShowTypeAdapter showTypeAdapter = new ShowTypeAdapter();
                // The adapter's b field receives a SwitchListener built from the adapter, the
                // fragment and 29.
                showTypeAdapter.b = new SwitchListener(showTypeAdapter, this.fragment, 29);
                return showTypeAdapter;
        }
    }
}
