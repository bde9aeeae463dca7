package com.dorrinia.tantalk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemExploreMrrsTipsBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
