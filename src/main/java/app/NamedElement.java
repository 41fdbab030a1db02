/*
 * Java structure element that has a name and belongs to a containing JavaClass.
 */
package app;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface NamedElement extends JavaElement {
  JavaClass getContainer();
  
  Name getName();
}
