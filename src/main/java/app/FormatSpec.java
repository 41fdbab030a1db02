package app;

/** The format a property or type asks for: the shape its values are written in. */
public final class FormatSpec {
    public enum Shape {
        NUMBER,
        NUMBER_INT,
        NUMBER_FLOAT
    }

    public static final class Value {
        public final Shape shape;

        public Value(Shape shape) {
            this.shape = shape;
        }
    }
}
