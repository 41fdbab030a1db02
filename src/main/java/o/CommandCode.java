/*
 * Maps each device command to a one-byte wire code and back. The constants are grouped by high
 * nibble, with the DISP, CAM, CFG and IMU names at 0x2_, 0x3_, 0x4_ and 0x5_. getCode gives the
 * byte to send, and fromCode decodes a received byte through a table built once when the class
 * loads.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public enum CommandCode {

    HC_STATUS((byte) 0x00),
    HC_VERSIONS((byte) 0x01),
    HC_DEV_INFO((byte) 0x02),
    HC_DEV_SETTINGS((byte) 0x03),
    HC_VERSIONS_EXTRA((byte) 0x04),
    HC_MODE_UPD((byte) 0x05),
    HC_MODE_QUERY((byte) 0x0A),
    HC_MODE_SRST((byte) 0x0F),

    HC_DISP_SIZE((byte) 0x20),
    HC_DISP_BRT((byte) 0x22),
    HC_DISP_ON((byte) 0x23),
    HC_DISP_INFO((byte) 0x2f),

    HC_CAM_START((byte) 0x30),
    HC_CAM_SNAP((byte) 0x35),
    HC_CAM_STOP((byte) 0x3A),
    HC_CAM_INFO((byte) 0x3f),

    HC_CFG_SPEN((byte) 0x40),
    HC_CFG_SPDEL((byte) 0x41),
    HC_CFG_SPIMAGE((byte) 0x42),
    HC_CFG_AUTRESIZE((byte) 0x43),
    HC_CFG_BL((byte) 0x44),
    HC_CFG_APP((byte) 0x45),
    HC_CFG_OEM((byte) 0x46),
    HC_CFG_SETTINGS((byte) 0x47),

    HC_CFG_CUSTOM((byte) 0x49),
    HC_CFG_RESET((byte) 0x4f),

    HC_IMU_DATA((byte) 0x50),
    HC_IMU_STATUS((byte) 0x51),
    HC_IMU_START((byte) 0x52),
    HC_IMU_START_CAL((byte) 0x53),
    HC_IMU_GET_CAL((byte) 0x54),
    HC_IMU_STOP((byte) 0x5f),

    HC_AUD_INFO((byte) 0x6f),
    HC_DEV_METRICS((byte) 0x80),
    HC_DEV_DEBUG_TERMINAL((byte) 0x81),
    HC_DEV_720_FPS((byte) 0x82),

    /**
     * Codes above 0x7F are negative as Java bytes; 0xd0 is -48. getCode and the lookup table use
     * the same signed value, so a round trip still matches.
     */
    HC_IMAGE((byte) 0xd0),
    HC_JPEG((byte) 0xde),
    HC_RAW((byte) 0xdd),

    HC_ERROR((byte) 0xee),

    HC_HEART_BEAT((byte) 0xff);


    private final byte code;

    private CommandCode(final byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Built once from values(). If two constants shared a code, the later one would win, but all
     * codes listed here differ.
     */
    private static final Map<Byte, CommandCode> BY_CODE = new HashMap<>();

    static {
        for (CommandCode e : values()) {
            BY_CODE.put(e.code, e);
        }
    }

    /**
     * Returns null for a byte with no constant, such as 0x06. The byte is boxed to Byte for the
     * map lookup.
     */
    public static CommandCode fromCode(byte code) {
        return BY_CODE.get(code);
    }
}
