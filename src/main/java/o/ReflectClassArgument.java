/*
 * Class-valued annotation argument in the reflection model, holding a non-null class under an
 * argument name.
 */
package o;

public final class ReflectClassArgument extends ReflectArgument implements ClassArgument {
    private final Class<?> value;

    public ReflectClassArgument(ArgumentName argumentName, Class<?> cls) {
        super(argumentName);
        NullChecks.checkParameter(cls, "");
        this.value = cls;
    }

    /**
     * Each call builds a new reflection type for the stored class.
     */
    public final TypeModel getReferencedType() {
        return (TypeModel) ReflectType.Factory.create(this.value);
    }
}
