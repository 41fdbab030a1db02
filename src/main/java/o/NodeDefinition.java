/*
 * Abstract base that holds a private measurer; its toString throws NullPointerException.
 */
package o;

public abstract class NodeDefinition {

    private MeasureWidgets measurer;

    @Override
    public String toString() {
        throw null;
    }
}
