/*
 * KotlinBuiltIns subclass whose shared instance is created once in the static initializer and
 * returned by getInstance. Every constructor chain ends in the one that gives the instance its own
 * lock-based storage manager and builds its built-ins module.
 */
package app;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class DefaultBuiltInTypes extends KotlinBuiltIns {
    private static final DefaultBuiltInTypes INSTANCE;

    static {
        new DefaultBuiltInTypes.Companion((byte) 0);
        INSTANCE = new DefaultBuiltInTypes((byte) 0);
    }

    private DefaultBuiltInTypes(boolean loadBuiltIns) {
        super(new LockBasedStorageManager("DefaultBuiltIns"));
        createBuiltInsModule(false);
    }

    private DefaultBuiltInTypes(byte b) {
        this(true);
    }

    public static final DefaultBuiltInTypes getInstance() {
        return INSTANCE;
    }

    /**
     * Creates a separate instance, not the shared one that getInstance returns.
     */
    public DefaultBuiltInTypes() {
        this((byte) 0);
    }

    public static final class Companion {
        public Companion(byte b) {
            this();
        }

        private Companion() {
        }
    }
}
