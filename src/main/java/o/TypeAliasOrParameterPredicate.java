package o;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class TypeAliasOrParameterPredicate extends LambdaBase implements Function1 {
    public static final TypeAliasOrParameterPredicate INSTANCE = new TypeAliasOrParameterPredicate();

    TypeAliasOrParameterPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        KotlinType type = (UnwrappedType) value;
        NullChecks.checkParameter(type, "");
        ClassifierDescriptor declaration = type.getConstructor().getDeclarationDescriptor();
        // A type whose head has no declaration never matches; any input that is not a ResolvedType
        // fails the cast.
        return declaration != null && (declaration instanceof TypeAliasDescriptor || declaration instanceof TypeParameterDescriptor);
    }
}
