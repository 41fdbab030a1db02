// Stand-in for the Six15 HUD service app and the HUD on its USB cable: answers the calls of com.symbol.zebrahud.Hud
// in process, keeps the last frame it was sent and reports back through the callbacks the SDK waits for.
package com.six15.hudservice;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import hud.HUD_CommandBYTE;

public class HudService extends Service {
    public final List<IHudServiceCallback> callbacks = new CopyOnWriteArrayList<>();
    public final List<CameraResolution> resolutions = new ArrayList<>(Arrays.asList(
            new CameraResolution(640, 480, 4), new CameraResolution(1280, 720, 4)));
    public boolean connected = true;
    public int displayWidth = 640;
    public int displayHeight = 400;
    public volatile byte[] lastJpeg;
    public volatile Bitmap lastImage;
    public boolean displayOn = true;
    public int brightness = 2;
    public boolean micOn;
    public boolean capturing;
    public boolean imuOn;
    public int framerate = 30;
    public int zoom;
    public CameraResolution current = resolutions.get(0);

    private void report(HUD_CommandBYTE cmd, String json) throws RemoteException {
        for (IHudServiceCallback cb : callbacks) {
            switch (cmd) {
                case HC_DEV_INFO: cb.onInfo(cmd.getValue(), json); break;
                case HC_DEV_SETTINGS: cb.onSettings(cmd.getValue(), json); break;
                case HC_DISP_ON: case HC_DISP_BRT: cb.onDisplay(cmd.getValue(), json); break;
                case HC_DEV_720_FPS: cb.onCamera(cmd.getValue(), json); break;
                default: cb.onImuData(cmd.getValue(), json); break;
            }
        }
    }

    public final IHudService.Stub binder = new IHudService.Stub() {
        public boolean isUsbReady() { return true; }
        public boolean isConnected() { return connected; }
        public void registerCallback(IHudServiceCallback cb) { if (!callbacks.contains(cb)) callbacks.add(cb); }
        public boolean addCallback(IHudServiceCallback cb) { registerCallback(cb); return true; }
        public void unregisterCallback(IHudServiceCallback cb) { callbacks.remove(cb); }
        public void setDisplayOn(boolean on) throws RemoteException {
            displayOn = on;
            report(HUD_CommandBYTE.HC_DISP_ON, "{\"displayOn\":\"" + on + "\"}");
        }
        public void clearDisplay() { lastJpeg = null; lastImage = null; }
        public void setBrightness(byte level) throws RemoteException {
            brightness = level;
            report(HUD_CommandBYTE.HC_DISP_BRT, "{\"bright_lvl\":" + level + "}");
        }
        public void setMicOn(boolean on) { micOn = on; }
        public boolean isMicOn() { return micOn; }
        public void startCapture() throws RemoteException {
            capturing = true;
            ImageFrame frame = new ImageFrame(Bitmap.createBitmap(current.width, current.height, Bitmap.Config.RGB_565));
            for (IHudServiceCallback cb : callbacks) cb.onImage(frame);
        }
        public void stopCapture() { capturing = false; }
        public void closeCamera() { capturing = false; }
        public List<CameraResolution> getResolutions() { return resolutions; }
        public CameraResolution getCurrentResolution() { return current; }
        public boolean setResolution(CameraResolution res) {
            for (CameraResolution r : resolutions) {
                if (r.width == res.width && r.height == res.height) { current = r; return true; }
            }
            return false;
        }
        public int getZoom() { return zoom; }
        public boolean setZoom(int z) {
            if (z < 0 || z > current.maxZoom) return false;
            zoom = z;
            return true;
        }
        public int get720pFramerate() throws RemoteException {
            report(HUD_CommandBYTE.HC_DEV_720_FPS, "{\"framerate\":" + framerate + "}");
            return framerate;
        }
        public void set720pFramerate(byte fps) throws RemoteException {
            framerate = fps;
            get720pFramerate();
        }
        public boolean getImuStatus() throws RemoteException {
            report(HUD_CommandBYTE.HC_IMU_STATUS, "{\"imuEnabled\":" + (imuOn ? 1 : 0) + "}");
            return imuOn;
        }
        public void startImu() throws RemoteException {
            imuOn = true;
            report(HUD_CommandBYTE.HC_IMU_DATA, "{\"a\":[0.0,0.0,9.81],\"g\":[0.0,0.0,0.0],\"m\":[0.0,0.0,0.0],\"q\":[1.0,0.0,0.0,0.0],\"t\":0.0}");
        }
        public void stopImu() { imuOn = false; }
        public void sendJpeg(ByteFrame frame) { lastJpeg = frame._byte; }
        public boolean sendImage(ImageFrame frame) { lastImage = frame.imageBitmap; return true; }
        public void setInternalConnectionCallback() {}
        public void queryDeviceInfo() throws RemoteException {
            report(HUD_CommandBYTE.HC_DEV_INFO, "{\"manufacturer\":\"Zebra\",\"modelName\":\"HD4000\",\"modelId\":\"HD4000\","
                    + "\"deviceId\":\"stand-in\",\"serialNumber\":\"0\",\"hardwareVersion\":\"1\",\"firmwareVersion\":\"1\",\"bootloaderVersion\":\"1\"}");
            report(HUD_CommandBYTE.HC_DEV_SETTINGS, "{\"displayWidth\":" + displayWidth + ",\"displayHeight\":" + displayHeight + "}");
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
