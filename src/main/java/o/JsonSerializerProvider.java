package o;

/** The provider serializers write with: its type factory, and the report of a type it cannot write. */
public interface JsonSerializerProvider extends OutputContext {
    /** The view being written, null for all views. */
    Class<?> getActiveView();

    /** The id state of bean, the same one for every call with the same bean. */
    WritableObjectId findObjectId(Object bean);

    /** The filter a bean serializer's filter id names. */
    PropertyFilter findFilter(Object filterId);

    JavaTypeFactory asInterface();

    /** Reports that type cannot be written as described by msg; it throws instead of returning. */
    void onTransact(ResolvedJavaType type, String msg);
}
