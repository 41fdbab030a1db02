package o;

import com.google.android.gms.common.ConnectionResult;

/**
 * Receives a ConnectionResult; implementations decide how to act on it.
 */
public abstract interface ResultCallback
{
  public abstract void onResult(ConnectionResult result);
}
