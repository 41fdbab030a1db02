package internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets this be read by reflection on fields, methods, parameters, and other
 * annotations.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface SetterNulls
{
    o.ResultAction valueNulls() default o.ResultAction.DEFAULT;

    o.ResultAction contentNulls() default o.ResultAction.DEFAULT;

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
        public final o.ResultAction valueNulls;
        public final o.ResultAction contentNulls;
        /**
         * EMPTY is the shared all-DEFAULT instance; from, construct, and readResolve all return it
         * for that case.
         */
        public static Value EMPTY;
        static {
            EMPTY = new Value(o.ResultAction.DEFAULT, o.ResultAction.DEFAULT);
        }
        private Value(o.ResultAction vn, o.ResultAction cn) {
            valueNulls = vn;
            contentNulls = cn;
        }
        /**
         * Deserializing would otherwise create a separate all-DEFAULT copy; returning EMPTY keeps
         * that case a single instance.
         */
        protected final Object readResolve() {
            // sanity check just in case
            if ((valueNulls == o.ResultAction.DEFAULT) && (contentNulls == o.ResultAction.DEFAULT)) {
                return EMPTY;
            }
            return this;
        }
        /**
         * A missing annotation counts as all DEFAULT.
         */
        public static Value from(SetterNulls src) {
            if (src == null) {
                return EMPTY;
            }
            return construct(src.valueNulls(), src.contentNulls());
        }

        /**
         * A null argument means DEFAULT; if both are DEFAULT, EMPTY is returned instead of a new
         * object.
         */
        public static Value construct(o.ResultAction vn, o.ResultAction cn) {
            if (vn == null) {
                vn = o.ResultAction.DEFAULT;
            }
            if (cn == null) {
                cn = o.ResultAction.DEFAULT;
            }
            if ((vn == o.ResultAction.DEFAULT) && (cn == o.ResultAction.DEFAULT)) {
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
            // For example, ordinals 1 and 2 give 1 + (2 << 2) = 9.
            return valueNulls.ordinal() + (contentNulls.ordinal() << 2);
        }
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o == null) return false;
            // Requires the exact same class; because Value is final, this equals an instanceof
            // test.
            if (o.getClass() == getClass()) {
                Value other = (Value) o;
                return (other.valueNulls == valueNulls)
                        && (other.contentNulls == contentNulls) ;
            }
            return false;
        }
    }
}
