package o;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds the listener holder and registration options; subclasses implement registerListener
 * against a client.
 */
public abstract class RegisterListenerMethod<A extends Api.AnyClient, L> {
  private final boolean autoResolve;
  private final ListenerHolder<L> holder;
  private final int requestCode;
  private final Feature[] features;

  protected RegisterListenerMethod(ListenerHolder<L> holder, Feature[] features, boolean autoResolve, int requestCode) {
    this.holder = holder;
    this.features = features;
    this.autoResolve = autoResolve;
    this.requestCode = requestCode;
  }

  /**
   * Clears the same holder whose key getListenerKey returns.
   */
  public void clearListener() {
    this.holder.clear();
  }

  protected abstract void registerListener(A client, TaskCompletionSource<Void> result);

  public ListenerHolder.ListenerKey<L> getListenerKey() {
    return this.holder.getListenerKey();
  }

  /**
   * Returns the array exactly as passed in, so callers share it; it may be null.
   */
  public Feature[] getFeatures() {
    return this.features;
  }

  public final boolean isAutoResolve() {
    return this.autoResolve;
  }

  public final int getRequestCode() {
    return this.requestCode;
  }
}
