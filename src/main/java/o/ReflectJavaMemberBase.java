/*
 * Base for reflection-backed Java members: each subclass supplies one java.lang.reflect.Member
 * through onTransact, and every other method reads from it. The modifier bitmask feeds the
 * abstract, static and final checks and the visibility mapping in ReflectJavaModifierListOwner,
 * while annotations come from the member's declared annotations. A helper pairs parameter types
 * with their annotations and with any names found by Java8ParameterNamesLoader to build
 * ReflectJavaValueParameter objects. Equality, hashing and toString all go through the same
 * wrapped member.
 */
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
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotationOwner;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotationOwnerKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaValueParameter;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.SpecialNames;

public abstract class ReflectJavaMemberBase extends ReflectJavaElement implements ReflectJavaAnnotationOwner, ReflectJavaModifierListOwner, JavaMember {
    /**
     * Should return the same reflected member on each call, since equality, hashing and every
     * query read it afresh.
     */
    public abstract Member onTransact();

    @Override
    public final AnnotatedElement getElement() {
        // The cast assumes the member is also an AnnotatedElement, as Field, Method and
        // Constructor are; any other Member type would throw ClassCastException here.
        return (AnnotatedElement) onTransact();
    }

    @Override
    public final int onConnectionSuspended() {
        // Raw java.lang.reflect.Modifier bitmask; isAbstract, isStatic, isFinal and the visibility
        // mapping all decode it.
        return onTransact().getModifiers();
    }

    // Falls back to the shared placeholder name when the member has none.
    @Override
    public final Name getName() {
        String name = onTransact().getName();
        Name group = name == null ? null : Name.identifier(name);
        if (group == null) {
            group = SpecialNames.NO_NAME_PROVIDED;
            KotlinIntrinsics.onTransact(group, "");
        }
        return group;
    }

    @Override
    public final boolean isAbstract() {
        KotlinIntrinsics.read(this, "");
        return Modifier.isAbstract(onConnectionSuspended());
    }

    @Override
    public final boolean isStatic() {
        KotlinIntrinsics.read(this, "");
        return Modifier.isStatic(onConnectionSuspended());
    }

    @Override
    public final boolean isFinal() {
        KotlinIntrinsics.read(this, "");
        return Modifier.isFinal(onConnectionSuspended());
    }

    @Override
    public final boolean isDeprecatedInJavaDoc() {
        // Reflection carries no Javadoc, so members are never reported as deprecated there.
        KotlinIntrinsics.read(this, "");
        return false;
    }

    @Override
    public final ReflectJavaClass getContainingClass() {
        // Wraps the class that declares the member, which for an inherited method is the
        // superclass rather than the class it was looked up on.
        Class declaringClass = onTransact().getDeclaringClass();
        KotlinIntrinsics.onTransact(declaringClass, "");
        return new ReflectJavaClass(declaringClass);
    }

    @Override
    public final Visibility getVisibility() {
        return ReflectJavaModifierListOwner.onTransact.read(this);
    }

    @Override
    public final List getAnnotations() {
        // Uses declared annotations only, so annotations inherited through @Inherited are not
        // included.
        return (List) ReflectJavaAnnotationOwnerKt.getAnnotations(getElement().getDeclaredAnnotations());
    }

    @Override
    public final ReflectJavaAnnotation findAnnotation(FqName widgets) {
        return ReflectJavaAnnotationOwnerKt.findAnnotation(getElement().getDeclaredAnnotations(), widgets);
    }

    /**
     * Builds one ReflectJavaValueParameter per type, taking annotations[k] for the k-th type, so
     * annotations needs at least types.length rows; z marks the member as varargs, which flags
     * only the last parameter.
     */
    protected final List<ReflectJavaValueParameter> asInterface(Type[] types, Annotation[][] annotations, boolean z) {
        int i;
        KotlinIntrinsics.read(types, "");
        KotlinIntrinsics.read(annotations, "");
        ArrayList parameters = new ArrayList(types.length);
        // Null means no names are available; parameters are then built with null names instead of
        // failing.
        List<String> parameterNames = Java8ParameterNamesLoader.asBinder(onTransact());
        if (parameterNames == null) {
            i = 0;
        } else {
            // With more names than types, the extra names are skipped from the front: 3 names and
            // 2 types give offset 1, so type 0 gets name 1 and type 1 gets name 2.
            i = parameterNames.size() - types.length;
        }
        // last is -1 for an empty types array, so the loop is skipped and an empty list is
        // returned.
        int last = types.length - 1;
        if (last >= 0) {
            int i2 = 0;
            while (true) {
                int i3 = i2 + 1;
                ReflectJavaType parameterType = ReflectJavaType.Factory.create(types[i2]);
                // getOrNull gives null when i2 + i falls outside the name list, for example when
                // there are fewer names than types.
                String str = parameterNames == null ? null : CollectionsKt.getOrNull(parameterNames, i2 + i);
                if (parameterNames == null || str != null) {
                    boolean isVararg = true;
                    if (z) {
                        KotlinIntrinsics.read(types, "");
                        // Example: z true with 3 types marks only index 2 as vararg.
                        if (i2 != types.length - 1) {
                            isVararg = false;
                        }
                    } else {
                        isVararg = false;
                    }
                    parameters.add(new ReflectJavaValueParameter(parameterType, annotations[i2], str, isVararg));
                    // Stops after index last; i3 is the next index to read.
                    if (i3 > last) {
                        break;
                    }
                    i2 = i3;
                } else {
                    // A name list exists but has no entry for this index, so the message reports
                    // the index, offset, member name, type and the whole list.
                    StringBuilder sb = new StringBuilder("No parameter with index ");
                    sb.append(i2);
                    sb.append('+');
                    sb.append(i);
                    sb.append(" (name=");
                    sb.append(getName());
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
        // Two wrappers are equal when their reflected members are equal, whatever the subclass,
        // which matches hashCode below.
        return (obj instanceof ReflectJavaMemberBase) && KotlinIntrinsics.RemoteActionCompatParcelizer(onTransact(), ((ReflectJavaMemberBase) obj).onTransact());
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
