/*
 * Chooses how one throwable is attached as suppressed to another, based on the Android SDK level
 * found at runtime.
 */
package core

public open class Api19PlatformSupport : PlatformSupport() {
    final override fun addSuppressed(throwable: Throwable, second: Throwable) {
        val sdkInt = SdkVersion.SDK_INT
        // Only a known level below 19 takes the superclass path; an unknown level (null, as off
        // Android) uses Throwable.addSuppressed directly.
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(throwable, second)
        } else {
            throwable.addSuppressed(second)
        }
    }

    // Android SDK level read by reflection; null when unavailable or not positive.
    private object SdkVersion {
        @JvmField
        val SDK_INT: Int? = run {
            return@run try {
                val sdkIntFieldName = "SDK_INT"
                val sdkIntField = Class
                    .forName("android.os.Build\$VERSION")
                    .getField(sdkIntFieldName)
                sdkIntField[null] as? Int
            } catch (e: Throwable) {
                null
            }
        }?.takeIf { it > 0 }
    }
}
