/*
 * Singleton login-mode value for password login, reached through INSTANCE, with a fixed string
 * form of "Password".
 */
package com.dorrinia.tantalk.feature.module.login;

public final class PasswordLoginState extends LoginState {

    public static final PasswordLoginState INSTANCE = new PasswordLoginState();

    @Override
    public final boolean equals(Object obj) {
        // Any PasswordLoginState equals any other, matching the constant hashCode below, so
        // equality holds even for instances built outside INSTANCE.
        return this == obj || (obj instanceof PasswordLoginState);
    }

    @Override
    public final int hashCode() {
        return 1296413663;
    }

    @Override
    public final String toString() {
        return "Password";
    }
}
