/*
 * Turns on a free-form image capture workflow in DataWedge by broadcasting a profile
 * configuration, then listens for the captured images and passes them to observers as bitmaps.
 * enable builds one profile that holds a workflow plugin and an intent-output plugin, sends it,
 * and registers a receiver on the application context for both the output action and DataWedge
 * notifications. disable deletes that profile and unregisters the receiver, so the two calls are
 * meant to be paired. The receiver rebuilds each image from chained content-provider rows,
 * converts YUV or Y8 data to a Bitmap, rotates it if needed, and hands a Bundle to the shared
 * observable. triggerScan only sends a soft-trigger broadcast and relies on enable having set up
 * the profile beforehand.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

import o.ChangeNotifyingObservable;
import o.Logger;

/**
 * Handles Zebra Free form imager.
 */
public final class ZebraFreeformImager implements ImagerPlugin {

  /**
   * Prefix for log messages, joined with the method name as in "ZebraFreeformImager.enable".
   */
  final String tag = "ZebraFreeformImager";

  @Override
  public final boolean isSupported() {
    // True when the device model name starts with "MC93" or the reported manufacturer string
    // matches exactly; either match is enough.
    return Build.DEVICE.startsWith("MC93")
        || Build.MANUFACTURER.equals("Zebra Technologies");
  }

  /**
   * Set by enable and cleared by disable; it keeps a second enable from re-sending the profile and
   * registering the same receiver twice.
   */
  private boolean enabled = false;

  /**
   * Observers added through addObserver receive each decoded image as a Bundle whose "bitmap"
   * entry holds the Bitmap.
   */
  ChangeNotifyingObservable observable = new ChangeNotifyingObservable();

  public ZebraFreeformImager() {
  }

  @Override
  public final void enable(final Context context) {
    try {
      // The flag is set before any work is done. If building or sending the configuration throws,
      // enabled stays true and later enable calls do nothing until disable runs.
      if (!enabled) {
        enabled = true;

        Bundle profileConfig = new Bundle();
        Bundle pluginConfig = new Bundle();
        ArrayList<Bundle> plugins = new ArrayList<>();


        // Set Workflow params
        pluginConfig.putString("PLUGIN_NAME", "WORKFLOW");
        pluginConfig.putString("RESET_CONFIG", "true");
        pluginConfig.putString("workflow_input_enabled", "true");
        pluginConfig.putString("selected_workflow_name", "free_form_capture");
        pluginConfig.putString("workflow_input_source", "1");

        // The workflow plugin nests a list of per-workflow bundles, and each of those carries its
        // own list of module bundles; here there is one workflow with one module that decodes and
        // highlights barcodes.
        ArrayList<Bundle> workflow_params = new ArrayList<>();
        Bundle workflow_param = new Bundle();
        workflow_param.putString("workflow_name", "free_form_capture");
        workflow_param.putString("workflow_input_source", "1");

        Bundle param = new Bundle();
        param.putString("module", "BarcodeTrackerModule");
        // Enable Barcode highlighter
        Bundle barcode_trackerModule_params = new Bundle();
        barcode_trackerModule_params.putString("decode_and_highlight_barcodes", "1");

        param.putBundle("module_params", barcode_trackerModule_params);
        ArrayList<Bundle> params = new ArrayList<>();
        params.add(param);
        workflow_param.putParcelableArrayList("workflow_params", params);
        workflow_params.add(workflow_param);
        pluginConfig.putParcelableArrayList("PARAM_LIST", workflow_params);
        plugins.add(pluginConfig);


        // The second plugin sends results back as an intent with the action that the receiver
        // below filters on, so the two action strings must stay identical.
        Bundle pluginConfig_1 = new Bundle();
        Bundle params_1 = new Bundle();

        // set Intent output. so that the result will be shown in the same application.
        pluginConfig_1.putString("PLUGIN_NAME", "INTENT");
        pluginConfig_1.putString("RESET_CONFIG", "true");
        params_1.putString("intent_output_enabled", "true");
        params_1.putString("intent_action", "com.zebra.free_form_capture.ACTION");
        params_1.putString("intent_category", Intent.CATEGORY_DEFAULT);
        params_1.putInt("intent_delivery", 2); // 2 - broadcast
        pluginConfig_1.putBundle("PARAM_LIST", params_1);
        plugins.add(pluginConfig_1);

        profileConfig.putParcelableArrayList("PLUGIN_CONFIG", plugins);

        // Associate profile with the own application so that when scanning is done, you get the result into the own application.
        Bundle configApp = new Bundle();
        // The profile is bound to every activity of the calling package, using the package name
        // taken from the given context.
        configApp.putString("PACKAGE_NAME", context.getPackageName());
        configApp.putStringArray("ACTIVITY_LIST", new String[]{"*"});
        profileConfig.putParcelableArray("APP_LIST", new Bundle[] {configApp});

        // The profile name is shared with DataWedgeProfileManager, and disable uses the same name
        // to delete the profile.
        profileConfig.putString("PROFILE_NAME", DataWedgeProfileManager.profileName);
        profileConfig.putString("PROFILE_ENABLED", "true");
        profileConfig.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST");
        profileConfig.putString("RESET_CONFIG", "true");

        Intent i = new Intent();
        i.setAction("com.symbol.datawedge.api.ACTION");
        i.setPackage("com.symbol.datawedge");
        i.putExtra("com.symbol.datawedge.api.SET_CONFIG", profileConfig);
        i.putExtra("SEND_RESULT","COMPLETE_RESULT");
        context.sendBroadcast(i);

        // Register broadcast receivers
        IntentFilter filter = new IntentFilter();
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addAction("com.zebra.free_form_capture.ACTION");
        filter.addAction("com.symbol.datawedge.api.NOTIFICATION_ACTION");
        // Registering on the application context lets the receiver outlive the passed context;
        // unregistering must also happen on the application context, as disable does.
        context.getApplicationContext().registerReceiver(receiver, filter);
      }
    } catch (Exception e) {
      Logger.error(tag + ".enable", e);
    }
  }

  @Override
  public final void disable(final Context context) {
    try {
      // Deletes the profile created by enable, then unregisters the receiver and clears the flag
      // so a later enable rebuilds everything. If unregistering throws, for example because the
      // receiver was never registered, the flag is left unchanged.
      String profileName = DataWedgeProfileManager.profileName;
      Intent i = new Intent();
      i.setAction("com.symbol.datawedge.api.ACTION");
      i.putExtra("com.symbol.datawedge.api.DELETE_PROFILE",profileName);
      context.sendBroadcast(i);
      context.getApplicationContext().unregisterReceiver(receiver);
      enabled = false;
    } catch (Exception ex) {
      Logger.error(tag + ".disable", ex);
    }
  }

  @Override
  public final void addObserver(final Observer observer) {
    observable.addObserver(observer);
  }

  @Override
  public final void removeObserver(final Observer observer) {
    observable.deleteObserver(observer);
  }

  @Override
  public final void triggerScan(final Context context) {
    // Instruct DataWedge to start reading a barcode
    Intent i = new Intent();
    // Starts a capture through a soft trigger; results arrive later through the receiver, not from
    // this call.
    i.setAction("com.symbol.datawedge.api.ACTION_SOFTSCANTRIGGER");
    i.putExtra("com.symbol.datawedge.api.EXTRA_PARAMETER","START_SCANNING");
    context.sendBroadcast(i);
  }

  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
      Logger.debug("com.taltelor.device.plugins.zebra.ZebraFreeformImager.onReceive");
      // Notifications are only logged: for WORKFLOW_STATUS the STATUS string goes to the debug
      // log, and other types are ignored.
      if (intent.getAction().equals("com.symbol.datawedge.api.NOTIFICATION_ACTION")) {
        if (intent.hasExtra("com.symbol.datawedge.api.NOTIFICATION")) {
          Bundle b = intent.getBundleExtra("com.symbol.datawedge.api.NOTIFICATION");
          String NOTIFICATION_TYPE = b.getString("NOTIFICATION_TYPE");

          if (NOTIFICATION_TYPE != null)
          switch (NOTIFICATION_TYPE) {
            case "WORKFLOW_STATUS":
              String status = b.getString("STATUS");
              Logger.debug(tag + " onReceive Status: " + status);
              break;
            default:
              // Do Nothing
              break;
          }
        }
      } else if (intent.getAction().equalsIgnoreCase("com.zebra.free_form_capture.ACTION")) {
        // Receive data from the free-form capture workflow
        Logger.debug(tag + ".onReceive(Data received)");
        String workflowOutputStreamType = "com.symbol.datawedge.data";
        // The data extra is a JSON array with one object per captured item. Objects that carry
        // string_data are skipped, and the rest point to image data by uri.
        String datawedgeDataExtra = intent.getExtras().getString(workflowOutputStreamType);
        try {
          JSONArray jData = new JSONArray(datawedgeDataExtra);
          for (int i = 0; i < jData.length(); i++) {
            JSONObject jObj = jData.getJSONObject(i);
            if (!jObj.has("string_data")) {
              // uri handle
              String uri = jObj.getString("uri");

              // Image bytes may span several provider rows. The first row's raw_data is written,
              // then each row's next_data_uri is followed until it is null or empty or a query
              // returns null, and each raw_data is appended in order.
              Cursor c = context.getContentResolver().query(Uri.parse(uri),null, null, null);

              ByteArrayOutputStream outputStream = new ByteArrayOutputStream( );

              if (c != null) {
                c.moveToFirst();
                byte[] rawData = c.getBlob(c.getColumnIndex("raw_data"));
                outputStream.write( rawData );
                String next_data_uri_string = c.getString(c.getColumnIndex("next_data_uri"));
                while(next_data_uri_string != null && !next_data_uri_string.isEmpty()) {
                  Cursor c_next = context.getContentResolver().query(Uri.parse(next_data_uri_string),null, null, null);
                  if (c_next != null) {
                    c_next.moveToFirst();
                    byte[] next_rawData = c_next.getBlob(c_next.getColumnIndex("raw_data"));
                    outputStream.write( next_rawData );
                    next_data_uri_string = c_next.getString(c_next.getColumnIndex("next_data_uri"));
                    c_next.close();
                  } else {
                    break;
                  }
                }
                c.close();
              }
              // These values come from the JSON object; stride is used as the row length and
              // orientation as a rotation in degrees.
              int width = jObj.getInt("width");
              int height = jObj.getInt("height");
              int stride = jObj.getInt("stride");
              int orientation = jObj.getInt("orientation");
              String imageFormat = jObj.getString("imageformat");
              if (ImageBufferHolder.instance == null) {
                ImageBufferHolder.instance = new ImageBufferHolder();
              }

              // Stays null when imageformat is neither YUV nor Y8, in which case observers receive
              // a Bundle whose bitmap is null.
              Bitmap bitmap = null;

              byte[] imageData = outputStream.toByteArray();
              if (imageFormat.equalsIgnoreCase("YUV")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // YUV data is treated as NV21 with both planes using the same stride. It is
                // compressed to JPEG at quality 100 over a stride-by-height area, then decoded
                // back to a Bitmap.
                YuvImage yuvImage = new YuvImage(imageData, ImageFormat.NV21, width,
                    height, new int[]{stride, stride});
                yuvImage.compressToJpeg(new android.graphics.Rect(0, 0, stride,height),
                    100, out);

                byte[] imageDataBytes = out.toByteArray();
                yuvImage.getYuvData();

                // For a nonzero orientation the decoded bitmap is copied through a rotation matrix
                // with filtering; for example, 90 turns a 640 by 480 image into 480 by 640.
                if (orientation != 0) {
                  Matrix matrix = new Matrix();
                  matrix.postRotate(orientation);
                  Bitmap imgA = BitmapFactory.decodeByteArray(imageDataBytes, 0, imageDataBytes.length);
                  bitmap = Bitmap.createBitmap(imgA, 0, 0, imgA.getWidth(), imgA.getHeight(), matrix, true);
                } else {
                  bitmap = BitmapFactory.decodeByteArray(imageDataBytes, 0, imageDataBytes.length);
                }

              } else if (imageFormat.equalsIgnoreCase("Y8")) {
                byte[] rawColorValues = outputStream.toByteArray();
                int[] colours = new int[rawColorValues.length];
                // Each Y8 byte is a gray level. Masking with 0xFF turns the signed byte into 0 to
                // 255, and that value fills red, green and blue with full alpha, so byte 0x80
                // becomes pixel 0xFF808080.
                for (int j = 0; j < rawColorValues.length; j++) {
                  int a = 0xFF; //alpha
                  int r = rawColorValues[j] & 0xFF;
                  int g = r;
                  int b = r;
                  colours[j] = (a<<24) | (b<<16) | (g<<8) | r;
                }

                if (orientation != 0) {
                  Matrix matrix = new Matrix();
                  matrix.postRotate(orientation);
                  // The pixel array is read as stride pixels wide and height rows tall, so it
                  // needs at least stride times height bytes.
                  Bitmap imgA = Bitmap.createBitmap(colours, stride, height,Bitmap.Config.ARGB_8888);
                  bitmap = Bitmap.createBitmap(imgA, 0, 0, imgA.getWidth(), imgA.getHeight(), matrix, true);
                } else {
                  bitmap = Bitmap.createBitmap(colours, stride, height,Bitmap.Config.ARGB_8888);
                }
              }

              // One notification is sent per image object in the array, after all of its chunks
              // have been read and converted.
              Bundle b = new Bundle();
              b.putParcelable("bitmap", bitmap);
              observable.notifyObservers(b);

            }
          }
        } catch (Exception e) {
          // A JSON, provider or decoding failure stops processing of the remaining items in this
          // broadcast and is only logged.
          Logger.error(tag + ".onReceive", e);
        }
      }
    }
  };
}
