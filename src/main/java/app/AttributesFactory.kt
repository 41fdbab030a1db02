/*
 * Exposes a JVM-static factory that returns a new Attributes instance on each call.
 */
package app

internal object AttributesFactory {
    @JvmStatic
    fun newAttributes(): Attributes = Attributes()
}
