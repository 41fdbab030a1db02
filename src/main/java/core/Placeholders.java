package core;

/** The placeholder an item list holds while its real items are still being worked out. */
final class Placeholders {
    static final Item ITEM = new Item() {
    };
}
