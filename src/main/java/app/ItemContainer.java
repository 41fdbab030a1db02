package app;

/**
 * Indexed holder of items that ItemAccessor reads.
 */
public class ItemContainer {
    public Object[] elements;
}
