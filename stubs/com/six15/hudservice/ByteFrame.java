// Stand-in for the Six15 HUD service AIDL parcelable com.six15.hudservice.ByteFrame: one JPEG frame.
package com.six15.hudservice;

public class ByteFrame {
    public byte[] _byte;
}
