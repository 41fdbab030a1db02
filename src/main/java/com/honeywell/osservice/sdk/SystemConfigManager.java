package com.honeywell.osservice.sdk;

import android.content.Context;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;

/**
 * This class defines functionality related to configuring settings on the device.
 */

public class SystemConfigManager {
    
    private static final String TAG = SystemConfigManager.class.getSimpleName();
    private static SystemConfigManager sInstance = null;
    private OSSDKManager mOSSDKManager = null;
    
    /**
     * Returns a SystemConfigManager instance for synchronous access.
     *
     * @param context context
     * @return SystemConfigManager instance
     */
    public static SystemConfigManager getInstance(Context context) {
        // The nested lock on the same class is reentrant, so taking it here and again in the
        // private overload cannot deadlock.
        synchronized (SystemConfigManager.class) {
            return getInstance(context, null);
        }
    }

    /**
     * Returns a SystemConfigManager instance for synchronous and asynchronous access.
     * 
     * @param context context
     * @param listener the listener for the connection status with the OS service
     * @return SystemConfigManager instance
     */
    private static SystemConfigManager getInstance(Context context, StatusListener listener) {
        synchronized (SystemConfigManager.class) {
            // The context is checked before the singleton test, so a null context throws even when
            // an instance already exists.
            if (context == null)
                throw new IllegalArgumentException(
                        "context should not be null");
            // Only the first context is used to build the instance. Later calls with another
            // context get the same object.
            if (sInstance == null) {
                sInstance = new SystemConfigManager(context);
            }
            // bind runs on every call, not only when the instance is first created, so each
            // getInstance call asks OSSDKManager to bind again. The public overload always passes
            // a null listener.
            sInstance.bind(listener);
            return sInstance;
        }
    }

    /**
     * Creates a SystemConfigManager instance.
     * 
     * @param context context
     * @param listener the listener for creating instance
     */
    public static void create(Context context, CreateListener<SystemConfigManager> listener) {
        synchronized (SystemConfigManager.class) {
            // The listener is checked up front because the anonymous StatusListener calls it
            // later, from onReady or onError.
            if (context == null || listener == null) {
                throw new IllegalArgumentException("context and listener should not be null");
            }
            if (sInstance == null) {
                sInstance = new SystemConfigManager(context);
            }
            // Unlike getInstance, nothing is returned here. The caller gets the instance only
            // through onCreate once the OS service reports ready, or a message through onError.
            sInstance.bind(new StatusListener() {

                @Override
                public final void onReady() {
                    // sInstance is read when the connection becomes ready, not when the listener
                    // is created. Under the class lock it was set just above and is never reset in
                    // this class.
                    listener.onCreate(sInstance);
                }

                @Override
                public final void onError(String message) {
                    listener.onError(message);
                }
            });
        }
    }
    
    /**
     * Creates the instance backed by the shared OSSDKManager.
     */
    private SystemConfigManager(Context context) {
        mOSSDKManager = OSSDKManager.getInstance(context);
    }
    
    /**
     * Binds to OSService for internal use.
     * 
     * @param listener the listener for the connection status with the OS service
     */
    private void bind(StatusListener listener) {
        mOSSDKManager.bindOSService(listener);
    }
    
    /**
     * Checks if the connection with the OS service is ready.
     * 
     * @return a boolean value identifying status
     */
    public boolean isReady() {
        return mOSSDKManager.isConnected();
    }
    
    /**
     * Closes the SystemConfigManager instance and unbinds from OSService.
     */
    public void close() {
        // sInstance is not cleared, so a later getInstance or create returns this same object and
        // binds it again.
        mOSSDKManager.unbindOSService();
    }
    
    /**
     * Gets system-level configurations.
     * 
     * @param string the system property key
     * @return the value of the system property
     */
    public String getSystemProperty(final String string) throws HonOSException {
        // Every request method locks this object, and there is one shared instance, so calls from
        // all threads run one at a time.
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putString("systemPropertiesKey", string);
            // The result is read from the key "systemProperties" and cast to String. The request
            // key "systemPropertiesKey" is shared with setSystemProperty.
            return (String) mOSSDKManager.executeMethodForSingleResult("SYSTEMCONFIG",
                    "getSystemProperties", inputBundle, 7002, "systemProperties");
        }
    }
    
    /**
     * Turns on NITZ.
     * 
     */
    public void enableNITZ() throws HonOSException {
        synchronized (this) {
            // Operations without parameters pass a null Bundle rather than an empty one.
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "enableNITZ", null, 7000);
        }
    }
    
    /**
     * Turns off NITZ.
     * 
     */
    public void disableNITZ() throws HonOSException {
        synchronized (this) {
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "disableNITZ", null, 7001);
        }
    }
    
    /**
     * Sets the EXM System Configuration.
     * 
     * @param filePath the path of the EXM configuration file
     */
    public void applyConfigByFile(final String filePath) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putString("configPath", filePath);
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "applyConfigByFile", inputBundle, 7003);
        }
    }
    
    /**
     * Sets the EXM System Configuration.
     * 
     * @param xmlString the xml String to be like the xml in the EXM file parameter
     */
    public void applyConfigByEXM(final String xmlString) throws HonOSException {
        synchronized (this) {
            try {
                // The limit counts UTF-8 bytes, not characters: 500000 characters that each encode
                // to two bytes give 1000000 bytes and are rejected, as is any content of 1000000
                // bytes or more. A null xmlString throws NullPointerException here, before any
                // request goes out.
                if (xmlString.getBytes("UTF-8").length >= 1000000) {
                    // This error is thrown inside the lock, before the Bundle is built, so
                    // oversized content never reaches the OS service.
                    throw new HonOSException(10002, "EXM content too large.");
                } 
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            
            final Bundle inputBundle = new Bundle();
            inputBundle.putString("configEXM", xmlString);
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "applyConfigByEXM", inputBundle, 7004);
        }
    }
    
    /**
     * Gets all the current Counters related to module and perspective configured through EXM.
     * 
     * @param module the module of the counter to query from
     */
    public Bundle getCounters(final String module) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putString("counterId", module);
            return mOSSDKManager.executeMethod("SYSTEMCONFIG", "getCounters", inputBundle, 7005);
        }
    }
    
    /**
     * Set Wifi AP configuration.
     * 
     * @param networkName SSID of wifi Access Point
     * @param password password for wifi AP
     * @param security security type
     */
    public void setWifiAPConfiguration(final String networkName, final String password, 
            final String security) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putString("wifiAPNetworkName", networkName);
            inputBundle.putString("wifiAPPassword", password);
            inputBundle.putString("wifiAPSecurity", security);
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "setWifiAPConfiguration", inputBundle, 7006);
        }
    }
    
    /**
     * Attempts to set Wifi AP enable or disable. 
     * 
     * @param enable wifi AP will be enabled if set true and disabled if set false.
     */
    public void setWifiAPEnable(final boolean enable, final OSSDKCallback callback) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putBoolean("wifiAPEnable", enable);
            // The outcome is delivered through callback rather than returned. Methods using
            // executeMethodForAsyncResult return nothing themselves.
            mOSSDKManager.executeMethodForAsyncResult("SYSTEMCONFIG", "setWifiAPEnable", inputBundle, 7007, callback);
        }
    }

    /**
     * Download file to external storage path.
     *
     * @param downloadUrl download url
     * @param fileHash file hash
     * @param filePath Relative path relative to external storage path
     * @param fileName name of file
     * @param callback callback when download is complete
     */
    public void downloadFileToExternalStorage(final String downloadUrl, final String fileHash, final String filePath,
                                              final String fileName, final OSSDKCallback callback)
            throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putString("downloadUrl", downloadUrl);
            inputBundle.putString("downloadFileHash", fileHash);
            inputBundle.putString("downloadFilePath", filePath);
            inputBundle.putString("downloadFileName", fileName);
            // The file path, name and hash are only forwarded. Any check that the path is relative
            // to external storage happens outside this method.
            mOSSDKManager.executeMethodForAsyncResult("SYSTEMCONFIG", "downloadFileToExternalStorage",
                    inputBundle, 7008, callback);
        }
    }

    /**
     * Attempts to set supported languages.
     *
     * @param languages Array of Locale names of languages to be set.
     */
    public void setLanguages(String[] languages) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            // The array is put into the Bundle as given, with no check for null or empty input and
            // no removal of duplicates.
            inputBundle.putStringArray("languages", languages);
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "setLanguages", inputBundle, 7009);
        }
    }

    /**
     * Attempts to enable or disable Bluetooth.
     * 
     * @param enable Bluetooth will be enabled if set true and disabled if set false.
     */
    public void setBluetoothEnable(final boolean enable) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putBoolean("bluetoothEnable", enable);
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "setBluetoothEnable", inputBundle, 7010);
        }
    }
    
    /**
     * Attempts to enable or disable NFC.
     * 
     * @param enable NFC will be enabled if set true and disabled if set false.
     */
    public void setNFCEnable(final boolean enable) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putBoolean("nfcEnable", enable);
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "setNFCEnable", inputBundle, 7011);
        }
    }

    /**
     * Attempts to enable or disable location sensor.
     *
     * @param enable Location sensor will be enabled if set true and disabled if set false.
     */
    public void setLocationEnable(final boolean enable) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putBoolean("locationEnable", enable);
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "setLocationEnable", inputBundle, 7012);
        }
    }

    /**
     * Attempts to perform silent installation of apk.
     * 
     * @param filePath the file path of apk file
     */
    public void installPackage(final String filePath, final String fileHash, final OSSDKCallback callback) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putString("filePath", filePath);
            inputBundle.putString("fileHash", fileHash);
            mOSSDKManager.executeMethodForAsyncResult("SYSTEMCONFIG", "installPackage", inputBundle, 7013, callback);
        }
    }

    /**
     * Perform the silent operation to uninstall the app.
     *
     * @param packageName package name of the application to be deleted
     */
    public void deletePackage(final String packageName, final OSSDKCallback callback) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putString("packageName", packageName);
            mOSSDKManager.executeMethodForAsyncResult("SYSTEMCONFIG", "deletePackage", inputBundle, 7022, callback);
        }
    }

    /**
     * Attempts to Kill the application.
     * 
     * @param packageName the apk package name that to be stopped
     */
    public void forceStopPackage(final String packageName) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putString("packageName", packageName);
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "forceStopPackage", inputBundle, 7014);
        }
    }
    
    /**
     * Sets the system-level configuration identified by the given key. 
     * 
     * @param systemPropertiesKey the property key that to set system properties for
     * @param systemPropertiesValue the value to be used for the property
     */
    public void setSystemProperty(final String systemPropertiesKey, final String systemPropertiesValue) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            // The key and value are sent under separate entries. Neither is checked here, so null
            // values reach the service unchanged.
            inputBundle.putString("systemPropertiesKey", systemPropertiesKey);
            inputBundle.putString("systemPropertiesValue", systemPropertiesValue);
            
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "setSystemProperties", inputBundle, 7015);
        }
    }

    /**
     * Sets default home screen application.
     * 
     * @param defaultLauncherPackage package name
     * @param defaultLauncherActivity full activity name
     */
    public void setDefaultLauncher(final String defaultLauncherPackage, final String defaultLauncherActivity) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            // The package name goes under the same "packageName" key used by deletePackage,
            // forceStopPackage, setDefaultBrowser and grantRunTimePermissions. The activity goes
            // under "className".
            inputBundle.putString("packageName", defaultLauncherPackage);
            inputBundle.putString("className", defaultLauncherActivity);
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "setDefaultLauncher", inputBundle, 7016);
        }
    }

    /**
     * Gets default home screen application.
     * 
     * @return Return default home screen application
     */
    public Bundle getDefaultLauncher() throws HonOSException {
        synchronized (this) {
            return mOSSDKManager.executeMethod("SYSTEMCONFIG", "getDefaultLauncher", null, 7017);
        }
    }
    
    /**
     * Sets default browser application.
     * 
     * @param pkg package name of the browser application
     */
    public void setDefaultBrowser(final String pkg) throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putString("packageName", pkg);
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "setDefaultBrowser", inputBundle, 7019);
        }
    }
    
    /**
     * Gets default browser application.
     * 
     * @return Return default browser application
     */
    public Bundle getDefaultBrowser() throws HonOSException {
        synchronized (this) {
            return mOSSDKManager.executeMethod("SYSTEMCONFIG", "getDefaultBrowser", null, 7020);
        }
    }
    
    /**
     * Gets OS extension SDK version
     * 
     * @return Return OS extension SDK version
     */
    public String getOSExtensionSDKVersion() throws HonOSException {
        synchronized (this) {
            // This call goes to OSSDKManager directly, without the "SYSTEMCONFIG" module name or
            // an operation number.
            return mOSSDKManager.getOSExtensionSDKVersion();
        }
    }
    
    /**
     * Clear recent apps.
     */
    public void clearRecentApps() throws HonOSException {
        synchronized (this) {
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "clearRecentApps", null, 7018);
        }
    }

    /**
     * Attempts to perform silent update of OTA file.
     *
     * @param otaPath OTA file path
     * @param otaHash OTA file hash
     * @param callback callback when OTA completed
     */
    public void installOTA(final String otaPath, final String otaHash, final OSSDKCallback callback)
            throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putString("otaPath", otaPath);
            inputBundle.putString("otaHash", otaHash);
            mOSSDKManager.executeMethodForAsyncResult("SYSTEMCONFIG", "installOTA", inputBundle, 7021, callback);
        }
    }

    /**
     * Attempts to grant run time permissions to app.
     *
     * @param packageName Package name of app for which permissions to be granted
     * @param permissions array of permissions for which permissions to be granted
     */
    public void grantRunTimePermissions(final String packageName, final String[] permissions)
            throws HonOSException {
        synchronized (this) {
            final Bundle inputBundle = new Bundle();
            inputBundle.putString("packageName", packageName);
            inputBundle.putStringArray("permissions", permissions);
            mOSSDKManager.executeMethod("SYSTEMCONFIG", "grantRunTimePermissions", inputBundle, 7023);
        }
    }
}
