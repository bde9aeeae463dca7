/*
 * Declares the data-binding base for fragment_login with nine typed view fields: a MaterialButton,
 * a NoRippleCheckBox, two TextInputEditTexts, an ImageView and four TextViews. Creation goes
 * through ViewDataBinding. The inflate overloads call inflateInternal with the layout id and a
 * binding component, and the bind overloads wrap a view that already exists. Each overload that
 * takes no component uses DataBindingUtil.getDefaultComponent instead.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.NoRippleCheckBox;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Data binding for the login fragment; FragmentLoginBindingImpl is the concrete class.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final NoRippleCheckBox cbPolicy;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvGoToRegister;

  @NonNull
  public final TextView tvForgetPwd;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, MaterialButton btLogin, NoRippleCheckBox cbPolicy, TextInputEditText etPhone, TextInputEditText etPwd, ImageView ivClose, TextView tvHelp, TextView tvTitle, TextView tvGoToRegister, TextView tvForgetPwd) {
    // The third argument is the local field count; zero means this binding registers no observable
    // variables to watch for changes.
    super(_bindingComponent, _root, 0);
    this.btLogin = btLogin;
    this.cbPolicy = cbPolicy;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivClose = ivClose;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.tvGoToRegister = tvGoToRegister;
    this.tvForgetPwd = tvForgetPwd;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_login through DataBindingUtil, which looks up the
    // binding class registered for that layout id and returns it as this type.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching, so the root gets no
    // layout params from a container.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected static ViewDataBinding.bind resolves the binding for R.layout.fragment_login,
    // so view should be the root of that layout; the result is cast back to this type.
    return (FragmentLoginBinding) bind(component, view, R.layout.fragment_login);
  }
}
