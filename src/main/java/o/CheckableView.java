/*
 * Checkable contract with an id and an internal check listener typed to the concrete view through
 * the self-referencing parameter.
 */
package o;

import android.widget.Checkable;

public interface CheckableView<T extends CheckableView<T>> extends Checkable {
    int getId();

    void setInternalOnCheckedChangeListener(OnCheckedChangeListener<T> listener);

    public interface OnCheckedChangeListener<C> {
        void onCheckedChanged(C checkable, boolean isChecked);
    }
}
