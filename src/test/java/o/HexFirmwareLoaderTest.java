package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** J21 firmware update: the HS 50 hex loader turns an Intel HEX file into the contiguous image it sends. */
@RunWith(RobolectricTestRunner.class)
public class HexFirmwareLoaderTest {
    private static HexFirmwareLoader load(String hex) throws Exception {
        HexFirmwareLoader loader = new HexFirmwareLoader(hex, null, progress -> Unit.INSTANCE);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.load(continuation));
        return loader;
    }

    @Test
    public void fillsGapsWithFfAndKeepsTheFirstAddress() throws Exception {
        // Extended linear address 0x0801, 4 bytes at 0x08010000, 2 bytes at 0x08010008: 4 bytes of gap.
        HexFirmwareLoader loader = load(":020000040801F1\n:0400000001020304F2\n:02000800AABB91\n:00000001FF\n");
        assertEquals("01020304FFFFFFFFAABB", loader.output.toString());
        assertEquals(Long.valueOf(0x08010000L), loader.lastAddress);
        assertEquals(Integer.valueOf(2), loader.recordCount);
    }

    @Test
    public void overlappingRecordsFail() throws Exception {
        try {
            load(":0400000001020304F2\n:02000200AABB97\n:00000001FF\n");
            fail("overlap accepted");
        } catch (HexAddressException e) {
            assertTrue(e.getMessage().contains("no address overlaps"));
        }
    }
}
