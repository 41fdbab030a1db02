/*
 * Names the platform kinds the program tells apart, plus UNKNOWN.
 */
package app

internal enum class PlatformType {
    UNKNOWN,
    WINDOWS_JVM,
    WINDOWS_NATIVE,
    ANDROID;

}
