package app;

/**
 * Indexed holder of items that ItemAccessor reads.
 */
class ItemContainer {
}
