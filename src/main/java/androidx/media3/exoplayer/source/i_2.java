package androidx.media3.exoplayer.source;

/**
 * Holds the spoken screen (b), its settings dialog (c) and the page key (d) that the settings
 * dialog's cleanup confirmation reads; a is the kind the caller passed.
 */
public final class i_2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public i_2(Object b, int a, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
