package com.taltelor.device.plugins.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;
import android.view.accessibility.AccessibilityNodeInfo;

import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.taltelor.evolve.EvolveAgentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ScanPlugin;
import core.ServiceLocator;
import o.EvolveConfig;

/** J25: a scan of the host scanner module (DataWedge) is typed into another app's focused field, or sent as its connector-profile intent. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityInputInjectionTest {

    private static void scan(Application app, String data) {
        app.sendBroadcast(new Intent("evolve_datawedge_action").addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("com.motorolasolutions.emdk.datawedge.data_string", data)
                .putExtra("com.motorolasolutions.emdk.datawedge.label_type", "LABEL-TYPE-EAN13"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hostScanIsInjectedIntoFocusedFieldOrSentAsConnectorProfileIntent() {
        ShadowBuild.setManufacturer("Zebra Technologies");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(EvolveAgentService.class).create();
        // The user enables the accessibility service; another app's screen with a focused text field is in front.
        AccessibilityInputInjection service = Robolectric.setupService(AccessibilityInputInjection.class);
        service.onServiceConnected();
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName("com.example.wms");
        AccessibilityNodeInfo label = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo field = AccessibilityNodeInfo.obtain();
        field.setFocused(true);
        field.setText("AB");
        shadowOf(root).addChild(label);
        shadowOf(root).addChild(field);
        shadowOf(service).setRootInActiveWindow(root);

        scan(app, "4006381333931\n");
        List<Pair<Integer, Bundle>> actions = shadowOf(field).getPerformedActionsWithArgs();
        assertEquals(AccessibilityNodeInfo.ACTION_SET_TEXT, (int) actions.get(0).first);
        assertEquals("AB4006381333931\n", actions.get(0).second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
        assertEquals(16, actions.get(1).second.getInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_START_INT));
        assertEquals(AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER.getId(), (int) actions.get(2).first);
        assertEquals(0, shadowOf(label).getPerformedActions().size());

        // With a connector profile for that app, the scan goes out as its intent and the field is left alone.
        EvolveConfig.getInstance().setValue("[connectorprofiles]com.example.wms",
                "[mechanism=intent, intent_action=com.example.wms.SCAN, data_extra=code, data_type_extra=kind]");
        scan(app, "12345");
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.example.wms.SCAN", sent.getAction());
        assertEquals("com.example.wms", sent.getPackage());
        assertEquals("12345", sent.getStringExtra("code"));
        assertEquals("LABEL-TYPE-EAN13", sent.getStringExtra("kind"));
        assertEquals(3, actions.size());

        // A profile tuple without "=" is an error: the scan falls through to the focused field.
        EvolveConfig.getInstance().setValue("[connectorprofiles]com.example.wms", "[mechanism=intent, broken]");
        scan(app, "777");
        assertEquals(5, shadowOf(field).getPerformedActions().size());
        service.onDestroy();
        assertNull(AccessibilityInputInjection.getInstance(EvolveConfig.getInstance()));
    }

    /** Zebra host: the app asks DataWedge one thing per request, and creates its profile when no profile links the app. */
    @Test
    public void zebraHostAsksDataWedgeOneRequestAtATimeAndCreatesItsProfile() {
        ShadowBuild.setManufacturer("Zebra Technologies");
        Application app = RuntimeEnvironment.getApplication();
        // DataWedge answers a request that asks one thing; it ignores one that asks several.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HandlerThread dataWedge = new HandlerThread("datawedge");
        dataWedge.start();
        app.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent request) {
                List<String> apis = new ArrayList<>();
                for (String key : request.getExtras().keySet()) if (key.startsWith("com.symbol.datawedge.api.")) apis.add(key.substring(25));
                asked.add(String.join("+", apis));
                if (apis.size() != 1) return;
                Intent result = new Intent("com.symbol.datawedge.api.RESULT_ACTION");
                Bundle profile = new Bundle();
                profile.putString("PROFILE_NAME", "Profile0");
                switch (apis.get(0)) {
                    case "GET_VERSION_INFO": profile.putString("DATAWEDGE", "8.2"); result.putExtra("com.symbol.datawedge.api.RESULT_GET_VERSION_INFO", profile); break;
                    case "GET_PROFILES_LIST": result.putExtra("com.symbol.datawedge.api.RESULT_GET_PROFILES_LIST", new String[] {"Profile0"}); break;
                    case "GET_CONFIG": result.putExtra("com.symbol.datawedge.api.RESULT_GET_CONFIG", profile); break;
                    default: result.putExtra("COMMAND_IDENTIFIER", request.getStringExtra("COMMAND_IDENTIFIER")).putExtra("RESULT", "SUCCESS");
                }
                context.sendBroadcast(result);
            }
        }, new IntentFilter("com.symbol.datawedge.api.ACTION"), null, new Handler(dataWedge.getLooper()));

        Robolectric.buildService(EvolveAgentService.class).create();
        assertEquals(Arrays.asList("GET_VERSION_INFO", "GET_PROFILES_LIST", "GET_CONFIG", "GET_VERSION_INFO", "GET_PROFILES_LIST", "GET_CONFIG",
                "SET_CONFIG"), asked);
        dataWedge.quit();
    }

    /** Honeywell host: AIDC calls back, the app's reader listens, and a read of the reader is typed into the focused field. */
    @Test
    public void honeywellReaderScanIsInjectedIntoFocusedField() {
        ShadowBuild.setBrand("Honeywell");
        Robolectric.buildService(EvolveAgentService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        AccessibilityInputInjection service = Robolectric.setupService(AccessibilityInputInjection.class);
        AccessibilityNodeInfo field = o.StandIns.focusedFieldOfAnotherApp(service);

        BarcodeReader reader = ReflectionHelpers.getField(ServiceLocator.get(ScanPlugin.SERVICE_KEY), "barcodeReader");
        reader.fireBarcodeEvent(new BarcodeReadEvent("PICK-0042", "j"));
        Bundle args = shadowOf(field).getPerformedActionsWithArgs().get(0).second;
        assertEquals("PICK-0042", args.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
        service.onDestroy();
    }

    /** Datalogic host: a decode broadcast without barcode_type reaches the scanner's listeners with symbology "00". */
    @Test
    public void datalogicScanWithoutTypeHasSymbology00() {
        ShadowBuild.setManufacturer("Datalogic");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(EvolveAgentService.class).create();
        List<Bundle> scans = new ArrayList<>();
        PropertyChangeListener listener = e -> scans.add((Bundle) e.getNewValue());
        ((ScanPlugin) ServiceLocator.get(ScanPlugin.SERVICE_KEY)).addScanListener(listener);
        app.sendBroadcast(new Intent("com.datalogic.decodewedge.decode_action").addCategory("com.datalogic.decodewedge.decode_category")
                .putExtra("com.datalogic.decode.intentwedge.barcode_data", "0815".getBytes()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0815", scans.get(0).getString("scan_data"));
        assertEquals("00", scans.get(0).getString("scan_data_type"));
        assertEquals("00", scans.get(0).getString("scan_taltelor_symbology"));
    }
}
