/*
 * Reads an Item's name and three flags, the flags as boxed Booleans that can be null.
 */
package o;

public interface ItemProperties {
    String getName(Item item);

    Boolean isEnabled(Item item);

    Boolean isRequired(Item item);

    Boolean isDefault(Item item);
}
