/*
 * Defines a serializable Entity subclass storing a string id given at construction.
 */
package o;

import java.io.Serializable;

public final class IdEntity extends Entity implements Serializable {
    private String id;

    public IdEntity(String id) {
        this.id = id;
    }
}
