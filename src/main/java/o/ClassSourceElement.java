package o;

public final class ClassSourceElement implements SourceElement {
    public final ClassFile source;
    private final Snapshot<DependencyInfo> dependencies;
    private final boolean isInterface;
    private final ScopeKind scope;

    public ClassSourceElement(ClassFile source, Snapshot<DependencyInfo> dependencies, boolean isInterface, ScopeKind scope) {
        this.source = source;
        this.dependencies = dependencies;
        this.isInterface = isInterface;
        this.scope = scope;
    }

    @Override
    public final String presentableText() {
        // Gives e.g. Class 'a.b.C', using the qualified name's text.
        return "Class '" + this.source.classId().qualifiedName().value.text + '\'';
    }

    @Override
    public final FileRef fileRef() {
        // Every element returns the shared FileRef.INSTANCE, so the result carries no per-class
        // data.
        FileRef fileRef = FileRef.INSTANCE;
        return fileRef;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + ": " + this.source;
    }
}
