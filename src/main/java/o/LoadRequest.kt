/*
 * Builds a Load request whose payload is the screen and element padded to the type's length, then
 * the value size padded to two, then the value.
 */
package o

public class LoadRequest(
    screen: Int,
    element: Int,
    kind: LoadType,
    value: Payload,
    callback: RequestCallback?
) : Request(
    label = "Load${kind}",
    customPayload = Payload(LoadRequest.encoded(screen, element, kind, value)),
    callback = callback
) {
    public companion object {
        private fun encoded(screen: Int, element: Int, kind: LoadType, value: Payload): String =
            screen.padded(kind.length) +
                element.padded(kind.length) +
                value.size.padded(2) +
                value.toString()
    }

    init {
        // Runs after the payload is encoded: 128 bytes passes, while 100 or 0 throws, and a screen
        // equal to the element skips the check.
        if ((value.size == 0 || value.size > 512 || 512 % value.size != 0) && screen != element) {
            throw PackageException("A Software Package can have a maximum of 512 bytes and the length should be a divider of 512")
        }
    }
}
