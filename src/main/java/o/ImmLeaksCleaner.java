package o;

/** The provider serializers write with: its type factory, and the report of a type it cannot write. */
public interface ImmLeaksCleaner {
    AttrRes asInterface();

    /** Reports that type cannot be written as described by msg; it throws instead of returning. */
    void onTransact(ComponentDialog type, String msg);
}
