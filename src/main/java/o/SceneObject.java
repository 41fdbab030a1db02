package o;

public abstract class SceneObject extends DeclarationBase implements PackageFragment {
    public final QualifiedName scene;

    public SceneObject(ModuleRef module, QualifiedName name) {
        // The module itself is the container, there are no annotations and no source, and the name
        // is the short name of the qualified name.
        super(toLambda(module, name), propertiesOf(), groupOf(name), SourceRef.NO_SOURCE);
        this.scene = name;
    }

    private static final Descriptor toLambda(ModuleRef module, QualifiedName name) {
        Checks.checkParameterNotNull(module, "");
        Checks.checkParameterNotNull(name, "");
        return (Descriptor) module;
    }

    private static final AnnotationSet propertiesOf() {
        AnnotationSet.Companion companion = AnnotationSet.COMPANION;
        return AnnotationSet.Companion.empty();
    }

    private static final SimpleName groupOf(QualifiedName name) {
        SimpleName group = name.raw.shortName();
        if (group == null) {
            QualifiedName.reportNull(10);
        }
        return group;
    }

    @Override
    public final QualifiedName getFqName() {
        return this.scene;
    }

    @Override
    public final <R, D> R accept(DescriptorVisitor<R, D> visitor, D data) {
        Checks.checkParameterNotNull(visitor, "");
        return visitor.visitPackage(this, data);
    }

    @Override
    public final ModuleRef getModule() {
        // The cast holds because the constructor always passes the module as the container.
        return (ModuleRef) super.getContainer();
    }

    @Override
    public SourceRef getSource() {
        SourceRef source = SourceRef.NO_SOURCE;
        Checks.checkValueNotNull(source, "");
        return source;
    }

    @Override
    public String toString() {
        // For example, a package named a.b prints as "package a.b".
        return Checks.concat("package ", this.scene);
    }
}
