/*
 * Expands a use of a type alias into the type it stands for, substituting arguments into the
 * alias's underlying type and recursing into nested aliases and class type arguments. expand
 * starts from the alias body, expandArgument substitutes arguments and reconciles variance,
 * expandNonArgument walks other types, and expandArguments expands each argument of a simple type
 * against its declared parameter. A depth counter, raised by one per nested level and capped at
 * 100, stops runaway recursion. Conflicts, repeated annotations and recursive aliases go to the
 * reporter rather than being thrown.
 */
package core;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TypeAliasExpander {
    private static Companion companion = new Companion((byte) 0);

    /**
     * Receives conflicting-projection, repeated-annotation and recursive-alias reports; expansion
     * carries on after each, and only recursion also turns the result into an error type.
     */
    private final ExpansionReporter reporter;

    private final boolean checkBounds;

    static {
        new TypeAliasExpander(ExpansionReporter.NoOp.INSTANCE);
    }

    public TypeAliasExpander(ExpansionReporter reporter) {
        Checks.paramNotNull(reporter, "");
        this.reporter = reporter;
        this.checkBounds = false;
    }

    /**
     * The underlying type is wrapped as an invariant argument with no declared parameter and
     * passed through expandArgument. An error result returns early, without the use-site
     * annotations or nullability. Otherwise the use-site annotations are added, the type becomes
     * nullable when nullable is true, and withAbbreviation attaches a type naming the alias.
     * Nested expansions pass false and attach their own abbreviation.
     */
    final SimpleTypeRef expand(AliasExpansion readOnly, AnnotationSet keySelectorProperties, boolean nullable, int depth, boolean withAbbreviation) {
        VarianceKind variance = VarianceKind.INVARIANT;
        TypeRef underlyingType = (TypeRef) readOnly.descriptor.getUnderlyingType();
        TypeArgumentRef expanded = expandArgument(new TypeArgument(variance, underlyingType), readOnly, null, depth);
        TypeRef expandedType = expanded.getType();
        Checks.valueNotNull(expandedType, "");
        SimpleTypeRef simpleType = SimpleTypes.asSimpleType(expandedType);
        if (ErrorChecks.isError((TypeRef) simpleType)) {
            return simpleType;
        }
        expanded.getVariance();
        VarianceKind invariant = VarianceKind.INVARIANT;
        // Runs before withAnnotations merges the sets, so a use-site annotation is reported only
        // when the expanded type already carries one of the same type.
        checkRepeatedAnnotations(simpleType.getAnnotations(), keySelectorProperties);
        SimpleTypeRef result = TypeOps.makeNullableIfNeeded(withAnnotations(simpleType, keySelectorProperties), nullable);
        Checks.valueNotNull(result, "");
        if (withAbbreviation) {
            return Abbreviations.withAbbreviation(result, createAbbreviation(readOnly, keySelectorProperties, nullable));
        }
        return result;
    }

    /**
     * Builds the type as written at the use site: the alias's own type constructor with
     * readOnly.arguments, the use-site annotations and nullability, and an empty member scope.
     */
    private static SimpleTypeRef createAbbreviation(AliasExpansion readOnly, AnnotationSet keySelectorProperties, boolean nullable) {
        TypeFactory factory = TypeFactory.INSTANCE;
        TypeConstructorRef constructor = readOnly.descriptor.getTypeConstructor();
        Checks.valueNotNull(constructor, "");
        return TypeFactory.simpleType(keySelectorProperties, constructor, readOnly.arguments, nullable, (MemberScopeRef) MemberScopeRef.Empty.INSTANCE);
    }

    /**
     * typeArgument is the declared parameter that keys fills, or null for the top-level call from
     * expand; depth counts the nesting so far.
     */
    private final TypeArgumentRef expandArgument(TypeArgumentRef keys, AliasExpansion readOnly, TypeParameterRef typeArgument, int depth) {
        TypeAliasRef alias = readOnly.descriptor;
        // Each nested level adds one to depth; a call at depth 101 skips this block and throws the
        // AssertionError below, naming the alias.
        if (depth <= 100) {
            // A star projection is rebuilt from the declared parameter, so this path expects
            // typeArgument to be non-null.
            if (keys.isStar()) {
                Checks.notNull(typeArgument);
                TypeArgumentRef star = TypeOps.starProjection(typeArgument);
                Checks.valueNotNull(star, "");
                return star;
            }
            TypeRef type = keys.getType();
            Checks.valueNotNull(type, "");
            TypeArgumentRef replacement = readOnly.replacementFor(type.getParameters());
            // Null means the type is not replaced by an alias argument, so its structure is walked
            // instead.
            if (replacement == null) {
                return expandNonArgument(keys, readOnly, depth);
            }
            // An argument supplied as a star turns this use into a star projection of the declared
            // parameter, whatever the use-site type was.
            if (replacement.isStar()) {
                Checks.notNull(typeArgument);
                TypeArgumentRef star = TypeOps.starProjection(typeArgument);
                Checks.valueNotNull(star, "");
                return star;
            }
            UnwrappedTypeRef substituted = replacement.getType().unwrap();
            TypeAliasExpander self = this;
            VarianceKind variance = replacement.getVariance();
            Checks.valueNotNull(variance, "");
            VarianceKind argumentVariance = keys.getVariance();
            Checks.valueNotNull(argumentVariance, "");
            // Reconciles the use-site variance with the supplied argument's. Equal or invariant
            // use sites keep the argument's variance. An invariant argument takes the use-site
            // variance, so out T given String becomes out String. Two different non-invariant
            // variances, such as out T given in String, are reported, and the argument's variance
            // is kept.
            if (!(argumentVariance == variance || argumentVariance == VarianceKind.INVARIANT)) {
                if (variance != VarianceKind.INVARIANT) {
                    this.reporter.conflictingProjection(readOnly.descriptor, (TypeRef) substituted);
                } else {
                    variance = argumentVariance;
                }
            }
            // The declared parameter's variance, treated as invariant when there is no parameter.
            VarianceKind parameterVariance = typeArgument == null ? null : typeArgument.getVariance();
            if (parameterVariance == null) {
                parameterVariance = VarianceKind.INVARIANT;
            }
            Checks.valueNotNull(parameterVariance, "");
            // A parameter declared in or out clashes with a projection of a different
            // non-invariant variance, such as a parameter declared out receiving in String, and
            // that clash is reported; invariant projections stay invariant.
            if (parameterVariance != variance && parameterVariance != VarianceKind.INVARIANT) {
                if (variance == VarianceKind.INVARIANT) {
                    variance = VarianceKind.INVARIANT;
                } else {
                    this.reporter.conflictingProjection(readOnly.descriptor, (TypeRef) substituted);
                }
            }
            AnnotationSet substitutedAnnotations = substituted.getAnnotations();
            // Reports annotations on the supplied argument whose types also appear on the use-site
            // type in the alias body.
            checkRepeatedAnnotations(type.getAnnotations(), substitutedAnnotations);
            UnwrappedTypeRef result;
            // Dynamic types only merge annotations. Other types are made simple and become
            // nullable when the use site is marked nullable, so T? given String yields String?.
            // They then take the use-site annotations ahead of their own.
            if (substituted instanceof DynamicTypeRef) {
                result = (UnwrappedTypeRef) combineAnnotations((DynamicTypeRef) substituted, type.getAnnotations());
            } else {
                SimpleTypeRef adjusted = TypeOps.makeNullableIfNeeded(SimpleTypes.asSimpleType((TypeRef) substituted), type.isMarkedNullable());
                Checks.valueNotNull(adjusted, "");
                result = (UnwrappedTypeRef) withAnnotations(adjusted, type.getAnnotations());
            }
            return new TypeArgument(variance, (TypeRef) result);
        }
        throw new AssertionError(Checks.concat("Too deep recursion while expanding type alias ", alias.getName()));
    }

    /**
     * Keeps an error type's own annotations; otherwise places the given annotations before the
     * dynamic type's existing ones.
     */
    private static DynamicTypeRef combineAnnotations(DynamicTypeRef dynamicType, AnnotationSet keySelectorProperties) {
        TypeRef type = (TypeRef) dynamicType;
        return dynamicType.replaceAnnotations(ErrorChecks.isError(type) ? type.getAnnotations() : AnnotationSets.compose(keySelectorProperties, type.getAnnotations()));
    }

    /**
     * Error types are returned untouched; any other type keeps its arguments and gets the given
     * annotations composed before its own.
     */
    private static SimpleTypeRef withAnnotations(SimpleTypeRef simpleType, AnnotationSet keySelectorProperties) {
        TypeRef type = (TypeRef) simpleType;
        if (ErrorChecks.isError(type)) {
            return simpleType;
        }
        return SimpleTypes.replace(simpleType, simpleType.getArguments(), ErrorChecks.isError(type) ? type.getAnnotations() : AnnotationSets.compose(keySelectorProperties, type.getAnnotations()));
    }

    // Reports each annotation of the second set whose type already occurs in the first set.
    private final void checkRepeatedAnnotations(AnnotationSet keySelectorProperties, AnnotationSet keySelectorProperties2) {
        Iterable<AnnotationRef> iterable = keySelectorProperties;
        Collection seenTypes = (Collection) new HashSet<>();
        for (AnnotationRef annotation : iterable) {
            seenTypes.add(annotation.getType());
        }
        AbstractCollection seenSet = (HashSet) seenTypes;
        for (AnnotationRef annotation : keySelectorProperties2) {
            if (seenSet.contains(annotation.getType())) {
                this.reporter.repeatedAnnotation(annotation);
            }
        }
    }

    /**
     * Handles a type that is not replaced by an alias argument. Dynamic types, error types, type
     * parameters and types in which TypeOps.contains finds nothing accepted by AliasFilter are
     * returned unchanged. A nested alias is expanded recursively, and any other classifier has its
     * arguments expanded one level deeper, keeping the use-site variance.
     */
    private final TypeArgumentRef expandNonArgument(TypeArgumentRef keys, AliasExpansion readOnly, int depth) {
        TypeRef unwrapped = (TypeRef) keys.getType().unwrap();
        Checks.paramNotNull(unwrapped, "");
        if (unwrapped.unwrap() instanceof DynamicTypeRef) {
            return keys;
        }
        SimpleTypeRef simpleType = SimpleTypes.asSimpleType(unwrapped);
        TypeRef type = (TypeRef) simpleType;
        if (ErrorChecks.isError(type)) {
            return keys;
        }
        Checks.paramNotNull(type, "");
        UnaryFunction<UnwrappedTypeRef, Boolean> containsAttribute = (UnaryFunction) AliasFilter.INSTANCE;
        Checks.paramNotNull(type, "");
        Checks.paramNotNull(containsAttribute, "");
        if (!TypeOps.contains(type, containsAttribute)) {
            return keys;
        }
        TypeConstructorRef parameters = simpleType.getParameters();
        ClassifierRef fromType = parameters.getDeclaration();
        parameters.getParameterList().size();
        simpleType.getArguments().size();
        if (fromType instanceof TypeParameterRef) {
            return keys;
        }
        if (fromType instanceof TypeAliasRef) {
            TypeAliasRef typeConstructor = (TypeAliasRef) fromType;
            // When readOnly reports this alias as recursive, the reporter is told and an invariant
            // error type naming the alias takes its place, so expansion stops here.
            if (readOnly.isRecursion(typeConstructor)) {
                this.reporter.recursiveTypeAlias(typeConstructor);
                VarianceKind variance = VarianceKind.INVARIANT;
                return new TypeArgument(variance, (TypeRef) ErrorTypes.createErrorType(Checks.concat("Recursive type alias: ", typeConstructor.getName())));
            }
            Iterable<TypeArgumentRef> arguments = simpleType.getArguments();
            Collection expandedArguments = new ArrayList(CollectionsKt.collectionSizeOrDefault(arguments, 10));
            int index = 0;
            // Pairs each argument with the declared parameter at the same index and expands it one
            // level deeper; the index >= 0 test fails only after the counter wraps past
            // Integer.MAX_VALUE, which leads to throwIndexOverflow.
            for (Object next : arguments) {
                int nextIndex = index + 1;
                if (index >= 0) {
                    expandedArguments.add(expandArgument((TypeArgumentRef) next, readOnly, (TypeParameterRef) parameters.getParameterList().get(index), depth + 1));
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                }
            }
            AliasExpansion.Factory factory = AliasExpansion.factory;
            // The nested alias is expanded from its already expanded arguments without an
            // abbreviation, because the abbreviation is built next from the type as written.
            SimpleTypeRef expandedAlias = expand(factory.create(readOnly, typeConstructor, (List) expandedArguments), simpleType.getAnnotations(), simpleType.isMarkedNullable(), depth + 1, false);
            SimpleTypeRef abbreviation = expandArguments(simpleType, readOnly, depth);
            TypeRef expandedRef = (TypeRef) expandedAlias;
            Checks.paramNotNull(expandedRef, "");
            // Dynamic results get no abbreviation; other results keep a record of the alias use as
            // written.
            if (!(expandedRef.unwrap() instanceof DynamicTypeRef)) {
                expandedAlias = Abbreviations.withAbbreviation(expandedAlias, abbreviation);
            }
            return new TypeArgument(keys.getVariance(), (TypeRef) expandedAlias);
        }
        TypeRef substitutedType = (TypeRef) expandArguments(simpleType, readOnly, depth);
        Checks.valueNotNull(Substitutors.create(substitutedType), "");
        int position = 0;
        for (Object next : substitutedType.getArguments()) {
            int nextPosition = position + 1;
            if (position >= 0) {
                TypeArgumentRef argument = (TypeArgumentRef) next;
                if (!argument.isStar()) {
                    TypeRef argumentType = argument.getType();
                    Checks.valueNotNull(argumentType, "");
                    Checks.paramNotNull(argumentType, "");
                    UnaryFunction<UnwrappedTypeRef, Boolean> containsParameter = (UnaryFunction) ParameterFilter.INSTANCE;
                    Checks.paramNotNull(argumentType, "");
                    Checks.paramNotNull(containsParameter, "");
                    if (!TypeOps.contains(argumentType, containsParameter)) {
                        TypeArgumentRef originalArgument = (TypeArgumentRef) type.getArguments().get(position);
                        TypeParameterRef originalParameter = (TypeParameterRef) type.getParameters().getParameterList().get(position);
                    }
                }
                position = nextPosition;
            } else {
                CollectionsKt.throwIndexOverflow();
            }
        }
        return new TypeArgument(keys.getVariance(), substitutedType);
    }

    /**
     * Expands each argument of simpleType against the declared parameter at the same index, at
     * depth + 1, and returns simpleType with the new arguments and its own annotations.
     */
    private final SimpleTypeRef expandArguments(SimpleTypeRef simpleType, AliasExpansion readOnly, int depth) {
        TypeConstructorRef parameters = simpleType.getParameters();
        Iterable<TypeArgumentRef> arguments = simpleType.getArguments();
        Collection expanded = new ArrayList(CollectionsKt.collectionSizeOrDefault(arguments, 10));
        int index = 0;
        for (Object next : arguments) {
            int nextIndex = index + 1;
            if (index >= 0) {
                TypeArgumentRef keys = (TypeArgumentRef) next;
                TypeArgumentRef expandedArgument = expandArgument(keys, readOnly, (TypeParameterRef) parameters.getParameterList().get(index), depth + 1);
                // Non-star results stay nullable if either side was: an argument written A? that
                // expands to a non-null B becomes B?. Star projections are kept as they are.
                if (!expandedArgument.isStar()) {
                    expandedArgument = new TypeArgument(expandedArgument.getVariance(), TypeOps.withNullability(expandedArgument.getType(), expandedArgument.getType().isMarkedNullable() || keys.getType().isMarkedNullable()));
                }
                expanded.add(expandedArgument);
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
            }
        }
        return SimpleTypes.replace(simpleType, (List) expanded, simpleType.getAnnotations());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
