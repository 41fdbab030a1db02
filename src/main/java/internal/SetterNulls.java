/*
 * Runtime annotation carrying two null-handling policies, with a Value holder that normalises
 * them. Null policies become DEFAULT, and the DEFAULT/DEFAULT pair always resolves to the shared
 * EMPTY instance, including after deserialization. Values compare and hash by their two policies
 * only.
 */
package internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface SetterNulls
{
    o.NullsPolicy valueNulls() default o.NullsPolicy.DEFAULT;

    o.NullsPolicy contentNulls() default o.NullsPolicy.DEFAULT;

    // Value.from copies only the two policy elements, so this element is not carried into Value.
    String value() default "";

    /*
    /**********************************************************
    /* Value definitions
    /**********************************************************
     */

    /**
     * Type-safe wrapper for bundled attributes
     */
    public final static class Value implements java.io.Serializable
    {
        public final o.NullsPolicy valueNulls;
        public final o.NullsPolicy contentNulls;
        /**
         * The canonical object for the DEFAULT/DEFAULT pair, returned by from, construct, empty
         * and readResolve.
         */
        public static Value EMPTY;
        static {
            EMPTY = new Value(o.NullsPolicy.DEFAULT, o.NullsPolicy.DEFAULT);
        }
        private Value(o.NullsPolicy vn, o.NullsPolicy cn) {
            valueNulls = vn;
            contentNulls = cn;
        }
        /**
         * Swaps a deserialized DEFAULT/DEFAULT copy for EMPTY, so identity checks against EMPTY
         * keep holding.
         */
        protected final Object readResolve() {
            // sanity check just in case
            if ((valueNulls == o.NullsPolicy.DEFAULT) && (contentNulls == o.NullsPolicy.DEFAULT)) {
                return EMPTY;
            }
            return this;
        }
        public static Value from(SetterNulls src) {
            if (src == null) {
                return EMPTY;
            }
            return construct(src.valueNulls(), src.contentNulls());
        }

        /**
         * For example, construct(null, null) yields EMPTY, while construct(X, null) yields a new
         * Value(X, DEFAULT).
         */
        public static Value construct(o.NullsPolicy vn, o.NullsPolicy cn) {
            if (vn == null) {
                vn = o.NullsPolicy.DEFAULT;
            }
            if (cn == null) {
                cn = o.NullsPolicy.DEFAULT;
            }
            if ((vn == o.NullsPolicy.DEFAULT) && (cn == o.NullsPolicy.DEFAULT)) {
                return EMPTY;
            }
            return new Value(vn, cn);
        }
        public static Value empty() { return EMPTY; }
        @Override
        public String toString() {
            return String.format("JsonSetter.Value(valueNulls=%s,contentNulls=%s)",
                    valueNulls, contentNulls);
        }
        @Override
        public int hashCode() {
            // Packs the ordinals as valueNulls plus contentNulls shifted left by 2. For example,
            // ordinals 1 and 2 give 1 + 8 = 9, and the hash is distinct while valueNulls ordinals
            // stay below 4.
            return valueNulls.ordinal() + (contentNulls.ordinal() << 2);
        }
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o == null) return false;
            // Requires the exact same class before comparing the two policies by identity.
            if (o.getClass() == getClass()) {
                Value other = (Value) o;
                return (other.valueNulls == valueNulls)
                        && (other.contentNulls == contentNulls) ;
            }
            return false;
        }
    }
}
