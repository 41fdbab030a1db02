package support;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The remote ICertData: a certificate's bytes behind a wrapper, and its version. */
public interface CertData extends IInterface {
    IObjectWrapper getWrapper() throws RemoteException;

    int getVersion() throws RemoteException;
}
