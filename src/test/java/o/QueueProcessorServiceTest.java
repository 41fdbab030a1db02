package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import org.apache.ftpserver.FtpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import server.EvolveServerStandIn;

/** J8: the upload queues keep entries while the server is down and deliver them in order; ftp and alternative channels. */
@RunWith(RobolectricTestRunner.class)
public class QueueProcessorServiceTest {

    @Test
    public void entriesQueuedWhileServerDownAreDeliveredInOrder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        EvolveServerStandIn server = StandIns.evolveServer();
        server.tokens.put("tok", "dev-1");
        new SharedPrefsStore().putString(app, "access_token", "tok");
        TimestampedLogWriter writer = new TimestampedLogWriter();
        writer.send("scan", "{\"n\":1}");
        writer.send("scan", "{\"n\":2}");
        StandIns.runQueue(app, () -> QueueRegistry.getQueue("evolve") != null
                && QueueRegistry.getQueue("evolve").lastFailureTime != 0);
        assertEquals(2, QueueStore.of("evolve").size());

        server.start(StandIns.port());
        writer.send("scan", "{\"n\":3}");
        StandIns.runQueue(app, () -> server.uploads.size() == 3 && QueueStore.of("evolve").size() == 0);
        for (int i = 0; i < 3; i++) {
            assertEquals("/evolve/scan", server.uploads.get(i)[0]);
            assertEquals("EVOLVETOKEN tok", server.uploads.get(i)[1]);
            assertTrue(server.uploads.get(i)[2].endsWith("\"payload\":{\"n\":" + (i + 1) + "}}"));
        }
        assertEquals(0, QueueStore.of("evolve").size());
        server.stop();
    }

    @Test
    public void ftpChannelFileArrivesAndAlternativeChannelPostsOverHttp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StandIns.evolveServer();
        File home = Files.createTempDirectory("ftp").toFile();
        FtpServer ftp = StandIns.ftpServer(home);
        EvolveServerStandIn alternative = new EvolveServerStandIn(null);
        StandIns.set("[defaults]alternative_server", "127.0.0.1");
        StandIns.set("[defaults]alternative_server_port", String.valueOf(alternative.start(0)));

        File picture = new File(Files.createTempDirectory("pic").toFile(), "shot.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        TimestampedLogWriter writer = new TimestampedLogWriter();
        ArrayList<Pair<String, String>> files = new ArrayList<>();
        files.add(new Pair<>("shot.png", picture.getPath()));
        writer.sendWithAttachments("ftp", "picture", "{}", files);
        writer.sendTo("alternative", "scan", "{\"code\":\"A1\"}");
        File arrived = new File(home, "shot.png");
        StandIns.runQueue(app, () -> arrived.exists() && arrived.length() == 3 && alternative.uploads.size() == 1);

        assertEquals("/scan", alternative.uploads.get(0)[0]);
        assertNull(alternative.uploads.get(0)[1]);
        assertTrue(alternative.uploads.get(0)[2].endsWith("\"payload\":{\"code\":\"A1\"}}"));
        ftp.stop();
        alternative.stop();
    }
}
