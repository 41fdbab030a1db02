/*
 * Named marker object whose text form is its name in angle brackets.
 */
package o;

public final class Symbol {
    private String name;

    public final String toString() {
        return "<" + this.name + '>';
    }

    public Symbol(String name) {
        this.name = name;
    }
}
