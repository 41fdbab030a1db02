/*
 * Enumerates JSON token kinds: brackets, names, scalar values and end of document.
 */
package app;

public enum JsonTokenType {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT;
}
