package codec.base64;

/**
 * Standard Base64 alphabet with '=' padding. encode always pads, while decode ignores space, tab,
 * CR and LF and returns null for a bad length, bad characters or bad padding.
 */
public abstract class Base642 {
    public static final byte[] DECODE_TABLE = new byte[128];
    public static final char[] ENCODE_TABLE = new char[64];

    static {
        for (int i = 0; i < DECODE_TABLE.length; i++) {
            // Every slot outside the alphabet, including '=', stays -1, and isBase64Char relies on
            // that.
            DECODE_TABLE[i] = -1;
        }
        for (int i = (int) 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = (int) 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = (int) '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE[(int) '+'] = 62;
        DECODE_TABLE[(int) '/'] = 63;
        for (int i = 0; i <= 25; i++)
            ENCODE_TABLE[i] = (char) ('A' + i);
        for (int i = 0, j = 26; i <= 25; i++, j++)
            ENCODE_TABLE[j] = (char) ('a' + i);
        for (int i = 0, j = 52; i <= 9; i++, j++)
            ENCODE_TABLE[j] = (char) ('0' + i);
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    public static String encode(byte[] raw) {
        if (raw == null) {
            return null;
        }
        // len counts bits. Each 24 bits (3 bytes) become 4 characters, and a partial group still
        // takes 4, so 4 bytes give 8 characters.
        int len = raw.length * 8;
        if (len == 0) {
            return "";
        }
        int size = 4 * (len / 24);
        if (len % 24 != 0) {
            size += 4;
        }
        char[] encodeChar = new char[size];
        int cursor = 0;
        int encodeCharIndex = 0;
        for (int i = 0; i < len / 24; i++) {
            byte b1 = raw[cursor++];
            byte b2 = raw[cursor++];
            byte b3 = raw[cursor++];
            byte l1 = (byte) (b2 & 0xf);
            byte l2 = (byte) (b1 & 3);

            // Java shifts bytes as signed ints, so when the top bit is set the xor clears the
            // copied sign bits. For example, 0xFF >> 2 gives -1, and xor 0xC0 leaves 63.
            byte c1 = (byte) (b1 >> 2);
            if ((b1 & 0x80) != 0)
                c1 ^= 0xc0;
            byte c2 = (byte) (b2 >> 4);
            if ((b2 & 0x80) != 0)
                c2 ^= 0xf0;
            byte c3 = (byte) (b3 >> 6);
            if ((b3 & 0x80) != 0)
                c3 ^= 0xfc;
            // Worked example: "Man" (77, 97, 110) splits into 19, 22, 5 and 46, which gives
            // "TWFu".
            int d1 = c1;
            int d2 = c2 | (l2 << 4);
            int d3 = c3 | (l1 << 2);
            int d4 = b3 & 0x3f;
            encodeChar[encodeCharIndex++] = ENCODE_TABLE[d1];
            encodeChar[encodeCharIndex++] = ENCODE_TABLE[d2];
            encodeChar[encodeCharIndex++] = ENCODE_TABLE[d3];
            encodeChar[encodeCharIndex++] = ENCODE_TABLE[d4];
        }
        // One leftover byte gives two characters plus "==", and two leftover bytes give three
        // characters plus "=".
        if (len % 24 == 8) {
            byte b = raw[cursor++];
            byte l2 = (byte) (b & 3);
            byte c2 = (byte) (b >> 2);
            if ((b & 0x80) != 0)
                c2 ^= 0xc0;
            int d2 = c2;
            int d3 = l2 << 4;
            encodeChar[encodeCharIndex++] = ENCODE_TABLE[d2];
            encodeChar[encodeCharIndex++] = ENCODE_TABLE[d3];
            encodeChar[encodeCharIndex++] = '=';
            encodeChar[encodeCharIndex] = '=';
        } else if (len % 24 == 16) {
            byte b1 = raw[cursor++];
            byte b2 = raw[cursor++];
            byte l1 = (byte) (b2 & 0xf);
            byte l2 = (byte) (b1 & 3);
            byte c1 = (byte) (b1 >> 2);
            byte c2 = (byte) (b2 >> 4);
            if ((b1 & 0x80) != 0)
                c1 ^= 0xc0;
            if ((b2 & 0x80) != 0)
                c2 ^= 0xf0;
            int d1 = c1;
            int d2 = c2 | (l2 << 4);
            int d3 = l1 << 2;
            encodeChar[encodeCharIndex++] = ENCODE_TABLE[d1];
            encodeChar[encodeCharIndex++] = ENCODE_TABLE[d2];
            encodeChar[encodeCharIndex++] = ENCODE_TABLE[d3];
            encodeChar[encodeCharIndex]
                    = '=';
        }
        return new String(encodeChar);
    }

    public static boolean isBase64Char(char c) {
        // The range check stops chars of 128 and above from indexing past DECODE_TABLE.
        return c < 0x80 && DECODE_TABLE[c] != -1;
    }

    public static byte[] decode(String input) {
        byte[] cacheTarget = null;
        if (input != null) {
            char[] e = input.toCharArray();
            int cursor1;
            if (e == null) {
                cursor1 = 0;
            } else {
                int cursor = 0;
                for (char c : e) {
                    // Whitespace is squeezed out in place at the front of e, and only the first
                    // cursor chars are read afterwards.
                    if (' ' != c && '\r' != c && '\n' != c && '\t' != c) {
                        e[cursor++] = c;
                    }
                }
                cursor1 = cursor;
            }
            // The length without whitespace must be a multiple of 4, otherwise the result is null.
            // Empty or all-whitespace input gives an empty array.
            if (cursor1 % 4 != 0) {
                cacheTarget
                        = null;
            } else {
                int N = cursor1 / 4;
                if (N == 0) {
                    cacheTarget
                            = new byte[0];
                } else {
                    byte result[] = new byte[N * 3];
                    int cursor = 0;
                    int cacheTargetIndex = 0;
                    int i;
                    // Every quad except the last must hold four alphabet characters, and '=' here
                    // makes the result null.
                    for (i = 0; i < N - 1; i++) {
                        char ec1 = e[cursor++];
                        char ec2 = e[cursor++];
                        char ec3 = e[cursor++];
                        char ec4 = e[cursor++];
                        if (!isBase64Char(ec1) || !isBase64Char(ec2) || !isBase64Char(ec3) || !isBase64Char(ec4)) {
                            cacheTarget
                                    = null;
                            return cacheTarget;
                        } else {
                            byte bC1 = DECODE_TABLE[ec1];
                            byte bC2 = DECODE_TABLE[ec2];
                            byte bC3 = DECODE_TABLE[ec3];
                            byte bC4 = DECODE_TABLE[ec4];
                            // Table values are 0..63, so the shifts need no masking before the
                            // byte casts drop the high bits.
                            result[cacheTargetIndex++] = (byte) (bC1 << 2 | bC2 >> 4);
                            result[cacheTargetIndex++] = (byte) ((bC2 & 0xf) << 4 | (bC3 >> 2 & 0xf));
                            result[cacheTargetIndex++] = (byte) (bC3 << 6 | bC4);
                        }
                    }
                    // Only the last quad may carry padding, and its first two characters must
                    // still be alphabet characters.
                    if (!isBase64Char(e[cursor])
                            || !isBase64Char(e[cursor + 1])) {
                        cacheTarget
                                = null;
                        return cacheTarget;
                    } else {
                        char esc1 = e[cursor++];
                        char esc2 = e[cursor++];
                        char esc3 = e[cursor++];
                        char esc4 = e[cursor++];
                        byte bS1 = DECODE_TABLE[esc1];
                        byte bS2 = DECODE_TABLE[esc2];
                        if (isBase64Char(esc3) && isBase64Char(esc4)) {
                            byte bS3 = DECODE_TABLE[esc3];
                            byte bS4 = DECODE_TABLE[esc4];
                            result[cacheTargetIndex++] = (byte) (bS1 << 2 | bS2 >> 4);
                            result[cacheTargetIndex++] = (byte) ((bS2 & 0xf) << 4 | (bS3 >> 2 & 0xf));
                            result[cacheTargetIndex++] = (byte) (bS3 << 6 | bS4);
                            cacheTarget
                                    = result;
                        } else if (esc3 == '=' && esc4 == '=') {
                            // With "==", the low 4 bits of the second character carry no data and
                            // must be zero, so non-canonical input is refused.
                            if ((bS2 & 0xf) != 0) {
                                cacheTarget
                                        = null;
                                return cacheTarget;
                            } else {
                                // Here i equals N-1, so this array holds the earlier full quads
                                // plus one byte.
                                byte tmp[] = new byte[i * 3 + 1];
                                System.arraycopy(result, 0, tmp, 0, i * 3);
                                tmp[cacheTargetIndex++] = (byte) (bS1 << 2 | bS2 >> 4);
                                cacheTarget = tmp;
                            }
                        } else if (esc3 == '=') {
                            cacheTarget
                                    = null;
                            return cacheTarget;
                        } else if (esc4 == '=') {
                            byte bsS3 = DECODE_TABLE[esc3];
                            // With a single '=', the low 2 bits of the third character must be
                            // zero. For example, "TWE=" has E=4 and decodes to 77 and 97.
                            if ((bsS3 & 0x3) != 0) {
                                cacheTarget
                                        = null;
                                return cacheTarget;
                            } else {
                                byte tmp[] = new byte[i * 3 + 2];
                                System.arraycopy(result, 0, tmp, 0, i * 3);
                                tmp[cacheTargetIndex++] = (byte) (bS1 << 2 | bS2 >> 4);
                                tmp[cacheTargetIndex] = (byte) ((bS2 & 0xf) << 4 | (bsS3 >> 2 & 0xf));
                                cacheTarget = tmp;
                            }
                        }
                    }
                }
            }
        }
        return cacheTarget;
    }
}
