package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Captured form of a type parameter. It is immutable; every change returns a new instance or this.
 */
public final class CapturedType extends TypeBase implements TypeMarker {
    private final TypeParameter parameter;
    private final TypeProjection projection;
    private final boolean nullable;
    private final TypeAttributes attributes;

    @Override
    public final ErrorType getMemberScope() {
        // Returns an error type rather than throwing, so callers asking for members get a result.
        ErrorType errorType = ErrorUtils.createError("No member resolution should be done on captured type, it used only during constraint system resolution", true);
        CLKey.checkValue(errorType, "");
        return errorType;
    }

    @Override
    public final List<TypeParameter> getParameters() {
        // Always empty: a captured type takes no parameters of its own.
        return CollectionsKt.emptyList();
    }

    @Override
    public final String toString() {
        // Yields "Captured(" + parameter + ")" with a trailing "?" when nullable.
        StringBuilder sb = new StringBuilder("Captured(");
        sb.append(this.parameter);
        sb.append(')');
        sb.append(this.nullable ? "?" : "");
        return sb.toString();
    }

    @Override
    public final TypeConstructor getConstructor() {
        // The projection doubles as the constructor, so it must also be a TypeConstructor or this
        // cast fails.
        return (TypeConstructor) this.projection;
    }

    @Override
    public final boolean isNullable() {
        return this.nullable;
    }

    @Override
    public final TypeAttributes getAttributes() {
        return this.attributes;
    }

    /**
     * Starts non-nullable with empty attributes and a projection built from the same parameter.
     */
    public CapturedType(TypeParameter typeParameter) {
        this(typeParameter, (TypeProjection) new ProjectionFactory(typeParameter), false, TypeAttributes.Companion.getEmpty());
    }

    private CapturedType(TypeParameter typeParameter, TypeProjection typeProjection, boolean nullable, TypeAttributes typeAttributes) {
        super();
        CLKey.checkParameter(typeParameter, "");
        CLKey.checkParameter(typeProjection, "");
        CLKey.checkParameter(typeAttributes, "");
        this.parameter = typeParameter;
        this.projection = typeProjection;
        this.nullable = nullable;
        this.attributes = typeAttributes;
    }

    @Override
    public final TypeBase makeNullable(boolean nullable) {
        // Returns this when nullability already matches. Otherwise it copies and keeps parameter,
        // projection and attributes.
        return nullable == this.nullable ? this : new CapturedType(this.parameter, this.projection, nullable, this.attributes);
    }

    @Override
    public final FunctionType withNullability(boolean nullable) {
        return nullable == this.nullable ? this : new CapturedType(this.parameter, this.projection, nullable, this.attributes);
    }

    @Override
    public final TypeBase replaceAttributes(TypeAttributes typeAttributes) {
        CLKey.checkParameter(typeAttributes, "");
        // Always allocates, even if the attributes are unchanged.
        return new CapturedType(this.parameter, this.projection, this.nullable, typeAttributes);
    }

    @Override
    public final FunctionType withAttributes(TypeAttributes typeAttributes) {
        CLKey.checkParameter(typeAttributes, "");
        return new CapturedType(this.parameter, this.projection, this.nullable, typeAttributes);
    }

    /**
     * Only the parameter is refined. Projection, nullability and attributes carry over.
     */
    private CapturedType refineCaptured(TypeArgument typeArgument) {
        CLKey.checkParameter(typeArgument, "");
        TypeParameter refined = this.parameter.refine(typeArgument);
        CLKey.checkValue(refined, "");
        return new CapturedType(refined, this.projection, this.nullable, this.attributes);
    }

    @Override
    public final FunctionType refineFunction(TypeArgument typeArgument) {
        return refineCaptured(typeArgument);
    }

    @Override
    public final SimpleType refineSimple(TypeArgument typeArgument) {
        return refineCaptured(typeArgument);
    }
}
