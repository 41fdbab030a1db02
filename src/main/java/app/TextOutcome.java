/*
 * An Outcome that carries a string value, checked for null at construction and fixed afterward.
 */
package app;

import o.Checks;

public final class TextOutcome extends Outcome {
    public final String value;

    public TextOutcome(String text) {
        super((byte) 0);
        Checks.notNullParam((Object) text, "");
        this.value = text;
    }
}
