/*
 * Enumerates three layout resource categories: package, hardware and app.
 */
package o

enum class LayoutResource {
    PACKAGE,
    HARDWARE,
    APP
}
