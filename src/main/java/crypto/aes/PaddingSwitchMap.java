/*
 * Fills an array indexed by PaddingMode ordinal with case numbers 1 to 5 in declaration order, so
 * switches over a mode can branch on an int.
 */
package crypto.aes;

public abstract class PaddingSwitchMap {

    public static final int[] $SwitchMap$crypto$aes$PaddingMode;

    static {
        int[] map = new int[PaddingMode.values().length];
        map[PaddingMode.NoPadding.ordinal()] = 1;
        map[PaddingMode.PKCS7Padding.ordinal()] = 2;
        map[PaddingMode.ANSIX923Padding.ordinal()] = 3;
        map[PaddingMode.ISO10126Padding.ordinal()] = 4;
        map[PaddingMode.ZeroPadding.ordinal()] = 5;
        $SwitchMap$crypto$aes$PaddingMode = map;
    }

}
