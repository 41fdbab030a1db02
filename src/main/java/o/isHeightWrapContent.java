package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Wraps a reflected Member. Equality, hashCode and toString all come from onTransact().
 */
public abstract class isHeightWrapContent extends hasBaseline implements getVerticalBiasPercent, isInBarrier, access1200 {
    public abstract Member onTransact();

    @Override
    public final AnnotatedElement read() {
        // The cast requires the Member to also be an AnnotatedElement. Field, Method and
        // Constructor all are.
        return (AnnotatedElement) onTransact();
    }

    @Override
    public final int onConnectionSuspended() {
        return onTransact().getModifiers();
    }

    // Falls back to the shared placeholder name when the member has none.
    @Override
    public final findGroup MediaBrowserCompatSearchResultReceiver() {
        String name = onTransact().getName();
        // A null name gets the shared placeholder rather than a null result.
        findGroup group = name == null ? null : new findGroup(name, false);
        if (group == null) {
            group = generateDisplayNode.asInterface;
            CLKey.onTransact(group, "");
        }
        return group;
    }

    @Override
    public final boolean MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver() {
        CLKey.read(this, "");
        return Modifier.isAbstract(onConnectionSuspended());
    }

    @Override
    public final boolean MediaSessionCompatResultReceiverWrapper() {
        CLKey.read(this, "");
        return Modifier.isStatic(onConnectionSuspended());
    }

    @Override
    public final boolean ParcelableVolumeInfo() {
        CLKey.read(this, "");
        return Modifier.isFinal(onConnectionSuspended());
    }

    /**
     * Always false for every member wrapped here.
     */
    @Override
    public final boolean RemoteActionCompatParcelizer() {
        CLKey.read(this, "");
        return false;
    }

    @Override
    public final isRtl IconCompatParcelizer() {
        Class declaringClass = onTransact().getDeclaringClass();
        CLKey.onTransact(declaringClass, "");
        return new getWrapBehaviorInParent(declaringClass);
    }

    @Override
    public final ChainHead MediaMetadataCompat() {
        return isInBarrier.onTransact.read(this);
    }

    @Override
    public final Collection asBinder() {
        return (Collection) getVerticalBiasPercent.asBinder.onTransact(this);
    }

    @Override
    public final getVerticalGuidelines asInterface(basicMeasureWidgets widgets) {
        return (getVerticalGuidelines) getVerticalBiasPercent.asBinder.read(this, widgets);
    }

    /**
     * Pairs each type with its annotations and, when names are known, a name. An empty types array
     * gives an empty list.
     */
    protected final List<createAlignedConstraints> asInterface(Type[] types, Annotation[][] annotations, boolean z) {
        int i;
        CLKey.read(types, "");
        CLKey.read(annotations, "");
        ArrayList parameters = new ArrayList(types.length);
        List<String> parameterNames = getOptimizerWrapHeight.asBinder(onTransact());
        if (parameterNames == null) {
            i = 0;
        } else {
            // The offset aligns names to types when the counts differ. With 3 names and 2 types,
            // type 0 takes name 1.
            i = parameterNames.size() - types.length;
        }
        int last = types.length - 1;
        if (last >= 0) {
            int i2 = 0;
            while (true) {
                int i3 = i2 + 1;
                isInHorizontalChain parameterType = isInHorizontalChain.asInterface.asInterface(types[i2]);
                // getOrNull returns null for an out-of-range index, including one made negative
                // when there are fewer names than types.
                String str = parameterNames == null ? null : (String) CollectionsKt.getOrNull(parameterNames, i2 + i);
                // With no names at all, parameters are added unnamed. With names present, a
                // missing one throws below.
                if (parameterNames == null || str != null) {
                    boolean isVararg = true;
                    if (z) {
                        CLKey.read(types, "");
                        // Only the last parameter can be vararg, and only when z is true.
                        if (i2 != types.length - 1) {
                            isVararg = false;
                        }
                    } else {
                        isVararg = false;
                    }
                    parameters.add(new isInVirtualLayout(parameterType, annotations[i2], str, isVararg));
                    if (i3 > last) {
                        break;
                    }
                    i2 = i3;
                } else {
                    StringBuilder sb = new StringBuilder("No parameter with index ");
                    sb.append(i2);
                    sb.append('+');
                    sb.append(i);
                    sb.append(" (name=");
                    sb.append(MediaBrowserCompatSearchResultReceiver());
                    sb.append(" type=");
                    sb.append(parameterType);
                    sb.append(") in ");
                    sb.append(parameterNames);
                    sb.append("@ReflectJavaMember");
                    throw new IllegalStateException(sb.toString().toString());
                }
            }
        }
        return parameters;
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers are equal when their Members are equal, whatever their subclass.
        return (obj instanceof isHeightWrapContent) && CLKey.RemoteActionCompatParcelizer(onTransact(), ((isHeightWrapContent) obj).onTransact());
    }

    @Override
    public int hashCode() {
        return onTransact().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + onTransact();
    }
}
