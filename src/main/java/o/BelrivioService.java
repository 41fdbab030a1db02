/*
 * Runs an Android started service that owns the device connection stored in BelrivioState.device
 * and handles that device's callbacks as a BelrivioListener. A START intent releases any earlier
 * connection, creates a new one, and logs its state once its bindTask succeeds; STOP stops the
 * service, and onDestroy releases the connection. Button clicks edit the numpad text or send the
 * left or right button data, scans and device events are rebroadcast, and some touches fire the
 * LED. All shared state lives in static BelrivioState fields. The connected flag, set in
 * didConnectAndInit and cleared in didDisconnect, decides whether a release also disconnects the
 * device.
 */
package o;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.belrivio.core.shared.mellanor.event.ButtonEvent;
import com.belrivio.core.shared.mellanor.event.DoubleTriggerEvent;
import com.belrivio.core.shared.mellanor.event.Event;
import com.belrivio.core.shared.mellanor.event.RequestShutdown;
import com.belrivio.core.shared.mellanor.event.ScanEvent;
import com.belrivio.core.shared.mellanor.event.TouchEvent;
import com.belrivio.core.shared.mellanor.event.TriggerEvent;
import com.belrivio.core.shared.mellanor.event.TripleTriggerEvent;

import common.Barcode;

import java.util.Objects;

import kotlin.Unit;

import org.json.JSONObject;

import app.BelrivioConnection;
import evolve.BelrivioInput;
import evolve.BelrivioLayoutLoader;
import evolve.BelrivioState;

/**
 * Started service that also receives device callbacks. The connection and the UI state are kept in
 * BelrivioState rather than in this instance.
 */
public class BelrivioService extends Service implements BelrivioListener {
  
  
  
  /**
   * Returning null gives binding clients no interface, so the service is driven only through the
   * intents handled in onStartCommand.
   */
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
  
  
  
  @Override
  public void onCreate() {
    super.onCreate();
  }
  
  
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    
    // The device is disconnected only while connected is set, but the binding is always released.
    // The order is: disconnect the device, unbind, then call onServiceDisconnected directly,
    // because unbinding does not deliver that callback.
    releaseConnection();
  }
  
  /**
   * Does nothing when no connection is stored. It never sets BelrivioState.device to null, so the
   * field keeps the released connection until a START overwrites it.
   */
  private void releaseConnection() {
    if (BelrivioState.device != null) {
      Logger.debug("BelrivioService.onDestroy() Closing BELRIVIO Service Connection.");
      if (BelrivioState.connected) {
        BelrivioState.device.disconnect(null);
      }
      try {
        // unbindService only accepts the same ServiceConnection instance that was bound, so the
        // stored connection object itself is passed; any other instance raises the
        // IllegalArgumentException handled below.
        BelrivioState.device.context.unbindService((ServiceConnection) BelrivioState.device);
      } catch (IllegalArgumentException e) {
        // Already released by an earlier onDestroy or START.
        Logger.warn("BelrivioService.releaseConnection() service was not bound: " + e);
      }
      BelrivioState.device.onServiceDisconnected(null);
    }
  }
  
  
  
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // After a sticky restart the system passes a null intent. That case, and any action other than
    // START or STOP, returns START_STICKY without touching the connection.
    if (intent != null && intent.getAction() != null) {
      if ("START".contentEquals(intent.getAction())) {
        Logger.debug("BelrivioService.onStartCommand() Starting Service and BELRIVIO Service Connection.");
        // Each START releases and replaces the connection held in BelrivioState.device.
        releaseConnection();
        // The new connection is built with this service as its context, so its callbacks arrive at
        // the listener methods below.
        BelrivioConnection connection = BelrivioConnection.create(this);
        TaskListener<Task> listener = completed -> {
          try {
            // The catch covers the cast of getResult() and the isConnected() call, so a null or
            // unexpected result is only logged.
            Logger.debug("BelrivioService.onStartCommand().BELRIVIOServiceConnection.bindServiceToActivity().onComplete().onDone() isConnected: " + ((BelrivioConnection) completed.getResult()).isConnected());
          } catch (Throwable th) {
            Logger.error("Throwable in BelrivioService.onStartCommand().BELRIVIOServiceConnection.bindServiceToActivity().onComplete().onDone(): " + th);
          }
        };
        Objects.requireNonNull(listener, "");
        // Bind the connection and report its state once binding has completed
        Task<BelrivioConnection> bindTask = connection.bindTask;
        // The listener runs only when bindTask succeeds, so a failed bind produces no log line
        // here.
        bindTask.onSuccess(result -> listener.onComplete(bindTask));
        // The connection is stored at once, without waiting for bindTask, so a later STOP or START
        // can release it even while binding is still pending.
        BelrivioState.device = connection;
        
        
      } else if ("STOP".contentEquals(intent.getAction())) {
        Logger.debug("BelrivioService.onStartCommand() Stopping Service.");
        // stopSelf leads to onDestroy, which runs releaseConnection.
        stopSelf();
      }
    }
    // START_STICKY asks the system to recreate the service after it is killed, and that restart
    // delivers the null intent handled above.
    return START_STICKY;
  }
  
  
  
  
  @Override
  public final boolean deviceWillShutDown(Device d, boolean flag) {
    Logger.debug("BelrivioService.deviceWillShutDown() BELRIVIO device is shutting down now.");
    return false;
  }
  
  
  
  @Override
  public final void batteryLevelChanged(Device d, int batteryLevel) {
    Logger.debug("BelrivioService.batteryLevelChanged() Battery Level: " + batteryLevel);
  }
  
  
  
  @Override
  public final void didClickButton(Device d, BelrivioLayoutLoader.Layout clickedButton, ButtonClickEvent clickEvent) {
    try {
      Logger.debug("BelrivioService.didClickButton() button name: " + clickedButton.name());
      
      
      
      
      // Example: numpadText "12" and a number3 button labelled "3" give "123", and the numpad is
      // then redrawn with it.
      if (BelrivioState.mode.equals("0") || BelrivioState.mode.equals("1")) {
        String number = BelrivioState.numpadText;
        
        switch (Objects.requireNonNull(clickedButton.name())) {
          case "number1":
          case "number2":
          case "number3":
          case "number4":
          case "number5":
          case "number6":
          case "number7":
          case "number8":
          case "number9":
          case "number0":
            // The digit comes from the button's trimmed label text, not from its name, so the
            // appended character is whatever the layout shows.
            String ascii = clickedButton.text.trim();
            number = number + ascii;
            BelrivioState.numpadText  = number;
            break;
          
          case "delete":
          case "backspace":
            // On empty text, delete or backspace is forwarded as "[delete]" or "[backspace]", and
            // the method returns without redrawing the numpad.
            if (number.length() > 0) {
              number = number.substring(0, number.length() - 1);
              BelrivioState.numpadText  = number;
            } else {
              ScannerBroadcaster.sendCommand(this, "[" + clickedButton.name() + "]");
              return;
            }
            break;
          
          case "value":
            // The value is sent only if the text or the suffix is non-empty. With both empty, the
            // press just redraws the numpad.
            if (number.length() > 0 || BelrivioState.numpadSuffix.length() > 0) {
              ScannerBroadcaster.sendCommand(this, BelrivioState.numpadText + BelrivioState.numpadSuffix);
              Logger.debug("BelrivioService.didClickButton() sendBroadcast Numpad Value as command: " + BelrivioState.numpadText);
              
              // When returnToApp is set, the method clears the mode, restores ButtonAndTouch input
              // and shows layout 5 with empty content and no scripts. It then returns, so the
              // numpad is not redrawn.
              if (BelrivioState.returnToApp) {
                BelrivioState.mode = "";
                BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.ButtonAndTouch);
                String htmlContent = "";
                Bundle scripts = new Bundle();
                BelrivioDisplayApi.showLayout5(getApplicationContext(), htmlContent, scripts);
                return;
              }
            }
            break;
        }
        // Reached after every digit, after a non-empty backspace, after a value press without
        // returnToApp, and after any unmatched button name, so each of these redraws the current
        // text.
        BelrivioDisplayApi.showNumpad(getApplicationContext(), null);
        
        
      } else if (BelrivioState.mode.equals("2") || BelrivioState.mode.equals("3")) {
        // Empty or non-numeric text throws NumberFormatException here, which the final catch logs
        // without redrawing. Example: "7" with plus10 gives 17, and with minus10 gives -3; nothing
        // clamps the result, and int overflow wraps.
        int value = Integer.parseInt(BelrivioState.numpadText);
        
        switch (clickedButton.name()) {
          case "value":
            // No emptiness check is needed here, because the text has just parsed as an integer.
            ScannerBroadcaster.sendCommand(this, BelrivioState.numpadText + BelrivioState.numpadSuffix);
            Logger.debug("BelrivioService.didClickButton() sendBroadcast Numpad Value as command: " + BelrivioState.numpadText);
            
            if (BelrivioState.returnToApp) {
              BelrivioState.mode = "";
              BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.ButtonAndTouch);
              String htmlContent = "";
              Bundle scripts = new Bundle();
              BelrivioDisplayApi.showLayout5(getApplicationContext(), htmlContent, scripts);
              return;
            }
            break;
          
          case "plus100":
            value += 100;
            break;
          
          case "plus10":
            value += 10;
            break;
          
          case "plus1":
            value += 1;
            break;
          
          case "minus1":
            value -= 1;
            break;
          
          case "minus10":
            value -= 10;
            break;
          
          case "minus100":
            value -= 100;
            break;
        }
        // The number is written back in normalised decimal form, so "007" becomes "7" even when no
        // step button was pressed.
        BelrivioState.numpadText = Integer.toString(value);
        BelrivioDisplayApi.showNumpad(getApplicationContext(), null);
        
        
      } else {
        // In any other mode, every click first switches input back to ButtonAndTouch.
        BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.ButtonAndTouch);
        
        // fullButton shares the left button's data, and both later read the left action settings.
        if (clickedButton.name().equals("fullButton") || clickedButton.name().equals("leftButton")) {
          ScannerBroadcaster.sendCommand(this, BelrivioState.leftButtonData);
          Logger.debug("BelrivioService.didClickButton() sendBroadcast leftButton script as command: " + BelrivioState.leftButtonData);
          
        } else if (clickedButton.name().equals("rightButton")) {
          ScannerBroadcaster.sendCommand(this, BelrivioState.rightButtonData);
          Logger.debug("BelrivioService.didClickButton() sendBroadcast rightButton script as command: " + BelrivioState.rightButtonData);
          
        } else {
          Logger.debug("BelrivioService.didClickButton() Unknown button: " + clickedButton.name());
        }
        
        JSONObject payload = new JSONObject();
        String id = "";
        String extras = "";
        boolean proceed = false;
        
        // The message stage runs only when the pressed button's suffix field equals "1". Otherwise
        // the click only sends the data broadcast above.
        if (clickedButton.name().equals("fullButton") || clickedButton.name().equals("leftButton")) {
          if (BelrivioState.leftButtonSuffix.equals("1")) {
            id = BelrivioState.leftButtonAction;
            extras = BelrivioState.leftButtonMode;
            proceed = true;
          }
        } else if (clickedButton.name().equals("rightButton")) {
          if (BelrivioState.rightButtonSuffix.equals("1")) {
            id = BelrivioState.rightButtonAction;
            extras = BelrivioState.rightButtonMode;
            proceed = true;
          }
        }
        
        if (proceed) {
          if (id.length() > 0 && extras.length() > 0) {
            // The extras look like "k1=v1;k2=v2". A part that does not split into exactly two
            // pieces is skipped, so "a=1;b;c=2=3;d=" yields {"a":"1"}. A repeated key keeps its
            // last value, because put replaces the earlier one.
            String[] extrasKeyValuePair = extras.split(";");
            for (String extrasValue: extrasKeyValuePair) {
              String[] extrasKvp = extrasValue.split("=");
              if (extrasKvp.length == 2) {
                payload.put(extrasKvp[0], extrasKvp[1]);
              }
            }
            
            // If the messaging client is not ready, the message is dropped without a log entry.
            if (MessagingClient.getInstance().isReady()) {
              String message = payload.toString();
              Logger.debug("BelrivioService.didClickButton() Posting Message to iQ:");
              Logger.debug("BelrivioService.didClickButton()      id = " + id);
              Logger.debug("BelrivioService.didClickButton() payload = " + message);
              MessagingClient.getInstance().postMessage(id, message);
            }
          } else {
            Logger.debug("BelrivioService.didClickButton() unable to post IQ message due to missing Event ID and/or Message Extras.");
          }
        }
      }
    } catch (Exception ex) {
      Logger.error("Exception in BelrivioService.didClickButton(): " + ex);
    }
  }
  
  
  /**
   * Runs on each successful connection. It marks the device connected, opens one fixed launcher
   * activity and then shows a connection status through BelrivioDisplayApi.
   */
  @Override
  public final void didConnectAndInit(Device d) {
    // Set first, so onDestroy will also disconnect the device from now on.
    BelrivioState.connected = true;
    Logger.debug("BelrivioService.didConnectAndInit() BELRIVIO device is connected.");
    
    
    Intent launchIntent = new Intent("android.intent.action.MAIN", null);
    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    // The explicit component means only that one app's activity can receive this launch.
    launchIntent.setComponent(new ComponentName("com.taltelor.AndroidClient", "com.taltelor.client.android.TalteLorClient"));
    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service context
    // rather than from an Activity.
    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(launchIntent);
    
    
    BelrivioDisplayApi.asInterface(this, "1", "Connected to TermServer");
  }
  
  
  /**
   * Only the flag changes. The binding and BelrivioState.device stay as they are until onDestroy
   * or the next START.
   */
  @Override
  public final void didDisconnect(Device d, app.DisconnectReason.Reason err) {
    // Cleared so that a later onDestroy skips the device disconnect.
    BelrivioState.connected = false;
    Logger.debug("BelrivioService.didDisconnect() BELRIVIO device is disconnected.");
    
    
    
  }
  
  
  
  
  @Override
  public final void didReceiveEvent(Device d, Event event) {
    Logger.debug("BelrivioService.didReceiveEvent() event: " + event.type);
    if (event instanceof TriggerEvent) {
      EventSender.send(this, "belrivioHS50", EventSender.defaultTarget, "trigger");
      
    } else if (event instanceof DoubleTriggerEvent) {
      EventSender.send(this, "belrivioHS50", EventSender.defaultTarget, "doubletrigger");
      
    } else if (event instanceof TripleTriggerEvent) {
      EventSender.send(this, "belrivioHS50", EventSender.defaultTarget, "trippletrigger");
      
    } else if (event instanceof TouchEvent) {
      EventSender.send(this, "belrivioHS50", EventSender.defaultTarget, "touch");
      
    } else if (event instanceof ButtonClickEvent) {
      EventSender.send(this, "belrivioHS50", EventSender.defaultTarget, "buttonclick");
      
    } else if (event instanceof ButtonEvent) {
      EventSender.send(this, "belrivioHS50", EventSender.defaultTarget, "button");
    }
  }
  
  
  
  @Override
  public final void didScanBarcode(Device d, Barcode barcode, ScanEvent event) {
    try {
      int nativeSymbolID = 0;
      
      // A barcode without a symbology is reported with symbol ID 0.
      if (barcode.symbology != null) {
        nativeSymbolID = barcode.symbology.id;
      }
      
      ScannerBroadcaster.sendScan(this, barcode.getData(), nativeSymbolID);
      EventSender.send(this, "belrivioHS50", EventSender.defaultTarget, "scan");
      
      Logger.debug("BelrivioService.didScanBarcode() sendBroadcast scanData '" + barcode.getData() + "' with BELRIVIO Symbology ID '" + nativeSymbolID + "'");
        
    } catch (Exception ex) {
      Logger.error("Exception in BelrivioService.didScanBarcode(): " + ex);
    }
  }
  
  
  @Override
  public final boolean onError(Device d, Throwable th) {
    Logger.error("Throwable in BelrivioService.onError(): " + th);
    return false;
  }
  
  
  @Override
  public final void didStartCharging(Device d) {
    Logger.debug("BelrivioService.didStartCharging() BELRIVIO device is charging now.");
  }
  
  
  
  @Override
  public final void didStartConnecting(Device d) {
    Logger.debug("BelrivioService.didStartConnecting() BELRIVIO device is connecting now.");
  }
  
  
  
  @Override
  public final void didStartReconnectSearch(Device d) {
    Logger.debug("BelrivioService.didStartReconnectSearch() BELRIVIO device is starting Reconnect Search.");
  }
  
  
  
  @Override
  public final void didStopCharging(Device d) {
    Logger.debug("BelrivioService.didStopCharging() BELRIVIO device is stopping charging.");
  }
  
  
  
  @Override
  public final void didStopReconnectSearch(Device d) {
    Logger.debug("BelrivioService.didStopReconnectSearch() BELRIVIO device has stopped Reconnect Search.");
  }
  
  
  
  @Override
  public final void didTouch(Device d, double x, double y, int count, TouchEvent event) {
    // Touch coordinates are scaled to the screen size when it is known
    ScreenInfo screen = event.displayInfo;
    Logger.debug("BelrivioService.didTouch() y:" + (screen != null ? event.getY() / (float) screen.height * screen.targetHeight : event.getY()) + ", x:" + (screen != null ? event.getX() / (float) screen.width * screen.targetWidth : event.getX()));
    
    // The LED burst is considered only while leftButtonData is non-empty.
    if (BelrivioState.leftButtonData.length() > 0) {
      if ((screen != null ? event.getY() / (float) screen.height * screen.targetHeight : event.getY()) > 0 && (screen != null ? event.getY() / (float) screen.height * screen.targetHeight : event.getY()) < 150) {
        Logger.debug("BelrivioService.didTouch() Lighting up the BELRIVIO Imager.");
        
        // This relies on BelrivioState.device being set, which holds after a START.
        DeviceCommands commands = BelrivioState.device.client().commands;
        commands.triggerLedBurst(4095);
      }
    }
  }
  
  
  @Override
  public final void softwareUpdateProgress(Device d, UpdateProgress update) {
    // Only logs; the update progress value is not read.
    Logger.debug("BelrivioService.softwareUpdateProgress() BELRIVIO device is upgrading software.");
  }
  
  
  @Override
  public final void softwareUpgradeProgress(Device d, UpdateProgress update) {
    Logger.debug("BelrivioService.softwareUpgradeProgress() BELRIVIO device is upgrading software.");
  }
  
  
  @Override
  public final boolean canHandle(Device d) {
    return false;
  }
  
  
  @Override
  public final boolean didRequestShutdown(Device d, RequestShutdown request) {
    return false;
  }
  
  
}
