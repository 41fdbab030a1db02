package o;

import android.content.Context;
import android.os.Looper;

final class ClientFactory extends ApiDescriptor.ClientBuilder {
    @Override
    public final ApiDescriptor.ApiClient createClient(Context context, Looper looper, ClientConfig config, Object options, ClientConnection.ConnectedListener connectionCallbacks, ClientConnection.FailedListener failureListener) {
        // options must be a ClientOptions instance. Anything else makes this cast throw
        // ClassCastException.
        ClientOptions clientOptions = (ClientOptions) options;
        int value = ClientConstants.DEFAULT;
        throw null;
    }
}
