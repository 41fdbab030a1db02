package o;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StatusTaskCallback extends IStatusCallback.Stub {

  final TaskCompletionSource callback;

  /**
   * The ModuleVersion argument is not stored. Only the completion source is kept.
   */
  StatusTaskCallback(Object ignored, TaskCompletionSource callback) {
    this.callback = callback;
  }

  @Override
  public final void onResult(Status status) {
    TaskUtil.setResultOrApiException(status, true, callback);
  }
}
