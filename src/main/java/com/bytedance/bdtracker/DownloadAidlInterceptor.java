/*
 * Declares a one-method Binder interface that asks whether a download call should be intercepted,
 * with a Stub for the serving side and a Proxy for the calling side. The Stub registers itself
 * under DESCRIPTOR and decodes the shouldIntercept transaction. The Proxy writes the same token,
 * sends the transaction and reads the boolean back as an int. Both sides must use the same
 * descriptor, because enforceInterface throws on a mismatched token.
 */
package com.bytedance.bdtracker;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Download aidl interceptor.
 */
public interface DownloadAidlInterceptor extends IInterface {

    abstract class DownloadAidlInterceptorStub extends Binder implements DownloadAidlInterceptor {
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDownloadAidlInterceptor";
        static final int TRANSACTION_shouldIntercept = IBinder.FIRST_CALL_TRANSACTION;

        public DownloadAidlInterceptorStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the Stub itself when the binder lives in this process, avoiding a Parcel round
         * trip; otherwise it wraps the binder in a Proxy.
         */
        public static DownloadAidlInterceptor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local != null && (local instanceof DownloadAidlInterceptor)) {
                return (DownloadAidlInterceptor) local;
            }
            return new DownloadAidlInterceptorProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The reply carries the no-exception marker first and then 1 or 0 for the result, the
            // order in which the Proxy reads them.
            if (code == TRANSACTION_shouldIntercept) {
                data.enforceInterface(DESCRIPTOR);
                boolean result = shouldIntercept();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            // INTERFACE_TRANSACTION is answered with the descriptor; any other unknown code goes
            // to Binder's default handling.
            if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public static class DownloadAidlInterceptorProxy implements DownloadAidlInterceptor {
            public IBinder remote;

            public DownloadAidlInterceptorProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean shouldIntercept() throws RemoteException {
                // Both Parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DownloadAidlInterceptorStub.DESCRIPTOR);
                    this.remote.transact(TRANSACTION_shouldIntercept, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Intercepts an AIDL call.
     *
     * @return true if the call should be intercepted, false otherwise
     * @throws RemoteException may occur during the AIDL call
     */
    boolean shouldIntercept() throws RemoteException;
}
