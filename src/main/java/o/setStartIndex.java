package o;

public final class setStartIndex implements CustomFloatAttributes {
    final Layer layer;
    public final Layer subLayer;
    private final ViewSplineTranslationZset<Dependency> dependencies;
    private final boolean write;
    private final ViewTimeCycleTranslationXset xset;
    public final getRelativeBegin begin;
    private final String name;

    private setStartIndex(Layer layer, Layer layer2, Guideline1.setInternalConnectionCallback callback, setPaddingBottom bottom, ViewSplineTranslationZset<Dependency> viewSplineTranslationZset, boolean z, ViewTimeCycleTranslationXset xset, getRelativeBegin getrelativebegin) {
        CLKey.read(layer, "");
        CLKey.read(callback, "");
        CLKey.read(bottom, "");
        CLKey.read(xset, "");
        this.layer = layer;
        this.subLayer = layer2;
        this.dependencies = viewSplineTranslationZset;
        this.write = z;
        this.xset = xset;
        this.begin = getrelativebegin;
        // callback must be a solveBarrier.asInterface at run time, or construction throws
        // ClassCastException.
        solveBarrier.asInterface container = (solveBarrier.asInterface) callback;
        solveBarrier.RemoteActionCompatParcelizer key = removeAllChildren.onConnectionSuspended_2;
        CLKey.onTransact(key, "");
        Integer index = (Integer) setPaddingStart.onTransact(container, key);
        String value = index != null ? bottom.read(index.intValue()) : null;
        // Falls back to "main" when the key has no index or bottom yields null for it.
        this.name = value == null ? "main" : value;
    }

    public setStartIndex(getRelativeBegin getrelativebegin, Guideline1.setInternalConnectionCallback callback, setPaddingBottom bottom, ViewSplineTranslationZset<Dependency> viewSplineTranslationZset, boolean z, ViewTimeCycleTranslationXset xset) {
        // The layer comes from getrelativebegin.read(). The sub-layer exists only for multifile
        // class parts; callback, bottom and xset are just checked by requireLayer.
        this(requireLayer(getrelativebegin, callback, bottom, xset), multifileLayer(getrelativebegin), callback, bottom, viewSplineTranslationZset, z, xset, getrelativebegin);
    }

    private static Layer requireLayer(getRelativeBegin getrelativebegin, Guideline1.setInternalConnectionCallback callback, setPaddingBottom bottom, ViewTimeCycleTranslationXset xset) {
        CLKey.read(getrelativebegin, "");
        CLKey.read(callback, "");
        CLKey.read(bottom, "");
        CLKey.read(xset, "");
        Layer read = Layer.read(getrelativebegin.read());
        CLKey.onTransact(read, "");
        return read;
    }

    // Only a multifile class part carries the extra layer name.
    private static Layer multifileLayer(getRelativeBegin getrelativebegin) {
        setGuideBegin guideBegin = getrelativebegin.asInterface();
        String partName = guideBegin.read;
        // Any other kind discards the part name, so subLayer is either null or a non-empty name.
        if (guideBegin.asInterface != setGuideBegin.RemoteActionCompatParcelizer.MULTIFILE_CLASS_PART) {
            partName = null;
        }
        if (partName == null || partName.length() <= 0) {
            return null;
        }
        return new Layer(partName);
    }

    @Override // o.CustomFloatAttributes
    public final String RemoteActionCompatParcelizer() {
        return "Class '" + new DependencyGraph(this.layer.RemoteActionCompatParcelizer(), read()).read().asBinder.read + '\'';
    }

    public final findGroup read() {
        String str = this.layer.asBinder;
        CLKey.onTransact(str, "");
        String path = getWidget.asInterface(str, '/', str);
        findGroup findgroup = new findGroup(path, false);
        CLKey.onTransact(findgroup, "");
        return findgroup;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + ": " + this.layer;
    }

    @Override // o.CustomFloatAttributes
    public final HorizontalChainReference1 asBinder() {
        HorizontalChainReference1 horizontalChainReference1 = HorizontalChainReference1.asBinder;
        CLKey.onTransact(horizontalChainReference1, "");
        return horizontalChainReference1;
    }
}
