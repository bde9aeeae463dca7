/*
 * Lists five padding choices, with a shared Companion object created at class load.
 */
package crypto.aes;

import org.jetbrains.annotations.NotNull;

public enum PaddingMode {

   NoPadding, PKCS7Padding, ANSIX923Padding, ISO10126Padding, ZeroPadding;

   @NotNull
    public static final PaddingModeCompanion Companion = new PaddingModeCompanion();;

}
