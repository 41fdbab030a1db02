package internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.taltelor.evolve.EvolveAgentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.EvolveConfig;

/** J2: BOOT_COMPLETED starts the agent service only when [defaults]auto_start_service=1. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootStartsServiceOnlyWhenAutoStartIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();

        EvolveConfig.getInstance().setValue("[defaults]auto_start_service", "0");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        EvolveConfig.getInstance().setValue("[defaults]auto_start_service", "1");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EvolveAgentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
