package com.symbol.zebrahud;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Public entry point. Every call is forwarded to the single hud instance, and hud events are
 * relayed to the current EventListener.
 */
public class ZebraHud {

    /**
     * Define a listener that responds to callbacks to indicate connected status and image data received
     */
    public interface EventListener {
        // status change - true == connected, false == disconnected
        void onConnected(Boolean connected);
        // image data received - imageData as Jim format
        void onImageUpdated(byte[] imageData);
        // camera image available - export capture as Bitmap format
        void onCameraImage(Bitmap bitmap);
        // camera image available - export as raw JPEG sent to caller as byte array
        void onCameraImageRawJpeg(byte[] jpeg);
    }

    /*
     * Define a listener to receive updates to IMU data
     */
    public interface ImuListener {
        // called with a complete ImuData object for each IMU update
        void onImuData(ImuData imuData);
    }

    /*
     * Camera resolution and its maximum zoom
     */
    public static class HudCameraResolution {
        public int height;
        public int maxZoom;
        public int width;
    }


    // step values for the brightness and scale settings
    static public int BrightnessStepValue = 25;
    static public int ScaleStepValue = 5;
    // camera 720p frame rate options, indexed 0 to 6
    static public int[] ListCamera720pFramerates = {10,12,15,18,20,22,24};


    /**
     * Final, so lifecycle, display and camera calls always reach the same instance.
     */
    private final Hud hud = new Hud();


    private EventListener eventListener = null;
    /**
     * The listener is read at callback time. Replacing it through attachToContext or onResume
     * redirects later events without registering again. When none is set, events are dropped.
     */
    private final Hud.Listener hudListener = new Hud.Listener() {
        @Override
        public void onConnected(boolean isConnected) {
            if (eventListener == null) {
                return;
            }
            eventListener.onConnected(isConnected);
        }

        @Override
        public void onImageUpdated(byte[] jimData) {
            if (eventListener == null) {
                return;
            }
            eventListener.onImageUpdated(jimData);
        }

        @Override
        public void onCameraImage(Bitmap cameraImage) {
            if (eventListener == null) {
                return;
            }
            eventListener.onCameraImage(cameraImage);
        }

        @Override
        public void onCameraImageRawJpeg(byte[] cameraImage) {
            if (eventListener == null) {
                return;
            }
            eventListener.onCameraImageRawJpeg(cameraImage);
        }
    };

    /**
     * Initialize the ZebraHud class and all resources
     * Call this method in the Application onCreate()
     * @param app Application Context of the App
     */
    public void init(Application app) {
        hud.init(app, true);
    }

    /**
     * Close the ZebraHud class and close all resources
     * Call this method in the Application onTerminate()
     * @param app Application Context of the App
     */
    public void deinit(Application app) {
        hud.deinit(app);
    }

    /**
     * Attach ZebraHud to your application to enable the display to work over the app lifecycle.
     * Call this method in the Application onCreate()
     * @param applicationContext Application Context of the App
     * @param eventListener an interface object instance for reporting callbacks
     */
    public void attachToContext(Context applicationContext, EventListener eventListener) {
        // Stored before attaching, so any callback fired during the attach already finds the new
        // listener.
        this.eventListener = eventListener;
        hud.attachToContext(applicationContext, hudListener);
    }

    /**
     * Detach HudDisplay from your application
     * Call this method in the Application onTerminate()
     * @param applicationContext Application Context of the App
     * @param isPowerOff sets the behaviour of the auto close feature
     */
    public void detachFromContext(Context applicationContext, Boolean isPowerOff) {
        hud.detachFromContext(applicationContext, isPowerOff);
    }

    /**
     * Call during the Activity onStart()
     * @param activity the main activity context of the App
     */
    public void onStart(Activity activity) {
        hud.onStart(activity);
    }

    /**
     * Call during the Activity onStop()
     * @param activity the main activity context of the App
     * @param isDestroyed sets the flag when the Activity is fully closed
     */
    public void onStop(Activity activity, Boolean isDestroyed) {
        hud.onStop(activity, isDestroyed);
    }

    /**
     * Call during the Activity onResume()
     * @param activity the main activity context of the App
     * @param eventListener an interface object instance for reporting callbacks
     */
    public void onResume(Activity activity, EventListener eventListener) {
        // Stored before resuming, for the same reason as in attachToContext.
        this.eventListener = eventListener;
        hud.onResume(activity, hudListener);
    }

    /**
     * Call during the Activity onPause()
     * @param activity the main activity context of the App
     */
    public void onPause(Activity activity) {
        hud.onPause(activity);
    }

    /**
     * Top Level API Methods
     */

    // return a string representing the hud device info
    public String getDeviceInfo() {
        return hud.getDeviceInfo();
    }

    // return the current HUD connection state - true if connected false if not connected
    public boolean isConnected() {
        return hud.isHudConnected();
    }

    // switch the HUD on or off by param on - true to switch display on - false to switch off
    public void setDisplayOn(boolean on) {
        hud.hudOn(on);
    }

    // returns true if the HUD display is set on
    public boolean isDisplayOn() {
        return hud.isHudOn();
    }

    // clear the HUD display
    public void clearDisplay() {
        hud.clearHudDisplay();
    }

    // set the HUD face brightness setting to brightness param
    public void setBrightness(int brightness) {
        hud.setBrightness(brightness);
    }

    // returns the HUD face brightness value
    public int getBrightness() {
        return hud.getBrightness();
    }

    // set the HUD scale zoom value to scale param
    public void setScale(int scale) {
        hud.setScale(scale);
    }

    // returns the HUD scale zoom value
    public int getScale() {
        return hud.getScale();
    }

    // send a message to the HUD display, string1 and string2 are the message lines - Jim byte array returned
    public byte[] showMessage(String string1, String string2) {
        return hud.showMessage(string1, string2);
    }

    // send an image to the HUD display as a Bitmap, Jim byte array returned
    public byte[] showImage(Bitmap image) {
        return hud.sendBitmap(image);
    }

    /* send a message to the HUD display, JimString param is the formatted message, Jim byte array returned
     */
    public byte[] showJim(String jimString) {
        // No image names and no raw image are sent with the Jim string.
        return hud.sendJim(jimString, null, null, null, null);
    }

    // send a message to the HUD display, JimString and simple image as ImgName byte array as param received HUD format
    public byte[] showJim(String jimString, byte[] simpleImage) { return hud.sendJim(jimString, null, null, null, simpleImage); }

    // send a message to the HUD display, JimString and three image names as params - Jim byte array returned
    public byte[] showJim(String jimString, String simpleImageName, String logoName, String pnpName) {
        // Images are sent by name here, so the raw image slot stays null.
        return hud.sendJim(jimString, simpleImageName, logoName, pnpName, null);
    }


    // send an image bitmap to the HUD display, sent directly to HUD in Jim format
    public boolean showBitmapDirect(Bitmap image) {
        return hud.sendBitmapDirect(image);
    }

    // send a jpeg image buffer to the HUD display, sent directly to HUD in Jim format
    public boolean showJpegDirect(byte[] jpegBuff) {
        return hud.sendJpegDirect(jpegBuff);
    }


    /*
     *  Views API
     */

    public View createHudView(int resId) {
        return hud.createHudView(resId);
    }

    /**
     * The returned bytes can be kept and shown again later with showCachedImage.
     */
    public byte[] showHudView(View hudScreen) {
        return hud.sendHudView(hudScreen);
    }

    /**
     * Plain holder with public fields. An instance comes from getHudViewBinding and is passed back
     * to showHudViewBinding.
     */
    public static class HudViewBinding {
        public boolean attachToRoot;
        public View hudScreen;
        public LayoutInflater layoutInflater;
        public ViewGroup viewGroupRoot;
    }

    public HudViewBinding getHudViewBinding() {
        return hud.getHudViewBinding();
    }

    public byte[] showHudViewBinding(HudViewBinding view) {
        return hud.sendHudViewBinding(view);
    }


    /*
     *  Cache API - show an image held in memory
     */

    // show a Jim byte array returned by an earlier send
    public void showCachedImage(byte[] jimData) {
        // Takes the bytes returned by an earlier showMessage, showImage, showJim or showHudView
        // call.
        hud.sendCachedImage(jimData);
    }


    /**
     *  Camera API
     *
     */
    // MICROPHONE
    public void setMicrophoneEnabled(boolean enable) {
        hud.micOn(enable);
    }

    public boolean getMicrophoneEnabled() {
        return hud.isMicOn();
    }

    // CAMERA
    public boolean getCameraEnabled() {
        return hud.isCameraOn();
    }

    public void startCameraCapture() {
        // The flag is false here and true in startCameraCaptureRawJpeg. That flag is the only
        // difference between the two.
        hud.cameraStartCapture(false);
    }

    public void startCameraCaptureRawJpeg() {
        hud.cameraStartCapture(true);
    }

    public void stopCameraCapture() {
        hud.cameraStopCapture();
    }

    public List<HudCameraResolution> getCameraAllResolutions() {
        return hud.cameraGetAllResolutions();
    }

    public HudCameraResolution getCameraCurrentResolution() {
        return hud.cameraGetCurrentResolution();
    }

    public Boolean setCameraCurrentResolution(HudCameraResolution hudCameraResolution) {
        // A null resolution returns false and never reaches hud.
        if (hudCameraResolution != null) {
            return hud.cameraSetCurrentResolution(hudCameraResolution);
        }
        return false;
    }

    public int getCameraZoom() {
        return hud.cameraGetZoom();
    }

    public boolean setCameraZoom(int zoom) {
        return hud.cameraSetZoom(zoom);
    }

    // CAMERA - 720p frame rate
    public int getCamera720pFramerate() {
        return hud.cameraGet720pFramerate();
    }

    // set the 720p frame rate
    public void setCamera720pFramerate(int uiFrameRate) {
        hud.cameraSet720pFramerate(uiFrameRate);
    }


    // IMU
    public boolean getImuStatus() {
        return hud.getImuStatus();
    }

    public void startImu(ImuListener imuListener) {
        // Passed straight through, unlike EventListener, which is wrapped and null-checked.
        hud.startImu(imuListener);
    }

    public void stopImu() {
        hud.stopImu();
    }


    // return the service version
    public String getServiceVersion() {
        // A fixed constant, not read from the device, unlike getDeviceInfo.
        return "2.0";
    }
}
