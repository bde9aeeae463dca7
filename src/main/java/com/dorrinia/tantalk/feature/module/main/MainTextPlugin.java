/*
 * An s7.a_2 subclass whose mode decides which hooks act and how payload is cast. In mode 0,
 * payload is a MainActivity: d attaches a MainNavigationListener to the requester and f sets
 * builder.a to -1. In mode 1, payload is a MovementMethod: c sets b to true on the object from
 * holder.k(), and b installs the movement method on the text view.
 */
package com.dorrinia.tantalk.feature.module.main;

import android.text.SpannableStringBuilder;
import android.text.method.MovementMethod;
import android.widget.TextView;

import com.blankj.utilcode.util.k_2;

public final class MainTextPlugin extends s7.a_2 {
    public final int mode;
    public final Object payload;

    public MainTextPlugin(Object payload, int mode) {
        super();
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public void c(k_2 holder) {
        switch (mode) {
            case 1: {
                t7.c_2 var2 = (t7.c_2) holder.k();
                var2.b = true;
                break;
            }
        }
    }

    @Override
    public void d(s5.a_2 requester) {
        switch (mode) {
            case 0: {
                requester.d_2 = new MainNavigationListener((MainActivity) payload);
            }
        }
    }

    @Override
    public void f(t7.f_2 builder) {
        switch (mode) {
            case 0: {
                builder.a = -1;
                break;
            }
        }
    }

    @Override
    public void b(TextView textView, SpannableStringBuilder markdown) {
        switch (mode) {
            case 1: {
                MovementMethod var5 = textView.getMovementMethod();
                MovementMethod var4 = (MovementMethod) payload;
                // The check compares by reference, so the setter runs only when a different
                // instance is currently installed.
                if (var5 != var4) {
                    textView.setMovementMethod(var4);
                }
                break;
            }
        }
    }

}
