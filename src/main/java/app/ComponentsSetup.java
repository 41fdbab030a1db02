/*
 * Assembles one Components object from the injected services plus fixed defaults, and stores it in
 * a public field when construction ends. Every argument is null-checked first. Platform extras
 * come from the module's standard types only when they are the platform variant; if they are not,
 * or the extension is null, fallback singletons are used. Some slots are always filled with
 * constants: default local classifier settings, a throwing flexible type reader, an empty factory
 * list and a conversion resolver given an empty list.
 */
package app;

import kotlin.collections.CollectionsKt;

public final class ComponentsSetup {
    public final Components built;

    public ComponentsSetup(Storage storage, ModuleInfo module, Configuration configuration, ClassDataLocator classDataLocator, BinaryAnnotationLoader annotationLoader, LazyPackageProvider packageProvider, MissingClasses missingClasses, ErrorSink errorSink, LookupRecorder lookupRecorder, ContractReader contractReader, TypeChecker typeChecker) {
        Object extension;
        Checks.notNullParam(storage, "");
        Checks.notNullParam(module, "");
        Checks.notNullParam(configuration, "");
        Checks.notNullParam(classDataLocator, "");
        Checks.notNullParam(annotationLoader, "");
        Checks.notNullParam(packageProvider, "");
        Checks.notNullParam(missingClasses, "");
        Checks.notNullParam(errorSink, "");
        Checks.notNullParam(lookupRecorder, "");
        Checks.notNullParam(contractReader, "");
        Checks.notNullParam(typeChecker, "");
        StandardTypes standardTypes = module.standardTypes();
        // Stays null unless the module's standard types are PlatformStandardTypes, and that null
        // selects both fallbacks below.
        PlatformStandardTypes platformTypes = null;
        if (standardTypes instanceof PlatformStandardTypes) {
            platformTypes = (PlatformStandardTypes) standardTypes;
        }
        ClassDataSource classDataSource = (ClassDataSource) classDataLocator;
        AnnotationLoader loader = (AnnotationLoader) annotationLoader;
        PackageProvider provider = (PackageProvider) packageProvider;
        LocalClassifierSettings localSettings = (LocalClassifierSettings) LocalClassifierSettings.Default.INSTANCE;
        FlexibleTypeReader flexibleTypeReader = (FlexibleTypeReader) ThrowingTypeReader.INSTANCE;
        Iterable emptyFactories = (Iterable) CollectionsKt.emptyList();
        if (platformTypes == null) {
            extension = null;
        } else {
            extension = platformTypes.platformExtension();
        }
        if (extension == null) {
            extension = ExtraMembersProvider.None.INSTANCE;
        }
        ExtraMembersProvider extraMembers = (ExtraMembersProvider) extension;
        // The same platformExtension() call feeds both this filter and the extra members provider,
        // so a non-null extension must implement both ExtraMembersProvider and DeclarationFilter,
        // or one of the two casts throws ClassCastException.
        Object filter = platformTypes == null ? null : platformTypes.platformExtension();
        if (filter == null) {
            filter = DeclarationFilter.AcceptAll.INSTANCE;
        }
        DeclarationFilter declarationFilter = (DeclarationFilter) filter;
        RegistryFactory shared = RegistryFactory.SHARED;
        // A new registry is created for each setup rather than reused.
        ExtensionRegistry registry = RegistryFactory.create();
        ConversionResolver conversionResolver = (ConversionResolver) new SimpleConversionResolver(storage, (Iterable) CollectionsKt.emptyList());
        // The trailing null and mask select the constructor's default arguments.
        this.built = new Components(storage, module, configuration, classDataSource, loader, provider, localSettings, errorSink, lookupRecorder, flexibleTypeReader, emptyFactories, missingClasses, contractReader, extraMembers, declarationFilter, registry, typeChecker, conversionResolver, null, 262144);
    }
}
