/*
 * Deferred install request: it keeps five values from construction until run is called. run
 * expects obj to be a ServiceClient and obj2 to be a TaskResult. It wraps the client, reference,
 * result and handler in an InstallCallback, then passes that callback, the ApiFeatureRequest and
 * the listener to requestInstall on the client's InstallService.
 */
package o;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class MenuBinding implements ClientCall {
  public final InstallClient panel;
  public final AtomicReference reference;
  public final AppCompatDelegateImpl handler;
  public final ApiFeatureRequest options;
  public final InstallListener callback;
  public MenuBinding(final InstallClient panel,
                     final AtomicReference reference,
                     final AppCompatDelegateImpl handler,
                     final ApiFeatureRequest commonConnectionOptions,
                     final InstallListener startFreeScanCallback) {
    this.panel = panel;
    this.reference = reference;
    this.handler = handler;
    this.options = commonConnectionOptions;
    this.callback = startFreeScanCallback;
  }



  @Override
  public final void run(Object obj, Object obj2) {
    InstallClient installClient = panel;
    AtomicReference atomicReference = reference;
    AppCompatDelegateImpl appCompatDelegateImpl = handler;
    final ApiFeatureRequest commonConnectionOptions = options;
    InstallListener listener = callback;
    ServiceClient serviceClient = (ServiceClient) obj;
    TaskResult presenterCallback = (TaskResult) obj2;
    final InstallCallback installCallback = new InstallCallback(
        installClient, atomicReference, presenterCallback, appCompatDelegateImpl);
    ((InstallService) serviceClient.getService()).requestInstall(installCallback, commonConnectionOptions, listener);
  }

}
