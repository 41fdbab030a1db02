package o;

import app.NullReports;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class PackageFragmentDescriptorImpl extends DeclarationDescriptorNonRootImpl implements PackageFragmentDescriptor {
    public final FqName scene;

    public PackageFragmentDescriptorImpl(ModuleDescriptor module, FqName name) {
        // The module itself is the container, there are no annotations and no source, and the name
        // is the short name of the qualified name.
        super(toLambda(module, name), propertiesOf(), groupOf(name), SourceElement.NO_SOURCE);
        this.scene = name;
    }

    private static final DeclarationDescriptor toLambda(ModuleDescriptor module, FqName name) {
        Checks.checkParameterNotNull(module, "");
        Checks.checkParameterNotNull(name, "");
        return (DeclarationDescriptor) module;
    }

    private static final Annotations propertiesOf() {
        Annotations.Companion companion = Annotations.Companion;
        return Annotations.Companion.getEMPTY();
    }

    private static final Name groupOf(FqName name) {
        Name group = name.shortName();
        if (group == null) {
            NullReports.reportNull(10);
        }
        return group;
    }

    @Override
    public final FqName getFqName() {
        return this.scene;
    }

    @Override
    public final <R, D> R accept(DeclarationDescriptorVisitor<R, D> visitor, D data) {
        Checks.checkParameterNotNull(visitor, "");
        return visitor.visitPackageFragmentDescriptor(this, data);
    }

    @Override
    public final ModuleDescriptor getContainingDeclaration() {
        // The cast holds because the constructor always passes the module as the container.
        return (ModuleDescriptor) super.getContainingDeclaration();
    }

    @Override
    public SourceElement getSource() {
        SourceElement source = SourceElement.NO_SOURCE;
        Checks.checkValueNotNull(source, "");
        return source;
    }

    @Override
    public String toString() {
        // For example, a package named a.b prints as "package a.b".
        return Checks.concat("package ", this.scene);
    }
}
