/*
 * Describes an annotation for Kotlin's Java reflection model: its class identifier, the class it
 * resolves to, its arguments, and flags for external and type-use annotations.
 */
package o;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface AnnotationModel extends JavaElement {
    ClassId getClassIdentifier();

    JavaClass resolve();

    boolean isExternal();

    Collection<JavaAnnotationArgument> getArguments();

    boolean isTypeUse();
}
