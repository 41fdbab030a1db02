// Stand-in for the Six15 HUD service AIDL interface com.six15.hudservice.IHudService (as plain Java, in-process binder).
package com.six15.hudservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IHudService extends IInterface {
    boolean isUsbReady() throws RemoteException;
    boolean isConnected() throws RemoteException;
    void registerCallback(IHudServiceCallback cb) throws RemoteException;
    boolean addCallback(IHudServiceCallback cb) throws RemoteException;
    void unregisterCallback(IHudServiceCallback cb) throws RemoteException;
    void setDisplayOn(boolean on) throws RemoteException;
    void clearDisplay() throws RemoteException;
    void setBrightness(byte level) throws RemoteException;
    void setMicOn(boolean on) throws RemoteException;
    boolean isMicOn() throws RemoteException;
    void startCapture() throws RemoteException;
    void stopCapture() throws RemoteException;
    void closeCamera() throws RemoteException;
    List<CameraResolution> getResolutions() throws RemoteException;
    CameraResolution getCurrentResolution() throws RemoteException;
    boolean setResolution(CameraResolution res) throws RemoteException;
    int getZoom() throws RemoteException;
    boolean setZoom(int zoom) throws RemoteException;
    int get720pFramerate() throws RemoteException;
    void set720pFramerate(byte fps) throws RemoteException;
    boolean getImuStatus() throws RemoteException;
    void startImu() throws RemoteException;
    void stopImu() throws RemoteException;
    void sendJpeg(ByteFrame frame) throws RemoteException;
    boolean sendImage(ImageFrame frame) throws RemoteException;
    void setInternalConnectionCallback() throws RemoteException;
    void queryDeviceInfo() throws RemoteException;

    abstract class Stub extends Binder implements IHudService {
        private static final String DESCRIPTOR = "com.six15.hudservice.IHudService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service is reached in process only, so the binder is the service itself. */
        public static IHudService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IHudService ? (IHudService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
