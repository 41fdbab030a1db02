package app;

/** A size given in two parts (first, second); Simple is a size of one part. */
public final class SizeSpec {
    public static class Base {
        public final int first;
        public final int second;

        public Base(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }

    public static final class Simple extends Base {
        public Simple(int size) {
            super(size, 0);
        }
    }
}
