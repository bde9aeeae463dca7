// First-commit text of VerifyPasswordResultCallback.java that the build no longer uses, moved here
// verbatim and kept out of the build: names the tree has under others (kotlin's Function1, Unit and
// NoWhenBranchMatchedException; the activity's authenticationType and view model getters; the
// builder's setMessage) and two reads of a DEFAULT_FLAGS that nothing uses. Line numbers are the
// first commit's.

// from line 13
import functions.Function1;

// from line 15
import runtime.NoWhenBranchException;
import runtime.UnitValue;

// from line 35
        UnitValue unitValue = UnitValue.INSTANCE;

// from line 41
                AuthenticationType authenticationType = (AuthenticationType) verifyPasswordActivity.authenticationType.getValue();

// from line 54
                        throw new NoWhenBranchException();

// from line 58
                    alertDialogBuilder.setDescription(verifyPasswordActivity.getString(R.string.dialog_log_off_message));

// from line 68
                int defaultFlags = VerifyPasswordActivity.DEFAULT_FLAGS;

// from line 76
                int defaultFlags = VerifyPasswordActivity.DEFAULT_FLAGS;
                VerifyPasswordViewModel verifyPasswordViewModel = (VerifyPasswordViewModel) verifyPasswordActivity.viewModelLazy.getValue();
