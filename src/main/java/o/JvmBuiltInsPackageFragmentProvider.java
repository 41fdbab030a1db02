/*
 * Supplies the package fragments for built-in declarations by deserializing built-ins metadata
 * streams. The constructor hands the storage manager, finder and module to the superclass. It then
 * assembles one DeserializationComponents from its nine arguments plus fixed defaults and installs
 * it with setComponents. Later, findPackage asks the finder for a package's built-ins data and
 * wraps any stream it gets in a fragment built on the same storage manager and module. The
 * components refer back to this provider, so they must be set before any package lookup runs.
 */
package o;

import java.io.InputStream;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment;
import kotlin.reflect.jvm.internal.impl.builtins.functions.BuiltInFictitiousFunctionClassFactory;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoaderImpl;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ContractDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationConfiguration;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedClassDataFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.EnumEntriesDeserializationSupport;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.FlexibleTypeDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.KotlinMetadataFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.LocalClassifierTypeSettings;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.DefaultTypeAttributeTranslator;
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker;

/**
 * Final provider whose only override in the shown code is findPackage; all other fragment handling
 * is inherited from AbstractDeserializedPackageFragmentProvider.
 */
public final class JvmBuiltInsPackageFragmentProvider extends AbstractDeserializedPackageFragmentProvider {
    /**
     * All nine arguments pass through KotlinIntrinsics.read before onTransact assembles the combined object,
     * so every dependency is handed in before it is stored.
     */
    public JvmBuiltInsPackageFragmentProvider(StorageManager designaccess, KotlinClassFinder recomputedimensions, ModuleDescriptor parsecustom, NotFoundClasses alignverticallyreference, AdditionalClassPartsProvider copyFrom, PlatformDependentDeclarationFilter getDependents, DeserializationConfiguration viewSplineElevationSet, NewKotlinTypeChecker ontransitiontrigger, SamConversionResolver reCacheViews) {
        // The class finder is cast to KotlinMetadataFinder to satisfy the superclass constructor,
        // and findPackage later reads it back through getFinder.
        super(designaccess, (KotlinMetadataFinder) recomputedimensions, parsecustom);
        KotlinIntrinsics.read((Object) designaccess, "");
        KotlinIntrinsics.read((Object) recomputedimensions, "");
        KotlinIntrinsics.read((Object) parsecustom, "");
        KotlinIntrinsics.read((Object) alignverticallyreference, "");
        KotlinIntrinsics.read((Object) copyFrom, "");
        KotlinIntrinsics.read((Object) getDependents, "");
        KotlinIntrinsics.read((Object) viewSplineElevationSet, "");
        KotlinIntrinsics.read((Object) ontransitiontrigger, "");
        KotlinIntrinsics.read((Object) reCacheViews, "");
        // Passes this provider as the package fragment provider and builds the class-data finder
        // over it, so class data is looked up in fragments from this same provider. Errors and
        // lookups go to DO_NOTHING sinks, and the descriptor factories form a fixed two-element
        // list. The lambda for JvmBuiltInClassDescriptorFactory picks the first
        // BuiltInsPackageFragment among the module's fragments for the built-ins package, and
        // CollectionsKt.first throws NoSuchElementException when there is none.
        setComponents(new DeserializationComponents(designaccess, parsecustom, viewSplineElevationSet, new DeserializedClassDataFinder(this), new AnnotationAndConstantLoaderImpl(parsecustom, alignverticallyreference, BuiltInSerializerProtocol.INSTANCE), this, LocalClassifierTypeSettings.Default.INSTANCE, ErrorReporter.DO_NOTHING, LookupTracker.DO_NOTHING.INSTANCE, FlexibleTypeDeserializer.ThrowException.INSTANCE, CollectionsKt.listOf(new ClassDescriptorFactory[]{new BuiltInFictitiousFunctionClassFactory(designaccess, parsecustom), new JvmBuiltInClassDescriptorFactory(designaccess, parsecustom, module -> CollectionsKt.first(CollectionsKt.filterIsInstance(module.getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME).getFragments(), BuiltInsPackageFragment.class)))}), alignverticallyreference, ContractDeserializer.Companion.getDEFAULT(), copyFrom, getDependents, BuiltInSerializerProtocol.INSTANCE.getExtensionRegistry(), ontransitiontrigger, reCacheViews, CollectionsKt.listOf(DefaultTypeAttributeTranslator.INSTANCE), EnumEntriesDeserializationSupport.Default.INSTANCE));
    }

    @Override
    public final DeserializedPackageFragment findPackage(FqName basicmeasurewidgets) {
        KotlinIntrinsics.read((Object) basicmeasurewidgets, "");
        // A null stream means the finder has no built-ins data for this package, and the method
        // then returns null instead of a fragment.
        InputStream read = getFinder().findBuiltInsData(basicmeasurewidgets);
        // The fragment is created under the same storage manager and module as the components set
        // in the constructor.
        return (DeserializedPackageFragment) (read == null ? null : BuiltInsPackageFragmentImpl.Companion.create(basicmeasurewidgets, getStorageManager(), getModuleDescriptor(), read, false));
    }
}
