/*
 * Acts as a predicate that accepts any device whose name equals the captured device's name.
 */
package o

internal class DeviceMatcher(private val device: DeviceCatalog.Device)
    : (DeviceCatalog.Device) -> Boolean {

    override fun invoke(notHid: DeviceCatalog.Device): Boolean {
        return matches(
            notHid = notHid)
    }

    fun matches(notHid: DeviceCatalog.Device): Boolean {
        return notHid.name() == device.name()
    }
}
