/*
 * Second binder proxy using the same request format: the caller's interface, the fixed module
 * name, an int and an extra interface. A strong binder is then read from the reply and wrapped as
 * a RemoteObject. Its two calls share this layout and differ only in their transaction code.
 */
package cronet.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import parcel.ParcelHelper;
import proxy.BaseProxy;
import wrapper.RemoteObject;
import wrapper.RemoteObjectStub;

public final class CronetLoaderProxyV2 extends BaseProxy {
    public CronetLoaderProxyV2(IBinder binder, String name, int value) {
        super(binder, name, value);
    }

    public final RemoteObject createCronetLoader(RemoteObjectStub object, int value, RemoteObjectStub extra) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, object);
        data.writeString("com.google.android.gms.cronet_dynamite");
        data.writeInt(value);
        ParcelHelper.writeInterface(data, extra);
        Parcel reply = transactAndRead(data, 3);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * This code 2 is read by this proxy's own remote binder, so it need not match the code 2 call
     * of the other proxy.
     */
    public final RemoteObject createCronetProxy(RemoteObjectStub object, int value, RemoteObjectStub extra) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, object);
        data.writeString("com.google.android.gms.cronet_dynamite");
        data.writeInt(value);
        ParcelHelper.writeInterface(data, extra);
        Parcel reply = transactAndRead(data, 2);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
