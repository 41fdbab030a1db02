package o;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

public final class JvmBytecodeBinaryVersion extends BinaryVersion {

    /**
     * Copies the array so later changes to the caller's array never reach the stored one.
     */
    private static final int[] copyOf(int[] numbers) {
        KotlinIntrinsics.checkNotNull(numbers, "");
        int[] copy = new int[numbers.length];
        System.arraycopy(numbers, 0, copy, 0, numbers.length);
        return copy;
    }
    public static final class Marker {
        private Marker() {
            super();
        }

        public Marker(byte b) {
            this();
        }
    }
    public static final JvmBytecodeBinaryVersion DEFAULT_ORDER;

    static {
        new Marker((byte) 0);
        // DEFAULT_ORDER is built from exactly these three values, in this order.
        int[] numbers = {1, 0, 3};
        DEFAULT_ORDER = new JvmBytecodeBinaryVersion(numbers);
        new JvmBytecodeBinaryVersion();
    }

    /**
     * A null array is rejected by copyOf.
     */
    public JvmBytecodeBinaryVersion(final int... array) {
        super(copyOf(array));
    }
}
