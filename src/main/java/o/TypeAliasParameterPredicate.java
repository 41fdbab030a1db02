package o;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class TypeAliasParameterPredicate extends LambdaBase implements Function1 {
    public static final TypeAliasParameterPredicate INSTANCE = new TypeAliasParameterPredicate();

    TypeAliasParameterPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        KotlinType type = (UnwrappedType) value;
        NullChecks.checkParameter(type, "");
        boolean matches = false;
        ClassifierDescriptor declaration = type.getConstructor().getDeclarationDescriptor();
        if (declaration != null) {
            NullChecks.checkParameter(declaration, "");
            // Only a type parameter owned by an alias matches; an alias itself or a type parameter
            // owned by anything else does not.
            if (declaration instanceof TypeParameterDescriptor && ((TypeParameterDescriptor) declaration).getContainingDeclaration() instanceof TypeAliasDescriptor) {
                matches = true;
            }
        }
        return matches;
    }
}
