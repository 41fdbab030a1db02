package hud

/**
 * Command bytes of the HUD protocol: the category the HUD service passes with each callback.
 */
enum class HUD_CommandBYTE(val value: Byte) {
    HC_HEART_BEAT(0x00),
    HC_DEV_INFO(0x01),
    HC_DEV_SETTINGS(0x02),
    HC_DEV_DEBUG_TERMINAL(0x03),
    HC_DISP_ON(0x10),
    HC_DISP_BRT(0x11),
    HC_IMAGE(0x20),
    HC_JPEG(0x21),
    HC_DEV_720_FPS(0x30),
    HC_IMU_STATUS(0x40),
    HC_IMU_DATA(0x41);

    companion object {
        @JvmStatic
        fun forValue(value: Byte): HUD_CommandBYTE? = values().firstOrNull { it.value == value }
    }
}
