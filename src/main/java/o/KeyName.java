package o;

/** A key known by a fixed name, which each subclass gives (as PageKey does). */
public abstract class KeyName {
    public abstract String name();
}
