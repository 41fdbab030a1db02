package o;

/** A schema a Validatable validates against. */
public interface Schema {
}
