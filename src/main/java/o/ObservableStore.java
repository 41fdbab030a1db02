/*
 * Declares a string-keyed store with reads, writes, removal, clearing and registration of
 * java.util.Observer instances.
 */
package o;

import java.util.Observer;

public interface ObservableStore {
    void remove(String str);

    void clear();

    void addObserver(Observer observer);

    void put(String str, String str2);

    int getInt(String str);

    String getString(String str, String str2);

    void removeObserver(Observer observer);
}
