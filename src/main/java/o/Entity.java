package o;

/** Base of the serializable model entities. */
public abstract class Entity {
}
