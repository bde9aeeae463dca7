/*
 * Binder proxy on the client side that asks a remote service for objects. Each call builds a
 * request parcel, passes it to transactAndRead with a transaction code, and wraps the strong
 * binder from the reply as a RemoteObject. Every call writes the caller's interface first, then
 * the fixed module name, then its own arguments. The remote side must read them in that same
 * order. The methods differ only in their code and their trailing arguments.
 */
package cronet.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import parcel.ParcelHelper;
import proxy.BaseProxy;
import wrapper.RemoteObject;
import wrapper.RemoteObjectStub;

public final class CronetLoaderProxyV1 extends BaseProxy {
    public CronetLoaderProxyV1(IBinder binder, String name, int value) {
        super(binder, name, value);
    }

    /**
     * Code 2 sends the interface, the name and an int. The binder is read before the reply is
     * recycled, because a recycled parcel can no longer be read.
     */
    public final RemoteObject createCronetContext(RemoteObjectStub object, int value) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, object);
        data.writeString("com.google.android.gms.cronet_dynamite");
        data.writeInt(value);
        Parcel reply = transactAndRead(data, 2);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Code 7 sends the flag as an int, 1 for true and 0 for false, followed by the long.
     */
    public final RemoteObject createCronetContextTimed(RemoteObjectStub object, boolean flag, long time) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, object);
        data.writeString("com.google.android.gms.cronet_dynamite");
        data.writeInt(flag ? 1 : 0);
        data.writeLong(time);
        Parcel reply = transactAndRead(data, 7);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Code 8 uses the layout of the code 2 call and adds a second interface after the int.
     */
    public final RemoteObject createCronetContextWithArgs(RemoteObjectStub object, int value, RemoteObjectStub extra) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, object);
        data.writeString("com.google.android.gms.cronet_dynamite");
        data.writeInt(value);
        ParcelHelper.writeInterface(data, extra);
        Parcel reply = transactAndRead(data, 8);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Code 4 has exactly the same argument layout as the code 2 call, so only the code tells the
     * two requests apart.
     */
    public final RemoteObject loadCronetContext(RemoteObjectStub object, int value) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, object);
        data.writeString("com.google.android.gms.cronet_dynamite");
        data.writeInt(value);
        Parcel reply = transactAndRead(data, 4);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
