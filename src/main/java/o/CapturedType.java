/*
 * Models a captured type projection as an immutable simple type used during type inference. The
 * public constructor wraps a projection in a new captured-type constructor, with nullable off and
 * empty attributes. Every other instance comes from the private constructor through the
 * nullability, attribute and refinement methods. Those methods copy the constructor and the
 * remaining state unchanged, so all variants derived from one public construction share one
 * constructor object. Member lookup yields an error scope and the argument list is always empty,
 * so the type exposes no members or arguments of its own.
 */
package o;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScope;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;

public final class CapturedType extends SimpleType implements CapturedTypeMarker {
    /**
     * The captured projection; toString prints it, and only refinement replaces it with a refined
     * copy.
     */
    private final TypeProjection parameter;
    /**
     * Constructor object shared by every copy derived from the same public construction;
     * getConstructor returns it cast to TypeConstructor.
     */
    private final CapturedTypeConstructor projection;
    private final boolean nullable;
    private final TypeAttributes attributes;

    @Override
    public final ErrorScope getMemberScope() {
        // Member resolution is not offered on this type, so an error scope of the captured-type
        // kind is built anew on each call rather than cached.
        ErrorScope errorType = ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true, "No member resolution should be done on captured type, it used only during constraint system resolution");
        KotlinIntrinsics.checkValue(errorType, "");
        return errorType;
    }

    @Override
    public final List<TypeProjection> getArguments() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final String toString() {
        // Renders as "Captured(" + projection + ")", with "?" appended only when the type is
        // marked nullable.
        StringBuilder sb = new StringBuilder("Captured(");
        sb.append(this.parameter);
        sb.append(')');
        sb.append(this.nullable ? "?" : "");
        return sb.toString();
    }

    @Override
    public final TypeConstructor getConstructor() {
        return (TypeConstructor) this.projection;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final TypeAttributes getAttributes() {
        return this.attributes;
    }

    public CapturedType(TypeProjection typeParameter) {
        // A fresh constructor is made on each call, so two captured types built separately from
        // the same projection hold distinct constructors.
        this(typeParameter, (CapturedTypeConstructor) new CapturedTypeConstructorImpl(typeParameter), false, TypeAttributes.Companion.getEmpty());
    }

    private CapturedType(TypeProjection typeParameter, CapturedTypeConstructor typeProjection, boolean nullable, TypeAttributes typeAttributes) {
        super();
        KotlinIntrinsics.checkParameter(typeParameter, "");
        KotlinIntrinsics.checkParameter(typeProjection, "");
        KotlinIntrinsics.checkParameter(typeAttributes, "");
        this.parameter = typeParameter;
        this.projection = typeProjection;
        this.nullable = nullable;
        this.attributes = typeAttributes;
    }

    @Override
    public final SimpleType makeNullableAsSpecified(boolean nullable) {
        // Returns this when the requested nullability already matches, avoiding an allocation;
        // otherwise it copies with only the flag changed.
        return nullable == this.nullable ? this : new CapturedType(this.parameter, this.projection, nullable, this.attributes);
    }

    @SuppressWarnings("unused")
    public final UnwrappedType withNullability(boolean nullable) {
        return nullable == this.nullable ? this : new CapturedType(this.parameter, this.projection, nullable, this.attributes);
    }

    @Override
    public final SimpleType replaceAttributes(TypeAttributes typeAttributes) {
        KotlinIntrinsics.checkParameter(typeAttributes, "");
        // Always allocates a new instance, even when the given attributes are the same as the
        // current ones.
        return new CapturedType(this.parameter, this.projection, this.nullable, typeAttributes);
    }

    @SuppressWarnings("unused")
    public final UnwrappedType withAttributes(TypeAttributes typeAttributes) {
        KotlinIntrinsics.checkParameter(typeAttributes, "");
        return new CapturedType(this.parameter, this.projection, this.nullable, typeAttributes);
    }

    private CapturedType refineCaptured(KotlinTypeRefiner typeArgument) {
        KotlinIntrinsics.checkParameter(typeArgument, "");
        // Only the projection is refined; constructor, nullability and attributes carry over, so
        // the refined type keeps the original constructor identity.
        TypeProjection refined = this.parameter.refine(typeArgument);
        KotlinIntrinsics.checkValue(refined, "");
        return new CapturedType(refined, this.projection, this.nullable, this.attributes);
    }

    @SuppressWarnings("unused")
    public final UnwrappedType refineFunction(KotlinTypeRefiner typeArgument) {
        return refineCaptured(typeArgument);
    }

    @Override
    public final SimpleType refine(KotlinTypeRefiner typeArgument) {
        return refineCaptured(typeArgument);
    }
}
