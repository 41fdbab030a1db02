package app;

import com.belrivio.core.shared.mellanor.event.BatterySOCChangedEvent;
import com.belrivio.core.shared.mellanor.event.ChargingEvent;
import com.belrivio.core.shared.mellanor.event.Event;
import com.belrivio.core.shared.mellanor.event.EventParser;
import com.belrivio.core.shared.mellanor.event.RemovedFromChargerEvent;
import com.belrivio.core.shared.mellanor.event.RequestShutdown;
import com.belrivio.core.shared.mellanor.event.ScanEvent;
import com.belrivio.core.shared.mellanor.event.TouchEvent;

import java.util.Arrays;

import common.ByteData;
import common.TextEncoding;
import common.TimeSource;
import o.BelrivioListener;
import o.Device;

/**
 * Turns an event notification of the HS 50 (the event name on the first line, then its payload)
 * into the registered event class and reports it to the listener.
 */
final class BelrivioEvents {
    @SuppressWarnings("unchecked")
    static void dispatch(Object source, Device device, BelrivioListener listener, byte[] value) {
        try {
            int nl = 0;
            while (nl < value.length && value[nl] != '\n') nl++;
            String name = TextEncoding.Companion.decode(Arrays.copyOf(value, nl), ByteData.Companion.defaultEncoding());
            byte[] payload = nl < value.length ? Arrays.copyOfRange(value, nl + 1, value.length) : new byte[0];
            Event event = new Event(source, name, null, new ByteData(payload), TimeSource.INSTANCE.now(), null, false);
            for (Event.Protocol<?> protocol : EventParser.Companion.getRegistered()) {
                if (protocol.eventName().equals(name)) {
                    event = ((Event.Protocol<Object>) protocol).create(source, event);
                    break;
                }
            }
            // The type's own callback first, then every event goes to didReceiveEvent.
            if (event instanceof ScanEvent) {
                listener.didScanBarcode(device, ((ScanEvent) event).describe(), (ScanEvent) event);
            } else if (event instanceof TouchEvent) {
                listener.didTouch(device, ((TouchEvent) event).getX(), ((TouchEvent) event).getY(), 1, (TouchEvent) event);
            } else if (event instanceof BatterySOCChangedEvent) {
                listener.batteryLevelChanged(device, ((BatterySOCChangedEvent) event).level);
            } else if (event instanceof ChargingEvent) {
                listener.didStartCharging(device);
            } else if (event instanceof RemovedFromChargerEvent) {
                listener.didStopCharging(device);
            } else if (event instanceof RequestShutdown) {
                listener.didRequestShutdown(device, (RequestShutdown) event);
            }
            listener.didReceiveEvent(device, event);
        } catch (Exception e) {
            listener.onError(device, e);
        }
    }
}
