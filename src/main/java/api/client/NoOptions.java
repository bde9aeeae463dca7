/*
 * A field-less value with one shared INSTANCE; equals rejects non-NoOptions objects, then compares
 * only constants, never either object's state.
 */
package api.client;

import java.util.Arrays;

import common.Equality;

public final class NoOptions {

    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof NoOptions)) {
            return false;
        } else {
            return Equality.areEqual(null, null) && Equality.areEqual(null, null) && Equality.areEqual(null, null) && Equality.areEqual(null, null) && Equality.areEqual(null, null);
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over constant entries gives every instance the same hash.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null});
    }

}
