/*
 * Looks up event schedules defined in the [defaults]event_schedule config value, which is parsed
 * again on every lookup. Entries are separated by semicolons and hold comma-separated key=value
 * pairs, for example "name=boot, duration=30, enabled=true". Only entries with a name become
 * EventSchedule objects.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class EventScheduleParser {
    /**
     * Returns the first schedule whose name matches exactly, or null if none does; a null argument
     * throws NullPointerException.
     */
    public static EventSchedule findByName(String str) {
        Iterator<EventSchedule> it = parseSchedule().iterator();
        while (it.hasNext()) {
            EventSchedule next = it.next();
            if (next.name.contentEquals(str)) {
                return next;
            }
        }
        return null;
    }

    private static ArrayList<EventSchedule> parseSchedule() {
        ArrayList<EventSchedule> arrayList = new ArrayList<>();
        for (String str : EvolveConfig.getInstance().getValue("[defaults]event_schedule").split(";")) {
            String[] split = str.split(",");
            EventSchedule schedule = new EventSchedule();
            HashMap hashMap = new HashMap();
            for (String str2 : split) {
                String[] split2 = str2.split("=");
                // Pairs without exactly one '=' are ignored, for example "a=b=c" or a bare word.
                if (split2.length == 2) {
                    hashMap.put(split2[0].trim(), split2[1].trim());
                }
            }
            if (hashMap.containsKey("name")) {
                schedule.name = (String) hashMap.get("name");
                if (hashMap.containsKey("startuptype")) {
                    // Non-numeric startuptype or duration text throws NumberFormatException out of
                    // the lookup, while keys that are absent leave the EventSchedule defaults.
                    schedule.startupType = Integer.parseInt((String) hashMap.get("startuptype"));
                }
                if (hashMap.containsKey("duration")) {
                    schedule.duration = Integer.parseInt((String) hashMap.get("duration"));
                }
                if (hashMap.containsKey("enabled")) {
                    // Boolean.parseBoolean gives false for any text other than "true" in any case.
                    schedule.enabled = Boolean.parseBoolean((String) hashMap.get("enabled"));
                }
                arrayList.add(schedule);
            }
        }
        return arrayList;
    }
}
