/*
 * Converts a binder to a RemoteObject. A stub created in this process registers itself under
 * DESCRIPTOR, so asInterface gets that same object back from queryLocalInterface. Any other
 * non-null binder is wrapped in a Proxy whose asBinder returns that binder, and null stays null.
 */
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder side of a RemoteObject; asInterface gives the local object or a proxy to a remote one.
 */
public abstract class RemoteObjectStub extends Binder implements RemoteObject {
    public static final String DESCRIPTOR = "remote.RemoteObject";

    public RemoteObjectStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder from another process answers null here, and the instanceof check also turns
        // away a local interface that is not a RemoteObject, so both cases end up in a Proxy.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteObject) {
            return (RemoteObject) local;
        }
        return new Proxy(binder);
    }

    private static final class Proxy implements RemoteObject {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
