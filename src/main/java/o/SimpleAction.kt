/*
 * Declares a single no-argument action, with an empty companion for extensions.
 */
package o

interface SimpleAction {
    fun perform()

    companion object
}
