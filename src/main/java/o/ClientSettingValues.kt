package o

/** The per-type settings o/ConfigOverrides.java starts from; defaults() is the value with nothing set. */
class TargetSettings {
    class Value {
        companion object {
            @JvmStatic fun defaults() = Value()
        }
    }
}

class HandlerSettings {
    class Value {
        companion object {
            @JvmStatic fun defaults() = Value()
        }
    }
}

/** Which values a config accepts; Standard.defaultInstance() is the default policy. */
interface ValuePolicy<T : ValuePolicy<T>> {
    class Standard : ValuePolicy<Standard> {
        companion object {
            @JvmStatic fun defaultInstance() = Standard()
        }
    }
}
