/*
 * Maps a reflected Field to the String name chosen for it.
 */
package o;

import java.lang.reflect.Field;

public interface FieldNamer {
    String nameOf(Field field);
}
