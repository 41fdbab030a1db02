/*
 * Supplies a key whose name is always the string page.
 */
package o;

public final class PageKey extends KeyName
{
    @Override
    public final String name() {
        return "page";
    }
}
