package app;

public final class MemberDeclaration extends MemberDeclarationBase {
    public MemberDeclaration(DeclarationOwner owner, MemberSource source, MemberSource originalSource, VisibilitySource visibilitySource) {
        // Arguments are read inside the super call, so a null source throws there, before the
        // explicit null checks run.
        super((ClassDeclarationOwner) owner, AnnotationList.Factory.empty(), source.getName(), source.getModifiers(), originalSource != null, visibilitySource.getVisibility(), source.getSourceElement(), null, DeclarationKinds.Kind.DECLARATION, false, null);
        Checks.checkNotNull((Object) owner, "");
        Checks.checkNotNull((Object) source, "");
        Checks.checkNotNull((Object) visibilitySource, "");
        AnnotationList.Factory factory = AnnotationList.FACTORY;
    }
}
