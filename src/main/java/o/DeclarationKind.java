/*
 * Enumerates six declaration kinds, from plain classes and interfaces to enum entries and objects.
 */
package o;

public enum DeclarationKind {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT;
}
