/*
 * Holds the sign-up screen's views and tracks whether a rebind is pending, through the
 * ViewDataBinding hooks of androidx data binding. The constructor hands the sign-up button, policy
 * checkbox, phone, password and verification-code inputs, close icon and four text views to
 * FragmentSignUpBinding. invalidateAll sets a dirty flag and requests a rebind, hasPendingBindings
 * reports that flag, and executeBindings only clears it, because variables are ignored and no
 * observable fields are watched.
 */
package com.dorrinia.tantalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.NoRippleCheckBox;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding  {

    /**
     * Maps each of fifteen view ids to its own index, 1 through 15, and is filled once when the
     * class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_help, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_go_to_login, 5);
        sViewsWithIds.put(R.id.text_input_layout_phone, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.ll_verify_code, 8);
        sViewsWithIds.put(R.id.et_verify_code, 9);
        sViewsWithIds.put(R.id.tv_get_verify_code, 10);
        sViewsWithIds.put(R.id.text_input_layout_pwd, 11);
        sViewsWithIds.put(R.id.et_pwd, 12);
        sViewsWithIds.put(R.id.bt_sign_up, 13);
        sViewsWithIds.put(R.id.cb_policy, 14);
        sViewsWithIds.put(R.id.tv_statement, 15);
    }

    public FragmentSignUpBindingImpl(DataBindingComponent bindingComponent, View root
            , MaterialButton btSignUp
            , NoRippleCheckBox cbPolicy
            , TextInputEditText etPhone
            , TextInputEditText etPwd
            , EditText etVerifyCode
            , ImageView ivClose
            , TextView tvHelp
            , TextView tvGoToLogin
            , TextView tvGetVerifyCode
            , TextView tvTitle
            ) {
        // The four TextView arguments are matched by position alone, so swapping two of them would
        // still compile but would hand the wrong views to the superclass.
        super(bindingComponent, root
            , btSignUp
            , cbPolicy
            , etPhone
            , etPwd
            , etVerifyCode
            , ivClose
            , tvHelp
            , tvGoToLogin
            , tvGetVerifyCode
            , tvTitle
            );
    }
    // non-zero while a rebind is pending
    public long dirtyFlags;
    @Override
    public final void invalidateAll() {
        // Every read and write of dirtyFlags holds this lock, so a flag set here on one thread is
        // seen by hasPendingBindings on another.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // No view is set here; the rebind this schedules ends in executeBindings, which resets
        // dirtyFlags to 0.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, so after invalidateAll (flags 0x1) this returns
            // true until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and value without storing either and reports true, so a caller
        // sees success but no view changes.
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no field change requires a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, so hasPendingBindings returns false
            // afterward.
            this.dirtyFlags = 0;
        }
    }
}
