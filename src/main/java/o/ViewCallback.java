/*
 * Receives a typed view when it is shown and when hidden.
 */
package o;

import android.view.View;

public interface ViewCallback<T extends View> {
    void onShow(T t);

    void onHide(T t);
}
