package o;

/** A schema a ValidationSource validates against. */
public interface Schema {
}
