package o;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads always go through the declared-type adapter. Writes may switch to an adapter for the
 * value's runtime class.
 */
final class setBaselineAlignedChildIndex<T> extends ForwardingListenerDisallowIntercept<T> {
    private final post adapterLookup;
    private final ForwardingListenerDisallowIntercept<T> delegate;
    private final Type type;

    setBaselineAlignedChildIndex(post adapterLookup, ForwardingListenerDisallowIntercept<T> delegate, Type type) {
        this.adapterLookup = adapterLookup;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public final T asBinder(setShowDividers reader) {
        return this.delegate.asBinder(reader);
    }

    @Override
    public final void onTransact(setWeightSum writer, T value) throws IOException {
        Type runtimeType;
        ForwardingListenerDisallowIntercept chosen = this.delegate;
        Type declaredType = this.type;
        // The runtime class is used only for non-null values under a plain Class or TypeVariable.
        // getClass would drop the type arguments of other declared types.
        if (value == null || (!(declaredType instanceof Class) && !(declaredType instanceof TypeVariable))) {
            runtimeType = declaredType;
        } else {
            runtimeType = value.getClass();
        }
        if (runtimeType != declaredType) {
            // A runtime adapter that is not of the layoutHorizontal.asBinder kind is always used.
            chosen = this.adapterLookup.asInterface(LinearLayoutCompatDividerMode.read(runtimeType));
            // A reflective runtime adapter only wins if the unwrapped declared adapter is reflective as well
            if (chosen instanceof layoutHorizontal.asBinder) {
                ForwardingListenerDisallowIntercept unwrapped = this.delegate;
                // Strips measureHorizontal layers until read() returns the same adapter.
                while (true) {
                    ForwardingListenerDisallowIntercept inner = unwrapped instanceof measureHorizontal ? ((measureHorizontal) unwrapped).read() : unwrapped;
                    if (inner == unwrapped) {
                        break;
                    }
                    unwrapped = inner;
                }
                if (!(unwrapped instanceof layoutHorizontal.asBinder)) {
                    chosen = this.delegate;
                }
            }
        }
        chosen.onTransact(writer, value);
    }
}
