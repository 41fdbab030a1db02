/*
 * Handles named events that carry a Bundle, a string message, or nothing.
 */
package app;

import android.os.Bundle;

public interface EventHandler  {

    boolean handleBundle(String aEvent, Bundle pBundle);

    boolean handleMessage(String aEvent, String message);

    boolean handleDefault();
}
