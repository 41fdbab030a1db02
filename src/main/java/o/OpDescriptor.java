/*
 * Abstract operation that subclasses implement through apply; toString prints the simple class
 * name and a hex identity, such as Name@1a2b.
 */
package o;

public abstract class OpDescriptor
{
    @Override
    public String toString() {
        return new StringBuilder().append(kotlinx.coroutines.DebugStringsKt.getClassSimpleName(this)).append('@').append(kotlinx.coroutines.DebugStringsKt.getHexAddress(this)).toString();
    }
    
    public abstract Object apply(final Object input);
}
