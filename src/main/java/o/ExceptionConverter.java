/*
 * Turns a Play services Status into an Exception describing it.
 */
package o;

import com.google.android.gms.common.api.Status;

public interface ExceptionConverter {
  Exception createException(Status status);
}
