package com.honeywell.osservice.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.honeywell.osservice.IOSCallback;
import com.honeywell.osservice.IOSCommonService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J28: a DeviceManager binds the Honeywell OS service (a stand-in here) and its calls go there and back as JSON-RPC. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {

    @Test
    public void deviceInfoCallsReachTheOsServiceAndComeBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<JSONObject> requests = new ArrayList<>();
        IOSCommonService.Stub standIn = new IOSCommonService.Stub() {
            @Override
            public int execute(String request, IOSCallback callback) throws android.os.RemoteException {
                try {
                    JSONObject req = new JSONObject(request);
                    requests.add(req);
                    String answer = req.getString("method").equals("getSerialNumber")
                            ? "{\"result\":{\"serialNumber\":\"21345B0042\",\"status\":\"done\"}}"
                            : "{\"error\":{\"code\":1003,\"message\":\"no modem\"}}";
                    callback.onResult("{\"jsonrpc\":\"2.0\",\"id\":" + req.getInt("id") + "," + answer.substring(1));
                    return 0;
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.honeywell.osservice", "com.honeywell.osservice.HOS"), standIn);

        DeviceManager[] created = new DeviceManager[1];
        DeviceManager.create(app, new CreateListener<DeviceManager>() {
            @Override public void onCreate(DeviceManager instance) { created[0] = instance; }
            @Override public void onError(String error) { fail(error); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(created[0].isReady());

        assertEquals("21345B0042", created[0].getSerialNumber());
        assertEquals("DEVICE", requests.get(0).getString("module"));
        assertEquals(6000, requests.get(0).getInt("id"));
        try {
            created[0].getIMEI();
            fail();
        } catch (HonOSException e) {
            assertEquals(1003, e.getErrorCode());
            assertEquals("no modem", e.getMessage());
        }
        assertEquals("getIMEI", requests.get(1).getString("method"));
    }
}
