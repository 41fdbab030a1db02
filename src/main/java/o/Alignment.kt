package o

import java.util.Locale

enum class Alignment {
    START,
    CENTER,
    END,
    BLOCK;
    
    companion object {
        // Accepts the constant names in any case, then a few short aliases; anything else maps to START.
        fun parse(text: String): Alignment {
            // Exact names in any case come from valueOf. Anything else makes valueOf throw and
            // goes to the alias lookup.
            val result = try {
                val u = text.uppercase(Locale.getDefault())
                Alignment.valueOf(u)
            } catch (e: Throwable) {
                val s = text.lowercase(Locale.getDefault())
                // Every alias maps to END or CENTER. Unlisted text, including empty text, ends up
                // as START.
                when (s) {
                    "right" -> END
                    "c" -> CENTER
                    "bottom" -> END
                    "r" -> END
                    "b" -> END
                    else -> START
                }
            }
            return result
        }
    }
}
