/*
 * Builds shared substitution and round tables once at class load; each instance then expands a
 * byte key into a forward schedule and a reordered, column-mixed schedule for the reverse
 * direction. After construction no state changes, and cipherBlock transforms four words in place
 * with whichever schedule, tables and substitution table the caller passes, so one loop serves
 * both directions.
 */
package crypto.aes;

import app.collections.j0_2;

public final class Aes {

    /**
     * The static loop writes INV_SBOX[SBOX[v]] = v for each v it visits.
     */
    public static final int[] SBOX;
    public static final int[] INV_SBOX;
    /**
     * TE3[v] packs si, si, 3·si, 2·si from high byte to low (si = SBOX[v], 3·si = 2·si XOR si);
     * TE0 to TE2 are TE3 rotated right by 8, 16 and 24 bits.
     */
    public static final int[] TE0;
    public static final int[] TE1;
    public static final int[] TE2;
    public static final int[] TE3;
    /**
     * TD3[SBOX[v]] packs the field multiples 9v, 13v, 11v, 14v from high byte to low, so indexing
     * by a substituted byte yields multiples of the original.
     */
    public static final int[] TD0;
    public static final int[] TD1;
    public static final int[] TD2;
    public static final int[] TD3;
    public static final int[] RCON;

    public final int[] key;
    public final int keyWords;
    public final int rounds;
    public final int expandedKeySize;
    /**
     * cipherBlock reads 4 * (rounds + 1) words, which equals (keyWords + 7) * 4, the full length.
     */
    public final int[] encKeys;
    public final int[] decKeys;

    static {
        SBOX = new int[256];
        INV_SBOX = new int[256];
        TE0 = new int[256];
        TE1 = new int[256];
        TE2 = new int[256];
        TE3 = new int[256];
        TD0 = new int[256];
        TD1 = new int[256];
        TD2 = new int[256];
        TD3 = new int[256];
        RCON = new int[]{0, 1, 2, 4, 8, 16, 32, 64, 128, 27, 54};
        int[] x = new int[256];

        int p;
        for(p = 0; p < 256; ++p) {
            // Doubles p in the 8-bit field: XOR with 283 clears the bit shifted out, e.g. 128
            // gives 256 ^ 283 = 27.
            x[p] = p < 128 ? p << 1 : p << 1 ^ 283;
        }

        p = 0;

        // v walks the field elements, q tracks the matching inverse
        int q;
        int v;
        for(q = 0, v = 0; p < 256; ++p) {
            int i = q << 1 ^ q ^ q << 2 ^ q << 3 ^ q << 4;
            // XORing i >>> 8 folds the shifted-out bits back, keeping si within 0..255.
            int si = i >>> 8 ^ i & 255 ^ 99;
            SBOX[v] = si;
            INV_SBOX[si] = v;
            int x2 = x[v];
            int x4 = x[x2];
            int x8 = x[x4];
            i = x[si] * 257 ^ 16843008 * si;
            TE0[v] = i << 24 | i >>> 8;
            TE1[v] = i << 16 | i >>> 16;
            TE2[v] = i << 8 | i >>> 24;
            TE3[v] = i;
            i = x4 * 65537 ^ 16843009 * x8 ^ x2 * 257 ^ 16843008 * v;
            TD0[si] = i << 24 | i >>> 8;
            TD1[si] = i << 16 | i >>> 16;
            TD2[si] = i << 8 | i >>> 24;
            TD3[si] = i;
            // From v = 0 the else branch would leave v at 0, so the walk restarts at 1.
            if(v == 0) {
                q = 1;
                v = 1;
            } else {
                v = x[x[x[x8 ^ x2]]] ^ x2;
                q ^= x[x[q]];
            }
        }

    }

    public Aes(byte[] keyBytes) {
        // 4 key words give 10 rounds and 44 schedule words, 6 give 12 and 52, 8 give 14 and 60.
        this.key = j0_2.r(keyBytes);
        this.keyWords = this.key.length;
        this.rounds = this.keyWords + 6;
        this.expandedKeySize = (this.keyWords + 7) * 4;
        int[] encSchedule = new int[this.expandedKeySize];

        int temp;
        int i;
        for(i = 0; i < this.expandedKeySize; ++i) {
            if(i < this.keyWords) {
                temp = this.key[i];
            } else {
                temp = encSchedule[i - 1];
                int subWord = i % this.keyWords;
                int substituted;
                // Rotated left one byte, substituted, then RCON[i / keyWords] XORed into the top
                // byte; with 4 words, i = 40 reaches RCON[10], the last entry.
                if(subWord == 0) {
                    temp = temp >>> 24 | temp << 8;
                    substituted = SBOX[temp >>> 24 & 255] << 24 | SBOX[temp >>> 16 & 255] << 16 | SBOX[temp >>> 8 & 255] << 8 | SBOX[temp & 255];
                    temp = RCON[i / this.keyWords] << 24 ^ substituted;
                } else if(this.keyWords > 6 && subWord == 4) {
                    substituted = SBOX[temp >>> 24 & 255] << 24 | SBOX[temp >>> 16 & 255] << 16 | SBOX[temp >>> 8 & 255] << 8 | SBOX[temp & 255];
                    temp = substituted;
                }

                temp = encSchedule[i - this.keyWords] ^ temp;
            }

            encSchedule[i] = temp;
        }

        this.encKeys = encSchedule;
        int[] decSchedule = new int[encSchedule.length];

        // Groups of four are read from the end, first word at k - 4, then counting down: with 44
        // words, i2 = 0..3 read 40, 43, 42, 41.
        for(int i2 = 0; i2 < encSchedule.length; ++i2) {
            int k = this.expandedKeySize - i2;
            int dk;
            if(i2 % 4 == 0) {
                dk = this.encKeys[k - 4];
            } else {
                dk = this.encKeys[k];
            }

            // The first and last groups stay raw; middle words get only the TD multiples, since
            // indexing TD through SBOX cancels the substitution.
            if(i2 >= 4 && k > 4) {
                dk = TD0[SBOX[dk >>> 24 & 255]] ^ TD1[SBOX[dk >>> 16 & 255]] ^ TD2[SBOX[dk >>> 8 & 255]] ^ TD3[SBOX[dk & 255]];
            }

            decSchedule[i2] = dk;
        }

        this.decKeys = decSchedule;
    }

    /**
     * Overwrites words[offset..offset + 3]; keys must hold 4 * (rounds + 1) words.
     */
    public final void cipherBlock(int[] words, int offset, int[] keys, int[] table0, int[] table1, int[] table2, int[] table3, int[] sbox) {
        int state0 = words[offset] ^ keys[0];
        int offset1 = offset + 1;
        int state1 = words[offset1] ^ keys[1];
        int offset2 = offset + 2;
        int state2 = words[offset2] ^ keys[2];
        int offset3 = offset + 3;
        int state3 = words[offset3] ^ keys[3];

        int k = 4;
        for(int round = 1; round < this.rounds; ++round) {
            // Output word j takes its top byte from state j and lower bytes from states j+1, j+2,
            // j+3, wrapping mod 4.
            int t0 = table0[state0 >>> 24 & 255] ^ table1[state1 >>> 16 & 255] ^ table2[state2 >>> 8 & 255] ^ table3[state3 & 255] ^ keys[k];
            int t1 = keys[k + 1] ^ (table0[state1 >>> 24 & 255] ^ table1[state2 >>> 16 & 255] ^ table2[state3 >>> 8 & 255] ^ table3[state0 & 255]);
            int t2 = (table0[state2 >>> 24 & 255] ^ table1[state3 >>> 16 & 255] ^ table2[state0 >>> 8 & 255] ^ table3[state1 & 255]) ^ keys[k + 2];
            int t3 = (table1[state0 >>> 16 & 255] ^ table0[state3 >>> 24 & 255] ^ table2[state1 >>> 8 & 255] ^ table3[state2 & 255]) ^ keys[k + 3];
            k += 4;
            state0 = t0;
            state1 = t1;
            state2 = t2;
            state3 = t3;
        }

        // The last round has no table mix; k is now 4 * rounds, e.g. 40 for 10 rounds.
        int out0 = (sbox[state0 >>> 24 & 255] << 24 | sbox[state1 >>> 16 & 255] << 16 | sbox[state2 >>> 8 & 255] << 8 | sbox[state3 & 255]) ^ keys[k];
        int out1 = keys[k + 1] ^ (sbox[state1 >>> 24 & 255] << 24 | sbox[state2 >>> 16 & 255] << 16 | sbox[state3 >>> 8 & 255] << 8 | sbox[state0 & 255]);
        int out2 = keys[k + 2] ^ (sbox[state2 >>> 24 & 255] << 24 | sbox[state3 >>> 16 & 255] << 16 | sbox[state0 >>> 8 & 255] << 8 | sbox[state1 & 255]);
        int out3 = (sbox[state0 >>> 16 & 255] << 16 | sbox[state3 >>> 24 & 255] << 24 | sbox[state1 >>> 8 & 255] << 8 | sbox[state2 & 255]) ^ keys[k + 3];
        words[offset] = out0;
        words[offset1] = out1;
        words[offset2] = out2;
        words[offset3] = out3;
    }

}
