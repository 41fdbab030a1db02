package o;

/** Items and the sink setBackgroundDrawable passes each of them to. */
final class removeOnMenuVisibilityListener {
    Items asInterface;
    Sink onTransact;

    /** The items. */
    interface Items {
        Iterable<Rattr> asInterface();
    }

    /** Takes an item with a count. */
    interface Sink {
        void read(Rattr item, int count);
    }
}
