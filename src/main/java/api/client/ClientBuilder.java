/*
 * Declares one abstract factory method that subclasses implement to return an a_2 from a Context,
 * Looper, ClientSettings, an options object and two listener arguments.
 */
package api.client;

import android.content.Context;
import android.os.Looper;

import app.util.MiscUtils;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.e_2;

import settings.ClientSettings;

public abstract class ClientBuilder extends MiscUtils {

    public abstract a_2 createClient(Context paramContext, Looper paramLooper, ClientSettings paramClientSettings, Object paramObject, d paramConnectionCallbacks, e_2 paramConnectionFailedListener);

}
