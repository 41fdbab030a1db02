/*
 * Holds four package-visible values, each read through a getter that locks on the instance.
 */
package o;

public final class SynonymVariable
{
    String value;

    final String getValue() {
        synchronized (this) {
            return this.value;
        }
    }
    
    String label;

    final String getLabel() {
        synchronized (this) {
            return this.label;
        }
    }
    
    Boolean flag;

    final boolean isFlag() {
        synchronized (this) {
            // Unboxing the Boolean throws NullPointerException when flag was never set.
            return this.flag;
        }
    }
    
    String category;

    final String getCategory() {
        synchronized (this) {
            return this.category;
        }
    }
}
