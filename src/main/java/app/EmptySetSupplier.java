/*
 * Singleton ValueSupplier whose get returns Collections.emptySet(); the private constructor keeps
 * INSTANCE the only instance.
 */
package app;

import o.ValueSupplier;

import java.util.Collections;

final class EmptySetSupplier implements ValueSupplier {
    private static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

    public static ValueSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return Collections.emptySet();
    }

    private EmptySetSupplier() {
    }
}
