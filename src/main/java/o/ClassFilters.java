/*
 * Wraps a PropertyWriter so that it only writes while the write context's active class matches one
 * of the given classes. wrap picks a single-class or multi-class filter. Both filters pass writer
 * assignment straight to the delegate. On a mismatch, writeField writes nothing, while
 * writeElement calls the delegate's writePlaceholder instead. A null activeClass always passes the
 * filter. transformed re-wraps the transformed delegate with the same classes, so the filter
 * survives a transformation.
 */
package o;

import java.io.Serializable;

public abstract class ClassFilters {
    public static PropertyWriter wrap(PropertyWriter downstream, Class<?>[] classes) {
        // A one-element array gets the cheaper single-class filter. Any other length, including
        // zero, gets MultiClassFilter; with an empty array, its accepts lets only a null
        // activeClass through.
        if (classes.length == 1) {
            return new SingleClassFilter(downstream, classes[0]);
        } else {
            return new MultiClassFilter(downstream, classes);
        }
    }

    static final class MultiClassFilter extends PropertyWriter implements Serializable {
        private PropertyWriter delegate;
        private Class<?>[] types;

        protected MultiClassFilter(PropertyWriter volatiles, Class<?>[] classArray) {
            super(volatiles);
            this.delegate = volatiles;
            this.types = classArray;
        }

        @Override
        public final void assignWriter(OutputValueAdapter<Object> writer) {
            this.delegate.assignWriter(writer);
        }

        @Override
        public final void assignFallbackWriter(OutputValueAdapter<Object> writer) {
            this.delegate.assignFallbackWriter(writer);
        }

        @Override
        public final void writeField(Object obj, Output output, WriteContext context) {
            // A mismatching class writes nothing at all for this field.
            if (accepts(context.activeClass)) {
                this.delegate.writeField(obj, output, context);
            }
        }

        @Override
        public final void writeElement(Object obj, Output output, WriteContext context) {
            if (accepts(context.activeClass)) {
                this.delegate.writeElement(obj, output, context);
            } else {
                // Unlike writeField, a rejected element still produces output through the
                // delegate's placeholder call.
                this.delegate.writePlaceholder(output, context);
            }
        }

        /**
         * Returns true when cls is null or is a listed type or a subtype of one. For example, with
         * types {Number.class}, Integer.class passes and String.class fails.
         */
        private final boolean accepts(Class<?> cls) {
            if (cls == null) {
                return true;
            }
            int length = this.types.length;
            for (int i = 0; i < length; i++) {
                if (this.types[i].isAssignableFrom(cls)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final PropertyWriter transformed(Transform transform) {
            // The filter classes are reused as they are; only the delegate is transformed.
            return new MultiClassFilter(this.delegate.transformed(transform), this.types);
        }
    }

    static final class SingleClassFilter extends PropertyWriter implements Serializable {
        private PropertyWriter delegate;
        private Class<?> type;

        protected SingleClassFilter(PropertyWriter volatiles, Class<?> cls) {
            super(volatiles);
            this.delegate = volatiles;
            this.type = cls;
        }

        @Override
        public final void assignWriter(OutputValueAdapter<Object> writer) {
            this.delegate.assignWriter(writer);
        }

        @Override
        public final void assignFallbackWriter(OutputValueAdapter<Object> writer) {
            this.delegate.assignFallbackWriter(writer);
        }

        @Override
        public final void writeField(Object obj, Output output, WriteContext context) {
            Class cls = context.activeClass;
            // Same test as MultiClassFilter.accepts, specialized to one class.
            if (cls == null || this.type.isAssignableFrom(cls)) {
                this.delegate.writeField(obj, output, context);
            }
        }

        @Override
        public final void writeElement(Object obj, Output output, WriteContext context) {
            Class cls = context.activeClass;
            if (cls == null || this.type.isAssignableFrom(cls)) {
                this.delegate.writeElement(obj, output, context);
            } else {
                this.delegate.writePlaceholder(output, context);
            }
        }

        @Override
        public final PropertyWriter transformed(Transform transform) {
            return new SingleClassFilter(this.delegate.transformed(transform), this.type);
        }
    }
}
