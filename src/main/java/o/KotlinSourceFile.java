package o;

/** The file a source element lies in; NONE stands for no file. */
public interface KotlinSourceFile {
    KotlinSourceFile NONE = new KotlinSourceFile() {
    };
}
