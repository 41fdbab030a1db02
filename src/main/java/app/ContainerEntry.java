package app;

/**
 * The entry at one index of an ItemContainer.
 */
final class ContainerEntry {
    final ItemContainer container;
    final int index;

    ContainerEntry(ItemContainer container, int index) {
        this.container = container;
        this.index = index;
    }
}
