/*
 * Shows a list of device catalog entries in a RecyclerView, one row per element of `devices`.
 * onCreateViewHolder inflates a row and wraps it in DeviceViewHolder, which looks up its three
 * text views once, and onBindViewHolder fills those views from the device at the bound position.
 * The adapter never notifies the RecyclerView itself, so whoever changes `devices` must do so.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelor.evolve.R
import java.util.LinkedList

class DeviceListAdapter(private val context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val devices: LinkedList<DeviceCatalog.Device> =
        LinkedList()

    val devicesByHandle = HashMap<DeviceHandle, DeviceCatalog.Device>();

    @Override
    override
    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as DeviceViewHolder;

        // getOrNull makes an out-of-range position a no-op, so the row keeps whatever text it last
        // showed instead of throwing.
        devices.getOrNull(i)?.let { device ->
            holder.deviceNameView.text = "${device.name()}"
            // An empty address, e.g. "", is replaced by the localized unknown text.
            holder.macAddressView.text = if (device.address().length > 0) "${
                device.address()}" else "${
                context.getString(R.string.ble_unknown)}"
            holder.deviceTypeView.text = "${
                device.type()}"
        }
    }

    @Override
    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; the cast throws
        // if the layout root is not a LinearLayout.
        val inflate: LinearLayout =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.device_set_list_item, parent,
                                                             false) as LinearLayout;

        return DeviceViewHolder(inflate);
    }

    @Override
    override
    fun getItemCount(): Int {
        return devices.size;
    }

    @Override
    override
    fun getItemId(position: Int): Long {
        // The id follows the position, not the device, so it changes when items shift.
        return position.toLong();
    }

    class DeviceViewHolder(private val layout: LinearLayout)
        : RecyclerView.ViewHolder(layout) {
        public val macAddressView: TextView
        public val deviceNameView: TextView
        public val deviceTypeView: TextView

        init {
            // The !! makes a row layout missing this id fail when the holder is built, not later
            // during binding.
            val tvMacAddress: TextView = layout.findViewById<TextView>(R.id.tv_device_config_mac_address)!!;
            this.macAddressView = tvMacAddress;

            val tvDeviceName: TextView = layout.findViewById<TextView>(R.id.tv_device_config_device_name)!!;
            this.deviceNameView = tvDeviceName;

            val tvDeviceType: TextView = layout.findViewById<TextView>(R.id.tv_device_config_device_type)!!;
            this.deviceTypeView = tvDeviceType;
        }
    }
}
