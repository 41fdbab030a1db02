package o;

import java.lang.reflect.Type;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * Wraps a primitive class. Its constraint collection is always empty.
 */
public final class isInPlaceholder extends isInHorizontalChain implements access1700 {
    private final Collection<getVerticalGuidelines> constraints;
    /**
     * Never assigned, so RemoteActionCompatParcelizer always returns false.
     */
    private boolean enabled;
    private final Class<?> type;

    public isInPlaceholder(Class<?> cls) {
        CLKey.read(cls, "");
        this.type = cls;
        this.constraints = (Collection) CollectionsKt.emptyList();
    }

    // Returns null for void, otherwise the primitive type matching the class name.
    @Override
    public final verticalGuideline read() {
        if (CLKey.RemoteActionCompatParcelizer(this.type, Void.TYPE)) {
            return null;
        }
        // Looked up by the class name, such as "int".
        return loadParameters.onTransact(this.type.getName()).MediaBrowserCompatMediaItem;
    }

    @Override
    public final Collection<getVerticalGuidelines> asBinder() {
        return this.constraints;
    }

    @Override
    public final boolean RemoteActionCompatParcelizer() {
        return this.enabled;
    }

    @Override
    protected final Type onTransact() {
        return this.type;
    }
}
