package o;

import com.google.android.gms.common.api.Status;

final class PanelDecorCallback extends IStatusCallback.Stub {

  final TaskCompletionSource callback;

  /**
   * The ModuleVersion argument is not stored. Only the completion source is kept.
   */
  PanelDecorCallback(ModuleVersion ignored, TaskCompletionSource callback) {
    this.callback = callback;
  }

  @Override
  public final void onResult(Status status) {
    TaskUtil.setResultOrApiException(status, true, callback);
  }
}
