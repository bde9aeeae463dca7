/*
 * Extends a_2 with a single onConnected callback for implementers.
 */
package api.client;

import com.google.android.gms.common.api.a_2;

public interface ClientCallbacks extends a_2 {
    void onConnected();
}
