/*
 * Holds an InvalidationTracker with an integer selector, so one ProducerFunction class can stand
 * for several no-argument callbacks. invoke hands the tracker to the static method that the
 * selector picks.
 */
package android.support.v4.media;

import functions.ProducerFunction;

/** Produces a value from the InvalidationTracker callback selected by {@code a}. */
public final class e_2 implements ProducerFunction {
    public final int a;
    public final InvalidationTracker b;

    public e_2(InvalidationTracker invalidationTracker, int i) {
        this.a = i;
        this.b = invalidationTracker;
    }

    @Override // functions.ProducerFunction
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return InvalidationTracker.c(this.b);
            case 1:
                return InvalidationTracker.a(this.b);
            // Any selector other than 0 or 1, negative values included, ends up here.
            default:
                return InvalidationTracker.b(this.b);
        }
    }
}
