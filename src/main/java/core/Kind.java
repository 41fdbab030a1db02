package core;

/**
 * Base of the kind types; DescribedKind adds a description.
 */
public abstract class Kind {
}
