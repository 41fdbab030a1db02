package o;

/** Settings bean properties are found with, among them the member introspector. */
public interface BeanConfig<T> {
    MemberIntrospector getIntrospector();
}
