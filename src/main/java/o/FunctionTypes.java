/*
 * Classifies Kotlin types as ordinary or suspend function types, and builds and takes apart
 * function types in the descriptor model. The accessors and the builder share one layout for type
 * arguments: an optional receiver first, then each value parameter, then the return type last. The
 * receiver is marked by the extensionFunctionType annotation. Classification goes through
 * getFunctionKind, which maps the classifier to a TypeMapping and parses its internal class name
 * and package with FunctionClassKind.parser. A null kind means the type is not a function type.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class FunctionTypes {
    public static final boolean isFunctionType(KotlinType kotlinType) {
        Preconditions.checkNotNullParameter(kotlinType, "");
        DeclarationDescriptor declarationDescriptor = kotlinType.getParameters().getDeclarationDescriptor();
        // A missing descriptor yields a null kind, which never equals Function, so the result is
        // false; suspend function types also give false here.
        return (declarationDescriptor == null ? null : getFunctionKind((ClassifierDescriptor) declarationDescriptor)) == FunctionClassKind.Function;
    }

    public static final boolean isSuspendFunctionType(KotlinType kotlinType) {
        Preconditions.checkNotNullParameter(kotlinType, "");
        DeclarationDescriptor declarationDescriptor = kotlinType.getParameters().getDeclarationDescriptor();
        // Mirrors isFunctionType for FunctionClassKind.SuspendFunction and is likewise false when
        // the descriptor is missing.
        return (declarationDescriptor == null ? null : getFunctionKind((ClassifierDescriptor) declarationDescriptor)) == FunctionClassKind.SuspendFunction;
    }

    public static final boolean isBuiltinFunctionalType(KotlinType kotlinType) {
        Preconditions.checkNotNullParameter(kotlinType, "");
        DeclarationDescriptor declarationDescriptor = kotlinType.getParameters().getDeclarationDescriptor();
        // The nullable Boolean is compared with TRUE, so a missing descriptor counts as false and
        // either function kind counts as true.
        return Preconditions.areEqual(declarationDescriptor == null ? null : Boolean.valueOf(isFunctionOrSuspendFunction((ClassifierDescriptor) declarationDescriptor)), Boolean.TRUE);
    }

    private static boolean isFunctionOrSuspendFunction(ClassifierDescriptor classifierDescriptor) {
        Preconditions.checkNotNullParameter(classifierDescriptor, "");
        FunctionClassKind functionKind = getFunctionKind(classifierDescriptor);
        return functionKind == FunctionClassKind.Function || functionKind == FunctionClassKind.SuspendFunction;
    }

    private static FunctionClassKind getFunctionKind(ClassifierDescriptor classifierDescriptor) {
        Preconditions.checkNotNullParameter(classifierDescriptor, "");
        // Classifiers that are not class descriptors, or that ModuleDescriptor.isValidDescriptor
        // rejects, give null before any mapping is done.
        if (!(classifierDescriptor instanceof ClassDescriptor) || !ModuleDescriptor.isValidDescriptor(classifierDescriptor)) {
            return null;
        }
        TypeMapping mapping = TypeMappings.getMapping(classifierDescriptor);
        // Without a mapped name, a signature containing '<' makes the result null before any
        // parsing.
        if (mapping.mappedName == null) {
            String signature = mapping.signature;
            if (signature == null) {
                TypeMapping.reportNullArgument(4);
            }
            if (signature.indexOf('<') >= 0) {
                return null;
            }
        }
        // An empty signature skips parsing and also ends in null.
        if (!mapping.signature.isEmpty()) {
            FunctionClassKind.Parser parser = FunctionClassKind.parser;
            String str = mapping.getClassName().internalName;
            if (str == null) {
                Name.reportNullArgument(1);
            }
            Preconditions.checkNotNullExpressionValue(str, "");
            FqName fqName = mapping.getPackageName().toFqName();
            Preconditions.checkNotNullExpressionValue(fqName, "");
            Preconditions.checkNotNullParameter(str, "");
            Preconditions.checkNotNullParameter(fqName, "");
            // The parser matches the internal class name within its package. A null result means
            // the name is not a known function class, and the method falls through to null.
            FunctionClassKind.Parser.Result result = parser.parse(str, fqName);
            if (result != null) {
                return result.kind;
            }
        }
        return null;
    }

    public static final KotlinType getReceiverType(KotlinType kotlinType) {
        Preconditions.checkNotNullParameter(kotlinType, "");
        isBuiltinFunctionalType(kotlinType);
        // A receiver exists only when the type carries the extensionFunctionType annotation; it is
        // then the first type argument, otherwise the result is null.
        return kotlinType.getAnnotations().findAnnotation(StandardNames.FqNames.extensionFunctionType) != null
                ? CollectionsKt.first(kotlinType.getArguments()).getType() : null;
    }

    public static final KotlinType getReturnType(KotlinType kotlinType) {
        Preconditions.checkNotNullParameter(kotlinType, "");
        isBuiltinFunctionalType(kotlinType);
        // The return type is taken as the last type argument, and CollectionsKt.last throws on an
        // empty argument list.
        KotlinType type = CollectionsKt.last(kotlinType.getArguments()).getType();
        Preconditions.checkNotNullExpressionValue(type, "");
        return type;
    }

    public static final List<TypeProjection> getValueParameterTypes(KotlinType kotlinType) {
        Preconditions.checkNotNullParameter(kotlinType, "");
        isBuiltinFunctionalType(kotlinType);
        List<TypeProjection> arguments = kotlinType.getArguments();
        Preconditions.checkNotNullParameter(kotlinType, "");
        // The sublist always drops the last argument, the return type. It also drops the first
        // argument when the type is a built-in function type with the extension annotation. For
        // [R, A, B, Ret] on an annotated extension type this is subList(1, 3) = [A, B]; for [A, B,
        // Ret] without the annotation it is subList(0, 2) = [A, B].
        return arguments.subList((!isBuiltinFunctionalType(kotlinType) || kotlinType.getAnnotations().findAnnotation(StandardNames.FqNames.extensionFunctionType) == null) ? 0 : 1, arguments.size() - 1);
    }

    public static final Name getParameterName(KotlinType kotlinType) {
        Preconditions.checkNotNullParameter(kotlinType, "");
        AnnotationDescriptor findAnnotation = kotlinType.getAnnotations().findAnnotation(StandardNames.FqNames.parameterName);
        if (findAnnotation == null) {
            return null;
        }
        // The name is read only when the parameterName annotation has exactly one value argument;
        // zero or several make singleOrNull return null.
        Object singleOrNull = CollectionsKt.singleOrNull(findAnnotation.getAllValueArguments().values());
        ConstantValue constantValue = singleOrNull instanceof StringValue ? (StringValue) singleOrNull : null;
        String str = constantValue != null ? (String) constantValue.getValue() : null;
        // A value that is not a string, or a string that is not a valid identifier, both lead to a
        // null name.
        if (!(str != null && Name.isValidIdentifier(str))) {
            str = null;
        }
        if (str == null) {
            return null;
        }
        if (str == null) {
            Name.reportNullArgument(3);
        }
        return new Name(str, false);
    }

    /**
     * Passes null for the parameter names and false for the flag that selects creating the
     * function class descriptor directly.
     */
    public static SimpleType createFunctionType$default(ModuleDescriptor moduleDescriptor, Annotations annotations, KotlinType kotlinType, List list, KotlinType kotlinType2) {
        return createFunctionType(moduleDescriptor, annotations, kotlinType, list, null, kotlinType2, false);
    }

    public static final SimpleType createFunctionType(ModuleDescriptor moduleDescriptor, Annotations annotations, KotlinType kotlinType, List<? extends KotlinType> list, List<Name> list2, KotlinType kotlinType2, boolean z) {
        Preconditions.checkNotNullParameter(moduleDescriptor, "");
        Preconditions.checkNotNullParameter(annotations, "");
        Preconditions.checkNotNullParameter(list, "");
        Preconditions.checkNotNullParameter(kotlinType2, "");
        Preconditions.checkNotNullParameter(list, "");
        Preconditions.checkNotNullParameter(kotlinType2, "");
        Preconditions.checkNotNullParameter(moduleDescriptor, "");
        int size = list.size();
        // The receiver adds one slot, so the capacity is the parameter count plus the receiver
        // plus one for the return type.
        int receiverCount = kotlinType != null ? 1 : 0;
        ArrayList<TypeProjection> arguments = new ArrayList<>(size + receiverCount + 1);
        TypeProjection receiverProjection;
        if (kotlinType == null) {
            receiverProjection = null;
        } else {
            Preconditions.checkNotNullParameter(kotlinType, "");
            receiverProjection = (TypeProjection) new TypeProjectionImpl(kotlinType);
        }
        Preconditions.checkNotNullParameter(arguments, "");
        if (receiverProjection != null) {
            arguments.add(receiverProjection);
        }
        int index = 0;
        // The counter only guards against overflow: CollectionsKt.throwIndexOverflow is called if
        // it ever goes negative.
        for (KotlinType parameterType : list) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Preconditions.checkNotNullParameter(parameterType, "");
            arguments.add((TypeProjection) new TypeProjectionImpl(parameterType));
            index++;
        }
        Preconditions.checkNotNullParameter(kotlinType2, "");
        arguments.add((TypeProjection) new TypeProjectionImpl(kotlinType2));
        // The arity counts the receiver as a parameter, so a receiver with two value parameters
        // selects the function class for arity 3.
        int parameterCount = list.size();
        if (kotlinType != null) {
            parameterCount++;
        }
        Preconditions.checkNotNullParameter(moduleDescriptor, "");
        ClassDescriptor functionTypeDescriptor;
        // With the flag set, a class descriptor is created under the built-ins package from the
        // function class name for this arity; otherwise the module looks the built-in class up by
        // its fully qualified name.
        if (z) {
            String functionClassName = StandardNames.getFunctionClassName(parameterCount);
            if (functionClassName == null) {
                Name.reportNullArgument(3);
            }
            Name functionName = new Name(functionClassName, false);
            FqName fqName = StandardNames.BUILT_INS_PACKAGE_FQ_NAME;
            functionTypeDescriptor = ClassDescriptorFactory.createClass(moduleDescriptor.storageManager, new FqName(fqName.unsafe.child(functionName), fqName), DeclarationOrigin.FROM_BUILTINS);
            if (functionTypeDescriptor == null) {
                ModuleDescriptor.reportNullArgument(12);
            }
            if (functionTypeDescriptor == null) {
                ModuleDescriptor.reportNullArgument(17);
            }
        } else {
            functionTypeDescriptor = moduleDescriptor.getBuiltInClassByFqName(StandardNames.getFunctionFqName(parameterCount));
        }
        Preconditions.checkNotNullExpressionValue(functionTypeDescriptor, "");
        // When a receiver is present and the extensionFunctionType annotation is missing, it is
        // appended with an empty argument map. getReceiverType and getValueParameterTypes then
        // treat the first argument as the receiver.
        if (kotlinType != null) {
            Preconditions.checkNotNullParameter(annotations, "");
            Preconditions.checkNotNullParameter(moduleDescriptor, "");
            if (!annotations.hasAnnotation(StandardNames.FqNames.extensionFunctionType)) {
                Annotations.Companion companion = Annotations.Companion;
                Iterable iterable = (Iterable) annotations;
                FqName fqName2 = StandardNames.FqNames.extensionFunctionType;
                MapHolder emptyMap = MapHolder.EMPTY;
                Preconditions.checkExpressionValueIsNotNull(emptyMap, "");
                Map map = (Map) emptyMap;
                annotations = Annotations.Companion.create(CollectionsKt.plus(iterable, new BuiltInAnnotationDescriptor(moduleDescriptor, fqName2, map)));
            }
        }
        KotlinTypeFactory kotlinTypeFactory = KotlinTypeFactory.INSTANCE;
        return KotlinTypeFactory.create(annotations, functionTypeDescriptor, arguments);
    }
}
