/*
 * Abstract supertype with no members, extended by PasswordLoginState.
 */
package com.dorrinia.tantalk.feature.module.login;

public abstract class LoginState {
}
