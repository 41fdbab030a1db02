package o;

public abstract class AnnotatedWithParams extends Binding
{
    protected final AnnotationSet[] listeners;

    protected AnnotatedWithParams(Scope scope,
                              AnnotationSet annotationSet,
                              AnnotationSet[] annotationSets)
    {
        super(scope, annotationSet);
        listeners = annotationSets;
    }

    protected final AnnotatedParameter withListener(int i,
                                               AnnotationSet annotationSet)
    {
        // Stores the set before binding so the returned entry carries it. Unlike bind, an
        // out-of-range i throws here.
        listeners[i] = annotationSet;
        return bind(i);
    }

    public final AnnotatedParameter bind(int i)
    {
        Item item = item(i);
        Scope scope = this.scope;
        AnnotationSet[] annotationSets = this.listeners;
        AnnotationSet annotationSet;
        // A null array or an out-of-range index binds with a null set instead of throwing.
        if (annotationSets != null && i >= 0 && i < annotationSets.length)
            annotationSet = annotationSets[i];
        else
            annotationSet = null;
        return new AnnotatedParameter(this, item, scope, annotationSet, i);
    }

    public abstract Item item(int i);
}
