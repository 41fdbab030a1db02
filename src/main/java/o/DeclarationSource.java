package o;

/** Where a declaration comes from; NONE stands for no known source. */
public interface DeclarationSource {
    DeclarationSource NONE = () -> KotlinSourceFile.NONE;

    KotlinSourceFile getSourceFile();
}
