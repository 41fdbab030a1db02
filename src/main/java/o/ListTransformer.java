/*
 * Base transformer whose two transform overloads return their input unchanged, for subclasses to
 * override.
 */
package o;

import java.util.List;

public abstract class ListTransformer {
    public List<getLauncher>transform(TransformContext context, List<getLauncher>imageSize){
        return imageSize;
    }
    public TransformTarget<?>transform(TransformTarget<?>perform){
        return perform;
    }
}
