/*
 * A continuation that turns the module-install response held in a shared AtomicReference into a
 * Task. It returns Tasks.forResult with that response if one is set. Otherwise it returns
 * Tasks.forException with an ApiException built from Status.read.
 */
package o;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultHolder implements SuccessContinuation {

  public final AtomicReference result;

  @Override
  public final Task then(Object obj) {
    AtomicReference result = this.result;
    Void v = (Void) obj;
    int apiVersion = ModuleVersion.apiVersion;
    return result.get() != null ? Tasks.forResult((ModuleInstallResponse) result.get()) : Tasks.forException(new ApiException(Status.read));
  }

  public ResultHolder(AtomicReference mEmpty) {
    this.result = mEmpty;
  }
}
