/*
 * Holds a remote binder set from outside and returns it as this interface's binder.
 */
package ipc.binder;

import android.os.IBinder;

public final class RemoteProxy implements IpcInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
