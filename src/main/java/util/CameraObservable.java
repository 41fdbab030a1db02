package util;

import java.util.Observable;

/**
 * Observable of the camera stream: every notification reaches the observers, so callers need not
 * call setChanged first.
 */
public class CameraObservable extends Observable {
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
