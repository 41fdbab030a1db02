package o;

import java.lang.reflect.Type;

/** A reflected type that names itself, as Type.getTypeName does from Java 8 on. */
interface NamedType extends Type {
    String getTypeName();
}
