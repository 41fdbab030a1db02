/*
 * Picks the default random source by the Android SDK level found at runtime.
 */
package core

public open class Api34PlatformSupport : Api19PlatformSupport() {
    final override fun defaultRandom(): RandomSource {
        val sdkInt = ApiLevel.SDK_INT
        // A known level below 34 falls back to the superclass; a null level or one of 34 and above
        // gives a ThreadRandomSource.
        return if (sdkInt != null && sdkInt < 34) {
            super.defaultRandom()
        } else {
            ThreadRandomSource()
        }
    }

    // Android SDK level read by reflection; null when unavailable or not positive.
    private object ApiLevel {
        @JvmField
        val SDK_INT: Int? = run {
            return@run try {
                Class
                    .forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")[null] as? Int
            } catch (e: Throwable) {
                null
            }
        }?.takeIf { it > 0 }
    }
}
