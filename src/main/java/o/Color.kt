package o

import java.util.Locale

/**
 * The display's colours, each with its code on the device; NONE draws nothing.
 */
enum class Color(val code: Int) {
    NONE(-1),
    BLACK(0),
    WHITE(1);

    companion object {
        /** The colour of that name in any case, or null for no or an unknown name. */
        fun parse(name: String?): Color? =
            name?.let { n -> values().firstOrNull { it.name == n.trim().uppercase(Locale.ROOT) } }
    }
}
