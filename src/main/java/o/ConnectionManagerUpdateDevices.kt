/*
 * Non-LOST events store the device under its id and return the previous entry; LOST removes it,
 * then forEachConnection calls onDeviceLost.
 */
package o

internal suspend fun ConnectionManager.updateDevices(value: DeviceEvent, map: HashMap<Any, Any>): Any? {
    if (value.state != DeviceEvent.State.LOST) {
        return map.put(value.device.id(), value.device)
    } else {
        map.remove(value.device.id())
        return forEachConnection { connection -> connection.onDeviceLost(value.device) }
    }
}
