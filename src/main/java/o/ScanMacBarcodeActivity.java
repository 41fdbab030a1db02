/*
 * Screen for entering a Bluetooth MAC address, typed or scanned as a barcode, and starting a
 * device scan for it. Input is forced to upper case. The OK button accepts a trimmed entry of 12
 * or 17 characters, while a burst of several characters arriving at once with either length starts
 * the scan with no button press. scanForBtMac stores the formatted address in ScannerSettings and
 * the connection class and starts the scan, and the screen then closes.
 */
package o;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.honeywell.scanner.sdk.bt.classicbt.DeviceClassicBTConnection;

public class ScanMacBarcodeActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

  private static final String TAG = "Scan8680iBTMACBarcode";

  private Button okButton;
  private Button resetButton;
  private Button cancelButton;
  private TextView statusText;
  private EditText barcodeInput;

  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    try {
      Logger.info(String.format("%s.onCreate", TAG));

      // Views are found by raw resource ids, and onClick compares against the same ids, so a
      // changed id must change in both places.
      setContentView(2131493046);

      okButton = findViewById(2131296274);
      okButton.setOnClickListener(this);
      resetButton = findViewById(2131296847);
      resetButton.setOnClickListener(this);
      cancelButton = findViewById(2131296418);
      cancelButton.setOnClickListener(this);

      barcodeInput = findViewById(2131296670);

      // register this activity as a listener for events issued by the barcode editText
      barcodeInput.addTextChangedListener(this);

      // set input filter to make all input upper case
      InputFilter[] filterArray = new InputFilter[1];
      filterArray[0] = new InputFilter.AllCaps();
      barcodeInput.setFilters(filterArray);
      statusText = findViewById(2131296524);
      statusText.setText("");
    } catch (Exception e) {
      Logger.error(String.format("Exception in %s.onCreate(): %s", TAG, e));
    }

  }

  public void onDestroy() {
    super.onDestroy();
    Logger.info(String.format("%s.onDestroy", TAG));
  }

  public void onPause() {
    super.onPause();
    Logger.info(String.format("%s.onPause", TAG));
  }

  public void onResume() {
    super.onResume();
    Logger.info(String.format("%s.onResume", TAG));
    // Guarded because onCreate may have failed before setting the field.
    if (barcodeInput != null) {
      barcodeInput.requestFocus();
    }

  }

  public void onStart() {
    super.onStart();
    Logger.info(String.format("%s.onStart", TAG));
  }

  public void onStop() {
    super.onStop();
    Logger.info(String.format("%s.onStop", TAG));
  }

  public void onClick(View view) {
    try {
      if (view.getId() == 2131296418) {
        Logger.info(String.format("%s.onClick(): MAC Barcode Dialog cancelled.", TAG));
        finish();
      } else if (view.getId() == 2131296847) {
        Logger.info(String.format("%s.onClick(): Reset button pressed.", TAG));
        barcodeInput.setText("");
      } else if (view.getId() == 2131296274) {
        String entered = barcodeInput.getText().toString().trim();
        // Only the two lengths formatMac handles are accepted; any other keeps the screen open
        // with a message.
        if (entered.length() != 12 && entered.length() != 17) {
          statusText.setText("Must be 12 or 17 characters");
        } else {
          scanForBtMac(entered);
          finish();
        }
      }
    } catch (Exception e) {
      Logger.error(String.format("Exception in %s.onClick(): %s", TAG, e));
    }

  }

  public void afterTextChanged(Editable editable) {
  }

  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  public void onTextChanged(CharSequence barcodeEntry, int newIndex, int previousCount, int numberOfNewCharacters) {
    try {
      int length = barcodeEntry.length();
      // At position 0 the replaced characters are subtracted, giving net growth. Example: a
      // scanner fills an empty field with 12 characters: count 12, before 0, net 12, length 12, so
      // the scan starts; overwriting "AB" with 12 gives net 10 and also starts it. One typed key
      // gives 1.
      if (newIndex == 0) {
        numberOfNewCharacters -= previousCount;
      }

      // If more than one character arrived at once and the entry
      // has exactly 12 or 17 characters, start the scan and close;
      // otherwise report an invalid barcode length.
      if (numberOfNewCharacters > 1 && (length == 12 || length == 17)) {
        scanForBtMac(barcodeEntry.toString());
        finish();
      } else if (numberOfNewCharacters > 1 && length > 0) {
        statusText.setText("Invalid Barcode Length");
      } else {
        statusText.setText("");
      }
    } catch (Exception e) {
      Logger.error(String.format("Exception in %s.onTextChanged(): %s", TAG, e));
    }

  }

  private static void scanForBtMac(String barcode) {
    try {

      // Convert bar code text to address.
      // A 12 character value gets colons inserted,
      // a 17 character value is only upper-cased.
      String macAddress = ScannerSettings.formatMac(barcode);

      // The stored value is read back for the connection class's static field and the log, so all
      // three match.
      ScannerSettings.setMacAddress(macAddress);
      DeviceClassicBTConnection.MacAddress = ScannerSettings.getMacAddress();
      Logger.info(String.format("%s.scanForBTMAC() Scanning for 8680i with MAC of %s", TAG, ScannerSettings.getMacAddress()));
      // With no connection set this call throws on null; the catch logs it and the caller still
      // closes the screen.
      ScannerSettings.getConnection().startScanDevice(10000, ScannerSettings.getScanListener());
    } catch (Exception e) {
      Logger.error(String.format("Exception in %s.scanForBTMAC(): %s", TAG, e));
    }

  }
}
