package o;

/** Base of resolved types: the raw class, its type bindings, superclass and interfaces, hash and handlers. */
public abstract class ActivityResultContractsTakePicturePreview implements ComponentDialog {
    protected final Class<?> rawClass;
    protected final BoolRes bindings;
    protected final ComponentDialog superClass;
    protected final ComponentDialog[] superInterfaces;
    protected final int hash;
    protected final Object valueHandler;
    protected final Object typeHandler;
    protected final boolean asStatic;

    protected ActivityResultContractsTakePicturePreview(Class<?> rawClass, BoolRes bindings, ComponentDialog superClass, ComponentDialog[] superInterfaces, int hash, Object valueHandler, Object typeHandler, boolean asStatic) {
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
    public ComponentDialog MediaBrowserCompatMediaItem() {
        return superClass;
    }

    @Override
    public Class<?> onConnectionSuspended() {
        return rawClass;
    }

    /** This type when it is cls, else the first match among its interfaces, then its superclass. */
    @Override
    public ComponentDialog findSupertype(Class<?> cls) {
        if (cls == rawClass) {
            return this;
        }
        if (cls.isInterface() && superInterfaces != null) {
            for (ComponentDialog type : superInterfaces) {
                ComponentDialog found = type.findSupertype(cls);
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
    public ComponentDialog typeParameter(int index) {
        return bindings == null ? null : bindings.get(index);
    }

    public abstract ComponentDialog RemoteActionCompatParcelizer(Object typeHandler);

    public abstract ComponentDialog RemoteActionCompatParcelizer(Class<?> rawClass, BoolRes bindings, ComponentDialog superClass, ComponentDialog[] superInterfaces);

    public abstract ComponentDialog asInterface(ComponentDialog contentType);

    public abstract ComponentDialog asInterface(Object valueHandler);

    public abstract ComponentDialog viewModels();

    public abstract boolean MediaDescriptionCompat();

    public abstract ComponentDialog read(Object handler);
}
