package o;

/** Base of NopAnnotationIntrospector. */
public abstract class AnnotationIntrospector {
    /** The format annotated on the member; this base reads no annotations and finds none. */
    public com.fasterxml.jackson.annotation.JsonFormat.Value RemoteActionCompatParcelizer(com.fasterxml.jackson.databind.introspect.Annotated annotated) {
        return null;
    }

    /** The inclusion annotated on the member; this base reads no annotations and finds the empty one. */
    public com.fasterxml.jackson.annotation.JsonInclude.Value MediaBrowserCompatMediaItem(com.fasterxml.jackson.databind.introspect.Annotated annotated) {
        return com.fasterxml.jackson.annotation.JsonInclude.Value.empty();
    }
}
