/*
 * Keeps annotations keyed by class in a HashMap and answers lookups by type; every query treats a
 * null map as empty, and merge combines two sets into a new one.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class AnnotationSet implements AnnotationLookup
{
    /**
     * Null after the public no-arg constructor, so that set has size 0 and finds nothing.
     */
    HashMap<Class<?>, java.lang.annotation.Annotation> annotations;

    public AnnotationSet()
    {
    }

    AnnotationSet(HashMap<Class<?>, Annotation> map)
    {
        annotations = map;
    }

    @Override
    public final <A extends Annotation> A get(Class<A> cls)
    {
        HashMap<Class<?>, java.lang.annotation.Annotation> map = annotations;
        if (map == null)
        {
            return null;
        }
        // The cast is unchecked and holds only while each value sits under its own annotation
        // type, which merge keeps by keying on annotationType().
        return (A) map.get(cls);
    }

    @Override
    public final boolean has(Class<?> cls)
    {
        HashMap<Class<?>, java.lang.annotation.Annotation> map = annotations;
        if (map == null)
        {
            return false;
        }
        return map.containsKey(cls);
    }

    @Override
    public final boolean hasAny(Class<? extends java.lang.annotation.Annotation>[] clsArr)
    {
        // A null map gives false without reading clsArr; otherwise the scan stops at the first
        // type present.
        if (annotations != null)
        {
            for (int i = 0, len = clsArr.length; i < len; i++)
            {
                if (annotations.containsKey(clsArr[i]))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static AnnotationSet merge(AnnotationSet annotationSet,
                                      AnnotationSet annotationSet2)
    {
        // When one side is null or empty, the other set itself is returned, not a copy, so the
        // result can share a map or be null.
        if (annotationSet == null ||
                annotationSet.annotations == null ||
                annotationSet.annotations.isEmpty())
        {
            return annotationSet2;
        }
        if (annotationSet2 == null ||
                annotationSet2.annotations == null ||
                annotationSet2.annotations.isEmpty())
        {
            return annotationSet;
        }
        HashMap<Class<?>, java.lang.annotation.Annotation> map = new HashMap<>();
        for (Annotation value : annotationSet2.annotations.values())
        {
            map.put(value.annotationType(), value);
        }
        // These are written last, so they win on a shared type: if both sets hold an X annotation,
        // the result keeps the first set's X.
        for (Annotation value : annotationSet.annotations.values())
        {
            map.put(value.annotationType(), value);
        }
        return new AnnotationSet(map);
    }

    @Override
    public final int size()
    {
        HashMap<Class<?>, java.lang.annotation.Annotation> map = annotations;
        return map == null ? 0 : map.size();
    }

    @Override
    public final String toString()
    {
        HashMap<Class<?>, java.lang.annotation.Annotation> map = annotations;
        return map == null ? "[null]" : map.toString();
    }
}
