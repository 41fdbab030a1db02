package o;

import android.provider.Settings;

import com.taltelor.evolve.Evolve;

/** This device's pairing address: eight upper-case hex digits of its ANDROID_ID (the head of a service UUID). */
final class DeviceInfo {
    static String getAddress() {
        String id = Settings.Secure.getString(Evolve.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return (HexStrings.isNullOrEmpty(id) ? "00000000" : (id + "00000000").substring(0, 8)).toUpperCase();
    }
}
