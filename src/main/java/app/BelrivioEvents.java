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
 * Turns one message of the HS 50 into the registered event class and reports it to the listener,
 * the way o/EventProcessor reads the plain protocol: "+", a one- or two-digit hex id, the event
 * name (with or without its "Event" suffix), then the payload. Other messages (responses "!...")
 * are only logged.
 */
final class BelrivioEvents {
    @SuppressWarnings("unchecked")
    static void dispatch(Object source, Device device, BelrivioListener listener, byte[] value) {
        try {
            String input = TextEncoding.Companion.decode(value, ByteData.Companion.defaultEncoding());
            // All full names first, then the names without "Event", as o/EventProcessor lists them.
            StringBuilder names = new StringBuilder();
            StringBuilder shortNames = new StringBuilder();
            for (Event.Protocol<?> protocol : EventParser.Companion.getRegistered()) {
                names.append(protocol.eventName()).append('|');
                shortNames.append('|').append(protocol.eventName().replace("Event", ""));
            }
            names.deleteCharAt(names.length() - 1).append(shortNames);
            java.util.regex.Matcher match = java.util.regex.Pattern.compile("^\\+([0-9a-fA-F]{1,2})(" + names + ")([\\s\\S]*?)$").matcher(input);
            if (!match.matches()) {
                o.Logger.debug("BelrivioEvents.dispatch() no event: " + input);
                return;
            }
            String name = match.group(2);
            // The payload starts after "+", the id characters and the name.
            byte[] payload = Arrays.copyOfRange(value, Math.min(value.length, 1 + match.group(1).length() + name.length()), value.length);
            Event event = new Event(source, name, null, new ByteData(payload), TimeSource.INSTANCE.now(), Integer.parseInt(match.group(1), 16), false);
            for (Event.Protocol<?> protocol : EventParser.Companion.getRegistered()) {
                if (protocol.eventName().equals(name) || protocol.eventName().equals(name + "Event")) {
                    event = ((Event.Protocol<Object>) protocol).create(source, event);
                    break;
                }
            }
            if (name.equals("touch")) {
                event = new TouchEvent(source, event);
            } else if (name.equals("scan")) {
                event = new ScanEvent(source, event, true, null);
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
