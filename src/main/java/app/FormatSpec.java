package app;

/** The format a property or type asks for: the shape its values are written in. */
public final class FormatSpec {
    public enum Shape {
        NUMBER,
        NUMBER_INT,
        NUMBER_FLOAT
    }

    public enum Feature {
        WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED
    }

    public static final class Value {
        public final Shape shape;
        /** Features this format turns on (TRUE) or off (FALSE); a feature not in it is left to the context. */
        public final java.util.Map<Feature, Boolean> features = new java.util.EnumMap<>(Feature.class);

        public Value(Shape shape) {
            this.shape = shape;
        }

        public Boolean getFeature(Feature feature) {
            return features.get(feature);
        }
    }
}
