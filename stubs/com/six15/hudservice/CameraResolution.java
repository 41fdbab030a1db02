// Stand-in for the Six15 HUD service AIDL parcelable com.six15.hudservice.CameraResolution.
package com.six15.hudservice;

public class CameraResolution {
    public int width;
    public int height;
    public int maxZoom;

    public CameraResolution(int width, int height, int maxZoom) {
        this.width = width;
        this.height = height;
        this.maxZoom = maxZoom;
    }
}
