package com.honeywell.osservice.sdk;

import android.content.Context;
import android.os.Bundle;

/**
 * A class providing functions of MISC service.
 *
 * See {@link #getInstance(Context)} or {@link #create(Context, CreateListener)} for getting an instance of this class.
 *
 * In this class, you can get or set:<pre>
 * 1. Power mode.
 * 2. COM1 port power status.
 * 3. COM2 port power status.
 * 4. USB power status.
 * 5. Keypad backlight status.
 * 6. Caps Lock status.
 * 7. COM1 RTS (Request TO Send) status.
 * 8. COM2 RTS (Request TO Send) status.
 * 9. Factory reset status.
 * 10. Read the device information.
 * </pre>
 */
public class MiscManager {
    private static final String TAG = "MiscManager";

    /**
     * Every MISC call below goes through this manager, obtained once in the constructor.
     */
    private OSSDKManager mOSSDKManager;

    /**
     * Get the instance of MiscManager.
     *
     * @param context Context object.
     * @return a {@link MiscManager} object.
     */
    public static MiscManager getInstance(Context context) {
        // The private overload takes the same class lock again. Re-entering a monitor the thread
        // already holds is allowed in Java.
        synchronized (MiscManager.class) {
            return getInstance(context, null);
        }
    }

    /**
     * This is created lazily and never reset, so close() leaves it in place and later calls return
     * the same object.
     */
    private static MiscManager sInstance;

    /**
     * Each call binds again, even when the instance already exists. getInstance passes a null
     * listener.
     */
    private static MiscManager getInstance(Context context, StatusListener listener) {
        synchronized (MiscManager.class) {
            if (context == null) {
                throw new IllegalArgumentException("context should not be null");
            }

            if (sInstance == null) {
                sInstance = new MiscManager(context);
            }

            sInstance.bind(listener);

            return sInstance;
        }
    }

    /**
     * Create instance of MiscManager with a listener.
     *
     * The listener receives the instance once the service is ready.
     * @param context
     * @param listener
     */
    public static void create(Context context, final CreateListener<MiscManager> listener) {
        synchronized (MiscManager.class) {
            if (context == null || listener == null) {
                throw new IllegalArgumentException("context and listener should not be null");
            }
            if (sInstance == null) {
                sInstance = new MiscManager(context);
            }
            // The wrapper reads sInstance when onReady fires and does not capture it here.
            sInstance.bind(new StatusListener() {
                @Override
                public final void onReady() {
                    listener.onCreate(sInstance);
                }

                @Override
                public final void onError(String error) {
                    listener.onError(error);
                }
            });
        }
    }

    /**
     * Constructor.
     *
     * @param context The context of the application.
     */
    private MiscManager(Context context) {
        mOSSDKManager = OSSDKManager.getInstance(context);
    }

    private void bind(StatusListener listener) {
        mOSSDKManager.bindOSService(listener);
    }

    public boolean isReady() {
        // This reflects only the OSSDKManager connection. None of the methods below check it
        // before calling the service.
        return mOSSDKManager.isConnected();
    }

    /**
     * Close this {@link MiscManager} for releasing resources.
     */
    public void close() {
        // This unbinds but keeps sInstance. A later getInstance or create returns this object and
        // binds again.
        mOSSDKManager.unbindOSService();
    }

    /**
     * Get power mode of the device.
     *
     * @return the power mode.
     * @throws HonOSException
     * @see #setPowerMode(int)
     */
    public int getPowerMode() throws HonOSException {
        // Each getter and setter locks on the instance, so on this object a read never interleaves
        // with a write from another thread.
        synchronized (this) {
            // Request codes run in get/set pairs: getters take even codes and setters odd ones,
            // from 4000/4001 up to 4016/4017. The result is cast to int, which unboxes an Integer;
            // a value of any other type throws ClassCastException.
            return (int) mOSSDKManager.executeMethodForSingleResult(
                    "MISC",
                    "getPowerMode",
                    null,
                    4000,
                    "devInfoPowerMode");
        }
    }

    /**
     * Set the power mode of the device.
     *
     * @param mode the power mode.
     * @throws HonOSException
     * @see #getPowerMode()
     */
    public void setPowerMode(int mode) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            // The input key matches the result key that getPowerMode reads. Any int is sent, with
            // no range check here.
            input.putInt("devInfoPowerMode", mode);

            mOSSDKManager.executeMethod("MISC",
                    "setPowerMode",
                    input,
                    4001);
        }
    }

    /**
     * Get the power status of COM1 port.
     *
     * @return the power status.
     * @throws HonOSException
     * @see #setCOM1PowerStatus(int)
     */
    public int getCOM1PowerStatus() throws HonOSException {
        synchronized (this) {
            return (int) mOSSDKManager.executeMethodForSingleResult(
                    "MISC",
                    "getCOM1PowerStatus",
                    null,
                    4002,
                    "COM1PowerStatus");
        }
    }

    /**
     * Set the power status of COM1 port.
     *
     * @param status the power status.
     * @throws HonOSException
     * @see #getCOM1PowerStatus()
     */
    public void setCOM1PowerStatus(int status) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            // The status is sent unchecked, and this key is the same one getCOM1PowerStatus reads
            // back.
            input.putInt("COM1PowerStatus", status);

            mOSSDKManager.executeMethod("MISC",
                    "setCOM1PowerStatus",
                    input,
                    4003);
        }
    }

    /**
     * Get the power status of COM2 port.
     *
     * @return the power status.
     * @throws HonOSException
     * @see #setCOM2PowerStatus(int)
     */
    public int getCOM2PowerStatus() throws HonOSException {
        synchronized (this) {
            return (int) mOSSDKManager.executeMethodForSingleResult(
                    "MISC",
                    "getCOM2PowerStatus",
                    null,
                    4004,
                    "COM2PowerStatus");
        }
    }

    /**
     * Set the power status of COM2 port.
     *
     * @param status the power status.
     * @throws HonOSException
     * @see #getCOM2PowerStatus()
     */
    public void setCOM2PowerStatus(int status) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            input.putInt("COM2PowerStatus", status);

            mOSSDKManager.executeMethod("MISC",
                    "setCOM2PowerStatus",
                    input,
                    4005);
        }
    }

    /**
     * Get the USB power status.
     *
     * @return the power status.
     * @throws HonOSException
     * @see #setUSBPowerStatus(int)
     */
    public int getUSBPowerStatus() throws HonOSException {
        synchronized (this) {
            return (int) mOSSDKManager.executeMethodForSingleResult(
                    "MISC",
                    "getUSBPowerStatus",
                    null,
                    4006,
                    "USBPowerStatus");
        }
    }

    /**
     * Set the USB power status.
     *
     * @param status the power status.
     * @throws HonOSException
     * @see #getUSBPowerStatus()
     */
    public void setUSBPowerStatus(int status) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            input.putInt("USBPowerStatus", status);

            mOSSDKManager.executeMethod("MISC",
                    "setUSBPowerStatus",
                    input,
                    4007);
        }
    }

    /**
     * Get the keypad backlight status.
     *
     * @return the backlight status.
     * @throws HonOSException
     * @see #setKeypadBacklightStatus(int)
     */
    public int getKeypadBacklightStatus() throws HonOSException {
        synchronized (this) {
            return (int) mOSSDKManager.executeMethodForSingleResult(
                    "MISC",
                    "getKeypadBacklightStatus",
                    null,
                    4008,
                    "KeypadBacklightStatus");
        }
    }

    /**
     * Set the keypad backlight status.
     *
     * @param status the backlight status.
     * @throws HonOSException
     * @see #getKeypadBacklightStatus()
     */
    public void setKeypadBacklightStatus(int status) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            input.putInt("KeypadBacklightStatus", status);

            mOSSDKManager.executeMethod("MISC",
                    "setKeypadBacklightStatus",
                    input,
                    4009);
        }
    }

    /**
     * Get the status of Caps Lock.
     *
     * @return the Caps Lock status.
     * @throws HonOSException
     * @see #setCapsLockStatus(int)
     */
    public int getCapsLockStatus() throws HonOSException {
        synchronized (this) {
            return (int) mOSSDKManager.executeMethodForSingleResult(
                    "MISC",
                    "getCapsLockStatus",
                    null,
                    4010,
                    "CapsLockStatus");
        }
    }

    /**
     * Set the status of Caps Lock.
     *
     * @param status the Caps Lock status.
     * @throws HonOSException
     * @see #getCapsLockStatus()
     */
    public void setCapsLockStatus(int status) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            // Any int is passed through. No Caps Lock value is validated in this class.
            input.putInt("CapsLockStatus", status);

            mOSSDKManager.executeMethod("MISC",
                    "setCapsLockStatus",
                    input,
                    4011);
        }
    }

    /**
     * Read the status of COM1 port RTS (Request To Send)
     *
     * @return the RTS status.
     * @throws HonOSException
     * @see #setCOM1RTSStatus(int)
     */
    public int getCOM1RTSStatus() throws HonOSException {
        synchronized (this) {
            return (int) mOSSDKManager.executeMethodForSingleResult(
                    "MISC",
                    "getCOM1RTSStatus",
                    null,
                    4012,
                    "COM1RTSStatus");
        }
    }

    /**
     * Set the status of COM1 port RTS (Request To Send).
     *
     * @param status the RTS status.
     * @throws HonOSException
     * @see #getCOM1RTSStatus()
     */
    public void setCOM1RTSStatus(int status) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            input.putInt("COM1RTSStatus", status);

            mOSSDKManager.executeMethod("MISC",
                    "setCOM1RTSStatus",
                    input,
                    4013);
        }
    }

    /**
     * Read the status of COM2 port RTS (Request To Send)
     *
     * @return the RTS status.
     * @throws HonOSException
     * @see #setCOM2RTSStatus(int)
     */
    public int getCOM2RTSStatus() throws HonOSException {
        synchronized (this) {
            return (int) mOSSDKManager.executeMethodForSingleResult(
                    "MISC",
                    "getCOM2RTSStatus",
                    null,
                    4014,
                    "COM2RTSStatus");
        }
    }

    /**
     * Set the status of COM2 port RTS (Request To Send).
     *
     * @param status the RTS status.
     * @throws HonOSException
     * @see #getCOM2RTSStatus()
     */
    public void setCOM2RTSStatus(int status) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            input.putInt("COM2RTSStatus", status);

            mOSSDKManager.executeMethod("MISC",
                    "setCOM2RTSStatus",
                    input,
                    4015);
        }
    }

    /**
     * Read the factory reset status flag.
     *
     * @return the factory reset status.
     * @throws HonOSException
     * @see #setFactoryResetStatus(int)
     */
    public int getFactoryResetStatus() throws HonOSException {
        synchronized (this) {
            return  (int) mOSSDKManager.executeMethodForSingleResult(
                    "MISC",
                    "getFactoryResetStatus",
                    null,
                    4016,
                    "devInfoFactoryResetStatus");
        }
    }

    /**
     * Set the factory reset status flag.
     *
     * @param status the factory reset status.
     * @throws HonOSException
     * @see #getFactoryResetStatus()
     */
    public void setFactoryResetStatus(int status) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            // The input key here is factoryResetStatus, while getFactoryResetStatus reads
            // devInfoFactoryResetStatus.
            input.putInt("factoryResetStatus", status);

            mOSSDKManager.executeMethod("MISC",
                    "setFactoryResetStatus",
                    input,
                    4017);
        }
    }

    /**
     * Read Device information.
     *
     * @return {@link android.os.Bundle} containing the device information.
     * @throws HonOSException
     */
    public Bundle getDeviceInfo() throws HonOSException {
        synchronized (this) {
            // The whole result Bundle from executeMethod is returned. Unlike the getters above, no
            // single key is extracted.
            return mOSSDKManager.executeMethod("MISC",
                    "getDeviceInfo",
                    null,
                    4018);
        }
    }

    /**
     * Do cryptography operations.
     * The result is delivered to the callback.
     *
     * @param type     A integer that indicates whether this is an encryption or a decryption operation.
     * @param data     The contents that will be encrypted/decrypted.
     * @param callback A {@link OSSDKCallback} that receives the result.
     *
     * @throws HonOSException
     */
    public void doCryption(int type, String data, OSSDKCallback callback)
            throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            input.putInt("cryptionType", type);
            // The data string goes into the Bundle unchecked. Bundle.putString accepts null, so
            // null is not rejected here.
            input.putString("cryptionData", data);

            // Nothing is returned here; the outcome reaches the callback. The instance lock is
            // held only until executeMethodForAsyncResult returns, not until the callback runs.
            mOSSDKManager.executeMethodForAsyncResult("MISC",
                    "doCryption",
                    input,
                    4019, callback);
        }
    }
}
