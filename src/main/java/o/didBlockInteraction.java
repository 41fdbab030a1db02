package o;

/** A sink's timeout; asInterface is the one that never times out. */
public class didBlockInteraction {
    public static final didBlockInteraction asInterface = new didBlockInteraction();
}
