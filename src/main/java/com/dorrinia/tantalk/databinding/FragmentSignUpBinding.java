/*
 * Wraps the data-binding form of R.layout.fragment_sign_up and exposes its ten sign-up views as
 * final fields. Static factories either inflate the layout or attach to a view that is already
 * inflated, and both go through ViewDataBinding. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the overloads that take one. Every path
 * therefore ends in inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Data binding for the sign-up fragment; FragmentSignUpBindingImpl is the concrete class.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btSignUp;

  @NonNull
  public final NoRippleCheckBox cbPolicy;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvGoToLogin;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * The generated subclass calls this with views it has already located. The 0 passed to super is
   * the local field count that ViewDataBinding allocates listeners for, which here is none.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, MaterialButton btSignUp, NoRippleCheckBox cbPolicy, TextInputEditText etPhone, TextInputEditText etPwd, EditText etVerifyCode, ImageView ivClose, TextView tvHelp, TextView tvGoToLogin, TextView tvGetVerifyCode, TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.btSignUp = btSignUp;
    this.cbPolicy = cbPolicy;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etVerifyCode = etVerifyCode;
    this.ivClose = ivClose;
    this.tvHelp = tvHelp;
    this.tvGoToLogin = tvGoToLogin;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding built
    // for it. root supplies layout params, and the view is attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and stays detached
    // until the caller adds it.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from this layout id, so the cast holds only
    // if the view was inflated from fragment_sign_up.
    return (FragmentSignUpBinding) bind(component, view, R.layout.fragment_sign_up);
  }
}
