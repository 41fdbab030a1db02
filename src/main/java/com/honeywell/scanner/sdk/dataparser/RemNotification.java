package com.honeywell.scanner.sdk.dataparser;

/**
 * Body of a [SYN]R tag (a REM notification), passed on without splitting by pattern.
 */
public final class RemNotification extends SData {
    public RemNotification(int byteSize) {
        super(byteSize);
        mDataType = 5;
    }
}
