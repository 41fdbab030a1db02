/*
 * Binder interface with a single call that takes a GetServiceRequest together with the
 * IGmsCallbacks that should receive the result.
 */
package o;

import android.os.IInterface;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface GmsServiceBroker extends IInterface {
    void onTransact(com.google.android.gms.common.internal.IGmsCallbacks onsupportactionmodefinished, GetServiceRequest getServiceRequest);
}
