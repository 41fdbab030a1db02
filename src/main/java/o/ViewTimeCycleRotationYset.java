package o;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

/**
 * Collection view over a list supplied by a provider; every query re-invokes the provider, so
 * results follow its current list.
 */
public class ViewTimeCycleRotationYset implements defineChainProperties {
    private static KProperty<Object>[] properties;
    private final dumpConstraintSet provider;

    /**
     * The raw cast is unchecked: the provider must return a List of applyChainConstraints, or
     * callers fail later while iterating.
     */
    private List<applyChainConstraints> items() {
        dumpConstraintSet provider = this.provider;
        KProperty<Object> property = properties[0];
        CLKey.read(provider, "");
        CLKey.read(property, "");
        return (List) provider.invoke();
    }

    @Override // o.defineChainProperties
    public final applyChainConstraints RemoteActionCompatParcelizer(basicMeasureWidgets basicMeasureWidgets) {
        return defineChainProperties.onTransact.asInterface(this, basicMeasureWidgets);
    }

    @Override // o.defineChainProperties
    public final boolean read(basicMeasureWidgets basicMeasureWidgets) {
        CLKey.read(this, "");
        CLKey.read(basicMeasureWidgets, "");
        // True exactly when the lookup returns an entry, so an absent match and a null entry both
        // read as false.
        return RemoteActionCompatParcelizer(basicMeasureWidgets) != null;
    }

    @Override
    public boolean asBinder() {
        return items().isEmpty();
    }

    @Override
    public Iterator<applyChainConstraints> iterator() {
        return items().iterator();
    }

    public ViewTimeCycleRotationYset(designAccess designAccess, TypedValuesPositionTypeCC<? extends List<? extends applyChainConstraints>> typedValuesPositionTypeCC) {
        CLKey.read(designAccess, "");
        CLKey.read(typedValuesPositionTypeCC, "");
        // The provider is built once here; items() calls it on every query.
        this.provider = designAccess.onTransact(typedValuesPositionTypeCC);
    }

    // Property metadata for the lazily provided "annotations" list.
    static {
        KProperty<Object>[] array = new KProperty[1];
        // Single entry at index 0, which items() reads.
        array[0] = (KProperty) CLToken.read((CLToken1) new validate((KDeclarationContainer) CLToken.onTransact(ViewTimeCycleRotationYset.class), "annotations", "getAnnotations()Ljava/util/List;"));
        properties = array;
    }
}
