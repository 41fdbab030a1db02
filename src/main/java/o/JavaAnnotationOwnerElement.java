/*
 * Declares a Java element that owns annotations: a boolean query, all of its annotations, and a
 * lookup of one annotation by fully qualified name.
 */
package o;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface JavaAnnotationOwnerElement extends JavaElement {

    boolean RemoteActionCompatParcelizer();

    Collection<JavaAnnotation> asBinder();

    JavaAnnotation asInterface(FqName widget);
}
