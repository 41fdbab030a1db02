package app

/**
 * An object with no members; it carries no state or behaviour.
 */
public object Placeholder {
}
