/*
 * Observable whose notifyObservers always notifies, by marking itself changed first.
 */
package o;

import java.util.Observable;

public class ChangeNotifyingObservable extends Observable {
    public void notifyObservers(Object obj) {
        setChanged();
        super.notifyObservers(obj);
    }
}
