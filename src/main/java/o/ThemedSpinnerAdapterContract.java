/*
 * Marker interface that extends BaseContract without adding members.
 */
package o;
import app.BaseContract;

public interface ThemedSpinnerAdapterContract extends BaseContract {
}
