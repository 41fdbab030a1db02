package app;

/** Finds the root element name of a type. */
public class NameLookup {
}
