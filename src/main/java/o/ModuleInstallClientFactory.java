package o;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import android.content.Context;
import android.os.Looper;

final class ModuleInstallClientFactory extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings appCompatDelegate,
      Object options,
      ConnectionCallbacks alertDialogControllerListener,
      OnConnectionFailedListener connectionFailListener) {
    // The cast rejects any options other than NoOptions. The options are not passed on to the
    // client.
    Api.ApiOptions.NoOptions apiOptions = (Api.ApiOptions.NoOptions) options;
    return new ModuleInstallClient(
        context,
        looper,
        appCompatDelegate,
        alertDialogControllerListener,
        connectionFailListener);
  }
}
