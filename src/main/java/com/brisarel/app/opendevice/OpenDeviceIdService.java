/*
 * Binder plumbing for a device identifier service: Stub turns an IBinder into this interface, and
 * StubProxy wraps a binder that belongs to another process.
 */
package com.brisarel.app.opendevice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenDeviceIdService extends IInterface {
    public static abstract class Stub extends Binder implements OpenDeviceIdService {
        public static OpenDeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // An object registered in the same process under this descriptor is returned directly;
            // any other binder is wrapped in a proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OpenDeviceIdService)) ? new StubProxy(iBinder) : (OpenDeviceIdService) queryLocalInterface;
        }

        public static class StubProxy implements OpenDeviceIdService {
            public IBinder remote;

            public StubProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
