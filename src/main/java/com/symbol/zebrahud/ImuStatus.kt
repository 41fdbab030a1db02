package com.symbol.zebrahud

class ImuStatus {
    var imuEnabled: Int? = 0    // 0=disabled, any other value=enabled

    /**
     * A null value counts as enabled. Only exactly 0 disables the IMU.
     */
    val isImuEnabled: Boolean
        get() =
            if (imuEnabled == null)
                true         // default in case not defined
            else
                imuEnabled != 0
}
