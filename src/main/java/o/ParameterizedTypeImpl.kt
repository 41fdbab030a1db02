/*
 * Represents a generic type from a raw class, an optional owner and type arguments copied once
 * into an array. getTypeName and toString render it through TypeNames.typeToString, and equality
 * is by value against any ParameterizedType.
 */
package o

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

internal class ParameterizedTypeImpl(
    private val rawClass: Class<*>,
    private val ownerType: Type?,
    typeArguments: List<Type>
) : ParameterizedType, NamedType {

    private val typeArgs: Array<Type> = typeArguments.toTypedArray()

    override fun getRawType(): Type = rawClass

    override fun getOwnerType(): Type? = ownerType

    override fun getActualTypeArguments(): Array<Type> = typeArgs

    /**
     * With an owner the name is the owner's rendering, then "$" and the raw class's simple name;
     * without one the raw class is rendered whole. Arguments follow as "<A, B>", and an empty list
     * adds no brackets.
     */
    override fun getTypeName(): String {
        val joiner = StringBuilder()
        if (ownerType != null) {
            joiner.append(TypeNames.typeToString(ownerType))
            joiner.append("$")
            joiner.append(rawClass.simpleName)
        } else {
            joiner.append(TypeNames.typeToString(rawClass))
        }

        if (typeArgs.isNotEmpty()) {
            typeArgs.joinTo(
                buffer = joiner,
                separator = ", ",
                prefix = "<",
                postfix = ">",
                transform = { TypeNames.typeToString(it) }
            )
        }
        return joiner.toString()
    }

    /**
     * Accepts any ParameterizedType implementation, comparing raw type, owner and arguments
     * element by element.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ParameterizedType
                && rawClass == other.rawType
                && ownerType == other.ownerType
                && Arrays.equals(actualTypeArguments, other.actualTypeArguments))
    }

    /**
     * Built only from the three values equals compares, with a null owner counting as 0, so equal
     * types hash alike.
     */
    override fun hashCode(): Int {
        return rawClass.hashCode() xor (ownerType?.hashCode() ?: 0) xor Arrays.hashCode(
            actualTypeArguments
        )
    }

    override fun toString(): String {
        return typeName
    }
}
