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
        static final int TRANSACTION_shouldIntercept = 1;

        public DownloadAidlInterceptorStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static DownloadAidlInterceptor asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterfaceQueryLocalInterface != null && (iInterfaceQueryLocalInterface instanceof DownloadAidlInterceptor)) {
                return (DownloadAidlInterceptor) iInterfaceQueryLocalInterface;
            }
            return new DownloadAidlInterceptorProxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == TRANSACTION_shouldIntercept) {
                parcel.enforceInterface(DESCRIPTOR);
                boolean zShouldIntercept = shouldIntercept();
                parcel2.writeNoException();
                parcel2.writeInt(zShouldIntercept ? 1 : 0);
                return true;
            }
            if (i != INTERFACE_TRANSACTION) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            parcel2.writeString(DESCRIPTOR);
            return true;
        }

        public static class DownloadAidlInterceptorProxy implements DownloadAidlInterceptor {
            public IBinder remote;

            public DownloadAidlInterceptorProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean shouldIntercept() throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DownloadAidlInterceptorStub.DESCRIPTOR);
                    this.remote.transact(TRANSACTION_shouldIntercept, parcelObtain, parcelObtain2, 0);
                    parcelObtain2.readException();
                    return parcelObtain2.readInt() != 0;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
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
