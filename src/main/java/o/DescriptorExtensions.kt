/*
 * Extension helpers over reflection descriptors that derive qualified names, containing modules,
 * class ids and supertypes, and that walk override hierarchies. Each walk hands DFS a start list,
 * a neighbor object and either a predicate or a handler. hasDefaultValueInHierarchy pairs
 * OriginalOverriddenNeighbors with DeclaresDefaultValueFunction, and findFirstOverridden pairs
 * OverriddenNeighbors with FirstMatchHandler. ancestors steps through
 * ContainingDeclarationFunction.
 */
package o
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner as TypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefinerKt
import kotlin.reflect.jvm.internal.impl.utils.DFS

private val VALUE_PARAMETER_NAME = Name.identifier("value")

public fun DeclarationDescriptor.unsafeFqName(): FqNameUnsafe {
    return DescriptorUtils.getFqName(this)
}

public fun DeclarationDescriptor.safeFqName(): FqName {
    return DescriptorUtils.getFqNameSafe(this)
}

public fun DeclarationDescriptor.containingModule(): ModuleDescriptor {
    return DescriptorUtils.getContainingModule(this)
}

/**
 * Looks up the short name in the parent package's member scope, so only top-level classes can be
 * found; a classifier that is not a ClassDescriptor gives null.
 */
public fun ModuleDescriptor.findTopLevelClass(topLevelClassFqName: FqName, location: LookupLocation): ClassDescriptor? {
    val packageScope = getPackage(topLevelClassFqName.parent()).memberScope
    val shortName = topLevelClassFqName.shortName()
    return packageScope.getContributedClassifier(shortName, location) as? ClassDescriptor
}

/**
 * Builds the id from the outside in: a class directly inside package a.b gives ClassId(a.b, name),
 * and a nested class appends its name to its owner's id. Any other kind of owner gives null, and
 * that null carries through every enclosing nesting level.
 */
public fun ClassifierDescriptor?.toClassId(): ClassId? {
    if (this == null) {
        return null
    }
    val owner = containingDeclaration ?: return null
    return when (owner) {
        is PackageFragmentDescriptor -> ClassId(owner.fqName, name)
        is ClassifierDescriptorWithTypeParameters -> owner.toClassId()?.createNestedClassId(name)
        else -> null
    }
}

/**
 * Returns the first direct supertype that is not Any or Any? and whose classifier is a class or
 * enum class, so interfaces are skipped; returns null when no supertype qualifies.
 */
public fun ClassDescriptor.superClassNotAny(): ClassDescriptor? {
    for (supertype in defaultType.constructor.supertypes) {
        if (!KotlinBuiltIns.isAnyOrNullableAny(supertype)) {
            val classifier = supertype.constructor.declarationDescriptor
            if (DescriptorUtils.isClassOrEnumClass(classifier)) {
                return classifier as ClassDescriptor
            }
        }
    }
    return null
}

public fun DeclarationDescriptor.moduleBuiltIns(): KotlinBuiltIns {
    return containingModule().builtIns
}

/**
 * Checks this parameter first, then the originals of the parameters it overrides, all the way up
 * the hierarchy, and returns true as soon as any one of them declares a default.
 */
public fun ValueParameterDescriptor.hasDefaultValueInHierarchy(): Boolean {
    return DFS.ifAny(listOf(this), OriginalOverriddenNeighbors, DeclaresDefaultValueFunction)
}

/**
 * The sequence starts at this descriptor and follows containers until null; drop(1) removes the
 * descriptor itself, so a descriptor with no container yields an empty sequence.
 */
public fun DeclarationDescriptor.ancestors(): Sequence<DeclarationDescriptor> {
    return generateSequence(this, ContainingDeclarationFunction).drop(1)
}

public fun CallableMemberDescriptor.unwrapPropertyAccessor(): CallableMemberDescriptor {
    return if (this is PropertyAccessorDescriptor) correspondingProperty else this
}

/**
 * Returns null only for an unsafe name that contains '<'; every other name, unsafe or not, is
 * passed to toSafe.
 */
public fun DeclarationDescriptor.fqNameIfSafe(): FqName? {
    val unsafe = unsafeFqName()

    if (!unsafe.isSafe) {
        // Names containing '<' cannot be converted to a safe FqName.
        if ('<' in unsafe.asString()) {
            return null
        }
    }

    return unsafe.toSafe()
}

/**
 * Walks overridden members depth-first and skips nodes it has already visited. The handler tests
 * each member only after its children, so the deepest match is returned first, and this member is
 * returned only when nothing above it matches.
 */
public fun CallableMemberDescriptor.findFirstOverridden(
    predicate: (CallableMemberDescriptor) -> Boolean
): CallableMemberDescriptor? {
    return DFS.dfs(listOf(this), OverriddenNeighbors(false), DFS.VisitedWithSet(), FirstMatchHandler(predicate))
}

public fun AnnotationDescriptor.annotationClassDescriptor(): ClassDescriptor? {
    return type.constructor.declarationDescriptor as? ClassDescriptor
}

/**
 * Takes the first argument in the map's iteration order, or null when the annotation has no
 * arguments.
 */
public fun AnnotationDescriptor.firstArgumentValue(): ConstantValue<*>? {
    return allValueArguments.values.firstOrNull()
}

public fun ModuleDescriptor.typeRefiner(): TypeRefiner {
    // The capability's value is read, but the default refiner is always returned.
    getCapability(KotlinTypeRefinerKt.getREFINER_CAPABILITY())?.value
    return TypeRefiner.Default.INSTANCE
}

/**
 * Returns false in every case, whatever the capability holds.
 */
public fun ModuleDescriptor.isTypeRefinementEnabled(): Boolean {
    getCapability(KotlinTypeRefinerKt.getREFINER_CAPABILITY())?.value
    return false
}
