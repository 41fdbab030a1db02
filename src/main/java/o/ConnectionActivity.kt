package o

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import evolve.BelrivioState

/**
 * The connection screen: opens the device list and connects the HS 50 connection
 * (BelrivioState.device) to the device chosen there (result 101, "connectedDeviceAddress").
 */
class ConnectionActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent().setClassName(this, "app.DeviceListActivity"), REQUEST_DEVICE)
        }
    }

    @Deprecated("Activity result API of the platform")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val address = data?.getStringExtra("connectedDeviceAddress")
        val connection = BelrivioState.device
        if (requestCode == REQUEST_DEVICE && resultCode == 101 && address != null && connection != null) {
            Logger.debug("ConnectionActivity: connecting $address")
            connection.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address))
        }
        finish()
    }

    companion object {
        const val REQUEST_DEVICE = 1
    }
}
