// Stand-in for the Six15 HUD service AIDL interface com.six15.hudservice.IHudServiceCallback (as plain Java).
package com.six15.hudservice;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IHudServiceCallback extends IInterface {
    void onCamera(byte category, String data) throws RemoteException;
    void onAudio(byte category, String data) throws RemoteException;
    void onPing(byte category, String data) throws RemoteException;
    void onInfo(byte category, String data) throws RemoteException;
    void onDebugTerminal(byte category, String data) throws RemoteException;
    void onDisplay(byte category, String data) throws RemoteException;
    void onSettings(byte category, String data) throws RemoteException;
    void onImuData(byte category, String data) throws RemoteException;
    void onData(byte category, String data) throws RemoteException;
    void onImage(ImageFrame image) throws RemoteException;
    void onJpeg(ByteFrame jpeg) throws RemoteException;

    abstract class Stub extends Binder implements IHudServiceCallback {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
