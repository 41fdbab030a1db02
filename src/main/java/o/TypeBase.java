package o;

/** Base of resolved types: the raw class, its type bindings, superclass and interfaces, hash and handlers. */
public abstract class TypeBase implements ResolvedJavaType {
    protected final Class<?> rawClass;
    protected final TypeParameterBindings bindings;
    protected final ResolvedJavaType superClass;
    protected final ResolvedJavaType[] superInterfaces;
    protected final int hash;
    protected final Object valueHandler;
    protected final Object typeHandler;
    protected final boolean asStatic;

    protected TypeBase(Class<?> rawClass, TypeParameterBindings bindings, ResolvedJavaType superClass, ResolvedJavaType[] superInterfaces, int hash, Object valueHandler, Object typeHandler, boolean asStatic) {
        this.rawClass = rawClass;
        this.bindings = bindings;
        this.superClass = superClass;
        this.superInterfaces = superInterfaces;
        this.hash = hash;
        this.valueHandler = valueHandler;
        this.typeHandler = typeHandler;
        this.asStatic = asStatic;
    }

    @Override
    public ResolvedJavaType MediaBrowserCompatMediaItem() {
        return superClass;
    }

    @Override
    public Class<?> onConnectionSuspended() {
        return rawClass;
    }

    /** This type when it is cls, else the first match among its interfaces, then its superclass. */
    @Override
    public ResolvedJavaType findSupertype(Class<?> cls) {
        if (cls == rawClass) {
            return this;
        }
        if (cls.isInterface() && superInterfaces != null) {
            for (ResolvedJavaType type : superInterfaces) {
                ResolvedJavaType found = type.findSupertype(cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return superClass == null ? null : superClass.findSupertype(cls);
    }

    @Override
    public int typeParameterCount() {
        return bindings == null ? 0 : bindings.size();
    }

    @Override
    public ResolvedJavaType typeParameter(int index) {
        return bindings == null ? null : bindings.get(index);
    }

    public abstract ResolvedJavaType RemoteActionCompatParcelizer(Object typeHandler);

    public abstract ResolvedJavaType RemoteActionCompatParcelizer(Class<?> rawClass, TypeParameterBindings bindings, ResolvedJavaType superClass, ResolvedJavaType[] superInterfaces);

    public abstract ResolvedJavaType asInterface(ResolvedJavaType contentType);

    public abstract ResolvedJavaType asInterface(Object valueHandler);

    public abstract ResolvedJavaType viewModels();

    public abstract boolean MediaDescriptionCompat();

    public abstract ResolvedJavaType read(Object handler);
}
