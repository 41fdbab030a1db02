package evolve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ZebraHudTest;

/** J23: DISPLAY and CONTROL API broadcasts for PROGLOVE become the broadcasts the ProGlove app takes. */
@RunWith(RobolectricTestRunner.class)
public class ProGloveApiTest {

    private static Intent last(Application app, String action) {
        Intent found = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) if (action.equals(i.getAction())) found = i;
        return found;
    }

    @Test
    public void displayAndControlBecomeProGloveBroadcasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ZebraHudTest.sendApi(app, "com.taltelor.evolve.DISPLAY", "DEVICES", "PROGLOVE", "LAYOUT", "LAYOUT2",
                "TITLE1", "PICK", "TEXT1", "AISLE 7", "TITLE2", "QTY", "TEXT2", "12");
        Intent screen = last(app, "com.proglove.api.SET_DISPLAY_SCREEN");
        assertEquals("PG2", screen.getStringExtra("com.proglove.api.extra.TEMPLATE_ID"));
        assertEquals("|", screen.getStringExtra("com.proglove.api.extra.SEPARATOR"));
        assertEquals("1|PICK|AISLE 7|2|QTY|12", screen.getStringExtra("com.proglove.api.extra.DATA"));

        // an icon with no template of its own falls to PG1I
        ZebraHudTest.sendApi(app, "com.taltelor.evolve.DISPLAY", "DEVICES", "PROGLOVE", "LAYOUT", "LAYOUT3",
                "TEXT", "Done", "ICON", "9");
        screen = last(app, "com.proglove.api.SET_DISPLAY_SCREEN");
        assertEquals("PG1I", screen.getStringExtra("com.proglove.api.extra.TEMPLATE_ID"));
        assertEquals("1||Done", screen.getStringExtra("com.proglove.api.extra.DATA"));

        ZebraHudTest.sendApi(app, "com.taltelor.evolve.CONTROL", "TARGET", "PROGLOVE", "INSTRUCTION", "FEEDBACK_NEGATIVE");
        assertEquals(2, last(app, "com.proglove.api.PLAY_FEEDBACK").getIntExtra("com.proglove.api.extra.FEEDBACK_SEQUENCE_ID", 0));
    }

    @Test
    public void textLayoutWithoutIconUsesTheDefaultTemplate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ZebraHudTest.sendApi(app, "com.taltelor.evolve.DISPLAY", "DEVICES", "PROGLOVE", "LAYOUT", "LAYOUT3",
                "TEXT", "Done");
        Intent screen = last(app, "com.proglove.api.SET_DISPLAY_SCREEN");
        assertEquals("PG1I", screen.getStringExtra("com.proglove.api.extra.TEMPLATE_ID"));
        assertEquals("1||Done", screen.getStringExtra("com.proglove.api.extra.DATA"));
    }
}
