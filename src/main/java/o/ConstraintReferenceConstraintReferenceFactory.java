/*
 * Converts a list of entries into argument items and passes them, with properties and frames, to
 * access1502.read. Each entry either reuses the base item from frames at the same index or becomes
 * a KeyTrigger built from its projection kind and content value.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConstraintReferenceConstraintReferenceFactory {
    public static final access1602 onTransact(defineChainProperties properties, addFrames frames, List<startToEnd> list, boolean flag) {
        // Base items are indexed in step with list, so frames must supply at least as many items
        // as list has entries, or get(i) throws.
        List<allowedInBarrier> baseItems = frames.asBinder();
        KotlinIntrinsics.onTransact(baseItems, "");
        Iterable iterable = list;
        // Presizes the output to list's size; the 10 is only a fallback for iterables that are not
        // collections.
        Collection converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int i = 0;
        for (Object next : iterable) {
            int i2 = i + 1;
            // Guards against the counter wrapping negative past Integer.MAX_VALUE elements.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            addAllFrames result;
            startToEnd entry = (startToEnd) next;
            currentContent content = (currentContent) entry.RemoteActionCompatParcelizer;
            access302 contentValue = content != null ? content.onTransact_3 : null;
            setVerticalChainWeight projectionKind = (setVerticalChainWeight) entry.asInterface;
            // No projection kind: for example entry 2 becomes an access1802 wrapping
            // baseItems.get(2).
            if (projectionKind == null) {
                Object obj = baseItems.get(i);
                KotlinIntrinsics.onTransact(obj, "");
                result = (addAllFrames) new access1802((allowedInBarrier) obj);
            } else {
                // Each kind maps to the matching isUseOnHide variance; any other constant throws
                // addTimeValues.
                switch (projectionKind) {
                    case INVARIANT:
                        isUseOnHide variance = isUseOnHide.INVARIANT;
                        KotlinIntrinsics.read(contentValue);
                        result = (addAllFrames) new KeyTrigger(variance, contentValue);
                        break;
                    case IN:
                        isUseOnHide inVariance = isUseOnHide.IN_VARIANCE;
                        KotlinIntrinsics.read(contentValue);
                        result = (addAllFrames) new KeyTrigger(inVariance, contentValue);
                        break;
                    case OUT:
                        isUseOnHide outVariance = isUseOnHide.OUT_VARIANCE;
                        KotlinIntrinsics.read(contentValue);
                        result = (addAllFrames) new KeyTrigger(outVariance, contentValue);
                        break;
                    default:
                        throw new addTimeValues();
                }
            }
            converted.add(result);
            i = i2;
        }
        return access1502.read(properties, frames, (List) converted, true);
    }
}
