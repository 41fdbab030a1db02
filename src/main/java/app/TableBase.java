package app;

/**
 * Base of the constant tables.
 */
public abstract class TableBase {
}
