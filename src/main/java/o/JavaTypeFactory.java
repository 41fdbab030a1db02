package o;

/** Gives the type description of a class, with its resolved type parameters. */
public interface JavaTypeFactory {
    ResolvedJavaType typeOf(Class<?> cls);
}
