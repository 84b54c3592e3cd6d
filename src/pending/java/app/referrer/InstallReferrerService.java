/*
 * Binder interface for asking the install referrer service for a referrer Bundle, with a
 * client-side Proxy that marshals the call over an IBinder. The proxy writes the interface token,
 * a presence flag and the request bundle, and then runs transaction code 1. It rethrows any
 * exception the service reported and reads an optional Bundle back from the reply.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.BaseStub;
import binder.ParcelUtils;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends BaseStub implements InstallReferrerService {
        public static final int NO_FLAGS = 0;

        public static final class Proxy extends BaseProxy implements InstallReferrerService {
            public Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override // app.referrer.InstallReferrerService
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int flags = ParcelUtils.FLAGS;
                // 1 marks that a parcelable follows
                data.writeInt(1);
                // This dereferences bundle, so a null request throws NullPointerException before
                // any transaction.
                bundle.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                try {
                    // A flags value of 0 makes the call blocking, so the reply is filled when
                    // transact returns.
                    this.remote.transact(1, data, reply, 0);
                    // This throws if the service wrote an exception into the reply, so no result
                    // is read in that case.
                    reply.readException();
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                Bundle bundle2 = null;
                // A zero flag means the service sent no bundle, and null is returned.
                if (reply.readInt() != 0) {
                    bundle2 = (Bundle) Bundle.CREATOR.createFromParcel(reply);
                }
                reply.recycle();
                return bundle2;
            }
        }
    }
}
