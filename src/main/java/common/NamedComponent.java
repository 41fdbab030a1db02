package common;

/**
 * A component known by a name.
 */
interface NamedComponent {
    String getName();
}
