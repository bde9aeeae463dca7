/*
 * Binder base for the local side of IpcInterface, with version fixed at 0.
 */
package ipc.binder;

import android.os.Binder;

public abstract class IpcStub extends Binder implements IpcInterface {
    public static final int version = 0;
}
